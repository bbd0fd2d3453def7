/*
 * Runs the home tab: a pull-to-refresh page with a slide banner, a price-trend marquee, a hot-news
 * line, three crude-oil price rows, a grid of shortcuts and a ViewPager of HomeGoodsSourceFragment
 * pages, one per entry of Constant.HOME_CHANNELS, under a MagicIndicator tab strip. When the view
 * is created it starts a one-shot AMap location, builds the tabs and pages, loads the home content
 * and the one-time floating ad, and starts a 90-second poll. Each location result, whether from
 * the locator, the saved fallback or the address picker, sets the shared longitude and latitude
 * strings. It is then saved through SharedPreUtil, posted on EventBus and pushed into every page
 * by refreshFragment. Every OkGo request here is tagged with this fragment, so onDestroy can
 * cancel them all along with the poll and the location client.
 */
package com.drametro.oillogistics.fragment.main

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife
import butterknife.OnClick

import cn.bingoogolapple.bgabanner.BGABanner

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.HomeOilDetailsActivity
import com.drametro.oillogistics.activity.InformationDetailsActivity
import com.drametro.oillogistics.activity.MainActivity
import com.drametro.oillogistics.activity.MyWebActiity
import com.drametro.oillogistics.activity.home.HomeAddressListActivity
import com.drametro.oillogistics.activity.home.HomeCarServiceListActivity
import com.drametro.oillogistics.activity.home.HomeGoodsSourceActivity
import com.drametro.oillogistics.activity.home.HomeInformationActivity
import com.drametro.oillogistics.activity.home.HomeTradeListActivity
import com.drametro.oillogistics.activity.login.ServiceTermsActivity
import com.drametro.oillogistics.activity.msg.MsgActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsBlockTradeDetailsActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfGoodsResorceActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity
import com.drametro.oillogistics.activity.search.HomeSearchListActivity
import com.drametro.oillogistics.adapter.MarqueeViewAdapter
import com.drametro.oillogistics.adapter.base.MyFrageStatePagerAdapter
import com.drametro.oillogistics.base.Constant
import com.drametro.oillogistics.bean.HomeAdBean
import com.drametro.oillogistics.bean.LocationHistoryBean
import com.drametro.oillogistics.bean.TradeDetailBean
import com.drametro.oillogistics.bean.YIndexBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.bean.response.IndexResponse
import com.drametro.oillogistics.customview.MyLinePagerIndicator
import com.drametro.oillogistics.customview.MySimplePagerTitleView
import com.drametro.oillogistics.customview.RoundImageView
import com.drametro.oillogistics.customview.dialog.HomeAdvertisementDialog
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeViewAdapter
import com.drametro.oillogistics.event.ChangeLocationEvent
import com.drametro.oillogistics.event.HomeGoodsEvent
import com.drametro.oillogistics.ext.OtherWise
import com.drametro.oillogistics.ext.Success
import com.drametro.oillogistics.ext.hide
import com.drametro.oillogistics.ext.loadImage
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.fragment.carrierhall.HomeGoodsSourceFragment
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.JudgeStatusUtils
import com.drametro.oillogistics.utils.JudgeUtils
import com.drametro.oillogistics.utils.MyToast
import com.drametro.oillogistics.utils.SharedPreUtil
import com.drametro.oillogistics.utils.StringUtils

import kotlinx.android.synthetic.main.frag_home_main2.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.EventBus

/**
 * Uses Kotlin synthetic view accessors from frag_home_main2, so any view reference such as
 * smart_refresh or marquee is only usable between onCreateView and the view's destruction.
 */
class HomeFragmentNew : Fragment() {

    /**
     * Index of the last page the user was allowed to stay on. It is updated in onPageSelected and
     * read by the ll_more handler to pick the channel type.
     */
    private var currentPosition = 0//当前页面
    /**
     * Channel list that drives the tab titles, the page count and each page's type. Index i here
     * always matches index i of mFragments.
     */
    private val mDataList = Constant.HOME_CHANNELS//首页选项

    /**
     * Pages built by initFragments in the same order as mDataList. refreshFragment casts every
     * entry to HomeGoodsSourceFragment.
     */
    private val mFragments = mutableListOf<Fragment>()

    private var commonNavigatorAdapter: CommonNavigatorAdapter? = null

    /**
     * Coordinates are kept as strings built with "" + Double, or copied from a picked address.
     * They stay null until the first location result arrives.
     */
    private var locationLongitude: String? = null
    private var locationLatitude: String? = null

    /**
     * Created lazily on the first non-null price trend in setRollOilData. After that it is only
     * fed new data, so the marquee keeps the same adapter instance.
     */
    private lateinit var marqueeViewAdapter: MarqueeViewAdapter
    /**
     * Backing list handed to the marquee adapter. setRollOilData clears it and refills it with two
     * references to the same trend item.
     */
    private val priceTrendBean = mutableListOf<IndexResponse.PriceTrendBean>() //首页报价走势

    /**
     * Id of the current hot-news article from the home data. 0 means none, and the hot-news click
     * does nothing until a positive id arrives.
     */
    private var hotNewsId = 0

    /**
     * 定位
     */
    private var mLocationClient: AMapLocationClient? = null

    /**
     * 定位参数配置
     */
    private lateinit var mLocationOption: AMapLocationClientOption

    /**
     * Last location bean passed through notifyLocaInfo. It is sent to the address list screen as
     * its starting selection.
     */
    private var mInitialBean: LocationHistoryBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frag_home_main2, container, false)
        // Binds the @OnClick ids listed on onClick to this fragment using the freshly inflated
        // view.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Only pull-to-refresh is used. onLoadMore is left empty because load-more is switched off
        // here.
        smart_refresh.setEnableLoadMore(false)

        smart_refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Flipping is stopped while the trend data is replaced. It resumes when the home
                // data request finishes.
                marquee.stopFlipping()
                // Pushes the current coordinates into every page before the home content is
                // reloaded.
                refreshFragment()
                getHomeData()
            }
        })

        // Order matters: initLocation only starts an asynchronous lookup, so the pages built next
        // by initFragments get whatever coordinates exist now, usually null. Later results reach
        // them through refreshFragment.
        initLocation()
        initMagicIndicator()
        initFragments()
        // Must run after initFragments, because the poll it starts calls refreshFragment, which
        // walks mFragments.
        getdata()
    }

    @OnClick(
        R.id.fl_msg,
        R.id.ll_clwx,
        R.id.ll_cy,
        R.id.ll_fycx,
        R.id.ll_hot_news,
        R.id.ll_hy,
        R.id.ll_hyzx,
        R.id.ll_jyz,
        R.id.ll_location,
        R.id.ll_more,
        R.id.ll_search,
        R.id.ll_shmy,
        R.id.ll_zxg,
        R.id.oilprice
    )
    /**
     * One handler for every id in the annotation. The bundle is created once per click and filled
     * only by the branches that pass extras; entries that need verification return early when
     * JudgeStatusUtils.checkClickStatus fails.
     */
    fun onClick(view: View) {
        val bundle = Bundle()
        when (view.id) {
            R.id.ll_hy -> {
                (activity as MainActivity).setCYDTTab(0)
            }
            R.id.ll_cy -> {
                (activity as MainActivity).setCYDTTab(1)
            }
            R.id.fl_msg -> {
                if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                    return
                }
                ActivitySkipUtil.skip(activity, MsgActivity::class.java)
            }
            R.id.ll_hyzx -> {
                ActivitySkipUtil.skip(activity, HomeInformationActivity::class.java)
            }
            R.id.ll_zxg -> {
                // The same list screen serves both shortcuts, told apart by service_type: 0 here
                // and 3 for ll_clwx.
                bundle.putInt("service_type", 0)
                ActivitySkipUtil.skip(activity, HomeCarServiceListActivity::class.java, bundle)
            }
            R.id.ll_clwx -> {
                bundle.putInt("service_type", 3)
                ActivitySkipUtil.skip(activity, HomeCarServiceListActivity::class.java, bundle)
            }
            R.id.ll_jyz -> {
                ActivitySkipUtil.skip(activity, HomeGoodsSourceActivity::class.java)
            }
            R.id.ll_fycx -> {
                //防疫查询
                getUrl()
            }
            R.id.ll_shmy -> {
                bundle.putString("manage", "1")
                ActivitySkipUtil.skip(activity, HomeTradeListActivity::class.java, bundle)
            }
            R.id.ll_search -> {
                ActivitySkipUtil.skip(activity, HomeSearchListActivity::class.java)
            }
            R.id.ll_hot_news -> {
                // Ignores taps until getHomeData has stored a positive article id.
                if (hotNewsId > 0) {
                    val bundle1 = Bundle()
                    bundle1.putString("inforID", "$hotNewsId")
                    ActivitySkipUtil.skip(activity, InformationDetailsActivity::class.java, bundle1)
                }
            }
            R.id.oilprice -> {
                if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                    return
                }
                MobclickAgent.onEvent(activity, "OilData")
                ActivitySkipUtil.skip(activity, HomeOilDetailsActivity::class.java)
            }
            R.id.ll_location -> {
                val intent = Intent(activity, HomeAddressListActivity::class.java)
                bundle.putSerializable("initialBean", mInitialBean)
                intent.putExtras(bundle)
                // Request code 1310 is matched in onActivityResult, where the picked address is
                // applied and the page auto-refreshes.
                startActivityForResult(intent, 1310)
            }
            R.id.ll_more -> {
                //通过EventBus发送事件
                SharedPreUtil.getInstance().setFlagGoodsFilter(mDataList[currentPosition].type + 1)
                EventBus.getDefault().post(HomeGoodsEvent(mDataList[currentPosition].type + 1))
                (activity as MainActivity).setCYDTTab(0)
            }
        }
    }

    /**
     * Fetches a page address from the server and opens it in ServiceTermsActivity with a fixed
     * title. Nothing opens if the response data is null.
     */
    private fun getUrl() {
        OkGo.get<BaseResponse<String>>("https://www.oil-app.example/api/index/travelQuery")
            .tag(this)
            .execute(object : DialogCallback<BaseResponse<String>>(activity) {
                override fun onSuccess(response: Response<BaseResponse<String>>) {
                    if (response.body().data != null) {
                        val url = response.body().data
                        ActivitySkipUtil.skip(
                            activity,
                            ServiceTermsActivity::class.java,
                            Bundle().apply {
                                putString("url", url)
                                putString("title", "防疫查询")
                            })
                    }
                }

            })
    }


    /**
     * Starting point for all remote content. Posting r runs the first poll tick on the next looper
     * pass, and getHomeData and getHomeAd start at the same time.
     */
    private fun getdata() {
        //开启轮询
        mHandler.post(r)
        getHomeData()
        getHomeAd()
    }

    /**
     * 获取油价信息
     */
    private fun getOilData() {
        // Cache mode REQUEST_FAILED_READ_CACHE serves the last response stored under this key when
        // the network request fails. onCacheSuccess forwards that cached response to onSuccess so
        // it is rendered the same way.
        OkGo.get<BaseResponse<Any>>("https://www.oil-app.example/api/index/crudeOilData")
            .tag(this)
            .cacheKey("homeYuanyou_v11")
            .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
            .execute(object : DialogCallback<BaseResponse<Any>>(activity) {
                override fun onSuccess(response: Response<BaseResponse<Any>>) {
                    if (response.body().data != null) {
                        val priceList = response.body().data as List<YIndexBean>
                        // The three-row layout is filled only when exactly three entries arrive.
                        // Any exception thrown while filling the rows is swallowed, so rows set
                        // before the exception keep their new values.
                        if (priceList.size == 3) {
                            try {
                                setOilData(priceList)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                override fun onCacheSuccess(response: Response<BaseResponse<Any>>) {
                    onSuccess(response)
                }

            })
    }


    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. The poll below runs there and touches views directly.
     */
    var mHandler = Handler()
    /**
     * Poll tick: while the app is in the foreground and the marquee exists, it reloads oil prices
     * and refreshes every page, restarting the marquee around the update. It reschedules itself
     * every 90000 ms (90 s) even when in the background, until onDestroy removes it.
     */
    var r: Runnable = object : Runnable {
        override fun run() {
            if (!isBackground(activity) && marquee != null) {
                marquee.stopFlipping()
                getOilData()
                refreshFragment()
                marquee.startFlipping()
            }
            mHandler.postDelayed(this, 90000)
        }
    }

    /**
     * Reports whether this app's process is present but not at IMPORTANCE_FOREGROUND. A null
     * context, or no process with a matching package name, yields false, so the poll treats those
     * cases as foreground.
     */
    private fun isBackground(context: Context?): Boolean {
        if (context != null) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appProcessInfos =
                am.runningAppProcesses

            for (appProcess in appProcessInfos) {
                if (appProcess.processName == context.packageName) {
                    return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                }
            }
        }
        return false
    }

    /**
     * 获取首页内容
     */
    private fun getHomeData() {
        // Loads the banner, price trend and hot news. As with the oil data, a failed request falls
        // back to the cached copy under this key.
        OkGo.get<BaseResponse<IndexResponse>>("https://www.oil-app.example/api/index/index")
            .tag(this)
            .cacheKey("indexData_v11")
            .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
            .execute(object : DialogCallback<BaseResponse<IndexResponse>>(activity) {
                override fun onSuccess(response: Response<BaseResponse<IndexResponse>>) {
                    if (response.body().data != null) {
                        val data = response.body().data
                        // The banner is rebuilt only when slides are present. An absent list
                        // leaves the previous banner as it is.
                        data.slideShow?.let {
                            initBanner(it)
                        }
                        setRollOilData(data.priceTrend)

                        // The hot-news line is shown only when an article with a non-empty title
                        // arrives. Otherwise it is hidden, but hotNewsId keeps its previous value.
                        if (data.information != null && !StringUtils.isNullOrEmpty(data.information.title)) {
                            ll_hot_news.visibility = View.VISIBLE
                            hotNewsId = data.information.id
                            tv_hot_news.text = data.information.title
                        } else {
                            ll_hot_news.visibility = View.GONE
                        }
                    } else {
                        MyToast.show(activity, response.body().msg)
                    }
                }

                // Runs after success, failure or cache delivery alike. It ends the refresh
                // animation after 1000 ms and restarts the marquee stopped in onRefresh.
                override fun onFinish() {
                    super.onFinish()
                    smart_refresh.finishRefresh(1000)
                    marquee?.startFlipping()
                }

                override fun onCacheSuccess(response: Response<BaseResponse<IndexResponse>>) {
                    onSuccess(response)
                }

            })
    }

    /**
     * The trend row is hidden first, so a null trend leaves it hidden. For a non-null trend the
     * row is shown, and the adapter is created on the first call and refreshed on later calls.
     */
    private fun setRollOilData(it: IndexResponse.PriceTrendBean?) {
        price_trend.hide()
        if (it != null) {
            priceTrendBean.clear()
            // The same trend object is added twice, so the marquee adapter always receives a
            // two-entry list.
            priceTrendBean.add(it)
            priceTrendBean.add(it)
            price_trend.show()
            if (!::marqueeViewAdapter.isInitialized) {
                marqueeViewAdapter = MarqueeViewAdapter(priceTrendBean, activity)
                marquee.setAdapter(marqueeViewAdapter as XMarqueeViewAdapter<*>)
            }
            marqueeViewAdapter.setData(priceTrendBean)
            marqueeViewAdapter.notifyDataChanged()
        }
    }


    /**
     * 初始化Banner
     */
    private fun initBanner(rpvList: List<IndexResponse.SlideShowBean>) {
        // Auto-play is on only when there are at least two slides. For example, a single slide
        // stays still.
        banner_main?.setAutoPlayAble(rpvList.size > 1)
        banner_main?.setData(R.layout.layout_home_itembanner, rpvList, null)
        banner_main?.setAdapter { _: BGABanner?, itemView: View, model: Any?, position: Int ->
            val imageView = itemView.findViewById<RoundImageView>(R.id.image)
            // Each slide image path from the server is appended to a fixed image host.
            // R.mipmap.default_banner is the fallback picture.
            imageView.loadImage("http://img.oil-app.example/" + (model as IndexResponse.SlideShowBean).slideshow_image, R.mipmap.default_banner)
        }
        banner_main?.setDelegate { _: BGABanner?, itemView: View?, model: Any?, position: Int ->
            val bean = model as IndexResponse.SlideShowBean
            // Every banner tap first reports the slide id through setNum, whatever its link type
            // and even if the later login check fails.
            setNum(bean.slideshow_id)
            // link_type selects the target: 1 opens slideshow_link as a web page and 2 as an
            // article id, both without checks. Types 3 to 6 require checkClickStatus to pass. Any
            // other value only records the click.
            when (bean.link_type) {
                1 -> {
                    //外部链接
                    MobclickAgent.onEvent(activity, "l_web")
                    ActivitySkipUtil.skip(activity, MyWebActiity::class.java, Bundle().apply {
                        putString("url", bean.slideshow_link)
                    })
                }
                2 -> {
                    //资讯文章
                    MobclickAgent.onEvent(activity, "l_information")
                    ActivitySkipUtil.skip(
                        activity,
                        InformationDetailsActivity::class.java,
                        Bundle().apply {
                            putString("inforID", bean.slideshow_link)
                        })
                }
                3 -> {
                    //自营交易详情
                    if (JudgeStatusUtils.checkClickStatus(activity, false)) {
                        // Type 3 cannot open a screen directly: the trade must be fetched first so
                        // getSelfTradeDetails can choose between the self-trade and the
                        // import/export detail screen.
                        getSelfTradeDetails(bean.slideshow_link)
                        Success(Unit)
                    } else {
                        OtherWise
                    }
                }
                4 -> {
                    //进出口交易详情
                    if (JudgeStatusUtils.checkClickStatus(activity, false)) {
                        ActivitySkipUtil.skip(
                            activity,
                            DetailsProductActivity::class.java,
                            Bundle().apply {
                                putString("id", bean.slideshow_link)
                            })
                        Success(Unit)
                    } else {
                        OtherWise
                    }
                }
                5 -> {
                    //从托货源详情
                    if (JudgeStatusUtils.checkClickStatus(activity, false)) {
                        ActivitySkipUtil.skip(
                            activity,
                            DetailsSelfGoodsResorceActivity::class.java,
                            Bundle().apply {
                                putString("orderID", bean.slideshow_link)
                            })
                        Success(Unit)
                    } else {
                        OtherWise
                    }
                }
                6 -> {
                    //货源详情
                    if (JudgeStatusUtils.checkClickStatus(activity, false)) {
                        ActivitySkipUtil.skip(
                            activity,
                            DetailsGoodsResorceActivity::class.java,
                            Bundle().apply {
                                putString("orderID", bean.slideshow_link)
                            })
                        Success(Unit)
                    } else {
                        OtherWise
                    }
                }
            }
        }
    }


    /**
     * 获取首页悬浮框广告
     */
    private fun getHomeAd() {
        // Runs only while the stored splash flag is true. The flag is cleared before the request
        // is sent, so the ad and the browse-count call happen once per flag, even if the request
        // fails.
        if (SharedPreUtil.getInstance().splash) {
            //首次进入显示广告
            SharedPreUtil.getInstance().saveSplash(false)
            setNewsCount()
            OkGo.post<BaseResponse<HomeAdBean>>("https://www.oil-app.example/api/index/suspend_ad")
                .tag(this)
                .execute(object : DialogCallback<BaseResponse<HomeAdBean>>(activity) {
                    override fun onSuccess(response: Response<BaseResponse<HomeAdBean>>) {

                        if (response.body().data != null) {
                            val data = response.body().data
                            //1.外部链接 2.资讯文章 3.自营交易详情 4.进出口交易详情 5.从托货源详情 6.货源详情 .0表示不显示广告 7.活动规则
                            if (data.link_type > 0) {
                                // Type 7 ads need a logged-in user whose licensor_status is not 2;
                                // in any other case nothing is shown. Every other positive type is
                                // shown unconditionally.
                                if (response.body().data.link_type == 7) {
                                    if (SharedPreUtil.getInstance().loginStatus) {
                                        if (SharedPreUtil.getInstance().userInfo.licensor_status != 2) {
                                            val homeAdvertisementDialog =
                                                HomeAdvertisementDialog(
                                                    activity,
                                                    response.body().data
                                                )
                                            homeAdvertisementDialog.show()
                                        }
                                    }
                                } else {
                                    val homeAdvertisementDialog =
                                        HomeAdvertisementDialog(
                                            activity,
                                            response.body().data
                                        )
                                    homeAdvertisementDialog.show()
                                }
                            }
                        }

                    }
                })
        }
    }


    /**
     * Sends a single GET to the server when the splash flag is consumed. The response is ignored.
     */
    private fun setNewsCount() {
        OkGo.get<BaseResponse<Any>>("https://www.oil-app.example/api/index/infoVirtualBrowseInc")
            .tag(this)
            .execute(object : DialogCallback<BaseResponse<Any>>(activity) {
                override fun onSuccess(response: Response<BaseResponse<Any>>) {

                }
            })
    }


    /**
     * Needs an attached activity, because of activity!!. The client is built on the application
     * context and is released in onDestroy.
     */
    private fun initLocation() {
        //初始化client
        val locationClient = AMapLocationClient(activity!!.applicationContext)
        locationClient.setLocationListener(mLocationListener)
        mLocationClient = locationClient

        val locationOption = AMapLocationClientOption()
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

        // One-shot, high-accuracy lookup that asks for the newest fix and address details, with
        // the location cache off. Each startLocation therefore yields a single fresh result
        // through mLocationListener.
        locationOption.isOnceLocationLatest = true
        locationOption.isOnceLocation = true
        locationOption.isNeedAddress = true
        // Network timeout for the locate request, 10 * 1000 = 10000 ms.
        locationOption.httpTimeOut = 10 * 1000L
        locationOption.isLocationCacheEnable = false
        mLocationOption = locationOption

        // Must come after mLocationOption is assigned, because startLocation reads the lateinit
        // option.
        getLocation()
    }

    /**
     * 权限申请
     */
    private fun getLocation() {
        // Locating is started on every path: already granted, granted now, denied now, or denied
        // on an earlier launch. Without permission, a nonzero error code sends the listener to its
        // fallback branch.
        if (XXPermissions.isGranted(
                activity!!, listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        ) {
            startLocation()
        } else {
            //判断本地是否记录过此权限
            if (!SharedPreUtil.getInstance().locationPermission) {
                // The system prompt appears only until one denial has been recorded in
                // SharedPreUtil. Later launches go straight to startLocation.
                XXPermissions.with(this)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String?>, all: Boolean) {
                            startLocation()
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            startLocation()
                            SharedPreUtil.getInstance().saveLocationPermission(true)
                        }
                    })
            } else {
                startLocation()
            }
        }
    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        // Does nothing before initLocation has created the client. The label shows a progress text
        // until the listener replaces it.
        if (mLocationClient != null) {
            tv_location.text = "定位中..."
            mLocationClient!!.setLocationOption(mLocationOption)
            // Stopping before starting lets a repeat call, such as after the settings page grants
            // permission, restart the one-shot lookup cleanly.
            mLocationClient!!.stopLocation()
            mLocationClient!!.startLocation()
        }
    }

    /**
     * 获取定位的省市区id并保存到历史定位位置
     */
    private fun getLocationIds(adCode: String) {
        // Resolves an area code into province, city and area ids and names by walking the saved
        // province → city → area tree. For example, a code that matches a province leaves city and
        // area empty, and a code that matches a city leaves area empty.
        var province = ""
        var city = ""
        var area = ""
        var provinceName = ""
        var cityName = ""
        var areaName = ""
        val list = SharedPreUtil.getInstance().pcaData
        // Nothing happens when the tree has never been saved or the code is empty. A code with no
        // match also returns without saving or posting anything.
        if (list != null && "" != adCode) {
            var matched = false
            // province and city are overwritten on every step of the walk, so when the loop breaks
            // they hold the branch that contains the match.
            out@ for (pBean in list) {
                province = "" + pBean.id//省id
                provinceName = pBean.name
                city = ""
                cityName = ""
                if (pBean.code == adCode) { matched = true; break@out }
                for (cBean in pBean.children) {
                    city = "" + cBean.id
                    cityName = cBean.name
                    if (cBean.code == adCode) { matched = true; break@out }
                    for (aBean in cBean.children) {
                        if (adCode == aBean.code) {
                            // When an area matches, city already holds the enclosing city either
                            // way. In a municipality the area id and name are filled in as well;
                            // in any other province area stays empty.
                            if (JudgeUtils.isMunicipalityCity(pBean.id)) {//直辖市则市等于区
                                area = "" + aBean.id
                                areaName = aBean.name
                            } else {
                                city = "" + cBean.id
                                cityName = cBean.name
                            }
                            matched = true
                            break@out
                        }
                    }
                }
            }
            if (!matched) return
            val bean = LocationHistoryBean()
            bean.prov_id = province
            bean.city_id = city
            bean.area_id = area
            // address_name copies the city name, so a code that matched only a province produces
            // an empty address_name.
            bean.address_name = cityName//地址原名称
            bean.city_name = cityName
            bean.area_name = areaName

            // Takes the coordinates from the fields. Callers set locationLatitude and
            // locationLongitude before calling, so the bean carries the latest position.
            bean.latitude = locationLatitude
            bean.longitude = locationLongitude

            notifyLocaInfo(bean)


            Log.e("省市区匹配：", bean.toString())
        }
    }

    /**
     * A bean without prov_id is first resolved through getLocationIds using its ad_code, which
     * builds and notifies a new bean; the original is then dropped. Beans from getLocationIds
     * always have a non-null prov_id, so this never loops.
     */
    private fun notifyLocaInfo(bean: LocationHistoryBean) {
        if (bean.prov_id == null) {
            //匹配省市id
            if (bean.ad_code != null) {
                getLocationIds(bean.ad_code)
            }
            return
        }
        Log.e("地址：", bean.toString())
        // The bean is saved as the selected address and posted on EventBus. It then becomes
        // mInitialBean for the next address-list launch.
        SharedPreUtil.getInstance().saveSelectAddress(bean)
        EventBus.getDefault().post(bean)
        mInitialBean = bean
    }


    /**
     * 定位监听
     */
    var mLocationListener: AMapLocationListener =
        AMapLocationListener { location ->
            location?.let {
                // Error code 0 means a fix. On success the district becomes the label, and the
                // coordinates are formatted as strings.
                if (it.errorCode == 0) {
                    val cityName = it.district
                    tv_location.text = cityName
                    locationLongitude = "" + it.longitude
                    locationLatitude = "" + it.latitude
                    //获取省市区id,保存到历史定位位置
                    val adCode = it.adCode//城市编码
                    val address = it.district//地址
                    // Produces its own EventBus post of a LocationHistoryBean, so a successful fix
                    // sends two events: that bean and the ChangeLocationEvent below.
                    getLocationIds(adCode)

                    val event = ChangeLocationEvent(
                        locationLongitude,
                        locationLatitude,
                        address
                    )
                    SharedPreUtil.getInstance().saveHomeLocation(event)
                    EventBus.getDefault().post(event)

                    // Pages are refreshed last, so they get the coordinates stored just above.
                    refreshFragment()
                } else {
                    //定位失败--使用最后的位置
                    MyToast.show(activity, "定位失败，请检查定位权限")
                    // On failure the last saved ChangeLocationEvent is reposted and applied,
                    // without being saved again. With nothing saved, only the toast appears and
                    // the coordinates keep their previous values.
                    if (SharedPreUtil.getInstance().homeLocation != null) {
                        val event = SharedPreUtil.getInstance().homeLocation
                        tv_location.text = event!!.address
                        locationLongitude = "" + event.longitude
                        locationLatitude = "" + event.latitude
                        EventBus.getDefault().post(event)
                        refreshFragment()
                    }
                }
            }
        }


    /**
     * Handles two flows: return from the permission settings page (XXPermissions.REQUEST_CODE) and
     * the address picker launched with request code 1310.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_CODE is checked before resultCode, so this result is handled whatever the
        // result code. Only fine location is tested.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            if (XXPermissions.isGranted(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)) {
                MyToast.show(activity, "设置页授权成功")
                startLocation()
            } else {
                MyToast.show(activity, "设置页授权失败")
                tv_location.text = "定位失败"
                SharedPreUtil.getInstance().saveHomeLocation(null)
            }
        } else if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1310 -> {
                    // The picker must return extras holding a LocationHistoryBean under "address".
                    // A missing bundle here throws.
                    val bundle = data!!.extras!!
                    val bean = bundle.getSerializable("address") as LocationHistoryBean
                    tv_location.text = bean.address_name
                    locationLongitude = bean.longitude
                    locationLatitude = bean.latitude
                    // Runs after the fields are set, so a bean without prov_id that is resolved by
                    // ad_code gets the picked coordinates.
                    notifyLocaInfo(bean)

                    val event = ChangeLocationEvent(
                        locationLongitude,
                        locationLatitude,
                        bean.address_name
                    )
                    SharedPreUtil.getInstance().saveHomeLocation(event)
                    EventBus.getDefault().post(event)
                    // autoRefresh triggers onRefresh, which refreshes every page and reloads the
                    // home data with the new coordinates.
                    smart_refresh.autoRefresh()
                }
            }
        }
    }

    /**
     * 设置今日原油数据
     */
    private fun setOilData(priceList: List<YIndexBean>) {
        // Fills the three oil rows by position 0, 1, 2. getOilData only calls this with a list of
        // exactly three entries.
        tv_name_one.text = priceList[0].name
        tv_name_two.text = priceList[1].name
        tv_name_three.text = priceList[2].name
        tv_price_one.text = priceList[0].latest_price
        tv_price_two.text = priceList[1].latest_price
        tv_price_three.text = priceList[2].latest_price

        //1.上涨  0.下跌
        if (priceList[0].type == 1) {
            // type 1 colors a row with the increase color and prefixes "+". Any other type uses
            // the reduce color and "-". The sign comes only from type and is placed in front of
            // d_value and rise_fall as received.
            tv_price_one.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
            tv_updownprice_one.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
            tv_updownrate_one.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
            tv_updownprice_one.text = "+" + priceList[0].d_value
            // The rate is rounded to two decimals: for example "1.2345" becomes 123.45, rounds to
            // 123, then is divided by 100.0 to give 1.23, shown as "+1.23%". A value of "2.5"
            // shows as "+2.5%".
            tv_updownrate_one.text =
                "+" + Math.round(priceList[0].rise_fall.toDouble() * 100) / 100.toDouble() + "%"
        } else {
            tv_price_one.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
            tv_updownprice_one.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
            tv_updownrate_one.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
            tv_updownprice_one.text = "-" + priceList[0].d_value
            tv_updownrate_one.text =
                "-" + Math.round(priceList[0].rise_fall.toDouble() * 100) / 100.toDouble() + "%"
        }
        if (priceList[1].type == 1) {
            tv_price_two.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
            tv_updownprice_two.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
            tv_updownrate_two.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
            tv_updownprice_two.text = "+" + priceList[1].d_value
            tv_updownrate_two.text =
                "+" + Math.round(priceList[1].rise_fall.toDouble() * 100) / 100.toDouble() + "%"
        } else {
            tv_price_two.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
            tv_updownprice_two.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
            tv_updownrate_two.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
            tv_updownprice_two.text = "-" + priceList[1].d_value
            tv_updownrate_two.text =
                "-" + Math.round(priceList[1].rise_fall.toDouble() * 100) / 100.toDouble() + "%"
        }
        if (priceList[2].type == 1) {
            tv_price_three.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
            tv_updownprice_three.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
            tv_updownrate_three.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
            tv_updownprice_three.text = "+" + priceList[2].d_value
            tv_updownrate_three.text =
                "+" + Math.round(priceList[2].rise_fall.toDouble() * 100) / 100.toDouble() + "%"
        } else {
            tv_price_three.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
            tv_updownprice_three.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
            tv_updownrate_three.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
            tv_updownprice_three.text = "-" + priceList[2].d_value
            tv_updownrate_three.text =
                "-" + Math.round(priceList[2].rise_fall.toDouble() * 100) / 100.toDouble() + "%"
        }
    }

    /**
     * Pushes the current coordinates and the matching channel type into each page by index, then
     * asks each to reload. With mFragments still empty, the loop does nothing.
     */
    private fun refreshFragment() {
        for (i in mFragments.indices) {
            val fragment = mFragments[i] as HomeGoodsSourceFragment
            fragment.setLocationLongitude(locationLongitude)
            fragment.setLocationLatitude(locationLatitude)
            fragment.setmType(mDataList[i].type)
            fragment.getDetailsData()
        }
    }

    /**
     * Builds the tab strip from mDataList and ties it to the pager, so both tab clicks and swipes
     * keep the strip and the pager in step.
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.isAdjustMode = false

        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return MySimplePagerTitleView(context).apply {
                    text = mDataList[index].name
                    // Selected titles are 17 and others 14, with colors taken from this fragment's
                    // resources.
                    setmSelectedSize(17)
                    setmNormalSize(14)
                    normalColor = this@HomeFragmentNew.resources.getColor(R.color.gray66)
                    selectedColor = this@HomeFragmentNew.resources.getColor(R.color.maintextcolor)
                    setOnClickListener {
                        vp_home_pager.currentItem = index
                    }
                }
            }

            // Line indicator drawn 35 px down with a height of 5 dp, converted through UIUtil.
            override fun getIndicator(context: Context): IPagerIndicator {
                return MyLinePagerIndicator(context).apply {
                    mode = 1
                    setColors(this@HomeFragmentNew.resources.getColor(R.color.main_red_color))
                    yOffset = 35f
                    lineHeight = UIUtil.dip2px(activity, 5.0).toFloat()
                }
            }
        }

        commonNavigatorAdapter = adapter
        commonNavigator.adapter = adapter
        magic_indicator.navigator = commonNavigator
        // Requires vp_home_pager to exist already. The pager's adapter is assigned later in
        // initFragments.
        ViewPagerHelper.bind(magic_indicator, vp_home_pager)
    }

    /**
     * Creates one page per channel, with its type and the coordinates known at this moment, which
     * may be null.
     */
    private fun initFragments() {
        mFragments.clear()
        for (i in mDataList.indices) {
            val bundle = Bundle()
            bundle.putInt("flagType", mDataList[i].type)
            // These arguments are only the first values. Later coordinates are passed in by
            // calling setters in refreshFragment.
            bundle.putString("locationLongitude", locationLongitude)
            bundle.putString("locationLatitude", locationLatitude)
            val fragment = HomeGoodsSourceFragment()
            fragment.arguments = bundle
            mFragments.add(fragment)
        }
        val adapter = MyFrageStatePagerAdapter(childFragmentManager, mFragments)
        vp_home_pager.adapter = adapter

        vp_home_pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                //类型为2的页面需判断是否验证身份
                if (mDataList[position].type == 2 && !JudgeStatusUtils.checkClickStatus(
                        activity,
                        false
                    )
                ) {
                    // Jumping back to page 0 fires onPageSelected again for position 0, so
                    // currentPosition ends up 0 unless that channel is also type 2.
                    vp_home_pager.currentItem = 0
                } else {
                    currentPosition = position
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })

        // Keeps every channel page alive when off-screen, since the limit equals the page count.
        vp_home_pager.offscreenPageLimit = mDataList.size
        vp_home_pager.currentItem = 0
    }

    /**
     * Stops the poll and cancels every request tagged with this fragment (all of the requests in
     * this class use that tag), then releases the location client.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacks(r)
        OkGo.getInstance().cancelTag(this)
        if (null != mLocationClient) {
            mLocationClient!!.stopLocation()//停止定位后，本地定位服务并不会被销毁
            mLocationClient!!.onDestroy()//销毁定位客户端，同时销毁本地定位服务。
        }
    }

    /**
     * Marquee flipping follows the visible lifecycle, in addition to the stop and restart around
     * refreshes and poll ticks.
     */
    override fun onStart() {
        super.onStart()
        marquee.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        marquee.stopFlipping()
    }

    /**
     * Fetches the trade first, because the target screen depends on product_info.purchase_type.
     * The same id is passed on to whichever screen opens.
     */
    fun getSelfTradeDetails(id: String) {
        OkGo.post<BaseResponse<TradeDetailBean>>("https://www.oil-app.example/api/to_goods/toGoodsInfo")
            .tag(this)
            .params("id", id)
            .execute(object : DialogEncryptionCallback<BaseResponse<TradeDetailBean>>(
                activity,
                TradeDetailBean::class.java
            ) {
                override fun onSuccess(response: Response<BaseResponse<TradeDetailBean>>) {
                    if (response.body().data != null) {
                        val bundle = Bundle()
                        bundle.putString("id", "$id")

                        val data = response.body().data
                        // purchase_type 1 opens the self-trade screen. Every other value opens the
                        // block-trade screen.
                        if (data.product_info.purchase_type == 1) {//自营
                            ActivitySkipUtil.skip(activity, DetailsSelfTradeActivity::class.java, bundle)
                        } else {//进出口
                            ActivitySkipUtil.skip(activity, DetailsBlockTradeDetailsActivity::class.java, bundle)
                        }
                    }
                }
            })
    }


    /**
     * Reports a banner tap with the slide id. The response is ignored.
     */
    private fun setNum(id: Int) {//banner点击
        OkGo.post<BaseResponse<String>>("https://www.oil-app.example/api/index/slideShowClickRate")
            .tag(this)
            .params("slideshow_id", id)
            .execute(object : DialogCallback<BaseResponse<String>>(activity) {
                override fun onSuccess(response: Response<BaseResponse<String>>) {

                }
            })
    }

    /**
     * Public hook that only toggles the message badge: shown for a count above 0 and hidden for 0
     * or less. The count itself is not written to the view here.
     */
    fun setMsg(msgNum: Int) {
        if (msgNum > 0) {
            tv_msg_num.visibility = View.VISIBLE
        } else {
            tv_msg_num.visibility = View.GONE
        }

    }
}
