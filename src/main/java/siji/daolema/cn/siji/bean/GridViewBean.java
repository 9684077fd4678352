/*
 * Exposes only account_grade, read-only and null unless the response sets it.
 */
package siji.daolema.cn.siji.bean;

/**
 * Grid cell entry.
 */
public class GridViewBean {
    private String account_grade;

    public String getAccount_grade() {
        return account_grade;
    }
}
