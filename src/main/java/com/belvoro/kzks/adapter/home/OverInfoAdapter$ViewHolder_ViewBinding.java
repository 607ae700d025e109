package com.belvoro.kzks.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class OverInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverInfoAdapter.ViewHolder target;

  @UiThread
  public OverInfoAdapter$ViewHolder_ViewBinding(OverInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TextView.
    target.itemTvOverInfoTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_overInfo_title, "field 'itemTvOverInfoTitle'", TextView.class);
    target.itemTvOverInfoNum = Utils.findRequiredViewAsType(source, R.id.item_tv_overInfo_num, "field 'itemTvOverInfoNum'", TextView.class);
    target.itemTvOverInfoPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_overInfo_price, "field 'itemTvOverInfoPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvOverInfoTitle = null;
    target.itemTvOverInfoNum = null;
    target.itemTvOverInfoPrice = null;
  }
}
