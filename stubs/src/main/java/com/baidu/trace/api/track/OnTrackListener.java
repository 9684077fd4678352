// Stands in for the trace SDK (no registry serves it): written from the app's calls.
package com.baidu.trace.api.track;

public class OnTrackListener {

    public void onLatestPointCallback(LatestPointResponse response) {
    }
}
