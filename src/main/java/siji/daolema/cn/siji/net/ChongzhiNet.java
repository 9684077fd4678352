/*
 * Posts a money amount and an account id to alipay/rechargeByWap; the method is void, so it hands
 * no reply back to the caller.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

public interface ChongzhiNet {
    @Post("alipay/rechargeByWap")
    void commit(@Param("money") String money, @Param("account_id") String account_id);

}
