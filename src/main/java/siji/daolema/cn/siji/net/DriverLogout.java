/*
 * Posts a driver id to app$driver/driverUnLogin and returns the reply as a bare CarRenzhengBean.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CarRenzhengBean;

public interface DriverLogout {
    @Post("app$driver/driverUnLogin")
    public CarRenzhengBean logouts(@Param("driver_id")String driver_id);
}
