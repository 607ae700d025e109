/*
 * Binds and releases the five text views of a GetDiscountAdapter row. The constructor looks up
 * each view by id in the row's view and assigns it to the holder, throwing if one is missing from
 * the layout. ButterKnife.bind in the holder constructor reaches this class through its name.
 */
package com.belvoro.kzks.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class GetDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetDiscountAdapter.ViewHolder target;

  @UiThread
  public GetDiscountAdapter$ViewHolder_ViewBinding(GetDiscountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names are used only in the error message when a view is missing.
    target.itemTvHomeDiscountAllPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_price, "field 'itemTvHomeDiscountAllPrice'", TextView.class);
    target.itemTvHomeDiscountAllUser = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_user, "field 'itemTvHomeDiscountAllUser'", TextView.class);
    target.itemTvHomeDiscountAllName = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_name, "field 'itemTvHomeDiscountAllName'", TextView.class);
    target.itemTvHomeDiscountAllTime = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_time, "field 'itemTvHomeDiscountAllTime'", TextView.class);
    target.itemTvHomeDiscountAllConfirm = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_confirm, "field 'itemTvHomeDiscountAllConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetDiscountAdapter.ViewHolder target = this.target;
    // Nulling target before the fields means only the first unbind does any work; any later call
    // throws, and afterwards the holder holds no references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvHomeDiscountAllPrice = null;
    target.itemTvHomeDiscountAllUser = null;
    target.itemTvHomeDiscountAllName = null;
    target.itemTvHomeDiscountAllTime = null;
    target.itemTvHomeDiscountAllConfirm = null;
  }
}
