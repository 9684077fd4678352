/*
 * Pages through the entries of one account id by page size and page number, and returns a
 * MyBillBean list in CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.MyBillBean;

public interface MyBillNet {
    @Post("app$account/listAccount")
    CommonRet<List<MyBillBean>> bill(@Param("account_id") String account_id, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);

}
