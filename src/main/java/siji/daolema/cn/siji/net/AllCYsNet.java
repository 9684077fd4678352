/*
 * Runs a paged POST query that returns a CysBean list in CommonRet, filtered by carrier name and
 * shipper.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.CysBean;

public interface AllCYsNet {
    @Post("app$carrier/getAll")
    CommonRet<List<CysBean>> allinfo(@Param("carrier_name") String carrier_name, @Param("shipper_id") String shiper_id,
                                     @Param("is_all") String is_all, @Param("pageSize") int pageSize, @Param("currentPage") int currentPage);

}
