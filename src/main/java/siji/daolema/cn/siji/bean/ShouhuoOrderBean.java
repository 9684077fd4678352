package siji.daolema.cn.siji.bean;

/**
 * Payload of the sign-off code request; no field is read.
 */
public class ShouhuoOrderBean {
}
