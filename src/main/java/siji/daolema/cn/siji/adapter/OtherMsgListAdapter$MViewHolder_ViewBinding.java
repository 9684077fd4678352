/*
 * Butter Knife binder that fills OtherMsgListAdapter.MViewHolder's title, time and image fields
 * from the row view by id, and unbind sets them back to null.
 */
package siji.daolema.cn.siji.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import liufan.dev.view.common.imageview.RoundedImageView;

import siji.daolema.cn.siji.R;

public class OtherMsgListAdapter$MViewHolder_ViewBinding<T extends OtherMsgListAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OtherMsgListAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.otherTitle = Utils.findRequiredViewAsType(source, R.id.other_title, "field 'otherTitle'", TextView.class);
    target.otherTime = Utils.findRequiredViewAsType(source, R.id.other_time, "field 'otherTime'", TextView.class);
    // The image is looked up as a RoundedImageView, so the layout's other_img must be that class
    // or a subclass.
    target.otherImg = Utils.findRequiredViewAsType(source, R.id.other_img, "field 'otherImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.otherTitle = null;
    target.otherTime = null;
    target.otherImg = null;

    this.target = null;
  }
}
