/*
 * Single-method callback that receives the clicked View and no other data.
 */
package com.belvoro.kzks.utils;

import android.view.View;

public interface OnDialogClickListener {
    void onDialogClick(View view);
}
