/*
 * Text stays fixed, unlike the library's header, whose text follows the pull.
 */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * Part of the TwinklingRefreshLayout stand-in (see TwinklingRefreshLayout): a plain text header.
 */
public class SinaRefreshView extends TextView implements IHeaderView {

    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }
}
