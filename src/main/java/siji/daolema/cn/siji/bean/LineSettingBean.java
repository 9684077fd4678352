/*
 * One driver line as read-only text: its id and name, start and end area names, price, and lower
 * and upper day counts.
 */
package siji.daolema.cn.siji.bean;

/**
 * Line list row.
 */
public class LineSettingBean {
    private String id;
    private String line_name;
    private String begin_area_name;
    private String end_area_name;
    /**
     * Price and both day bounds are Strings too; parse them before comparing or adding, and expect
     * null if the response leaves one out.
     */
    private String line_price;
    private String min_day;
    private String max_day;

    public String getId() {
        return id;
    }

    public String getLine_name() {
        return line_name;
    }

    public String getBegin_area_name() {
        return begin_area_name;
    }

    public String getEnd_area_name() {
        return end_area_name;
    }

    public String getLine_price() {
        return line_price;
    }

    public String getMin_day() {
        return min_day;
    }

    public String getMax_day() {
        return max_day;
    }
}
