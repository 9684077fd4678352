/*
 * Declares the POST that saves a driver's comment on an order; all four values, the score
 * included, go out as Strings, so callers turn the score into text before calling.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CarRenzhengBean;

public interface PingjiaNet {
    /**
     * The driver's score and comment on the order; the answer is a bare CarRenzhengBean.
     */
    @Post("app$comment/save")
    CarRenzhengBean saveComment(@Param("order_id") String order_id, @Param("driver_id") String driver_id,
                                @Param("comment_score") String comment_score, @Param("comment_content") String comment_content);
}
