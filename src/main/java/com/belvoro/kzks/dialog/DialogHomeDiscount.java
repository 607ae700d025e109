package com.belvoro.kzks.dialog;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.belvoro.kzks.R;

/**
 * The home page's coupon popup that DialogHomeDiscount_ViewBinding binds; nothing opens it (the
 * home rows use DialogDiscount).
 */
public class DialogHomeDiscount extends PopupWindow {

    @BindView(R.id.rv_dialog_homeDiscount)
    RecyclerView rvDialogHomeDiscount;
}
