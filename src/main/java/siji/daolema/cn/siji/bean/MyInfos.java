/*
 * Read-only name, phone and address strings, each null unless the response fills it in.
 */
package siji.daolema.cn.siji.bean;

/**
 * Carrier or shipper detail.
 */
public class MyInfos {
    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
