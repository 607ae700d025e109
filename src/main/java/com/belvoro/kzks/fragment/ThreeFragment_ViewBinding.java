/*
 * Connects a ThreeFragment to the views of an inflated layout and later undoes that link. The
 * constructor looks up each id in the source view and stores the result in the matching field of
 * the target. It also gives five views a debouncing click listener that forwards to
 * target.OnClick. unbind reverses this: it clears the target's view fields, detaches those
 * listeners and drops every view reference the binding holds. It may run only once per binding.
 */
package com.belvoro.kzks.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;
import com.belvoro.kzks.view.MaxHeightRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThreeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks a binding that has already
   * been released.
   */
  private ThreeFragment target;

  /**
   * This field and the four View fields below keep the clickable views so unbind can detach their
   * listeners, because each listener captures target.
   */
  private View tvCarAllView;

  private View tvCarDepositDetailView;

  private View viewCarSpellCloseView;

  private View ivCarSpellCloseView;

  /**
   * The confirm layout is bound for its click only, so this field is its sole reference and
   * ThreeFragment gets no field for it.
   */
  private View llayoutCarConfirmView;

  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent from source, naming the quoted field in
    // the message, so a layout missing any of these ids fails here rather than later with a null
    // field.
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    target.ivCarNoData = Utils.findRequiredViewAsType(source, R.id.iv_car_noData, "field 'ivCarNoData'", ImageView.class);
    // A view that both fills a field and takes a click is found once, cast for the field, kept in
    // the binding's own field, then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_car_all, "field 'tvCarAll' and method 'OnClick'");
    target.tvCarAll = Utils.castView(view, R.id.tv_car_all, "field 'tvCarAll'", TextView.class);
    tvCarAllView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first has been handled;
    // all five listeners call the same target.OnClick, which has to tell the views apart by the
    // View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCarCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_countPrice, "field 'tvCarCountPrice'", TextView.class);
    target.tvCarConfirm = Utils.findRequiredViewAsType(source, R.id.tv_car_confirm, "field 'tvCarConfirm'", TextView.class);
    target.refreshCar = Utils.findRequiredViewAsType(source, R.id.refresh_car, "field 'refreshCar'", SmartRefreshLayout.class);
    target.tvCarFreightHint = Utils.findRequiredViewAsType(source, R.id.tv_car_freightHint, "field 'tvCarFreightHint'", TextView.class);
    target.tvCarFreight = Utils.findRequiredViewAsType(source, R.id.tv_car_freight, "field 'tvCarFreight'", TextView.class);
    target.llayoutCarButtom = Utils.findRequiredViewAsType(source, R.id.llayout_car_buttom, "field 'llayoutCarButtom'", LinearLayout.class);
    target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCarGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_goodsPrice, "field 'tvCarGoodsPrice'", TextView.class);
    target.tvCarDeposit = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit, "field 'tvCarDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_depositDetail, "field 'tvCarDepositDetail' and method 'OnClick'");
    target.tvCarDepositDetail = Utils.castView(view, R.id.tv_car_depositDetail, "field 'tvCarDepositDetail'", TextView.class);
    tvCarDepositDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // viewCarSpellClose is stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.view_car_spellClose, "field 'viewCarSpellClose' and method 'OnClick'");
    target.viewCarSpellClose = view;
    viewCarSpellCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_spell_close, "field 'ivCarSpellClose' and method 'OnClick'");
    target.ivCarSpellClose = Utils.castView(view, R.id.iv_car_spell_close, "field 'ivCarSpellClose'", ImageView.class);
    ivCarSpellCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rvCarSpellPrice = Utils.findRequiredViewAsType(source, R.id.rv_car_spell_price, "field 'rvCarSpellPrice'", MaxHeightRecyclerView.class);
    target.llayoutCarSpell = Utils.findRequiredViewAsType(source, R.id.llayout_car_spell, "field 'llayoutCarSpell'", LinearLayout.class);
    target.tvCarSpellDeposit = Utils.findRequiredViewAsType(source, R.id.tv_carSpell_deposit, "field 'tvCarSpellDeposit'", TextView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusBar, "field 'viewStatusBar'");
    view = Utils.findRequiredView(source, R.id.llayout_car_confirm, "method 'OnClick'");
    llayoutCarConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThreeFragment target = this.target;
    // A second call finds target already null and throws, so unbind cannot be repeated on the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCar = null;
    target.ivCarNoData = null;
    target.tvCarAll = null;
    target.tvCarCountPrice = null;
    target.tvCarConfirm = null;
    target.refreshCar = null;
    target.tvCarFreightHint = null;
    target.tvCarFreight = null;
    target.llayoutCarButtom = null;
    target.tvCarWeight = null;
    target.tvCarGoodsPrice = null;
    target.tvCarDeposit = null;
    target.tvCarDepositDetail = null;
    target.viewCarSpellClose = null;
    target.ivCarSpellClose = null;
    target.rvCarSpellPrice = null;
    target.llayoutCarSpell = null;
    target.tvCarSpellDeposit = null;
    target.viewStatusBar = null;

    // Listeners are removed before the references are dropped, since these fields are the
    // binding's only way back to the clickable views.
    tvCarAllView.setOnClickListener(null);
    tvCarAllView = null;
    tvCarDepositDetailView.setOnClickListener(null);
    tvCarDepositDetailView = null;
    viewCarSpellCloseView.setOnClickListener(null);
    viewCarSpellCloseView = null;
    ivCarSpellCloseView.setOnClickListener(null);
    ivCarSpellCloseView = null;
    llayoutCarConfirmView.setOnClickListener(null);
    llayoutCarConfirmView = null;
  }
}
