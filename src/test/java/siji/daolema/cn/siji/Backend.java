/*
 * Test helper that starts a StandInServer, with the default or a given seed, and makes XHttp send
 * its requests there. The caller owns the server and must stop it.
 */
package siji.daolema.cn.siji;

import backend.StandInServer;

import com.liufan.xhttp.XHttp;

/** Starts the stand-in server and points XHttp, set up before the test began, at it. */
public final class Backend {

    private Backend() {
    }

    public static StandInServer start() {
        return point(StandInServer.start());
    }

    public static StandInServer start(String seedJson) {
        return point(StandInServer.start(seedJson));
    }

    private static StandInServer point(StandInServer server) {
        XHttp.setBaseUrl(server.url());
        return server;
    }
}
