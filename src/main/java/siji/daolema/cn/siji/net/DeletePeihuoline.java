/*
 * Posts a line id to app$line/deleteCurrentLine and returns an EditDeleteComBean in CommonRet, the
 * same reply type that DeleteLineNet uses.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.EditDeleteComBean;

public interface DeletePeihuoline {
    @Post("app$line/deleteCurrentLine")
    CommonRet<EditDeleteComBean> delete(@Param("line_id")String line_id);
}
