package siji.daolema.cn.siji.net;

import android.app.Application;

import com.liufan.xhttp.XHttp;

/**
 * The Application. The server and image addresses are the settings siji.server and siji.images
 * (Java system properties), with the product's addresses as defaults.
 */
public class App extends Application {

    private static App instance;

    public boolean isShown = false;

    public static App getInstance() {
        return instance;
    }

    /** The API and uploaded files, ending in "/". */
    public static String getServer() {
        return System.getProperty("siji.server", "http://203.0.113.10/");
    }

    /** The image server, ending in "/". */
    public static String getImages() {
        return System.getProperty("siji.images", "http://203.0.113.1/");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XHttp.setBaseUrl(getServer());
    }
}
