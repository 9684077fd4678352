/*
 * Holds a success flag and message text, the same shape as CarRenzhengBean and CommonBean.
 */
package siji.daolema.cn.siji.bean;

/**
 * Bare response of the report status update.
 */
public class ChooseStatusBean {
    private boolean success;
    private String text;

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }
}
