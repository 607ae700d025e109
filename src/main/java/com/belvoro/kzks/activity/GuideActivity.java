package com.belvoro.kzks.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;
import com.belvoro.kzks.adapter.GuideAdapter;
import com.belvoro.kzks.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页, the launcher. Pages through the guide pictures with a dot per page; a tap turns the page,
 * and a tap on the last page opens the main screen.
 */
public class GuideActivity extends Activity {

    @BindView(R.id.viewPager_guide)
    ViewPager viewPager_guide;
    @BindView(R.id.layout_guide)
    LinearLayout layout_guide;

    /**
     * One guide page per picture.
     */
    int[] image = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    List<View> list;
    GuideAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the window, so the content comes first.
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        list = new ArrayList<>();
        int size = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < image.length; i++) {
            // The adapter sets each page's picture as its background.
            list.add(new View(this));

            //指示点
            ImageView dot = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            dot.setImageResource(R.drawable.selector_check);
            layout_guide.addView(dot);
        }
        setDot(0);

        adapter = new GuideAdapter(list, image);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // A tap turns to the next page; on the last page it leads on to the main screen.
                if (pos == list.size() - 1) {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    finish();
                } else {
                    viewPager_guide.setCurrentItem(pos + 1, false);
                }
            }
        });
        viewPager_guide.setAdapter(adapter);
        viewPager_guide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setDot(position);
            }
        });
    }

    /**
     * Marks the dot of the page shown.
     */
    private void setDot(int position) {
        for (int i = 0; i < layout_guide.getChildCount(); i++) {
            layout_guide.getChildAt(i).setSelected(i == position);
        }
    }
}
