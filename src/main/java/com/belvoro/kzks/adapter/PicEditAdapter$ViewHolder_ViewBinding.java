/*
 * Fills PicEditAdapter's row holder with its three image views and clears them on unbind. Each
 * lookup throws if the id is missing or the view is not an ImageView. unbind nulls target first,
 * so a second call throws IllegalStateException.
 */
package com.belvoro.kzks.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class PicEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicEditAdapter.ViewHolder target;

  @UiThread
  public PicEditAdapter$ViewHolder_ViewBinding(PicEditAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemPic = Utils.findRequiredViewAsType(source, R.id.itemPic, "field 'itemPic'", ImageView.class);
    target.defaultPic = Utils.findRequiredViewAsType(source, R.id.defaultPic, "field 'defaultPic'", ImageView.class);
    target.deletePic = Utils.findRequiredViewAsType(source, R.id.deletePic, "field 'deletePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicEditAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, which would otherwise clear fields of a holder already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPic = null;
    target.defaultPic = null;
    target.deletePic = null;
  }
}
