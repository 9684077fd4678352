/*
 * Pairs an itemKey with its display text, itemValue; CommonDicAdapter shows only the value.
 */
package siji.daolema.cn.siji.bean;

/**
 * Dictionary entry.
 */
public class DicBean {
    private String itemKey;
    private String itemValue;

    public String getItemKey() {
        return itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }
}
