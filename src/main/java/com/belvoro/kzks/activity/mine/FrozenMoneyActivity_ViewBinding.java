/*
 * Binds FrozenMoneyActivity's total and note texts, no-data image, record list and refresh layout
 * into the activity's fields by id. Each lookup fails if the view is missing or has the wrong
 * type. No click listeners are set, so unbind only nulls the fields, and it works once.
 */
package com.belvoro.kzks.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FrozenMoneyActivity_ViewBinding implements Unbinder {
  private FrozenMoneyActivity target;

  public FrozenMoneyActivity_ViewBinding(FrozenMoneyActivity target) {
    // Searches from the decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FrozenMoneyActivity_ViewBinding(FrozenMoneyActivity target, View source) {
    this.target = target;

    target.tvFrozenMoneyPrice = Utils.findRequiredViewAsType(source, R.id.tv_frozenMoney_price, "field 'tvFrozenMoneyPrice'", TextView.class);
    target.tvFrozenMoneyInfo = Utils.findRequiredViewAsType(source, R.id.tv_frozenMoney_info, "field 'tvFrozenMoneyInfo'", TextView.class);
    target.ivFrozenMoneyNoData = Utils.findRequiredViewAsType(source, R.id.iv_frozenMoney_noData, "field 'ivFrozenMoneyNoData'", ImageView.class);
    target.rvFrozenMoney = Utils.findRequiredViewAsType(source, R.id.rv_frozenMoney, "field 'rvFrozenMoney'", RecyclerView.class);
    target.refreshFrozenMoney = Utils.findRequiredViewAsType(source, R.id.refresh_frozenMoney, "field 'refreshFrozenMoney'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FrozenMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so that a second unbind throws here.
    this.target = null;

    target.tvFrozenMoneyPrice = null;
    target.tvFrozenMoneyInfo = null;
    target.ivFrozenMoneyNoData = null;
    target.rvFrozenMoney = null;
    target.refreshFrozenMoney = null;
  }
}
