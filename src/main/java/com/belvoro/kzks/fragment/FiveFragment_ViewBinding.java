/*
 * Fills FiveFragment's five view fields from the inflated layout by id, and unbind() nulls them
 * and drops the target. FiveFragment's request callbacks test refreshSpell for null to detect that
 * unbind() has run, so these assignments and resets must match the fragment's annotated fields one
 * for one.
 */
package com.belvoro.kzks.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FiveFragment's annotated view fields to views in the inflated layout. unbind() releases
 * them again.
 */
public class FiveFragment_ViewBinding implements Unbinder {
  private FiveFragment target;

  @UiThread
  public FiveFragment_ViewBinding(FiveFragment target, View source) {
    this.target = target;

    // viewStatusBar needs only the plain View type, so it uses findRequiredView without a cast. A
    // missing id throws, naming the field.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusBar, "field 'viewStatusBar'");
    target.ivSpellHead = Utils.findRequiredViewAsType(source, R.id.iv_spell_head, "field 'ivSpellHead'", ImageView.class);
    target.refreshSpell = Utils.findRequiredViewAsType(source, R.id.refresh_spell, "field 'refreshSpell'", SmartRefreshLayout.class);
    target.rvSpell = Utils.findRequiredViewAsType(source, R.id.rv_spell, "field 'rvSpell'", RecyclerView.class);
    target.ivSpellNoData = Utils.findRequiredViewAsType(source, R.id.iv_spell_noData, "field 'ivSpellNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiveFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, the check above makes a second unbind() throw.
    this.target = null;

    target.viewStatusBar = null;
    target.ivSpellHead = null;
    // A null refreshSpell is the signal FiveFragment's callbacks check before they touch any view.
    target.refreshSpell = null;
    target.rvSpell = null;
    target.ivSpellNoData = null;
  }
}
