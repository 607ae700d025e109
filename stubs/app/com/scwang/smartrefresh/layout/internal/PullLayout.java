package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Part of the pull-to-refresh stand-ins (SmartRefreshLayout, TwinklingRefreshLayout), not of either
 * library: the pull both share around the one content view. A vertical drag moves the content by
 * half the finger's travel; released at PULL_DP or more, a pull down (content at its top) or up
 * (content at its end) is handed to pulled(); the content stays moved by PULL_DP until finish();
 * no new pull starts meanwhile.
 */
public abstract class PullLayout extends FrameLayout {
    /** Content offset, in dp, that a pull must reach to start; a finger travel of twice this. */
    private static final int PULL_DP = 60;

    protected static final int IDLE = 0;
    protected static final int REFRESHING = 1;
    protected static final int LOADING = 2;

    private final int touchSlop;
    protected final float threshold;
    private int state = IDLE;
    private float downY;
    /** +1 while pulling down, -1 while pulling up, 0 when not dragging. */
    private int dragDirection;

    protected PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = PULL_DP * context.getResources().getDisplayMetrics().density;
    }

    /** Whether a pull in that direction (+1 down, -1 up) may start. */
    protected abstract boolean canPull(int direction);

    /** A pull far enough: calls the listener and answers true, or false when there is none. */
    protected abstract boolean pulled(int direction);

    /** Ends the refresh or load that runs (REFRESHING / LOADING); nothing when none does. */
    protected void finish(int running) {
        if (state == running) {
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
                return state == IDLE && (canPull(1) || canPull(-1));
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
        if (dy > 0 && canPull(1) && (content == null || !content.canScrollVertically(-1))) {
            dragDirection = 1;
        } else if (dy < 0 && canPull(-1) && (content == null || !content.canScrollVertically(1))) {
            dragDirection = -1;
        }
        if (dragDirection != 0 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void release(boolean farEnough) {
        int direction = dragDirection;
        dragDirection = 0;
        if (farEnough) {
            state = direction > 0 ? REFRESHING : LOADING;
            moveContent(direction * threshold);
            if (pulled(direction)) {
                return;
            }
            state = IDLE;
        }
        moveContent(0);
    }

    /** The content: the first child. */
    protected View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    protected void moveContent(float offset) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }
}
