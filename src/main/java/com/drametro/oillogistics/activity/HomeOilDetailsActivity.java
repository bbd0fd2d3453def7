/*
 * Shows the daily crude-oil price trend in an embedded web view and lets the user share it.
 * initViewAction sets up the action bar, allows mixed content and calls getDetail, which posts to
 * the price-trend endpoint. On success the response supplies the page path to load, the share link
 * and the share text, and once the page loads its title replaces the action-bar title. The share
 * button depends on that response: until content is filled, it only shows a failure toast.
 */
package com.drametro.oillogistics.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.weicong.library.PWebView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.HomeOilDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;

/**
 * 功能：原油日价格走势信息
 */
public class HomeOilDetailsActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.web)
    PWebView  webInfo;
    /**
     * Both stay empty until getDetail succeeds, and the right action-bar button checks content to
     * decide whether sharing is possible.
     */
    private String content  = "";
    private String shareUrl = "";

    @Override
    protected int setLayout() {
        return R.layout.activity_home_oilinfo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setTitleTxt("原油收盘");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {
                // Example: tapping share before the request returns, or after an error, finds
                // content still "" and stops here without recording a share.
                if (StringUtils.isNullOrEmpty(content)) {
                    MyToast.show(HomeOilDetailsActivity.this, "获取分享内容失败");
                    return;
                }

                //记录分享
                ShareNum.shareNum(HomeOilDetailsActivity.this, "0", 5);
                DiyDialog.shareDialog(HomeOilDetailsActivity.this, "not_share_applets", shareUrl, "今日原油收盘价",
                        content, new DiyDialog.ShareListener() {
                            @Override
                            public void friend() {
                                // All three channel callbacks send the same analytics event and
                                // toast, so the chosen channel is not distinguished.
                                MobclickAgent.onEvent(HomeOilDetailsActivity.this, "share_oilclosed");
                                MyToast.show(HomeOilDetailsActivity.this, "分享成功");
                            }

                            @Override
                            public void circle() {
                                MobclickAgent.onEvent(HomeOilDetailsActivity.this, "share_oilclosed");
                                MyToast.show(HomeOilDetailsActivity.this, "分享成功");
                            }

                            @Override
                            public void qq() {
                                MobclickAgent.onEvent(HomeOilDetailsActivity.this, "share_oilclosed");
                                MyToast.show(HomeOilDetailsActivity.this, "分享成功");
                            }
                        });
            }
        });
        webInfo.hideBrowserController();
        //允许https页面加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Android 5.0 on, mixed content is blocked by default, and this setting lets the
            // https page load http resources.
            webInfo.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        getDetail();
    }

    /**
     * 获取数据
     */
    private void getDetail() {
        OkGo.<BaseResponse<HomeOilDetailBean>>post("https://www.oilapp.example/api/index/priceTrend")
                .tag(this).execute(new DialogCallback<BaseResponse<HomeOilDetailBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<HomeOilDetailBean>> response) {
                // A null data body leaves the page blank and the share fields empty.
                if (response.body().data != null) {
                    // The returned trend path is relative and is appended to the fixed API base.
                    webInfo.loadUrl("https://www.oilapp.example/api" + response.body().data.getUrl_priceTrend());
                    shareUrl = response.body().data.getUrl_priceTrend_share();
                    content = response.body().data.getContent();
                    // The client only overrides onPageFinished, copying a non-empty page title
                    // into the action bar and otherwise keeping the initial title.
                    webInfo.getWebView().setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView webView, String s) {
                            super.onPageFinished(webView, s);
                            String pageTitle = webView.getTitle();
                            if (!StringUtils.isNullOrEmpty(pageTitle)) {
                                actionbar.setTitleTxt(pageTitle);
                            }
                        }
                    });
                }

            }

            @Override
            public void onError(Response<BaseResponse<HomeOilDetailBean>> response) {
                // Nothing happens beyond the callback's default error handling, so sharing stays
                // unavailable.
                super.onError(response);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and child views are removed before destroy, so the web view is torn
        // down before the activity finishes; the field is nulled afterwards.
        webInfo.getWebView().stopLoading();
        webInfo.getWebView().removeAllViews();
        webInfo.getWebView().destroy();
        webInfo = null;
        super.onDestroy();
    }

    /**
     * 供 JS 调用：打开大图浏览
     */
    @JavascriptInterface
    public void getImgUrl(String url) {
        // A null or empty url is ignored. Otherwise the viewer receives a one-item list under
        // imageList, with type 2 and position 0, so it opens at that single image.
        if (!StringUtils.isNullOrEmpty(url)) {
            ArrayList<Object> datas = new ArrayList<>();
            Bundle bundle = new Bundle();
            datas.add(url);
            bundle.putInt("type", 2);
            bundle.putSerializable("imageList", datas);
            bundle.putInt("position", 0);
            ActivitySkipUtil.skip(this, BigImgOrLocationActivity.class, bundle);
        }
    }

}
