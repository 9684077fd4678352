/*
 * Marks a message read by posting its id under the key massage_id, and returns a bare
 * CarRenzhengBean.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CarRenzhengBean;

public interface EditReadStatusNet {
    @Post("app$arcticle/updateMsgRead")
    public CarRenzhengBean message(@Param("massage_id") String massage_id);
}
