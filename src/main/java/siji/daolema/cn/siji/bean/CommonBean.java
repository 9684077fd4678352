/*
 * A success flag plus message text, read through getters only.
 */
package siji.daolema.cn.siji.bean;

/**
 * Bare response of the grab-order call.
 */
public class CommonBean {
    private boolean success;
    private String text;

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }
}
