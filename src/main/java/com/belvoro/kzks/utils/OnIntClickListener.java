/*
 * Single-method callback that passes one int value to its listener.
 */
package com.belvoro.kzks.utils;

public interface OnIntClickListener {
    void onIntClick(int i);
}
