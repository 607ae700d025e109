/*
 * Binds and releases the three row views of an InputTipsAdapter.ViewHolder. The constructor looks
 * up two TextViews and a LinearLayout in the inflated row by resource id and stores them on the
 * holder, and unbind clears them again. The constructor must run first, and unbind may run only
 * once after it.
 */
package com.belvoro.kzks.adapter.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class InputTipsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InputTipsAdapter.ViewHolder target;

  @UiThread
  public InputTipsAdapter$ViewHolder_ViewBinding(InputTipsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTvInputTipsName = Utils.findRequiredViewAsType(source, R.id.item_tv_inputTips_name, "field 'itemTvInputTipsName'", TextView.class);
    target.itemTvInputTipsAds = Utils.findRequiredViewAsType(source, R.id.item_tv_inputTips_ads, "field 'itemTvInputTipsAds'", TextView.class);
    target.itemLlayoutInputTips = Utils.findRequiredViewAsType(source, R.id.item_llayout_inputTips, "field 'itemLlayoutInputTips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InputTipsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvInputTipsName = null;
    target.itemTvInputTipsAds = null;
    target.itemLlayoutInputTips = null;
  }
}
