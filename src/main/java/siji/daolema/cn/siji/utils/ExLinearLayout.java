/*
 * Lets a screen freeze its contents. canTouch(false) makes the layout intercept every gesture so
 * its children get none, and canTouch(true) restores LinearLayout's normal intercept decision.
 */
package siji.daolema.cn.siji.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that, after canTouch(false), keeps every touch from its children.
 */
public class ExLinearLayout extends LinearLayout {

    private boolean canTouch = true;

    public ExLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void canTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting hands the rest of the gesture to this layout's own onTouchEvent.
        return !canTouch || super.onInterceptTouchEvent(ev);
    }
}
