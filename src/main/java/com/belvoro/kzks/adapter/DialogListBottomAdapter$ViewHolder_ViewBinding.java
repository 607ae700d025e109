/*
 * Fills the single text view field of DialogListBottomAdapter's row holder from the row's root
 * view and clears it on unbind. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.belvoro.kzks.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class DialogListBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogListBottomAdapter.ViewHolder target;

  @UiThread
  public DialogListBottomAdapter$ViewHolder_ViewBinding(DialogListBottomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found is not a TextView.
    target.itemTvDialogListBottom = Utils.findRequiredViewAsType(source, R.id.item_tv_dialogListBottom, "field 'itemTvDialogListBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogListBottomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvDialogListBottom = null;
  }
}
