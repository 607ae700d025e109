/*
 * A pull with no listener for its direction springs back at once, and no header or footer is
 * drawn; the library still refreshes without a listener, and it draws default header and footer
 * views.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.PullLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout (not served here): a small pull-to-refresh / pull-to-load
 * layout around its one content view (the pull itself: PullLayout). A pull down calls onRefresh, a
 * pull up onLoadMore; finishRefresh / finishLoadMore end them.
 */
public class SmartRefreshLayout extends PullLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        finish(REFRESHING);
    }

    @Override
    public void finishLoadMore() {
        finish(LOADING);
    }

    @Override
    protected boolean canPull(int direction) {
        return direction > 0 ? enableRefresh : enableLoadMore;
    }

    @Override
    protected boolean pulled(int direction) {
        if (direction > 0 && refreshListener != null) {
            refreshListener.onRefresh(this);
            return true;
        }
        if (direction < 0 && loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
            return true;
        }
        return false;
    }
}
