/*
 * Wires a ReturnOrderAdapter.ViewHolder to the views of one return-order row, one text view per
 * field plus the nested RecyclerView for its goods. The constructor stores each view found by id
 * in the holder. unbind nulls them again, and may run only once per binding.
 */
package com.belvoro.kzks.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class ReturnOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is how a repeated unbind is detected.
   */
  private ReturnOrderAdapter.ViewHolder target;

  /**
   * Meant to be called on the main thread only.
   */
  @UiThread
  public ReturnOrderAdapter$ViewHolder_ViewBinding(ReturnOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, with the quoted field name in the message, if the id is not found in source or the
    // view is not of the stated class.
    target.itemTvRetrunOrderOldOrderNum = Utils.findRequiredViewAsType(source, R.id.item_tv_retrunOrder_oldOrderNum, "field 'itemTvRetrunOrderOldOrderNum'", TextView.class);
    target.itemTvRetrunOrderOrderNum = Utils.findRequiredViewAsType(source, R.id.item_tv_retrunOrder_orderNum, "field 'itemTvRetrunOrderOrderNum'", TextView.class);
    // The nested list is looked up as a RecyclerView, so the layout must use that class or a
    // subclass at this id.
    target.itemRvRetrunOrder = Utils.findRequiredViewAsType(source, R.id.item_rv_retrunOrder, "field 'itemRvRetrunOrder'", RecyclerView.class);
    target.itemTvRetrunOrderRemark = Utils.findRequiredViewAsType(source, R.id.item_tv_retrunOrder_remark, "field 'itemTvRetrunOrderRemark'", TextView.class);
    target.itemTvRetrunOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_retrunOrder_totalPrice, "field 'itemTvRetrunOrderTotalPrice'", TextView.class);
    target.itemTvRetrunOrderTime = Utils.findRequiredViewAsType(source, R.id.item_tv_retrunOrder_time, "field 'itemTvRetrunOrderTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrderAdapter.ViewHolder target = this.target;
    // Thrown on any unbind after the first, since target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every stored view, including the nested RecyclerView.
    target.itemTvRetrunOrderOldOrderNum = null;
    target.itemTvRetrunOrderOrderNum = null;
    target.itemRvRetrunOrder = null;
    target.itemTvRetrunOrderRemark = null;
    target.itemTvRetrunOrderTotalPrice = null;
    target.itemTvRetrunOrderTime = null;
  }
}
