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
}
