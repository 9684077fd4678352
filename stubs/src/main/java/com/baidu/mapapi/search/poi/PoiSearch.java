// Stands in for the map SDK (no registry serves it): written from the app's calls.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/** Searches a small list of places in Guiyang and answers on the main thread. */
public class PoiSearch {

    /** name, address, city, latitude, longitude */
    private static final String[] PLACES = {
            "花果园购物中心,花果园大街18号,贵阳市,26.5632,106.7053",
            "花果园医院,花果园大街30号,贵阳市,26.5637,106.7046",
            "工商银行,花果园大街22号,贵阳市,26.5628,106.7055",
            "花果园湿地公园,花果园南路1号,贵阳市,26.5581,106.7012",
            "贵阳火车站,遵义路1号,贵阳市,26.5571,106.7087",
            "甲秀楼,翠微巷8号,贵阳市,26.5730,106.7150",
            "喷水池,中华中路1号,贵阳市,26.5810,106.7130",
            "中华北路邮局,中华北路120号,贵阳市,26.5952,106.7131",
            "省人民医院,中山东路83号,贵阳市,26.5838,106.7169",
            "黔灵山公园,枣山路187号,贵阳市,26.5990,106.6980",
            "贵阳北站,北站路1号,贵阳市,26.6230,106.6760",
            "龙洞堡机场,机场路1号,贵阳市,26.5385,106.8008",
    };

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** The places whose name holds the keyword, within the radius of the location. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        final List<PoiInfo> found = new ArrayList<>();
        for (String place : PLACES) {
            String[] p = place.split(",");
            PoiInfo poi = new PoiInfo();
            poi.name = p[0];
            poi.address = p[1];
            poi.city = p[2];
            poi.location = new LatLng(Double.parseDouble(p[3]), Double.parseDouble(p[4]));
            if (poi.name.contains(option.keyword) && DistanceUtil.getDistance(poi.location, option.location) <= option.radius) {
                found.add(poi);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(new PoiResult(found));
                }
            }
        });
        return true;
    }

    /** Releases the search: an answer still on its way is dropped. */
    public void destroy() {
        listener = null;
    }
}
