package com.belvoro.kzks.utils.Glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.belvoro.kzks.R;
import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideUtil {

    /**
     * Loads url into view; a grey box shows while it loads and when it fails or is empty. A view
     * of a screen already closed (an answer that came late) gets nothing.
     */
    public static void ShowImage(String url, ImageView view) {
        Activity activity = findActivity(view.getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        Glide.with(view.getContext())
                .load(url)
                .placeholder(R.drawable.shape_placeholder)
                .error(R.drawable.shape_placeholder)
                .into(view);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
