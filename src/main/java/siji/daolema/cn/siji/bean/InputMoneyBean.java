/*
 * Only the outcome flag and message are read back; success stays false unless the response sets
 * it.
 */
package siji.daolema.cn.siji.bean;

/**
 * Bare response of the recharge amount lookup.
 */
public class InputMoneyBean {
    private boolean success;
    private String text;

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }
}
