/*
 * Declares one paged POST that lists goods-source orders for a line, sending line_id with page
 * size and page number and reading PeihuoResourceBean rows from CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.PeihuoResourceBean;

public interface LineOrderNet {
    @Post("app$order/listOrderByLine")
    CommonRet<List<PeihuoResourceBean>> lineOrders(@Param("line_id") String line_id, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);
}
