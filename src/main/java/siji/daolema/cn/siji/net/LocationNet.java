/*
 * Uploads a driver's coordinates and lists order or driver locations; the two list calls return
 * untyped maps inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;
import java.util.Map;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.EditpswBean;

public interface LocationNet {
    /**
     * Longitude and latitude are sent as Strings, so the caller formats the numbers. The reply is
     * a bare EditpswBean.
     */
    @Post("app$driver/updateDriverLocation")
    EditpswBean upLoding(@Param("driver_id") String driver_id, @Param("longitude") String longitude, @Param("latitude") String latitude);

    @Post("app$location/listOrderLocation")
    CommonRet<List<Map<String, Object>>> listOrderLocation();

    @Post("app$location/listDriverLocation")
    CommonRet<List<Map<String, Object>>> listDriverLocation(@Param("driver_id") String driver_id);
}
