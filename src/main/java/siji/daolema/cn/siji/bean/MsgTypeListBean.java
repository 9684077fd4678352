/*
 * Read-only id, display name and unread count of one message type.
 */
package siji.daolema.cn.siji.bean;

/**
 * Message type row; unread_count is integer text or empty.
 */
public class MsgTypeListBean {
    private String id;
    private String type_name;
    /**
     * Check for empty before Integer.parseInt, which throws NumberFormatException on an empty
     * string.
     */
    private String unread_count;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUnread_count() {
        return unread_count;
    }
}
