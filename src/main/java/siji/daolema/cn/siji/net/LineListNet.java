/*
 * Pages through a driver's lines, filtered by is_current, and returns a LineSettingBean list in
 * CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.LineSettingBean;

public interface LineListNet {

    @Post("app$line/getNowDriver")
    CommonRet<List<LineSettingBean>> query(@Param("driver_id") String driver_id, @Param("is_current") String is_current, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);

    /**
     * Takes the same driver_id and is_current values as query but no paging values.
     */
    CommonRet<List<LineSettingBean>> edit(@Param("driver_id") String driver_id, @Param("is_current") String is_current);
}
