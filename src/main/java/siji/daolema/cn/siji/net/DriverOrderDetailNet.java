/*
 * Fetches one order's detail for a driver by posting the order id, the driver id and a type
 * string, and returns an OrderDetailBean in CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.OrderDetailBean;

public interface DriverOrderDetailNet {
    @Post("app$order/getOrderInfo")
    CommonRet<OrderDetailBean> queryInfo(@Param("order_id") String order_id, @Param("driver_id") String driver_id, @Param("type") String type);
}
