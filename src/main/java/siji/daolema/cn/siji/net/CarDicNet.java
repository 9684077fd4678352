/*
 * Fetches the vehicle dictionary with a parameterless POST and returns it as a CarDicBean inside
 * CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CarDicBean;
import siji.daolema.cn.siji.bean.CommonRet;

public interface CarDicNet {
    @Post("app$car/getVehicleDic")
    CommonRet<CarDicBean> form();
}
