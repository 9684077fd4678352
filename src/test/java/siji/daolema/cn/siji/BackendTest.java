package siji.daolema.cn.siji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.StandInServer;

import com.liufan.xhttp.XHttp;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import siji.daolema.cn.siji.bean.CarRenzhengBean;
import siji.daolema.cn.siji.bean.CommonBean;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.Driver;
import siji.daolema.cn.siji.bean.ShouhuoOrderBean;
import siji.daolema.cn.siji.net.GrabOrderNet;
import siji.daolema.cn.siji.net.IUser;
import siji.daolema.cn.siji.net.OrderYanzhengmaNet;
import siji.daolema.cn.siji.net.QuHuoNet;
import siji.daolema.cn.siji.net.ShouHuoOrderNet;

/** The stand-in server through the app's net interfaces; this test is the host of the calls. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private StandInServer server;
    private Object answer;

    @Before
    public void start() {
        server = Backend.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    public void loginForDriver(CommonRet<List<Driver>> ret) {
        answer = ret;
    }

    public void query(CommonBean ret) {
        answer = ret;
    }

    public void succeeInfo(CarRenzhengBean ret) {
        answer = ret;
    }

    public void yanzhengmaInfos(CarRenzhengBean ret) {
        answer = ret;
    }

    public void shouhuoInfos(CommonRet<ShouhuoOrderBean> ret) {
        answer = ret;
    }

    public void checkOrderPayTimes(CommonRet<Map<String, Object>> ret) {
        answer = ret;
    }

    @SuppressWarnings("unchecked")
    private <T> T answered() {
        Wait.forAnswers();
        return (T) answer;
    }

    private Map<String, Object> order(String id) {
        for (Map<String, Object> o : server.table("orders")) {
            if (o.get("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void signInChecksThePassword() {
        IUser user = XHttp.create(IUser.class, this);
        user.loginForDriver("13800000001", "123456", "3");
        CommonRet<List<Driver>> ret = answered();
        assertTrue(ret.success);
        assertEquals("1", ret.data.get(0).getId());
        assertEquals("123456", ret.data.get(0).getPassword());

        user.loginForDriver("13800000001", "654321", "3");
        ret = answered();
        assertFalse(ret.success);
        assertEquals("账号或密码错误", ret.text);
    }

    @Test
    public void anOrderIsGrabbedOncePickedUpAndSignedOffWithItsCode() {
        GrabOrderNet grab = XHttp.create(GrabOrderNet.class, this);
        grab.query("1", "1", "贵州省贵阳市南明区", "150", "120");
        assertTrue(((CommonBean) answered()).isSuccess());
        assertEquals("4", order("1").get("order_status"));
        assertEquals("1", order("1").get("driver_id"));
        grab.query("1", "2", "贵州省贵阳市南明区", "150", "120");
        CommonBean refused = answered();
        assertFalse(refused.isSuccess());
        assertEquals("订单已被抢", refused.getText());

        XHttp.create(QuHuoNet.class, this).succeeInfo("1", "1", "3.2", "6", "118", null, null);
        assertTrue(((CarRenzhengBean) answered()).isSuccess());
        assertEquals("6", order("1").get("order_status"));
        assertEquals("118", order("1").get("goods_qty_actual"));

        XHttp.create(ShouHuoOrderNet.class, this).shouhuoInfos("1");
        assertTrue(((CommonRet<?>) answered()).success);
        String code = server.signCode("1");
        OrderYanzhengmaNet sign = XHttp.create(OrderYanzhengmaNet.class, this);
        sign.yanzhengmaInfos("1", code + "0");
        CarRenzhengBean wrong = answered();
        assertFalse(wrong.isSuccess());
        assertEquals("验证码错误", wrong.getText());
        assertEquals("6", order("1").get("order_status"));
        sign.yanzhengmaInfos("1", code);
        assertTrue(((CarRenzhengBean) answered()).isSuccess());
        assertEquals("7", order("1").get("order_status"));
    }

    @Test
    public void anOrderIsPaidOnlyAfterTheTestsCall() {
        ShouHuoOrderNet pay = XHttp.create(ShouHuoOrderNet.class, this);
        pay.checkOrderPayTimes("6");
        CommonRet<Map<String, Object>> ret = answered();
        assertEquals("0", ret.data.get("pay_flag"));
        assertEquals("6", order("6").get("order_status"));

        server.setPaid("6");
        pay.checkOrderPayTimes("6");
        ret = answered();
        assertEquals("1", ret.data.get("pay_flag"));
        assertEquals("7", order("6").get("order_status"));
    }
}
