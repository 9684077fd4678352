/*
 * Holds only an approve_state string with a getter and setter; when unset it reads null.
 */
package siji.daolema.cn.siji.bean;

public class DriveRenzhengBean {
    private String approve_state;

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }
}
