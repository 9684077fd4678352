/*
 * Reacts to screen broadcasts using a wake lock passed in by its owner. It acquires the lock when
 * the screen goes off and releases it when the screen comes on or the user unlocks.
 */
package siji.daolema.cn.siji.utils.trace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/** Holds the wake lock while the screen is off, so that gathering goes on. */
public class TrackReceiver extends BroadcastReceiver {

    private PowerManager.WakeLock wakeLock = null;

    public TrackReceiver(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // The isHeld checks keep acquire and release paired, so repeated screen-off events
            // never stack the lock.
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
