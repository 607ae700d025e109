/*
 * Looks up the list, the refresh layout and the empty-state image for ReturnOrderActivity. None of
 * them gets a click listener, so unbind only has to clear the three fields.
 */
package com.belvoro.kzks.activity.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReturnOrderActivity_ViewBinding implements Unbinder {
  private ReturnOrderActivity target;

  @UiThread
  public ReturnOrderActivity_ViewBinding(ReturnOrderActivity target) {
    // The decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnOrderActivity_ViewBinding(ReturnOrderActivity target, View source) {
    this.target = target;

    // A missing id or wrong view class makes the lookup throw during binding.
    target.rvReturnOrder = Utils.findRequiredViewAsType(source, R.id.rv_returnOrder, "field 'rvReturnOrder'", RecyclerView.class);
    target.refreshReturnOrder = Utils.findRequiredViewAsType(source, R.id.refresh_returnOrder, "field 'refreshReturnOrder'", SmartRefreshLayout.class);
    target.ivReturnOrderNoData = Utils.findRequiredViewAsType(source, R.id.iv_returnOrder_noData, "field 'ivReturnOrderNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReturnOrderActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReturnOrder = null;
    target.refreshReturnOrder = null;
    target.ivReturnOrderNoData = null;
  }
}
