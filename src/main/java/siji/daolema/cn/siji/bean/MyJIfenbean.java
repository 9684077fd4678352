package siji.daolema.cn.siji.bean;

/**
 * Points summary; no field is read.
 */
public class MyJIfenbean {
}
