/*
 * Declares three callbacks: one receives a whole DriverOrderListBean, the other two only an order
 * id string.
 */
package siji.daolema.cn.siji.adapter.logic;

import siji.daolema.cn.siji.bean.DriverOrderListBean;

public interface OnButtonLogic {
    void onQuHuo(DriverOrderListBean driverOrderListBean);
    void onShouHuo(String orderId);
    void onPingjia(String orderId, String comment);
}
