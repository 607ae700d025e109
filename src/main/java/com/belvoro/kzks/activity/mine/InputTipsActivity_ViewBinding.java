/*
 * Binds the search field, the result list and the refresh layout of InputTipsActivity by id, and
 * sends clicks on the clean and back icons to its OnClick method. The two clickable views are kept
 * in fields so that unbind can remove their listeners. unbind clears the stored target first, so a
 * second call throws IllegalStateException.
 */
package com.belvoro.kzks.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.kzks.R;

public class InputTipsActivity_ViewBinding implements Unbinder {
    private InputTipsActivity target;

    /**
     * These references exist only so that unbind can detach the click listeners it attached.
     */
    private View cleanView;
    private View backView;

    @UiThread
    public InputTipsActivity_ViewBinding(InputTipsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputTipsActivity_ViewBinding(final InputTipsActivity target, View source) {
        this.target = target;

        target.etInputTipsSearch = Utils.findRequiredViewAsType(source, R.id.et_inputTips_search, "field 'etInputTipsSearch'", EditText.class);
        target.rvInputTips = Utils.findRequiredViewAsType(source, R.id.rv_inputTips, "field 'rvInputTips'", RecyclerView.class);
        target.refreshInputTips = Utils.findRequiredViewAsType(source, R.id.refresh_inputTips, "field 'refreshInputTips'", TwinklingRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_inputTips_clean, "method 'OnClick'");
        cleanView = view;
        // The debouncing listener passes a click to OnClick, which tells the two icons apart by
        // the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_inputTips_back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputTipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInputTipsSearch = null;
        target.rvInputTips = null;
        target.refreshInputTips = null;

        // Removing the listeners stops a later click from calling into the activity after its
        // fields have been set to null.
        cleanView.setOnClickListener(null);
        cleanView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
