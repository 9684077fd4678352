/*
 * Only the outcome flag and message are read back; success stays false unless set.
 */
package siji.daolema.cn.siji.bean;

/**
 * Bare response of the verification-code and password-reset calls.
 */
public class YanzhengmaBean {
    private boolean success;
    private String text;

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }
}
