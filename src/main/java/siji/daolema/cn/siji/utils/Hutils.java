/*
 * Holds one string helper, which MapUtil uses to put map values into Bundles.
 */
package siji.daolema.cn.siji.utils;

public class Hutils {

    /** "" for null, else its text. */
    public static String CS(Object o) {
        return o == null ? "" : o.toString();
    }
}
