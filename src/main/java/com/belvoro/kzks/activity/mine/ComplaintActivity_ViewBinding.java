/*
 * Binds ComplaintActivity's category text, content field, picture grid and confirm view into the
 * activity's fields. Clicks on the category text and the confirm view go to onViewClicked, which
 * tells them apart by view id. Both clickable views are held here so that unbind can remove their
 * listeners after it nulls the activity's fields. unbind works once; a second call throws.
 */
package com.belvoro.kzks.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  /**
   * Held only so that unbind can clear this view's click listener.
   */
  private View tvComplaintTypeView;

  private View includeConfirmView;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first, because the same view gets both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_complaint_type, "field 'tvComplaintType' and method 'onViewClicked'");
    target.tvComplaintType = Utils.castView(view, R.id.tv_complaint_type, "field 'tvComplaintType'", TextView.class);
    tvComplaintTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etComplaintContent = Utils.findRequiredViewAsType(source, R.id.et_complaint_content, "field 'etComplaintContent'", EditText.class);
    target.rvComplaintPic = Utils.findRequiredViewAsType(source, R.id.rv_complaint_pic, "field 'rvComplaintPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.include_confirm, "field 'includeConfirm' and method 'onViewClicked'");
    target.includeConfirm = Utils.castView(view, R.id.include_confirm, "field 'includeConfirm'", TextView.class);
    includeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplaintType = null;
    target.etComplaintContent = null;
    target.rvComplaintPic = null;
    target.includeConfirm = null;

    tvComplaintTypeView.setOnClickListener(null);
    tvComplaintTypeView = null;
    includeConfirmView.setOnClickListener(null);
    includeConfirmView = null;
  }
}
