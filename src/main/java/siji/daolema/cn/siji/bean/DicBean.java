package siji.daolema.cn.siji.bean;

/**
 * Dictionary entry.
 */
public class DicBean {
    private String itemKey;

    public String getItemKey() {
        return itemKey;
    }
}
