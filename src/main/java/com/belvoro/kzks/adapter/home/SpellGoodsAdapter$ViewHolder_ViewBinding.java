/*
 * Connects a SpellGoodsAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up each of twelve ids in the row and stores the cast view in the matching holder field, and
 * unbind later nulls those same fields. The holder is stored so that unbind can reach it, and a
 * second unbind fails because the first one clears that stored reference.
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
import com.belvoro.kzks.view.RoundImageView;

public class SpellGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private SpellGoodsAdapter.ViewHolder target;

  @UiThread
  public SpellGoodsAdapter$ViewHolder_ViewBinding(SpellGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view has another type, so the layout must hold all twelve ids with these exact view types.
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

  /**
   * Subclasses that override this must call it. It clears the holder reference before touching the
   * fields, so the guard below throws on any later call instead of nulling the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpellGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected even while the holder object
    // itself stays reachable.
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
