package siji.daolema.cn.siji.adapter;

import siji.daolema.cn.siji.activity.WheelView;

/**
 * The wheel is passed in so one listener can tell several wheels apart.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
