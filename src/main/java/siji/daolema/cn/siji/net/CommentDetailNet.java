/*
 * Fetches one page of a report's comments by report id, page size and page number, and returns
 * them as a SaveUploadingListTwoBean list inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.SaveUploadingListTwoBean;

public interface CommentDetailNet {
    @Post("app$report/listReportComment")
    CommonRet<List<SaveUploadingListTwoBean>> detailInfos(@Param("report_id") String report_id, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);

}
