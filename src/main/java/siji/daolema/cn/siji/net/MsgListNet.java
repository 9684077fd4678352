/*
 * Lists articles of one article type and one push type a page at a time, and returns a MsgListBean
 * list inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.MsgListBean;

public interface MsgListNet {
    @Post("app$arcticle/listArcticle")
    CommonRet<List<MsgListBean>> listInfos(@Param("article_type") String article_type, @Param("push_type") String push_type,
                                           @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);

}
