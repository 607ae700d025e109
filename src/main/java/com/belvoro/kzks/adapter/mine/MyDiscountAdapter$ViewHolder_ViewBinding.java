/*
 * Binds and releases the five TextViews of a MyDiscountAdapter.ViewHolder, looking each up by
 * resource id in the row view passed to the constructor and assigning it to the matching holder
 * field. unbind clears the same five fields and drops the holder reference, so afterwards the
 * holder no longer points at the row's views.
 */
package com.belvoro.kzks.adapter.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class MyDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDiscountAdapter.ViewHolder target;

  @UiThread
  public MyDiscountAdapter$ViewHolder_ViewBinding(MyDiscountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTvHomeDiscountAllPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_price, "field 'itemTvHomeDiscountAllPrice'", TextView.class);
    target.itemTvHomeDiscountAllUser = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_user, "field 'itemTvHomeDiscountAllUser'", TextView.class);
    target.itemTvHomeDiscountAllName = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_name, "field 'itemTvHomeDiscountAllName'", TextView.class);
    target.itemTvHomeDiscountAllTime = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_time, "field 'itemTvHomeDiscountAllTime'", TextView.class);
    target.itemTvHomeDiscountAllConfirm = Utils.findRequiredViewAsType(source, R.id.item_tv_homeDiscountAll_confirm, "field 'itemTvHomeDiscountAllConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDiscountAdapter.ViewHolder target = this.target;
    // Once target is nulled below, any later unbind call lands here and throws
    // IllegalStateException rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvHomeDiscountAllPrice = null;
    target.itemTvHomeDiscountAllUser = null;
    target.itemTvHomeDiscountAllName = null;
    target.itemTvHomeDiscountAllTime = null;
    target.itemTvHomeDiscountAllConfirm = null;
  }
}
