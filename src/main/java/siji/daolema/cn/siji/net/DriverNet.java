/*
 * Fetches one driver's profile by driver id and returns it as a DriverBean wrapped in CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.DriverBean;

public interface DriverNet {
    @Post("app$driver/getDriverInfo")
    CommonRet<DriverBean> driverInfo(@Param("driver_id") String driver_id);
}
