/*
 * Shared static fix that MapUtil.setCenter reads; 0,0 counts as none.
 */
package siji.daolema.cn.siji.utils.trace;

/** The driver's last known point (locTime in seconds). */
public class CurrentLocation {

    public static long locTime = 0;

    public static double latitude = 0;

    public static double longitude = 0;
}
