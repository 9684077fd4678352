/*
 * A Glide target that resizes its ImageView's height to the bitmap's aspect ratio at the view's
 * current width, then shows the bitmap.
 */
package siji.daolema.cn.siji.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Shows the loaded bitmap in its ImageView, as wide as the view and as high as its aspect gives.
 */
public class ScaledTarget extends BitmapImageViewTarget {

    public ScaledTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Uses integer maths, truncated. A 1080-wide view showing a 400 × 300 bitmap gets 1080 ×
        // 300 / 400 = 810.
        lp.height = view.getWidth() * resource.getHeight() / resource.getWidth();
        view.setLayoutParams(lp);
        super.setResource(resource);
    }
}
