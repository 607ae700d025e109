/*
 * ButterKnife binder for DialogOverInfo: it looks up the close icon, the RecyclerView, the content
 * panel and the total TextView in source. It writes them into the popup's fields, which the
 * constructor reads right after binding, and unbind nulls all four.
 */
package com.belvoro.kzks.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class DialogOverInfo_ViewBinding implements Unbinder {
  private DialogOverInfo target;

  @UiThread
  public DialogOverInfo_ViewBinding(DialogOverInfo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // change that drops one of these four ids fails here.
    target.ivDialogOverInfoClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_overInfo_close, "field 'ivDialogOverInfoClose'", ImageView.class);
    target.rvDialogOverInfo = Utils.findRequiredViewAsType(source, R.id.rv_dialogOverInfo, "field 'rvDialogOverInfo'", RecyclerView.class);
    target.rlayoutDialogOverInfo = Utils.findRequiredViewAsType(source, R.id.rlayout_dialog_overInfo, "field 'rlayoutDialogOverInfo'", RelativeLayout.class);
    target.tvOverInfoTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_overInfo_totalMoney, "field 'tvOverInfoTotalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogOverInfo target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogOverInfoClose = null;
    target.rvDialogOverInfo = null;
    target.rlayoutDialogOverInfo = null;
    target.tvOverInfoTotalMoney = null;
  }
}
