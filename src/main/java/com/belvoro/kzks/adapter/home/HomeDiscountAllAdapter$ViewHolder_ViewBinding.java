/*
 * Resolves the price, user, name, time and confirm text views of a HomeDiscountAllAdapter row by
 * resource id into the holder's fields, and nulls all five on unbind. A missing id makes
 * construction fail, and calling unbind a second time throws.
 */
package com.belvoro.kzks.adapter.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

/**
 * This holds the row being bound. It becomes null after unbind, which is what the repeat-call
 * check tests.
 */
public class HomeDiscountAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeDiscountAllAdapter.ViewHolder target;

  @UiThread
  public HomeDiscountAllAdapter$ViewHolder_ViewBinding(HomeDiscountAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ids and field names pair up one to one with the @BindView annotations in
    // HomeDiscountAllAdapter.ViewHolder.
    target.itemTvHomeDiscountAllPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_price, "field 'itemTvHomeDiscountAllPrice'", TextView.class);
    target.itemTvHomeDiscountAllUser = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_user, "field 'itemTvHomeDiscountAllUser'", TextView.class);
    target.itemTvHomeDiscountAllName = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_name, "field 'itemTvHomeDiscountAllName'", TextView.class);
    target.itemTvHomeDiscountAllTime = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_time, "field 'itemTvHomeDiscountAllTime'", TextView.class);
    target.itemTvHomeDiscountAllConfirm = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_confirm, "field 'itemTvHomeDiscountAllConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDiscountAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references releases the holder's hold on the row's views once the binding is
    // released.
    target.itemTvHomeDiscountAllPrice = null;
    target.itemTvHomeDiscountAllUser = null;
    target.itemTvHomeDiscountAllName = null;
    target.itemTvHomeDiscountAllTime = null;
    target.itemTvHomeDiscountAllConfirm = null;
  }
}
