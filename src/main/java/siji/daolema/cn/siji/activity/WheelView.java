/*
 * A plain View that only passes layout construction to its parent; it draws nothing of its own and
 * holds no state.
 */
package siji.daolema.cn.siji.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel that the OnWheel*Listener interfaces name. Nothing in the app creates or drives one.
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
