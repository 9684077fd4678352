/*
 * Checks the order detail screen and the screens it leads to (map, driver, shipper or carrier,
 * rating, pick-up and sign-off dialogs) against the server from Backend.start(). start() also
 * stores DRIVERID "1" in SPUtils, so every screen acts as driver 1. open() builds an activity from
 * string extras and waits for its first answer. buttons() reads and taps the action buttons the
 * detail screen builds for an order's state. order() reads a row back from the server's "orders"
 * table, so a test can assert what a tap changed on the server.
 */
package siji.daolema.cn.siji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.StandInServer;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.util.Map;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import siji.daolema.cn.siji.Backend;
import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.Wait;
import siji.daolema.cn.siji.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    private StandInServer server;

    @Before
    public void start() {
        server = Backend.start();
        SPUtils.put(RuntimeEnvironment.getApplication(), "DRIVERID", "1");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Extras are passed as key, value pairs, so open(OrderDetail.class, "orderId", "3") adds one
     * extra. An odd number of arguments throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static <T extends Activity> T open(Class<T> c, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        // setup() runs the activity up to resumed, so any request sent on creation is already out
        // when Wait.forAnswers() runs.
        T a = Robolectric.buildActivity(c, i).setup().get();
        Wait.forAnswers();
        return a;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The flow layout's button texts, tapping the one named. */
    private static String buttons(Activity a, String tap) {
        // Each child is a layout holding a btn_name TextView. The result joins every name followed
        // by ";", so " 查看地图;取货;" means exactly two buttons. Tap names must match exactly,
        // including the leading space of the map button.
        ViewGroup flow = (ViewGroup) a.findViewById(R.id.btnFlowLayout);
        String names = "";
        for (int i = 0; i < flow.getChildCount(); i++) {
            TextView b = (TextView) flow.getChildAt(i).findViewById(R.id.btn_name);
            names += b.getText() + ";";
            if (b.getText().toString().equals(tap)) {
                b.performClick();
            }
        }
        return names;
    }

    /**
     * Scans the table, comparing ids as strings, and returns null when no row matches, so a
     * chained get() on an unknown id throws a NullPointerException.
     */
    private Map<String, Object> order(String id) {
        for (Map<String, Object> o : server.table("orders")) {
            if (id.equals(o.get("id"))) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void pickUpOrderShowsFieldsAndSendsGoods() {
        OrderDetail a = open(OrderDetail.class, "orderId", "3");
        assertEquals("DD20261201003", text(a.findViewById(R.id.tv_orderNo)));
        assertEquals("待取货", text(a.findViewById(R.id.tv_order_status)));
        // The greedy pattern strips everything up to the last "区", so only the street part of the
        // start address is compared.
        assertEquals("中华北路120号1楼", text(a.findViewById(R.id.tv_start)).replaceAll(".*区", ""));
        assertEquals("运输金额:1200元", text(a.findViewById(R.id.tv_order_money)));
        assertEquals("张师傅", text(a.findViewById(R.id.tv_order_driver)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_driver).getVisibility());

        assertEquals(" 查看地图;取货;", buttons(a, " 查看地图"));
        // Tapping the map button starts a screen that carries the same orderId.
        assertEquals("3", shadowOf(a).getNextStartedActivity().getStringExtra("orderId"));
        a.findViewById(R.id.rl_driver).performClick();
        assertEquals(DriverInfos.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.rl_huozhu).performClick();
        Intent cys = shadowOf(a).getNextStartedActivity();
        // The shipper row opens the detail screen with type "1". Type "2" is the carrier view, as
        // shipperCarrierAndDriverDetails shows.
        assertEquals("1 1", cys.getStringExtra("type") + " " + cys.getStringExtra("shipperId"));
        // Tapping the phone number first asks for confirmation. Only the positive button then
        // starts ACTION_CALL with the shipper's number.
        a.findViewById(R.id.tv_order_send_phone).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.forAnswers();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13900000001", call.getAction() + " " + call.getData());

        buttons(a, "取货");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The pick-up dialog fills the price from the order's money. Weight and volume are typed
        // but quantity is left blank, so the first confirm is refused with an empty-field toast.
        assertEquals("1200", text(d.findViewById(R.id.price)));
        ((TextView) d.findViewById(R.id.weight)).setText("1.6");
        ((TextView) d.findViewById(R.id.volumn)).setText("9");
        d.findViewById(R.id.confirm).performClick();
        Wait.forAnswers();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.number)).setText("12");
        d.findViewById(R.id.confirm).performClick();
        Wait.forAnswers();
        // After the second confirm, the order row holds status "6" and the typed actual weight,
        // volume and quantity, while the money stays 1200.
        Map<String, Object> o = order("3");
        assertEquals("6 1.6 9 12 1200", o.get("order_status") + " " + o.get("goods_weight_actual") + " "
                + o.get("goods_volume_actual") + " " + o.get("goods_qty_actual") + " " + o.get("order_money"));
    }

    @Test
    public void signedOrderIsEvaluatedInPingjia() {
        OrderDetail a = open(OrderDetail.class, "orderId", "7");
        assertEquals(" 查看地图;评价;", buttons(a, "评价"));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Pingjia.class.getName(), i.getComponent().getClassName());
        Pingjia p = Robolectric.buildActivity(Pingjia.class, i).setup().get();
        p.findViewById(R.id.pingjia_submit).performClick();
        Wait.forAnswers();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        // The empty submit adds nothing: the comments table still has its single row, and the new
        // comment later appears at index 1.
        assertEquals(1, server.table("comments").size());

        ((RatingBar) p.findViewById(R.id.pingjia_score)).setRating(4);
        ((TextView) p.findViewById(R.id.pingjia_content)).setText("装卸顺利");
        p.findViewById(R.id.pingjia_submit).performClick();
        Wait.forAnswers();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());
        Map<String, Object> c = server.table("comments").get(1);
        assertEquals("7 4 装卸顺利", c.get("order_id") + " " + c.get("comment_score") + " " + c.get("comment_content"));
        // A successful rating also moves order 7 to status "8" on the server.
        assertEquals("8", order("7").get("order_status"));
    }

    @Test
    public void failedLoadShowsServerText() {
        // For an unknown id, the server's error text appears in rl_tv while the scrolling content
        // stays hidden.
        OrderDetail a = open(OrderDetail.class, "orderId", "99");
        assertEquals("订单不存在", text(a.findViewById(R.id.rl_tv)));
        assertEquals(View.GONE, a.findViewById(R.id.sc).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_detail).getVisibility());
        // With the server stopped, the request fails without any server message, so the screen
        // falls back to its own failure text.
        server.stop();
        a = open(OrderDetail.class, "orderId", "3");
        assertEquals("加载失败", text(a.findViewById(R.id.rl_tv)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_detail).getVisibility());
    }

    @Test
    public void pickedUpOrderIsSignedOffWithTheCode() {
        OrderDetail a = open(OrderDetail.class, "orderId", "4");
        // Tapping 签收 opens the code dialog, and the extra wait lets anything started by opening it
        // finish.
        assertEquals(" 查看地图;签收;", buttons(a, "签收"));
        Wait.forAnswers();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // reStart is tapped and answered before server.signCode("4") is read, so the typed code is
        // whatever the server holds after that tap.
        d.findViewById(R.id.reStart).performClick();
        Wait.forAnswers();
        ((TextView) d.findViewById(R.id.yanzhengma)).setText(server.signCode("4"));
        d.findViewById(R.id.confir).performClick();
        Wait.forAnswers();
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        // A correct code closes the dialog and sets order 4 to status "7".
        assertFalse(d.isShowing());
        assertEquals("7", order("4").get("order_status"));
    }

    /**
     * NATIVE graphics and a fixed 360x640dp xhdpi screen give the map view a real size, so
     * map.draw paints actual pixels into the bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void checkMapShowsConsignerAndConsignee() {
        CheckMap a = open(CheckMap.class, "orderId", "4");
        View map = a.findViewById(R.id.mapView);
        Bitmap b = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(b));
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Passes only when both exact ARGB values occur somewhere in the drawn map, one marker per
        // party.
        assertTrue(IntStream.of(px).anyMatch(c -> c == 0xFFFF8C1A) && IntStream.of(px).anyMatch(c -> c == 0xFFD32F2F));
    }

    @Test
    public void shipperCarrierAndDriverDetails() throws Exception {
        // The same carId and shipperId extras show the shipper under type "1" and the carrier
        // under type "2".
        assertEquals("贵州黔货商贸有限公司", text(open(CysDetail.class, "type", "1", "carId", "1", "shipperId", "1").findViewById(R.id.cys_name)));
        CysDetail c = open(CysDetail.class, "type", "2", "carId", "1", "shipperId", "1");
        assertEquals("贵阳顺达物流有限公司 电话:0851-85550001", text(c.findViewById(R.id.cys_name)) + " " + text(c.findViewById(R.id.cys_phone)));

        DriverInfos d = open(DriverInfos.class, "id", "1");
        String shown = "";
        for (int id : new int[]{R.id.driver_name, R.id.driver_sex, R.id.driving_year, R.id.reputation_score, R.id.order_count}) {
            shown += text(d.findViewById(id)) + " ";
        }
        assertEquals("张师傅 性别:男 驾龄:8年 评分:4.8 接单数:5 ", shown);
        ImageView img = (ImageView) d.findViewById(R.id.driver_img);
        // The driver photo arrives asynchronously through Glide. The loop sleeps and drains the
        // main looper up to 1000 times (about ten seconds) until a drawable is set, and the
        // message prints whatever drawable ended up there.
        for (int i = 0; i < 1000 && img.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(img.getDrawable()), img.getDrawable() instanceof GlideDrawable);
    }
}
