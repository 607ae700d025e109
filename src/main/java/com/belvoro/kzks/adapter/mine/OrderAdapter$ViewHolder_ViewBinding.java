/*
 * Binds and releases the thirteen views of an OrderAdapter.ViewHolder: nine TextViews, the nested
 * RecyclerView that lists an order's goods, and three LinearLayouts. The constructor fills each
 * holder field by looking up its resource id in the row view passed in. unbind nulls the same
 * thirteen fields and the target reference, and it may run only once.
 */
package com.belvoro.kzks.adapter.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTvOrderNum = Utils.findRequiredViewAsType(source, R.id.item_tv_order_num, "field 'itemTvOrderNum'", TextView.class);
    target.itemTvOrderPcg = Utils.findRequiredViewAsType(source, R.id.item_tv_order_pcg, "field 'itemTvOrderPcg'", TextView.class);
    target.itemTvOrderState = Utils.findRequiredViewAsType(source, R.id.item_tv_order_state, "field 'itemTvOrderState'", TextView.class);
    // The nested list is looked up as a RecyclerView. OrderAdapter gives it its own layout manager
    // and adapter on each bind.
    target.itemRvOrder = Utils.findRequiredViewAsType(source, R.id.item_rv_order, "field 'itemRvOrder'", RecyclerView.class);
    target.itemTvSureOrderFrame = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_frame, "field 'itemTvSureOrderFrame'", TextView.class);
    target.itemTvSureOrderDeposit = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_deposit, "field 'itemTvSureOrderDeposit'", TextView.class);
    target.itemLlayoutSureOrderDeposit = Utils.findRequiredViewAsType(source, R.id.item_llayout_sureOrder_deposit, "field 'itemLlayoutSureOrderDeposit'", LinearLayout.class);
    target.itemTvOrderInfo = Utils.findRequiredViewAsType(source, R.id.item_tv_order_info, "field 'itemTvOrderInfo'", TextView.class);
    target.itemTvOrderInfo2 = Utils.findRequiredViewAsType(source, R.id.item_tv_order_info2, "field 'itemTvOrderInfo2'", TextView.class);
    target.itemTvOrderLeft = Utils.findRequiredViewAsType(source, R.id.item_tv_order_left, "field 'itemTvOrderLeft'", TextView.class);
    target.itemTvOrderRight = Utils.findRequiredViewAsType(source, R.id.item_tv_order_right, "field 'itemTvOrderRight'", TextView.class);
    target.itemLlayoutOrderButton = Utils.findRequiredViewAsType(source, R.id.item_llayout_order_button, "field 'itemLlayoutOrderButton'", LinearLayout.class);
    target.itemLlayoutOrder = Utils.findRequiredViewAsType(source, R.id.item_llayout_order, "field 'itemLlayoutOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvOrderNum = null;
    target.itemTvOrderPcg = null;
    target.itemTvOrderState = null;
    target.itemRvOrder = null;
    target.itemTvSureOrderFrame = null;
    target.itemTvSureOrderDeposit = null;
    target.itemLlayoutSureOrderDeposit = null;
    target.itemTvOrderInfo = null;
    target.itemTvOrderInfo2 = null;
    target.itemTvOrderLeft = null;
    target.itemTvOrderRight = null;
    target.itemLlayoutOrderButton = null;
    target.itemLlayoutOrder = null;
  }
}
