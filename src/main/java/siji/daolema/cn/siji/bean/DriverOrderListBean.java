/*
 * Holds one order as CommonDriverAdapter shows it. Every field is a String, including the money
 * amounts and the actual weight, volume and quantity. order_status_text is the label shown beside
 * the status.
 */
package siji.daolema.cn.siji.bean;

/**
 * Row of the driver order list.
 */
public class DriverOrderListBean {
    private String id;
    private String goods_weight_actual;
    private String goods_volume_actual;
    private String goods_qty_actual;
    private String order_money;
    private String total_money;
    private String order_no;
    private String create_date;
    private String consigner_area_name;
    private String consignee_area_name;
    private String goods_name;
    /**
     * Compared as text against "4", "6" and "7" in CommonDriverAdapter, both when binding and when
     * the button is tapped. Any other value hides the button.
     */
    private String order_status;
    private String order_status_text;

    public String getId() {
        return id;
    }

    public String getGoods_weight_actual() {
        return goods_weight_actual;
    }

    public String getGoods_volume_actual() {
        return goods_volume_actual;
    }

    public String getGoods_qty_actual() {
        return goods_qty_actual;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getConsigner_area_name() {
        return consigner_area_name;
    }

    public String getConsignee_area_name() {
        return consignee_area_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }
}
