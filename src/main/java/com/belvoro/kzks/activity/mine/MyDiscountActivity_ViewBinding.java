/*
 * Fills MyDiscountActivity's tab strip and pager fields from its layout; unbind() clears them.
 */
package com.belvoro.kzks.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class MyDiscountActivity_ViewBinding implements Unbinder {
  private MyDiscountActivity target;

  public MyDiscountActivity_ViewBinding(MyDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDiscountActivity_ViewBinding(MyDiscountActivity target, View source) {
    this.target = target;

    target.tabRecharge = Utils.findRequiredViewAsType(source, R.id.tab_recharge, "field 'tabRecharge'", TabLayout.class);
    target.vpRecharge = Utils.findRequiredViewAsType(source, R.id.vp_recharge, "field 'vpRecharge'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyDiscountActivity target = this.target;
    // unbind() may run only once; a second call throws because the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRecharge = null;
    target.vpRecharge = null;
  }
}
