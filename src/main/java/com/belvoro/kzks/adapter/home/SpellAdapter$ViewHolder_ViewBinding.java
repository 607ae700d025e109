/*
 * Binds the image, four text views and the row layout of a SpellAdapter holder to their views by
 * resource id, and nulls them again in unbind. The binding holds the holder only until unbind, so
 * unbind can be called only once.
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

public class SpellAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpellAdapter.ViewHolder target;

  @UiThread
  public SpellAdapter$ViewHolder_ViewBinding(SpellAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has a different type.
    target.itemIvSpell = Utils.findRequiredViewAsType(source, R.id.item_iv_spell, "field 'itemIvSpell'", ImageView.class);
    target.itemTvSpellName = Utils.findRequiredViewAsType(source, R.id.item_tv_spell_name, "field 'itemTvSpellName'", TextView.class);
    target.itemTvSpellGoods = Utils.findRequiredViewAsType(source, R.id.item_tv_spell_goods, "field 'itemTvSpellGoods'", TextView.class);
    target.itemTvSpellHint = Utils.findRequiredViewAsType(source, R.id.item_tv_spell_hint, "field 'itemTvSpellHint'", TextView.class);
    target.itemTvSpellConfirm = Utils.findRequiredViewAsType(source, R.id.item_tv_spell_confirm, "field 'itemTvSpellConfirm'", TextView.class);
    target.itemLlayoutSpell = Utils.findRequiredViewAsType(source, R.id.item_llayout_spell, "field 'itemLlayoutSpell'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvSpell = null;
    target.itemTvSpellName = null;
    target.itemTvSpellGoods = null;
    target.itemTvSpellHint = null;
    target.itemTvSpellConfirm = null;
    target.itemLlayoutSpell = null;
  }
}
