/*
 * Connects ChoiceAddressActivity's view fields and its confirm click to the inflated layout, and
 * undoes that wiring in unbind. Every lookup is required, so a layout missing any of the three ids
 * fails while this object is being built rather than leaving a null field.
 */
package com.belvoro.kzks.activity.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class ChoiceAddressActivity_ViewBinding implements Unbinder {
    private ChoiceAddressActivity target;

    private View viewTvChoiceAddressConfirm;

    public ChoiceAddressActivity_ViewBinding(ChoiceAddressActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceAddressActivity_ViewBinding(final ChoiceAddressActivity target, View source) {
        this.target = target;

        target.rvChoiceAddress = Utils.findRequiredViewAsType(source, R.id.rv_choiceAddress, "field 'rvChoiceAddress'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_choiceAddress_confirm, "field 'tvChoiceAddressConfirm' and method 'OnClick'");
        target.tvChoiceAddressConfirm = Utils.castView(view, R.id.tv_choiceAddress_confirm, "field 'tvChoiceAddressConfirm'", TextView.class);
        viewTvChoiceAddressConfirm = view;
        // Clicks are debounced here and then forwarded to target.OnClick, which applies its own
        // fast-click check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.ivChoiceAddressNoData = Utils.findRequiredViewAsType(source, R.id.iv_choiceAddress_noData, "field 'ivChoiceAddressNoData'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChoiceAddressActivity target = this.target;
        // unbind can run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChoiceAddress = null;
        target.tvChoiceAddressConfirm = null;
        target.ivChoiceAddressNoData = null;

        // The listener is removed through the saved view reference, because the matching field on
        // the target has just been set to null.
        viewTvChoiceAddressConfirm.setOnClickListener(null);
        viewTvChoiceAddressConfirm = null;
    }
}
