/*
 * Wires a ReturnOrderGoodsAdapter.ViewHolder to the image and three text views of one
 * returned-goods row. The constructor looks them up by id into the holder's fields, and unbind
 * clears them once.
 */
package com.belvoro.kzks.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class ReturnOrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private ReturnOrderGoodsAdapter.ViewHolder target;

  @UiThread
  public ReturnOrderGoodsAdapter$ViewHolder_ViewBinding(ReturnOrderGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from source or the view is not an ImageView.
    target.itemIvRetrunOrderGoods = Utils.findRequiredViewAsType(source, R.id.item_iv_retrunOrderGoods, "field 'itemIvRetrunOrderGoods'", ImageView.class);
    target.itemTvRetrunOrderGoodsTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_retrunOrderGoods_title, "field 'itemTvRetrunOrderGoodsTitle'", TextView.class);
    target.itemTvRetrunOrderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_retrunOrderGoods_price, "field 'itemTvRetrunOrderGoodsPrice'", TextView.class);
    target.itemTvRetrunOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.item_tv_retrunOrderGoods_num, "field 'itemTvRetrunOrderGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnOrderGoodsAdapter.ViewHolder target = this.target;
    // Stops a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row's views.
    target.itemIvRetrunOrderGoods = null;
    target.itemTvRetrunOrderGoodsTitle = null;
    target.itemTvRetrunOrderGoodsPrice = null;
    target.itemTvRetrunOrderGoodsNum = null;
  }
}
