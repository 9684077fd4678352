/*
 * Carries only a success flag and a message. Pingjia and UserTicklingActivity read both to choose
 * between closing the screen and showing a toast.
 */
package siji.daolema.cn.siji.bean;

/**
 * Bare response for vehicle approval, logout, pickup and sign-off calls.
 */
public class CarRenzhengBean {
    private boolean success;
    private String text;

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }
}
