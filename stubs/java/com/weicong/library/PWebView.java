// Stand-in for com.weicong.library.PWebView: a WebView with a progress bar and a back / forward /
// refresh controller bar below it, built on Android's own views.
package com.weicong.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PWebView extends LinearLayout {
    private final WebView mWebView;
    private final ProgressBar mProgressBar;
    private final LinearLayout mBrowserController;

    public PWebView(Context context) {
        this(context, null);
    }

    public PWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));

        mWebView = new WebView(context);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        mBrowserController = new LinearLayout(context);
        mBrowserController.setOrientation(HORIZONTAL);
        mBrowserController.setBackgroundColor(Color.parseColor("#F5F5F5"));
        mBrowserController.addView(controllerButton("后退", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        }));
        mBrowserController.addView(controllerButton("前进", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
            }
        }));
        mBrowserController.addView(controllerButton("刷新", new OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        }));
        addView(mBrowserController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void hideBrowserController() {
        mBrowserController.setVisibility(GONE);
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    private TextView controllerButton(String text, OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.parseColor("#333333"));
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return button;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
