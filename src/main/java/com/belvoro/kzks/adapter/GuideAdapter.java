/*
 * Pages through a fixed list of prebuilt views, giving each page a background from the image array
 * and forwarding taps to an OnItemClickListener. ViewPager calls instantiateItem to add a page and
 * destroyItem to remove that same view. Because the page object returned is the view itself,
 * isViewFromObject compares by identity.
 */
package com.belvoro.kzks.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.List;

/**
 * 引导页适配器
 */
public class GuideAdapter extends PagerAdapter {

    List<View> list;
    /**
     * Background resources by page; since a page position is always below getCount, position %
     * picSize equals position, so with 3 views page 2 uses image[2] and image needs at least as
     * many entries as list.
     */
    int[] image;
    OnItemClickListener itemClickListener;

    public GuideAdapter(List<View> list, int[] image) {
        this.list = list;
        this.image = image;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view stored at this position, the same one instantiateItem added.
        container.removeView(list.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = list.get(position);
        int picSize = getCount();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setBackgroundResource(image[position % picSize]);
        view.setLayoutParams(params);
        // The view is added to the container directly, so a view can belong to only one pager at a
        // time.
        container.addView(view, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the page's position; the listener must be set before a page can be
                // tapped.
                itemClickListener.onItemClick(v, position);
            }
        });
        return list.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
