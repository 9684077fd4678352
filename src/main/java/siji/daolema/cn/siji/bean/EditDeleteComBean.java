package siji.daolema.cn.siji.bean;

/**
 * Payload of the line save and delete calls; no field is read.
 */
public class EditDeleteComBean {
}
