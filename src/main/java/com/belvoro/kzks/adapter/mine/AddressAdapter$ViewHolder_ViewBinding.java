/*
 * Looks up each of the seven views of an address row inside the row view and stores them in the
 * matching fields of AddressAdapter.ViewHolder, and unbind clears those fields again. The
 * constructor runs once per holder on the UI thread, before any of the holder's fields are read.
 * unbind may run only a single time after that.
 */
package com.belvoro.kzks.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    // Kept so that unbind can reach the same holder later; a null value here also marks the
    // bindings as already cleared.
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class. A missing view or
    // a view of the wrong type fails with an exception whose message names the quoted field.
    target.itemTvAddressName = Utils.findRequiredViewAsType(source, R.id.item_tv_address_name, "field 'itemTvAddressName'", TextView.class);
    target.itemTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_address_phone, "field 'itemTvAddressPhone'", TextView.class);
    target.itemTvAddressAds = Utils.findRequiredViewAsType(source, R.id.item_tv_address_ads, "field 'itemTvAddressAds'", TextView.class);
    target.itemLlayoutAddress = Utils.findRequiredViewAsType(source, R.id.item_llayout_address, "field 'itemLlayoutAddress'", LinearLayout.class);
    target.itemTvAddressChick = Utils.findRequiredViewAsType(source, R.id.item_tv_address_chick, "field 'itemTvAddressChick'", TextView.class);
    target.itemTvAddressEdit = Utils.findRequiredViewAsType(source, R.id.item_tv_address_edit, "field 'itemTvAddressEdit'", TextView.class);
    target.itemTvAddressDel = Utils.findRequiredViewAsType(source, R.id.item_tv_address_del, "field 'itemTvAddressDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // The check comes before this.target is nulled, so a second unbind call throws instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvAddressName = null;
    target.itemTvAddressPhone = null;
    target.itemTvAddressAds = null;
    target.itemLlayoutAddress = null;
    target.itemTvAddressChick = null;
    target.itemTvAddressEdit = null;
    target.itemTvAddressDel = null;
  }
}
