/*
 * Binds the list, refresh layout and no-data image of MyDiscountFragment's layout into its fields
 * and clears them on unbind. The constructor throws if any id is missing under the source view or
 * has the wrong class. unbind nulls the fields and throws if called a second time.
 */
package com.belvoro.kzks.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDiscountFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private MyDiscountFragment target;

  @UiThread
  public MyDiscountFragment_ViewBinding(MyDiscountFragment target, View source) {
    this.target = target;

    target.rvMyRecharge = Utils.findRequiredViewAsType(source, R.id.rv_myRecharge, "field 'rvMyRecharge'", RecyclerView.class);
    target.refreshMyRecharge = Utils.findRequiredViewAsType(source, R.id.refresh_myRecharge, "field 'refreshMyRecharge'", SmartRefreshLayout.class);
    target.ivMyRechargeNoData = Utils.findRequiredViewAsType(source, R.id.iv_myRecharge_noData, "field 'ivMyRechargeNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiscountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyRecharge = null;
    target.refreshMyRecharge = null;
    target.ivMyRechargeNoData = null;
  }
}
