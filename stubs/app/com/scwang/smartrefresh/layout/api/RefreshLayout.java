package com.scwang.smartrefresh.layout.api;

/**
 * Part of the SmartRefreshLayout stand-in (see SmartRefreshLayout): the layout as the listeners
 * receive it.
 */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();
}
