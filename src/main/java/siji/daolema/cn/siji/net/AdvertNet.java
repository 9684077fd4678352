/*
 * Posts an advert code to app$adv/getAdvUsed and gets back an Integer wrapped in CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CommonRet;

public interface AdvertNet {
    @Post("app$adv/getAdvUsed")
    CommonRet<Integer> getAdvUsed(@Param("code") String code);
}
