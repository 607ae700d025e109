/*
 * Shows the pictures at the given URLs in a full-screen black dialog, one per page of a ViewPager,
 * starting at position. Each page is a ZoomImageView filled by GlideUtil, and a single tap on it
 * closes the dialog.
 */
package com.belvoro.kzks.view.imagezoom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.belvoro.kzks.utils.Glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图  the pictures full screen, paged side by side, each zoomable; a tap closes the viewer.
 */
public class ImageZoom {

    public static void show(Context context, int position, List<String> urls) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Copied, so later changes to the caller's list can't change the page count while the
        // pager is open.
        final List<String> list = new ArrayList<>(urls);
        ViewPager viewPager = new ViewPager(context);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page key is the page view itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The ViewPager keeps only the current page and its neighbours; each page view is
                // created here and removed in destroyItem.
                ZoomImageView imageView = new ZoomImageView(container.getContext());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                GlideUtil.ShowImage(list.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter, so the pager has pages to move to.
        viewPager.setCurrentItem(position);
        dialog.setContentView(viewPager);
        dialog.show();
    }
}
