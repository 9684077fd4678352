/*
 * Outcome flag and message plus data held as one String rather than a nested object; all three are
 * read-only.
 */
package siji.daolema.cn.siji.bean;

/**
 * Bare response of the QR-code order lookup.
 */
public class IconBean {
    private boolean success;
    private String text;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }

    public String getData() {
        return data;
    }
}
