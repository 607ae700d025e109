/*
 * Fixed grey text with no animation, unlike the library's animated loading footer.
 */
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * Part of the TwinklingRefreshLayout stand-in (see TwinklingRefreshLayout): a plain text footer.
 */
public class LoadingView extends TextView implements IBottomView {

    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("加载更多");
    }

    @Override
    public View getView() {
        return this;
    }
}
