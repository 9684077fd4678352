/*
 * Fetches one carrier's details for a given shipper through app$carrier/getCarrierById and returns
 * them as MyInfos inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.MyInfos;

public interface CysDetailNet {
    @Post("app$carrier/getCarrierById")
    CommonRet<MyInfos> detaileinfos(@Param("carrier_id") String carrier_id, @Param("shipper_id") String shipper_id);

}
