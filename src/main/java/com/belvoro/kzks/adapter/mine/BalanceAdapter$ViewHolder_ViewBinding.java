/*
 * Fills the eight view fields of BalanceAdapter.ViewHolder by looking up each view by id in a
 * balance row, and unbind releases them again. The lookups run once per holder in the constructor,
 * on the UI thread, before the holder's fields are used. unbind is allowed only once, and
 * afterwards every bound field is null.
 */
package com.belvoro.kzks.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class BalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceAdapter.ViewHolder target;

  @UiThread
  public BalanceAdapter$ViewHolder_ViewBinding(BalanceAdapter.ViewHolder target, View source) {
    // Held so unbind can clear the same holder; a null value here means the bindings were already
    // cleared.
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class, failing with an
    // exception that names the quoted field if the view is absent or of another type. The row
    // container and the remark container are cast to LinearLayout; the rest are cast to TextView.
    target.itemTvBalancePayTypeName = Utils.findRequiredViewAsType(source, R.id.item_tv_balance_payTypeName, "field 'itemTvBalancePayTypeName'", TextView.class);
    target.itemTvBalancePayType = Utils.findRequiredViewAsType(source, R.id.item_tv_balance_payType, "field 'itemTvBalancePayType'", TextView.class);
    target.itemTvBalanceOrderNum = Utils.findRequiredViewAsType(source, R.id.item_tv_balance_orderNum, "field 'itemTvBalanceOrderNum'", TextView.class);
    target.itemTvBalancePayTime = Utils.findRequiredViewAsType(source, R.id.item_tv_balance_payTime, "field 'itemTvBalancePayTime'", TextView.class);
    target.itemTvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_balance_money, "field 'itemTvBalanceMoney'", TextView.class);
    target.itemLlayoutBalance = Utils.findRequiredViewAsType(source, R.id.item_llayout_balance, "field 'itemLlayoutBalance'", LinearLayout.class);
    target.itemTvBalanceRemark = Utils.findRequiredViewAsType(source, R.id.item_tv_balance_remark, "field 'itemTvBalanceRemark'", TextView.class);
    target.itemLlayoutBalanceRemark = Utils.findRequiredViewAsType(source, R.id.item_llayout_balance_remark, "field 'itemLlayoutBalanceRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceAdapter.ViewHolder target = this.target;
    // this.target is nulled only after the check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvBalancePayTypeName = null;
    target.itemTvBalancePayType = null;
    target.itemTvBalanceOrderNum = null;
    target.itemTvBalancePayTime = null;
    target.itemTvBalanceMoney = null;
    target.itemLlayoutBalance = null;
    target.itemTvBalanceRemark = null;
    target.itemLlayoutBalanceRemark = null;
  }
}
