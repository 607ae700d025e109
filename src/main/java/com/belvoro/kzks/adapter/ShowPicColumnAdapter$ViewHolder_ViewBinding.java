/*
 * Fills ShowPicColumnAdapter's row holder with its one image view and clears it on unbind. It
 * throws if the id is missing, the view is not an ImageView, or unbind is called a second time.
 */
package com.belvoro.kzks.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class ShowPicColumnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowPicColumnAdapter.ViewHolder target;

  @UiThread
  public ShowPicColumnAdapter$ViewHolder_ViewBinding(ShowPicColumnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemIvShopPic = Utils.findRequiredViewAsType(source, R.id.item_iv_shopPic, "field 'itemIvShopPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPicColumnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvShopPic = null;
  }
}
