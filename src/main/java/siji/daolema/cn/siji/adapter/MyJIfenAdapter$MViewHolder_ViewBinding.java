/*
 * Butter Knife binder that fills MyJIfenAdapter.MViewHolder's three TextView fields from the row
 * view by id, and unbind sets them back to null.
 */
package siji.daolema.cn.siji.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.daolema.cn.siji.R;

public class MyJIfenAdapter$MViewHolder_ViewBinding<T extends MyJIfenAdapter.MViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyJIfenAdapter$MViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView; the
    // quoted field name goes into that error message.
    target.jifenType = Utils.findRequiredViewAsType(source, R.id.jifen_type, "field 'jifenType'", TextView.class);
    target.jifenCount = Utils.findRequiredViewAsType(source, R.id.jifen_count, "field 'jifenCount'", TextView.class);
    target.jifenDate = Utils.findRequiredViewAsType(source, R.id.jifen_date, "field 'jifenDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jifenType = null;
    target.jifenCount = null;
    target.jifenDate = null;

    this.target = null;
  }
}
