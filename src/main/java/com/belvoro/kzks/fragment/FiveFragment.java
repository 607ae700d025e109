/*
 * Shows a paged list of group-buy offers under a header picture. onCreateView binds the views,
 * wires the list and fetches page 1. Pull-to-refresh resets page to 1 and load-more increments it,
 * and each GetPtShop call posts the current page with a page size of 10. The answer clears the
 * shared list only for page 1, appends the offers, redraws the adapter and toggles the empty-state
 * picture. The adapter and the click listener read the same list object, so loads fill it in place
 * and never replace it.
 */
package com.belvoro.kzks.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.SpellDetailActivity;
import com.belvoro.kzks.adapter.home.SpellAdapter;
import com.belvoro.kzks.bean.PtShopBean;
import com.belvoro.kzks.utils.Glide.GlideUtil;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
import com.belvoro.kzks.utils.StaticVariables;
import com.belvoro.kzks.utils.UtilBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 拼超购. A header picture above the paged group-buy offers; a row opens the offer's detail.
 */
public class FiveFragment extends Fragment {

    @BindView(R.id.view_statusBar)
    View viewStatusBar;
    @BindView(R.id.iv_spell_head)
    ImageView ivSpellHead;
    @BindView(R.id.refresh_spell)
    SmartRefreshLayout refreshSpell;
    @BindView(R.id.rv_spell)
    RecyclerView rvSpell;
    @BindView(R.id.iv_spell_noData)
    ImageView ivSpellNoData;

    /**
     * Starts at 1 and is shared by the refresh and load-more handlers. GetPtShop reads it both
     * when building the request and when the answer decides whether to clear the list.
     */
    int page = 1;
    /**
     * Created once in initView and handed to the adapter, which keeps this same object.
     */
    List<PtShopBean.DataBean.ProlistBean> list;
    SpellAdapter adapter;

    Unbinder unbinder;
    Context mContext;

    public FiveFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root.
        View view = inflater.inflate(R.layout.fragment_five, null);
        // Binding has to come before initView and GetPtShop, because both touch bound views. The
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        GetPtShop();
        return view;
    }

    private void initView() {
        UtilBox.setViewHeight(viewStatusBar, UtilBox.getStatusBarHeight(mContext));

        list = new ArrayList<>();
        adapter = new SpellAdapter(mContext, list);
        rvSpell.setLayoutManager(new LinearLayoutManager(mContext));
        rvSpell.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // pos indexes the shared list, which is also the adapter's data, so the tapped row and
            // the id sent as "id" belong to the same offer.
            @Override
            public void onItemClick(View v, int pos) {
                //拼团详情
                startActivity(new Intent(mContext, SpellDetailActivity.class).putExtra("id", list.get(pos).getId()));
            }
        });

        refreshSpell.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the fetch so that the answer clears the old rows instead of
                // appending to them.
                page = 1;
                GetPtShop();
            }
        });
        refreshSpell.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so that GetPtShop asks for the next page, for
                // example page 2 once the first 10 rows are shown.
                page++;
                GetPtShop();
            }
        });
    }

    //拼超购列表
    private void GetPtShop() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("tsysuserid", StaticVariables.TSYSUSERID);
        // page and rows go as strings in the form body, and rows fixes the page size at 10.
        map.put("page", page + "");
        map.put("rows", "10");
        UtilBox.Log("拼超购列表" + map);
        OkHttpUtils
                .post()
                .url(MyUrl.GetPtShop)
                .params(map)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.Log("Exception:" + e.toString());
                        UtilBox.TER(mContext);
                        // The error can arrive after onDestroyView has nulled the views. Both
                        // finish calls are made because one callback serves both a pending refresh
                        // and a pending load-more.
                        if (refreshSpell != null) {
                            refreshSpell.finishRefresh();
                            refreshSpell.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // The answer can arrive after onDestroyView has unbound the views.
                        if (refreshSpell == null) {
                            return;
                        }
                        // The same callback answers a refresh or a load-more, so both spinners are
                        // stopped.
                        refreshSpell.finishRefresh();
                        refreshSpell.finishLoadMore();

                        UtilBox.Log("拼超购列表" + response);
                        PtShopBean bean = new Gson().fromJson(response, PtShopBean.class);
                        if (bean.getResultCode() == 0) {
                            // The header picture is reloaded from every successful page, not only
                            // from page 1.
                            GlideUtil.ShowImage(bean.getData().getImgurl(), ivSpellHead);
                            // Page 1 replaces the list, and later pages append to it.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getProlist());
                            adapter.notifyDataSetChanged();

                            // Decided on the whole list, so an empty later page keeps the picture
                            // hidden while earlier rows remain.
                            if (list.size() == 0) {
                                ivSpellNoData.setVisibility(View.VISIBLE);
                            } else {
                                ivSpellNoData.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is what the refreshSpell null checks in the request
        // callbacks rely on.
        unbinder.unbind();
    }
}
