/*
 * Binds the fragment's views from an inflated layout and routes their clicks to the fragment, then
 * releases those links when asked. The constructor looks up each view by resource id, stores it in
 * the matching field of the target, and gives fifteen of them a listener that forwards every click
 * to the target's single OnClick(View) method. Those fifteen clickable views are also kept here so
 * that unbind() can detach their listeners later. Construction has to come first, and unbind() may
 * run only once; a second call throws.
 */
package com.belvoro.kzks.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class FourFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to mark that the bindings
   * are cleared.
   */
  private FourFragment target;

  /**
   * Each of these fields holds the same view object as the matching target field. They are kept
   * here because unbind() nulls the target's fields before it removes the listeners.
   */
  private View tvMineOrderView;
  private View rlayoutMineDfkView;
  private View rlayoutMineDfhView;
  private View rlayoutMineDshView;
  private View rlayoutMineYwcView;
  private View tvMineAddressView;
  private View tvMinePasswordView;
  private View tvMineExitView;
  private View tvMineBalanceView;
  private View tvMineFrozenMoneyView;
  private View tvMineReturnOrderView;
  private View tvMineDiscountView;
  private View tvMineComplaintView;
  private View tvMineSettingView;
  private View tvMineAboutView;

  /**
   * source is the root of the inflated layout. A required lookup throws if an id is missing or has
   * the wrong type, so the layout must contain every id used here with a compatible class.
   */
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast View long enough to store it and attach
    // a listener.
    View view;
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    // Clickable views take two steps, a lookup and then a cast, instead of one typed lookup, so
    // the same object can be kept untyped for unbind(). The message names both the field and the
    // method so a failed lookup reports which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_mine_order, "field 'tvMineOrder' and method 'OnClick'");
    target.tvMineOrder = Utils.castView(view, R.id.tv_mine_order, "field 'tvMineOrder'", TextView.class);
    tvMineOrderView = view;
    // All fifteen listeners call the same target.OnClick(v), so the fragment must tell the source
    // apart by v, for example by v.getId(). The anonymous class captures the final parameter
    // target, not this.target, so it still reaches the fragment while the listener stays attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views that only display data use the typed lookup. They get no listener and no tracking
    // field here.
    target.tvMineDfk = Utils.findRequiredViewAsType(source, R.id.tv_mine_dfk, "field 'tvMineDfk'", TextView.class);
    target.tvMineDfkNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_dfkNum, "field 'tvMineDfkNum'", TextView.class);
    // For these rows the click is bound on the RelativeLayout. OnClick therefore receives the
    // layout, with id rlayout_mine_dfk, not the text views inside it.
    view = Utils.findRequiredView(source, R.id.rlayout_mine_dfk, "field 'rlayoutMineDfk' and method 'OnClick'");
    target.rlayoutMineDfk = Utils.castView(view, R.id.rlayout_mine_dfk, "field 'rlayoutMineDfk'", RelativeLayout.class);
    rlayoutMineDfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Same pattern as the row above: two display views first, then the clickable layout that wraps
    // them.
    target.tvMineDfh = Utils.findRequiredViewAsType(source, R.id.tv_mine_dfh, "field 'tvMineDfh'", TextView.class);
    target.tvMineDfhNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_dfhNum, "field 'tvMineDfhNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_mine_dfh, "field 'rlayoutMineDfh' and method 'OnClick'");
    target.rlayoutMineDfh = Utils.castView(view, R.id.rlayout_mine_dfh, "field 'rlayoutMineDfh'", RelativeLayout.class);
    rlayoutMineDfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Same row pattern, with its own ids.
    target.tvMineDsh = Utils.findRequiredViewAsType(source, R.id.tv_mine_dsh, "field 'tvMineDsh'", TextView.class);
    target.tvMineDshNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_dshNum, "field 'tvMineDshNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_mine_dsh, "field 'rlayoutMineDsh' and method 'OnClick'");
    target.rlayoutMineDsh = Utils.castView(view, R.id.rlayout_mine_dsh, "field 'rlayoutMineDsh'", RelativeLayout.class);
    rlayoutMineDshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Same row pattern again. These four rows are the only RelativeLayout bindings.
    target.tvMineYwc = Utils.findRequiredViewAsType(source, R.id.tv_mine_ywc, "field 'tvMineYwc'", TextView.class);
    target.tvMineYwcNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_ywcNum, "field 'tvMineYwcNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_mine_ywc, "field 'rlayoutMineYwc' and method 'OnClick'");
    target.rlayoutMineYwc = Utils.castView(view, R.id.rlayout_mine_ywc, "field 'rlayoutMineYwc'", RelativeLayout.class);
    rlayoutMineYwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // From here the clickable views are TextViews bound on themselves, so OnClick receives the
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_mine_address, "field 'tvMineAddress' and method 'OnClick'");
    target.tvMineAddress = Utils.castView(view, R.id.tv_mine_address, "field 'tvMineAddress'", TextView.class);
    tvMineAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_password, "field 'tvMinePassword' and method 'OnClick'");
    target.tvMinePassword = Utils.castView(view, R.id.tv_mine_password, "field 'tvMinePassword'", TextView.class);
    tvMinePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_exit, "field 'tvMineExit' and method 'OnClick'");
    target.tvMineExit = Utils.castView(view, R.id.tv_mine_exit, "field 'tvMineExit'", TextView.class);
    tvMineExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_balance, "field 'tvMineBalance' and method 'OnClick'");
    target.tvMineBalance = Utils.castView(view, R.id.tv_mine_balance, "field 'tvMineBalance'", TextView.class);
    tvMineBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Bound as a plain View with no cast and no listener, so any View subclass in the layout
    // satisfies it.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusBar, "field 'viewStatusBar'");
    // The id spelling tv_mine_FrozenMoney is mixed case and must match the layout's id exactly.
    view = Utils.findRequiredView(source, R.id.tv_mine_FrozenMoney, "field 'tvMineFrozenMoney' and method 'OnClick'");
    target.tvMineFrozenMoney = Utils.castView(view, R.id.tv_mine_FrozenMoney, "field 'tvMineFrozenMoney'", TextView.class);
    tvMineFrozenMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Remaining text-view click targets follow the same two-step bind and listener pattern.
    view = Utils.findRequiredView(source, R.id.tv_mine_returnOrder, "field 'tvMineReturnOrder' and method 'OnClick'");
    target.tvMineReturnOrder = Utils.castView(view, R.id.tv_mine_returnOrder, "field 'tvMineReturnOrder'", TextView.class);
    tvMineReturnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_discount, "field 'tvMineDiscount' and method 'OnClick'");
    target.tvMineDiscount = Utils.castView(view, R.id.tv_mine_discount, "field 'tvMineDiscount'", TextView.class);
    tvMineDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_complaint, "field 'tvMineComplaint' and method 'OnClick'");
    target.tvMineComplaint = Utils.castView(view, R.id.tv_mine_complaint, "field 'tvMineComplaint'", TextView.class);
    tvMineComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting, "field 'tvMineSetting' and method 'OnClick'");
    target.tvMineSetting = Utils.castView(view, R.id.tv_mine_setting, "field 'tvMineSetting'", TextView.class);
    tvMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Last binding. A lookup that fails partway through the constructor leaves the earlier fields
    // already assigned on the target.
    view = Utils.findRequiredView(source, R.id.tv_mine_about, "field 'tvMineAbout' and method 'OnClick'");
    target.tvMineAbout = Utils.castView(view, R.id.tv_mine_about, "field 'tvMineAbout'", TextView.class);
    tvMineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  /**
   * Detaches the bindings made by the constructor. After it runs, the target's view fields are
   * null, so the fragment must not read them until a new binding is made.
   */
  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable while this.target is cleared.
    FourFragment target = this.target;
    // A second call, or a call on an instance already cleared, fails here before it touches any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means a call that re-enters during the cleanup hits the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled, so the fragment no longer refers to a
    // view tree that may be discarded.
    target.ivMineHead = null;
    target.tvMineName = null;
    target.tvMineOrder = null;
    target.tvMineDfk = null;
    target.tvMineDfkNum = null;
    target.rlayoutMineDfk = null;
    target.tvMineDfh = null;
    target.tvMineDfhNum = null;
    target.rlayoutMineDfh = null;
    target.tvMineDsh = null;
    target.tvMineDshNum = null;
    target.rlayoutMineDsh = null;
    target.tvMineYwc = null;
    target.tvMineYwcNum = null;
    target.rlayoutMineYwc = null;
    target.tvMineAddress = null;
    target.tvMinePassword = null;
    target.tvMineExit = null;
    target.tvMineBalance = null;
    target.viewStatusBar = null;
    target.tvMineFrozenMoney = null;
    target.tvMineReturnOrder = null;
    target.tvMineDiscount = null;
    target.tvMineComplaint = null;
    target.tvMineSetting = null;
    target.tvMineAbout = null;

    // Removing each listener drops the view's link to an anonymous listener that holds the
    // fragment. Without this, a view that is still alive would keep the fragment reachable and
    // could still deliver clicks to it.
    tvMineOrderView.setOnClickListener(null);
    tvMineOrderView = null;
    rlayoutMineDfkView.setOnClickListener(null);
    rlayoutMineDfkView = null;
    rlayoutMineDfhView.setOnClickListener(null);
    rlayoutMineDfhView = null;
    rlayoutMineDshView.setOnClickListener(null);
    rlayoutMineDshView = null;
    rlayoutMineYwcView.setOnClickListener(null);
    rlayoutMineYwcView = null;
    tvMineAddressView.setOnClickListener(null);
    tvMineAddressView = null;
    tvMinePasswordView.setOnClickListener(null);
    tvMinePasswordView = null;
    tvMineExitView.setOnClickListener(null);
    tvMineExitView = null;
    tvMineBalanceView.setOnClickListener(null);
    tvMineBalanceView = null;
    tvMineFrozenMoneyView.setOnClickListener(null);
    tvMineFrozenMoneyView = null;
    tvMineReturnOrderView.setOnClickListener(null);
    tvMineReturnOrderView = null;
    tvMineDiscountView.setOnClickListener(null);
    tvMineDiscountView = null;
    tvMineComplaintView.setOnClickListener(null);
    tvMineComplaintView = null;
    tvMineSettingView.setOnClickListener(null);
    tvMineSettingView = null;
    // The last detach. Every stored view is now null, matching the fifteen listeners set in the
    // constructor.
    tvMineAboutView.setOnClickListener(null);
    tvMineAboutView = null;
  }
}
