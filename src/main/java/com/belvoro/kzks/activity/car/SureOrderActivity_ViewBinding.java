/*
 * Connects SureOrderActivity's view fields to the views in its layout, and sends taps on five of
 * those views to the activity's OnClick. The constructor looks up each id under a root view and
 * stores the result in the matching activity field. For each clickable view it also keeps the view
 * in a private field, so that the view's listener can be removed later. unbind() reverses this: it
 * nulls all sixteen activity fields, detaches the five listeners, and may run only once per
 * binding.
 */
package com.belvoro.kzks.activity.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class SureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); unbind() uses a null value here to detect a
   * second call.
   */
  private SureOrderActivity target;

  /**
   * Kept only for the five views that get click listeners. unbind() needs them to call
   * setOnClickListener(null) after the activity's own fields are already null.
   */
  private View llayoutSureOrderAddressView;
  private View tvSureOrderAddAddressView;
  private View tvSureOrderConfirmView;
  private View tvSureOrderOverDetailView;
  private View tvSureOrderDiscountView;

  /**
   * Uses the window's decor view as the search root, so every id looked up below must already be
   * in the activity's content. If the layout is not set yet, the required lookups fail.
   */
  public SureOrderActivity_ViewBinding(SureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent, with the quoted field
   * description in the message. castView and findRequiredViewAsType also throw if the view is not
   * of the stated class, for example if tv_sureOrder_name were an ImageView.
   */
  public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view between its lookup, its cast and attaching its
    // listener.
    View view;
    target.tvSureOrderName = Utils.findRequiredViewAsType(source, R.id.tv_sureOrder_name, "field 'tvSureOrderName'", TextView.class);
    target.tvSureOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_sureOrder_address, "field 'tvSureOrderAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_sureOrder_address, "field 'llayoutSureOrderAddress' and method 'OnClick'");
    target.llayoutSureOrderAddress = Utils.castView(view, R.id.llayout_sureOrder_address, "field 'llayoutSureOrderAddress'", LinearLayout.class);
    llayoutSureOrderAddressView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been handed
    // off, so a quick double tap calls OnClick once. All five listeners call the same OnClick with
    // the tapped view p0, so the activity can only tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sureOrder_addAddress, "field 'tvSureOrderAddAddress' and method 'OnClick'");
    target.tvSureOrderAddAddress = Utils.castView(view, R.id.tv_sureOrder_addAddress, "field 'tvSureOrderAddAddress'", TextView.class);
    tvSureOrderAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain lookups like this keep no extra reference, because no listener has to be removed for
    // them.
    target.rvSureOrder = Utils.findRequiredViewAsType(source, R.id.rv_sureOrder, "field 'rvSureOrder'", RecyclerView.class);
    target.etSureOrder = Utils.findRequiredViewAsType(source, R.id.et_sureOrder, "field 'etSureOrder'", EditText.class);
    target.tvSureOrderCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_sureOrder_countPrice, "field 'tvSureOrderCountPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sureOrder_confirm, "field 'tvSureOrderConfirm' and method 'OnClick'");
    target.tvSureOrderConfirm = Utils.castView(view, R.id.tv_sureOrder_confirm, "field 'tvSureOrderConfirm'", TextView.class);
    tvSureOrderConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvSureOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_sureOrder_freight, "field 'tvSureOrderFreight'", TextView.class);
    target.ivSureOrderAds = Utils.findRequiredViewAsType(source, R.id.iv_sureOrder_ads, "field 'ivSureOrderAds'", ImageView.class);
    target.ivSureOrderNext = Utils.findRequiredViewAsType(source, R.id.iv_sureOrder_next, "field 'ivSureOrderNext'", ImageView.class);
    target.tvSureOrderOverPrice = Utils.findRequiredViewAsType(source, R.id.tv_sureOrder_overPrice, "field 'tvSureOrderOverPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sureOrder_overDetail, "field 'tvSureOrderOverDetail' and method 'OnClick'");
    target.tvSureOrderOverDetail = Utils.castView(view, R.id.tv_sureOrder_overDetail, "field 'tvSureOrderOverDetail'", TextView.class);
    tvSureOrderOverDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llayoutSureOrderOver = Utils.findRequiredViewAsType(source, R.id.llayout_sureOrder_over, "field 'llayoutSureOrderOver'", LinearLayout.class);
    target.llayoutSureOrderAddAddress = Utils.findRequiredViewAsType(source, R.id.llayout_sureOrder_addAddress, "field 'llayoutSureOrderAddAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sureOrder_discount, "field 'tvSureOrderDiscount' and method 'OnClick'");
    target.tvSureOrderDiscount = Utils.castView(view, R.id.tv_sureOrder_discount, "field 'tvSureOrderDiscount'", TextView.class);
    tvSureOrderDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling this.target lets the body keep using the activity, while
    // any later unbind() call finds null and throws on the next line.
    SureOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references into the view tree; from here on, activity code that touches
    // these fields sees null.
    target.tvSureOrderName = null;
    target.tvSureOrderAddress = null;
    target.llayoutSureOrderAddress = null;
    target.tvSureOrderAddAddress = null;
    target.rvSureOrder = null;
    target.etSureOrder = null;
    target.tvSureOrderCountPrice = null;
    target.tvSureOrderConfirm = null;
    target.tvSureOrderFreight = null;
    target.ivSureOrderAds = null;
    target.ivSureOrderNext = null;
    target.tvSureOrderOverPrice = null;
    target.tvSureOrderOverDetail = null;
    target.llayoutSureOrderOver = null;
    target.llayoutSureOrderAddAddress = null;
    target.tvSureOrderDiscount = null;

    // Listeners are detached too, because each anonymous listener captures target. A view that
    // outlived this binding would otherwise keep the activity reachable.
    llayoutSureOrderAddressView.setOnClickListener(null);
    llayoutSureOrderAddressView = null;
    tvSureOrderAddAddressView.setOnClickListener(null);
    tvSureOrderAddAddressView = null;
    tvSureOrderConfirmView.setOnClickListener(null);
    tvSureOrderConfirmView = null;
    tvSureOrderOverDetailView.setOnClickListener(null);
    tvSureOrderOverDetailView = null;
    tvSureOrderDiscountView.setOnClickListener(null);
    tvSureOrderDiscountView = null;
  }
}
