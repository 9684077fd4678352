/*
 * Read-only amount, date and the display texts for a bill's deal type and deal status.
 */
package siji.daolema.cn.siji.bean;

/**
 * Account bill row; money is numeric text.
 */
public class MyBillBean {
    /**
     * A String, so parse it, for example with BigDecimal, before summing or comparing amounts.
     */
    private String money;
    private String create_date;
    private String deal_type_text;
    private String deal_status_text;

    public String getMoney() {
        return money;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getDeal_type_text() {
        return deal_type_text;
    }

    public String getDeal_status_text() {
        return deal_status_text;
    }
}
