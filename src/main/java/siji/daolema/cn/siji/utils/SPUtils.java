/*
 * Reads and writes one private preferences file for the whole app. put picks the typed setter from
 * the value's runtime class and commits with apply(), which updates the in-memory values at once
 * and writes the file in the background.
 */
package siji.daolema.cn.siji.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored keys. String, Integer, Boolean, Float and Long are stored as themselves, anything
 * else (a Double) as its text, so that getString reads it back.
 */
public class SPUtils {

    private static final String FILE_NAME = "siji";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each key keeps the type it was last written with, so a reader must match it: a Boolean is
     * read back by getBoolean, and a String or Double by getString.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /** null for a missing key. */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void clear(Context context) {
        // Removes every key in the file, including those written by other screens.
        sp(context).edit().clear().apply();
    }
}
