/*
 * Shows the server's help page in an embedded web view, with the browser controls hidden and
 * JavaScript and DOM storage turned on.
 */
package com.drametro.oillogistics.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.weicong.library.PWebView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * 使用帮助: the help page from the server.
 */
public class SelfHelpActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.webView)
    PWebView webView;

    @Override
    protected int setLayout() {
        return R.layout.activity_myweb;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setTitleTxt("使用帮助");
        actionbar.setLeftListener(v -> finish());
        webView.hideBrowserController();
        webView.getWebView().getSettings().setJavaScriptEnabled(true);
        webView.getWebView().getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // an outside browser.
        webView.getWebView().setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.freight-app.example/api/index/help");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the WebView is destroyed before super.onDestroy, so the page does
        // no more work once the activity is gone.
        webView.getWebView().stopLoading();
        webView.getWebView().destroy();
        super.onDestroy();
    }
}
