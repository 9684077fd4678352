// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;

/** A point and its time in seconds. */
public class LatestPoint {

    private final LatLng location;
    private final long locTime;

    public LatestPoint(LatLng location, long locTime) {
        this.location = location;
        this.locTime = locTime;
    }

    public LatLng getLocation() {
        return location;
    }

    public long getLocTime() {
        return locTime;
    }
}
