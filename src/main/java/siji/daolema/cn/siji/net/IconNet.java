/*
 * Posts an order id and a driver id to app$order/getDriverOrderIdByErweima and returns the reply
 * as a bare IconBean.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.IconBean;

public interface IconNet {
    @Post("app$order/getDriverOrderIdByErweima")
    IconBean getorderId(@Param("order_id") String order_id, @Param("driver_id") String driver_id);
}
