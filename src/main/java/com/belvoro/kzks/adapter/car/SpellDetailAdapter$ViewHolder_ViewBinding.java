/*
 * Binds and releases the three text views of a SpellDetailAdapter row. The constructor looks up
 * each view by id in the row and stores it in the holder, and unbind clears the fields again.
 * ButterKnife.bind in the holder's constructor finds this class by its name.
 */
package com.belvoro.kzks.adapter.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class SpellDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpellDetailAdapter.ViewHolder target;

  @UiThread
  public SpellDetailAdapter$ViewHolder_ViewBinding(SpellDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTvSpellName = Utils.findRequiredViewAsType(source, R.id.item_tv_spell_name, "field 'itemTvSpellName'", TextView.class);
    target.itemTvSpellInfo = Utils.findRequiredViewAsType(source, R.id.item_tv_spell_info, "field 'itemTvSpellInfo'", TextView.class);
    target.itemTvSpellPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_spell_price, "field 'itemTvSpellPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellDetailAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvSpellName = null;
    target.itemTvSpellInfo = null;
    target.itemTvSpellPrice = null;
  }
}
