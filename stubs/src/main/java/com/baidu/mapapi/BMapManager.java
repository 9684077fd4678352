// Stands in for the map SDK (no registry serves it): written from the app's calls.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    static Context context;

    /** The context given to SDKInitializer.initialize. */
    public static Context getContext() {
        return context;
    }
}
