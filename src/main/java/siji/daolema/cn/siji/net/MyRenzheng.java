/*
 * Submits a driver's approval record in one POST that mixes text fields with five image byte
 * arrays, and returns a DriveRenzhengBean inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.FileParam;
import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.DriveRenzhengBean;

public interface MyRenzheng {
    @Post("app$driver/saveDriverApprove")
    CommonRet<DriveRenzhengBean> renZheng(@Param("driver_id") String driver_id,
                                          @Param("approve_id") String approve_id,
                                          @Param("driver_name") String driver_name,
                                          @Param("driver_sex") String driver_sex,
                                          @Param("area_id") String area_id,
                                          @Param("address_info") String address_info,
                                          @FileParam(formName = "real_pic") byte[] real_pic,
                                          @Param("id_card") String id_card,
                                          @FileParam(formName = "id_card_front_pic") byte[] id_card_front_pic,
                                          @FileParam(formName = "id_card_reverse_pic") byte[] id_card_reverse_pic,
                                          @Param("driving_licence") String driving_licence,
                                          @FileParam(formName = "driving_licence_front") byte[] driving_licence_front,
                                          @FileParam(formName = "driving_licence_reverse") byte[] driving_licence_reverse);

}
