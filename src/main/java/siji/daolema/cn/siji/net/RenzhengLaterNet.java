/*
 * Declares two POSTs keyed only by driver_id: one for the driver's profile and one for the
 * driver's lines. Both wrap their answer in CommonRet, the first as a single DriveInfosBean and
 * the second as a list of LineSettingBean rows.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.DriveInfosBean;
import siji.daolema.cn.siji.bean.LineSettingBean;

public interface RenzhengLaterNet {
    /**
     * Same path as DriverNet.driverInfo, read into DriveInfosBean for the work and approval states.
     */
    @Post("app$driver/getDriverInfo")
    CommonRet<DriveInfosBean> getDriverInfo(@Param("driver_id") String driver_id);

    /**
     * The driver's lines with no is_current filter and no paging.
     */
    @Post("app$line/getNowDriver")
    CommonRet<List<LineSettingBean>> query(@Param("driver_id") String driver_id);
}
