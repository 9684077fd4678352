// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.api.track;

/** status 0 with a point, else no point. */
public class LatestPointResponse {

    private final int status;
    private final LatestPoint latestPoint;

    public LatestPointResponse(int status, LatestPoint latestPoint) {
        this.status = status;
        this.latestPoint = latestPoint;
    }

    public int getStatus() {
        return status;
    }

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }
}
