/*
 * Fills DialogUserDiscount's two image fields and its list field from the inflated layout, and
 * nulls them on unbind. ButterKnife.bind(this, view) in the dialog creates it, so the fields are
 * set before the constructor uses them.
 */
package com.belvoro.kzks.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class DialogUserDiscount_ViewBinding implements Unbinder {
  private DialogUserDiscount target;

  @UiThread
  public DialogUserDiscount_ViewBinding(DialogUserDiscount target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view is of
    // another type.
    target.ivDialogDiscount = Utils.findRequiredViewAsType(source, R.id.iv_dialog_discount, "field 'ivDialogDiscount'", ImageView.class);
    target.rvDialogDiscount = Utils.findRequiredViewAsType(source, R.id.rv_dialog_discount, "field 'rvDialogDiscount'", RecyclerView.class);
    target.ivDialogDiscountNo = Utils.findRequiredViewAsType(source, R.id.iv_dialogDiscount_no, "field 'ivDialogDiscountNo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUserDiscount target = this.target;
    // A second unbind throws because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogDiscount = null;
    target.rvDialogDiscount = null;
    target.ivDialogDiscountNo = null;
  }
}
