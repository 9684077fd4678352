/*
 * Pages through the records of one integration id by page size and page number, and returns a
 * JIfenBean list inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.JIfenBean;

public interface JIfenRecharge {
    @Post("app$integration/getIntegrationRecord")
    CommonRet<List<JIfenBean>> rehargeInofs(@Param("integration_id") String integration_id, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);

}
