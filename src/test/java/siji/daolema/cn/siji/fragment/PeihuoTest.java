/*
 * Exercises PeihuoFragment, which covers the driver's lines, the work switch and the distribution
 * switch. It also exercises adding a line through AddLineActivity and AreaSelectorDialog, all
 * against StandInServer. start stores the driver id, approval state 3, distribution state 1 and
 * carrier id 1. A test changes these before calling host, since the distribution test shows the
 * fragment reading them when it is hosted. host keeps the ActivityController so tests can pause,
 * resume and destroy the activity. touch, pick and ok stand in for finger taps and for handing
 * back the results of started activities.
 */
package siji.daolema.cn.siji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import backend.StandInServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import siji.daolema.cn.siji.Backend;
import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.Wait;
import siji.daolema.cn.siji.activity.AddLineActivity;
import siji.daolema.cn.siji.activity.AreaSelectorDialog;
import siji.daolema.cn.siji.activity.GoodsResource;
import siji.daolema.cn.siji.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class PeihuoTest {

    private StandInServer server;
    /**
     * Kept so tests can drive the lifecycle; pause then resume reloads the list and restarts the
     * ticker.
     */
    private ActivityController<AppCompatActivity> host;
    private PeihuoFragment f;

    @Before
    public void start() {
        server = Backend.start();
        store("DRIVERID", "1");
        // With approval state 3 the switch works, while state 4 gives the uncertified text in the
        // distribution test.
        store("APPROVE_STATE", "3");
        store("DISTRIBE_STATE", "1");
        store("CARRIER_ID", "1");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns the live row, so put changes the data the server answers with and later reads see
     * the fragment's updates.
     */
    private Map<String, Object> driver() {
        return server.table("drivers").get(0);
    }

    private static void store(String key, String value) {
        SPUtils.put(RuntimeEnvironment.getApplication(), key, value);
    }

    private static String stored(String key) {
        return SPUtils.getString(RuntimeEnvironment.getApplication(), key);
    }

    private View view(int id) {
        return f.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private ListView list() {
        return (ListView) view(android.R.id.list);
    }

    /** The texts of a line row, each followed by a space. */
    private String row(int position) {
        // A fresh adapter view, so the row can be read without a layout pass.
        ViewGroup row = (ViewGroup) list().getAdapter().getView(position, null, list());
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.line_name, R.id.line_area, R.id.line_price, R.id.line_day}) {
            sb.append(((TextView) row.findViewById(id)).getText()).append(' ');
        }
        return sb.toString();
    }

    /**
     * Replaces both f and host on every call; the earlier activity is left undestroyed.
     */
    private void host() {
        f = new PeihuoFragment();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Wait.forAnswers();
    }

    /** Taps the middle of the child through the container, as a finger would. */
    private static void touch(ViewGroup container, View child) {
        // The child's centre relative to the container is its window position minus the
        // container's, plus half its size. For example, a container at (0,100) and an 80x40 child
        // at (40,160) give the point (80,80).
        int[] c = new int[2], v = new int[2];
        container.getLocationInWindow(c);
        child.getLocationInWindow(v);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            container.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, v[0] - c[0] + child.getWidth() / 2f, v[1] - c[1] + child.getHeight() / 2f, 0));
        }
        Wait.forAnswers();
    }

    @Test
    public void currentLinesComeByPagesOpenTheirCargoAndALongPressDeletesOne() {
        List<Map<String, Object>> lines = server.table("lines");
        for (int i = 4; i <= 13; i++) {
            Map<String, Object> l = new LinkedHashMap<>(lines.get(1));
            l.put("id", String.valueOf(i));
            lines.add(l);
        }
        host();
        ListView lv = list();
        // One is taken off the count for the footer row, leaving the first page of 10.
        assertEquals(10, lv.getCount() - 1);
        ExSwipeRefreshLayout refresh = (ExSwipeRefreshLayout) view(R.id.refreshLayout);
        // first=2 and visible=9 make the last visible position 10 of 11, the footer. The idle
        // state then loads the next page, which brings the count to 12 and clears isLoadMore.
        refresh.onScroll(lv, 2, 9, 11);
        refresh.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Wait.forAnswers();
        assertEquals(12, lv.getCount() - 1);
        assertFalse(refresh.isLoadMore());

        assertEquals("贵阳-遵义 贵州省贵阳市 → 贵州省遵义市 1200元 1-2天 ", row(0));

        // Clicking a row starts GoodsResource with the line's id in the "item" extra.
        lv.performItemClick(null, 0, 0);
        Intent cargo = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(GoodsResource.class.getName(), cargo.getComponent().getClassName());
        assertEquals("1", cargo.getStringExtra("item"));

        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        Wait.forAnswers();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(11, lv.getCount() - 1);
        assertEquals("2", lines.get(0).get("id"));

        // With the server stopped, the same delete fails and the failure toast shows.
        server.stop();
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        Wait.forAnswers();
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
    }

    /** The minute tickers running now. */
    private static int tickers() throws InterruptedException {
        // The 200 ms pause lets threads that were just started or stopped settle. Every stack
        // frame of PeihuoFragment$ThreadShow on every thread is counted.
        Thread.sleep(200);
        int n = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : stack) {
                if (e.getClassName().endsWith("PeihuoFragment$ThreadShow")) {
                    n++;
                }
            }
        }
        return n;
    }

    private void tick() {
        // Sends message 1 straight to the handler instead of waiting a real minute, and idles the
        // main looper so the message is handled before returning.
        f.handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theWorkSwitchAsksTheServer() throws Exception {
        // A baseline, because the later checks compare against the count at the start and not
        // against zero.
        int running = tickers();
        driver().put("work_state", "1");
        // The start time is 90 minutes back, written to the minute. Depending on where the seconds
        // fall, the fragment shows 90 or 91 minutes, which the pattern below allows.
        driver().put("work_start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(new Date().getTime() - 90 * 60000)));
        host();
        assertEquals("上班", text(R.id.me_states));
        assertTrue(text(R.id.work_time).matches("9[01]分钟"));
        int minutes = Integer.parseInt(text(R.id.work_time).replace("分钟", ""));
        // Two ticks add exactly 2 minutes to the value read above.
        tick();
        tick();
        assertEquals((minutes + 2) + "分钟", text(R.id.work_time));
        // Pausing and resuming must not leave a second ticker, so exactly one runs above the
        // baseline.
        host.pause().resume();
        Wait.forAnswers();
        assertEquals(running + 1, tickers());
        // touch is off until the answer: the second tap sends nothing
        view(R.id.mtb).performClick();
        view(R.id.mtb).performClick();
        Wait.forAnswers();
        // The off answer sets state 0 on the server and in storage and resets the timer. Ticks
        // while off leave the timer at 0.
        assertEquals("0", driver().get("work_state"));
        assertEquals("下班", text(R.id.me_states));
        assertEquals("0分钟", text(R.id.work_time));
        assertEquals("0", stored("WORK_STATE"));
        tick();
        assertEquals("0分钟", text(R.id.work_time));
        // Switching back on starts the timer from 0 again.
        view(R.id.mtb).performClick();
        Wait.forAnswers();
        assertEquals("1", driver().get("work_state"));
        assertEquals("上班", text(R.id.me_states));
        assertEquals("0分钟", text(R.id.work_time));
        assertEquals("1", stored("WORK_STATE"));
        // With the server down, the switch request fails and the label stays on duty.
        server.stop();
        view(R.id.mtb).performClick();
        Wait.forAnswers();
        assertEquals("上班", text(R.id.me_states));
        host.pause().stop().destroy();
        // Destroying the activity ends the ticker, so the count returns to the baseline.
        assertEquals(running, tickers());
    }

    @Test
    public void distributionSwitchesThePanelsUnlessApprovalIsPending() {
        // Distribution is off both on the server and in storage, and approval state 4 blocks
        // switching it on.
        driver().put("distribe_state", "0");
        store("DISTRIBE_STATE", "0");
        store("APPROVE_STATE", "4");
        host();
        assertEquals("未认证，无法配货", text(R.id.peihuo_text));
        // The tap is delivered through innerContainer as a real touch. While unapproved it changes
        // nothing on the server.
        touch((ViewGroup) view(R.id.innerContainer), view(R.id.image_anniu));
        assertEquals("0", driver().get("distribe_state"));

        store("APPROVE_STATE", "3");
        // A new fragment is hosted after approval is stored as 3.
        host();
        assertEquals("未启动配货", text(R.id.peihuo_text));
        touch((ViewGroup) view(R.id.innerContainer), view(R.id.image_anniu));
        // Switching on sets state 1 on the server and in storage. It hides the start panel and
        // shows the line panel and the add-line header, with the default data's 2 lines.
        assertEquals("1", driver().get("distribe_state"));
        assertEquals("1", stored("DISTRIBE_STATE"));
        assertEquals(View.GONE, view(R.id.innerContainer).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rl_bg2).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.header_right_text1).getVisibility());
        assertEquals(2, list().getCount() - 1);

        view(R.id.iv_2).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog's title uses the same orange as the map markers in
        // TraceFragmentTest.
        assertEquals(0xFFFF8C1A, ((TextView) ask.findViewById(R.id.alertTitle)).getCurrentTextColor());
        // Confirming switches distribution off on the server and in storage, and swaps the panels
        // back.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.forAnswers();
        assertEquals("0", driver().get("distribe_state"));
        assertEquals("0", stored("DISTRIBE_STATE"));
        assertEquals(View.VISIBLE, view(R.id.innerContainer).getVisibility());
        assertEquals(View.GONE, view(R.id.innerContainer1).getVisibility());
    }

    private static ListView page(AreaSelectorDialog d, int pos) {
        // Each selector page is found by its "pos" argument. The loop throws AssertionError if no
        // page with that position exists yet.
        for (Fragment p : d.getSupportFragmentManager().getFragments()) {
            if (p.getArguments().getInt("pos") == pos) {
                return (ListView) p.getView();
            }
        }
        throw new AssertionError(pos);
    }

    /** Opens the area field's dialog and taps the given row on each page in turn. */
    private static AreaSelectorDialog pick(Activity from, int field, int... rows) {
        // The click starts AreaSelectorDialog, which is built from that intent. The first wait
        // loads the first page. Each tapped row then moves to the next page, so rows[i] is tapped
        // on page i.
        from.findViewById(field).performClick();
        AreaSelectorDialog d = Robolectric.buildActivity(AreaSelectorDialog.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Wait.forAnswers();
        for (int i = 0; i < rows.length; i++) {
            page(d, i).performItemClick(null, rows[i], rows[i]);
            Wait.forAnswers();
        }
        return d;
    }

    private static void ok(Activity from, AreaSelectorDialog d) {
        d.findViewById(R.id.btnOk).performClick();
        // btnOk must finish the dialog. Its result is then handed back to the opener with
        // RESULT_OK, because Robolectric does not deliver it.
        assertTrue(d.isFinishing());
        shadowOf(from).receiveResult(d.getIntent(), Activity.RESULT_OK, shadowOf(d).getResultIntent());
    }

    @Test
    public void aLineAddedWithAreasPickedInTheDialogShowsInTheList() {
        // With no lines, the empty view appears; it is the root's last child.
        server.table("lines").clear();
        host();
        ViewGroup root = (ViewGroup) f.getView();
        ViewGroup empty = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("您还没有相关的数据", ((TextView) empty.getChildAt(1)).getText().toString());

        view(R.id.header_right_text1).performClick();
        AddLineActivity add = Robolectric.buildActivity(AddLineActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup().get();
        // Submitting an empty form only shows the toast and sends nothing.
        add.findViewById(R.id.submit).performClick();
        assertEquals("请填写完整的线路信息", ShadowToast.getTextOfLatestToast());

        AreaSelectorDialog d = pick(add, R.id.begin_area);
        // OK with nothing picked shows the toast and leaves the dialog open.
        d.findViewById(R.id.btnOk).performClick();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isFinishing());
        // Three taps pick a province, a city and a district, leaving the pager on page 2.
        d = pick(add, R.id.begin_area, 0, 0, 0);
        assertEquals(2, ((ViewPager) d.findViewById(R.id.viewpager)).getCurrentItem());
        ok(add, d);
        assertEquals("贵州省贵阳市南明区", ((TextView) add.findViewById(R.id.begin_area)).getText().toString());
        // opened again on the chosen district, the pages list its province's cities and its city's districts
        d = pick(add, R.id.begin_area);
        assertEquals(2, page(d, 1).getCount());
        assertEquals(2, page(d, 2).getCount());
        // The end area stops after two levels, so a province and a city are enough for OK to be
        // accepted.
        ok(add, pick(add, R.id.end_area, 0, 1));
        assertEquals("贵州省遵义市", ((TextView) add.findViewById(R.id.end_area)).getText().toString());

        int[] fields = {R.id.line_name, R.id.line_km, R.id.line_price, R.id.min_day, R.id.max_day};
        String[] values = {"南明-遵义", "160", "1500", "1", "2"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) add.findViewById(fields[i])).setText(values[i]);
        }
        // Submitting sends the picked area ids, the stored driver and carrier ids and is_current
        // 1, then finishes the activity.
        add.findViewById(R.id.submit).performClick();
        Wait.forAnswers();
        assertTrue(add.isFinishing());
        Map<String, Object> line = server.table("lines").get(0);
        assertEquals("520102 520300 1 1 1", line.get("begin_area_id") + " " + line.get("end_area_id") + " " + line.get("driver_id") + " " + line.get("carrier_id") + " " + line.get("is_current"));

        // Pausing and resuming reloads the list, which now shows the new line and hides the empty
        // view.
        host.pause().resume();
        Wait.forAnswers();
        assertEquals(1, list().getCount() - 1);
        assertTrue(row(0).startsWith("南明-遵义 贵州省贵阳市南明区 → 贵州省遵义市 1500元"));
        assertEquals(View.GONE, empty.getVisibility());
    }
}
