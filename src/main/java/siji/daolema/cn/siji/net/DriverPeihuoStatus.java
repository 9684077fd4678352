/*
 * Posts a driver id to app$driver/distribestateTrigger and gets the reply as a bare
 * StatusPeihuoBean, not a CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.StatusPeihuoBean;

public interface DriverPeihuoStatus {
    @Post("app$driver/distribestateTrigger")
    StatusPeihuoBean changeStatus(@Param("driver_id") String driver_id);

}
