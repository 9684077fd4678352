/*
 * Pages through a driver's bank list from app$account/getBankList and returns TixianBean items
 * inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.TixianBean;

public interface MyCardInfosNet {
    @Post("app$account/getBankList")
    CommonRet<List<TixianBean>> cardInfos(@Param("driver_id") String driver_id, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);

}
