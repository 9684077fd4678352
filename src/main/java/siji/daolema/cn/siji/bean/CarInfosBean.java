/*
 * Plain mutable record of one vehicle's details, from identifiers and owner fields to dimensions,
 * tonnage figures and picture fields. Each field has a getter and setter that return or store the
 * value unchanged, with no checks. All but three fields are Strings; height, width and volume are
 * doubles. An unset String therefore reads as null while an unset dimension reads as 0.0.
 * Numeric-looking String fields such as length, weight and the tonnages must be parsed by callers
 * before any arithmetic.
 */
package siji.daolema.cn.siji.bean;

public class CarInfosBean {


    private String brand;

    private String carrier_id;

    /**
     * create_date and purchase_date are raw text; the bean parses no dates, so any format check
     * falls to callers.
     */
    private String create_date;

    private String create_user;

    private String driving_license_main_pic;

    private String driving_license_vice_pic;

    private String engine_number;

    /**
     * fact_tonnage, full_tonnage and licence_tonnage are three separate values; none is derived
     * from another, so updating one leaves the others as they were.
     */
    private String fact_tonnage;

    private String full_tonnage;

    /**
     * height stays 0.0 until setHeight is called, so a real zero cannot be told apart from a value
     * that was never set.
     */
    private double height;

    /**
     * id and vehicle_id are distinct fields with separate accessors; nothing here keeps them
     * linked.
     */
    private String id;

    /**
     * length is a String while height and width are doubles, so a product such as length times
     * width times height needs length parsed first.
     */
    private String length;

    private String licence_tonnage;

    private String owner_address;
    /**
     * The two owner_idcard fields are independent; setting the front leaves the reverse unchanged.
     */
    private String owner_idcard_front;
    private String owner_idcard_reverse;


    private String owner_name;

    private String purchase_date;

    private String vehicle_id;

    private String vehicle_identificavtion_code;

    private String vehicle_num;

    private String vehicle_pic;

    private String vehicle_purpose;

    /**
     * vehicle_style holds a single String here, whereas CarDicBean keeps a list under the same
     * name.
     */
    private String vehicle_style;

    private String vehicle_type;

    /**
     * volume is stored, not computed from length, width and height, so changing a dimension does
     * not update it.
     */
    private double volume;

    /**
     * weight is a String, so an unset weight reads as null rather than 0.
     */
    private String weight;

    private double width;

    public String getFull_tonnage() {
        return full_tonnage;
    }

    public void setFull_tonnage(String full_tonnage) {
        this.full_tonnage = full_tonnage;
    }

    public String getVehicle_identificavtion_code() {
        return vehicle_identificavtion_code;
    }

    public void setVehicle_identificavtion_code(String vehicle_identificavtion_code) {
        this.vehicle_identificavtion_code = vehicle_identificavtion_code;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }


    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }


    public String getOwner_address() {
        return owner_address;
    }

    public void setOwner_address(String owner_address) {
        this.owner_address = owner_address;
    }

    public String getVehicle_pic() {
        return vehicle_pic;
    }

    public void setVehicle_pic(String vehicle_pic) {
        this.vehicle_pic = vehicle_pic;
    }



    public String getVehicle_num() {
        return vehicle_num;
    }

    public void setVehicle_num(String vehicle_num) {
        this.vehicle_num = vehicle_num;
    }



    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }



    /**
     * Returns a primitive double, so it can never return null; an unset volume gives 0.0.
     */
    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }


    public String getLicence_tonnage() {
        return licence_tonnage;
    }

    public void setLicence_tonnage(String licence_tonnage) {
        this.licence_tonnage = licence_tonnage;
    }



    public String getFact_tonnage() {
        return fact_tonnage;
    }

    public void setFact_tonnage(String fact_tonnage) {
        this.fact_tonnage = fact_tonnage;
    }




    public String getEngine_number() {
        return engine_number;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }



    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }



    public String getVehicle_purpose() {
        return vehicle_purpose;
    }

    public void setVehicle_purpose(String vehicle_purpose) {
        this.vehicle_purpose = vehicle_purpose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }



    public String getPurchase_date() {
        return purchase_date;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }



    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }



    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }



    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }



    public String getDriving_license_main_pic() {
        return driving_license_main_pic;
    }

    public void setDriving_license_main_pic(String driving_license_main_pic) {
        this.driving_license_main_pic = driving_license_main_pic;
    }



    public String getDriving_license_vice_pic() {
        return driving_license_vice_pic;
    }

    public void setDriving_license_vice_pic(String driving_license_vice_pic) {
        this.driving_license_vice_pic = driving_license_vice_pic;
    }



    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }



    public String getVehicle_style() {
        return vehicle_style;
    }

    /**
     * Accepts any String, null included, and getVehicle_style later returns exactly that value.
     */
    public void setVehicle_style(String vehicle_style) {
        this.vehicle_style = vehicle_style;
    }

    public String getOwner_idcard_front() {
        return owner_idcard_front;
    }

    public void setOwner_idcard_front(String owner_idcard_front) {
        this.owner_idcard_front = owner_idcard_front;
    }

    public String getOwner_idcard_reverse() {
        return owner_idcard_reverse;
    }

    /**
     * Stores the value as given and has no effect on owner_idcard_front.
     */
    public void setOwner_idcard_reverse(String owner_idcard_reverse) {
        this.owner_idcard_reverse = owner_idcard_reverse;
    }
}
