/*
 * Plain mutable record of one driver's profile, with a getter and setter per field that store or
 * return the value unchanged. Every field is a String, including those named for ages, years,
 * coordinates, scores and counts. Those values therefore reach callers as text and read as null
 * when unset. It shares its field set with DriveInfosBean but has reputation_score and order_count
 * in place of company_name. The accessors appear in a different order from the field declarations.
 */
package siji.daolema.cn.siji.bean;

public class DriverBean {
    private String address_info;

    private String approve_id;

    /**
     * approve_state accepts any string; no allowed values are checked, so comparisons against
     * expected states must also cope with null.
     */
    private String approve_state;

    private String area_full_name;

    private String area_id;

    private String distribe_state;

    /**
     * driver_age is text, so numeric comparison needs parsing, and an empty or non-numeric value
     * reaches callers untouched.
     */
    private String driver_age;

    private String driver_desc;

    private String driver_name;

    private String driver_sex;

    private String driver_urgent_name;

    private String driver_urgent_phone;

    /**
     * driving_card_type and driving_licence are separate values, each with its own accessors.
     */
    private String driving_card_type;

    private String driving_licence;

    private String driving_licence_front;

    private String driving_licence_reverse;

    private String driving_year;

    /**
     * id and approve_id are distinct fields; nothing here ties one to the other.
     */
    private String id;

    private String id_card;

    /**
     * The two id_card picture fields are independent of each other and of id_card.
     */
    private String id_card_front_pic;

    private String id_card_reverse_pic;

    /**
     * latitude and longitude are Strings; parse both and check for null before using them as
     * coordinates.
     */
    private String latitude;
    private String longitude;
    /**
     * reputation_score is held as text, so sorting drivers by it as a String puts "10" before "9";
     * parse it first.
     */
    private String reputation_score;

    private String real_pic;

    private String remark;


    private String work_start_time;
    /**
     * order_count is also a String, so totals need parsing, and an unset count reads null, not 0.
     */
    private String order_count;

    /**
     * work_state and distribe_state are independent fields; setting one leaves the other
     * unchanged.
     */
    private String work_state;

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

    public String getReal_pic() {
        return real_pic;
    }

    public void setReal_pic(String real_pic) {
        this.real_pic = real_pic;
    }

    public String getDriver_sex() {
        return driver_sex;
    }

    public void setDriver_sex(String driver_sex) {
        this.driver_sex = driver_sex;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_card_front_pic() {
        return id_card_front_pic;
    }

    public void setId_card_front_pic(String id_card_front_pic) {
        this.id_card_front_pic = id_card_front_pic;
    }

    public String getId_card_reverse_pic() {
        return id_card_reverse_pic;
    }

    public void setId_card_reverse_pic(String id_card_reverse_pic) {
        this.id_card_reverse_pic = id_card_reverse_pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getDriving_year() {
        return driving_year;
    }

    public void setDriving_year(String driving_year) {
        this.driving_year = driving_year;
    }

    public String getDriving_card_type() {
        return driving_card_type;
    }

    public void setDriving_card_type(String driving_card_type) {
        this.driving_card_type = driving_card_type;
    }

    public String getDriver_age() {
        return driver_age;
    }

    public void setDriver_age(String driver_age) {
        this.driver_age = driver_age;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_full_name() {
        return area_full_name;
    }

    public void setArea_full_name(String area_full_name) {
        this.area_full_name = area_full_name;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getDriving_licence() {
        return driving_licence;
    }

    public void setDriving_licence(String driving_licence) {
        this.driving_licence = driving_licence;
    }

    public String getDriving_licence_front() {
        return driving_licence_front;
    }

    public void setDriving_licence_front(String driving_licence_front) {
        this.driving_licence_front = driving_licence_front;
    }

    public String getDriving_licence_reverse() {
        return driving_licence_reverse;
    }

    public void setDriving_licence_reverse(String driving_licence_reverse) {
        this.driving_licence_reverse = driving_licence_reverse;
    }

    public String getDriver_urgent_phone() {
        return driver_urgent_phone;
    }

    public void setDriver_urgent_phone(String driver_urgent_phone) {
        this.driver_urgent_phone = driver_urgent_phone;
    }

    public String getDriver_urgent_name() {
        return driver_urgent_name;
    }

    public void setDriver_urgent_name(String driver_urgent_name) {
        this.driver_urgent_name = driver_urgent_name;
    }

    public String getDriver_desc() {
        return driver_desc;
    }

    public void setDriver_desc(String driver_desc) {
        this.driver_desc = driver_desc;
    }

    public String getApprove_id() {
        return approve_id;
    }

    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the raw start-time text; no parsing or default is applied.
     */
    public String getWork_start_time() {
        return work_start_time;
    }

    public void setWork_start_time(String work_start_time) {
        this.work_start_time = work_start_time;
    }

    /**
     * Returns the raw text with no conversion or default, so null comes back when it was never
     * set.
     */
    public String getReputation_score() {
        return reputation_score;
    }

    public void setReputation_score(String reputation_score) {
        this.reputation_score = reputation_score;
    }

    public String getOrder_count() {
        return order_count;
    }

    /**
     * Stores the given text without validation, so a non-numeric value is accepted and later
     * returned as is.
     */
    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }
}
