// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

public class OnEntityListener {

    public void onReceiveLocation(TraceLocation location) {
    }

    public void onEntityListCallback(EntityListResponse response) {
    }
}
