/*
 * Binds and releases the five views of a SureOrderGoodsAdapter row, one image view and four text
 * views. The constructor finds each view by id in the row and writes it into the holder, failing
 * if any is absent from the layout; unbind gives them back by setting every field to null.
 */
package com.belvoro.kzks.adapter.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class SureOrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SureOrderGoodsAdapter.ViewHolder target;

  @UiThread
  public SureOrderGoodsAdapter$ViewHolder_ViewBinding(SureOrderGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemIvSureOrderPic = Utils.findRequiredViewAsType(source, R.id.item_iv_sureOrder_pic, "field 'itemIvSureOrderPic'", ImageView.class);
    target.itemTvSureOrderName = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_name, "field 'itemTvSureOrderName'", TextView.class);
    target.itemTvSureOrderInfo = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_info, "field 'itemTvSureOrderInfo'", TextView.class);
    target.itemTvSureOrderPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_price, "field 'itemTvSureOrderPrice'", TextView.class);
    target.itemTvSureOrderNum = Utils.findRequiredViewAsType(source, R.id.item_tv_sureOrder_num, "field 'itemTvSureOrderNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureOrderGoodsAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields, so a repeated unbind throws "Bindings already
    // cleared." rather than passing, and afterwards the holder no longer keeps its views alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvSureOrderPic = null;
    target.itemTvSureOrderName = null;
    target.itemTvSureOrderInfo = null;
    target.itemTvSureOrderPrice = null;
    target.itemTvSureOrderNum = null;
  }
}
