/*
 * Lets asynchronous XHttp calls complete in a Robolectric test. It idles the main looper and polls
 * the pending count every 5 ms. After 15 s it gives up silently and leaves any failure to the
 * test's assertions.
 */
package siji.daolema.cn.siji;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.liufan.xhttp.XHttp;

/** Runs the main looper until every XHttp answer has been handed over. */
public final class Wait {

    private Wait() {
    }

    public static void forAnswers() {
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (XHttp.pending() == 0) {
                break;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        // A last idle runs callbacks posted while the final answer was being handed over.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
