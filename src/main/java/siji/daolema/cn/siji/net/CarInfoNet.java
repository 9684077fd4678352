/*
 * Fetches vehicle info for one driver id from app$driver/getVehicleInfo and returns it as a
 * CarInfosBean inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CarInfosBean;
import siji.daolema.cn.siji.bean.CommonRet;

public interface CarInfoNet {
    @Post("app$driver/getVehicleInfo")
    CommonRet<CarInfosBean> queryCarInfos(@Param("driver_id") String driver_id);
}
