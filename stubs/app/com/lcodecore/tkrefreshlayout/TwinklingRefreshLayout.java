package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for TwinklingRefreshLayout (not served here): a small pull-to-refresh / pull-to-load
 * layout around its one content view. A vertical drag moves the content by half the finger's
 * travel, showing the header (pull down, content at its top) or the footer (pull up, content at
 * its end) in the gap; released at PULL_DP or more it calls onRefresh / onLoadMore and stays open
 * until finishRefreshing / finishLoadmore; no new pull starts meanwhile.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    /** Content offset, in dp, that a pull must reach to start; a finger travel of twice this. */
    private static final int PULL_DP = 60;

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int touchSlop;
    private final float threshold;
    private View content;
    private View header;
    private View footer;
    private RefreshListenerAdapter listener;
    private int state = IDLE;
    private float downY;
    /** +1 while pulling down, -1 while pulling up, 0 when not dragging. */
    private int dragDirection;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = PULL_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (content == null && getChildCount() > 0) {
            content = getChildAt(0);
        }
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
        if (state == REFRESHING) {
            state = IDLE;
            moveContent(0);
        }
    }

    public void finishLoadmore() {
        if (state == LOADING) {
            state = IDLE;
            moveContent(0);
        }
    }

    /** Puts an edge view behind the content, one pull high, hidden until a pull uncovers it. */
    private View replaceEdgeView(View old, View view, int gravity) {
        if (content == null && getChildCount() > 0) {
            content = getChildAt(0);
        }
        if (old != null) {
            removeView(old);
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) threshold, gravity);
        addView(view, 0, params);
        view.setVisibility(INVISIBLE);
        return view;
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
                return state == IDLE;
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
        if (dy > 0 && (content == null || !content.canScrollVertically(-1))) {
            dragDirection = 1;
        } else if (dy < 0 && (content == null || !content.canScrollVertically(1))) {
            dragDirection = -1;
        }
        if (dragDirection != 0 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void release(boolean farEnough) {
        int direction = dragDirection;
        dragDirection = 0;
        if (farEnough && listener != null) {
            state = direction > 0 ? REFRESHING : LOADING;
            moveContent(direction * threshold);
            if (direction > 0) {
                listener.onRefresh(this);
            } else {
                listener.onLoadMore(this);
            }
        } else {
            moveContent(0);
        }
    }

    private void moveContent(float offset) {
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }
}
