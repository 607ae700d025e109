/*
 * Shows the user's past complaints as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, sets up the adapter over a shared list and fetches the first page. Refresh
 * resets page to 1 and load-more raises it, and both then send the same request. Each answer stops
 * both refresh animations, then either replaces the list (page 1) or adds to it (later pages) and
 * shows or hides the empty-state image. The page field is the paging state that the listeners and
 * the request callbacks share.
 */
package com.belvoro.kzks.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.adapter.mine.HistoryComplaintAdapter;
import com.belvoro.kzks.bean.HistoryComplaintBean;
import com.belvoro.kzks.utils.MyUrl;
import com.belvoro.kzks.utils.SharedPreferenceUtil;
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
import java.util.Map;

public class HistoryComplaintActivity extends BaseActivity {

    @BindView(R.id.rv_historyComplaint)
    RecyclerView rvHistoryComplaint;
    @BindView(R.id.refresh_historyComplaint)
    SmartRefreshLayout refreshHistoryComplaint;
    @BindView(R.id.iv_historyComplaint)
    ImageView ivHistoryComplaint;

    /**
     * The adapter is built over this same list, so the callbacks change the list in place and then
     * call notifyDataSetChanged. It must not be replaced by a new list after initView.
     */
    HistoryComplaintAdapter adapter;
    List<HistoryComplaintBean.DataBean> list;
    /**
     * 1-based page number sent to the server; it starts at 1 so the first fetch fills the list
     * from the top.
     */
    int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_history_complaint;
    }

    @Override
    public String setTitleText() {
        return "历史投诉";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, which uses the bound views. The first fetch comes
        // after it because the callback needs list and adapter to exist.
        ButterKnife.bind(this);
        initView();
        GetUserComPlain();
    }

    private void initView() {
        list = new ArrayList<>();
        adapter = new HistoryComplaintAdapter(mContext, list);
        rvHistoryComplaint.setLayoutManager(new LinearLayoutManager(mContext));
        rvHistoryComplaint.setAdapter(adapter);
        refreshHistoryComplaint.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 before the request makes onResponse clear the list rather than
                // append to it.
                page = 1;
                GetUserComPlain();
            }
        });
        refreshHistoryComplaint.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With 15 rows a page, the first load-more asks for page 2 and adds items 16 to 30
                // after the first 15.
                page++;
                GetUserComPlain();
            }
        });
    }

    private void GetUserComPlain() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("page", "" + page);
        // The page size is fixed at 15 rows and sent as a string, like page.
        map.put("rows", "15");
        UtilBox.Log("历史投诉" + map);
        OkHttpUtils.post().url(MyUrl.GetUserComPlain).params(map)
                .tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                // The bound views are set to null when the bindings are cleared, so a late
                // callback only touches them behind this check.
                if (refreshHistoryComplaint != null) {
                    // Both are finished because the code does not track whether a refresh or a
                    // load-more started the request.
                    refreshHistoryComplaint.finishRefresh();
                    refreshHistoryComplaint.finishLoadMore();
                }
                // A failed page is asked for again by the next load-more.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("历史投诉" + response);
                if (refreshHistoryComplaint != null) {
                    refreshHistoryComplaint.finishRefresh();
                    refreshHistoryComplaint.finishLoadMore();
                }
                HistoryComplaintBean bean = new Gson().fromJson(response, HistoryComplaintBean.class);
                // Only resultCode 0 changes the list and the empty-state image. Any other code
                // leaves both as they were, and the next load-more asks for the same page.
                if (bean.getResultCode() == 0) {
                    // Page 1 replaces the old rows; any later page appends to them.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    if (ivHistoryComplaint != null) {
                        // For example, if page 1 comes back with no items, the list is left empty
                        // and the empty-state image shows; once any rows are present it is hidden.
                        if (list.size() == 0) {
                            ivHistoryComplaint.setVisibility(View.VISIBLE);
                        } else {
                            ivHistoryComplaint.setVisibility(View.GONE);
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }

}
