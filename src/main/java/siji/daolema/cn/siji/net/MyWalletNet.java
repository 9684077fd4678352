/*
 * Fetches account info for a driver id under a given role_type and returns it as a MyWalletBean
 * inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.MyWalletBean;

public interface MyWalletNet {
    @Post("app$account/getAccountInfo")
    CommonRet<MyWalletBean> info(@Param("role_type") String role_type, @Param("driver_id") String driver_id);
}
