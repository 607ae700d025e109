/*
 * Binds and releases the seven views of a GoodsSpecsAdapter row: five text views and two image
 * views. The constructor looks each one up by id in the row and stores it in the holder, so the
 * adapter can use the fields directly; unbind nulls them all.
 */
package com.belvoro.kzks.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class GoodsSpecsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSpecsAdapter.ViewHolder target;

  @UiThread
  public GoodsSpecsAdapter$ViewHolder_ViewBinding(GoodsSpecsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the
    // requested class, and names the field in the message.
    target.itemTvHomeGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_price, "field 'itemTvHomeGoodsPrice'", TextView.class);
    target.itemTvHomeGoodsDj = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_dj, "field 'itemTvHomeGoodsDj'", TextView.class);
    target.itemTvHomeGoodsHint = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_hint, "field 'itemTvHomeGoodsHint'", TextView.class);
    target.itemIvHomeGoodsJian = Utils.findRequiredViewAsType(source, R.id.item_iv_homeGoods_jian, "field 'itemIvHomeGoodsJian'", ImageView.class);
    target.itemTvHomeGoodsNum = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_num, "field 'itemTvHomeGoodsNum'", TextView.class);
    target.itemIvHomeGoodsJia = Utils.findRequiredViewAsType(source, R.id.item_iv_homeGoods_jia, "field 'itemIvHomeGoodsJia'", ImageView.class);
    target.itemTvHomeGoodsType = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_type, "field 'itemTvHomeGoodsType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpecsAdapter.ViewHolder target = this.target;
    // Because target is cleared first, unbind runs once per binding; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvHomeGoodsPrice = null;
    target.itemTvHomeGoodsDj = null;
    target.itemTvHomeGoodsHint = null;
    target.itemIvHomeGoodsJian = null;
    target.itemTvHomeGoodsNum = null;
    target.itemIvHomeGoodsJia = null;
    target.itemTvHomeGoodsType = null;
  }
}
