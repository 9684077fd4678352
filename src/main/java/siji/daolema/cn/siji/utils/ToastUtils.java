/*
 * Shows short toasts. The one-argument form takes App.getInstance() as its context, so it works
 * without an activity at hand.
 */
package siji.daolema.cn.siji.utils;

import android.content.Context;
import android.widget.Toast;

import siji.daolema.cn.siji.net.App;

public class ToastUtils {

    public static void s(String text) {
        s(App.getInstance(), text);
    }

    public static void s(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
