/*
 * Drives the home screen. It shows a slide banner, a paged grid of quick links, a price-trend
 * marquee, three crude-oil quotes, a hot-news row and one goods-source child fragment per channel
 * in Constant.HOME_CHANNELS. initView builds everything in a fixed order and then starts a
 * 90-second repeating task that reloads oil quotes and refreshes the children. Location comes
 * either from a saved manual address or from a one-shot AMap fix. The result lands in the
 * longitude/latitude fields, is saved through SharedPreUtil and posted on EventBus, and
 * refreshFragment pushes it into every child. Pull-to-refresh, the city picker result and the
 * timer all end in refreshFragment.
 */
package com.drametro.oillogistics.fragment.main;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.HomeOilDetailsActivity;
import com.drametro.oillogistics.activity.InformationDetailsActivity;
import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.activity.MyWebActiity;
import com.drametro.oillogistics.activity.gasstation.OilStationActivity;
import com.drametro.oillogistics.activity.home.HomeAddressListActivity;
import com.drametro.oillogistics.activity.home.HomeCarServiceListActivity;
import com.drametro.oillogistics.activity.home.HomeGoodsSourceActivity;
import com.drametro.oillogistics.activity.home.HomeInformationActivity;
import com.drametro.oillogistics.activity.home.HomeTradeListActivity;
import com.drametro.oillogistics.activity.login.ServiceTermsActivity;
import com.drametro.oillogistics.activity.mine.InvitationRegisterActivity;
import com.drametro.oillogistics.activity.msg.MsgActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsBlockTradeDetailsActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity;
import com.drametro.oillogistics.activity.search.HomeSearchListActivity;
import com.drametro.oillogistics.adapter.MarqueeViewAdapter;
import com.drametro.oillogistics.adapter.base.MyFrageStatePagerAdapter;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.base.PermissionInterceptor;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.HomeAdBean;
import com.drametro.oillogistics.bean.LocationHistoryBean;
import com.drametro.oillogistics.bean.TradeDetailBean;
import com.drametro.oillogistics.bean.TypeInfo;
import com.drametro.oillogistics.bean.YIndexBean;
import com.drametro.oillogistics.bean.main.PopInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.bean.response.IndexResponse;
import com.drametro.oillogistics.customview.MyLinePagerIndicator;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.customview.NestedViewPager;
import com.drametro.oillogistics.customview.dialog.HomeAdvertisementDialog;
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeView;
import com.drametro.oillogistics.event.ChangeLocationEvent;
import com.drametro.oillogistics.event.HomeGoodsEvent;
import com.drametro.oillogistics.fragment.carrierhall.HomeGoodsSourceFragment;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DateTimeUtils;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.JudgeUtils;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.widget.gridviewpager.HomeFunctionAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends Fragment {
    /**
     * ButterKnife binding handle created in onCreateView and released in onDestroyView; after
     * release the bound view fields are null, which is why later callbacks null-check views such
     * as marquee and vpHomeFunctions.
     */
    Unbinder unbind;
    @BindView(R.id.banner_main)
    BGABanner bannerMain;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    NestedViewPager viewPager;
    @BindView(R.id.tv_location)
    TextView tvLocation;//左上角定位
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.magic_function)
    MagicIndicator magicFunction;
    @BindView(R.id.vp_home_functions)
    ViewPager vpHomeFunctions;
    @BindView(R.id.tv_nameOne)
    TextView tvNameOne;
    @BindView(R.id.tv_priceOne)
    TextView tvPriceOne;
    @BindView(R.id.tv_updownpriceOne)
    TextView tvUpdownpriceOne;
    @BindView(R.id.tv_updownrateOne)
    TextView tvUpdownrateOne;
    @BindView(R.id.tv_nameTwo)
    TextView tvNameTwo;
    @BindView(R.id.tv_priceTwo)
    TextView tvPriceTwo;
    @BindView(R.id.tv_updownpriceTwo)
    TextView tvUpdownpriceTwo;
    @BindView(R.id.tv_updownrateTwo)
    TextView tvUpdownrateTwo;
    @BindView(R.id.tv_nameThree)
    TextView tvNameThree;
    @BindView(R.id.tv_priceThree)
    TextView tvPriceThree;
    @BindView(R.id.tv_updownpriceThree)
    TextView tvUpdownpriceThree;
    @BindView(R.id.tv_updownrateThree)
    TextView tvUpdownrateThree;
    @BindView(R.id.llHotNews)
    LinearLayout llHotNews;
    @BindView(R.id.tvHotNews)
    TextView tvHotNews;
    @BindView(R.id.price_trendView)
    LinearLayout priceTrendView;
    @BindView(R.id.marquee)
    XMarqueeView marquee;
    @BindView(R.id.oilprice)
    ConstraintLayout oilprice;
    /**
     * Channel list shared by the tab titles, mFragments and refreshFragment; index i of this list,
     * the i-th tab and mFragments.get(i) always describe the same channel.
     */
    private List<TypeInfo> mDataList = Constant.HOME_CHANNELS;//tab集合
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private List<Fragment> mFragments = new ArrayList<>();//装载Fragment的集合
    /**
     * Updated only when a page selection passes the type check in initFragments; the ll_more click
     * reads it to pick the channel type.
     */
    private int currentPosition;//当前选择的Fragment的位置
    /**
     * Coordinates are kept as strings, either from the AMap double values or copied from a saved
     * address bean; both stay null until the first location or address arrives, so children
     * created before that get null arguments.
     */
    public String locationLongitude;//经度
    private String locationLatitude;//纬度

    /**
     * Created once in initLocation with the application context and destroyed in onDestroy;
     * startLocation does nothing while it is null.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Confirm popup built in initLocationDialog; getLocation may show it, so initLocationDialog
     * has to run before initLocation.
     */
    public BasePopupView mLocationDialog;
    /**
     * Last address that notifyLocaInfo accepted as complete, meaning it has a province id; handed
     * to the address list screen so it can start from the current choice.
     */
    private LocationHistoryBean mInitialBean;
    /**
     * Always refilled with the same trend object twice by setRollOilData, so the marquee adapter
     * receives two entries.
     */
    private List<IndexResponse.PriceTrendBean> priceTrendBean = new ArrayList<>();
    /**
     * Created lazily on the first non-null price trend; later updates only swap its data and
     * notify it.
     */
    private MarqueeViewAdapter marqueeViewAdapter;//垂直滚动
    /**
     * Raw list of quick-link items, taken from the MMKV cache or the init endpoint; initFunction
     * slices it into pages of eight.
     */
    private List functionList = new ArrayList();
    /**
     * Stays 0 until home data supplies an article with a title; the hot-news click ignores
     * non-positive ids.
     */
    private int hotNewsId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container because the fragment manager
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.frag_home_main2, container, false);
        // Binding has to precede initView because every init step touches bound views.
        unbind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Only pull-to-refresh is used, so the load-more callback below is left empty.
        smartRefresh.setEnableLoadMore(false);
        //刷新
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新时 暂停轮询
                marquee.stopFlipping();
                // Refresh re-requests the children, home data and quick links together, but not
                // the oil quotes, which only the timer reloads.
                refreshFragment();//刷新fragment
                getHomeData();
                getFunctionsData();
            }
        });

        // The order matters here. initLocation calls getLocation, which may show mLocationDialog,
        // so the dialog is built first. initFragments fills mFragments, which refreshFragment
        // iterates. getdata runs last, so its first timer tick finds the fragments in place.
        initFunctionsData();
        initLocationDialog();
        initLocation();
        initMagicIndicator();
        initFragments();

        getdata();
    }

    /**
     * One handler serves all listed views, and each click gets a fresh Bundle. Entries guarded by
     * JudgeStatusUtils.checkClickStatus return without navigating when that check returns false.
     */
    @OnClick({R.id.ll_location, R.id.fl_msg, R.id.ll_search, R.id.ll_more, R.id.ll_jyz, R.id.ll_cy, R.id.ll_hy, R.id.ll_shmy,
            R.id.ll_zxg, R.id.ll_clwx, R.id.ll_fycx, R.id.ll_hyzx, R.id.ll_invitation_register, R.id.ll_oil_station, R.id.llHotNews, R.id.oilprice})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_oil_station:     //油站导航
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                    return;
                }
                ActivitySkipUtil.skip(getActivity(), OilStationActivity.class);
                break;
            case R.id.oilprice:     //油
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "OilData");
                ActivitySkipUtil.skip(getActivity(), HomeOilDetailsActivity.class);
                break;
            case R.id.ll_invitation_register:   //邀请注册
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                    return;
                }
                ActivitySkipUtil.skip(getActivity(), InvitationRegisterActivity.class);
                break;
            // The id is passed as a string extra under inforID; a hot-news id of 0 means no
            // article was loaded, so the click does nothing.
            case R.id.llHotNews://最热资讯
                if (hotNewsId > 0) {
                    bundle.putString("inforID", hotNewsId + "");
                    ActivitySkipUtil.skip(getActivity(), InformationDetailsActivity.class, bundle);
                }
                break;
            // Request code 1310 is matched in onActivityResult, where the picked address is read
            // back from the address extra.
            case R.id.ll_location:
                //切换城市
                Intent intentCity = new Intent(getActivity(), HomeAddressListActivity.class);
                bundle.putSerializable("initialBean", mInitialBean);
                intentCity.putExtras(bundle);
                startActivityForResult(intentCity, 1310);
                break;
            case R.id.fl_msg:
                if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                    return;
                }
                ActivitySkipUtil.skip(getActivity(), MsgActivity.class);
                break;
            case R.id.ll_search:
                ActivitySkipUtil.skip(getActivity(), HomeSearchListActivity.class);
                break;
            case R.id.ll_jyz:
                ActivitySkipUtil.skip(getActivity(), HomeGoodsSourceActivity.class);
                break;
            // The filter flag is the current tab's type plus one; for example, a tab of type 0
            // stores and posts 1. The host is then switched to its tab 0, which requires the host
            // activity to be MainActivity.
            case R.id.ll_more:
                // 选择对应的类型
                SharedPreUtil.getInstance().setFlagGoodsFilter(mDataList.get(currentPosition).getType() + 1);
                EventBus.getDefault().post(new HomeGoodsEvent(mDataList.get(currentPosition).getType() + 1));
                ((MainActivity) getActivity()).setCYDTTab(0);
                break;
            // Carrier and goods entries only switch the host's tab, to 1 and 0 respectively, and
            // so depend on the MainActivity cast.
            case R.id.ll_cy:
                //承运
                ((MainActivity) getActivity()).setCYDTTab(1);
                break;
            case R.id.ll_hy:
                //货源
                ((MainActivity) getActivity()).setCYDTTab(0);
                break;
            // Car repair and online refuelling open the same list screen and differ only in the
            // service_type extra, 3 here and 0 for ll_zxg.
            case R.id.ll_clwx:
                //车辆维修
                bundle.putInt("service_type", 3);
                ActivitySkipUtil.skip(getActivity(), HomeCarServiceListActivity.class, bundle);
                break;
            case R.id.ll_hyzx:
                ActivitySkipUtil.skip(getActivity(), HomeInformationActivity.class);
                break;
            case R.id.ll_zxg:
                //在线加油
                bundle.putInt("service_type", 0);
                ActivitySkipUtil.skip(getActivity(), HomeCarServiceListActivity.class, bundle);
                break;
            // Opens the trade list with the manage extra set to the string 1.
            case R.id.ll_shmy:
                //返回管理页面
                bundle.putString("manage", "1");
                ActivitySkipUtil.skip(getActivity(), HomeTradeListActivity.class, bundle);
                break;
            // Navigation waits for the server to return the page address; see getUrl.
            case R.id.ll_fycx:
                getUrl();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches a page address from the server and, only when data is non-null, opens
     * ServiceTermsActivity with that address and a fixed title; a null result leaves the user on
     * this screen. The request is tagged with this fragment like the other calls here.
     */
    private void getUrl() {
        OkGo.<BaseResponse<String>>get("https://www.app-server.example/api/index/travelQuery")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response.body().data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", response.body().data);
                            bundle.putString("title", "防疫查询");
                            ActivitySkipUtil.skip(getActivity(), ServiceTermsActivity.class, bundle);
                        }
                    }
                });
    }

    /**
     * A no-argument Handler attaches to the looper of the thread that constructs the fragment, so
     * the timer task runs there and can update views.
     */
    Handler mHandler = new Handler();

    /**
     * post puts the first run on the queue right away instead of waiting 90 seconds; the task then
     * reschedules itself.
     */
    private void getdata() {
        /**
         * 执行定时器
         *
         */
        mHandler.post(oilRefreshTask);
        getHomeData();//首页数据
        getHomeAd();//启动广告
    }

    /**
     * Each run stops the marquee, reloads the quotes and refreshes the children, but only while
     * the app process is in the foreground and the views are still bound. It reschedules itself
     * every time, even when it skipped the work, and only onDestroyView removes it.
     */
    Runnable oilRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (!isBackground(getActivity())) {
                if (marquee != null) {
                    marquee.stopFlipping();
                    getOilData();
                    refreshFragment();
                }
            }
            // 90 * 1000 ms is 90000 ms, so quotes and children reload about every 90 seconds while
            // the view exists.
            mHandler.postDelayed(this, 90 * 1000);//每隔90s执行
        }
    };

    /**
     * 获取油价数据
     */
    private void getOilData() {
        // Network first, cache as fallback: with REQUEST_FAILED_READ_CACHE a failed request serves
        // the last cached response, and onCacheSuccess passes it through the same onSuccess path.
        // Only a list of exactly three items is shown, because setOilData fills three fixed rows
        // by index; any other size leaves the previous values on screen.
        OkGo.<BaseResponse<List<YIndexBean>>>get("https://www.app-server.example/api/index/crudeOilData")
                .tag(this)
                .cacheKey("homeYuanyou_v11")//缓存键
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//缓存模式
                .execute(new DialogCallback<BaseResponse<List<YIndexBean>>>(getActivity()) {

                    @Override
                    public void onSuccess(Response<BaseResponse<List<YIndexBean>>> response) {
                        if (response.body().data != null && response.body().data.size() == 3) {
                            List<YIndexBean> list = response.body().data;
                            try {
                                // Any exception thrown while filling the rows, such as a
                                // non-numeric rise/fall string, is swallowed, so the rows can end
                                // up partly updated.
                                setOilData(list);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<BaseResponse<List<YIndexBean>>> response) {
                        onSuccess(response);
                    }
                });
    }


    //监控程序是否在后台运行
    private boolean isBackground(Context context) {
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    private void getHomeData() {
        // Same cache pattern as getOilData: the network is tried first and the cached copy is
        // reused through onSuccess when it fails.
        OkGo.<BaseResponse<IndexResponse>>get("https://www.app-server.example/api/index/index")
                .tag(this)
                .cacheKey("indexData_v11")//缓存键
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//缓存模式
                .execute(new DialogCallback<BaseResponse<IndexResponse>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<IndexResponse>> response) {
                        try {
                            if (response.body().data != null) {
                                IndexResponse indexResponse = response.body().data;
                                // The banner is rebuilt only when the slide list is non-null, so a
                                // response without slides keeps the old banner.
                                if (indexResponse.getSlideShow() != null) {
                                    initBanner(indexResponse.getSlideShow());
                                }
                                //设置油价数据
                                IndexResponse.PriceTrendBean priceTrend = indexResponse.getPriceTrend();
                                // setRollOilData is called even with a null trend, which hides the
                                // trend row.
                                setRollOilData(priceTrend);
                                // The hot-news row is shown only when the article exists and its
                                // title is non-empty; otherwise it is hidden and hotNewsId keeps
                                // its last value.
                                if (indexResponse.getInformation() != null && !StringUtils.isNullOrEmpty(indexResponse.getInformation().getTitle())) {
                                    llHotNews.setVisibility(View.VISIBLE);
                                    hotNewsId = indexResponse.getInformation().getId();
                                    tvHotNews.setText(indexResponse.getInformation().getTitle());
                                } else {
                                    llHotNews.setVisibility(View.GONE);
                                }
                            } else {
                                // A response without data shows the server message as a toast
                                // instead of clearing the screen.
                                MyToast.show(getActivity(), response.body().msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    //缓存，读取缓存
                    @Override
                    public void onCacheSuccess(Response<BaseResponse<IndexResponse>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Closes the pull-to-refresh header 1000 ms after every request ends,
                            // success or failure; the catch covers the case where the view is
                            // already gone.
                            smartRefresh.finishRefresh(1000);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //首页油价
    private void setRollOilData(IndexResponse.PriceTrendBean priceTrend) {
        // A null trend hides the row; any exception from the adapter is only printed.
        try {

            if (priceTrend != null) {
                priceTrendBean.clear();
                priceTrendBean.add(priceTrend);
                priceTrendBean.add(priceTrend);
                priceTrendView.setVisibility(View.VISIBLE);
                // The adapter is created and attached once; later calls reuse it and only replace
                // its data.
                if (marqueeViewAdapter == null) {
                    marqueeViewAdapter = new MarqueeViewAdapter(priceTrendBean, getActivity());
                    marquee.setAdapter(marqueeViewAdapter);
                }
                marqueeViewAdapter.setData(priceTrendBean);
                marqueeViewAdapter.notifyDataChanged();
            } else {
                priceTrendView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 轮播图
     *
     * @param slideShow
     */
    private void initBanner(List<IndexResponse.SlideShowBean> slideShow) {
        // Without a bound banner nothing is set up, which happens when the response arrives after
        // the view was destroyed.
        if (bannerMain != null) {
            // Auto-play runs only with more than one slide, so a single slide stays still.
            bannerMain.setAutoPlayAble(slideShow.size() > 1);
            bannerMain.setData(R.layout.layout_home_itembanner, slideShow, null);
            bannerMain.setAdapter(new BGABanner.Adapter<LinearLayout, IndexResponse.SlideShowBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, LinearLayout itemView, IndexResponse.SlideShowBean model, int position) {
                    ImageView imageView = itemView.findViewById(com.lxj.xpopup.R.id.image);
                    // The image address is the image host prefix followed by the slide's image
                    // path, with the default banner as placeholder.
                    GlideLoad.loadImg(getActivity(), "http://img.app-server.example/" + model.getSlideshow_image(), imageView, R.mipmap.default_banner);
                }
            });
            bannerMain.setDelegate(new BGABanner.Delegate<LinearLayout, IndexResponse.SlideShowBean>() {
                /**
                 * 跳转
                 * @param banner
                 * @param itemView
                 * @param model
                 * @param position
                 */
                @Override
                public void onBannerItemClick(BGABanner banner, LinearLayout itemView, IndexResponse.SlideShowBean model, int position) {
                    // The click is counted for every slide before routing, including slides whose
                    // route is blocked by the status check and link types outside 1 to 6.
                    setNum(model.getSlideshow_id());
                    Bundle bundle = new Bundle();
                    // link_type selects the target screen, and slide_link carries the value that
                    // screen needs: a web address for 1, an article id for 2, and item or order
                    // ids for 3 to 6. Any other type only records the click.
                    switch (model.getLink_type()) {
                        case 1:
                            MobclickAgent.onEvent(getActivity(), "l_web");
                            bundle.putString("url", model.getSlideshow_link());
                            ActivitySkipUtil.skip(getActivity(), MyWebActiity.class, bundle);
                            break;
                        case 2:
                            MobclickAgent.onEvent(getActivity(), "l_information");
                            bundle.putString("inforID", model.getSlideshow_link());
                            ActivitySkipUtil.skip(getActivity(), InformationDetailsActivity.class, bundle);
                            break;
                        case 3:
                            if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                                return;
                            }
                            //自运承运——化工
                            getSelfTradeDetails(model.getSlideshow_link());
                            break;
                        case 4:
                            if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                                return;
                            }
                            bundle.putString("id", model.getSlideshow_link());
                            ActivitySkipUtil.skip(getActivity(), DetailsProductActivity.class, bundle);
                            break;
                        case 5:
                            if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                                return;
                            }
                            //自运承运——物流
                            bundle.putString("orderID", model.getSlideshow_link());
                            ActivitySkipUtil.skip(getActivity(), DetailsSelfGoodsResorceActivity.class, bundle);
                            break;
                        case 6:
                            if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                                return;
                            }
                            bundle.putString("orderID", model.getSlideshow_link());
                            ActivitySkipUtil.skip(getActivity(), DetailsGoodsResorceActivity.class, bundle);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 获取首页弹窗广告
     */
    private void getHomeAd() {
        // The splash flag is consumed before the request starts, so the popup ad and the
        // browse-count call each fire at most once per time the flag is set back to true.
        if (SharedPreUtil.getInstance().getSplash()) {
            SharedPreUtil.getInstance().saveSplash(false);
            setNewsCount();
            OkGo.<BaseResponse<HomeAdBean>>post("https://www.app-server.example/api/index/suspend_ad")
                    .tag(this)
                    .execute(new DialogCallback<BaseResponse<HomeAdBean>>(getActivity()) {
                        @Override
                        public void onSuccess(Response<BaseResponse<HomeAdBean>> response) {
                            if (response.body().data != null) {
                                // A link_type of 0 or less shows no dialog. Type 7 is shown only
                                // to a logged-in user whose licensor status is not 2; every other
                                // positive type is shown to everyone.
                                if (response.body().data.getLink_type() > 0) {
                                    //设置了跳转类型
                                    if (response.body().data.getLink_type() == 7) {
                                        //专享资讯
                                        if (SharedPreUtil.getInstance().getLoginStatus() && SharedPreUtil.getInstance().getUserInfo().getLicensor_status() != 2) {
                                            new HomeAdvertisementDialog(getActivity(), response.body().data).show();
                                        }
                                    } else {
                                        new HomeAdvertisementDialog(getActivity(), response.body().data).show();
                                    }

                                }
                            }
                        }
                    });
        }
    }

    private void setNewsCount() {
        // Fire-and-forget request; the response body is ignored.
        OkGo.<BaseResponse<Object>>get("https://www.app-server.example/api/index/infoVirtualBrowseInc")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<Object>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Object>> response) {

                    }
                });
    }

    /**
     * 初始化定位弹窗
     */
    private void initLocationDialog() {
        // The popup cannot be dismissed with back or an outside touch, so the user must pick
        // confirm or cancel, and it may still appear while the app is in the background.
        mLocationDialog = new XPopup.Builder(getActivity())
                .isTouchThrough(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableShowWhenAppBackground(true)//当app不在前台时，弹窗是否可显示
                .asConfirm("",
                        "为了更好的为您服务\n将获取定位权限为您推荐附近货源",
                        "取消",
                        "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Confirm asks for both coarse and fine location only when the
                                // stored permission flag is false; when it is true, location
                                // starts straight away.
                                if (!SharedPreUtil.getInstance().getLocationPermission()) {//未授权服务
                                    try {
                                        XXPermissions.with(HomeFragment.this.getActivity())
                                                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        SharedPreUtil.getInstance().saveLocationPermission(true);
                                                        startLocation();
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        // On denial the current time is stored under
                                                        // grantedLocationDate in the location MMKV store and
                                                        // the flag is cleared; getLocation later reads a
                                                        // denial date to avoid prompting again too soon.
                                                        String nowDate = DateTimeUtils.getNow();
                                                        Log.e("-------------isGrantedLocationDate------------保存：", nowDate);
                                                        MMKV.mmkvWithID("location").putString("grantedLocationDate", nowDate);
                                                        SharedPreUtil.getInstance().saveLocationPermission(false);
                                                        // A permanent denial sends the user to the system
                                                        // permission page; the return from that page arrives
                                                        // in onActivityResult with
                                                        // XXPermissions.REQUEST_CODE.
                                                        if (never) {
                                                            MyToast.show(getActivity(), "被拒绝授权，请手动授予定位权限");
                                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                                                            tvLocation.setText("定位失败");
                                                        }
                                                    }
                                                });

                                    } catch (Exception e) {
                                        tvLocation.setText("定位失败");
                                        e.printStackTrace();
                                    }

                                } else {  //已授权服务
                                    startLocation();
                                }
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                {
                                    // Cancelling records the same denial date and cleared flag as
                                    // a denial, then opens the city picker with request code 1310
                                    // so the user can choose an address by hand.
                                    String nowDate = DateTimeUtils.getNow();
                                    MMKV.mmkvWithID("location").putString("grantedLocationDate", nowDate);
                                    SharedPreUtil.getInstance().saveLocationPermission(false);
                                    Log.e("11111111", "取消 手动选择");
                                    Intent intentCity = new Intent(getActivity(), HomeAddressListActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("initialBean", mInitialBean);
                                    intentCity.putExtras(bundle);
                                    startActivityForResult(intentCity, 1310);
                                }
                            }
                        }, false);
    }

    /**
     * 初始化高德地图
     */
    private void initLocation() {
        // A failure to create the client is rethrown unchecked, so the fragment fails during
        // onCreateView instead of running without a location client.
        try {
            //初始化client
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取最近3s内精度最高的一次定位结果：
        //设置setOnceLocationLatest(boolean b)接口为true，启动定位时SDK会返回最近3s内精度最高的一次定位结果。如果设置其为true，setOnceLocation(boolean b)接口也会被设置为true，反之不会，默认为false。
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setOnceLocation(true);
        // The address is needed because the listener shows the district and resolves the adcode
        // into province, city and area ids.
        mLocationOption.setNeedAddress(true);//获取反解地址信息,默认true
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(10000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // getLocation runs at the end, once the listener and options are in place, because it may
        // call startLocation straight away.
        getLocation();
    }

    /**
     * 获取定位
     */
    public void getLocation() {
        // auto_position defaults to true. When it is false the saved manual address is used
        // through notifyLocation and no location request is made.
        if (!MMKV.mmkvWithID("location").getBoolean("auto_position", true)) {
            // 手动定位
            LocationHistoryBean selectAddress = SharedPreUtil.getInstance().getSelectAddress();
            notifyLocation(selectAddress);
            return;
        }
        // The counter only checks whether at least one of the two permissions is granted; either
        // fine or coarse alone is enough to start locating.
        String[] mPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int isGrantPermission = 0;
        for (String mPermission : mPermissions) {
            if (XXPermissions.isGranted(getActivity(), mPermission)) {
                isGrantPermission++;
            }
        }
        if (isGrantPermission > 0) {
            startLocation();
        } else {

            String grantedLocationDate = MMKVUtils.INSTANCE.getGrantedLocationDate();
            Log.e("------------grantedLocationDate--------------", grantedLocationDate);
            // With no permission granted and the stored flag false, a saved denial date suppresses
            // the prompt while getToDayDiffer reports less than 2; the saved address is used
            // instead. If the flag is true but the permissions were revoked, this check is skipped
            // and the dialog appears.
            if (!SharedPreUtil.getInstance().getLocationPermission()) {//未授权服务
                try {
                    if (!grantedLocationDate.equals("")) {
                        if (DateTimeUtil.getToDayDiffer(grantedLocationDate) < 2) {
                            LocationHistoryBean selectAddress = SharedPreUtil.getInstance().getSelectAddress();
                            notifyLocation(selectAddress);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // A date that fails to parse is only printed, and control falls through to
                    // showing the dialog.
                    e.printStackTrace();
                }
            }

            // The isShow check keeps repeated calls from opening the same popup twice.
            if (!mLocationDialog.isShow()) {
                //获取定位
                mLocationDialog.show();
            }
        }
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result is ignored. Error code 0 is success; any other code falls back to the
            // last saved home location.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {//成功
                    tvLocation.setText(aMapLocation.getDistrict());
                    locationLongitude = aMapLocation.getLongitude() + "";
                    locationLatitude = aMapLocation.getLatitude() + "";
                    // The whole fix is kept in the default MMKV store under mapLocation. The same
                    // coordinates are also saved and posted as a ChangeLocationEvent, so listeners
                    // and the next start see them.
                    MMKV.defaultMMKV().encode("mapLocation", aMapLocation);

                    String address = aMapLocation.getAdCode();
                    // The adcode is turned into province, city and area ids, which are saved as
                    // the selected address when they match the cached region tree.
                    getLocationIds(address);

                    ChangeLocationEvent changeLocationEvent = new ChangeLocationEvent(locationLongitude, locationLatitude, aMapLocation.getDistrict());
                    SharedPreUtil.getInstance().saveHomeLocation(changeLocationEvent);
                    EventBus.getDefault().post(changeLocationEvent);
                    //通知Fragment刷新
                    refreshFragment();
                } else {
                    //还原上次定位数据
                    if (SharedPreUtil.getInstance().getHomeLocation() != null) {
                        ChangeLocationEvent changeLocationEvent = SharedPreUtil.getInstance().getHomeLocation();
                        tvLocation.setText(changeLocationEvent.getAddress());
                        locationLongitude = changeLocationEvent.getLongitude() + "";
                        locationLatitude = changeLocationEvent.getLatitude() + "";
                        EventBus.getDefault().post(changeLocationEvent);
                        //通知Fragment刷新
                        refreshFragment();
                    } else {
                        tvLocation.setText("定位失败");
                        MyToast.show(getActivity(), "定位失败，请检查定位权限");
                        PermissionInterceptor.showPermissionDialog(getActivity(), Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
                    }
                }
            }
        }
    };

    private void startLocation() {
        // Setting the options every time and calling stop before start lets a one-shot request run
        // again even if an earlier one is still active; the label shows the in-progress text
        // meanwhile.
        if (mLocationClient != null) {
            tvLocation.setText("定位中...");
            mLocationClient.setLocationOption(mLocationOption);//设置定位参数
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mLocationClient.startLocation();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从权限设置页返回
        if (requestCode == XXPermissions.REQUEST_CODE) {
            // Only fine location is checked on return from the settings page. When it is still
            // missing, the saved home location is cleared, so a later failed fix cannot restore
            // stale coordinates.
            if (XXPermissions.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                MyToast.show(getActivity(), "设置页授权成功");
                startLocation();
            } else {
                MyToast.show(getActivity(), "设置页授权失败");
                tvLocation.setText("定位失败");
                SharedPreUtil.getInstance().saveHomeLocation(null);
            }
        } else {
            // The city picker result is applied only when it returns OK for request 1310; the
            // chosen bean comes from the address extra.
            if (resultCode == Activity.RESULT_OK && requestCode == 1310) {
                Bundle extras = data.getExtras();
                LocationHistoryBean bean = (LocationHistoryBean) extras.getSerializable("address");
                notifyLocation(bean);
            }
        }
    }

    private void notifyLocation(LocationHistoryBean bean) {
        // A null bean, for example a manual mode with no saved address, only shows the
        // no-permission text and leaves the coordinates unchanged.
        if (bean != null) {
            tvLocation.setText(bean.getAddress_name());
            locationLongitude = bean.getLongitude();
            locationLatitude = bean.getLatitude();
            // notifyLocaInfo saves the bean when it has a province id, and otherwise tries to fill
            // it in from its adcode.
            notifyLocaInfo(bean);

            ChangeLocationEvent changeLocationEvent = new ChangeLocationEvent(locationLongitude, locationLatitude, bean.getAddress_name());
            // 把切换地址信息保存本地
            SharedPreUtil.getInstance().saveHomeLocation(changeLocationEvent);
            EventBus.getDefault().post(changeLocationEvent);
            // autoRefresh fires the refresh listener, which refreshes the children, home data and
            // quick links with the new coordinates.
            smartRefresh.autoRefresh();
        } else {
            tvLocation.setText("无定位权限");
        }
    }


    //原油价格
    private void setOilData(List<YIndexBean> list) {
        // The caller guarantees exactly three entries, and each index fills its own fixed row of
        // name, price, change and rate.
        YIndexBean yIndexBeanOne = list.get(0);
        YIndexBean yIndexBeanTwo = list.get(1);
        YIndexBean yIndexBeanThree = list.get(2);

        tvNameOne.setText(yIndexBeanOne.getName());
        tvNameTwo.setText(yIndexBeanTwo.getName());
        tvNameThree.setText(yIndexBeanThree.getName());

        tvPriceOne.setText(yIndexBeanOne.getLatest_price());
        tvPriceTwo.setText(yIndexBeanTwo.getLatest_price());
        tvPriceThree.setText(yIndexBeanThree.getLatest_price());

        //1 涨，其余为跌
        if (list.get(0).getType() == 1) {
            tvPriceOne.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_increase_color));
            tvUpdownpriceOne.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_increase_color));
            tvUpdownrateOne.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_increase_color));
            tvUpdownpriceOne.setText("+" + yIndexBeanOne.getD_value());
            tvUpdownrateOne.setText("+" + Math.round(Double.parseDouble(yIndexBeanOne.getRise_fall()) * 100) / 100.00 + "%");
        } else {
            tvPriceOne.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_reduce_color));
            tvUpdownpriceOne.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_reduce_color));
            tvUpdownrateOne.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_reduce_color));
            tvUpdownpriceOne.setText("-" + yIndexBeanOne.getD_value());
            tvUpdownrateOne.setText("-" + Math.round(Double.parseDouble(yIndexBeanOne.getRise_fall()) * 100) / 100.00 + "%");
        }

        if (list.get(1).getType() == 1) {
            tvPriceTwo.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_increase_color));
            tvUpdownpriceTwo.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_increase_color));
            tvUpdownrateTwo.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_increase_color));
            tvUpdownpriceTwo.setText("+" + yIndexBeanTwo.getD_value());
            tvUpdownrateTwo.setText("+" + Math.round(Double.parseDouble(yIndexBeanTwo.getRise_fall()) * 100) / 100.00 + "%");
        } else {
            tvPriceTwo.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_reduce_color));
            tvUpdownpriceTwo.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_reduce_color));
            tvUpdownrateTwo.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_reduce_color));
            tvUpdownpriceTwo.setText("-" + yIndexBeanTwo.getD_value());
            tvUpdownrateTwo.setText("-" + Math.round(Double.parseDouble(yIndexBeanTwo.getRise_fall()) * 100) / 100.00 + "%");
        }

        if (list.get(2).getType() == 1) {
            tvPriceThree.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_increase_color));
            tvUpdownpriceThree.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_increase_color));
            tvUpdownrateThree.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_increase_color));
            tvUpdownpriceThree.setText("+" + yIndexBeanThree.getD_value());
            tvUpdownrateThree.setText("+" + Math.round(Double.parseDouble(yIndexBeanThree.getRise_fall()) * 100) / 100.00 + "%");
        } else {
            tvPriceThree.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_reduce_color));
            tvUpdownpriceThree.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_reduce_color));
            tvUpdownrateThree.setTextColor(getActivity().getResources().getColor(R.color.home_yuan_reduce_color));
            tvUpdownpriceThree.setText("-" + yIndexBeanThree.getD_value());
            tvUpdownrateThree.setText("-" + Math.round(Double.parseDouble(yIndexBeanThree.getRise_fall()) * 100) / 100.00 + "%");
        }
    }

    /**
     * 刷新Fragment
     */
    private void refreshFragment() {
        // Every entry was created as a HomeGoodsSourceFragment in initFragments, so the cast
        // holds. Each child gets the current coordinates and its channel type from the same index
        // in mDataList, and then reloads its list.
        for (int i = 0; i < mFragments.size(); i++) {
            HomeGoodsSourceFragment homeGoodsSourceFragment = (HomeGoodsSourceFragment) mFragments.get(i);
            homeGoodsSourceFragment.setLocationLongitude(locationLongitude);
            homeGoodsSourceFragment.setLocationLatitude(locationLatitude);
            homeGoodsSourceFragment.setmType(mDataList.get(i).getType());
            homeGoodsSourceFragment.getDetailsData();
        }
    }


    /**
     * One RecyclerView per quick-link page, rebuilt from scratch on every initFunction call.
     */
    List<RecyclerView> vpList = new ArrayList<>();

    private void initFunctionsData() {
        // The cached quick links are shown right away; only an empty cache triggers a server
        // fetch, and the refresh path refetches regardless.
        functionList = MMKVUtils.INSTANCE.getQuickLink();
        if (functionList.size() == 0) {
            getFunctionsData();
        } else {
            initFunction();
        }
    }

    private void initFunction() {
        vpList.clear();
        // An empty list hides the pager, and pageCount below comes out as 0. Up to four items fit
        // one grid row of 100dp; more get 200dp for two rows of four.
        if (functionList.size() == 0) {
            vpHomeFunctions.setVisibility(View.GONE);
        } else {
            vpHomeFunctions.setVisibility(View.VISIBLE);
            if (functionList.size() <= 4) {
                vpHomeFunctions.getLayoutParams().height = DensityUtils.dp2px(getActivity(), 100);

            } else {
                vpHomeFunctions.getLayoutParams().height = DensityUtils.dp2px(getActivity(), 200);
            }
        }
        // Pages hold eight items each: 11 items give ceil(11/8) = 2 pages, sliced as items 0–7 and
        // 8–10, the end index clamped to the list size.
        int pageCount = (int) Math.ceil(functionList.size() * 1.0 / 8);
        for (int i = 0; i < pageCount; i++) {
            List tempList = new ArrayList<>();
            List subList = functionList.subList(i * 8, i * 8 + 8 > functionList.size() ? functionList.size() : i * 8 + 8);
            // The slice is copied into its own list, so each page adapter holds a list separate
            // from functionList, which getFunctionsData may replace later.
            tempList.addAll(subList);
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(getActivity()).
                    inflate(R.layout.item_home_vp_item_view, vpHomeFunctions, false);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            HomeFunctionAdapter mAdapter = new HomeFunctionAdapter(getActivity(), tempList, R.layout.item_home_function);
            recyclerView.setAdapter(mAdapter);
            vpList.add(recyclerView);
        }
        Log.e("-------------pageCount------------", "" + pageCount);

        // The adapter is cleared first so the pager drops pages built from the previous list
        // before the new adapter supplies the rebuilt vpList.
        vpHomeFunctions.setAdapter(null);
        vpHomeFunctions.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return (view == o);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The page view itself is used as the page key, which is why isViewFromObject
                // compares by identity.
                container.addView(vpList.get(position));
                return vpList.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The line indicator appears only when there is more than one page; its titles are empty
        // placeholders, so only the sliding line is visible.
        magicFunction.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
        magicFunction.setBackgroundColor(Color.parseColor("#FFE3E3"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setRoundRadius(20);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_4));
                indicator.setColors(Color.parseColor("#FC4F4F"));
                return indicator;
            }
        });
        magicFunction.setNavigator(commonNavigator);
        // Binding keeps the indicator position in step with pager swipes.
        ViewPagerHelper.bind(magicFunction, vpHomeFunctions);
    }

    /**
     * 初始化tab栏
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off the tabs keep their natural width and scroll, unlike the stretched
        // function indicator.
        commonNavigator.setAdjustMode(false);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).getName());
                simplePagerTitleView.setmSelectedSize(17);
                simplePagerTitleView.setmNormalSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));//未选择的颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.maintextcolor));//选中时的颜色
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title changes the page, which runs the page listener and its
                        // type check in initFragments.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);//MODE_WRAP_CONTENT
                indicator.setColors(getResources().getColor(R.color.main_red_color));
                indicator.setYOffset(35);
                indicator.setLineHeight(UIUtil.dip2px(getActivity(), 5));//指示器高度
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 初始化Fragment和Fragment容器
     */
    private void initFragments() {
        mFragments.clear();
        //添加Fragment
        for (int i = 0; i < mDataList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("flagType", mDataList.get(i).getType());
            bundle.putString("locationLongitude", locationLongitude);
            bundle.putString("locationLatitude", locationLatitude);

            HomeGoodsSourceFragment homeGoodsSourceFragment = new HomeGoodsSourceFragment();
            homeGoodsSourceFragment.setArguments(bundle);
            mFragments.add(homeGoodsSourceFragment);
        }

        // The child fragment manager ties the goods fragments to this fragment's lifecycle.
        MyFrageStatePagerAdapter mMyFrageStatePagerAdapter = new MyFrageStatePagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(mMyFrageStatePagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //类型2需先校验状态，不通过则回到第一页
                if (mDataList.get(position).getType() == 2) {
                    if (!JudgeStatusUtils.checkClickStatus(getActivity(), false)) {
                        viewPager.setCurrentItem(0);
                        return;
                    }
                }
                currentPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        // The offscreen limit equals the channel count, so every child stays alive and
        // refreshFragment can reload each one.
        viewPager.setOffscreenPageLimit(mDataList.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the task before unbinding stops it rescheduling itself after the view is gone;
        // onCreateView posts it again through getdata.
        mHandler.removeCallbacks(oilRefreshTask);
        unbind.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client outlives the view and is destroyed only with the fragment, after its location
        // is stopped.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            //销毁定位客户端,同时销毁本地定位服务
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onStart() {
        // Flipping follows visibility: it starts in onStart and stops in onStop, and refresh and
        // timer runs also pause it.
        super.onStart();
        // 滚动开启
        marquee.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止滚动
        marquee.stopFlipping();
    }

    /**
     * 自运承运-化工
     *
     * @param id
     */
    private void getSelfTradeDetails(String id) {
        // Loads the item through the encrypted callback, decoded as TradeDetailBean. purchase_type
        // 1 opens the self-operated trade screen, and any other value opens the block-trade
        // screen; both get the same id extra.
        OkGo.<BaseResponse<TradeDetailBean>>post("https://www.app-server.example/api/to_goods/toGoodsInfo")
                .tag(this)
                .params("id", id)
                .execute(new DialogEncryptionCallback<BaseResponse<TradeDetailBean>>(getActivity(),TradeDetailBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TradeDetailBean>> response) {
                        if (response.body().data != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id + "");
                            if (response.body().data.getProduct_info().getPurchase_type() == 1) {    //自营
                                ActivitySkipUtil.skip(getActivity(), DetailsSelfTradeActivity.class, bundle);
                            } else {
                                ActivitySkipUtil.skip(getActivity(), DetailsBlockTradeDetailsActivity.class, bundle);
                            }
                        }
                    }
                });
    }

    /**
     * 广告统计
     */
    private void setNum(int id) {
        // Records a banner click for the slide id; the response is ignored.
        OkGo.<BaseResponse<String>>post("https://www.app-server.example/api/index/slideShowClickRate")
                .tag(this)
                .params("slideshow_id", id)
                .execute(new DialogCallback<BaseResponse<String>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {

                    }
                });
    }


    /**
     * Called from outside this class; it only shows or hides the badge and never sets its text, so
     * a count of 0 or less hides it.
     */
    public void setMsg(int msgNum) {
        if (msgNum > 0) {
            tvMsgNum.setVisibility(View.VISIBLE);
        } else {
            tvMsgNum.setVisibility(View.GONE);
        }
    }

    /**
     * 定位的行政区划编码
     *
     * @param address
     */
    private void getLocationIds(String address) {
        // Walks the cached province, city and area tree looking for the adcode. A province match
        // leaves city and area blank. A city match records the city. An area match records the
        // area only when JudgeUtils.isMunicipalityCity accepts the province id, and otherwise
        // keeps just the city. A null tree or an empty adcode does nothing.
        List<AllCityBean.DataBean.ThreeCityBean> allCityList = SharedPreUtil.getInstance().getPCAData();
        if (allCityList != null) {
            if (!"".equals(address)) {
                String provId = "";
                String cityId = "";
                String cityName = "";
                String areaId = "";
                String areaName = "";
                boolean matched = false;
                //省
                provinceLoop:
                for (AllCityBean.DataBean.ThreeCityBean threeCityBean : allCityList) {
                    provId = threeCityBean.id + "";
                    // City values are reset for each province, so a province-level match cannot
                    // carry the previous province's city.
                    cityId = "";
                    cityName = "";
                    if (threeCityBean.code.equals(address)) {
                        //匹配成功——省
                        matched = true;
                        break;
                    }
                    //市
                    for (AllCityBean.DataBean.ThreeCityBean threeCityBean2 : threeCityBean.children) {
                        cityId = threeCityBean2.id + "";
                        cityName = threeCityBean2.name;
                        if (threeCityBean2.code.equals(address)) {
                            //匹配成功——市
                            matched = true;
                            break provinceLoop;
                        }
                        //区
                        for (AllCityBean.DataBean.ThreeCityBean areaCity : threeCityBean2.children) {
                            if (address.equals(areaCity.code)) {
                                if (JudgeUtils.isMunicipalityCity(threeCityBean.id)) {
                                    //匹配成功——区（直辖市才记录区）
                                    areaId = areaCity.id + "";
                                    areaName = areaCity.name;
                                }
                                matched = true;
                                break provinceLoop;
                            }
                        }
                    }
                }
                // Without a match nothing is saved or posted, and the previous selected address
                // stays in effect.
                if (!matched) {
                    return;
                }
                LocationHistoryBean locationBean = new LocationHistoryBean();
                locationBean.setCode(address);
                locationBean.setAd_code(address);
                // provId is built by string concatenation and is therefore never null, so
                // notifyLocaInfo below takes its saving branch and cannot call back into this
                // method.
                locationBean.setProv_id(provId);
                locationBean.setCity_id(cityId);
                locationBean.setArea_id(areaId);
                // The display name is the matched city name, which stays empty for a
                // province-level match.
                locationBean.setAddress_name(cityName);
                locationBean.setCity_name(cityName);
                locationBean.setArea_name(areaName);
                // Coordinates come from the current fields, so the listener must set them before
                // calling this method.
                locationBean.setLatitude(locationLatitude);
                locationBean.setLongitude(locationLongitude);
                notifyLocaInfo(locationBean);

                Log.e("省市区匹配：", locationBean.toString());
            }
        }
    }

    private void notifyLocaInfo(LocationHistoryBean bean) {
        // A bean without a province id counts as incomplete. It is resolved from its adcode when
        // there is one, and dropped otherwise. A complete bean is saved as the selected address,
        // posted on EventBus and kept as mInitialBean.
        if (bean.getProv_id() == null) {   //地址不完整
            if (bean.getAd_code() != null) {
                getLocationIds(bean.getAd_code());
            }
        } else {
            Log.e("地址：", bean.toString());
            SharedPreUtil.getInstance().saveSelectAddress(bean);
            EventBus.getDefault().post(bean);
            mInitialBean = bean;
        }
    }

    public void getFunctionsData() {
        // This request is not tagged. It replaces functionList with a fresh copy of the server's
        // quick links but does not write them to the MMKV cache here.
        OkGo.<BaseResponse<PopInfoBean>>post("https://www.app-server.example/api/index/init")
                .execute(new DialogCallback<BaseResponse<PopInfoBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PopInfoBean>> response) {
                        if (response.body().data != null) {
                            PopInfoBean popInfoBean = response.body().data;
                            functionList = new ArrayList();
                            functionList.addAll(popInfoBean.getQuick_link());
                        }
                        // The grid is rebuilt even when data is null, using the old list; the null
                        // check skips the rebuild once the view has been unbound.
                        if (vpHomeFunctions != null) {
                            initFunction();
                        }
                    }
                });
    }
}
