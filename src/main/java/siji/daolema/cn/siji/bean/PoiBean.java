/*
 * Name and city of one suggestion; unlike the response beans it has setters, so code can build and
 * fill one directly.
 */
package siji.daolema.cn.siji.bean;

/**
 * One POI search suggestion.
 */
public class PoiBean {
    private String name;
    private String city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
