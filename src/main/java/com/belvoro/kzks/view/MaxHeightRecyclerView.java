/*
 * A RecyclerView that grows with its rows up to a maximum height and scrolls beyond it. The
 * maximum comes from the maxHeight attribute, or half the screen height when that is not set.
 */
package com.belvoro.kzks.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.belvoro.kzks.R;

/**
 * A RecyclerView that grows with its rows up to a maximum height (app:maxHeight; half the screen
 * when not set) and scrolls beyond it.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Read once when the view is created; it stays fixed after that, even if the screen
        // rotates.
        maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight,
                context.getResources().getDisplayMetrics().heightPixels / 2);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int mode = MeasureSpec.getMode(heightSpec);
        int size = MeasureSpec.getSize(heightSpec);
        // Unspecified is capped, so the list does not grow without limit inside a ScrollView.
        // Example with a maximum of 800: AT_MOST 1200 becomes AT_MOST 800, EXACTLY 1000 becomes
        // EXACTLY 800, and AT_MOST 600 stays as it is.
        if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                    mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
