/*
 * Shows one product listing. It reads a product id and a mode flag from the launching intent,
 * fetches the record, and fills an image pager, title, price, location, seller block and embedded
 * web introduction from it. Depending on the flag and the product's state, it shows either owner
 * actions (edit, relist, refresh, delete) or visitor actions (call, collect, share). Each action
 * posts to the server, and most re-fetch the detail or post a RefreshMyListEvent afterwards. The
 * screen subscribes to those events while alive, so an event from any sender re-fetches the
 * detail.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.drametro.oillogistics.activity.personal.PersonalHomePageActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.TradeDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.CustomPriceTextView;
import com.drametro.oillogistics.customview.DecoratorViewPager;
import com.drametro.oillogistics.customview.NoScrollWebView;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.VerticalScrollView;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshMyListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.UrlUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品详情
 */
public class DetailsProductActivity extends BaseActivity {
    @BindView(R.id.head)
    RoundImageView head;
    /**
     * Mode read from the intent extra "flag" (default 0); setData compares it with 4212 to choose
     * owner-style buttons over visitor-style ones.
     */
    private int flag;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.title)
    RelativeLayout title;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.viewpager)
    DecoratorViewPager viewpager;

    @BindView(R.id.all_title)
    LinearLayout allTitle;

    @BindView(R.id.bg_share)
    ImageView bgShare;
    @BindView(R.id.bg_back)
    ImageView bgBack;
    @BindView(R.id.img_title)
    RelativeLayout imgTitle;

    @BindView(R.id.scrollview)
    VerticalScrollView scrollview;
    @BindView(R.id.webView)
    NoScrollWebView webView;
    /**
     * Opacity of the title bar and status-bar placeholder; it starts at 0 so the bar is invisible
     * while the image header is at the top.
     */
    private float alpha = 0;
    /**
     * Opacity of the overlay above the images; it starts at 1 and the scroll listener recomputes
     * it together with alpha.
     */
    private float imgAlpha = 1;
    /**
     * Product id from the intent; it is used both for the detail request and for the web
     * introduction URL.
     */
    private String id;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_no_price)
    TextView tvNoPrice;
    @BindView(R.id.tv_price)
    CustomPriceTextView tvPrice;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.off)
    TextView off;           //待下架
    @BindView(R.id.offshelf)
    TextView offShelf;      //下架
    @BindView(R.id.refresh)
    TextView refresh;       //刷新
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;     //编辑按钮
    @BindView(R.id.edit)
    TextView edit;          //编辑
    @BindView(R.id.reon)
    TextView reon;          //重新上架
    @BindView(R.id.ll_offedit)
    LinearLayout ll_offedit;   //重新上架，编辑按钮
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;      //已下架原因
    @BindView(R.id.ll_see)
    LinearLayout llSee;         //查看
    @BindView(R.id.belong_name)
    TextView belongName;
    @BindView(R.id.flag_business)
    TextView flagBusiness;
    @BindView(R.id.flag_person)
    TextView flagPerson;
    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @BindView(R.id.completely_delete)
    TextView completely_delete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;     //公司名称   个人的话隐藏
    /**
     * Null until the first successful detail fetch, so every click handler that reads it checks
     * for null first.
     */
    private TradeDetailBean.ProductInfoBean infoDetail;
    /**
     * Category from the last fetched detail; 1 picks the "s_" analytics events and any other value
     * picks the "h_" ones.
     */
    private int f_cate_id = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cate)
    TextView tvCate;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;

    @Override
    protected int setLayout() {
        return R.layout.activity_home_tradedetail;
    }

    @Override
    protected void initData() {
        getTradeDetails();
    }

    /**
     * Unregisters the subscription made in initViewAction so the bus stops delivering refresh
     * events to a finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gallery URLs shown in the pager; after setData it holds at least one entry, which share()
     * relies on when it reads index 0.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registers before any request is sent, so a RefreshMyListEvent posted from here on
        // reaches onMessageEvent.
        EventBus.getDefault().register(this);
        setEnable(false);
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        // Applies the initial opacities (bar hidden, overlay fully shown) before the user scrolls.
        setBar(alpha, imgAlpha);
        // View.OnScrollChangeListener exists only from API 23, so on older devices the bar keeps
        // its initial opacities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Scroll distance over which the fade runs, converted from 375 dp to pixels for the
            // current screen density.
            int height = DensityUtils.dp2px(this, 375);
            scrollview.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // At or above the top the bar is fully transparent and the overlay fully opaque.
                if (scrollY <= 0) {
                    alpha = 0;
                    imgAlpha = 1;
                } else if (scrollY > 0 && scrollY <= height) {
                    // Bar opacity grows linearly with scroll. For example, with height 750 px and
                    // scrollY 300, alpha is 0.4.
                    alpha = (float) ((double) scrollY / height);
                    float ratio = (float) height;
                    // The overlay fades out over the first half and back in over the second half,
                    // and the back icon switches at the midpoint. With height 750 and scrollY 300,
                    // imgAlpha is 1 - 600/750 = 0.2 and the translucent back icon is used.
                    if (scrollY <= height / 2) {
                        imgAlpha = 1 - ((float) scrollY * 2 / ratio);
                        bgBack.setImageResource(R.mipmap.tran_back);
                    } else {
                        bgBack.setImageResource(R.mipmap.back_black);
                        // height / 2 is integer division. With height 750 and scrollY 600, this
                        // gives (600 - 375) * 2 / 750 = 0.6 with the dark back icon.
                        imgAlpha = (scrollY - height / 2) * 2.0F / ratio;
                    }
                } else {
                    // Past the fade distance both layers stay fully opaque.
                    alpha = 1;
                    imgAlpha = 1;
                }
                setBar(alpha, imgAlpha);
            });
        }
        // The id must be read before setWebView, which builds the introduction URL from it.
        Bundle bundle = getIntent().getExtras();
        flag = bundle.getInt("flag", 0);
        id = bundle.getString("id");
        setClick();
        setWebView();
    }

    /**
     * Does nothing until a detail has been loaded. After the user confirms, it deletes by product
     * id and user id, toasts the server message, posts a RefreshMyListEvent(33, 3) carrying the
     * id, and closes the screen.
     */
    private void delete() {
        if (infoDetail != null) {
            DiyDialog.hintTweBtnDialog(this, "是否删除本条产品,删除之后将不可找回", new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    OkGo.<BaseResponse<String>>post("https://www.oiltrade.example/api/user/del")
                            .tag(this)
                            .params("id", infoDetail.getId())
                            .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                            .execute(new DialogCallback<BaseResponse<String>>(DetailsProductActivity.this, "") {
                                @Override
                                public void onSuccess(Response<BaseResponse<String>> response) {
                                    MyToast.show(DetailsProductActivity.this, response.body().msg);
                                    RefreshMyListEvent refreshMyListEvent = new RefreshMyListEvent(33, 3);
                                    refreshMyListEvent.setId(infoDetail.getId());
                                    EventBus.getDefault().post(refreshMyListEvent);
                                    DetailsProductActivity.this.finish();
                                }
                            });
                }
            });
        }
    }

    /**
     * Sends only the product id. On success it shows the server message, posts
     * RefreshMyListEvent(11, 2) with the id so lists can update, and finishes.
     */
    private void offProduct(int id) {
        OkGo.<BaseResponse<String>>post("https://www.oiltrade.example/api/user/productStateChange")
                .tag(DetailsProductActivity.this)
                .params("id", id)
                .execute(new DialogCallback<BaseResponse<String>>(DetailsProductActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(DetailsProductActivity.this, response.body().msg);
                        RefreshMyListEvent refreshMyListEvent = new RefreshMyListEvent(11, 2);
                        refreshMyListEvent.setId(id);
                        EventBus.getDefault().post(refreshMyListEvent);
                        finish();
                    }
                });
    }

    /**
     * Once the refresh succeeds, it logs the analytics event, posts RefreshMyListEvent(11, 3) with
     * the id, and re-fetches the detail so the refresh button shows its "已刷新" state.
     */
    private void refreshProduct(int id) {
        OkGo.<BaseResponse<String>>post("https://www.oiltrade.example/api/user/productRefresh")
                .tag(DetailsProductActivity.this)
                .params("id", id)
                .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .execute(new DialogCallback<BaseResponse<String>>(DetailsProductActivity.this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MobclickAgent.onEvent(DetailsProductActivity.this, "w_ProductRefresh");
                        MyToast.show(DetailsProductActivity.this, response.body().msg);
                        RefreshMyListEvent refreshMyListEvent = new RefreshMyListEvent(11, 3);
                        refreshMyListEvent.setId(id);
                        EventBus.getDefault().post(refreshMyListEvent);
                        getTradeDetails();
                    }
                });
    }

    /**
     * Can run several times, after every fetch such as a collect or a refresh, so the action rows
     * that depend on flag and state are hidden first and then only the matching ones are shown.
     */
    private void setData(TradeDetailBean.ProductInfoBean infoDetail) {
        if (infoDetail != null) {
            ll_offedit.setVisibility(View.GONE);
            llReason.setVisibility(View.GONE);
            llEdit.setVisibility(View.GONE);
            bgShare.setVisibility(View.GONE);
            // In owner mode, getStatuss() == 2 shows the relist and edit row with the off-shelf
            // reason; any other state shows the edit row and share.
            if (flag == 4212) {
                if (infoDetail.getStatuss() == 2) {
                    ll_offedit.setVisibility(View.VISIBLE);
                    llReason.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.VISIBLE);
                    bgShare.setVisibility(View.VISIBLE);
                }
            } else {
                // Outside owner mode, getStatuss() == 2 shows the pending-off label and hides the
                // call button. Otherwise sharing is offered, and "see" is shown when the poster is
                // not the logged-in user.
                if (infoDetail.getStatuss() == 2) {
                    off.setVisibility(View.VISIBLE);
                    llCall.setVisibility(View.GONE);
                } else {
                    bgShare.setVisibility(View.VISIBLE);
                }
                if (infoDetail.getUid() != SharedPreUtil.getInstance().getUserInfo().getUserId()) {
                    llSee.setVisibility(View.VISIBLE);
                }
            }
            // The share caption copies the share icon's visibility, so it must run after the
            // branches above decide that visibility.
            findViewById(R.id.tv_share_word).setVisibility(bgShare.getVisibility());
            // Keeps the server list in the field so the page listener and share() read the same
            // list.
            this.imgList = infoDetail.getImages();
            // The page counter appears only for two or more images and starts at "1/n". For
            // example, three images show "1/3".
            if (imgList != null && imgList.size() > 1) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(1 + "/" + imgList.size());
            } else {
                tvNum.setVisibility(View.GONE);
                if (imgList == null) {
                    imgList = new ArrayList<>();
                }
                // placeholder so the pager shows the default image
                if (imgList.size() == 0) {
                    imgList.add("");
                }
            }
            // A new adapter is created on every setData, so re-fetches rebuild the pager from the
            // latest image list.
            DetailsImageAdapter imageAdapter = new DetailsImageAdapter(imgList);
            viewpager.setAdapter(imageAdapter);
            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Positions are zero-based, so page index 2 of 3 shows "3/3".
                    tvNum.setText((position + 1) + "/" + imgList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Stored so the click listeners set up below, and share(), pick the matching analytics
            // event.
            f_cate_id = infoDetail.getF_cate_id();
            if (f_cate_id == 1) {
                MobclickAgent.onEvent(DetailsProductActivity.this, "s_list");
            } else {
                MobclickAgent.onEvent(DetailsProductActivity.this, "h_list");
            }
            tvTitleOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitleTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            if (!StringUtils.isNullOrEmpty(infoDetail.getTitle())) {
                tvTitle.setText(infoDetail.getTitle());
                setTitleText(infoDetail.getTitle());
            }
            // A missing price or one that parses to zero shows the no-price label. For example,
            // "0.00" parses to 0 and hides the price and currency views.
            if (StringUtils.isNullOrEmpty(infoDetail.getPrice()) || Double.parseDouble(infoDetail.getPrice()) == 0) {
                tvPrice.setVisibility(View.GONE);
                tvYuan.setVisibility(View.GONE);
                tvNoPrice.setVisibility(View.VISIBLE);
            } else {
                tvNoPrice.setVisibility(View.GONE);
                tvYuan.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setPriceText("" + infoDetail.getPrice());
            }
            // update_time is passed to DateTimeUtil as a string; 0 leaves the time view untouched.
            if (infoDetail.getUpdate_time() != 0) {
                tvTime.setText(DateTimeUtil.getStandardDate(infoDetail.getUpdate_time() + ""));
            }
            // Builds the place text in order province, city, area. Each part is appended only when
            // all earlier parts are non-null, so a missing city also drops the area.
            if (infoDetail.getProvince() != null) {
                String place = "" + infoDetail.getProvince();
                if (infoDetail.getCity() != null) {
                    place += infoDetail.getCity();
                    if (infoDetail.getArea() != null) {
                        place += infoDetail.getArea();
                    }
                }
                tvAddress.setText(place);
            }
            if (infoDetail.getCategory_name() != null) {
                tvCate.setText(infoDetail.getCategory_name());
            }
            tvReason.setText(infoDetail.getReason());
            // Uses the infoDetail passed in, so the listener keeps the record from this setData
            // call.
            llCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dials through CallPermission and reports the dial to the server; without a
                    // phone number only a toast is shown.
                    if (!StringUtils.isNullOrEmpty(infoDetail.getPhone())) {
                        if (f_cate_id == 1) {
                            MobclickAgent.onEvent(DetailsProductActivity.this, "s_phone");
                        } else {
                            MobclickAgent.onEvent(DetailsProductActivity.this, "h_phone");
                        }
                        CallPermission.callPhone(DetailsProductActivity.this, infoDetail.getPhone());
                        phonecount(infoDetail.getId());
                    } else {
                        MyToast.show(DetailsProductActivity.this, "暂无联系电话");
                    }
                }
            });
            // The label and the selected state of the icon reflect the collection flag from the
            // server. They change only after a re-fetch, not when tapped.
            if (infoDetail.isCollection()) {
                tvAttention.setText(R.string.uncollection);
                ivAttention.setSelected(true);
            } else {
                tvAttention.setText(R.string.collection);
                ivAttention.setSelected(false);
            }
            llAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (f_cate_id == 1) {
                        MobclickAgent.onEvent(DetailsProductActivity.this, "s_follow");
                    } else {
                        MobclickAgent.onEvent(DetailsProductActivity.this, "h_follow");
                    }
                    collection(infoDetail);
                }
            });
            if (!StringUtils.isNullOrEmpty(infoDetail.getRelname())) {
                personName.setText(infoDetail.getRelname());
            }
            // getStatus() 1 marks a personal poster and hides the company row; 2 marks a business
            // and shows the company name. Other values change neither.
            if (infoDetail.getStatus() == 1) {
                belongName.setText("个人");
                flagPerson.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
            } else if (infoDetail.getStatus() == 2) {
                belongName.setText("企业");
                flagBusiness.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.VISIBLE);
                tvCompanyname.setText(infoDetail.getCompanyname());
            }
            GlideLoad.loadImg(this, UrlUtils.imgUrlToUrl(infoDetail.getHead_portrait()), head, R.mipmap.head_default);
            // refresh_status 1 shows the greyed "已刷新" label; the refresh click handler checks the
            // same value before sending a request.
            if (infoDetail.getRefresh_status() == 1) {
                refresh.setText("已刷新");
                refresh.setTextColor(getResources().getColor(R.color.gray99));
            } else {
                refresh.setText("刷新");
                refresh.setTextColor(getResources().getColor(R.color.maintextcolor));
            }
        }
    }


    /**
     * Fetches the detail by id with the encrypted callback and sends the product info to setData.
     * When data is null, it shows the server message and leaves the screen unchanged.
     */
    private void getTradeDetails() {
        OkGo.<BaseResponse<TradeDetailBean>>post("https://www.oiltrade.example/api/to_goods/toGoodsInfo").tag(this)
                .params("id", id)
                .execute(new DialogEncryptionCallback<BaseResponse<TradeDetailBean>>(this, "", TradeDetailBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeDetailBean>> response) {
                        if (response.body().data != null) {
                            infoDetail = response.body().data.getProduct_info();
                            setData(infoDetail);
                        } else {
                            MyToast.show(DetailsProductActivity.this, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<TradeDetailBean>> response) {
                        // A SuccessErrorCodeException with status 1 reveals the delete row instead
                        // of the default error handling; every other failure goes to the
                        // superclass handler.
                        if (response.getException() instanceof SuccessErrorCodeException) {
                            if (((SuccessErrorCodeException) response.getException()).status == 1) {
                                llDelete.setVisibility(View.VISIBLE);
                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }
                });
    }

    /**
     * Removing from the collection asks for confirmation first, while adding happens at once; both
     * paths call collectionTrade with a different endpoint.
     */
    private void collection(TradeDetailBean.ProductInfoBean infoDetail) {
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
     * Sends only the product id to the given endpoint. On success it re-fetches the detail, which
     * is how the collect label and icon get updated.
     */
    private void collectionTrade(String url, TradeDetailBean.ProductInfoBean infoDetail) {
        OkGo.<BaseResponse<String>>post(url).tag(this)
                .params("product_id", infoDetail.getId())
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        getTradeDetails();
                    }
                });
    }

    /**
     * Before opening the dialog it reports the share to the server with type 1. The dialog gets
     * the trade share path plus the id, a relative share page, the first gallery image, the title
     * and a fixed description.
     */
    private void share() {
        if (infoDetail != null) {
            ShareNum.shareNum(this, infoDetail.getId() + "", 1);
            DiyDialog.shareDialog(this,
                    MMKVUtils.INSTANCE.getShareTradePath() + infoDetail.getId(),
                    "/share/togoods?id=" + infoDetail.getId(),
                    imgList.get(0), infoDetail.getTitle(),
                    getString(R.string.shareproduct),
                    new DiyDialog.ShareListener() {
                        // The friend, circle and qq callbacks each log the same category-based
                        // event and show the same success toast.
                        @Override
                        public void friend() {
                            if (f_cate_id == 1) {
                                MobclickAgent.onEvent(DetailsProductActivity.this, "s_share");
                            } else {
                                MobclickAgent.onEvent(DetailsProductActivity.this, "h_share");
                            }
                            MyToast.show(DetailsProductActivity.this, "分享成功");
                        }

                        @Override
                        public void circle() {
                            if (f_cate_id == 1) {
                                MobclickAgent.onEvent(DetailsProductActivity.this, "s_share");
                            } else {
                                MobclickAgent.onEvent(DetailsProductActivity.this, "h_share");
                            }
                            MyToast.show(DetailsProductActivity.this, "分享成功");
                        }

                        @Override
                        public void qq() {
                            if (f_cate_id == 1) {
                                MobclickAgent.onEvent(DetailsProductActivity.this, "s_share");
                            } else {
                                MobclickAgent.onEvent(DetailsProductActivity.this, "h_share");
                            }
                            MyToast.show(DetailsProductActivity.this, "分享成功");
                        }
                    });
        }
    }

    /**
     * Wires the header and action buttons once. Handlers that need product data read the
     * infoDetail field at click time, so they work only after a fetch has succeeded.
     */
    private void setClick() {
        bgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiyDialog.showMore(DetailsProductActivity.this, new DiyDialog.ShowMoreListener() {
                    @Override
                    public void showshare() {
                        share();
                    }

                    @Override
                    public void showdelete() {
                        delete();
                    }
                });
            }
        });
        offShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiyDialog.hintTweBtnDialog(DetailsProductActivity.this, "您确定下架此条产品吗？", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        if (infoDetail != null) {
                            offProduct(infoDetail.getId());
                        }
                    }
                });
            }
        });
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoDetail != null) {
                    // A value of 1 means the item was already refreshed; the toast tells the user
                    // refreshing is limited to once a day and no request is sent.
                    if (infoDetail.getRefresh_status() == 1) {
                        MyToast.show(DetailsProductActivity.this, "一天只能刷新一次");
                    } else {
                        refreshProduct(infoDetail.getId());
                    }
                }
            }
        });
        // Edit and relist open the publish screen the same way, passing the product id with flag
        // 4213.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", infoDetail.getId());
                    bundle.putInt("flag", 4213);
                    ActivitySkipUtil.skip(DetailsProductActivity.this, PublishProductActivity.class, bundle);
                }
            }
        });
        reon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", infoDetail.getId());
                    bundle.putInt("flag", 4213);
                    ActivitySkipUtil.skip(DetailsProductActivity.this, PublishProductActivity.class, bundle);
                }
            }
        });
        completely_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        // Opens the poster's home page, passing the uid as a string and starting on tab 0.
        llPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", infoDetail.getUid() + "");
                    bundle.putInt("select", 0);
                    ActivitySkipUtil.skip(DetailsProductActivity.this, PersonalHomePageActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Reports a phone dial for the product id with type 1. Success is ignored, and the empty
     * onError replaces the callback's default error handling, so a failed report stays silent.
     */
    private void phonecount(int id) {
        OkGo.<BaseResponse<String>>post("https://www.oiltrade.example/api/index/dial").tag(this)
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
     * Configures the embedded WebView for script, DOM storage, no caching, no zoom and
     * overview-width layout, then loads the introduction page for the current id.
     */
    private void setWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不支持缓存
        webView.getSettings().setBuiltInZoomControls(false); // 隐藏缩放按钮
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false); // 不支持缩放
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);  //支持自动加载图片
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://www.oiltrade.example/api/index/productIntroduce?id=" + id);
    }

    /**
     * Splits a long title over two views: the first holds only what fits on one line and the
     * second holds the rest.
     */
    private void setTitleText(String title) {
        tvTitleOne.setText(title);
        // The line count and layout exist only after the view is measured, so the split is posted
        // to run after layout.
        tvTitleOne.post(new Runnable() {
            @Override
            public void run() {
                if (tvTitleOne.getLineCount() > 1) {
                    // getLineEnd(0) is the character index just past the first visual line. For
                    // example, a 20-character title whose first line ends at 12 splits into
                    // characters 0 to 12 and 12 to 20.
                    int one = tvTitleOne.getLayout().getLineEnd(0);
                    String titleOne = title.substring(0, one);
                    String titleTwo = title.substring(one, title.length());
                    tvTitleTwo.setVisibility(View.VISIBLE);
                    tvTitleOne.setText(titleOne);
                    tvTitleTwo.setText(titleTwo);
                } else {
                    tvTitleTwo.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Pager adapter that builds a fresh image view for each page and removes it in destroyItem;
     * each view doubles as its own page key.
     */
    class DetailsImageAdapter extends PagerAdapter {
        private ArrayList<String> mList;

        public DetailsImageAdapter(ArrayList<String> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages; in practice setData always supplies at least
            // one entry.
            return mList != null && mList.size() != 0 ? mList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Works because instantiateItem returns the ImageView itself as the page key.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(DetailsProductActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // List entries are relative paths joined to the image host. The placeholder empty
            // entry leaves just the host, and default_goods is the drawable passed for that load.
            GlideLoad.loadImg(DetailsProductActivity.this,
                    "http://img.oiltrade.example/" + mList.get(position),
                    imageView, R.mipmap.default_goods);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Sends the whole list plus the tapped position so the viewer can open at the
                    // same image; type 2 goes along unchanged.
                    bundle.putSerializable("imageList", mList);
                    bundle.putInt("position", position);
                    bundle.putInt("type", 2);
                    ActivitySkipUtil.skip(DetailsProductActivity.this, BigImgOrLocationActivity.class, bundle);
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view built in instantiateItem, which is also the object passed in here.
            container.removeView((View) object);
        }
    }

    /**
     * f sets the opacity of the title bar and the status-bar placeholder together; g sets the
     * opacity of the overlay above the images.
     */
    private void setBar(float f, float g) {
        title.setAlpha(f);
        topView.setAlpha(f);
        imgTitle.setAlpha(g);
    }

    /**
     * Any RefreshMyListEvent, including those this screen posts itself, triggers a fresh detail
     * fetch on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMyListEvent message) {
        getTradeDetails();
    }
}
