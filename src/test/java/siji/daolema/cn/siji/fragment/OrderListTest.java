/*
 * Drives OrderOneFragment against a StandInServer started for each test, checking both the screen
 * and the server's "orders" table. Each test hosts the fragment for one order status in a bare
 * FragmentActivity. It then taps row buttons and dialog controls. host, tap and click all end with
 * Wait.forAnswers, so the assertions after them see the finished request. DRIVERID is stored as
 * "1" before any hosting, which matches the driver_id of the seeded orders.
 */
package siji.daolema.cn.siji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandInServer;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import siji.daolema.cn.siji.Backend;
import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.Wait;
import siji.daolema.cn.siji.activity.FailActivity;
import siji.daolema.cn.siji.activity.OrderDetail;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.ZXingUtils;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    /**
     * Replaced by a restarted server in listsOneStatusWithPagingAndEmptyView, and stop() always
     * stops whichever one is current.
     */
    private StandInServer server;
    /**
     * Set by each host call to the activity of the latest fragment; scanOpensOrderDetailOrFail
     * reads the activities it started.
     */
    private FragmentActivity act;

    @Before
    public void start() {
        // Starts with the default data set; a test that needs other rows stops this server and
        // starts one from its own JSON.
        server = Backend.start();
        SPUtils.put(RuntimeEnvironment.getApplication(), "DRIVERID", "1");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Every call builds a new activity, so fragments from earlier calls stay attached to their old
     * activities. commitNow creates the view at once, so the first list request is already sent
     * when Wait.forAnswers runs.
     */
    private OrderOneFragment host(String status) {
        OrderOneFragment f = OrderOneFragment.getInstance(status);
        act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Wait.forAnswers();
        return f;
    }

    private static ListView list(OrderOneFragment f) {
        return (ListView) f.getView().findViewById(android.R.id.list);
    }

    /** Taps the action button of row i and waits for the answers. */
    private static void tap(OrderOneFragment f, int i) {
        // Builds a fresh row view from the adapter instead of a laid-out child, so it works
        // whether or not the list has been laid out, and the click goes through the listener the
        // adapter binds.
        list(f).getAdapter().getView(i, null, list(f)).findViewById(R.id.btn).performClick();
        Wait.forAnswers();
    }

    private static String text(Object v, int id) {
        // An AlertDialog is not a View, so the id is looked up on whichever of the two was passed
        // in.
        View view = v instanceof AlertDialog ? ((AlertDialog) v).findViewById(id) : ((View) v).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static View empty(OrderOneFragment f) {
        // Relies on the empty view being the second child of the fragment's root; a change to the
        // layout's child order breaks every empty-view assertion.
        return ((ViewGroup) f.getView()).getChildAt(1);
    }

    private static void click(AlertDialog d, int id) {
        d.findViewById(id).performClick();
        Wait.forAnswers();
    }

    /**
     * A linear search of the server's live table that returns null for an unknown id, so a
     * caller's get on the result would then throw.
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
    public void listsOneStatusWithPagingAndEmptyView() {
        // The default server is stopped and replaced by one holding 13 orders: id 13 in status 7
        // and ids 1 to 12 in status 4.
        server.stop();
        String orders = "{\"id\":\"13\",\"driver_id\":\"1\",\"order_status\":\"7\"}";
        for (int i = 1; i <= 12; i++) {
            orders += ",{\"id\":\"" + i + "\",\"driver_id\":\"1\",\"order_status\":\"4\"}";
        }
        server = Backend.start("{\"orders\":[" + orders + "]}");
        OrderOneFragment f = host("4");
        ListView lv = list(f);
        // The first page holds 10 of the 12 status-4 orders, plus one footer row.
        assertEquals(10 + 1, lv.getCount());
        ExSwipeRefreshLayout r = (ExSwipeRefreshLayout) f.getView().findViewById(R.id.refreshLayout);
        // The loop runs twice to show that loading more still works after a reload has reset the
        // list.
        for (int load = 0; load < 2; load++) {
            // first=0, visible=11 and total=11 put the last item on screen, and the idle state
            // then asks for the next page. That page brings the remaining 2 rows, giving 12 rows
            // plus the footer at position 12.
            r.onScroll(lv, 0, 11, 11);
            r.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            Wait.forAnswers();
            assertEquals(12 + 1, lv.getCount());
            assertEquals("没有更多数据", ((TextView) lv.getAdapter().getView(12, null, lv)).getText().toString());
            // coming back to the tab reloads the first page in place of the rows
            f.setUserVisibleHint(true);
            Wait.forAnswers();
            assertEquals(10 + 1, lv.getCount());
        }
        assertEquals(View.GONE, empty(f).getVisibility());

        // Status 7 holds only order 13, and tapping its button ends in the success toast.
        f = host("7");
        tap(f, 0);
        assertEquals("查询成功", ShadowToast.getTextOfLatestToast());
        // No seeded order has status 6, so the empty view shows with its message in its second
        // child.
        f = host("6");
        assertEquals(View.VISIBLE, empty(f).getVisibility());
        assertEquals("您还没有相关的订单", ((TextView) ((ViewGroup) empty(f)).getChildAt(1)).getText().toString());
    }

    @Test
    public void pickUpSendsGoodsAndReloads() {
        OrderOneFragment f = host("4");
        View row = list(f).getAdapter().getView(0, null, list(f));
        // The three texts are joined so that one assertion covers the order number, the status
        // label and the button label.
        assertEquals("订单号:DD20261201003 待取货 取货", text(row, R.id.order_no) + " " + text(row, R.id.order_status) + " " + text(row, R.id.btn));
        tap(f, 0);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1200 1220.00", text(d, R.id.price) + " " + text(d, R.id.total_money));
        ((TextView) d.findViewById(R.id.weight)).setText("1.6");
        ((TextView) d.findViewById(R.id.volumn)).setText("9");
        // Weight and volume are filled but the number is left empty, so confirming only shows the
        // toast and the dialog stays open.
        click(d, R.id.confirm);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.number)).setText("12");
        click(d, R.id.confirm);
        // Once every field is set, confirming closes the dialog. Order 3 moves to status 6 with
        // the typed actuals stored, and its order_money equals the shown price of 1200.
        assertFalse(d.isShowing());
        Map<String, Object> o = order("3");
        assertEquals("6 1.6 9 12 1200", o.get("order_status") + " " + o.get("goods_weight_actual") + " "
                + o.get("goods_volume_actual") + " " + o.get("goods_qty_actual") + " " + o.get("order_money"));
        // After the reload, no status-4 order is left in the default data, so the empty view
        // shows.
        assertEquals(View.VISIBLE, empty(f).getVisibility());
    }

    @Test
    public void signsOffByConfirmCodeAndPaidQr() {
        // The default data holds three status-6 orders, plus the footer.
        OrderOneFragment f = host("6");
        assertEquals(3 + 1, list(f).getCount());
        // Row 1 is order 5. Its dialog's positive button signs it off with no code and reloads the
        // list.
        tap(f, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.forAnswers();
        assertEquals("7", order("5").get("order_status"));
        assertEquals(2 + 1, list(f).getCount());

        // Row 0 is now order 4, whose dialog asks for a code sent to the order's phone.
        tap(f, 0);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("验证码将发送到:13900000002", text(d, R.id.phone));
        // reStart asks the server for a code. server.signCode then returns that code, and
        // prefixing it with "1" makes a wrong one.
        click(d, R.id.reStart);
        ((TextView) d.findViewById(R.id.yanzhengma)).setText("1" + server.signCode("4"));
        click(d, R.id.confir);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((TextView) d.findViewById(R.id.yanzhengma)).setText(server.signCode("4"));
        click(d, R.id.confir);
        assertFalse(d.isShowing());
        assertEquals("7", order("4").get("order_status"));
        assertEquals(1 + 1, list(f).getCount());

        // The last row, order 6, opens the payment dialog with its QR image.
        tap(f, 0);
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("订单号:DD20261201006\n总金额:1620.00元,请选择支付方式", text(pay, R.id.pay_flag));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.qrcode).getVisibility());
        assertNotNull(((ImageView) pay.findViewById(R.id.qrcode_img)).getDrawable());
        // Moving the main looper 2 s ahead runs the fragment's polling runnable once. The order is
        // still unpaid, so the dialog stays open and the runnable is queued again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Wait.forAnswers();
        assertTrue(pay.isShowing() && f.handler.hasCallbacks(f.runnable));
        // Once the server reports payment, the next poll closes the dialog and stops queueing the
        // runnable, and the reloaded list is empty.
        server.setPaid("6");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Wait.forAnswers();
        assertFalse(pay.isShowing() || f.handler.hasCallbacks(f.runnable));
        assertEquals(View.VISIBLE, empty(f).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanOpensOrderDetailOrFail() throws Exception {
        // The images go into the public pictures folder, each named by its index, and the second
        // loop taps item i of the capture list for code i.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Four cases: a known order number, an unknown one, a text that is not an order number,
        // and null, which stands for a blank image with no code in it.
        String[] codes = {"DD20261201003", "DD99", "http://example.com", null};
        for (int i = 0; i < codes.length; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".png"))) {
                Bitmap b = codes[i] == null ? Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888) : ZXingUtils.createQRImage(codes[i], 210, 210);
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        OrderOneFragment f = host("4");
        ShadowActivity sa = shadowOf(act);
        for (int i = 0; i < codes.length; i++) {
            // scan starts the capture activity. The test builds that activity from the intent,
            // taps an image and hands its result back with receiveResult, because Robolectric does
            // not deliver the result by itself.
            f.scan();
            Intent capture = sa.getNextStartedActivity();
            CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
            ListView l = (ListView) ((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0);
            l.performItemClick(null, i, i);
            sa.receiveResult(capture, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
            Wait.forAnswers();
            Intent next = sa.getNextStartedActivity();
            if (i == 0) {
                assertEquals(OrderDetail.class.getName() + " 3", next.getComponent().getClassName() + " " + next.getStringExtra("orderId"));
            } else if (i == 1) {
                // An unknown order number gives a toast and starts nothing, so next is null.
                assertEquals("二维码无效 null", ShadowToast.getTextOfLatestToast() + " " + next);
            } else {
                // The non-order text and the blank image both lead to FailActivity, whose header
                // back button finishes it.
                FailActivity fail = Robolectric.buildActivity(FailActivity.class, next).setup().get();
                assertEquals("解析失败", text(fail.getWindow().getDecorView(), R.id.fail));
                fail.findViewById(R.id.header_left_image).performClick();
                assertTrue(fail.isFinishing());
            }
        }
    }
}
