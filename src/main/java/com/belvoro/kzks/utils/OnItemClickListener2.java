/*
 * Callback that receives the clicked View plus two separate int positions.
 */
package com.belvoro.kzks.utils;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(View view, int position1, int position2);
}
