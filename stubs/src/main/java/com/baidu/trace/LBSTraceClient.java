// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.LocRequest;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TraceLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Starts and stops at once (errorNo 0), answering on the main thread. Locations are the device's
 * last known one from LocationManager; with none the status is 1. push hands a push message to
 * the last trace listener.
 */
public class LBSTraceClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnTraceListener traceListener;

    public LBSTraceClient(Context context) {
        this.context = context;
    }

    public void startTrace(Trace trace, final OnTraceListener listener) {
        traceListener = listener;
        main.post(() -> listener.onStartTraceCallback(0, "成功"));
    }

    public void stopTrace(Trace trace, final OnTraceListener listener) {
        main.post(() -> listener.onStopTraceCallback(0, "成功"));
    }

    /**
     * No points are gathered or uploaded in this stub, while the trace SDK starts collecting and
     * uploading locations.
     */
    public void startGather(final OnTraceListener listener) {
        traceListener = listener;
        main.post(() -> listener.onStartGatherCallback(0, "成功"));
    }

    public void stopGather(final OnTraceListener listener) {
        main.post(() -> listener.onStopGatherCallback(0, "成功"));
    }

    public void push(final byte messageType, final PushMessage message) {
        main.post(() -> traceListener.onPushCallback(messageType, message));
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            // no location permission: no location
        }
        return best;
    }

    private static LatestPoint point(Location l) {
        // Android gives WGS-84 coordinates, and this stub passes them on unconverted, whereas the
        // trace SDK returns points in the requested coordinate type, such as bd09ll.
        return new LatestPoint(new LatLng(l.getLatitude(), l.getLongitude()), l.getTime() / 1000);
    }

    public void queryRealTimeLoc(LocRequest request, final OnEntityListener listener) {
        final Location l = lastKnown();
        final TraceLocation location = l == null ? new TraceLocation(1, 0, 0, null) : new TraceLocation(0, l.getLatitude(), l.getLongitude(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(l.getTime())));
        main.post(() -> listener.onReceiveLocation(location));
    }

    public void queryLatestPoint(LatestPointRequest request, final OnTrackListener listener) {
        Location l = lastKnown();
        final LatestPointResponse response = l == null ? new LatestPointResponse(1, null) : new LatestPointResponse(0, point(l));
        main.post(() -> listener.onLatestPointCallback(response));
    }

    /** The only entity known here is this device's. */
    public void queryEntityList(EntityListRequest request, final OnEntityListener listener) {
        Location l = lastKnown();
        final List<EntityInfo> entities = new ArrayList<>();
        if (l != null && l.getTime() / 1000 >= request.getActiveTime()) {
            entities.add(new EntityInfo(point(l)));
        }
        main.post(() -> listener.onEntityListCallback(new EntityListResponse(entities.isEmpty() ? 3003 : 0, entities)));
    }
}
