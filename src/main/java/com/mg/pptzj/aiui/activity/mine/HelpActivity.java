/*
 * Generic web page screen. Callers pass a title and url as extras through start, or through
 * openWebPage, which does the same from an Activity. initView sets the title when one is given,
 * enables JavaScript, ties load progress to the loading overlay and loads the url. Back steps
 * through the WebView history before it closes the page.
 */
package com.mg.pptzj.aiui.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mg.pptzj.aiui.activity.BaseVBActivity;
import com.mg.pptzj.databinding.ActivityHelpBinding;

/**
 * Shows a web page (agreements, privacy policy, help) with the title and url given by the caller.
 */
public class HelpActivity extends BaseVBActivity<ActivityHelpBinding> {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openWebPage(Activity activity, String title, String url) {
        start(activity, title, url);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        if (title != null) {
            setTitle(title);
        }

        WebView webView = getBinding().webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // The loading overlay hides once the page reports 100 and shows again while a followed
        // link loads.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (100 == newProgress) {
                    getBinding().loadingLayout.setVisibility(View.GONE);
                } else if (getBinding().loadingLayout.getVisibility() != View.VISIBLE) {
                    getBinding().loadingLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is handled here, because this method always returns true. http and
                // https links load in this WebView; links with any other scheme are dropped
                // without loading.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // A missing url leaves the WebView empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, so its page stops together with the
        // screen.
        getBinding().webView.destroy();
        super.onDestroy();
    }
}
