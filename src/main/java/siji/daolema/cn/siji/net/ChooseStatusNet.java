/*
 * Posts a driver id and a report id to update a report's status, and returns a bare
 * ChooseStatusBean rather than a CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.ChooseStatusBean;

public interface ChooseStatusNet {
    @Post("app$report/updateReportStatus")
    ChooseStatusBean aletrStatus(@Param("driver_id") String driver_id, @Param("report_id") String report_id);

}
