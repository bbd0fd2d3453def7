/*
 * Generic in-app browser. initViewAction reads "url" and "title" from the extras, sets the action
 * bar and web view, then loads the url, or shows a toast and loads nothing when the url is
 * missing. The WebViewClient keeps http and https pages in the view, fills the title from the page
 * when none was passed, and hands other schemes to an outside activity. Back and the action bar's
 * left button both step back through page history before closing the screen.
 */
package com.drametro.oillogistics.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.weicong.library.PWebView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

/**
 * webview专用activity: opens the "url" extra; the title is the "title" extra, else the page's own
 * title. Links other than http(s) go to the app that handles them.
 */
public class MyWebActiity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.webView)
    PWebView webView;

    /**
     * Title from the intent; when it is set, page titles never replace it.
     */
    private String title;

    @Override
    protected int setLayout() {
        return R.layout.activity_myweb;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        String url = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
        actionbar.setTitleTxt(title);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                onBackPressed();
            }

            @Override
            public void rightOnClickListener(View v) {
            }
        });
        webView.hideBrowserController();
        WebSettings settings = webView.getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets https pages load http resources instead of having them blocked.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String webTitle = view.getTitle();
                // A page without a title reports its url, which is not shown.
                if (StringUtils.isNullOrEmpty(title) && !StringUtils.isNullOrEmpty(webTitle)
                        && !url.contains(webTitle)) {
                    actionbar.setTitleTxt(webTitle);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String src = request.getUrl().toString();
                // Returning false lets the web view load the page itself; the "http" prefix
                // matches both http and https.
                if (src.startsWith("http")) {
                    return false;
                }
                // Any other scheme, e.g. tel:, is offered to an activity that can open it; if none
                // exists, the exception is printed and the current page stays. Returning true
                // keeps the web view from trying to load it.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(src));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // The client is already set up before this check, so a missing url leaves a configured but
        // empty page.
        if (StringUtils.isNullOrEmpty(url)) {
            MyToast.show(this, "获取不到链接");
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    protected void initData() {
    }

    /**
     * Goes back one page while the web view has history, else closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (webView.getWebView().canGoBack()) {
            webView.getWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the web view destroyed before super.onDestroy.
        webView.getWebView().stopLoading();
        webView.getWebView().destroy();
        super.onDestroy();
    }
}
