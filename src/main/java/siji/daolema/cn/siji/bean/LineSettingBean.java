package siji.daolema.cn.siji.bean;

/**
 * Line list row.
 */
public class LineSettingBean {
    private String id;

    public String getId() {
        return id;
    }
}
