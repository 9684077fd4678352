/*
 * Holds one goods-source order as read-only text: two area names with their coordinates, goods
 * name and measures, two money values and the shipper's picture reference; any field the response
 * omits reads as null.
 */
package siji.daolema.cn.siji.bean;

/**
 * Goods source row; the four coordinates are numeric text.
 */
public class PeihuoResourceBean {
    private String id;
    private String consigner_area_name;
    private String consignee_area_name;
    /**
     * Parse these with Double.parseDouble before drawing or measuring; it throws on null and on
     * text that is not a number.
     */
    private String consigner_latitude;
    private String consigner_longitude;
    private String consignee_latitude;
    private String consignee_longitude;
    /**
     * Goods name and measures as sent; parse the measures before comparing them.
     */
    private String goods_name;
    private String goods_weight;
    private String goods_volume;
    private String goods_qty;
    /**
     * order_money and total_money are separate keys; this class neither compares nor derives one
     * from the other.
     */
    private String order_money;
    private String total_money;
    /**
     * Kept as received; nothing here joins it to App.getImages() or any other address.
     */
    private String shipper_real_pic;

    public String getId() {
        return id;
    }

    public String getConsigner_area_name() {
        return consigner_area_name;
    }

    public String getConsignee_area_name() {
        return consignee_area_name;
    }

    public String getConsigner_latitude() {
        return consigner_latitude;
    }

    public String getConsigner_longitude() {
        return consigner_longitude;
    }

    public String getConsignee_latitude() {
        return consignee_latitude;
    }

    public String getConsignee_longitude() {
        return consignee_longitude;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public String getGoods_qty() {
        return goods_qty;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getShipper_real_pic() {
        return shipper_real_pic;
    }
}
