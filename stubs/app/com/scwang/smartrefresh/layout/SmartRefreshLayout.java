package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout (not served here): a small pull-to-refresh / pull-to-load
 * layout around its one content view. A vertical drag moves the content by half the finger's
 * travel; released at PULL_DP or more, a pull down (content at its top) calls onRefresh and a pull
 * up (content at its end) calls onLoadMore. The content stays moved by PULL_DP until
 * finishRefresh / finishLoadMore; no new pull starts meanwhile.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** Content offset, in dp, that a pull must reach to start; a finger travel of twice this. */
    private static final int PULL_DP = 60;

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int touchSlop;
    private final float threshold;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int state = IDLE;
    private float downY;
    /** +1 while pulling down, -1 while pulling up, 0 when not dragging. */
    private int dragDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = PULL_DP * context.getResources().getDisplayMetrics().density;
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
        if (state == REFRESHING) {
            state = IDLE;
            moveContent(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            moveContent(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev.getY() - downY);
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the content did not take the touch: keep the gesture.
                downY = ev.getY();
                dragDirection = 0;
                return state == IDLE && (enableRefresh || enableLoadMore);
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    startDrag(dy);
                }
                if (dragDirection != 0) {
                    // Half the travel, never past the start in the other direction.
                    moveContent(dragDirection * Math.max(0f, dragDirection * dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragDirection != 0) {
                    release(Math.abs(ev.getY() - downY) / 2 >= threshold);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    release(false);
                }
                return true;
        }
        return true;
    }

    /** Starts a pull once the finger has moved past the touch slop towards an edge the content sits at. */
    private void startDrag(float dy) {
        if (dragDirection != 0 || state != IDLE || Math.abs(dy) <= touchSlop) {
            return;
        }
        View content = getContent();
        if (dy > 0 && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
            dragDirection = 1;
        } else if (dy < 0 && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
            dragDirection = -1;
        }
        if (dragDirection != 0 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void release(boolean farEnough) {
        int direction = dragDirection;
        dragDirection = 0;
        if (farEnough && direction > 0 && refreshListener != null) {
            state = REFRESHING;
            moveContent(threshold);
            refreshListener.onRefresh(this);
        } else if (farEnough && direction < 0 && loadMoreListener != null) {
            state = LOADING;
            moveContent(-threshold);
            loadMoreListener.onLoadMore(this);
        } else {
            moveContent(0);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float offset) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }
}
