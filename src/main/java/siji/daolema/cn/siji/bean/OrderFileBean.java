/*
 * Read-only file path and date; combine order_file with App.getImages(), which already ends in a
 * slash.
 */
package siji.daolema.cn.siji.bean;

/**
 * Receipt file row; order_file is a path relative to the image server.
 */
public class OrderFileBean {
    private String order_file;
    private String create_date;

    public String getOrder_file() {
        return order_file;
    }

    public String getCreate_date() {
        return create_date;
    }
}
