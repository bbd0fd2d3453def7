/*
 * Shows a partner product's detail page. On start it posts the product id, fills the header,
 * price, stock, spec picker and image pager from the reply, then fetches that product's delivery
 * range to build an address dialog; choosing an address fetches a per-ton freight fee. A WebView
 * loads the product introduction and, once each page finishes, injects script that sends image
 * taps to a Java bridge, which opens the full-screen image viewer. Scrolling fades the solid title
 * bar in over the image header. The network callbacks fill the shared fields (infoDetail,
 * specList, freightList, dialog, numDialog), so the click handlers check them and refetch the
 * details while they are still empty.
 */
package com.drametro.oillogistics.activity.partner;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.TradeDetailBean;
import com.drametro.oillogistics.bean.TradeSendRangeBean;
import com.drametro.oillogistics.bean.TradeSendRangeCostBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.AddressSelector;
import com.drametro.oillogistics.customview.DecoratorViewPager;
import com.drametro.oillogistics.customview.JDAddressDialog;
import com.drametro.oillogistics.customview.NoScrollWebView;
import com.drametro.oillogistics.customview.VerticalScrollView;
import com.drametro.oillogistics.customview.myPopup.ChooseNumPop;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PartnerTradeDetailActivity extends BaseActivity {
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.web_detail)
    NoScrollWebView webView;
    @BindView(R.id.viewpager)
    DecoratorViewPager viewPager;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.product_price)
    TextView unitPriceTv;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.img_title)
    RelativeLayout imgTitle;
    @BindView(R.id.scrollview)
    VerticalScrollView scrollView;
    @BindView(R.id.bg_back)
    ImageView bgBack;
    @BindView(R.id.bg_share)
    ImageView bgShare;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.time_tv)
    TextView cTimeTv;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.stock_num)
    TextView stockNum;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.off)
    TextView off;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_partnergone)
    LinearLayout llPartnergone;
    @BindView(R.id.tv_buyspec)
    TextView tvBuyspec;
    @BindView(R.id.ll_buyspec)
    LinearLayout llBuyspec;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ll_zhifa)
    LinearLayout llZhifa;
    @BindView(R.id.all_title)
    LinearLayout allTitle;
    @BindView(R.id.flag_blocktrade)
    TextView flagBlocktrade;
    @BindView(R.id.zhifa)
    View zhifa;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    /**
     * Opacity of the solid title bar and the status-bar view. It is 0 at the top of the scroll and
     * reaches 1 after scrolling 375dp.
     */
    private float alpha = 0f;
    /**
     * Opacity of the transparent image-header overlay. It dips to 0 at half of the 375dp range and
     * climbs back to 1 at its end.
     */
    private float imgAlpha = 1f;
    /**
     * Replaced on every successful detail fetch and may be null if the reply has no product info.
     * The share and address-selection handlers read it.
     */
    private TradeDetailBean.ProductInfoBean infoDetail;
    private String id;
    /**
     * Image paths relative to the image host, shared by reference with the pager adapter. setData
     * guarantees at least one entry by adding an empty one when the product has no images.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Purchasable quantities in tons, kept as strings. The first one becomes the default
     * product_number.
     */
    private ArrayList<String> specList = new ArrayList<>();
    private long update_time;
    /**
     * Cleared to an empty string on each detail refresh and set only when a freight request
     * returns a non-empty fee.
     */
    private String freight_fee_money;
    /**
     * Delivery area tree handed to JDAddressDialog. The range response replaces this reference
     * rather than filling it.
     */
    private List<AllCityBean.DataBean.ThreeCityBean> freightList = new ArrayList<>();
    private JDAddressDialog dialog;
    private String product_number;
    private ChooseNumPop numDialog;
    private SmallPagerAdapter smalladapter;
    /**
     * The destination ids stay at -1 until the user picks an address; the address callback then
     * sets all of the end_* fields together.
     */
    private int end_province_id = -1;
    private int end_city_id = -1;
    private int end_area_id = -1;
    private String end_address = "";
    private String end_address_details = "";
    private String start_address = "";
    private String end_code;
    private int flag;//1 不展示底部

    @Override
    protected int setLayout() {
        return R.layout.activity_selftrade_detail;
    }

    @Override
    protected void initData() {
        getSelfTradeDetails();

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        MobclickAgent.onEvent(this, "sp_list");
        // Uses top_view as the status-bar placeholder with dark status-bar icons, so the fading
        // title bar also covers the status area.
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarDarkFont(true).init();
        // Starting state: title bar invisible and image header fully opaque.
        setBar(alpha, imgAlpha);
        // The scroll listener is attached only on API 23 and later, because
        // View.OnScrollChangeListener does not exist before it. On older devices the bars keep
        // their starting alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int dp2px = DensityUtils.dp2px(this, 375);
            scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY <= 0) {
                    alpha = 0f;
                    imgAlpha = 1f;
                } else if (scrollY > 0 && scrollY <= dp2px) {
                    alpha = (float) scrollY / dp2px;
                    int half = dp2px / 2;
                    if (scrollY <= half) {
                        imgAlpha = 1 - (float) scrollY * 2 / dp2px;
                        bgBack.setImageResource(R.mipmap.tran_back);
                    } else {
                        bgBack.setImageResource(R.mipmap.tran_gray_back);
                        imgAlpha = (float) (scrollY - half) * 2 / dp2px;
                    }
                } else {
                    alpha = 1f;
                    imgAlpha = 1f;
                }
                setBar(alpha, imgAlpha);
            });
        }
        // The launching intent must carry extras with a string "id". When "flag" is absent it
        // defaults to 0, so the bottom bar stays visible.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        flag = extras.getInt("flag");
        if (flag == 1) {
            bottom.setVisibility(View.GONE);
            llPartnergone.setVisibility(View.GONE);
        }
        // The quantity row is hidden on this screen in every case; quantity is chosen through the
        // spec row instead.
        llNum.setVisibility(View.GONE);
        bgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Listeners are wired before any data arrives, which is why each handler checks for its
        // dialog and data before using them.
        setDialogClick();
        setWebView();


    }

    private void setWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The introduction page is always fetched from the network, never from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportMultipleWindows(false);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The URL carries the product id, so id must already be set from the extras before this
        // call.
        webView.loadUrl("https://www.oilapp.example/api/index/productIntroduce?id=" + id);
        //添加js交互接口类，并起别名 jsCallJavaObj
        webView.addJavascriptInterface(new JsCallJavaObj() {
            // Must keep @JavascriptInterface to be callable from page script. It wraps the single
            // tapped URL in a list and opens the viewer at position 0.
            @JavascriptInterface
            @Override
            public void showBigImg(String imageUrl) {
                ArrayList<String> strings = new ArrayList<>();
                Bundle bundle = new Bundle();
                strings.add(imageUrl);
                bundle.putInt("type", 2);
                bundle.putSerializable("imageList", strings);
                bundle.putInt("position", 0);
                ActivitySkipUtil.skip(PartnerTradeDetailActivity.this, BigImgOrLocationActivity.class, bundle);
            }
        }, "jsCallJavaObj");
        // The click script is injected in onPageFinished because the img elements have to exist by
        // then. Images the page adds later get no handler.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {// 页面加载完成
                super.onPageFinished(view, url);
                setWebImageClick(view);

            }
        });

    }

    /**
     * Bridge contract used by the injected script. Its only implementation is the anonymous object
     * registered in setWebView under the name jsCallJavaObj.
     */
    private interface JsCallJavaObj {
        void showBigImg(String imageUrl);
    }

    private void setWebImageClick(WebView view) {
        // Runs an immediately invoked script that gives every img currently in the document an
        // onclick, passing the image's resolved src to the Java bridge.
        webView.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<imgs.length;i++)"
                + "{"

                + "imgs[i].onclick=function(){"
                + "window.jsCallJavaObj.showBigImg(this.src);"
                + "}"
                + "}"
                + "})()");
    }

    private void setDialogClick() {
        // Opens the destination picker only after the delivery range has loaded. Otherwise it
        // shows a toast and refetches the whole detail, which in turn refetches the range.
        tvEndAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取省市区
                if (dialog != null && freightList.size() > 0) {
                    dialog.show();
                } else {
                    MyToast.show(PartnerTradeDetailActivity.this, "获取配送范围失败");
                    getSelfTradeDetails();
                }

            }
        });
        llBuyspec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //                 获取数量规格
                if (numDialog != null && specList.size() > 0) {
                    numDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                } else {
                    MyToast.show(PartnerTradeDetailActivity.this, "获取购买数量规格失败");
                    getSelfTradeDetails();
                }
            }
        });
        bgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share ignores a null infoDetail, so tapping before details arrive does nothing.
                share(infoDetail);
            }
        });
    }

    //滑动渐变色
    private void setBar(float alpha1, float alpha2) {
        // The title bar and the status-bar view share alpha1 so they fade as one strip. The image
        // header uses alpha2 on its own.
        title.setAlpha(alpha1);
        topView.setAlpha(alpha1);
        imgTitle.setAlpha(alpha2);

    }

    //设置数据
    private void setData(TradeDetailBean bean) {
        infoDetail = bean.getProduct_info();
        if (infoDetail != null) {
            // A product status of 2 shows the "off" label and hides both the order and call
            // actions.
            if (infoDetail.getStatuss() == 2) {
                off.setVisibility(View.VISIBLE);
                llOrder.setVisibility(View.GONE);
                llCall.setVisibility(View.GONE);
            }
        }
        // Purchase type 2 hides the ll_zhifa row and its divider; further down, the same value
        // shows the block-trade flag.
        if (infoDetail != null && infoDetail.getPurchase_type() == 2) {
            llZhifa.setVisibility(View.GONE);
            zhifa.setVisibility(View.GONE);
        }
        // Clearing first means repeated refreshes do not duplicate specs. The reply's spec list
        // must be non-null, since addAll rejects null.
        specList.clear();
        specList.addAll(bean.getProduct_spec());
        if (specList.size() > 0) {
            // For a first spec "10" the row reads "10吨" and product_number becomes "10". numDialog
            // is rebuilt on each fetch with the fresh list.
            tvBuyspec.setText(specList.get(0) + "吨");
            product_number = specList.get(0);
            numDialog = new ChooseNumPop(PartnerTradeDetailActivity.this, specList, new ChooseNumPop.SelectCallBack() {
                @Override
                public void onSelected(String selected) {
                    // Keeps product_number and the row label in step with the popup's choice.
                    product_number = selected;
                    tvBuyspec.setText(selected + "吨");
                }
            });
        }
        if (infoDetail != null) {
            imgList.clear();
            imgList.addAll(infoDetail.getImages());
            // The "1/N" counter appears only for two or more images. For example, three images
            // start at "1/3".
            if (imgList != null && imgList.size() > 1) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText("1/" + imgList.size());
            } else {
                tvNum.setVisibility(View.GONE);
                if (imgList == null || imgList.size() == 0) {
                    // Adds one empty entry so the pager still has a single page and share can read
                    // imgList.get(0).
                    imgList.add("");
                }
            }
            if (infoDetail.getPurchase_type() == 2) {
                flagBlocktrade.setVisibility(View.VISIBLE);
            }

            // Rebuilds the pager on every fetch from the same list object that was just refilled.
            setSmallpager(imgList);

            tvCate.setText(infoDetail.getCategory_name());
            stockNum.setText("库存 " + infoDetail.getStore_count() + "吨");
            tvTitleOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The title views are filled only for a non-empty title; setTitleText then splits it
            // across the two lines.
            if (!StringUtils.isNullOrEmpty(infoDetail.getTitle())) {
                topTitle.setText(infoDetail.getTitle());
                setTitleText(infoDetail.getTitle());
            }
            start_address = infoDetail.getArea();
            tvStartAddress.setText(infoDetail.getArea());
            unitPriceTv.setText("" + infoDetail.getPrice());
            update_time = infoDetail.getUpdate_time();
            // An update time of 0 leaves the time label untouched.
            if (infoDetail.getUpdate_time() != 0) {
                cTimeTv.setText(DateTimeUtil.getStandardDate("" + infoDetail.getUpdate_time()));
            }
            if (!StringUtils.isNullOrEmpty(infoDetail.getCompanyname())) {
                llCompany.setVisibility(View.VISIBLE);
                tvCompany.setText(infoDetail.getCompanyname());
            }
            // The collection flag drives both the label text and the icon's selected state.
            if (infoDetail.isCollection()) {
                tvAttention.setText(R.string.uncollection);
                ivAttention.setSelected(true);

            } else {
                tvAttention.setText(R.string.collection);
                ivAttention.setSelected(false);
            }
        }


    }

    /**
     * 获取商品详情
     */
    private void getSelfTradeDetails() {
        // Posts the product id through the encrypting dialog callback, tagged with this activity.
        OkGo.<BaseResponse<TradeDetailBean>>post("https://www.oilapp.example/api/partner/productInfo").tag(this)
                .params("id", id)
                .execute(new DialogEncryptionCallback<BaseResponse<TradeDetailBean>>(this, "", TradeDetailBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeDetailBean>> response) {
                        if (response.body().data != null) {
                            response.body().data.getProduct_info();
                            // Clears any previously chosen destination and freight before
                            // refilling, so values from an earlier load do not carry over. The
                            // range fetch then uses the id from the reply.
                            tvEndAddress.setText("");
                            end_address = "";
                            end_address_details = "";
                            freight_fee_money = "";
                            tvFreight.setText("");
                            setData(response.body().data);
                            if (response.body().data.getProduct_info() != null) {
                                getTradeRange(response.body().data.getProduct_info().getId());
                            }
                        } else {
                            // A reply with null data shows the server's message and leaves the
                            // screen as it was.
                            MyToast.show(PartnerTradeDetailActivity.this, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<TradeDetailBean>> response) {
                        // A SuccessErrorCodeException with status 1 shows the ll_delete layout and
                        // hides the bottom bar. Every other error goes to the callback's default
                        // handling.
                        if (response.getException() instanceof SuccessErrorCodeException) {
                            SuccessErrorCodeException exception = (SuccessErrorCodeException) response.getException();
                            if (exception.status == 1) {
                                llDelete.setVisibility(View.VISIBLE);
                                bottom.setVisibility(View.GONE);
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });


    }

    /**
     * 获取配送范围  仅当前商品
     */
    private void getTradeRange(int id) {
        // Posts the product id. Each non-null reply replaces freightList and builds a fresh
        // address dialog over it.
        OkGo.<BaseResponse<TradeSendRangeBean>>post("https://www.oilapp.example/api/to_goods/getProductFreight").tag(this)
                .params("id", id)
                .execute(new DialogCallback<BaseResponse<TradeSendRangeBean>>(PartnerTradeDetailActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeSendRangeBean>> response) {
                        if (response.body().data != null) {
                            freightList.clear();
                            freightList = response.body().data.getProduct_freight();

                            dialog = new JDAddressDialog(PartnerTradeDetailActivity.this, freightList);
                            dialog.setTextSize(14);
                            dialog.setTextSelectedColor(R.color.maintextcolor);
                            dialog.setTextUnSelectedColor(R.color.main_red_color);
                            dialog.setOnAddressSelectedListener(new AddressSelector.OnAddressSelectedListener() {

                                @Override
                                public void onAddressSelected(AllCityBean.DataBean.ThreeCityBean province, AllCityBean.DataBean.ThreeCityBean city, AllCityBean.DataBean.ThreeCityBean county) {
                                    // All destination fields are set together. end_address keeps
                                    // only the county name, while end_address_details joins
                                    // province, city and county names.
                                    end_province_id = province.id;
                                    end_city_id = city.id;
                                    end_area_id = county.id;
                                    end_address = county.getPickerViewText();
                                    end_code = county.code;
                                    end_address_details = province.getPickerViewText() + city.getPickerViewText() + county.getPickerViewText();
                                    tvEndAddress.setText(end_address);
                                    dialog.dismiss();
                                    // Freight is priced from the product's own area to the chosen
                                    // county. This reads infoDetail, which the detail fetch set
                                    // before starting this request.
                                    getTradeRangeCost(infoDetail.getId(), infoDetail.getArea_id(), county.id);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<TradeSendRangeBean>> response) {
                        super.onError(response);
                    }
                });


    }

    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8000 with OK and data is handled. A non-empty "msg" extra refetches
        // the details and shows it in a one-button dialog whose confirm does nothing.
        if (resultCode == RESULT_OK && requestCode == 8000 && data != null) {
            //刷新状态
            String msg = data.getExtras().getString("msg");
            if (!StringUtils.isNullOrEmpty(msg)) {
                getSelfTradeDetails();
                DiyDialog.oneBtnDialog(this, msg, "我知道了", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }


        }
    }

    /**
     * 获取配送费用
     */
    private void getTradeRangeCost(int id, int start_area_id, int end_area_id) {
        // GET with the product id, its start area and the chosen county as the end area.
        OkGo.<BaseResponse<TradeSendRangeCostBean>>get("https://www.oilapp.example/api/to_goods/getProductFreightInfo").tag(PartnerTradeDetailActivity.this)
                .params("id", id)
                .params("start_area_id", start_area_id)
                .params("end_area_id", end_area_id)
                .execute(new DialogCallback<BaseResponse<TradeSendRangeCostBean>>(PartnerTradeDetailActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeSendRangeCostBean>> response) {
                        // Success needs a non-empty fee: "120" shows "120元/吨" and is stored. On
                        // failure the label shows the failure text, but freight_fee_money keeps
                        // whatever it held before.
                        if (response.body().data != null && !StringUtils.isNullOrEmpty(response.body().data.getFreight_fee_money())) {
                            tvFreight.setText(response.body().data.getFreight_fee_money() + "元/吨");
                            freight_fee_money = response.body().data.getFreight_fee_money();
                        } else {
                            MyToast.show(PartnerTradeDetailActivity.this, "获取运费失败");
                            tvFreight.setText("获取运费失败");
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<TradeSendRangeCostBean>> response) {
                        super.onError(response);
                    }
                });


    }

    private void share(TradeDetailBean.ProductInfoBean info) {
        // Needs loaded product info. The image passed is imgList.get(0), which setData always
        // leaves non-empty. The link is the stored share path plus the product id.
        if (info != null) {
            DiyDialog.shareDialog(PartnerTradeDetailActivity.this, MMKVUtils.INSTANCE.getShareTradePath() + info.getId(), "/share/togoods?id=", imgList.get(0), info.getTitle(), getString(R.string.shareproduct), new DiyDialog.ShareListener() {
                @Override
                public void friend() {
                    // Each of the three share targets reports success with the same toast.
                    MyToast.show(PartnerTradeDetailActivity.this, "分享成功");

                }

                @Override
                public void circle() {
                    MyToast.show(PartnerTradeDetailActivity.this, "分享成功");

                }

                @Override
                public void qq() {
                    MyToast.show(PartnerTradeDetailActivity.this, "分享成功");
                }
            });
        }


    }

    private void setTitleText(String title) {
        tvTitleOne.setText(title);
        // Line count and layout are only valid after layout, hence the post. Example: if the first
        // line holds 12 of 20 characters, end is 12, tvTitleOne gets characters 0–11 and
        // tvTitleTwo gets 12–19.
        tvTitleOne.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = tvTitleOne.getLineCount();
                if (lineCount > 1) {
                    int end = tvTitleOne.getLayout().getLineEnd(0);
                    String one = title.substring(0, end);
                    String two = title.substring(end, title.length());
                    tvTitleTwo.setVisibility(View.VISIBLE);
                    tvTitleOne.setText(one);
                    tvTitleTwo.setText(two);
                } else {
                    tvTitleTwo.setVisibility(View.GONE);
                }
            }
        });
    }

    //获取图片url
    @JavascriptInterface
    public void getImgUrl(String url) {
        // Ignores null or empty URLs. Otherwise it opens the viewer with a one-item list, using
        // the same bundle as the WebView bridge.
        if (!StringUtils.isNullOrEmpty(url)) {
            ArrayList<String> strings = new ArrayList<>();
            Bundle bundle = new Bundle();
            strings.add(url);
            bundle.putInt("type", 2);
            bundle.putSerializable("imageList", strings);
            bundle.putInt("position", 0);
            ActivitySkipUtil.skip(PartnerTradeDetailActivity.this, BigImgOrLocationActivity.class, bundle);

        }
    }

    private void setSmallpager(ArrayList<String> imgList) {
        // A new adapter is made per call. The offscreen limit equals the image count, so every
        // page stays instantiated.
        smalladapter = new SmallPagerAdapter(imgList);
        viewPager.setAdapter(smalladapter);
        viewPager.setOffscreenPageLimit(imgList.size());
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index is zero-based, so page index 2 of 5 shows "3/5".
                tvNum.setText(position + 1 + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Holds a reference to the list it is given rather than a copy, so later changes to imgList
     * are seen by the adapter.
     */
    class SmallPagerAdapter extends PagerAdapter {
        private ArrayList<String> mList;

        public SmallPagerAdapter(ArrayList<String> imgList) {
            this.mList = imgList;
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list. setData never passes an empty list here, though.
            return mList == null || mList.size() == 0 ? 0 : mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The ImageView itself is the page key, which is why this is an identity check and
            // destroyItem can remove the key directly.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(PartnerTradeDetailActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Image paths are relative and get the image host prefixed. default_goods is the
            // placeholder resource passed to the loader.
            GlideLoad.loadImg(PartnerTradeDetailActivity.this, "http://img.oilapp.example/" + mList.get(position), imageView, R.mipmap.default_goods);

            container.addView(imageView);


            // Tapping a page opens the viewer over the whole list, starting at the tapped
            // position.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putSerializable("imageList", mList);
                    bundle.putInt("position", position);
                    ActivitySkipUtil.skip(PartnerTradeDetailActivity.this, BigImgOrLocationActivity.class, bundle);
                }
            });

            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped, emptied and destroyed before super.onDestroy, and the field is
        // nulled afterwards.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }
}
