/*
 * Supplies the banner library with one page view per BannerBean: createView inflates banner_layout
 * and keeps that view, and UpdateUI then loads the item's image URL into the banner_iv image
 * inside it through GlideUtil. UpdateUI relies on createView having run first on the same holder.
 */
package com.belvoro.kzks.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.BannerBean;
import com.belvoro.kzks.utils.Glide.GlideUtil;

public class BannerHolder implements Holder<BannerBean>
{
    /**
     * The view built by createView, which UpdateUI searches. It is null until createView runs.
     */
    private View thisView;
    @Override
    public View createView(Context context)
    {
        thisView = View.inflate(context,R.layout.banner_layout,null);
        return thisView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data)
    {
        ImageView imageView = (ImageView) thisView.findViewById(R.id.banner_iv);
        GlideUtil.ShowImage(data.getImgUrl(),imageView);
    }
}
