/*
 * Connects AddressActivity to its layout. The constructor looks up the list, the confirm button
 * and the no-data image by id in the given root view and stores them in the activity's fields. It
 * also routes the confirm button's clicks to OnClick, and unbind reverses all of this. The
 * one-argument constructor uses the activity window's decor view as the root. unbind can run only
 * once: it clears target, so a second call throws.
 */
package com.belvoro.kzks.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View tvChoiceAddressConfirmView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.rvChoiceAddress = Utils.findRequiredViewAsType(source, R.id.rv_choiceAddress, "field 'rvChoiceAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choiceAddress_confirm, "field 'tvChoiceAddressConfirm' and method 'OnClick'");
    target.tvChoiceAddressConfirm = Utils.castView(view, R.id.tv_choiceAddress_confirm, "field 'tvChoiceAddressConfirm'", TextView.class);
    tvChoiceAddressConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivChoiceAddressNoData = Utils.findRequiredViewAsType(source, R.id.iv_choiceAddress_noData, "field 'ivChoiceAddressNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChoiceAddress = null;
    target.tvChoiceAddressConfirm = null;
    target.ivChoiceAddressNoData = null;

    tvChoiceAddressConfirmView.setOnClickListener(null);
    tvChoiceAddressConfirmView = null;
  }
}
