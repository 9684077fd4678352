/*
 * Fetches one article's detail by article id and returns it as a MsgDetailBean inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.MsgDetailBean;

public interface MsgDetailNet {
    @Post("app$arcticle/detail")
    CommonRet<MsgDetailBean> detaileInfos(@Param("article_id") String article_id);

}
