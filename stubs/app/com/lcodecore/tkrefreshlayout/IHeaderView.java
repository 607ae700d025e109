package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Part of the TwinklingRefreshLayout stand-in (see TwinklingRefreshLayout): the view shown above
 * the content while it is pulled down or refreshing.
 */
public interface IHeaderView {

    View getView();
}
