/*
 * Wires an OrderGoodsAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * six views in source by id and stores each in the holder's matching field. unbind clears them
 * again. Each binding is meant to be unbound once, after construction.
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

public class OrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private OrderGoodsAdapter.ViewHolder target;

  @UiThread
  public OrderGoodsAdapter$ViewHolder_ViewBinding(OrderGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing from source or the view has another
    // class.
    target.itemIvSureOrderPic = Utils.findRequiredViewAsType(source, R.id.item_iv_sureOrder_pic, "field 'itemIvSureOrderPic'", ImageView.class);
    target.itemTvSureOrderName = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_name, "field 'itemTvSureOrderName'", TextView.class);
    target.itemTvSureOrderInfo = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_info, "field 'itemTvSureOrderInfo'", TextView.class);
    target.itemTvSureOrderNum = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_num, "field 'itemTvSureOrderNum'", TextView.class);
    target.itemTvSureOrderPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_price, "field 'itemTvSureOrderPrice'", TextView.class);
    target.itemLlayoutSureOrder = Utils.findRequiredViewAsType(source, R.id.item_llayout_sureOrder, "field 'itemLlayoutSureOrder'", LinearLayout.class);
  }

  /**
   * Overrides must call this method so the holder's fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsAdapter.ViewHolder target = this.target;
    // Repeating unbind fails here, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row's views.
    target.itemIvSureOrderPic = null;
    target.itemTvSureOrderName = null;
    target.itemTvSureOrderInfo = null;
    target.itemTvSureOrderNum = null;
    target.itemTvSureOrderPrice = null;
    target.itemLlayoutSureOrder = null;
  }
}
