/*
 * Collects the vehicle approval form through setters only and has no getters. Every field is a
 * String, length and weight included, so numbers are carried as text. id and vehicle_id are kept
 * as separate fields, as are driver_id and vehicle_num. An unset field stays null.
 */
package siji.daolema.cn.siji.bean;

/**
 * Form fields sent with the vehicle approval upload.
 */
public class CarRenzhengPramsBean {
    private String id;
    private String driver_id;
    private String vehicle_id;
    private String vehicle_num;
    private String vehicle_type;
    private String vehicle_style;
    private String length;
    private String weight;

    public void setId(String id) {
        this.id = id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public void setVehicle_num(String vehicle_num) {
        this.vehicle_num = vehicle_num;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public void setVehicle_style(String vehicle_style) {
        this.vehicle_style = vehicle_style;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
