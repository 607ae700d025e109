package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Part of the ConvenientBanner stand-in (see ConvenientBanner): one page. createView makes the
 * page's view, then UpdateUI fills it with the item at position.
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
