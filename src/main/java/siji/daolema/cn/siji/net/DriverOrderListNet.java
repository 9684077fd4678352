/*
 * Lists a driver's orders page by page, filtered by status, order number, areas, goods name and a
 * date range, and returns a DriverOrderListBean list in CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.DriverOrderListBean;

public interface DriverOrderListNet {
    /**
     * The parameter order is fixed and most filters are Strings, so swapping two neighbouring
     * String arguments such as start_date and end_date still compiles but sends the wrong values.
     */
    @Post("app$order/listDriverOrder")
    CommonRet<List<DriverOrderListBean>> orderList(@Param("driver_id") String driver_id, @Param("order_status") String order_status,
                                                   @Param("pageSize") int pageSize, @Param("currentPage") int currentPage, @Param("order_no") String order_no,
                                                   @Param("consigner_area_name") String consigner_area_name, @Param("consignee_area_name") String consignee_area_name
            , @Param("goods_name") String goods_name, @Param("start_date") String start_date, @Param("end_date") String end_date);
}
