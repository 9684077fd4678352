/*
 * Read-only type, number and default marker of one account, all as text.
 */
package siji.daolema.cn.siji.bean;

/**
 * Bank or Alipay account row.
 */
public class TixianBean {
    private String bank_type;
    private String bank_number;
    /**
     * A String, not a boolean; compare its text to pick out the default account.
     */
    private String is_default;

    public String getBank_type() {
        return bank_type;
    }

    public String getBank_number() {
        return bank_number;
    }

    public String getIs_default() {
        return is_default;
    }
}
