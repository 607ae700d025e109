/*
 * Fills AddAdsActivity's seven view fields from a root view and sends clicks on three of them to
 * OnClick: the location row, the detail label and the confirm button. Each lookup fails if its id
 * is absent. The clickable views are also cast to their field's type before the listener is
 * attached. unbind nulls the target first, then clears all seven fields and the three listeners.
 * After that the activity's view fields read null, and a second unbind throws.
 */
package com.belvoro.kzks.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

public class AddAdsActivity_ViewBinding implements Unbinder {
    private AddAdsActivity target;

    /**
     * Untyped copies of the clickable views, kept so unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View llayoutAddAdsChickCityView;
    private View tvAddAdsDetailAdsView;
    private View includeConfirmView;

    public AddAdsActivity_ViewBinding(AddAdsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAdsActivity_ViewBinding(final AddAdsActivity target, View source) {
        this.target = target;

        View view;
        target.etAddAdsName = Utils.findRequiredViewAsType(source, R.id.et_addAds_name, "field 'etAddAdsName'", EditText.class);
        target.etAddAdsPhone = Utils.findRequiredViewAsType(source, R.id.et_addAds_phone, "field 'etAddAdsPhone'", EditText.class);
        target.tvAddAdsChickAds = Utils.findRequiredViewAsType(source, R.id.tv_addAds_chickAds, "field 'tvAddAdsChickAds'", TextView.class);
        // Looked up once as a plain View for the listener, then cast separately for the typed
        // field.
        view = Utils.findRequiredView(source, R.id.llayout_addAds_chickCity, "field 'llayoutAddAdsChickCity' and method 'OnClick'");
        target.llayoutAddAdsChickCity = Utils.castView(view, R.id.llayout_addAds_chickCity, "field 'llayoutAddAdsChickCity'", LinearLayout.class);
        llayoutAddAdsChickCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addAds_detailAds, "field 'tvAddAdsDetailAds' and method 'OnClick'");
        target.tvAddAdsDetailAds = Utils.castView(view, R.id.tv_addAds_detailAds, "field 'tvAddAdsDetailAds'", TextView.class);
        tvAddAdsDetailAdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Bound without a listener, so taps on the editable detail field never reach OnClick.
        target.etAddAdsDetailAds = Utils.findRequiredViewAsType(source, R.id.et_addAds_detailAds, "field 'etAddAdsDetailAds'", EditText.class);
        view = Utils.findRequiredView(source, R.id.include_confirm, "field 'includeConfirm' and method 'OnClick'");
        target.includeConfirm = Utils.castView(view, R.id.include_confirm, "field 'includeConfirm'", TextView.class);
        includeConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the activity's view fields can still be
        // cleared below.
        AddAdsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etAddAdsName = null;
        target.etAddAdsPhone = null;
        target.tvAddAdsChickAds = null;
        target.llayoutAddAdsChickCity = null;
        target.tvAddAdsDetailAds = null;
        target.etAddAdsDetailAds = null;
        target.includeConfirm = null;

        // Listeners are removed through the saved View copies, since the activity's fields were
        // nulled just above.
        llayoutAddAdsChickCityView.setOnClickListener(null);
        llayoutAddAdsChickCityView = null;
        tvAddAdsDetailAdsView.setOnClickListener(null);
        tvAddAdsDetailAdsView = null;
        includeConfirmView.setOnClickListener(null);
        includeConfirmView = null;
    }
}
