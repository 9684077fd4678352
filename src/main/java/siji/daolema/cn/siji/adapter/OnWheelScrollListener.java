package siji.daolema.cn.siji.adapter;

import siji.daolema.cn.siji.activity.WheelView;

/**
 * Implementers must provide both methods, even if one of them does nothing.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
