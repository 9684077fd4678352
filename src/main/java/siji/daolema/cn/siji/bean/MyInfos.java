package siji.daolema.cn.siji.bean;

/**
 * Carrier detail; no field is read.
 */
public class MyInfos {
}
