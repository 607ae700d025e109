/*
 * Single-method callback that receives only the clicked View, with no position.
 */
package com.belvoro.kzks.utils;

import android.view.View;

public interface OnBaseClickListener {
    void onItemClick(View view);
}
