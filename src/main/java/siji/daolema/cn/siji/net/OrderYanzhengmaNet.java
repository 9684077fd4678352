/*
 * Declares the sign-off POST: it sends the order id and the consignee's code and reads back only
 * an outcome, held in CarRenzhengBean.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CarRenzhengBean;

public interface OrderYanzhengmaNet {
    /**
     * Signs the order off with the consignee's code; an empty code is sent when the order needs
     * none.
     */
    @Post("app$order/signOrder")
    CarRenzhengBean yanzhengmaInfos(@Param("order_id") String order_id, @Param("vali_code") String vali_code);
}
