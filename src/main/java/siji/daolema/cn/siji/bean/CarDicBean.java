/*
 * Holds four independent lists of DicBean, each with its own getter and setter. Setters keep the
 * list they are passed and getters hand back that same reference, so changing a returned list
 * changes this bean's contents.
 */
package siji.daolema.cn.siji.bean;

import java.util.List;

public class CarDicBean {
    private List<DicBean> vehicleLength;
    private List<DicBean> vehicleStyle;
    private List<DicBean> vehicleType;
    /**
     * vehicle_style is a separate field from vehicleStyle; setting one leaves the other unchanged,
     * so a caller must read whichever one was filled.
     */
    private List<DicBean> vehicle_style;

    public void setVehicleLength(List<DicBean> vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public List<DicBean> getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleType(List<DicBean> vehicleType) {
        this.vehicleType = vehicleType;
    }

    public List<DicBean> getVehicleType() {
        return vehicleType;
    }

    public List<DicBean> getVehicleStyle() {
        return vehicleStyle;
    }

    public void setVehicleStyle(List<DicBean> vehicleStyle) {
        this.vehicleStyle = vehicleStyle;
    }

    public List<DicBean> getVehicle_style() {
        return vehicle_style;
    }

    public void setVehicle_style(List<DicBean> vehicle_style) {
        this.vehicle_style = vehicle_style;
    }
}
