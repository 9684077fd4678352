/*
 * Read-only id and display name of one area in the hierarchy.
 */
package siji.daolema.cn.siji.bean;

/**
 * Area list entry: a province (level 1), city (2) or district (3) under its parent.
 */
public class PublicArea {
    private String id;
    private String area_name;
    /**
     * parent_id and level have no getters, so only id and area_name can be read from outside.
     */
    private String parent_id;
    private String level;

    public String getId() {
        return id;
    }

    public String getArea_name() {
        return area_name;
    }
}
