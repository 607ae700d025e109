/*
 * Fills ShareActivity's seven annotated view fields from the layout and sends clicks on the
 * confirm layout to OnClick. The confirm view is kept so unbind can detach its listener, and
 * unbind then nulls every field so the activity drops its view references.
 */
package com.belvoro.kzks.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View llayoutShareConfirmView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.ivSharePic = Utils.findRequiredViewAsType(source, R.id.iv_share_pic, "field 'ivSharePic'", ImageView.class);
    target.tvSharePrice = Utils.findRequiredViewAsType(source, R.id.tv_share_price, "field 'tvSharePrice'", TextView.class);
    target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
    target.tvShareType = Utils.findRequiredViewAsType(source, R.id.tv_share_type, "field 'tvShareType'", TextView.class);
    target.ivShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'ivShareCode'", ImageView.class);
    target.llayoutShare = Utils.findRequiredViewAsType(source, R.id.llayout_share, "field 'llayoutShare'", LinearLayout.class);
    // One lookup serves both the field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.llayout_share_confirm, "field 'llayoutShareConfirm' and method 'OnClick'");
    // castView checks that the found view is a LinearLayout before assigning it.
    target.llayoutShareConfirm = Utils.castView(view, R.id.llayout_share_confirm, "field 'llayoutShareConfirm'", LinearLayout.class);
    llayoutShareConfirmView = view;
    // Repeated fast clicks are debounced here, on top of the isFastClick check inside OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Calling unbind a second time throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSharePic = null;
    target.tvSharePrice = null;
    target.tvShareName = null;
    target.tvShareType = null;
    target.ivShareCode = null;
    target.llayoutShare = null;
    target.llayoutShareConfirm = null;

    // Detaching the listener drops the callback holding the activity.
    llayoutShareConfirmView.setOnClickListener(null);
    llayoutShareConfirmView = null;
  }
}
