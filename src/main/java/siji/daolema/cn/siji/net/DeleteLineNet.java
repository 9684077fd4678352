/*
 * Deletes a line by id with a single POST and returns an EditDeleteComBean inside CommonRet.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.EditDeleteComBean;

public interface DeleteLineNet {
    @Post("app$line/delete/")
    CommonRet<EditDeleteComBean> delete(@Param("line_id") String line_id);

}
