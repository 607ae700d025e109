/*
 * Wires LocationSourceActivity to its layout. It fills the four view fields and sends clicks on
 * the search and confirm views to the activity's OnClick; unbind() reverses this.
 */
package com.belvoro.kzks.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.belvoro.kzks.R;

public class LocationSourceActivity_ViewBinding implements Unbinder {
  private LocationSourceActivity target;

  private View tvLocationSourceView;
  private View tvLocationSourceConfirmView;

  /**
   * Looks up views from the window's decor view, so it must run after the activity's content view
   * is set.
   */
  public LocationSourceActivity_ViewBinding(LocationSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationSourceActivity_ViewBinding(final LocationSourceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_locationSource, "field 'tvLocationSource' and method 'OnClick'");
    target.tvLocationSource = Utils.castView(view, R.id.tv_locationSource, "field 'tvLocationSource'", TextView.class);
    tvLocationSourceView = view;
    // ButterKnife's debouncing listener drops a second click that comes before the first one has
    // been handled. OnClick adds its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mvLocationSource = Utils.findRequiredViewAsType(source, R.id.mv_location_source, "field 'mvLocationSource'", MapView.class);
    target.tvLocationSourceAddress = Utils.findRequiredViewAsType(source, R.id.tv_locationSource_address, "field 'tvLocationSourceAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_locationSource_confirm, "field 'tvLocationSourceConfirm' and method 'OnClick'");
    target.tvLocationSourceConfirm = Utils.castView(view, R.id.tv_locationSource_confirm, "field 'tvLocationSourceConfirm'", TextView.class);
    tvLocationSourceConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationSourceActivity target = this.target;
    // A second unbind() throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationSource = null;
    target.mvLocationSource = null;
    target.tvLocationSourceAddress = null;
    target.tvLocationSourceConfirm = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    tvLocationSourceView.setOnClickListener(null);
    tvLocationSourceView = null;
    tvLocationSourceConfirmView.setOnClickListener(null);
    tvLocationSourceConfirmView = null;
  }
}
