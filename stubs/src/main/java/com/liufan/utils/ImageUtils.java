/* Stand-in for the maker's utility toolkit (no registry serves it): written from its callers. */
package com.liufan.utils;

import android.content.Context;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
