/*
 * Posts a recharge amount as a String to app$account/getActualRechargeMoney and returns the reply
 * as a bare InputMoneyBean.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.InputMoneyBean;

public interface InputMoneyNet {
    @Post("app$account/getActualRechargeMoney")
    InputMoneyBean money(@Param("rechargeMoney") String rechargeMoney);
}
