package com.lcodecore.tkrefreshlayout;

/**
 * Part of the TwinklingRefreshLayout stand-in (see TwinklingRefreshLayout): the listener, with
 * empty defaults to override.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
