/*
 * ButterKnife binder for DialogHomeDiscount: it assigns the rvDialogHomeDiscount field from source
 * as a RecyclerView and clears it on unbind.
 */
package com.belvoro.kzks.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class DialogHomeDiscount_ViewBinding implements Unbinder {
  private DialogHomeDiscount target;

  @UiThread
  public DialogHomeDiscount_ViewBinding(DialogHomeDiscount target, View source) {
    this.target = target;

    // Throws if rv_dialog_homeDiscount is missing or is not a RecyclerView.
    target.rvDialogHomeDiscount = Utils.findRequiredViewAsType(source, R.id.rv_dialog_homeDiscount, "field 'rvDialogHomeDiscount'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogHomeDiscount target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDialogHomeDiscount = null;
  }
}
