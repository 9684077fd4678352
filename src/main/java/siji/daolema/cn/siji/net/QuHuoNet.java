/*
 * Declares the pick-up POST. Every value, including the counted weight, volume, quantity and
 * money, is sent as a String, so callers format numbers first; the goods keys match the *_actual
 * fields that OrderDetailBean reads.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import siji.daolema.cn.siji.bean.CarRenzhengBean;

public interface QuHuoNet {
    /**
     * Pick-up: the actual goods values as the driver counted them; the answer is a bare
     * CarRenzhengBean.
     */
    @Post("app$order/receiveGoods")
    CarRenzhengBean succeeInfo(@Param("order_id") String order_id, @Param("driver_id") String driver_id,
                               @Param("goods_weight_actual") String goods_weight_actual, @Param("goods_volume_actual") String goods_volume_actual,
                               @Param("goods_qty_actual") String goods_qty_actual, @Param("order_money") String order_money, @Param("remark") String remark);
}
