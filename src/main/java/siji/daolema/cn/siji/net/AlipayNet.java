/*
 * Declares two alipay/ POST calls whose replies come back as an untyped String-to-Object map
 * inside CommonRet, so callers read the keys themselves.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.Map;

import siji.daolema.cn.siji.bean.CommonRet;

public interface AlipayNet {
    //余额充值
    @Post("alipay/rechargeByApp")
    CommonRet<Map<String, Object>> rechargeByApp(@Param("account_id") String account_id, @Param("money") String money);

    //订单支付
    @Post("alipay/payOrderByApp")
    CommonRet<Map<String, Object>> payOrderByApp(@Param("order_id") String order_id);

}
