/*
 * Fills the fifteen view fields of a HomeGoodsAdapter row by looking each one up by resource id in
 * the inflated row, and releases them on unbind. The fields cover layouts, text views, the product
 * images and two nested RecyclerViews. Every id must exist in the row layout, or construction
 * fails with an exception from the lookup. unbind may run only once.
 */
package com.belvoro.kzks.adapter.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.belvoro.kzks.view.RoundImageView;

public class HomeGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields this binding fills. unbind sets it to null so that a repeat
   * call can be detected.
   */
  private HomeGoodsAdapter.ViewHolder target;

  @UiThread
  public HomeGoodsAdapter$ViewHolder_ViewBinding(HomeGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemLlayoutHomeGoods = Utils.findRequiredViewAsType(source, R.id.item_llayout_homeGoods, "field 'itemLlayoutHomeGoods'", LinearLayout.class);
    target.itemTvHomeHint = Utils.findRequiredViewAsType(source, R.id.item_tv_homeHint, "field 'itemTvHomeHint'", TextView.class);
    target.itemIvHomeGoods = Utils.findRequiredViewAsType(source, R.id.item_iv_homeGoods, "field 'itemIvHomeGoods'", ImageView.class);
    // This field is the custom RoundImageView, so the lookup checks that the view under this id is
    // of that type, not just any ImageView.
    target.itemHomeGoodsPic = Utils.findRequiredViewAsType(source, R.id.item_homeGoods_pic, "field 'itemHomeGoodsPic'", RoundImageView.class);
    target.itemTvHomeGoodsName = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_name, "field 'itemTvHomeGoodsName'", TextView.class);
    target.itemTvHomeGoodsUser = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_user, "field 'itemTvHomeGoodsUser'", TextView.class);
    target.itemTvHomeGoodsUnit = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_unit, "field 'itemTvHomeGoodsUnit'", TextView.class);
    target.itemTvHomeGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_price, "field 'itemTvHomeGoodsPrice'", TextView.class);
    target.itemTvHomeGoodsShow = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_show, "field 'itemTvHomeGoodsShow'", TextView.class);
    // Both nested lists are plain RecyclerViews here. HomeGoodsAdapter sets their layout managers
    // and adapters on each bind.
    target.itemRvHomeGoods = Utils.findRequiredViewAsType(source, R.id.item_rv_homeGoods, "field 'itemRvHomeGoods'", RecyclerView.class);
    target.itemTvHomeGoodsUnits = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_units, "field 'itemTvHomeGoodsUnits'", TextView.class);
    target.itemRvHomeDiscount = Utils.findRequiredViewAsType(source, R.id.item_rv_home_discount, "field 'itemRvHomeDiscount'", RecyclerView.class);
    target.itemLlayoutHomeDiscount = Utils.findRequiredViewAsType(source, R.id.item_llayout_home_discount, "field 'itemLlayoutHomeDiscount'", LinearLayout.class);
    target.itemTvHomeGoodsBanner = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_banner, "field 'itemTvHomeGoodsBanner'", TextView.class);
    target.itemLlayoutHomeGoodsBanner = Utils.findRequiredViewAsType(source, R.id.item_llayout_homeGoods_banner, "field 'itemLlayoutHomeGoodsBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeGoodsAdapter.ViewHolder target = this.target;
    // The first unbind nulls target before it clears the fields, so a second call throws instead
    // of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here in the same order, so a field added there
    // must also be nulled here.
    target.itemLlayoutHomeGoods = null;
    target.itemTvHomeHint = null;
    target.itemIvHomeGoods = null;
    target.itemHomeGoodsPic = null;
    target.itemTvHomeGoodsName = null;
    target.itemTvHomeGoodsUser = null;
    target.itemTvHomeGoodsUnit = null;
    target.itemTvHomeGoodsPrice = null;
    target.itemTvHomeGoodsShow = null;
    target.itemRvHomeGoods = null;
    target.itemTvHomeGoodsUnits = null;
    target.itemRvHomeDiscount = null;
    target.itemLlayoutHomeDiscount = null;
    target.itemTvHomeGoodsBanner = null;
    target.itemLlayoutHomeGoodsBanner = null;
  }
}
