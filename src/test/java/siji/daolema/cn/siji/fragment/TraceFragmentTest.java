/*
 * Tests TraceFragment's map and the tracing App behind it. Fixed screen qualifiers and native
 * graphics give a map of known size, drawn for real. draw can then save a screenshot under
 * target/screenshots, and tap can find markers by exact pixel colour. With no stored driver, the
 * fragment only shows driver and order markers with their dialogs. With stored credentials it
 * starts trace and gather and saves each location it reads. It also holds a wake lock while the
 * screen is off and turns fence pushes into notifications.
 */
package siji.daolema.cn.siji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import backend.StandInServer;

import com.baidu.mapapi.map.Marker;
import com.baidu.trace.api.fence.FenceAlarmPushInfo;
import com.baidu.trace.api.fence.MonitoredAction;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.PushMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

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
import org.robolectric.shadows.ShadowPowerManager;

import siji.daolema.cn.siji.Backend;
import siji.daolema.cn.siji.R;
import siji.daolema.cn.siji.Wait;
import siji.daolema.cn.siji.activity.TestMapmarkAct;
import siji.daolema.cn.siji.net.App;
import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.trace.CommonUtil;
import siji.daolema.cn.siji.utils.trace.MapUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TraceFragmentTest {

    /**
     * Exact pixel colours of the marker drawings; changing the marker art makes tap return false.
     */
    private static final int DRIVER = 0xFF2E9E4F, ORANGE = 0xFFFF8C1A, RED = 0xFFD32F2F;
    private StandInServer server;
    /**
     * The cast requires the test application to be App.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        server = Backend.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void locate(double latitude, double longitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setTime(System.currentTimeMillis());
        // Sets the last GPS fix with the current time, which the fragment's periodic reads pick
        // up.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    private TraceFragment host() {
        TraceFragment f = new TraceFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Wait.forAnswers();
        return f;
    }

    private static Bitmap draw(View view, String name) throws Exception {
        // The view must already be laid out with a non-zero size, which the screen qualifiers
        // provide.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshots/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /** Taps the first pixel of the colour, row by row; false when the map shows none. */
    private static boolean tap(View map, Bitmap bitmap, int colour) {
        for (int i = 0; i < bitmap.getWidth() * bitmap.getHeight(); i++) {
            // Index i is scanned in row order as x = i % width and y = i / width. For example,
            // with width 720, i = 1450 gives (10, 2), in the map view's own coordinates.
            if (bitmap.getPixel(i % bitmap.getWidth(), i / bitmap.getWidth()) == colour) {
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    map.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, i % bitmap.getWidth(), i / bitmap.getWidth(), 0));
                }
                // Idling runs the marker click handler, so the dialog exists when text reads it.
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    private static String text(int id) {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsDriversAndOrdersAndTheirDialogs() throws Exception {
        locate(26.58, 106.705);
        TraceFragment f = host();
        // With no stored credentials, neither trace nor gather starts.
        assertFalse(app.isTraceStarted || app.isGatherStarted);
        assertEquals(2 + 7, f.markers.size());
        // There are nine markers. The one at index 0 or 7 with marker_type "1" is taken and must
        // carry id "1".
        Marker m = f.markers.get(0).getExtraInfo().getString("marker_type").equals("1") ? f.markers.get(0) : f.markers.get(7);
        assertEquals("1", m.getExtraInfo().getString("id"));

        Bitmap map = draw(f.tracingMapView, "trace_fragment");
        assertTrue(tap(f.tracingMapView, map, DRIVER));
        assertEquals("李师傅", text(R.id.driver_name));
        assertEquals("13800000002", text(R.id.driver_phone));
        assertTrue(tap(f.tracingMapView, map, ORANGE));
        assertEquals("花果园大街18号", text(R.id.consigner_address_info));
        assertTrue(tap(f.tracingMapView, map, RED));
        assertEquals("中华北路120号", text(R.id.consigner_address_info));
        assertEquals("钢材 30件 4.5吨 2方 ", text(R.id.goods_info));
    }

    @Test
    public void signedInDriverTracesAndGetsFenceAlarms() {
        // With the driver id and login stored, hosting starts trace and gather, and the entity
        // name is the driver id.
        SPUtils.put(app, "DRIVERID", "1");
        SPUtils.put(app, "USERNAME", "13800000001");
        SPUtils.put(app, "PASSWORD", "123456");
        TraceFragment f = host();
        assertTrue(app.isTraceStarted && app.isGatherStarted);
        assertTrue(app.trackConf.getBoolean("is_trace_started", false) && app.trackConf.getBoolean("is_gather_started", false));
        assertEquals("1", app.mTrace.getEntityName());

        // For 10 s without a fix nothing is stored. After locate, the next 10 s store latitude and
        // longitude as text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(SPUtils.getString(app, "LATITUDE"));
        locate(26.58, 106.705);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("26.58", SPUtils.getString(app, "LATITUDE"));
        assertEquals("106.705", SPUtils.getString(app, "LONGITUDE"));

        // Screen off acquires the wake lock, and screen on releases it.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        PushMessage push = new PushMessage(new FenceAlarmPushInfo("花果园仓库", MonitoredAction.enter, new LatestPoint(new LatLng(26.58, 106.705), 1767225600L)));
        // The same fence alarm is pushed with two codes, but only one notification results.
        app.mClient.push((byte) 0x01, push);
        app.mClient.push((byte) 0x03, push);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("围栏报警", n.extras.getString(Notification.EXTRA_TITLE));
        // The push time is in seconds, so the expected text formats it multiplied by 1000.
        assertEquals("您于" + CommonUtil.getHMS(1767225600000L) + "进入云端围栏：花果园仓库", n.extras.getString(Notification.EXTRA_TEXT));

        // Once the fragment is removed, a new fix is not stored and LATITUDE keeps the old value.
        f.getFragmentManager().beginTransaction().remove(f).commitNow();
        locate(26.6, 106.7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("26.58", SPUtils.getString(app, "LATITUDE"));
    }

    @Test
    public void testMapmarkShowsOrdersOnItsOwnMap() throws Exception {
        TestMapmarkAct act = Robolectric.buildActivity(TestMapmarkAct.class).setup().get();
        Wait.forAnswers();
        // The activity's map view must be the one held by the MapUtil singleton, which is where
        // its order markers are drawn.
        assertSame(act.findViewById(R.id.tracing_mapView), MapUtil.getInstance().mapView);
        assertTrue(tap(MapUtil.getInstance().mapView, draw(MapUtil.getInstance().mapView, "test_mapmark"), ORANGE));
    }
}
