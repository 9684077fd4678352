/*
 * Connects the address-list screen to its layout. The constructor looks up six views by id in the
 * given root and assigns them to the screen's fields, and unbind clears them again.
 */
package siji.daolema.cn.siji.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

import siji.daolema.cn.siji.R;

public class SelectAddresssListAct_ViewBinding<T extends SelectAddresssListAct> implements Unbinder {
  protected T target;

  @UiThread
  public SelectAddresssListAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field when the id is
    // missing or the view has another type.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", ExSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.list = null;
    target.refreshLayout = null;

    // Dropping the reference lets the screen be collected and marks this binding as used up.
    this.target = null;
  }
}
