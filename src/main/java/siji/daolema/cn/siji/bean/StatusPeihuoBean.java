/*
 * Only the outcome flag and message are kept; success stays false unless the response sets it.
 */
package siji.daolema.cn.siji.bean;

/**
 * Bare response of the distribution state toggle.
 */
public class StatusPeihuoBean {
    private boolean success;
    private String text;

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }
}
