/*
 * Looks up the two text views of a HomeClassAdapter row by resource id and stores them in the
 * holder's fields, then clears them again on unbind. The constructor must run first, and unbind
 * may run only once.
 */
package com.belvoro.kzks.adapter.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class HomeClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeClassAdapter.ViewHolder target;

  @UiThread
  public HomeClassAdapter$ViewHolder_ViewBinding(HomeClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTvHomeClass = Utils.findRequiredViewAsType(source, R.id.item_tv_homeClass, "field 'itemTvHomeClass'", TextView.class);
    target.itemTvHomeClassName = Utils.findRequiredViewAsType(source, R.id.item_tv_homeClass_name, "field 'itemTvHomeClassName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeClassAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvHomeClass = null;
    target.itemTvHomeClassName = null;
  }
}
