/*
 * Looks up a dictionary by key, which the Java parameter key sends as dicKey, and returns a
 * DicBean list inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.DicBean;

public interface DicNet {
    @Post("app$common/getDic")
    CommonRet<List<DicBean>> query(@Param("dicKey") String key);
}
