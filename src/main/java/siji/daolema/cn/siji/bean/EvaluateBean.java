package siji.daolema.cn.siji.bean;

/**
 * Comment list entry; no field is read.
 */
public class EvaluateBean {
}
