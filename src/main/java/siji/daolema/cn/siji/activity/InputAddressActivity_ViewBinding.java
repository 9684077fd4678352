/*
 * Binds the six view fields of InputAddressActivity and sends clicks on header_left_image to the
 * target's no-argument onClick(). unbind nulls those fields, removes the one listener and clears
 * target, so calling it twice throws IllegalStateException.
 */
package siji.daolema.cn.siji.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import siji.daolema.cn.siji.R;

public class InputAddressActivity_ViewBinding<T extends InputAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after the target's headerLeftImage field has been
   * nulled.
   */
  private View view2131559084;

  @UiThread
  public InputAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_left_image, "field 'headerLeftImage' and method 'onClick'");
    target.headerLeftImage = Utils.castView(view, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    view2131559084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    // Fails with an exception if the layout lacks a ListView with the framework list id.
    target.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.edAddress = null;
    target.list = null;

    // Dropping the listener releases its captured target so the activity is not kept reachable
    // through the view.
    view2131559084.setOnClickListener(null);
    view2131559084 = null;

    // Cleared last so any later unbind call hits the guard above.
    this.target = null;
  }
}
