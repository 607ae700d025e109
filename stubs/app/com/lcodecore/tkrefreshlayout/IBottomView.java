package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Part of the TwinklingRefreshLayout stand-in (see TwinklingRefreshLayout): the view shown below
 * the content while it is pulled up or loading more.
 */
public interface IBottomView {

    View getView();
}
