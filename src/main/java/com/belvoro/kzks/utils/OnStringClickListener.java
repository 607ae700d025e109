/*
 * Single-method callback that hands one String to its listener.
 */
package com.belvoro.kzks.utils;

public interface OnStringClickListener {
    void onStringClick(String msg);
}
