/*
 * Loads an agreement page into a web view. initViewAction reads url and title from the intent
 * extras, sets the title and a back action on the action bar and configures the web view, then
 * loads the url or shows a toast when it is missing. onDestroy stops and destroys the inner web
 * view before the activity itself is torn down.
 */
package com.drametro.oillogistics.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.weicong.library.PWebView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

/**
 * 协议页面: shows the agreement page of the "url" extra under the "title" extra. Reachable before
 * login (agreement dialog, login and register screens).
 */
public class ServiceTermsActivity extends BaseActivity {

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
        // Both stay null when the activity is started without extras; the null title still goes to
        // the action bar and the null url ends at the toast below.
        String url = null;
        String title = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
        actionbar.setTitleTxt(title);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {
            }
        });
        webView.hideBrowserController();
        WebSettings settings = webView.getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to an outside browser.
        webView.getWebView().setWebViewClient(new WebViewClient());
        // The settings are applied before this check, so even with no url the web view is fully
        // set up and onDestroy still stops and destroys it.
        if (StringUtils.isNullOrEmpty(url)) {
            MyToast.show(this, "获取不到链接");
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        webView.getWebView().stopLoading();
        webView.getWebView().destroy();
        super.onDestroy();
    }
}
