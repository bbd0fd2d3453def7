/*
 * Loads one product's details by the id passed in the starting intent and fills the page with an
 * image pager, title, price, stock, company, a price history list and an embedded description
 * page. A buyer picks a purchase spec, a quantity and a delivery region before pre-ordering.
 * getSelfTradeDetails feeds setData, which fills the views and installs the order button listener,
 * and then getTradeRange, whose address dialog triggers getTradeRangeCost. Spec, quantity and
 * per-ton fee meet in setTotalFreight. A valid order posts getTradePreInfo and opens the order
 * screen with request code 8000; a message sent back from that screen, or a favourite toggle,
 * reloads the whole page.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.activity.order.SelfTradeMakeOrderActivity;
import com.drametro.oillogistics.adapter.order.TradePriceHistroyAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.TradeDetailBean;
import com.drametro.oillogistics.bean.TradeSendRangeBean;
import com.drametro.oillogistics.bean.TradeSendRangeCostBean;
import com.drametro.oillogistics.bean.orderbean.TradePreOrderInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.AddressSelector;
import com.drametro.oillogistics.customview.DecoratorViewPager;
import com.drametro.oillogistics.customview.JDAddressDialog;
import com.drametro.oillogistics.customview.NoScrollWebView;
import com.drametro.oillogistics.customview.VerticalScrollView;
import com.drametro.oillogistics.customview.myPopup.ChooseNumPop;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自营商品详情页
 */

public class DetailsSelfTradeActivity extends BaseActivity {



    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.bg_back)
    ImageView bgBack;
    @BindView(R.id.bg_share)
    ImageView bgShare;
    @BindView(R.id.viewpager)
    DecoratorViewPager viewPager;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_buynum)
    TextView tvBuynum;
    @BindView(R.id.ll_buyspec)
    LinearLayout llBuyspec;
    @BindView(R.id.time_tv)
    TextView cTimeTv;
    @BindView(R.id.stock_num)
    TextView stockNum;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.scrollview)
    VerticalScrollView scrollView;
    @BindView(R.id.img_title)
    RelativeLayout imgTitle;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.all_title)
    LinearLayout allTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_price_history)
    LinearLayout llPriceHistory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.web_detail)
    NoScrollWebView webView;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.off)
    TextView off;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.product_price)
    TextView unitPriceTv;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_buyspec)
    TextView tvBuyspec;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_freight_totalprice)
    TextView tvFreightTotalprice;
    /**
     * Opacity of the title bar and status bar strip; starts at 0 so the bar is invisible until the
     * user scrolls.
     */
    private float alpha = 0;
    /**
     * Opacity of the overlay holding the back and share icons; it dips to 0 halfway through the
     * fade and climbs back to 1.
     */
    private float imgAlpha = 1;
    /**
     * Read from the intent extras; the value 1 hides the bottom action bar.
     */
    private int flag;
    /**
     * Product id from the intent. It is sent to the details request and appended to the
     * description page address, so it must be read before setWebView runs.
     */
    private String id;
    /**
     * Update time from the last details response, passed back unchanged to the pre-order request
     * and to the order screen.
     */
    private long update_time;
    /**
     * Recreated on every details reload by setSmallpager.
     */
    private SmallPagerAdapter smalladapter;
    /**
     * Image addresses shared by reference with the pager adapter. setData leaves at least one
     * entry here when product info exists, which share relies on for the first image.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Spec values that fill the spec popup; the first entry becomes the default product_number.
     */
    private ArrayList<String> specList = new ArrayList<>();
    /**
     * Region tree for the address dialog. getTradeRange replaces the reference with the list from
     * the server, so the dialog always holds the newest list.
     */
    private List<AllCityBean.DataBean.ThreeCityBean> freightList = new ArrayList<>();

    /**
     * Province, city and area ids of the chosen destination; -1 means none has been chosen yet,
     * and the order button checks all three.
     */
    private int end_province_id = -1;
    private int end_city_id = -1;
    private int end_area_id = -1;
    /**
     * Quantity, kept between 1 and maxNum by the add and subtract buttons.
     */
    private int buyNum = 1;
    /**
     * Upper bound for buyNum, taken from the product's maximum quantity in setData.
     */
    private int maxNum = 1;
    /**
     * Chosen spec as sent by the server; it is multiplied by buyNum for the total weight and sent
     * with the pre-order.
     */
    private String product_number;
    /**
     * Name of the chosen area; the order button treats an empty value as no destination, and each
     * details reload clears it.
     */
    private String end_address = "";
    private String start_address = "";
    private String end_province;
    private String end_city;
    private String end_code;
    /**
     * Per-ton freight fee as a string from getTradeRangeCost; empty until a fee arrives, and
     * setTotalFreight shows no total while it is empty.
     */
    private String freight_fee_money;
    /**
     * Address picker built by getTradeRange; null until the first range response arrives.
     */
    private JDAddressDialog dialog;
    /**
     * Spec popup built in setData only when the spec list is not empty.
     */
    private ChooseNumPop numDialog;

    /**
     * Product block of the last details response; null until then. Share, favourite and call
     * actions check it before use.
     */
    private TradeDetailBean.ProductInfoBean infoDetail;


    /**
     * Same list instance the price history adapter holds, so setData refills it in place and
     * notifies the adapter.
     */
    private ArrayList<TradeDetailBean.ProductPriceHistoryBean> priceHistoryList = new ArrayList<>();

    private TradePriceHistroyAdapter adapter;


    @Override
    protected int setLayout() {
        return R.layout.activity_selftrade_detail;
    }

    /**
     * Called by the base activity; starts the details request that drives every other load on this
     * page.
     */
    @Override
    protected void initData() {
        getSelfTradeDetails();

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Called before the analytics event and the status bar setup.
        setEnable(false);
        MobclickAgent.onEvent(this, "sp_list");
        // Binds the status bar colour area to top_view so setBar can fade it together with the
        // title bar.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        setBar(alpha, imgAlpha);

        // setOnScrollChangeListener on a View needs API 23, so below that the bars keep their
        // starting opacities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fade distance: 375 dp converted to pixels for the current screen.
            int maxDisY = DensityUtils.dp2px(this, 375);
            // Example with maxDisY 1000 px: scrollY 250 gives alpha 0.25 and imgAlpha 1 - 0.5 =
            // 0.5 with the light back icon; scrollY 750 gives alpha 0.75 and imgAlpha 2 * 250 /
            // 1000 = 0.5 with the grey back icon.
            scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

                if (scrollY <= 0) {
                    alpha = 0;
                    imgAlpha = 1;
                } else if (scrollY > 0 && scrollY <= maxDisY) {
                    alpha = (float) scrollY / maxDisY;
                    int midDisY = maxDisY / 2;
                    // At the midpoint the overlay is fully transparent, so the back icon can be
                    // swapped without a visible jump.
                    if (scrollY <= midDisY) {
                        imgAlpha = 1 - (2f * scrollY / maxDisY);
                        bgBack.setImageResource(R.mipmap.tran_back);
                    } else {
                        bgBack.setImageResource(R.mipmap.tran_gray_back);
                        imgAlpha = (2f * (scrollY - midDisY)) / maxDisY;
                    }
                } else {
                    alpha = 1.0f;
                    imgAlpha = 1.0f;
                }
                setBar(alpha, imgAlpha);
            });
        }
        // getExtras returns null when the intent carries no extras, so callers must always put
        // "id" and "flag" in a bundle.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        flag = bundle.getInt("flag");
        if (flag==1){
            bottom.setVisibility(View.GONE);
        }


        //后退
        bgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailsSelfTradeActivity.this.finish();
            }
        });

        // The adapter wraps priceHistoryList itself, so later refills only need
        // notifyDataSetChanged.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new TradePriceHistroyAdapter(priceHistoryList);
        recyclerView.setAdapter(adapter);

        setDialogClick();

        // Runs after id is read, because the description page address ends with it.
        setWebView();
    }

    /**
     * 配置webview
     */
    private void setWebView() {
        // JavaScript must be enabled for the image click script that setWebImageClick injects once
        // each page finishes loading.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE fetches the description page from the network every time, so edits on the
        // server show at once.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 是否支持变大、缩小
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportMultipleWindows(false);

        // Wide viewport together with overview mode scales the page to the WebView's width; zoom
        // is turned off below.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setDomStorageEnabled(true);

        // 是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The product id is appended as a query parameter so the server returns this product's
        // description.
        webView.loadUrl("https://www.app.example/api/index/productIntroduce?id=" + id);
        // The name "jsCallJavaObj" must match window.jsCallJavaObj in the injected script. Only
        // methods carrying @JavascriptInterface can be called from page script on API 17 and
        // above.
        webView.addJavascriptInterface(new JsCallJavaObj() {
            @Override
            @JavascriptInterface
            public void showBigImg(String imgUrl) {
                // Wraps the single clicked image in a one-item list opened at position 0; type 2
                // is the viewer mode this page uses for images.
                ArrayList dataSource = new ArrayList();
                Bundle bundle = new Bundle();
                dataSource.add(imgUrl);
                bundle.putInt("type", 2);
                bundle.putSerializable("imageList", dataSource);
                bundle.putInt("position", 0);
                ActivitySkipUtil.skip(DetailsSelfTradeActivity.this, BigImgOrLocationActivity.class, bundle);

            }
        }, "jsCallJavaObj");
        // Waits for the page to finish loading, because the script only reaches img elements that
        // already exist.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                setWebImageClick(view);
            }
        });
    }

    // 注入js函数监听
    private void setWebImageClick(WebView view) {
        // Runs an immediately invoked function in the page that gives every img an onclick handler
        // passing its src to showBigImg. Images added to the page after this point get no handler.
        webView.loadUrl("javascript:(" +
                "function(){" +
                "var imgs=document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<imgs.length;i++){" +
                "imgs[i].onclick=function(){" +
                "window.jsCallJavaObj.showBigImg(this.src);" +
                "}" +
                "}" +
                "})()");

    }


    /**
     * Contract for the object exposed to page script; the implementation above adds the annotation
     * that the bridge requires.
     */
    private interface JsCallJavaObj {
        void showBigImg(String imgUrl);
    }

    /**
     * 控件事件处理
     */
    @OnClick({R.id.iv_add, R.id.ll_attention, R.id.bg_share,
            R.id.tv_end_address, R.id.ll_buyspec, R.id.iv_sub, R.id.ll_call})
    public void onClick(View v) {
        // One handler for the views listed in @OnClick; ll_order is not among them because setData
        // installs its listener once product data exists.
        switch (v.getId()) {
            case R.id.bg_share:
                //分享
                share(infoDetail);
                break;
            case R.id.iv_add:
                //数量增加
                if (buyNum < maxNum) {
                    buyNum++;
                }
                tvBuynum.setText("" + buyNum);
                //计算运费总价
                setTotalFreight();
                break;
            case R.id.iv_sub:
                //数量减少
                if (buyNum > 1) {
                    buyNum--;
                }
                tvBuynum.setText("" + buyNum);
                //计算运费总价
                setTotalFreight();
                break;
            case R.id.tv_end_address:
                // 目的地
                if (dialog != null && freightList.size() > 0) {
                    dialog.show();
                } else {
                    MyToast.show(this, "获取配送范围失败");
                    getSelfTradeDetails();
                }
                break;
            case R.id.ll_buyspec:
                //购买数量规格
                if (numDialog != null && specList.size() > 0) {
                    numDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                } else {
                    MyToast.show(this, "获取购买数量规格失败");
                    getSelfTradeDetails();
                }
                break;
            case R.id.ll_attention:
                //关注
                if (infoDetail == null) {
                    return;
                }
                collection(infoDetail);
                break;
            case R.id.ll_call:
                //电话
                if (infoDetail != null && !StringUtils.isNullOrEmpty(infoDetail.getPhone())) {
                    MobclickAgent.onEvent(this, "sp_phone");
                    CallPermission.callPhone(this, infoDetail.getPhone());
                    phonecount(infoDetail.getId());
                } else {
                    MyToast.show(this, "暂无联系电话");
                }
                break;
        }
    }

    /**
     * The title bar and status bar strip share one opacity, and the icon overlay above the image
     * takes its own.
     */
    private void setBar(float alpha, float imgAlpha) {
        title.setAlpha(alpha);
        topView.setAlpha(alpha);
        imgTitle.setAlpha(imgAlpha);


    }

    /**
     * Called on every successful details load. It resets and refills the spec list and the image
     * list, and rebuilds the spec popup and the image pager each time.
     */
    private void setData(TradeDetailBean data) {
        infoDetail = data.getProduct_info();

        // Status 2 shows the off label and hides the order and call buttons; other statuses leave
        // their visibility as it was.
        if (infoDetail != null && infoDetail.getStatuss() == 2) {
            off.setVisibility(View.VISIBLE);
            llOrder.setVisibility(View.GONE);
            llCall.setVisibility(View.GONE);
        }
        specList.clear();
        specList.addAll(data.getProduct_spec());

        // Example: specs "10" and "30" show "10吨" and make "10" the default product_number until
        // the popup picks another value.
        if (specList.size() > 0) {
            tvBuyspec.setText(specList.get(0) + "吨");
            product_number = specList.get(0);
            numDialog = new ChooseNumPop(this, specList,
                    new ChooseNumPop.SelectCallBack() {
                        @Override
                        public void onSelected(String num) {
                            // A new spec changes the total weight, so the freight total is
                            // recomputed straight away.
                            product_number = num;
                            tvBuyspec.setText(num + "吨");
                            //计算运费总价
                            setTotalFreight();
                        }
                    });
        }

        if (infoDetail != null) {
            //最大购买数量
            maxNum = infoDetail.getMax_quantity();
            imgList.clear();
            imgList.addAll(infoDetail.getImages());
            // Example: three images show "1/3"; one image hides the counter; none adds an empty
            // entry so the pager still has one page, which loads with the default picture passed
            // to GlideLoad.
            if (imgList != null && imgList.size() > 1) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText("1" + "/" + imgList.size());
            } else {
                tvNum.setVisibility(View.GONE);
                if (imgList == null || imgList.size() == 0) {
                    imgList.add("");
                }
            }
            setSmallpager(imgList);

            tvCate.setText(infoDetail.getCategory_name());

            // Stock is shown in tonnes, the same unit as the spec values.
            stockNum.setText("库存 " + infoDetail.getStore_count() + "吨");
            tvTitleOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The title goes to the top bar as it is, while setTitleText splits it into two lines
            // for the body.
            if (!StringUtils.isNullOrEmpty(infoDetail.getTitle())) {
                topTitle.setText(infoDetail.getTitle());
                setTitleText(infoDetail.getTitle());
            }
            start_address = infoDetail.getArea();
            tvStartAddress.setText(infoDetail.getArea());
            unitPriceTv.setText("" + infoDetail.getPrice());
            update_time = infoDetail.getUpdate_time();
            // An update time of 0 leaves the time view with its previous text.
            if (infoDetail.getUpdate_time() != 0) {
                cTimeTv.setText(DateTimeUtil.getStandardDate("" + infoDetail.getUpdate_time()));
            }
            if (!StringUtils.isNullOrEmpty(infoDetail.getCompanyname())) {
                llCompany.setVisibility(View.VISIBLE);
                tvCompany.setText(infoDetail.getCompanyname());
            }
            // The label and the selected state of the icon follow the server's collected flag, and
            // collection() reads the same flag to choose collect or uncollect.
            if (infoDetail.isCollection()) {
                tvAttention.setText(R.string.uncollection);
                ivAttention.setSelected(true);
            } else {
                tvAttention.setText(R.string.collection);
                ivAttention.setSelected(false);
            }
            List<TradeDetailBean.ProductPriceHistoryBean> priceList = data.getProduct_price_record();
            if (priceList != null && priceList.size() > 0) {
                llPriceHistory.setVisibility(View.VISIBLE);
                priceHistoryList.clear();
                priceHistoryList.addAll(priceList);
                adapter.notifyDataSetChanged();
            } else {
                llPriceHistory.setVisibility(View.GONE);
            }

            // Installed only when product info exists; each reload replaces the previous listener.
            llOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //下单前的状态申判断
                    boolean isPass =JudgeStatusUtils.checkMakeOrderStatus(DetailsSelfTradeActivity.this,0);
                    if (!isPass) {
                        return;
                    }

                    if (StringUtils.isNullOrEmpty(product_number)) {
                        MyToast.show(DetailsSelfTradeActivity.this, "请选择购买数量");
                    } else if (end_province_id == -1 || end_city_id == -1 || end_area_id == -1) {
                        if (dialog != null && freightList.size() > 0) {
                            dialog.show();
                        } else {
                            MyToast.show(DetailsSelfTradeActivity.this, "获取配送范围失败");
                            getSelfTradeDetails();
                        }
                    } else if (StringUtils.isNullOrEmpty(end_address)) {
                        if (dialog != null && freightList.size() > 0) {
                            dialog.show();
                        } else {
                            MyToast.show(DetailsSelfTradeActivity.this, "获取配送范围失败");
                            getSelfTradeDetails();
                        }
                    } else {
                        // Spec, region ids and area name are all present, so the pre-order request
                        // is sent.
                        getTradePreInfo();
                    }
                }
            });
        }
    }




    /**
     * 预下单信息
     */
    private void getTradePreInfo() {
        // Sends the chosen spec, quantity, region ids, fee and last update time to the server
        // before the order screen opens. payment_mode and payment_method are always 2 here.
        // infoDetail is non-null here because the order listener only exists after setData
        // received product info.
        OkGo.<BaseResponse<TradePreOrderInfoBean>>post("https://www.app.example/api/product_order/start_order")
                .tag(this)
                .params("product_id", infoDetail.getId())
                .params("payment_mode", 2)
                .params("payment_method", 2)
                .params("product_number", product_number)
                .params("quantity", buyNum)
                .params("end_province_id", end_province_id)
                .params("end_city_id", end_city_id)
                .params("end_area_id", end_area_id)
                .params("update_time", update_time)
                .params("freight_fee_money", freight_fee_money)
                .execute(new DialogEncryptionCallback<BaseResponse<TradePreOrderInfoBean>>(this, "",
                        TradePreOrderInfoBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradePreOrderInfoBean>> response) {
                        // Carries the same choices forward plus the display names and start
                        // address, so the order screen needs no extra lookup. Request code 8000
                        // links its result to onActivityResult.
                        MobclickAgent.onEvent(DetailsSelfTradeActivity.this, "sp_ImmediateOrder");
                        Bundle bundle = new Bundle();
                        bundle.putInt("product_id", infoDetail.getId());
                        bundle.putInt("end_province_id", end_province_id);
                        bundle.putInt("end_city_id", end_city_id);
                        bundle.putInt("end_area_id", end_area_id);
                        bundle.putString("product_number", product_number);
                        bundle.putInt("buy_num", buyNum);
                        bundle.putString("end_province", end_province);
                        bundle.putString("end_city", end_city);
                        bundle.putString("end_address", end_address);
                        bundle.putString("end_code", end_code);
                        bundle.putString("start_address", start_address);
                        bundle.putLong("update_time", update_time);
                        bundle.putString("freight_fee_money", freight_fee_money);
                        ActivitySkipUtil.skipForResult(DetailsSelfTradeActivity.this, SelfTradeMakeOrderActivity.class, bundle, 8000);

                    }

                    @Override
                    public void onError(Response<BaseResponse<TradePreOrderInfoBean>> response) {
                        // A SuccessErrorCodeException with status 199 reloads the details and
                        // shows the server message in a one-button dialog; every other failure
                        // goes to the base callback.
                        if (response.getException() instanceof SuccessErrorCodeException
                                && ((SuccessErrorCodeException) response.getException()).status == 199) {
                            getSelfTradeDetails();
                            DiyDialog.oneBtnDialog(DetailsSelfTradeActivity.this, ((SuccessErrorCodeException) response.getException()).msg, "我知道了",
                                    new DiyDialog.HintTweBtnListener() {
                                        @Override
                                        public void confirm() {

                                        }
                                    });
                        } else {
                            super.onError(response);
                        }
                    }
                });
    }


    /**
     * 详情
     */
    private void getSelfTradeDetails() {
        // Loads the details for id. It is also called after a favourite toggle, after a returned
        // order message, after error 199 and whenever the spec or region data is missing.
        OkGo.<BaseResponse<TradeDetailBean>>post("https://www.app.example/api/to_goods/toGoodsInfo")
                .tag(this)
                .params("id", id)
                .execute(new DialogEncryptionCallback<BaseResponse<TradeDetailBean>>(this, "", TradeDetailBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeDetailBean>> response) {
                        if (response.body().data != null) {
                            TradeDetailBean.ProductInfoBean data = response.body().data.getProduct_info();
                            // Clears the destination name and all freight values before refilling,
                            // so a fee from an earlier load is never combined with new data.
                            tvEndAddress.setText("");
                            end_address = "";
                            freight_fee_money = "";
                            tvFreight.setText("");
                            tvFreightTotalprice.setText("");
                            // infoDetail must be set before getTradeRange, because the address
                            // callback reads infoDetail's id and area id.
                            setData(response.body().data);//放前面，获取配送范围里面有一个回调
                            //获取配送范围
                            if (data != null) {
                                getTradeRange(data.getId());
                            }
                        } else {
                            MyToast.show(DetailsSelfTradeActivity.this, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<TradeDetailBean>> response) {
                        // A SuccessErrorCodeException with status 1 shows the ll_delete panel and
                        // hides the bottom bar instead of the default error handling.
                        if (response.getException() instanceof SuccessErrorCodeException) {
                            if (((SuccessErrorCodeException) response.getException()).status == 1) {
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
     * 获取配送范围
     *
     * @param productId
     */
    private void getTradeRange(int productId) {
        // Fetches the regions this product ships to and builds a new address dialog over them.
        // Until this succeeds, address taps and the order button fall back to reloading the
        // details.
        OkGo.<BaseResponse<TradeSendRangeBean>>post("https://www.app.example/api/to_goods/getProductFreight")
                .tag(this)
                .params("id", productId)
                .execute(new DialogCallback<BaseResponse<TradeSendRangeBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeSendRangeBean>> response) {
                        if (response.body().data != null) {
                            freightList.clear();
                            freightList = response.body().data.getProduct_freight();

                            dialog = new JDAddressDialog(DetailsSelfTradeActivity.this, freightList);
                            dialog.setTextSize(14);
                            dialog.setTextSelectedColor(R.color.maintextcolor);
                            dialog.setTextUnSelectedColor(R.color.main_red_color);

                            dialog.setOnAddressSelectedListener(new AddressSelector.OnAddressSelectedListener() {
                                @Override
                                public void onAddressSelected(AllCityBean.DataBean.ThreeCityBean province,
                                                              AllCityBean.DataBean.ThreeCityBean city,
                                                              AllCityBean.DataBean.ThreeCityBean area) {
                                    // The ids are kept for the pre-order and the names for the
                                    // order screen. A city named "市辖区" is stored as an empty
                                    // string, so only real city names are passed on.
                                    end_province_id = province.id;
                                    end_city_id = city.id;
                                    end_area_id = area.id;
                                    end_province = province.getPickerViewText();
                                    if (!city.getPickerViewText().equals("市辖区")) {
                                        end_city = city.getPickerViewText();
                                    } else {
                                        end_city = "";
                                    }

                                    end_address = area.getPickerViewText();
                                    end_code = area.code;
                                    tvEndAddress.setText(end_address);
                                    //获取运费
                                    dialog.dismiss();
                                    getTradeRangeCost(infoDetail.getId(), infoDetail.getArea_id(), area.id);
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8000, the order screen, is handled. Its "msg" extra, when not empty,
        // reloads the details and is shown in a dialog.
        if (resultCode == RESULT_OK) {
            if (requestCode == 8000) {
                if (data != null) {
                    Bundle b = data.getExtras();
                    String msg = b.getString("msg");
                    //返回不空，刷新商品详情数据
                    if (!StringUtils.isNullOrEmpty(msg)) {
                        getSelfTradeDetails();
                        DiyDialog.oneBtnDialog(this, msg, "我知道了",
                                new DiyDialog.HintTweBtnListener() {
                                    @Override
                                    public void confirm() {

                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * The WebView is stopped, emptied and destroyed before super.onDestroy, and the field is
     * cleared so no code can reach the destroyed view.
     */
    @Override
    protected void onDestroy() {
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    /**
     * 获取配送运费
     *
     * @param productId
     * @param startAreaId
     * @param endAreaId
     */
    private void getTradeRangeCost(int productId, int startAreaId, int endAreaId) {

        // A GET request for the fee between the start area and the chosen end area.
        OkGo.<BaseResponse<TradeSendRangeCostBean>>get("https://www.app.example/api/to_goods/getProductFreightInfo")
                .tag(this)
                .params("id", productId)
                .params("start_area_id", startAreaId)
                .params("end_area_id", endAreaId)
                .execute(new DialogCallback<BaseResponse<TradeSendRangeCostBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeSendRangeCostBean>> response) {
                        // A missing body or an empty fee shows the failure text and leaves
                        // freight_fee_money unchanged.
                        if (response.body().data != null && !StringUtils.isNullOrEmpty(response.body().data.getFreight_fee_money())) {
                            // The fee is shown per tonne, and the stored string is reused as it is
                            // by setTotalFreight and the pre-order.
                            tvFreight.setText(response.body().data.getFreight_fee_money() + "元/吨");
                            freight_fee_money = response.body().data.getFreight_fee_money();
                            //计算运费总价
                            setTotalFreight();
                        } else {
                            MyToast.show(DetailsSelfTradeActivity.this, "获取运费失败");
                            tvFreight.setText("获取运费失败");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<TradeSendRangeCostBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Builds a weight from the quantity and spec and, once a fee is known, a total from the fee
     * and that weight, both through DoubleUtil.mul. Example: buyNum 3 and spec "10" pass "3" and
     * "10". Called after every change to quantity, spec or fee.
     */
    private void setTotalFreight() {
        String totalWeight = DoubleUtil.mul("" + buyNum, "" + product_number);
        // Without a fee the total view keeps its last text; getSelfTradeDetails blanks it on each
        // reload.
        if (!StringUtils.isNullOrEmpty(freight_fee_money)) {
            String totalMoy = DoubleUtil.mul(freight_fee_money, totalWeight);
            tvFreightTotalprice.setText("¥" + totalMoy);
        }
    }

    /**
     * 分享
     */
    private void share(TradeDetailBean.ProductInfoBean data) {
        // Records the share with ShareNum and opens the share dialog with the stored share path
        // plus the id, a relative page path, the first image and the title. Each share target only
        // shows a success toast.
        if (data != null) {
            ShareNum.shareNum(this, "" + data.getId(), 1);
            DiyDialog.shareDialog(DetailsSelfTradeActivity.this, MMKVUtils.INSTANCE.getShareTradePath() + data.getId(),
                    "/share/togoods?id=" + data.getId(), imgList.get(0), data.getTitle(),
                    getString(R.string.shareproduct),
                    new DiyDialog.ShareListener() {
                        @Override
                        public void friend() {
                            MyToast.show(DetailsSelfTradeActivity.this, "分享成功");

                        }

                        @Override
                        public void circle() {
                            MyToast.show(DetailsSelfTradeActivity.this, "分享成功");
                        }

                        @Override
                        public void qq() {
                            MyToast.show(DetailsSelfTradeActivity.this, "分享成功");
                        }
                    });
        }
    }

    /**
     * 拨打电话统计
     */
    private void phonecount(int id) {
        // Reports a dial for this product with type 1; both callbacks are empty, so the result
        // never reaches the user.
        OkGo.<BaseResponse<String>>post("https://www.app.example/api/index/dial")
                .tag(this)
                .params("id", id)
                .params("type", 1)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {

                    }
                });
    }

    /**
     * 标题切两行
     */
    private void setTitleText(String title) {
        // The text is set first and split in a posted Runnable, because the line count and layout
        // only exist after the view has been measured.
        tvTitleOne.setText(title);
        tvTitleOne.post(new Runnable() {
            @Override
            public void run() {
                // Example: if the first line ends at index 12 of a 20-character title, line one
                // gets characters 0 to 11 and the second view gets 12 to 19.
                if (tvTitleOne.getLineCount() > 1) {
                    Layout layout = tvTitleOne.getLayout();
                    int index = layout.getLineEnd(0);//第一行末尾下标
                    String title1 = title.substring(0, index);
                    String title2 = title.substring(index, title.length());
                    tvTitleTwo.setVisibility(View.VISIBLE);
                    tvTitleOne.setText(title1);
                    tvTitleTwo.setText(title2);
                } else {
                    tvTitleTwo.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取js传递的android对象
     */
    @JavascriptInterface
    public void getImgUrl(String imageUrl) {
        // Opens the viewer on a one-item list at position 0, the same way as the WebView's
        // showBigImg; empty addresses are ignored.
        if (!StringUtils.isNullOrEmpty(imageUrl)) {
            ArrayList dataSource = new ArrayList();
            Bundle bundle = new Bundle();
            dataSource.add(imageUrl);
            bundle.putInt("type", 2);
            bundle.putSerializable("imageList", dataSource);
            bundle.putInt("position", 0);
            ActivitySkipUtil.skip(this, BigImgOrLocationActivity.class, bundle);
        }
    }

    /**
     * Pager over the same list object that setSmallpager receives, so it sees the entries setData
     * added, including the empty placeholder.
     */
    class SmallPagerAdapter extends PagerAdapter {
        private ArrayList<String> mList;

        public SmallPagerAdapter(ArrayList<String> imgList) {
            mList = imgList;
        }

        @Override
        public int getCount() {

            // Null or empty gives zero pages; otherwise one page per address.
            return (mList == null || mList.size() == 0) ? 0 : mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is a new cropped ImageView. Tapping it opens the viewer on the full list
            // at the tapped position.
            ImageView img = new ImageView(DetailsSelfTradeActivity.this);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideLoad.loadImg(DetailsSelfTradeActivity.this, UrlUtils.imgUrlToUrl(mList.get(position)), img, R.mipmap.default_goods);
            container.addView(img);

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putSerializable("imageList", mList);
                    bundle.putInt("position", position);
                    ActivitySkipUtil.skip(DetailsSelfTradeActivity.this, BigImgOrLocationActivity.class, bundle);

                }
            });

            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the exact view instantiateItem returned; isViewFromObject relies on that
            // identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Called on each details load; it replaces the adapter and the page listener and resets to the
     * first image.
     */
    private void setSmallpager(ArrayList<String> imgList) {
        smalladapter = new SmallPagerAdapter(imgList);

        viewPager.setAdapter(smalladapter);
        // Keeping as many offscreen pages as there are images keeps every image view alive while
        // swiping.
        viewPager.setOffscreenPageLimit(imgList.size());
        viewPager.setCurrentItem(0);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: moving to the second of three images shows "2/3".
                tvNum.setText((position + 1) + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 收藏交易
     */
    private void collection(TradeDetailBean.ProductInfoBean data) {
        // Removing a favourite needs confirmation in a dialog; adding one is sent at once.
        if (data.isCollection()) {
            DiyDialog.hintTweBtnDialog(this, "您确定要取消收藏吗",
                    new DiyDialog.HintTweBtnListener() {
                        @Override
                        public void confirm() {
                            collectionTrade("https://www.app.example/api/collection/unCollection", data);
                        }
                    });
        } else {
            collectionTrade("https://www.app.example/api/collection/collection", data);
        }

    }

    /**
     * Posts the product id to the collect or uncollect endpoint chosen by collection(). Success
     * reloads the details, so the label and icon follow the server's flag.
     */
    private void collectionTrade(String url, TradeDetailBean.ProductInfoBean data) {
        OkGo.<BaseResponse<String>>post(url)
                .tag(this)
                .params("product_id", data.getId())
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        getSelfTradeDetails();

                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 规格，不管弹窗
     */
    private void setDialogClick() {
    }


}
