/*
 * Holds one order as returned, every value a read-only String: the consigner and consignee blocks
 * with address parts, floor info, contact and coordinates; the driver, carrier and shipper; goods
 * values both declared and counted; money and payment texts; vehicle needs; and the date of each
 * step. The getters hand back the stored text untouched, so callers parse numbers, coordinates and
 * dates themselves, and a key the response leaves out reads as null.
 */
package siji.daolema.cn.siji.bean;

/**
 * Order detail as returned by the order info call. Every field is a String.
 */
public class OrderDetailBean {
    /**
     * carrier_id, driver_id and shipper_id are three separate keys; nothing in this class links
     * one to another.
     */
    private String carrier_id;
    private String carrier_name;
    /**
     * Consignee block: address, area parts pro, city and distric, floor details, person and phone,
     * each kept as sent and never joined into one address here.
     */
    private String consignee_address;
    private String consignee_area_city;
    private String consignee_area_distric;
    private String consignee_area_pro;
    private String consignee_floor_info;
    /**
     * Consignee coordinates as text; check for null, then parse each with Double.parseDouble
     * before building a map point, since it throws on null or non-numeric input.
     */
    private String consignee_latitude;
    private String consignee_longitude;
    private String consignee_person;
    private String consignee_tel;
    /**
     * Consigner block, laid out exactly like the consignee block above.
     */
    private String consigner_address;
    private String consigner_area_city;
    private String consigner_area_distric;
    private String consigner_area_pro;
    private String consigner_floor_info;
    /**
     * Consigner coordinates, also text; their getters sit with the consignee ones at the end of
     * the class, after getTotal_money.
     */
    private String consigner_latitude;
    private String consigner_longitude;
    private String consigner_person;
    private String consigner_tel;
    /**
     * Dates are plain text in whatever form the server sends; this class neither parses nor orders
     * them.
     */
    private String create_date;
    /**
     * Driver on this order: id, name and phone, again as plain text.
     */
    private String driver_id;
    private String driver_name;
    private String driver_phone;
    private String finish_order_date;
    private String freight_mode_text;
    private String goods_name;
    /**
     * Declared goods quantity, volume and weight. The matching goods_*_actual keys below are the
     * names QuHuoNet.succeeInfo sends at pick-up, so the two sets can differ for one order.
     */
    private String goods_qty;
    private String goods_volume;
    private String goods_weight;
    private String goods_qty_actual;
    private String goods_volume_actual;
    private String goods_weight_actual;
    private String id;
    /**
     * insurance_money, pay_money, report_cost and total_money are Strings as well; convert them
     * before any arithmetic.
     */
    private String insurance_money;
    private String issue_type_text;
    /**
     * money_menthod_text and pay_menthod_text keep the menthod spelling in both field and getter
     * names.
     */
    private String money_menthod_text;
    /**
     * Vehicle needs are kept only as display texts for length, style and type, with no separate
     * code values.
     */
    private String need_vehicle_length_text;
    private String need_vehicle_style_text;
    private String need_vehicle_type_text;
    private String order_no;
    /**
     * order_status and order_status_text are separate keys; neither is derived from the other
     * here, so each must come from the response.
     */
    private String order_status;
    private String order_status_text;
    private String order_work_no;
    private String pay_menthod_text;
    private String pay_money;
    private String pay_style_text;
    private String publish_order_date;
    private String receive_date;
    private String receive_order_date;
    private String remark;
    private String report_cost;
    private String send_end_date;
    private String send_start_date;
    /**
     * Shipper block; its phone key is shipper_tell_phone, unlike driver_phone above.
     */
    private String shipper_id;
    private String shipper_name;
    private String shipper_tell_phone;
    private String sign_order_date;
    private String special_need_text;
    private String total_money;

    public String getCarrier_id() {
        return carrier_id;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public String getConsignee_area_city() {
        return consignee_area_city;
    }

    public String getConsignee_area_distric() {
        return consignee_area_distric;
    }

    public String getConsignee_area_pro() {
        return consignee_area_pro;
    }

    public String getConsignee_floor_info() {
        return consignee_floor_info;
    }

    public String getConsignee_person() {
        return consignee_person;
    }

    public String getConsignee_tel() {
        return consignee_tel;
    }

    public String getConsigner_address() {
        return consigner_address;
    }

    public String getConsigner_area_city() {
        return consigner_area_city;
    }

    public String getConsigner_area_distric() {
        return consigner_area_distric;
    }

    public String getConsigner_area_pro() {
        return consigner_area_pro;
    }

    public String getConsigner_floor_info() {
        return consigner_floor_info;
    }

    public String getConsigner_person() {
        return consigner_person;
    }

    public String getConsigner_tel() {
        return consigner_tel;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public String getFinish_order_date() {
        return finish_order_date;
    }

    public String getFreight_mode_text() {
        return freight_mode_text;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_qty() {
        return goods_qty;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getGoods_qty_actual() {
        return goods_qty_actual;
    }

    public String getGoods_volume_actual() {
        return goods_volume_actual;
    }

    public String getGoods_weight_actual() {
        return goods_weight_actual;
    }

    public String getId() {
        return id;
    }

    public String getInsurance_money() {
        return insurance_money;
    }

    public String getIssue_type_text() {
        return issue_type_text;
    }

    public String getMoney_menthod_text() {
        return money_menthod_text;
    }

    public String getNeed_vehicle_length_text() {
        return need_vehicle_length_text;
    }

    public String getNeed_vehicle_style_text() {
        return need_vehicle_style_text;
    }

    public String getNeed_vehicle_type_text() {
        return need_vehicle_type_text;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public String getOrder_work_no() {
        return order_work_no;
    }

    public String getPay_menthod_text() {
        return pay_menthod_text;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getPay_style_text() {
        return pay_style_text;
    }

    public String getPublish_order_date() {
        return publish_order_date;
    }

    public String getReceive_date() {
        return receive_date;
    }

    public String getReceive_order_date() {
        return receive_order_date;
    }

    public String getRemark() {
        return remark;
    }

    public String getReport_cost() {
        return report_cost;
    }

    public String getSend_end_date() {
        return send_end_date;
    }

    public String getSend_start_date() {
        return send_start_date;
    }

    public String getShipper_id() {
        return shipper_id;
    }

    public String getShipper_name() {
        return shipper_name;
    }

    public String getShipper_tell_phone() {
        return shipper_tell_phone;
    }

    public String getSign_order_date() {
        return sign_order_date;
    }

    public String getSpecial_need_text() {
        return special_need_text;
    }

    public String getTotal_money() {
        return total_money;
    }

    /**
     * Coordinate getters are grouped last, out of field order; each returns the raw text
     * unchanged.
     */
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
}
