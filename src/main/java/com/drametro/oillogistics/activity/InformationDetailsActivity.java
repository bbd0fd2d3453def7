/*
 * Shows one news article. initViewAction reads the "inforID" extra and sets up the web view with
 * the bottom bar hidden, and initData starts getDetail. getDetail fetches the article by that id.
 * When the body carries data, it stores it in detail, and setDetail fills the title, HTML body,
 * view count and collect state, then reveals the bottom bar. The collect button and share both
 * depend on detail, so neither does its work until a fetch has succeeded. Each collect or
 * uncollect request is followed by a fresh getDetail, so the button reflects the server's state;
 * onDestroy tears the web view down before the base teardown.
 */
package com.drametro.oillogistics.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.weicong.library.PWebView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.io.Serializable;

/**
 * 资讯详情: the article of the "inforID" extra in a web view, its views count, collect/uncollect
 * and share.
 */
public class InformationDetailsActivity extends BaseActivity {

    @BindView(R.id.cl_top_title)
    ConstraintLayout clTopTitle;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.web)
    PWebView webInfo;
    @BindView(R.id.tv_views_num)
    TextView tvViewsNum;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.web_root)
    FrameLayout webRoot;

    /**
     * Article id from the intent; null when the extra is missing, in which case getDetail only
     * shows a toast and sends no request.
     */
    private String inforID;
    /**
     * Last article loaded; null until the first successful fetch and replaced on each reload.
     * collection returns and share shows a toast while it is null.
     */
    private InformationDetail detail;

    @Override
    protected int setLayout() {
        return R.layout.activity_information_details;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Records an analytics event each time this screen is created.
        MobclickAgent.onEvent(this, "information_detail");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            inforID = bundle.getString("inforID");
        }
        webInfo.hideBrowserController();
        // JavaScript and DOM storage are on so scripted article bodies can render; a plain
        // WebViewClient makes links open inside this view rather than in an external browser.
        webInfo.getWebView().getSettings().setJavaScriptEnabled(true);
        webInfo.getWebView().getSettings().setDomStorageEnabled(true);
        webInfo.getWebView().setWebViewClient(new WebViewClient());
        // Nothing to collect or count until the article has loaded.
        llBottom.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        getDetail();
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_attention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.ll_attention:
                collection();
                break;
        }
    }

    /**
     * Tags the request with this activity and sends the id as "id". A response whose data is null
     * shows the server's msg instead, leaving any earlier detail and the views as they were.
     */
    private void getDetail() {
        if (StringUtils.isNullOrEmpty(inforID)) {
            MyToast.show(this, "获取信息失败");
            return;
        }
        OkGo.<BaseResponse<InformationDetail>>get("https://www.freight-app.example/api/index/information")
                .tag(this)
                .params("id", inforID)
                .execute(new DialogCallback<BaseResponse<InformationDetail>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<InformationDetail>> response) {
                        if (response.body().data != null) {
                            detail = response.body().data;
                            setDetail(detail);
                        } else {
                            MyToast.show(InformationDetailsActivity.this, response.body().msg);
                        }
                    }
                });
    }

    /**
     * Fills every view from bean. It runs again after each collect toggle, so both branches of the
     * collect state are set explicitly rather than only switching it on.
     */
    private void setDetail(InformationDetail bean) {
        titleText.setText(bean.getTitle());
        // The body is HTML; relative links resolve against the API host.
        webInfo.getWebView().loadDataWithBaseURL("https://www.freight-app.example/", bean.getContent() == null ? "" : bean.getContent(),
                "text/html", "utf-8", null);
        llBottom.setVisibility(View.VISIBLE);
        // Shows the server's browse count as given, e.g. 128 gives "浏览 128".
        tvViewsNum.setText("浏览 " + bean.getVirtual_browse());
        if (bean.isCollection()) {
            tvAttention.setText(R.string.uncollection);
            ivAttention.setSelected(true);
        } else {
            tvAttention.setText(R.string.collection);
            ivAttention.setSelected(false);
        }
    }

    /**
     * Needs a loaded article and a logged-in user, as JudgeStatusUtils.isLogin reports.
     * Uncollecting asks for confirmation first; collecting posts at once.
     */
    private void collection() {
        if (detail == null || !JudgeStatusUtils.isLogin(this)) {
            return;
        }
        if (detail.isCollection()) {
            DiyDialog.hintTweBtnDialog(this, "您确定要取消收藏吗", new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    collectionNews("https://www.freight-app.example/api/collection/unCollection");
                }
            });
        } else {
            collectionNews("https://www.freight-app.example/api/collection/collection");
        }
    }

    /**
     * Sends the article id as "information_id" to the given url, which alone decides whether this
     * collects or uncollects.
     */
    private void collectionNews(String url) {
        OkGo.<BaseResponse<String>>post(url)
                .tag(this)
                .params("information_id", inforID)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // Reloaded so the collected state comes from the server.
                        getDetail();
                    }
                });
    }

    /**
     * The share link is the stored share-news prefix followed by the id, e.g. prefix P and id 42
     * give P42. The second argument carries the same id as a query parameter. Each of the three
     * channel callbacks only shows a success toast.
     */
    private void share() {
        if (detail == null) {
            MyToast.show(this, "获取信息失败");
            return;
        }
        DiyDialog.shareDialog(this, MMKVUtils.INSTANCE.getShareNewsPath() + inforID, "/share/information?id=" + inforID,
                detail.getImg(), detail.getTitle(), "我发现了一条资讯，赶快来看看吧！", new DiyDialog.ShareListener() {
                    @Override
                    public void friend() {
                        MyToast.show(InformationDetailsActivity.this, "分享成功");
                    }

                    @Override
                    public void circle() {
                        MyToast.show(InformationDetailsActivity.this, "分享成功");
                    }

                    @Override
                    public void qq() {
                        MyToast.show(InformationDetailsActivity.this, "分享成功");
                    }
                });
    }

    /**
     * The web view is stopped and destroyed before super.onDestroy, so no page keeps loading into
     * a finishing screen.
     */
    @Override
    protected void onDestroy() {
        webInfo.getWebView().stopLoading();
        webInfo.getWebView().destroy();
        super.onDestroy();
    }

    /**
     * The article as /api/index/information returns it.
     */
    public static class InformationDetail implements Serializable {
        private int id;
        private String title;
        private String content;
        private String img;
        private long time;
        /**
         * Count shown after "浏览"; displayed exactly as the server sends it.
         */
        private int virtual_browse;
        /**
         * Server's collected flag for the current user, read through isCollection to choose the
         * button text and the icon's selected state.
         */
        private boolean is_collection;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public long getTime() {
            return time;
        }

        public int getVirtual_browse() {
            return virtual_browse;
        }

        public boolean isCollection() {
            return is_collection;
        }
    }
}
