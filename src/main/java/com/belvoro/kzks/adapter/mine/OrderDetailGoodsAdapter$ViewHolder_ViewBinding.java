/*
 * Wires an OrderDetailGoodsAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up seven views in source by id and stores each in the holder's matching field. unbind
 * later clears those fields. Each binding is meant to be unbound once, after its constructor has
 * filled the holder.
 */
package com.belvoro.kzks.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class OrderDetailGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which marks this binding as cleared.
   */
  private OrderDetailGoodsAdapter.ViewHolder target;

  /**
   * Must run on the main thread, as view lookups do.
   */
  @UiThread
  public OrderDetailGoodsAdapter$ViewHolder_ViewBinding(OrderDetailGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.itemIvSureOrderPic = Utils.findRequiredViewAsType(source, R.id.item_iv_sureOrder_pic, "field 'itemIvSureOrderPic'", ImageView.class);
    target.itemTvSureOrderName = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_name, "field 'itemTvSureOrderName'", TextView.class);
    target.itemTvSureOrderInfo = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_info, "field 'itemTvSureOrderInfo'", TextView.class);
    target.itemTvSureOrderPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_price, "field 'itemTvSureOrderPrice'", TextView.class);
    target.itemTvSureOrderNum = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_num, "field 'itemTvSureOrderNum'", TextView.class);
    target.itemTvSureOrderGrealNum = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_grealNum, "field 'itemTvSureOrderGrealNum'", TextView.class);
    target.itemLlayoutSureOrder = Utils.findRequiredViewAsType(source, R.id.item_llayout_sureOrder, "field 'itemLlayoutSureOrder'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it, or the holder keeps its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailGoodsAdapter.ViewHolder target = this.target;
    // A second call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row's views.
    target.itemIvSureOrderPic = null;
    target.itemTvSureOrderName = null;
    target.itemTvSureOrderInfo = null;
    target.itemTvSureOrderPrice = null;
    target.itemTvSureOrderNum = null;
    target.itemTvSureOrderGrealNum = null;
    target.itemLlayoutSureOrder = null;
  }
}
