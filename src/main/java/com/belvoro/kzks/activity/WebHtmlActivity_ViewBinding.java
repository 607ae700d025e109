/*
 * Looks up the activity's WebView by id in a view tree and stores it in the activity's
 * webViewWebHtml field. unbind() clears that field and the held target. The one-argument
 * constructor searches the window's decor view, so it has to run after the activity's content view
 * is set.
 */
package com.belvoro.kzks.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.kzks.R;

/**
 * Binds WebHtmlActivity's web view. There are no click handlers.
 */
public class WebHtmlActivity_ViewBinding implements Unbinder {
  private WebHtmlActivity target;

  @UiThread
  public WebHtmlActivity_ViewBinding(WebHtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebHtmlActivity_ViewBinding(WebHtmlActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from
    // source or the view found is not a WebView.
    target.webViewWebHtml = Utils.findRequiredViewAsType(source, R.id.webView_webHtml, "field 'webViewWebHtml'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebHtmlActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewWebHtml = null;
  }
}
