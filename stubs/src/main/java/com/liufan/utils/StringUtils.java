/* Stand-in for the maker's utility toolkit (no registry serves it): written from its callers. */
package com.liufan.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
