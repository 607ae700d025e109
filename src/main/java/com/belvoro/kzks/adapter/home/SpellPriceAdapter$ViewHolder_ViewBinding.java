/*
 * Fills the five view fields of a SpellPriceAdapter.ViewHolder from one row view by id and type,
 * and nulls them again in unbind. Unbinding twice throws, because the first call clears the stored
 * holder before it touches the fields.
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

public class SpellPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpellPriceAdapter.ViewHolder target;

  @UiThread
  public SpellPriceAdapter$ViewHolder_ViewBinding(SpellPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row with the listed type, or the lookup throws an exception naming
    // the field.
    target.itemTvSpellPriceName = Utils.findRequiredViewAsType(source, R.id.item_tv_spellPrice_name, "field 'itemTvSpellPriceName'", TextView.class);
    target.itemTvSpellPriceInfo = Utils.findRequiredViewAsType(source, R.id.item_tv_spellPrice_info, "field 'itemTvSpellPriceInfo'", TextView.class);
    target.itemIvSpellPriceJian = Utils.findRequiredViewAsType(source, R.id.item_iv_spellPrice_jian, "field 'itemIvSpellPriceJian'", ImageView.class);
    target.itemTvSpellPriceNum = Utils.findRequiredViewAsType(source, R.id.item_tv_spellPrice_num, "field 'itemTvSpellPriceNum'", TextView.class);
    target.itemIvSpellPriceJia = Utils.findRequiredViewAsType(source, R.id.item_iv_spellPrice_jia, "field 'itemIvSpellPriceJia'", ImageView.class);
  }

  /**
   * Overrides must call this so that the guard and the clearing still run.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpellPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvSpellPriceName = null;
    target.itemTvSpellPriceInfo = null;
    target.itemIvSpellPriceJian = null;
    target.itemTvSpellPriceNum = null;
    target.itemIvSpellPriceJia = null;
  }
}
