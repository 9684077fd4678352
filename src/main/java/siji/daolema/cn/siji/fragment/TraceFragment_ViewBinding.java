/*
 * Connects TraceFragment's view fields to the views in its layout and releases them again. The
 * constructor looks up each id in the source view and stores the typed view on the target; unbind
 * nulls every field and then drops the target reference, so the bindings hold only between those
 * two calls.
 */
package siji.daolema.cn.siji.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import siji.daolema.cn.siji.R;

public class TraceFragment_ViewBinding<T extends TraceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TraceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the quoted field, when the id is missing from the layout
    // or the view is of another type.
    target.headerLeftImage = Utils.findRequiredViewAsType(source, R.id.header_left_image, "field 'headerLeftImage'", LinearLayout.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    target.headerRightText = Utils.findRequiredViewAsType(source, R.id.header_right_text, "field 'headerRightText'", TextView.class);
    // Bound as a LinearLayout, not a TextView like headerRightText; the type given here must match
    // the layout.
    target.headerRightText1 = Utils.findRequiredViewAsType(source, R.id.header_right_text1, "field 'headerRightText1'", LinearLayout.class);
    target.tracingMapView = Utils.findRequiredViewAsType(source, R.id.tracing_mapView, "field 'tracingMapView'", MapView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImage = null;
    target.headerText = null;
    target.headerRightText = null;
    target.headerRightText1 = null;
    target.tracingMapView = null;
    target.left = null;
    target.search = null;
    target.erweima = null;

    // Cleared last so the null check above catches repeated calls and this object stops holding
    // the fragment.
    this.target = null;
  }
}
