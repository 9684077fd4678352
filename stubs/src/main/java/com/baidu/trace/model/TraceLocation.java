// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.model;

/** A real-time location; status 0 when there is one, time as "yyyy-MM-dd HH:mm:ss". */
public class TraceLocation {

    private final int status;
    private final double latitude;
    private final double longitude;
    private final String time;

    public TraceLocation(int status, double latitude, double longitude, String time) {
        this.status = status;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTime() {
        return time;
    }
}
