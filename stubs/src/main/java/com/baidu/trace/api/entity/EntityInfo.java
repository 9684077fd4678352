// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.api.entity;

import com.baidu.trace.api.track.LatestPoint;

public class EntityInfo {

    private final LatestPoint latestLocation;

    public EntityInfo(LatestPoint latestLocation) {
        this.latestLocation = latestLocation;
    }

    public LatestPoint getLatestLocation() {
        return latestLocation;
    }
}
