/*
 * Reads one configuration value by config_key and returns the reply as a bare NeedKnowBean.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.NeedKnowBean;

public interface NeedKnowNet {
    @Post("app$register/getConfigValue")
    NeedKnowBean knowConfig(@Param("config_key") String config_key);
}
