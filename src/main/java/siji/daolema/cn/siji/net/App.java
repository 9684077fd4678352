/*
 * Sets up process-wide services when the app starts and keeps them on one reachable instance: the
 * HTTP base address, the Baidu map SDK, the trace client with its Trace entity, and a private
 * preferences file. Other code reads and sets the public trace flags, and getCurrentLocation
 * chooses its query from two of them.
 */
package siji.daolema.cn.siji.net;

import android.app.Application;
import android.content.SharedPreferences;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LocRequest;
import com.liufan.xhttp.XHttp;

import siji.daolema.cn.siji.utils.SPUtils;
import siji.daolema.cn.siji.utils.trace.BitmapUtil;

/**
 * The Application. The server and image addresses are the settings siji.server and siji.images
 * (Java system properties), with the product's addresses as defaults.
 */
public class App extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static App instance;

    public boolean isShown = false;

    public LBSTraceClient mClient = null;

    public Trace mTrace = null;

    /**
     * Zero here, and this same value goes into the Trace and both location requests.
     */
    public long serviceId = 0;

    public SharedPreferences trackConf = null;

    public boolean isTraceStarted = false;

    public boolean isGatherStarted = false;

    public boolean isRegisterReceiver = false;

    public static App getInstance() {
        return instance;
    }

    /** The API and uploaded files, ending in "/". */
    public static String getServer() {
        return System.getProperty("siji.server", "http://203.0.113.10/");
    }

    /** The image server, ending in "/". */
    public static String getImages() {
        return System.getProperty("siji.images", "http://203.0.113.1/");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set before anything else so later requests use getServer() as their base.
        XHttp.setBaseUrl(getServer());
        // The Baidu map SDK has to be initialized before any MapView, such as TraceFragment's, is
        // created.
        SDKInitializer.initialize(this);
        BitmapUtil.init();
        mClient = new LBSTraceClient(getApplicationContext());
        // The entity name is the DRIVERID preference as read at this moment; a later change to
        // that preference does not reach this Trace object.
        mTrace = new Trace(serviceId, SPUtils.getString(this, "DRIVERID"));
        trackConf = getSharedPreferences("track_conf", MODE_PRIVATE);
    }

    /** The real-time location while the trace and gathering run, else the latest point. */
    public void getCurrentLocation(OnEntityListener entityListener, OnTrackListener trackListener) {
        // Real-time location needs both the trace and gathering running; otherwise, for example
        // with gathering stopped, the latest stored point of this entity is requested and
        // trackListener gets the answer.
        if (isTraceStarted && isGatherStarted) {
            mClient.queryRealTimeLoc(new LocRequest(serviceId), entityListener);
        } else {
            mClient.queryLatestPoint(new LatestPointRequest(serviceId, mTrace.getEntityName()), trackListener);
        }
    }
}
