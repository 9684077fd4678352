package siji.daolema.cn.siji.bean;

/**
 * Article detail; no field is read.
 */
public class MsgDetailBean {
}
