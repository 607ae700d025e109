/*
 * Loads one goods item from the server by the "id" extra, together with the stored userId and
 * StaticVariables.TSYSUSERID, then fills the banner, texts and cart badge. The page stays hidden
 * until the first answer with result code 0. An EventBus String subscription reloads the item on
 * "refreshGoodsDetail". It is registered in onCreate and removed in onDestroy. The cart tap posts
 * "goToCard" and closes this screen. The share and add taps pass fields of the last loaded goods
 * to ShareActivity or GoodsSpecsActivity. The bindings must follow super.onCreate, because
 * BaseActivity inflates the layout there.
 */
package com.belvoro.kzks.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.bean.BannerBean;
import com.belvoro.kzks.bean.GoodsDetailBean;
import com.belvoro.kzks.utils.BannerHolder;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.StaticVariables;
import com.belvoro.kzks.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情. Started with the goods id as extra "id". Shows the pictures, title, price and content,
 * and leads on to the spec sheet (加入购物车), the share poster (分享) and the cart.
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind through GoodsDetailActivity_ViewBinding, which writes these
     * package-private fields directly.
     */
    @BindView(R.id.llayout_goodsDetail)
    LinearLayout llayoutGoodsDetail;
    @BindView(R.id.banner_goodsDetail)
    ConvenientBanner<BannerBean> bannerGoodsDetail;
    @BindView(R.id.tv_goodsDetail_title)
    TextView tvGoodsDetailTitle;
    @BindView(R.id.tv_goodsDetail_type)
    TextView tvGoodsDetailType;
    @BindView(R.id.tv_goodsDetail_price)
    TextView tvGoodsDetailPrice;
    @BindView(R.id.tv_goodsDetail_unit)
    TextView tvGoodsDetailUnit;
    @BindView(R.id.tv_goodsDetail_content)
    TextView tvGoodsDetailContent;
    @BindView(R.id.rlayout_goodsDetail_car)
    RelativeLayout rlayoutGoodsDetailCar;
    @BindView(R.id.tv_goodsDetail_carNum)
    TextView tvGoodsDetailCarNum;
    @BindView(R.id.tv_goodsDetail_share)
    TextView tvGoodsDetailShare;
    @BindView(R.id.tv_goodsDetail_add)
    TextView tvGoodsDetailAdd;

    /**
     * The goods as last loaded; null until the first answer, while the page stays hidden.
     */
    GoodsDetailBean.DataBean.ProlistBean goods;
    /**
     * Banner pages, cleared and refilled on every load.
     */
    List<BannerBean> listBanner;

    @Override
    public int setBaseView() {
        // BaseActivity inflates this into its content frame.
        return R.layout.activity_goods_detail;
    }

    @Override
    public String setTitleText() {
        return "商品详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without it the bus would keep this activity after
        // it closes.
        EventBus.getDefault().register(this);
        // Must follow super.onCreate, because the views exist only once BaseActivity has inflated
        // setBaseView.
        ButterKnife.bind(this);
        initView();
        // The first load; refreshEventBus repeats it.
        GetProDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * "refreshGoodsDetail" comes from the spec sheet after a cart change: the cart count and the
     * per-spec counts are read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(String tag) {
        // Every String event arrives here. Other tags, including the "goToCard" this screen posts
        // itself, are ignored.
        if ("refreshGoodsDetail".equals(tag)) {
            // A reload replaces goods and rebuilds the banner, texts and badge.
            GetProDetail();
        }
    }

    private void initView() {
        // Square pictures: the banner is as high as the screen is wide.
        UtilBox.setViewHeight(bannerGoodsDetail, UtilBox.getWidth(mContext));
        listBanner = new ArrayList<>();
        // Shown only once the goods have loaded, so no button works on an empty page.
        llayoutGoodsDetail.setVisibility(View.GONE);
    }

    @OnClick({R.id.rlayout_goodsDetail_car, R.id.tv_goodsDetail_share, R.id.tv_goodsDetail_add})
    public void OnClick(View v) {
        // A tap that UtilBox.isFastClick reports as a quick repeat is dropped.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            //购物车
            case R.id.rlayout_goodsDetail_car:
                // Other String subscribers receive the tag; this screen only closes.
                EventBus.getDefault().post("goToCard");
                finish();
                break;
            //分享
            case R.id.tv_goodsDetail_share:
                startActivity(new Intent(mContext, ShareActivity.class)
                        .putExtra("pic", goods.getMainImg())
                        .putExtra("code", goods.getQRcode())
                        .putExtra("price", goods.getPrice())
                        .putExtra("unit", goods.getUnit())
                        .putExtra("title", getGoodsTitle(goods))
                        .putExtra("type", goods.getUnits()));
                break;
            //加入购物车
            case R.id.tv_goodsDetail_add:
                List<GoodsDetailBean.DataBean.ProlistBean.DetailListBean> list = goods.getDetailList();
                // A missing spec list is sent as an empty list rather than null.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // The spec rows compare their unit with the goods' base unit.
                for (int i = 0; i < list.size(); i++) {
                    // Writes into the beans held by goods itself, so the loaded goods keep the
                    // base unit too.
                    list.get(i).setBaseUnit(goods.getUnit());
                }
                startActivity(new Intent(mContext, GoodsSpecsActivity.class)
                        .putExtra("pic", goods.getMainImg())
                        .putExtra("title", getGoodsTitle(goods))
                        .putExtra("price", goods.getPrice())
                        .putExtra("unit", goods.getUnit())
                        .putExtra("type", goods.getUnits())
                        .putExtra("list", (Serializable) list)
                        .putExtra("id", goods.getId()));
                break;
        }
    }

    /**
     * Title and description joined, as the goods lists show them.
     */
    private String getGoodsTitle(GoodsDetailBean.DataBean.ProlistBean bean) {
        // Example: title "苹果" and dis "5斤装" give "苹果5斤装". A null or empty dis adds nothing.
        String dis = bean.getDis();
        return bean.getTitle() + (TextUtils.isEmpty(dis) ? "" : dis);
    }

    //商品详情
    private void GetProDetail() {
        Map<String, String> map = new HashMap<>();
        // proid is the goods id from the starting intent; the same id is sent on every reload.
        map.put("proid", getIntent().getStringExtra("id"));
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("tsysuserid", StaticVariables.TSYSUSERID);
        UtilBox.Log("商品详情" + map);
        OkHttpUtils
                .post()
                .url(MyUrl.GetProDetail)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request only logs and reports through UtilBox.TER. The page
                        // keeps its last state, which is still hidden if nothing has loaded yet.
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("商品详情" + response);
                        GoodsDetailBean bean = new Gson().fromJson(response, GoodsDetailBean.class);
                        // Any other result code leaves the page unchanged and shows no message.
                        if (bean.getResultCode() == 0) {
                            // The latest answer replaces the goods read by the share and add taps.
                            goods = bean.getData().getProlist();
                            llayoutGoodsDetail.setVisibility(View.VISIBLE);
                            initData();
                        }
                    }
                });
    }

    private void initData() {
        // ShowImg holds the pictures separated by ","
        listBanner.clear();
        // Example: "a.jpg,b.jpg" gives two pages. String.split drops trailing empty parts, so
        // "a.jpg," gives one page.
        for (String img : goods.getShowImg().split(",")) {
            listBanner.add(new BannerBean(img));
        }
        bannerGoodsDetail.setPages(new CBViewHolderCreator<BannerHolder>() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        }, listBanner);

        tvGoodsDetailTitle.setText(getGoodsTitle(goods));
        tvGoodsDetailType.setText(goods.getUnits());
        // Example: price "12.5" and unit "斤" show "¥ 12.5" and "/斤".
        tvGoodsDetailPrice.setText("¥ " + goods.getPrice());
        tvGoodsDetailUnit.setText("/" + goods.getUnit());
        // The content is HTML and is shown as styled text.
        tvGoodsDetailContent.setText(Html.fromHtml(goods.getContent()));

        // The cart count badge is hidden at 0.
        String shopCount = goods.getShopCount();
        // Null, "" and "0" all hide the badge. INVISIBLE keeps its space, so the layout does not
        // shift.
        if (TextUtils.isEmpty(shopCount) || "0".equals(shopCount)) {
            tvGoodsDetailCarNum.setVisibility(View.INVISIBLE);
        } else {
            tvGoodsDetailCarNum.setVisibility(View.VISIBLE);
            tvGoodsDetailCarNum.setText(shopCount);
        }
    }
}
