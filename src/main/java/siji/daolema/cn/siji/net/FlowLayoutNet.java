/*
 * Fetches the list of video types with a parameterless POST and returns FlowLayoutBean items
 * inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Post;

import java.util.List;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.FlowLayoutBean;

public interface FlowLayoutNet {
    @Post("app$video/listVideoType")
    public CommonRet<List<FlowLayoutBean>> flowLayoutList();
}
