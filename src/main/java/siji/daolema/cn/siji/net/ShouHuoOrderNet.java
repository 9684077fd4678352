/*
 * Declares the requests around payment and sign-off for one order, each keyed by order_id. For a
 * QR payment, one of the two QR requests is made with its pay_menthod value, and
 * checkOrderPayTimes is polled while the code shows until pay_flag reads "1"; the sign-off code
 * request stands apart. The Map answers hold untyped Objects, so callers convert each value they
 * read.
 */
package siji.daolema.cn.siji.net;

import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.util.Map;

import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.ShouhuoOrderBean;

public interface ShouHuoOrderNet {
    /**
     * The order's pay state, read by key: pay_menthod, pay_flag, order_id, order_no, total_money
     * and avoid_sign.
     */
    @Post("app$order/checkOrderPay")
    CommonRet<Map<String, Object>> checkOrderPay(@Param("order_id") String order_id);

    /**
     * A payment QR text (qr_code) for the order; pay_menthod is "2" for Alipay.
     */
    @Post("alipay/payOrderByQrCode")
    CommonRet<Map<String, Object>> beforeShouhuoPaybyalipay(@Param("order_id") String order_id, @Param("pay_menthod") String pay_menthod);

    /**
     * The same for WeChat Pay, pay_menthod "3".
     */
    @Post("wxpay/payOrderByQrCode")
    CommonRet<Map<String, Object>> beforeShouhuoPaybywx(@Param("order_id") String order_id, @Param("pay_menthod") String pay_menthod);

    /**
     * Polled while the QR code shows; pay_flag "1" means paid.
     */
    @Post("app$order/checkOrderPayTimes")
    CommonRet<Map<String, Object>> checkOrderPayTimes(@Param("order_id") String order_id);

    /**
     * Sends the sign-off code to the consignee.
     */
    @Post("app$order/sendSignCode")
    CommonRet<ShouhuoOrderBean> shouhuoInfos(@Param("order_id") String order_id);
}
