/*
 * Finds the unit and price text views and the outer LinearLayout of a HomeDiscountAdapter row by
 * resource id, writes them into the holder, and clears all three on unbind.
 */
package com.belvoro.kzks.adapter.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class HomeDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeDiscountAdapter.ViewHolder target;

  @UiThread
  public HomeDiscountAdapter$ViewHolder_ViewBinding(HomeDiscountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks one of these ids, the constructor fails instead
    // of leaving a null field.
    target.itemTvHomeDiscountUnit = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscount_unit, "field 'itemTvHomeDiscountUnit'", TextView.class);
    target.itemTvHomeDiscountPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscount_price, "field 'itemTvHomeDiscountPrice'", TextView.class);
    target.itemLlayoutHomeDiscount = Utils.findRequiredViewAsType(source, R.id.item_llayout_homeDiscount, "field 'itemLlayoutHomeDiscount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeDiscountAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvHomeDiscountUnit = null;
    target.itemTvHomeDiscountPrice = null;
    target.itemLlayoutHomeDiscount = null;
  }
}
