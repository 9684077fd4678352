/*
 * Mutable record of one driver's fields, all Strings, with a getter and setter for each that store
 * or return the value unchanged. An unset field reads as null. vehicle_id, carrier_id, sys_user_id
 * and the various state fields are plain text, with no validation and no linkage between them.
 */
package siji.daolema.cn.siji.bean;

public class Driver {

    private String id;
    private String driver_name;
    private String driver_sex;
    private String driver_phone;
    /**
     * password is stored and returned exactly as passed to setPassword; this class applies no
     * transformation to it.
     */
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    /**
     * These fields are declared after the vehicle_id accessors above; Java resolves fields
     * regardless of declaration order, so the placement changes nothing.
     */
    private String vehicle_id;
    private String approve_state;
    private String carrier_id;
    /**
     * driver_state, work_state and distribe_state are three independent Strings; none is derived
     * from another.
     */
    private String driver_state;
    private String sys_user_id;
    private String work_state;
    private String distribe_state;
    /**
     * speed is a String, so any numeric use requires parsing and handling null first.
     */
    private String speed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_sex() {
        return driver_sex;
    }

    public void setDriver_sex(String driver_sex) {
        this.driver_sex = driver_sex;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getDriver_state() {
        return driver_state;
    }

    public void setDriver_state(String driver_state) {
        this.driver_state = driver_state;
    }

    public String getSys_user_id() {
        return sys_user_id;
    }

    public void setSys_user_id(String sys_user_id) {
        this.sys_user_id = sys_user_id;
    }

    public String getWork_state() {
        return work_state;
    }

    public void setWork_state(String work_state) {
        this.work_state = work_state;
    }

    public String getDistribe_state() {
        return distribe_state;
    }

    public void setDistribe_state(String distribe_state) {
        this.distribe_state = distribe_state;
    }

    public String getSpeed() {
        return speed;
    }

    /**
     * Accepts any text, so a non-numeric speed is kept and later returned as is.
     */
    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
