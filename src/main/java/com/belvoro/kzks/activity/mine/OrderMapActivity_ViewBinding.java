/*
 * Binds the map view, time label and layout of the driver-location screen into the activity's
 * fields by id, with no click listeners; unbind nulls them again.
 */
package com.belvoro.kzks.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.belvoro.kzks.R;

public class OrderMapActivity_ViewBinding implements Unbinder {
  private OrderMapActivity target;

  /**
   * The decor view is the search root, so the content view must already be set or the required
   * lookups throw.
   */
  public OrderMapActivity_ViewBinding(OrderMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderMapActivity_ViewBinding(OrderMapActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.id_orderMap, "field 'mMapView'", MapView.class);
    target.tvOrderMapTime = Utils.findRequiredViewAsType(source, R.id.tv_orderMap_time, "field 'tvOrderMapTime'", TextView.class);
    target.llayoutOrderMap = Utils.findRequiredViewAsType(source, R.id.llayout_orderMap, "field 'llayoutOrderMap'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind throws instead of running twice.
    this.target = null;

    target.mMapView = null;
    target.tvOrderMapTime = null;
    target.llayoutOrderMap = null;
  }
}
