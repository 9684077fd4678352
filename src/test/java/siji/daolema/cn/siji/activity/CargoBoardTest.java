/*
 * Tests the cargo board and cargo detail screens as driver 1 against a seeded StandInServer, with
 * the driver's position stored in preferences. The board lists offers and grabs one from its row.
 * The detail screen shows one offer, opens the shipper's page, dials a phone after a confirmation
 * dialog and grabs the order once. Each grab is checked in the server's orders table.
 */
package siji.daolema.cn.siji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandInServer;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import siji.daolema.cn.siji.Backend;
import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.Wait;
import siji.daolema.cn.siji.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class CargoBoardTest {

    private StandInServer server;

    @Before
    public void start() {
        server = Backend.start();
        SPUtils.put(RuntimeEnvironment.getApplication(), "DRIVERID", "1");
        // Doubles are stored as text, per SPUtils; the board's distance of 10.380 km is measured
        // from this point.
        SPUtils.put(RuntimeEnvironment.getApplication(), "LATITUDE", 26.663);
        SPUtils.put(RuntimeEnvironment.getApplication(), "LONGITUDE", 106.705);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Answers "order_status driver_id" for the order with this id, or null if the table has none,
     * so "4 1" means status 4 with driver 1.
     */
    private String order(String id) {
        for (Map<String, Object> o : server.table("orders")) {
            if (id.equals(o.get("id"))) {
                return o.get("order_status") + " " + o.get("driver_id");
            }
        }
        return null;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void lineBoardShowsMatchingOffersAndGrabs() {
        // The "item" extra "1" selects the board; with the seed, exactly one offer matches.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsResource.class).putExtra("item", "1");
        GoodsResource a = Robolectric.buildActivity(GoodsResource.class, i).setup().get();
        Wait.forAnswers();
        ListView lv = (ListView) a.findViewById(android.R.id.list);
        assertEquals(1, lv.getCount() - lv.getFooterViewsCount());
        // The row is built straight from the adapter so its text and its grab button can be
        // reached directly.
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("贵州省贵阳市南明区 瓷砖 10.380 km", text(row, R.id.start) + " " + text(row, R.id.data) + " " + text(row, R.id.distance));
        // Tapping the row opens the detail screen with the order's id.
        lv.performItemClick(row, 0, 0);
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("orderId"));

        row.findViewById(R.id.qiangdan).performClick();
        Wait.forAnswers();
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4 1", order("1"));
        // The grabbed offer no longer appears on the board.
        assertEquals(0, lv.getCount() - lv.getFooterViewsCount());
    }

    @Test
    public void detailShowsOfferAndGrabsItOnce() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HuoYuanDetail.class).putExtra("orderId", "2");
        HuoYuanDetail d = Robolectric.buildActivity(HuoYuanDetail.class, i).setup().get();
        Wait.forAnswers();
        View v = d.getWindow().getDecorView();
        assertEquals("白酒 2kg 4m³ 共80件 1300元 / 1320.00元 贵州黔货商贸有限公司", text(v, R.id.detail_goods) + " " + text(v, R.id.detail_weight) + " "
                + text(v, R.id.detail_volumn) + " " + text(v, R.id.detail_qty) + " " + text(v, R.id.detail_price) + " " + text(v, R.id.shipper_name));
        d.rlShipperName.performClick();
        Intent cys = shadowOf(d).getNextStartedActivity();
        // replaceAll strips the package so only the activity's simple name remains.
        assertEquals("CysDetail 1 1", cys.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + cys.getStringExtra("type") + " " + cys.getStringExtra("shipperId"));
        Wait.forAnswers();
        d.shouhuorenPhone.performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.forAnswers();
        assertEquals("tel:13900000002", shadowOf(d).getNextStartedActivity().getData().toString());

        d.detailQiangdan.performClick();
        Wait.forAnswers();
        assertEquals("4 1", order("2"));
        // A successful grab closes the detail screen.
        assertTrue(d.isFinishing());
        // Reopening the same order and grabbing again is refused, because it is already taken.
        d = Robolectric.buildActivity(HuoYuanDetail.class, i).setup().get();
        Wait.forAnswers();
        d.detailQiangdan.performClick();
        Wait.forAnswers();
        assertEquals("订单已被抢", ShadowToast.getTextOfLatestToast());
    }
}
