/*
 * Connects a SpellGoodsAdapter2.ViewHolder to the twelve child views of one inflated row and later
 * releases them. The constructor looks up each resource id inside the given root view and stores
 * the cast result in the matching holder field, and unbind nulls the same fields. ButterKnife.bind
 * in the holder's constructor finds this class from the holder's binary name plus the _ViewBinding
 * suffix. A field annotated with @BindView in the holder therefore needs both a lookup here and a
 * matching null-out in unbind.
 */
package com.belvoro.kzks.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.belvoro.kzks.view.RoundImageView;

public class SpellGoodsAdapter2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SpellGoodsAdapter2.ViewHolder target;

  @UiThread
  public SpellGoodsAdapter2$ViewHolder_ViewBinding(SpellGoodsAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view is not of the given class. Removing or retyping one of these views therefore fails when
    // the holder is created, not later when a row is bound.
    target.itemIvSpellGoodsCheck = Utils.findRequiredViewAsType(source, R.id.item_iv_spellGoods_check, "field 'itemIvSpellGoodsCheck'", ImageView.class);
    target.itemIvSpellGoods = Utils.findRequiredViewAsType(source, R.id.item_iv_spellGoods, "field 'itemIvSpellGoods'", RoundImageView.class);
    target.itemTvSpellGoodsName = Utils.findRequiredViewAsType(source, R.id.item_tv_spellGoods_name, "field 'itemTvSpellGoodsName'", TextView.class);
    target.itemTvSpellGoodsPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_spellGoods_price, "field 'itemTvSpellGoodsPrice'", TextView.class);
    target.itemIvSpellGoodsJian = Utils.findRequiredViewAsType(source, R.id.item_iv_spellGoods_jian, "field 'itemIvSpellGoodsJian'", ImageView.class);
    target.itemTvSpellGoodsNum = Utils.findRequiredViewAsType(source, R.id.item_tv_spellGoods_num, "field 'itemTvSpellGoodsNum'", TextView.class);
    target.itemIvSpellGoodsJia = Utils.findRequiredViewAsType(source, R.id.item_iv_spellGoods_jia, "field 'itemIvSpellGoodsJia'", ImageView.class);
    target.itemTvSpellDetailDeposit = Utils.findRequiredViewAsType(source, R.id.item_tv_spellDetail_deposit, "field 'itemTvSpellDetailDeposit'", TextView.class);
    target.itemLlayoutSpellDetailDeposit = Utils.findRequiredViewAsType(source, R.id.item_llayout_spellDetail_deposit, "field 'itemLlayoutSpellDetailDeposit'", LinearLayout.class);
    target.itemTvSpellGoodsHint = Utils.findRequiredViewAsType(source, R.id.item_tv_spellGoods_hint, "field 'itemTvSpellGoodsHint'", TextView.class);
    target.itemTvSpellGoodsLimit = Utils.findRequiredViewAsType(source, R.id.item_tv_spellGoods_limit, "field 'itemTvSpellGoodsLimit'", TextView.class);
    target.itemTvSpellDetailFrame = Utils.findRequiredViewAsType(source, R.id.item_tv_spellDetail_frame, "field 'itemTvSpellDetailFrame'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellGoodsAdapter2.ViewHolder target = this.target;
    // Clearing works only once: the first call nulls target before touching the fields, so any
    // later call throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected even while the holder object
    // itself is still reachable.
    target.itemIvSpellGoodsCheck = null;
    target.itemIvSpellGoods = null;
    target.itemTvSpellGoodsName = null;
    target.itemTvSpellGoodsPrice = null;
    target.itemIvSpellGoodsJian = null;
    target.itemTvSpellGoodsNum = null;
    target.itemIvSpellGoodsJia = null;
    target.itemTvSpellDetailDeposit = null;
    target.itemLlayoutSpellDetailDeposit = null;
    target.itemTvSpellGoodsHint = null;
    target.itemTvSpellGoodsLimit = null;
    target.itemTvSpellDetailFrame = null;
  }
}
