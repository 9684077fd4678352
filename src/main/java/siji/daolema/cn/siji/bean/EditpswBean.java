/*
 * Carries only the outcome flag and message text; success stays false unless the response sets it.
 */
package siji.daolema.cn.siji.bean;

/**
 * Bare response of the password change and location upload calls.
 */
public class EditpswBean {
    private boolean success;
    private String text;

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }
}
