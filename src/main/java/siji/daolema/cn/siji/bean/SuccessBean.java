/*
 * Only success and text are kept; success is false and text null unless the response sets them.
 */
package siji.daolema.cn.siji.bean;

/**
 * Bare response carrying only the outcome and its message.
 */
public class SuccessBean {
    private boolean success;
    private String text;

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }
}
