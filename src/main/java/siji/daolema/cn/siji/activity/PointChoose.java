/*
 * Draws a pill-shaped switch and flips it on tap. open is its only state. setOpen stores it and
 * redraws. The click listener set in the constructor toggles it and then reports the new value to
 * mylistener.
 */
package siji.daolema.cn.siji.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a green track with the knob on the right when open, grey with the knob on the
 * left when closed. A tap while touch is allowed flips it and tells the listener the new state.
 */
public class PointChoose extends View {

    private boolean open;
    /**
     * When false, taps are ignored. Calls to setOpen and toggle from code always change the state
     * and never notify the listener.
     */
    private boolean canTouch = true;
    private onClickListener mylistener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointChoose(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canTouch) {
                    toggle();
                    if (mylistener != null) {
                        mylistener.onClick(open);
                    }
                }
            }
        });
    }

    public void setOpen(boolean open) {
        this.open = open;
        invalidate();
    }

    public void toggle() {
        setOpen(!open);
    }

    public void canTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setMylistener(onClickListener mylistener) {
        this.mylistener = mylistener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the track ends are fully round and the knob sits centred
        // vertically. Example: a 100 by 40 view gives r 20, and the knob has radius 17, centred at
        // x 80 when open and x 20 when closed.
        float w = getWidth(), r = getHeight() / 2f;
        paint.setColor(open ? 0xFF2E9E4F : 0xFFBDBDBD);
        canvas.drawRoundRect(new RectF(0, 0, w, r * 2), r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(open ? w - r : r, r, r - 3, paint);
    }

    public interface onClickListener {
        void onClick(boolean open);
    }
}
