// Stands in for the map SDK (no registry serves it): written from the app's calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        BMapManager.context = context;
    }
}
