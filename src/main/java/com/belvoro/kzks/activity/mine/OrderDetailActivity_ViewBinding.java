/*
 * Finds each view of the order detail screen by resource id under a root view, checks its type and
 * stores it in a field of the target activity. Four of those views also get a debouncing click
 * listener that forwards every click to the activity's single OnClick method. The constructor does
 * all binding at once, so the activity's fields are usable as soon as it returns. unbind later
 * reverses both steps: it nulls every field and detaches the four listeners. Only the four
 * clickable views are also held here, because unbind still needs them after the activity's own
 * fields are cleared.
 */
package com.belvoro.kzks.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

/**
 * One instance serves one binding: the target is held until unbind, and a second unbind call
 * throws.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept alongside the activity field so unbind can remove the listener after the activity's
   * reference is nulled; the other three View fields below serve the same purpose for their
   * clickable views.
   */
  private View viewOrderDetailLeft;

  private View viewOrderDetailRight;

  private View viewOrderDetailDriver;

  private View viewOrderDetailOverDetail;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's window hierarchy; it only works once the content view is set, or the required
   * lookups throw.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it. Each lookup throws
   * IllegalStateException if the id is absent under source, naming the field from its description
   * string, and the typed lookups also throw if the found view is not of the requested class.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result so the same object can be
    // cast for the activity field, stored here, and given a listener.
    View view;
    target.ivOrderDetailState = Utils.findRequiredViewAsType(source, R.id.iv_orderDetail_state, "field 'ivOrderDetailState'", ImageView.class);
    target.tvOrderDetailState = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_state, "field 'tvOrderDetailState'", TextView.class);
    target.tvOrderDetailName = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_name, "field 'tvOrderDetailName'", TextView.class);
    target.tvOrderDetailAds = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_ads, "field 'tvOrderDetailAds'", TextView.class);
    target.rvOrderDetailGoods = Utils.findRequiredViewAsType(source, R.id.rv_orderDetail_goods, "field 'rvOrderDetailGoods'", RecyclerView.class);
    target.tvOrderDetailTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_totalPrice, "field 'tvOrderDetailTotalPrice'", TextView.class);
    target.llayoutOrderDetailTotalPrice = Utils.findRequiredViewAsType(source, R.id.llayout_orderDetail_totalPrice, "field 'llayoutOrderDetailTotalPrice'", LinearLayout.class);
    target.tvOrderDetailCreatePrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_createPrice, "field 'tvOrderDetailCreatePrice'", TextView.class);
    target.llayoutOrderDetailCreatePrice = Utils.findRequiredViewAsType(source, R.id.llayout_orderDetail_createPrice, "field 'llayoutOrderDetailCreatePrice'", LinearLayout.class);
    target.tvOrderDetailRealTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_realTotalPrice, "field 'tvOrderDetailRealTotalPrice'", TextView.class);
    target.llayoutOrderDetailRealTotalPrice = Utils.findRequiredViewAsType(source, R.id.llayout_orderDetail_realTotalPrice, "field 'llayoutOrderDetailRealTotalPrice'", LinearLayout.class);
    target.tvOrderDetailDisparityPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_disparityPrice, "field 'tvOrderDetailDisparityPrice'", TextView.class);
    target.llayoutOrderDetailDisparityPrice = Utils.findRequiredViewAsType(source, R.id.llayout_orderDetail_disparityPrice, "field 'llayoutOrderDetailDisparityPrice'", LinearLayout.class);
    target.tvOrderDetailRealDisparityPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_realDisparityPrice, "field 'tvOrderDetailRealDisparityPrice'", TextView.class);
    target.llayoutOrderDetailRealDisparityPrice = Utils.findRequiredViewAsType(source, R.id.llayout_orderDetail_realDisparityPrice, "field 'llayoutOrderDetailRealDisparityPrice'", LinearLayout.class);
    target.tvOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_num, "field 'tvOrderDetailNum'", TextView.class);
    target.tvOrderDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_createTime, "field 'tvOrderDetailCreateTime'", TextView.class);
    target.tvOrderDetailPayTime = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_payTime, "field 'tvOrderDetailPayTime'", TextView.class);
    target.tvOrderDetailSendTime = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_sendTime, "field 'tvOrderDetailSendTime'", TextView.class);
    target.tvOrderDetailGetTime = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_getTime, "field 'tvOrderDetailGetTime'", TextView.class);
    target.tvOrderDetailRemarks = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_remarks, "field 'tvOrderDetailRemarks'", TextView.class);
    // The description names both the field and the method, so a missing view reports that the
    // click binding failed as well.
    view = Utils.findRequiredView(source, R.id.tv_orderDetail_left, "field 'tvOrderDetailLeft' and method 'OnClick'");
    // Casting separately from the lookup keeps the raw View for the listener; a view that is not a
    // TextView makes this call throw during binding instead of later.
    target.tvOrderDetailLeft = Utils.castView(view, R.id.tv_orderDetail_left, "field 'tvOrderDetailLeft'", TextView.class);
    viewOrderDetailLeft = view;
    // The debouncing listener drops a click that arrives while an earlier click through such a
    // listener is still being handled, so a fast double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method with the clicked view, so OnClick has to
        // tell them apart by the view it receives.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderDetail_right, "field 'tvOrderDetailRight' and method 'OnClick'");
    target.tvOrderDetailRight = Utils.castView(view, R.id.tv_orderDetail_right, "field 'tvOrderDetailRight'", TextView.class);
    viewOrderDetailRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llayoutOrderDetailButton = Utils.findRequiredViewAsType(source, R.id.llayout_orderDetail_button, "field 'llayoutOrderDetailButton'", LinearLayout.class);
    target.tvOrderDetailPayTpyp = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_payTpyp, "field 'tvOrderDetailPayTpyp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_orderDetail_driver, "field 'tvOrderDetailDriver' and method 'OnClick'");
    target.tvOrderDetailDriver = Utils.castView(view, R.id.tv_orderDetail_driver, "field 'tvOrderDetailDriver'", TextView.class);
    viewOrderDetailDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvOrderDetailWeight1 = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_weight1, "field 'tvOrderDetailWeight1'", TextView.class);
    target.tvOrderDetailWeight2 = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_weight2, "field 'tvOrderDetailWeight2'", TextView.class);
    target.tvOrderDetailOverPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_overPrice, "field 'tvOrderDetailOverPrice'", TextView.class);
    // Last of the four click bindings; everything after it is a display-only lookup with no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_orderDetail_overDetail, "field 'tvOrderDetailOverDetail' and method 'OnClick'");
    target.tvOrderDetailOverDetail = Utils.castView(view, R.id.tv_orderDetail_overDetail, "field 'tvOrderDetailOverDetail'", TextView.class);
    viewOrderDetailOverDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llayoutOrderDetailOver = Utils.findRequiredViewAsType(source, R.id.llayout_orderDetail_over, "field 'llayoutOrderDetailOver'", LinearLayout.class);
    target.tvOrderDetailOverPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_overPrice2, "field 'tvOrderDetailOverPrice2'", TextView.class);
    target.llayoutOrderDetailOverPrice = Utils.findRequiredViewAsType(source, R.id.llayout_orderDetail_overPrice, "field 'llayoutOrderDetailOverPrice'", LinearLayout.class);
    target.tvOrderDetailDiscount = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_discount, "field 'tvOrderDetailDiscount'", TextView.class);
    target.llayoutOrderDetailDiscount = Utils.findRequiredViewAsType(source, R.id.llayout_orderDetail_discount, "field 'llayoutOrderDetailDiscount'", LinearLayout.class);
    target.tvOrderDetailPriceDifference = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_priceDifference, "field 'tvOrderDetailPriceDifference'", TextView.class);
    target.llayoutOrderDetailPriceDifference = Utils.findRequiredViewAsType(source, R.id.llayout_orderDetail_priceDifference, "field 'llayoutOrderDetailPriceDifference'", LinearLayout.class);
    target.tvOrderDetailPcg = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_pcg, "field 'tvOrderDetailPcg'", TextView.class);
  }

  /**
   * Breaks every link this binding created between the activity and its views.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing, because this.target is already null
    // from the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that, even if a later step throws, a repeat call is still
    // rejected.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there must be added
    // here too, or the activity keeps holding that view after unbind.
    target.ivOrderDetailState = null;
    target.tvOrderDetailState = null;
    target.tvOrderDetailName = null;
    target.tvOrderDetailAds = null;
    target.rvOrderDetailGoods = null;
    target.tvOrderDetailTotalPrice = null;
    target.llayoutOrderDetailTotalPrice = null;
    target.tvOrderDetailCreatePrice = null;
    target.llayoutOrderDetailCreatePrice = null;
    target.tvOrderDetailRealTotalPrice = null;
    target.llayoutOrderDetailRealTotalPrice = null;
    target.tvOrderDetailDisparityPrice = null;
    target.llayoutOrderDetailDisparityPrice = null;
    target.tvOrderDetailRealDisparityPrice = null;
    target.llayoutOrderDetailRealDisparityPrice = null;
    target.tvOrderDetailNum = null;
    target.tvOrderDetailCreateTime = null;
    target.tvOrderDetailPayTime = null;
    target.tvOrderDetailSendTime = null;
    target.tvOrderDetailGetTime = null;
    target.tvOrderDetailRemarks = null;
    target.tvOrderDetailLeft = null;
    target.tvOrderDetailRight = null;
    target.llayoutOrderDetailButton = null;
    target.tvOrderDetailPayTpyp = null;
    target.tvOrderDetailDriver = null;
    target.tvOrderDetailWeight1 = null;
    target.tvOrderDetailWeight2 = null;
    target.tvOrderDetailOverPrice = null;
    target.tvOrderDetailOverDetail = null;
    target.llayoutOrderDetailOver = null;
    target.tvOrderDetailOverPrice2 = null;
    target.llayoutOrderDetailOverPrice = null;
    target.tvOrderDetailDiscount = null;
    target.llayoutOrderDetailDiscount = null;
    target.tvOrderDetailPriceDifference = null;
    target.llayoutOrderDetailPriceDifference = null;
    target.tvOrderDetailPcg = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable; these four fields are non-null because the constructor either sets each one or
    // throws.
    viewOrderDetailLeft.setOnClickListener(null);
    viewOrderDetailLeft = null;
    viewOrderDetailRight.setOnClickListener(null);
    viewOrderDetailRight = null;
    viewOrderDetailDriver.setOnClickListener(null);
    viewOrderDetailDriver = null;
    viewOrderDetailOverDetail.setOnClickListener(null);
    viewOrderDetailOverDetail = null;
  }
}
