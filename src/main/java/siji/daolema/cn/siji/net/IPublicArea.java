/*
 * Provides three area lookups, each with its reply wrapped in CommonRet: all areas at a level, the
 * child areas under a parent, and one area by id.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.AreaBean;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.PublicArea;

public interface IPublicArea {
    @Post("app$area/getAreaList")
    CommonRet<List<PublicArea>> loadAllAreas(@Param("level") String level, @Param("is_all") String isAll);

    /**
     * isAll is sent as is_all, the same key that loadAllAreas uses, so both list calls take the
     * same flag.
     */
    @Post("app$area/getAreaByParentList")
    CommonRet<List<PublicArea>> getAreaByParentList(@Param("parent") String parent, @Param("is_all") String isAll);

    @Post("app$area/getAreaById")
    CommonRet<AreaBean> getAreaById(@Param("id") String id);
}
