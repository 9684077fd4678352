/*
 * Posts an order id, a driver id, an area name, a distance and a duration, all as Strings, to
 * app$order/orders, and returns a bare CommonBean.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CommonBean;

public interface GrabOrderNet {
    @Post("app$order/orders")
    CommonBean query(@Param("order_id") String order_id, @Param("driver_id") String driver_id,
                     @Param("area_name") String area_name, @Param("distance") String distance, @Param("duration") String duration);
}
