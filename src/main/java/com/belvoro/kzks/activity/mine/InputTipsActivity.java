/*
 * Lets the user search for places in one city by keyword through the AMap POI search, and returns
 * the coordinates of the chosen place to the activity that started this one. The city arrives as
 * an Intent extra. The keyboard's search action sets searchKey and page, and initData builds a
 * fresh query and search from them, with results arriving later in onPoiSearched. Refresh and
 * load-more reuse the last searchKey and change only page. Tapping a row puts its longitude and
 * latitude as strings into the result with RESULT_OK and finishes.
 */
package com.belvoro.kzks.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.kzks.R;
import com.belvoro.kzks.activity.BaseActivity;
import com.belvoro.kzks.adapter.mine.InputTipsAdapter;
import com.belvoro.kzks.utils.OnItemClickListener;
import com.belvoro.kzks.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class InputTipsActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.et_inputTips_search)
    EditText etInputTipsSearch;
    @BindView(R.id.rv_inputTips)
    RecyclerView rvInputTips;
    @BindView(R.id.refresh_inputTips)
    TwinklingRefreshLayout refreshInputTips;

    private List<PoiItem> list;
    private InputTipsAdapter adapter;
    String city = "";
    PoiSearch.Query query;
    PoiSearch poiSearch;
    String searchKey = "";
    int page = 1;

    @Override
    public int setBaseView() {
        return R.layout.activity_input_tips;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard shown and resizes the window, so the result list stays in view above
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getStringExtra returns null when no "city" extra was passed, and that null replaces the
        // empty-string default.
        city = getIntent().getStringExtra("city");
        etInputTipsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed with true; any other action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UtilBox.hintKeyboard(InputTipsActivity.this);
                    if (!TextUtils.isEmpty(etInputTipsSearch.getText().toString())) {
                        searchKey = etInputTipsSearch.getText().toString();
                        // Both longer spellings of the county are searched by its short name
                        if (!TextUtils.isEmpty(searchKey)) {
                            if (searchKey.equals("保定易县") || searchKey.equals("保定市易县")) {
                                searchKey = "易县";
                            }
                        }
                        // A new search starts again at its first page.
                        page = 1;
                        initData();
                    } else {
                        // An empty field clears the shown results without starting a search.
                        if (adapter != null && list != null) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // Sets the header and footer views that the layout shows while refreshing and loading
        // more.
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        LoadingView bottomView = new LoadingView(mContext);
        refreshInputTips.setHeaderView(headerView);
        refreshInputTips.setBottomView(bottomView);
        list = new ArrayList<>();
        adapter = new InputTipsAdapter(mContext, list);
        rvInputTips.setLayoutManager(new LinearLayoutManager(mContext));
        rvInputTips.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UtilBox.hintKeyboard(InputTipsActivity.this);
                Intent intent = new Intent();
                // Coordinates are turned into decimal strings by concatenating with "", so the
                // caller has to parse them back into numbers.
                intent.putExtra("lon", "" + list.get(position).getLatLonPoint().getLongitude());
                intent.putExtra("lat", "" + list.get(position).getLatLonPoint().getLatitude());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        refreshInputTips.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                initData();
            }
        });

    }

    private void initData() {
        // The empty second argument leaves the category open, and city narrows the search. With a
        // page size of 10, page 3 asks for results 21 to 30.
        query = new PoiSearch.Query(searchKey, "", city);
        query.setPageSize(10);
        query.setPageNum(page);
        // A new PoiSearch is built for every request, with this activity as its listener, so each
        // answer arrives in onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Both animations are stopped because either gesture, or a keyboard search, may have
        // started the request.
        if (refreshInputTips != null) {
            refreshInputTips.finishLoadmore();
            refreshInputTips.finishRefreshing();
        }
        // Results are used only when the code is 1000 and a result carrying its query came back.
        // Otherwise the list stays, and the next load-more asks for the same page.
        if (rCode == 1000 && poiResult != null && poiResult.getQuery() != null) {
            if (page == 1) {
                list.clear();
            }
            // Page 1 replaces the results, and later pages are appended after them.
            list.addAll(poiResult.getPois());
            UtilBox.Log("结果" + list.size());
            adapter.notifyDataSetChanged();
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void backListener() {
        super.backListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity finishes on back, and the key event is still passed on to the superclass
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the view binding for the clean and back icons. Clean hides the keyboard, empties
     * the field and clears the results without searching; back finishes.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_inputTips_back:
                finish();
                break;
            case R.id.iv_inputTips_clean:
                UtilBox.hintKeyboard(InputTipsActivity.this);
                etInputTipsSearch.setText("");
                list.clear();
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
