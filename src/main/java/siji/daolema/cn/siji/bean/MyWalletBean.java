package siji.daolema.cn.siji.bean;

/**
 * Account summary; no field is read.
 */
public class MyWalletBean {
}
