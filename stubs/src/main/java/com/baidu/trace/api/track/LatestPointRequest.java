// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.api.track;

/** Asks for an entity's latest point. */
public class LatestPointRequest {

    public LatestPointRequest(long serviceId, String entityName) {
    }
}
