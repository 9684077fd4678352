/*
 * Binds AreaSelectorDialog's tabLayout and viewPager to views found in the given source, and
 * unbind sets them back to null so the dialog stops holding them. findRequiredViewAsType fails
 * when either view is missing or of another type.
 */
package siji.daolema.cn.siji.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import siji.daolema.cn.siji.R;

public class AreaSelectorDialog_ViewBinding<T extends AreaSelectorDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AreaSelectorDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
