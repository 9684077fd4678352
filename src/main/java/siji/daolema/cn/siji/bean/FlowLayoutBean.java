package siji.daolema.cn.siji.bean;

/**
 * Video type entry; no field is read.
 */
public class FlowLayoutBean {
}
