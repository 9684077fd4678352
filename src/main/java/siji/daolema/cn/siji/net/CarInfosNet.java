/*
 * Posts a driver id to app$driver/getVehicleInfo, the same path and parameter that
 * CarInfoNet.queryCarInfos uses, and gets a CommonRet of CarInfosBean back.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CarInfosBean;
import siji.daolema.cn.siji.bean.CommonRet;

public interface CarInfosNet {
    @Post("app$driver/getVehicleInfo")
    CommonRet<CarInfosBean> queryInfos(@Param("driver_id") String driver_id);

}
