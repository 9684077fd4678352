/*
 * Helpers for track data: a test for the 0,0 point and conversions between formatted and numeric
 * times.
 */
package siji.daolema.cn.siji.utils.trace;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtil {

    public static boolean isZeroPoint(double latitude, double longitude) {
        // Both coordinates must be within 1e-6 of zero; a point at latitude 26.58, longitude 0 is
        // not a zero point.
        return Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6;
    }

    /** "yyyy-MM-dd HH:mm:ss" to seconds; 0 when it does not parse. */
    public static long toTimeStamp(String time) {
        try {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe.
            // Parsing uses the device's default time zone, and dividing by 1000 drops the
            // milliseconds.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Milliseconds to "HH:mm:ss". */
    public static String getHMS(long timestamp) {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(timestamp));
    }
}
