package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Part of the SmartRefreshLayout stand-in (see SmartRefreshLayout): told when a pull-up at the
 * end starts loading more.
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
