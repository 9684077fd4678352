/*
 * Only the outcome flag and message text are kept; success stays false unless set.
 */
package siji.daolema.cn.siji.bean;

/**
 * Bare response of the config value lookup.
 */
public class NeedKnowBean {
    private boolean success;
    private String text;

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }
}
