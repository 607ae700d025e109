package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.internal.PullLayout;

/**
 * Stand-in for TwinklingRefreshLayout (not served here): a small pull-to-refresh / pull-to-load
 * layout around its one content view (the pull itself: PullLayout, shared with the
 * SmartRefreshLayout stand-in). A pull down shows the header in the gap and calls onRefresh, a pull
 * up the footer and onLoadMore; finishRefreshing / finishLoadmore end them.
 */
public class TwinklingRefreshLayout extends PullLayout {
    private View content;
    private View header;
    private View footer;
    private RefreshListenerAdapter listener;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setHeaderView(IHeaderView headerView) {
        header = replaceEdgeView(header, headerView.getView(), Gravity.TOP);
    }

    public void setBottomView(IBottomView bottomView) {
        footer = replaceEdgeView(footer, bottomView.getView(), Gravity.BOTTOM);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        finish(REFRESHING);
    }

    public void finishLoadmore() {
        finish(LOADING);
    }

    /** Puts an edge view behind the content, one pull high, hidden until a pull uncovers it. */
    private View replaceEdgeView(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) threshold, gravity);
        addView(view, 0, params);
        view.setVisibility(INVISIBLE);
        return view;
    }

    @Override
    protected boolean canPull(int direction) {
        return true;
    }

    @Override
    protected boolean pulled(int direction) {
        if (listener == null) {
            return false;
        }
        if (direction > 0) {
            listener.onRefresh(this);
        } else {
            listener.onLoadMore(this);
        }
        return true;
    }

    /** The content stays the view inflated inside; the edge views go behind it. */
    @Override
    protected View getContent() {
        return content;
    }

    @Override
    protected void moveContent(float offset) {
        super.moveContent(offset);
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }
}
