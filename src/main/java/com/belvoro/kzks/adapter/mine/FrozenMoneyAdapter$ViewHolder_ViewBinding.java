/*
 * Binds the five text views of a frozen-money row into FrozenMoneyAdapter.ViewHolder by id lookup,
 * and unbind nulls them again. The lookups happen once in the constructor, on the UI thread, and
 * unbind may run only once afterwards.
 */
package com.belvoro.kzks.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class FrozenMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FrozenMoneyAdapter.ViewHolder target;

  @UiThread
  public FrozenMoneyAdapter$ViewHolder_ViewBinding(FrozenMoneyAdapter.ViewHolder target,
      View source) {
    // A null target marks the bindings as cleared.
    this.target = target;

    // Each lookup finds the view by id and casts it to TextView; a missing view fails with an
    // exception naming the quoted field.
    target.itemTvFrozenMoneyTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_frozenMoney_title, "field 'itemTvFrozenMoneyTitle'", TextView.class);
    target.itemTvFrozenMoneyNum = Utils.findRequiredViewAsType(source, R.id.item_tv_frozenMoney_num, "field 'itemTvFrozenMoneyNum'", TextView.class);
    target.itemTvFrozenMoneyOrderNum = Utils.findRequiredViewAsType(source, R.id.item_tv_frozenMoney_orderNum, "field 'itemTvFrozenMoneyOrderNum'", TextView.class);
    target.itemTvFrozenMoneyPayTime = Utils.findRequiredViewAsType(source, R.id.item_tv_frozenMoney_payTime, "field 'itemTvFrozenMoneyPayTime'", TextView.class);
    target.itemTvFrozenMoneyMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_frozenMoney_money, "field 'itemTvFrozenMoneyMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrozenMoneyAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvFrozenMoneyTitle = null;
    target.itemTvFrozenMoneyNum = null;
    target.itemTvFrozenMoneyOrderNum = null;
    target.itemTvFrozenMoneyPayTime = null;
    target.itemTvFrozenMoneyMoney = null;
  }
}
