package siji.daolema.cn.siji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.liufan.xhttp.XHttp;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import siji.daolema.cn.siji.bean.CarRenzhengBean;
import siji.daolema.cn.siji.bean.CarRenzhengPramsBean;
import siji.daolema.cn.siji.bean.CommonRet;
import siji.daolema.cn.siji.bean.Driver;
import siji.daolema.cn.siji.net.CarRenzhengNet;
import siji.daolema.cn.siji.net.IUser;

/** The XHttp contract against a small HTTP server; this test is the host of the calls. */
@RunWith(RobolectricTestRunner.class)
public class XHttpTest {

    private HttpServer server;
    private volatile String path;
    private volatile String contentType;
    private volatile String body;
    private volatile int status = 200;
    private volatile String answer;
    private Object answered = "none";
    private Thread answerThread;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            InputStream is = exchange.getRequestBody();
            for (int b; (b = is.read()) >= 0; ) {
                in.write(b);
            }
            body = in.toString("ISO-8859-1");
            byte[] out = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        XHttp.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    public void loginForDriver(CommonRet<List<Driver>> ret) {
        answered = ret;
        answerThread = Thread.currentThread();
    }

    public void carrenZheng(CarRenzhengBean ret) {
        answered = ret;
    }

    @Test
    public void formFieldsWithoutNullsAndATypedAnswerOnTheMainThread() {
        answer = "{\"success\":true,\"data\":[{\"id\":\"7\",\"driver_name\":\"张三\"}]}";
        IUser user = XHttp.create(IUser.class, this);
        assertNull(user.loginForDriver("13800000001", "a b&c", null));
        Wait.forAnswers();

        assertEquals("/app$common/login", path);
        assertTrue(contentType.startsWith("application/x-www-form-urlencoded"));
        assertEquals("user_uname=13800000001&user_pwd=a+b%26c", body);
        CommonRet<List<Driver>> ret = (CommonRet<List<Driver>>) answered;
        assertTrue(ret.success);
        Driver driver = ret.data.get(0);
        assertEquals("7", driver.getId());
        assertEquals("张三", driver.getDriver_name());
        assertSame(Looper.getMainLooper().getThread(), answerThread);
    }

    @Test
    public void fileParamsGoAsMultipartWithTheBeanFields() {
        answer = "{\"success\":false,\"text\":\"no\"}";
        CarRenzhengPramsBean bean = new CarRenzhengPramsBean();
        bean.setVehicle_num("贵A12345");
        bean.setDriver_id("1");
        XHttp.create(CarRenzhengNet.class, this).carrenZheng(bean, new byte[]{1, 2, 3}, null, null, null);
        Wait.forAnswers();

        assertEquals("/app$car/save", path);
        assertTrue(contentType.startsWith("multipart/form-data; boundary="));
        assertTrue(body.contains("name=\"driver_id\"\r\n\r\n1\r\n"));
        assertTrue(body.contains("name=\"vehicle_num\""));
        assertFalse(body.contains("name=\"length\""));
        assertTrue(body.contains("name=\"driving_license_main_pic\"; filename="));
        assertTrue(body.contains("\r\n\r\n\u0001\u0002\u0003\r\n"));
        assertFalse(body.contains("driving_license_vice_pic"));
        assertEquals("no", ((CarRenzhengBean) answered).getText());
    }

    @Test
    public void anHttpErrorHandsOverNull() {
        status = 500;
        answer = "{\"success\":true}";
        XHttp.create(IUser.class, this).loginForDriver("a", "b", "3");
        Wait.forAnswers();
        assertNull(answered);
    }
}
