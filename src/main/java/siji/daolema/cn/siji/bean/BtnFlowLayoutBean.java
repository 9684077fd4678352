/*
 * Mutable pair of a button name and a button status, both given at construction and replaceable
 * later through the setters.
 */
package siji.daolema.cn.siji.bean;

public class BtnFlowLayoutBean {
    private String btnName;
    private String btnStatus;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so creating an instance
     * always needs both values.
     */
    public BtnFlowLayoutBean(String btnName, String btnStatus) {
        this.btnName = btnName;
        this.btnStatus = btnStatus;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setBtnStatus(String btnStatus) {
        this.btnStatus = btnStatus;
    }

    public String getBtnName() {

        return btnName;
    }

    public String getBtnStatus() {
        return btnStatus;
    }
}
