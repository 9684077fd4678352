package siji.daolema.cn.siji.bean;

/**
 * Report comment entry; no field is read.
 */
public class SaveUploadingListTwoBean {
}
