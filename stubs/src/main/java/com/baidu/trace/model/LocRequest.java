// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.model;

/** Asks for the device's real-time location. */
public class LocRequest {

    public LocRequest(long serviceId) {
    }
}
