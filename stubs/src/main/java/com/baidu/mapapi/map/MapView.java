// Stands in for the map SDK (no registry serves it): written from the app's calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * A plain background with each marker's icon standing on its point, placed linearly around the
 * centre (256dp * 2^zoom per 360 degrees). A tap on a marker goes to the OnMarkerClickListener.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    private RectF bounds(Marker marker) {
        float scale = (float) (256 * Math.pow(2, map.zoom) / 360) * getResources().getDisplayMetrics().density;
        LatLng p = marker.options.position;
        float x = getWidth() / 2f + (float) (p.longitude - map.center.longitude) * scale;
        float y = getHeight() / 2f - (float) (p.latitude - map.center.latitude) * scale;
        Bitmap b = marker.options.icon.bitmap;
        return new RectF(x - b.getWidth() / 2f, y - b.getHeight(), x + b.getWidth() / 2f, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFE9EFE4);
        for (Marker marker : map.markers) {
            canvas.drawBitmap(marker.options.icon.bitmap, null, bounds(marker), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.listener != null) {
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                if (bounds(map.markers.get(i)).contains(event.getX(), event.getY())) {
                    map.listener.onMarkerClick(map.markers.get(i));
                    break;
                }
            }
        }
        return true;
    }
}
