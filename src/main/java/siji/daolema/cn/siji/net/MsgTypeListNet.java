/*
 * Fetches the article types for one user id and returns them as a MsgTypeListBean list inside
 * CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.MsgTypeListBean;

public interface MsgTypeListNet {
    @Post("app$arcticle/listArcticleType")
    CommonRet<List<MsgTypeListBean>> typeList(@Param("user_id") String user_id);

}
