/*
 * Shows one price offer. On start it reads the offer id from the intent, records a browse entry
 * and an analytics event, wires the action bar, then posts a detail request. A successful reply
 * fills the title, author and time views, loads the offer page into the web view and sets up the
 * follow button from the reply's follow value. The reply is kept in detail, which the share button
 * reads, so sharing works only once a load has succeeded. Following posts a second request and, on
 * success, reloads the details, which redraws the button.
 */
package com.drametro.oillogistics.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.PriceDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.NoScrollWebView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

public class PriceDetailsActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.web)
    NoScrollWebView web;

    /**
     * Offer id from the intent extra "inforID", sent as the id parameter of every request and
     * placed in the share path and the web page query string.
     */
    private String inforID = "";
    /**
     * Last detail reply that carried data; it is null until getPrice first succeeds and is
     * replaced on each reload.
     */
    private PriceDetailBean detail;

    private int flag=0;
    @Override
    protected int setLayout() {
        return R.layout.activity_price_details;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The intent extras must carry "inforID" and "flag", and both are read before anything
        // else uses inforID.
        inforID = getIntent().getExtras().getString("inforID");
        flag = getIntent().getExtras().getInt("flag");
        // Appending "" makes the id a String even when the extra was absent, in which case the
        // browse entry is stored under the text "null".
        DBUtils.saveBrowseData(5, inforID+"", " ");
        MobclickAgent.onEvent(this, "b_list");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                // Sharing needs the offer title, so until a reply with a non-empty title has
                // arrived, a toast is shown and no dialog opens.
                if (detail == null || StringUtils.isNullOrEmpty(detail.getTitle())) {
                    MyToast.show(PriceDetailsActivity.this, "获取信息失败");
                    return;
                }
                // The share for this id is reported with type 6 as soon as the dialog is
                // requested, before the user picks a target.
                ShareNum.shareNum(PriceDetailsActivity.this, inforID, 6);
                // The dialog gets a path holding the offer id, the offer title and a fixed
                // description string; each of the three targets only shows a success toast.
                DiyDialog.shareDialog(PriceDetailsActivity.this, "not_share_applets", "/share/offer_share?id=" + inforID, detail.getTitle(), getString(R.string.shareprice), new DiyDialog.ShareListener() {
                    @Override
                    public void friend() {
                        MyToast.show(PriceDetailsActivity.this, "分享成功");
                    }

                    @Override
                    public void circle() {
                        MyToast.show(PriceDetailsActivity.this, "分享成功");
                    }

                    @Override
                    public void qq() {
                        MyToast.show(PriceDetailsActivity.this, "分享成功");
                    }
                });
            }

            @Override
            public void leftOnClickListener(View view) {
                finish();
            }
        });
        // The detail request starts only after the action bar listener is in place.
        getPrice();
    }

    @Override
    protected void initData() {

    }

    /**
     * Posts the offer id and the stored user id, tagged with this activity so OkGo can group or
     * cancel it by tag; the dialog callback hands the parsed reply to onSuccess.
     */
    private void getPrice() {
        OkGo.<BaseResponse<PriceDetailBean>>post("https://www.logistics.example/api/offer/detail")
                .tag(this)
                .params("id", inforID)
                .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .execute(new DialogCallback<BaseResponse<PriceDetailBean>>(PriceDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PriceDetailBean>> response) {
                        // A reply with null data only shows its msg text, leaving detail and every
                        // view as they were.
                        if (response.body().data != null) {
                            detail = response.body().data;
                            // JavaScript, DOM storage and a plain WebViewClient are set on every
                            // success before loadUrl, so the page can run its scripts and its
                            // links open inside this view instead of an outside browser.
                            web.getSettings().setDomStorageEnabled(true);
                            web.getSettings().setJavaScriptEnabled(true);
                            web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                            web.setWebViewClient(new WebViewClient());
                            web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            web.loadUrl("https://www.logistics.example/api/share/offer_detail?id=" + inforID);
                            title.setText(detail.getTitle());
                            type.setText(detail.getAuthor());
                            // The time is in seconds; appending "000" turns it into a millisecond
                            // string, e.g. 1500000000 becomes "1500000000000" before formatting. A
                            // time of 0 or less leaves the time view unchanged.
                            if(detail.getTime()>0){
                                time.setText(DateTimeUtil.stampToDate("yyyy/MM/dd HH:mm:ss",detail.getTime()+"000"));
                            }
                            // The follow area is shown for every reply with data, but only a
                            // follow value above zero sets its text and click action; 0 or below
                            // keeps the layout's defaults.
                            llAttention.setVisibility(View.VISIBLE);
                            if (detail.getFollow() > 0) {
                                // A value of 1 shows the cancel state: grey text, no add icon, and
                                // a click that asks for confirmation before calling delData with
                                // the publisher uid. Any other positive value shows the follow
                                // state, with the add icon and a click that calls attention.
                                if (detail.getFollow() == 1) {
                                    tvAttention.setText(R.string.cancleattention);
                                    tvAttention.setTextColor(getResources().getColor(R.color.gray66));
                                    ivAdd.setVisibility(View.GONE);
                                    llAttention.setBackgroundResource(R.drawable.bg_productedit);
                                    llAttention.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DiyDialog.hintTweBtnDialog(PriceDetailsActivity.this, "取消关注请点击确定", new DiyDialog.HintTweBtnListener() {
                                                @Override
                                                public void confirm() {
                                                    delData(detail.getUid() + "");
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    tvAttention.setText(R.string.sureattention);
                                    tvAttention.setTextColor(getResources().getColor(R.color.main_red_color));
                                    ivAdd.setVisibility(View.VISIBLE);
                                    llAttention.setBackgroundResource(R.drawable.bg_unattention);
                                    llAttention.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Sends the offer id as pid and the publisher uid as
                                            // source.
                                            attention(detail.getId() + "", detail.getUid() + "");
                                        }
                                    });
                                }
                            }
                        }else {
                            MyToast.show(PriceDetailsActivity.this,response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<PriceDetailBean>> response) {
                        // Errors go only to DialogCallback's default handling.
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts a follow with status "2" for the current user; on success it shows a toast and calls
     * getPrice again, so the button takes the state the server now reports.
     */
    private void attention(String pid, String source) {
        OkGo.<BaseResponse<String>>post("https://www.logistics.example/api/Follow/offer")
                .tag(this)
                .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .params("pid", pid)
                .params("source", source)
                .params("status", "2")
                .execute(new DialogCallback<BaseResponse<String>>(PriceDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(PriceDetailsActivity.this, "关注成功!");
                        getPrice();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    private void delData(String uid) {
    }


}
