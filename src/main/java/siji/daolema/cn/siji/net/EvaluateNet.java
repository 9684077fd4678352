/*
 * Fetches a user's comments of one type, sending the Java parameter type as comment_type, and
 * returns an EvaluateBean list inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.EvaluateBean;

public interface EvaluateNet {
    @Post("app$comment/get")
    public CommonRet<List<EvaluateBean>> query(@Param("comment_type") String type, @Param("user_id") String user_id);


}
