/*
 * Submits a car record to app$car/save in one POST that combines a parameter bean with four image
 * byte arrays.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.FileParam;
import com.liufan.xhttp.annotation.MapParam;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CarRenzhengBean;
import siji.daolema.cn.siji.bean.CarRenzhengPramsBean;

public interface CarRenzhengNet {
    /**
     * Each byte array is sent under its formName, so the positional order of file1 to file4
     * decides which image lands in which field. The reply is a bare CarRenzhengBean, not a
     * CommonRet.
     */
    @Post("app$car/save")
    CarRenzhengBean carrenZheng(@MapParam CarRenzhengPramsBean pramsBeen, @FileParam(formName = "driving_license_main_pic") byte[] file1,
                                @FileParam(formName = "driving_license_vice_pic") byte[] file2
            , @FileParam(formName = "owner_idcard_front") byte[] file3
            , @FileParam(formName = "owner_idcard_reverse") byte[] file4);
}
