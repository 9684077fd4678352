package siji.daolema.cn.siji.bean;

/**
 * Area list entry; no field is read.
 */
public class PublicArea {
}
