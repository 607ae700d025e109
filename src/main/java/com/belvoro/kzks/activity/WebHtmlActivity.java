package com.belvoro.kzks.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.kzks.R;

/**
 * Shows the HTML text of the "html" extra (an agreement, not a URL) under the "title" extra.
 */
public class WebHtmlActivity extends BaseActivity {

    @BindView(R.id.webView_webHtml)
    WebView webViewWebHtml;

    @Override
    public int setBaseView() {
        return R.layout.activity_web_html;
    }

    @Override
    public String setTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        webViewWebHtml.loadDataWithBaseURL(null, getIntent().getStringExtra("html"), "text/html", "utf-8", null);
    }
}
