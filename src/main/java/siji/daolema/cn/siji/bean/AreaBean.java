/*
 * Holds one area's id and name at each of three levels: province, city and district. The class
 * offers getters only, with no setters and no constructor arguments, so it never changes its own
 * fields.
 */
package siji.daolema.cn.siji.bean;

/**
 * Province, city and district of one area.
 */
public class AreaBean {
    private String province_id;
    private String province_name;
    private String city_id;
    private String city_name;
    private String district_id;
    private String district_name;

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }
}
