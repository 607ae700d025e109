/*
 * Connects a ChoiceAddressAdapter.ViewHolder to the name, address and row views of one inflated
 * item. unbind nulls them and throws if called a second time.
 */
package com.belvoro.kzks.adapter.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class ChoiceAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceAddressAdapter.ViewHolder target;

  @UiThread
  public ChoiceAddressAdapter$ViewHolder_ViewBinding(ChoiceAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not of the given class.
    target.itemTvChoiceAddressName = Utils.findRequiredViewAsType(source, R.id.item_tv_choiceAddress_name, "field 'itemTvChoiceAddressName'", TextView.class);
    target.itemTvChoiceAddressAds = Utils.findRequiredViewAsType(source, R.id.item_tv_choiceAddress_ads, "field 'itemTvChoiceAddressAds'", TextView.class);
    target.itemLlayoutChoiceAddress = Utils.findRequiredViewAsType(source, R.id.item_llayout_choiceAddress, "field 'itemLlayoutChoiceAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceAddressAdapter.ViewHolder target = this.target;
    // The first call sets target to null before clearing, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvChoiceAddressName = null;
    target.itemTvChoiceAddressAds = null;
    target.itemLlayoutChoiceAddress = null;
  }
}
