/*
 * Binds PayActivity's layout views into its fields and routes clicks on four of them to its
 * OnClick method, then undoes both in unbind. The constructor looks up each id in the source view
 * and writes the result straight into the activity's fields. For the clickable views it also keeps
 * the raw View, so unbind can later detach its listener. An instance is meant to be unbound once,
 * and the target field serves as the "still bound" flag.
 */
package com.belvoro.kzks.activity.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it first, so a second unbind call finds null and throws.
     */
    private PayActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the target's typed fields are nulled
     * separately.
     */
    private View tvPayWeChatView;
    private View tvPayAlipayView;
    private View tvPayGetView;
    private View includeConfirmView;

    public PayActivity_ViewBinding(PayActivity target) {
        // With only an activity, lookups search the whole window through its decor view, so the
        // activity's layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the target field, stored in
        // its own field, then given a listener.
        View view;
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_weChat, "field 'tvPayWeChat' and method 'OnClick'");
        target.tvPayWeChat = Utils.castView(view, R.id.tv_pay_weChat, "field 'tvPayWeChat'", TextView.class);
        tvPayWeChatView = view;
        // Each clickable view gets its own debouncing listener, which drops rapid repeat clicks
        // and forwards the clicked view to target.OnClick, where the view id decides the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_alipay, "field 'tvPayAlipay' and method 'OnClick'");
        target.tvPayAlipay = Utils.castView(view, R.id.tv_pay_alipay, "field 'tvPayAlipay'", TextView.class);
        tvPayAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_get, "field 'tvPayGet' and method 'OnClick'");
        target.tvPayGet = Utils.castView(view, R.id.tv_pay_get, "field 'tvPayGet'", TextView.class);
        tvPayGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.include_confirm, "field 'includeConfirm' and method 'OnClick'");
        // The view with id include_confirm must be a TextView, or the cast fails while binding.
        target.includeConfirm = Utils.castView(view, R.id.include_confirm, "field 'includeConfirm'", TextView.class);
        includeConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // The remaining views are display-only; a missing id or wrong type stops binding with an
        // error that quotes the description string.
        target.tvPayBalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance, "field 'tvPayBalance'", TextView.class);
        target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
        target.tvPayFreight = Utils.findRequiredViewAsType(source, R.id.tv_pay_freight, "field 'tvPayFreight'", TextView.class);
        target.tvPayDiscount = Utils.findRequiredViewAsType(source, R.id.tv_pay_discount, "field 'tvPayDiscount'", TextView.class);
        target.tvPayOver = Utils.findRequiredViewAsType(source, R.id.tv_pay_over, "field 'tvPayOver'", TextView.class);
        target.tvPayBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_balanceMoney, "field 'tvPayBalanceMoney'", TextView.class);
        target.ivPayBalance = Utils.findRequiredViewAsType(source, R.id.iv_pay_balance, "field 'ivPayBalance'", ImageView.class);
        target.llayoutPayBalancePay = Utils.findRequiredViewAsType(source, R.id.llayout_pay_balancePay, "field 'llayoutPayBalancePay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the activity holds no view references after unbind; reading them
        // afterwards gives null.
        target.tvPayPrice = null;
        target.tvPayWeChat = null;
        target.tvPayAlipay = null;
        target.tvPayGet = null;
        target.includeConfirm = null;
        target.tvPayBalance = null;
        target.tvPayTotal = null;
        target.tvPayFreight = null;
        target.tvPayDiscount = null;
        target.tvPayOver = null;
        target.tvPayBalanceMoney = null;
        target.ivPayBalance = null;
        target.llayoutPayBalancePay = null;

        // Listeners are removed as well as nulled, because each listener still holds the activity
        // and the views could otherwise call back into it.
        tvPayWeChatView.setOnClickListener(null);
        tvPayWeChatView = null;
        tvPayAlipayView.setOnClickListener(null);
        tvPayAlipayView = null;
        tvPayGetView.setOnClickListener(null);
        tvPayGetView = null;
        includeConfirmView.setOnClickListener(null);
        includeConfirmView = null;
    }
}
