/*
 * Posts a driver id to app$driver/workstateTrigger and gets the reply as a bare WorkStatus.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.WorkStatus;

public interface Driverworkstatus {
    @Post("app$driver/workstateTrigger")
    WorkStatus status(@Param("driver_id") String driver_id);
}
