/*
 * Wraps one shared MapView and its BaiduMap behind a singleton. A screen calls init with its
 * MapView, then centres, moves or fills the map through the same instance. Every other method uses
 * baiduMap, so init must have run first, and a later init by another screen redirects them all.
 * The static converters turn trace SDK points into map points.
 */
package siji.daolema.cn.siji.utils.trace;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.TraceLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import siji.daolema.cn.siji.net.App;
import siji.daolema.cn.siji.utils.Hutils;

/** The map of the screen that called init last. */
public class MapUtil {

    private static MapUtil INSTANCE = new MapUtil();

    public MapView mapView = null;

    public BaiduMap baiduMap = null;

    public static MapUtil getInstance() {
        return INSTANCE;
    }

    public void init(MapView view) {
        mapView = view;
        baiduMap = mapView.getMap();
    }

    public void setCenter(App trackApp) {
        // Does nothing while CurrentLocation still holds 0,0, so the map is not moved before a
        // real fix arrives.
        if (!CommonUtil.isZeroPoint(CurrentLocation.latitude, CurrentLocation.longitude)) {
            updateStatus(new LatLng(CurrentLocation.latitude, CurrentLocation.longitude), false);
        }
    }

    public void updateStatus(LatLng currentPoint, boolean isAnimate) {
        if (isAnimate) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(currentPoint));
        } else {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(currentPoint));
        }
    }

    public List<Marker> addOerlays(List<OverlayOptions> options) {
        return addOerlays(options, null);
    }

    /** Each marker carries its map's "id" and "marker_type" as extra info. */
    public List<Marker> addOerlays(List<OverlayOptions> options, List<Map<String, Object>> maps) {
        List<Marker> markers = new ArrayList<>();
        // When maps is given, it must be index-aligned with options and at least as long, or
        // get(i) throws. Absent keys become empty strings through Hutils.CS.
        for (int i = 0; i < options.size(); i++) {
            Marker marker = baiduMap.addOverlay(options.get(i));
            if (null != maps) {
                Bundle bundle = new Bundle();
                bundle.putString("id", Hutils.CS(maps.get(i).get("id")));
                bundle.putString("marker_type", Hutils.CS(maps.get(i).get("marker_type")));
                marker.setExtraInfo(bundle);
            }
            markers.add(marker);
        }
        return markers;
    }

    public void removeMarkers() {
        // Clears every overlay on the map, not only the markers returned above.
        baiduMap.clear();
    }

    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng traceLatLng) {
        return new LatLng(traceLatLng.getLatitude(), traceLatLng.getLongitude());
    }

    public static LatLng convertTraceLocation2Map(TraceLocation location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
