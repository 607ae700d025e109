/*
 * Connects the view fields of a HomeGoodsClassAdapter row holder to the views inside its inflated
 * row, and releases them again. The constructor looks up each of the eight views by resource id
 * and casts it to the field's type. unbind clears the same eight fields and the stored holder, so
 * it can run only once per binding.
 */
package com.belvoro.kzks.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class HomeGoodsClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It is set to null by unbind, which is how a second call
   * is detected.
   */
  private HomeGoodsClassAdapter.ViewHolder target;

  @UiThread
  public HomeGoodsClassAdapter$ViewHolder_ViewBinding(HomeGoodsClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not the expected class. The layout and the holder fields must therefore stay in
    // step.
    target.itemTvHomeGoodsType = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_type, "field 'itemTvHomeGoodsType'", TextView.class);
    target.itemTvHomeGoodsDj = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_dj, "field 'itemTvHomeGoodsDj'", TextView.class);
    target.itemTvHomeGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_price, "field 'itemTvHomeGoodsPrice'", TextView.class);
    target.itemTvHomeGoodsHint = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_hint, "field 'itemTvHomeGoodsHint'", TextView.class);
    target.itemIvHomeGoodsJian = Utils.findRequiredViewAsType(source, R.id.item_iv_homeGoods_jian, "field 'itemIvHomeGoodsJian'", ImageView.class);
    target.itemTvHomeGoodsNum = Utils.findRequiredViewAsType(source, R.id.item_tv_homeGoods_num, "field 'itemTvHomeGoodsNum'", TextView.class);
    target.itemIvHomeGoodsJia = Utils.findRequiredViewAsType(source, R.id.item_iv_homeGoods_jia, "field 'itemIvHomeGoodsJia'", ImageView.class);
    target.itemLlayoutHomeGoods = Utils.findRequiredViewAsType(source, R.id.item_llayout_homeGoods, "field 'itemLlayoutHomeGoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be released even if the holder itself stays
    // reachable.
    target.itemTvHomeGoodsType = null;
    target.itemTvHomeGoodsDj = null;
    target.itemTvHomeGoodsPrice = null;
    target.itemTvHomeGoodsHint = null;
    target.itemIvHomeGoodsJian = null;
    target.itemTvHomeGoodsNum = null;
    target.itemIvHomeGoodsJia = null;
    target.itemLlayoutHomeGoods = null;
  }
}
