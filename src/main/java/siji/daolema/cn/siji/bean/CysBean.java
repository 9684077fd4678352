package siji.daolema.cn.siji.bean;

/**
 * Carrier list entry; no field is read.
 */
public class CysBean {
}
