/*
 * Declares the POST that saves a driver's feedback text, answered by a bare CarRenzhengBean.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CarRenzhengBean;

public interface UserTicklingNet {
    @Post("app$feedback/save")
    CarRenzhengBean saveTickling(@Param("driver_id") String driver_id, @Param("content") String content);
}
