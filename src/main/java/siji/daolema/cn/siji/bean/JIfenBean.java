/*
 * Read-only text for one points change: its name, the score change as a String, and the date it
 * was made.
 */
package siji.daolema.cn.siji.bean;

/**
 * Points record row.
 */
public class JIfenBean {
    private String change_name;
    private String change_score;
    private String create_date;

    public String getChange_name() {
        return change_name;
    }

    public String getChange_score() {
        return change_score;
    }

    public String getCreate_date() {
        return create_date;
    }
}
