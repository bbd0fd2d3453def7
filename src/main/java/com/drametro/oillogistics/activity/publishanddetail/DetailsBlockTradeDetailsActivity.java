/*
 * Shows the detail screen for one bulk-trade product. The id and flag come from the launching
 * intent. The id is posted to a goods-info endpoint, and setData fills the image pager, title,
 * price, stock, company, collection state and price history from the response. A WebView loads the
 * product introduction page for the same id and, once it finishes, injects script so that tapping
 * an image opens a full-screen viewer through a JavaScript bridge. The call, collect, share and
 * order actions work on infoDetail, which stays null until the detail request succeeds;
 * collecting, uncollecting and a successful order return all re-fetch the detail.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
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

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.activity.order.BlockTradeMakeOrderActivity;
import com.drametro.oillogistics.adapter.order.TradePriceHistroyAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.TradeDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.DecoratorViewPager;
import com.drametro.oillogistics.customview.NoScrollWebView;
import com.drametro.oillogistics.customview.VerticalScrollView;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailsBlockTradeDetailsActivity extends BaseActivity {
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.bg_back)
    ImageView bgBack;
    @BindView(R.id.bg_share)
    ImageView bgShare;
    @BindView(R.id.scrollview)
    VerticalScrollView scrollView;
    @BindView(R.id.viewpager)
    DecoratorViewPager viewPager;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.img_title)
    RelativeLayout imgTitle;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.stock_num)
    TextView stockNum;
    @BindView(R.id.time_tv)
    TextView cTimeTv;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.all_title)
    LinearLayout allTitle;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.product_price)
    TextView unitPriceTv;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.off)
    TextView off;

    @BindView(R.id.web_detail)
    NoScrollWebView webView;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_price_history)
    LinearLayout llPriceHistory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TradePriceHistroyAdapter adapter;
    /**
     * Current opacity of the title bar and status-bar spacer; starts at 0 so the bar is hidden
     * over the header image.
     */
    private float alpha = 0;
    /**
     * Current opacity of the header overlay (imgTitle); starts at 1, the opposite of alpha.
     */
    private float imgAlpha = 1;
    /**
     * Product from the last successful detail response. It is null before that, which is why the
     * click handlers and share/collection check for null.
     */
    private TradeDetailBean.ProductInfoBean infoDetail;
    private String id;
    private SmallPagerAdapter smalladapter;
    /**
     * Image URLs backing the header pager. setData clears and refills this same list, and share
     * uses its first entry as the thumbnail.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Backing list handed to the price-history adapter; setData mutates it in place and then
     * notifies the adapter.
     */
    private ArrayList<TradeDetailBean.ProductPriceHistoryBean> priceHistoryList = new ArrayList<>();
    /**
     * A value of 1 hides the bottom action bar.
     */
    private int flag;//标志位，跳转详情的页面

    @Override
    protected int setLayout() {
        return R.layout.activity_blocktrade_detail;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        setEnable(false);
        MobclickAgent.onEvent(this, "sp_list");
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        // Applies the initial opacities before any scroll happens, so the first frame already
        // shows the transparent bar.
        setBar(alpha, imgAlpha);

        //滚动时渐变顶部标题栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Scroll distance over which the fade completes; half of it (integer-divided) is the
            // point where the back icon switches.
            int px375 = DensityUtils.dp2px(this, 375);

            scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Worked example with px375 = 1000: scrollY 250 gives alpha 0.25 and imgAlpha 1 -
                // 500/1000 = 0.5 with the transparent back icon; scrollY 750 gives alpha 0.75 and
                // imgAlpha (750 - 500) * 2 / 1000 = 0.5 with the gray icon. imgAlpha reaches 0 at
                // the midpoint, where the icon swap happens.
                if (scrollY <= 0) {
                    alpha = 0;
                    imgAlpha = 1;
                } else if (scrollY > 0 && scrollY <= px375) {
                    alpha = (float) ((double) scrollY / px375);
                    if (scrollY <= px375 / 2) {
                        imgAlpha = (1 - ((float) scrollY * 2) / px375);
                        bgBack.setImageResource(R.mipmap.tran_back);
                    } else {
                        bgBack.setImageResource(R.mipmap.tran_gray_back);
                        imgAlpha = ((float) (scrollY - (px375 / 2)) * 2) / px375;
                    }

                } else {
                    // Past the fade distance, both the bar and the overlay are fully opaque.
                    alpha = 1;
                    imgAlpha = 1;
                }
                setBar(alpha, imgAlpha);
            });
        }

        //获取数据
        Bundle bundle = getIntent().getExtras();
        // The id feeds both the detail request and the WebView URL, so it must be read before
        // setWebView runs below.
        id = bundle.getString("id");
        flag = bundle.getInt("flag");
        if (flag == 1) {
            bottom.setVisibility(View.GONE);
        }
        bgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is bound once to priceHistoryList, so later refreshes only refill the list
        // and never replace the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new TradePriceHistroyAdapter(priceHistoryList);
        recyclerView.setAdapter(adapter);


        setDialogClick();
        setWebView();

    }

    /**
     * JavaScript is enabled because the injected image-click script and the bridge need it.
     * Caching is off so each open fetches the current introduction, and the wide viewport with
     * overview mode fits the page to the view width.
     */
    private void setWebView() {
        webView.getSettings().setJavaScriptEnabled(true);//设置JS
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不启用缓存
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://www.oiltrade.example/api/index/productIntroduce?id=" + id);
        // Exposes the object to page script as window.jsCallJavaObj. showBigImg builds a one-image
        // list and opens the viewer in mode 2 at position 0.
        webView.addJavascriptInterface(new JsCallJavaObj() {
            @JavascriptInterface
            @Override
            public void showBigImg(String url) {
                ArrayList<String> imgList = new ArrayList<>();
                Bundle bundle = new Bundle();
                imgList.add(url);
                bundle.putInt("type", 2);
                bundle.putSerializable("imageList", imgList);
                bundle.putInt("position", 0);
                ActivitySkipUtil.skip(DetailsBlockTradeDetailsActivity.this, BigImgOrLocationActivity.class, bundle);
            }

        }, "jsCallJavaObj");
        // Re-injects the image-click script after each finished page load, since a new page loses
        // the earlier handlers.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完成后为正文图片设置点击事件
                setWebImageClick(view);
            }

        });
    }

    /**
     * 设置正文大图点击事件
     *
     * @param view
     */
    private void setWebImageClick(WebView view) {
        // The script loops over the img elements present when it runs and sets each onclick to
        // pass the image src to window.jsCallJavaObj.showBigImg, the name registered in
        // setWebView. It is run as a javascript: URL in the loaded page.
        String ImagUrl = "(function(){var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.jsCallJavaObj.showBigImg(this.src);}}})()";
        webView.loadUrl("javascript:" + ImagUrl);
    }

    /**
     * Wires the call, collect and share buttons. Each reads infoDetail when clicked, not when
     * wired, so they see data that loads later.
     */
    private void setDialogClick() {
        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialing needs loaded data with a phone number. After the call starts, phonecount
                // reports the dial to the server; otherwise a toast says no phone number is
                // available.
                if (infoDetail != null && !StringUtils.isNullOrEmpty(infoDetail.getPhone())) {
                    MobclickAgent.onEvent(DetailsBlockTradeDetailsActivity.this, "sp_phone");
                    CallPermission.callPhone(DetailsBlockTradeDetailsActivity.this, infoDetail.getPhone());
                    phonecount(infoDetail.getId());
                } else {
                    MyToast.show(DetailsBlockTradeDetailsActivity.this, "暂无联系电话");
                }
            }
        });


        llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collection(infoDetail);
            }
        });

        bgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(infoDetail);
            }
        });
    }

    /**
     * The title bar and status-bar spacer share one opacity so they fade together, while the
     * header overlay gets its own.
     */
    private void setBar(float alpha, float imgAlpha) {
        title.setAlpha(alpha);
        topView.setAlpha(alpha);
        imgTitle.setAlpha(imgAlpha);
    }

    /**
     * Populates the screen from a detail response. It is called again after collecting and after
     * an order, so each section resets its own previous state.
     */
    private void setData(TradeDetailBean bean) {
        infoDetail = bean.getProduct_info();
        // Status 2 shows the off label and hides the order and call buttons.
        if (infoDetail != null && infoDetail.getStatuss() == 2) {
            off.setVisibility(View.VISIBLE);
            llOrder.setVisibility(View.GONE);
            llCall.setVisibility(View.GONE);
        }
        if (infoDetail != null) {
            imgList.clear();
            imgList.addAll(infoDetail.getImages());

            // The n/total counter appears only with more than one image. An empty list gets one
            // empty entry, so the pager still shows a page that loads the default_goods image, and
            // imgList.get(0) in share has an element.
            if (imgList != null && imgList.size() > 1) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText("1/" + imgList.size());
            } else {
                tvNum.setVisibility(View.GONE);
                if (imgList == null || imgList.size() == 0) {
                    imgList.add("");
                }
            }
            setSmallpager(imgList);

            tvCate.setText(infoDetail.getCategory_name());
            // Stock is shown with the ton unit appended.
            stockNum.setText(infoDetail.getStore_count() + "吨");

            tvTitleOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // The full title goes to the top bar, and setTitleText splits it across the two bold
            // lines.
            if (!StringUtils.isNullOrEmpty(infoDetail.getTitle())) {
                topTitle.setText(infoDetail.getTitle());
                setTitleText(infoDetail.getTitle());
            }

            unitPriceTv.setText(infoDetail.getPrice() + "");
            // An update time of 0 is treated as absent, and the time label is left unchanged.
            if (infoDetail.getUpdate_time() != 0) {
                cTimeTv.setText(DateTimeUtil.getStandardDate(infoDetail.getUpdate_time() + ""));
            }

            if (!StringUtils.isNullOrEmpty(infoDetail.getCompanyname())) {
                llCompany.setVisibility(View.VISIBLE);
                tvCompany.setText(infoDetail.getCompanyname());
            }
            // The label and the selected state of the icon follow the server's collection flag; a
            // collection toggle re-fetches, so this is how the button flips.
            if (infoDetail.isCollection()) {
                tvAttention.setText(R.string.uncollection);
                ivAttention.setSelected(true);
            } else {
                tvAttention.setText(R.string.collection);
                ivAttention.setSelected(false);
            }

            List<TradeDetailBean.ProductPriceHistoryBean> productPriceRecord = bean.getProduct_price_record();
            // The history section is hidden when the record list is null or empty.
            if (productPriceRecord != null && productPriceRecord.size() > 0) {
                llPriceHistory.setVisibility(View.VISIBLE);
                priceHistoryList.clear();
                priceHistoryList.addAll(productPriceRecord);
                adapter.notifyDataSetChanged();
            } else {
                llPriceHistory.setVisibility(View.GONE);
            }

            // The order listener is set only here, so tapping order before the detail loads does
            // nothing. The status check with argument 0 can stop the order. On success the product
            // is passed to the order screen with request code 8000, handled in onActivityResult.
            llOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!JudgeStatusUtils.checkMakeOrderStatus(DetailsBlockTradeDetailsActivity.this, 0)) {
                        return;
                    }
                    MobclickAgent.onEvent(DetailsBlockTradeDetailsActivity.this, "sp_ImmediateOrder");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", infoDetail);
                    ActivitySkipUtil.skipForResult(DetailsBlockTradeDetailsActivity.this, BlockTradeMakeOrderActivity.class, bundle, 8000);
                }
            });

        }
    }

    @Override
    protected void initData() {
        getSelfTradeDetails();
    }

    /**
     * Posts the id and, on success, hands non-null data to setData or toasts the server message.
     * An error whose exception is SuccessErrorCodeException with status 1 shows the
     * deleted-product view and hides the bottom bar. Other errors go to the callback's default
     * handling.
     */
    private void getSelfTradeDetails() {
        PostRequest<BaseResponse<TradeDetailBean>> postRequest = OkGo.<BaseResponse<TradeDetailBean>>post("https://www.oiltrade.example/api/to_goods/toGoodsInfo").tag(this)
                .params("id", id);


        postRequest.execute(new DialogEncryptionCallback<BaseResponse<TradeDetailBean>>(this, "", TradeDetailBean.class) {

            @Override
            public void onSuccess(Response<BaseResponse<TradeDetailBean>> response) {

                if (response.body().data != null) {
                    setData(response.body().data);
                } else {
                    MyToast.show(DetailsBlockTradeDetailsActivity.this, response.body().msg);
                }

            }

            @Override
            public void onError(Response<BaseResponse<TradeDetailBean>> response) {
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
     * Acts only on RESULT_OK for request 8000 with a non-empty msg extra: it re-fetches the detail
     * to show the new state and shows msg in a one-button dialog whose confirm does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 8000 && data != null) {
                    String msg = data.getExtras().getString("msg");
                    if (!StringUtils.isNullOrEmpty(msg)) {
                        getSelfTradeDetails();
                        DiyDialog.oneBtnDialog(DetailsBlockTradeDetailsActivity.this, msg, "我知道了", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {

                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 分享
     */
    private void share(TradeDetailBean.ProductInfoBean infoDetail) {
        if (infoDetail != null) {
            ShareNum.shareNum(this, infoDetail.getId() + "", 1);
            DiyDialog.shareDialog(this, MMKVUtils.INSTANCE.getShareTradePath() + infoDetail.getId(), "/share/togoods?id=" + infoDetail.getId(),
                    imgList.get(0), infoDetail.getTitle(), getString(R.string.shareproduct), new DiyDialog.ShareListener() {
                        @Override
                        public void friend() {
                            MyToast.show(DetailsBlockTradeDetailsActivity.this, "分享成功");
                        }

                        @Override
                        public void circle() {
                            MyToast.show(DetailsBlockTradeDetailsActivity.this, "分享成功");
                        }

                        @Override
                        public void qq() {
                            MyToast.show(DetailsBlockTradeDetailsActivity.this, "分享成功");
                        }
                    });
        }

    }

    /**
     * Reports a dial of this product (type 1) to the server; both handlers are empty, so the
     * outcome is ignored.
     */
    private void phonecount(int id) {
        OkGo.<BaseResponse<String>>post("https://www.oiltrade.example/api/index/dial").tag(this)
                .params("id", id)
                .params("type", 1)
                .execute(new DialogCallback<BaseResponse<String>>(DetailsBlockTradeDetailsActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                    }
                });

    }

    /**
     * The line count is known only after layout, so the split runs in a posted Runnable.
     * getLineEnd(0) is the character index where the first line ends. For a 30-character title
     * whose first line holds 18 characters, line one shows characters 0–17 and line two shows
     * 18–29. A title that fits on one line hides the second view.
     */
    private void setTitleText(String msg) {
        tvTitleOne.setText(msg);
        tvTitleOne.post(new Runnable() {
            @Override
            public void run() {

                int lineCount = tvTitleOne.getLineCount();
                if (lineCount > 1) {
                    int end = tvTitleOne.getLayout().getLineEnd(0);
                    String one = msg.substring(0, end);
                    String two = msg.substring(end, msg.length());

                    tvTitleTwo.setVisibility(View.VISIBLE);
                    tvTitleOne.setText(one);
                    tvTitleTwo.setText(two);
                } else {
                    tvTitleTwo.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Same as the bridge's showBigImg (a single-image viewer at position 0, mode 2), but it
     * ignores null or empty URLs.
     */
    @JavascriptInterface
    public void getImgUrl(String url) {
        if (!StringUtils.isNullOrEmpty(url)) {
            ArrayList<String> imgList = new ArrayList<>();
            Bundle bundle = new Bundle();
            imgList.add(url);
            bundle.putInt("type", 2);
            bundle.putSerializable("imageList", imgList);
            bundle.putInt("position", 0);
            ActivitySkipUtil.skip(this, BigImgOrLocationActivity.class, bundle);
        }

    }


    /**
     * Builds a new adapter on each call. The offscreen limit equals the image count, so every page
     * stays alive and is not reloaded while swiping. The page listener keeps the n/total counter
     * in step with the selected page.
     */
    private void setSmallpager(final ArrayList<String> imgList) {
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
                tvNum.setText((position + 1) + "/" + imgList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Header image pager: one ImageView per URL, with the view itself used as the page key.
     */
    class SmallPagerAdapter extends PagerAdapter {
        private ArrayList<String> mList;

        public SmallPagerAdapter(ArrayList<String> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            // A null or empty list yields zero pages.
            return (mList == null || mList.size() == 0) ? 0 : mList.size();
        }

        /**
         * The URL is normalized by UrlUtils.imgUrlToUrl and loaded with default_goods as the
         * fallback image. Tapping opens the viewer over the whole list, starting at this page.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(DetailsBlockTradeDetailsActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String img = mList.get(position);
            GlideLoad.loadImg(DetailsBlockTradeDetailsActivity.this, UrlUtils.imgUrlToUrl(img), imageView, R.mipmap.default_goods);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putSerializable("imageList", mList);
                    bundle.putInt("position", position);
                    ActivitySkipUtil.skip(DetailsBlockTradeDetailsActivity.this, BigImgOrLocationActivity.class, bundle);
                }
            });

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, matching the view-as-key scheme that
            // isViewFromObject checks.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    private interface JsCallJavaObj {
        public void showBigImg(String url);
    }


    /**
     * 收藏
     */
    private void collection(TradeDetailBean.ProductInfoBean infoDetail) {
        // Does nothing until the detail has loaded.
        if (infoDetail == null) {
            return;
        }
        // Uncollecting asks for confirmation first, while collecting posts at once.
        if (infoDetail.isCollection()) {
            DiyDialog.hintTweBtnDialog(this, "您确定要取消收藏吗", new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    collectionTrade("https://www.oiltrade.example/api/collection/unCollection", infoDetail);
                }
            });
        } else {
            collectionTrade("https://www.oiltrade.example/api/collection/collection", infoDetail);
        }
    }


    /**
     * Posts the product id to the given collect or uncollect endpoint. On success it re-fetches
     * the detail, so the button state comes from the server instead of being flipped locally.
     */
    private void collectionTrade(String url, TradeDetailBean.ProductInfoBean infoDetail) {
        OkGo.<BaseResponse<String>>post(url).tag(this)
                .params("product_id", infoDetail.getId())
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        getSelfTradeDetails();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        //先清空所有数据的显示，然后再删除
        webView.stopLoading();
        // Child views are removed and loading is stopped before destroy, and the field is cleared
        // before super.onDestroy.
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }


}
