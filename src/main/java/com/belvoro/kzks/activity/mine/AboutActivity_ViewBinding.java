/*
 * Connects AboutActivity's three clickable views to its OnClick method and later disconnects them.
 * The two-argument constructor looks up each view by id in the given root, failing if the id is
 * absent. It installs a debouncing listener that forwards the clicked view. The one-argument form
 * uses the activity window's decor view as that root. unbind clears the target first, then removes
 * each listener and drops the view references, so a second call throws.
 */
package com.belvoro.kzks.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View tvAboutAgreement1View;
    private View tvAboutAgreement2View;
    /**
     * Held only so unbind can remove the listener later.
     */
    private View llayoutAboutPhoneView;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_about_agreement1, "method 'OnClick'");
        tvAboutAgreement1View = view;
        // ButterKnife's debouncing listener ignores repeat taps that arrive before the current
        // click has been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about_agreement2, "method 'OnClick'");
        tvAboutAgreement2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llayout_about_phone, "method 'OnClick'");
        llayoutAboutPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Guards a second unbind, after which the view fields below would already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        tvAboutAgreement1View.setOnClickListener(null);
        tvAboutAgreement1View = null;
        tvAboutAgreement2View.setOnClickListener(null);
        tvAboutAgreement2View = null;
        llayoutAboutPhoneView.setOnClickListener(null);
        llayoutAboutPhoneView = null;
    }
}
