/*
 * Drives an app home screen that shows a channel of cargo lists, a slide banner, three crude-oil
 * price tiles, a scrolling price-trend marquee, a quick-function grid and the user's current
 * location. onCreateView binds the views and runs initView, which starts the requests, builds the
 * tabs with one child list fragment per channel, and picks a location from a one-shot AMap fix, a
 * saved address or the address picker. Requests go through OkGo with callback objects that receive
 * this fragment, and public methods such as setOilData, initBanner, setRollOilData and setMsg put
 * data into the bound views. Any location that is settled ends up in
 * locationLongitude/locationLatitude, is saved and posted on EventBus, and reaches every child
 * through refreshFragment. A Handler runnable reloads the oil data and the child lists every 90
 * seconds until the view is destroyed.
 */
package com.drametro.oillogistics.fragment.main

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import cn.bingoogolapple.bgabanner.BGABanner

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.zaaach.transformerslayout.TransformersLayout
import com.zaaach.transformerslayout.TransformersOptions
import com.zaaach.transformerslayout.holder.Holder
import com.zaaach.transformerslayout.holder.TransformersHolderCreator
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.HomeOilDetailsActivity
import com.drametro.oillogistics.activity.InformationDetailsActivity
import com.drametro.oillogistics.activity.MainActivity
import com.drametro.oillogistics.activity.MyWebActiity
import com.drametro.oillogistics.activity.home.HomeAddressListActivity
import com.drametro.oillogistics.activity.msg.MsgActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfGoodsResorceActivity
import com.drametro.oillogistics.activity.search.HomeSearchListActivity
import com.drametro.oillogistics.adapter.MarqueeViewAdapter
import com.drametro.oillogistics.adapter.base.MyFrageStatePagerAdapter
import com.drametro.oillogistics.base.Constant
import com.drametro.oillogistics.base.PermissionInterceptor
import com.drametro.oillogistics.bean.HomeAdBean
import com.drametro.oillogistics.bean.LocationHistoryBean
import com.drametro.oillogistics.bean.TradeDetailBean
import com.drametro.oillogistics.bean.TypeInfo
import com.drametro.oillogistics.bean.YIndexBean
import com.drametro.oillogistics.bean.main.QuickLink
import com.drametro.oillogistics.bean.main.PopInfoBean
import com.drametro.oillogistics.bean.response.IndexResponse
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.customview.MyLinePagerIndicator
import com.drametro.oillogistics.customview.MySimplePagerTitleView
import com.drametro.oillogistics.customview.NestedViewPager
import com.drametro.oillogistics.customview.myPopup.LocationPermissionsHintPop
import com.drametro.oillogistics.customview.myPopup.OnDismissListener
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeView
import com.drametro.oillogistics.event.ChangeLocationEvent
import com.drametro.oillogistics.event.HomeGoodsEvent
import com.drametro.oillogistics.ext.toJsonString
import com.drametro.oillogistics.fragment.carrierhall.HomeGoodsSourceFragment
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.DateTimeUtil
import com.drametro.oillogistics.utils.DateTimeUtils
import com.drametro.oillogistics.utils.DensityUtils
import com.drametro.oillogistics.utils.GlideLoad
import com.drametro.oillogistics.utils.JudgeStatusUtils
import com.drametro.oillogistics.utils.JudgeUtils
import com.drametro.oillogistics.utils.MMKVUtils
import com.drametro.oillogistics.utils.MyToast
import com.drametro.oillogistics.utils.PermissionsUtils
import com.drametro.oillogistics.utils.SharedPreUtil
import com.drametro.oillogistics.widget.gridviewpager.HomeFunctionHolder

import java.util.ArrayList
import java.util.Arrays

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.xutils.common.util.LogUtil

    /**
     * Home tab fragment. Every bound view must be in place before initView runs, because nearly
     * all members touch them directly.
     */
    class HomeFragment3 : Fragment() {
        /**
         * Index into mDataList of the selected tab. Only onPageSelected sets it, and the "more"
         * button reads it.
         */
        private var currentPosition: Int = 0
        /**
         * Released in onDestroyView. The !! there assumes onCreateView has run.
         */
        private var unbind: Unbinder? = null

        /**
         * Channel list. Entry i gives tab i and child fragment mFragments[i], so the two lists
         * must keep the same order and size.
         */
        private val mDataList: List<TypeInfo> = Constant.HOME_CHANNELS
        /**
         * Filled by initFragments. refreshFragment casts every entry to HomeGoodsSourceFragment.
         */
        private val mFragments: MutableList<Fragment> = ArrayList()

        /**
         * The list object that the marquee adapter shows. setRollOilData clears and refills it in
         * place.
         */
        private val priceTrendBean: MutableList<IndexResponse.PriceTrendBean> = ArrayList()
        /**
         * Only a value above 0 makes the hot-news row open a detail screen.
         */
        var hotNewsId: Int = 0 // 热点新闻id
        /**
         * Quick links, taken from the MMKV cache or from getFunctionsData. initFunction may
         * reorder the list in place.
         */
        var functionList: ArrayList<QuickLink> = ArrayList()
        /**
         * Coordinates as strings. They are null until the location listener or notifyLocation sets
         * them, and they are handed to every child list.
         */
        private var locationLatitude: String? = null
        @JvmField var locationLongitude: String? = null
        private var commonNavigatorAdapter: CommonNavigatorAdapter? = null
        private var marqueeViewAdapter: MarqueeViewAdapter? = null
        /**
         * Last address that notifyLocaInfo accepted (one with prov_id set). It is passed to the
         * address picker as "initialBean".
         */
        private var mInitialBean: LocationHistoryBean? = null
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.frag_home_main3, container, false)
            // Binding must come before initView. Otherwise the lateinit views it touches throw
            // UninitializedPropertyAccessException.
            unbind = ButterKnife.bind(this, view)
            initView()
            return view
        }

        private fun initView() {
            initTransparentImmersionBar()
            // Only pull-to-refresh is used; the load-more callback below is empty.
            smartRefresh.setEnableLoadMore(false)

            smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {}
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Pauses the marquee while the data reloads. onStart and the timed runnable
                    // start it again.
                    marquee!!.stopFlipping()
                    // Reloads every channel list with the current coordinates before the home data
                    // and the quick links are fetched again.
                    refreshFragment()
                    getHomeData()
                    getFunctionsData()
                }
            })

            // Order matters: the function grid, the tabs and the child fragments must exist before
            // the data requests and the location code fill them.
            initFunctionsData()
            initMagicIndicator()
            initFragments()
            // Also posts the 90-second runnable, so the first oil refresh happens now.
            getdata()
            setToolbarBg()
            // No saved location permission. A reminder dialog is shown if none was ever dismissed
            // or the last one is at least 2 days old. For example, a date 3 days back gives a
            // difference of 3 and the dialog appears; a date 1 day back reuses the saved selected
            // address instead.
            if (!SharedPreUtil.getInstance().getLocationPermission()) {
                val grantedLocationDate = MMKVUtils.getGrantedLocationDate()!!
                Log.e("------------grantedLocationDate--------------", grantedLocationDate)
                if (!SharedPreUtil.getInstance().getLocationPermission()) {
                    // Any exception from the date comparison or the dialog is printed and ignored,
                    // and the location text stays as laid out.
                    try {
                        if ("" == grantedLocationDate || DateTimeUtil.getToDayDiffer(grantedLocationDate) >= 2) {
                            initLocationDialog()
                        } else {
                            // If the saved address is null, notifyLocation only shows "无定位权限".
                            notifyLocation(SharedPreUtil.getInstance().selectAddress)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            } else {
                // The permission flag is set, so the client is built at once. getLocation still
                // checks the runtime permission before a fix is started.
                initLocation()
            }

        }

        /**
         * 状态栏透明和间距处理
         */
        fun initTransparentImmersionBar() {
            // Runs only when the toolbar is bound, and any ImmersionBar error is swallowed. The
            // status bar becomes transparent with dark icons, and the layout is not padded for it.
            try {
                //有渐变状态栏
                if (null != Toolbar) {
                    ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .transparentStatusBar()
                        .statusBarDarkFont(true)
                        .navigationBarColor(R.color.white)
                        .init()
                }
            } catch (e: Exception) {
            }
        }

        @OnClick(
            R.id.ll_location,
            R.id.ll_search,
            R.id.ll_more,
            R.id.ll_hot_news,
            R.id.oilprice,
            R.id.fl_msg
        )
        /**
         * Dispatches every bound click. The Bundle is shared by the branches that pass extras.
         */
        fun onClick(view: View) {
            val bundle = Bundle()
            when (view.id) {
                R.id.ll_location -> {
                    val intent = Intent(activity, HomeAddressListActivity::class.java)
                    bundle.putSerializable("initialBean", mInitialBean)
                    intent.putExtras(bundle)
                    // The picker's result returns as request 1310 and is applied by
                    // onActivityResult through notifyLocation.
                    startActivityForResult(intent, 1310)
                }
                R.id.ll_search -> {
                    val intent = Intent(activity, HomeSearchListActivity::class.java)
                    // Shared-element transition keyed "shareImage" from the tapped view.
                    // activity!! throws if the fragment is detached.
                    val compat: ActivityOptionsCompat =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity!!,
                            view, "shareImage"
                        )
                    startActivity(intent, compat.toBundle())
                }
                R.id.ll_more -> {
                    // The filter value is the tab type plus one; a selected tab of type 0 sends 1.
                    // It is stored, posted, and then the host is cast to MainActivity to switch
                    // its tab.
                    SharedPreUtil.getInstance().setFlagGoodsFilter(mDataList[currentPosition].type + 1)
                    EventBus.getDefault()
                        .post(HomeGoodsEvent(mDataList[currentPosition].type + 1))
                    (activity as MainActivity).setCYDTTab(0)

                }
                R.id.ll_hot_news -> if (hotNewsId > 0) {
                    bundle.putString("inforID", hotNewsId.toString() + "")
                    ActivitySkipUtil.skip(activity, InformationDetailsActivity::class.java, bundle)
                }
                R.id.oilprice -> {              //跳转到油价详情
                    // checkClickStatus decides whether this tap may go on; on false nothing opens.
                    if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                        return
                    }
                    MobclickAgent.onEvent(activity, "OilData")
                    ActivitySkipUtil.skip(activity, HomeOilDetailsActivity::class.java)
                }
                R.id.fl_msg -> {            //跳转到我的消息
                    if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                        return
                    }
                    ActivitySkipUtil.skip(activity, MsgActivity::class.java)

                }
                else -> {
                }
            }
        }

        /**
         * Sends a GET tagged with this fragment. The callback leaves both success and error empty,
         * so the response is discarded.
         */
        private fun getUrl() {
            val url = "https://www.app-server.example/api/index/travelQuery"
            val get = OkGo.get<BaseResponse<String>>(url)
                .tag(this)
            get.execute(activity.let {
                object : UrlCallback(this@HomeFragment3, it) {
                    override fun onSuccess(response: Response<BaseResponse<String>>) {
                    }

                    override fun onError(response: Response<BaseResponse<String>>?) {
                    }
                }
            })
        }

        private fun getdata() {
            // r runs at once and then reposts itself, so this starts the repeating oil and list
            // refresh.
            mHandler.post(r)
            getHomeData()
            getHomeAd()
        }

        /**
         * Fetches the crude-oil figures. With REQUEST_FAILED_READ_CACHE, OkGo tries the network
         * first and falls back to the response cached under "homeYuanyou_v11" only if the request
         * fails.
         */
        private fun getOilData() {
            val url = "https://www.app-server.example/api/index/crudeOilData"
            val get = OkGo.get<Any?>(url)
                .tag(this)
                .cacheKey("homeYuanyou_v11")            //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
            get.execute(activity.let {
                object : OilDataCallback(this@HomeFragment3, it) {

                }
            })
        }

        /**
         * A no-argument Handler uses the Looper of the thread that creates the fragment, so r runs
         * on that thread.
         */
        var mHandler = Handler()
        /**
         * Finds this app's process by package name and reports background when its importance is
         * anything but IMPORTANCE_FOREGROUND. It returns false for a null context or when the
         * process is not listed.
         */
        private fun isBackground(context: Context?): Boolean {
            if (context != null) {
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val appProcesses = activityManager.runningAppProcesses
                for (appProcess in appProcesses) {
                    if (appProcess.processName == context.packageName) {
                        return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    }
                }
            }
            return false
        }

        /**
         * Periodic refresh. In the foreground and with a bound marquee, it reloads the oil data
         * and every child list, then restarts flipping. It always reschedules itself after 60 *
         * 1500 = 90000 ms, 90 seconds, even when skipped, until onDestroyView removes it.
         */
        var r: Runnable = object : Runnable {
            override fun run() {
                if (!isBackground(activity)) {
                    //do Something,执行刷新数据方法
                    if (marquee != null) {
                        marquee!!.stopFlipping()
                        getOilData()
                        this@HomeFragment3.refreshFragment()
                        marquee!!.startFlipping()
                    }
                }
                mHandler.postDelayed(this, (60 * 1500).toLong())
            }
        }

        /**
         * Index request. It uses the same network-then-cache fallback as getOilData, under key
         * "indexData_v11".
         */
        private fun getHomeData() {
            val url = "https://www.app-server.example/api/index/index"
            val get = OkGo.get<BaseResponse<IndexResponse>>(url)
                .tag(this)
                .cacheKey("indexData_v11")            //设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
            get.execute(activity.let {
                object : HomeDataCallback(this@HomeFragment3, it) {

                }
            })
        }

        /**
         * A null trend hides the marquee row. Otherwise the shared list holds the same entry
         * twice.
         */
        fun setRollOilData(priceTrend: IndexResponse.PriceTrendBean?) {
            try {
                if (priceTrend != null) {
                    this@HomeFragment3.priceTrendBean.clear()
                    this@HomeFragment3.priceTrendBean.add(priceTrend)
                    this@HomeFragment3.priceTrendBean.add(priceTrend)
                    priceTrendView.visibility = View.VISIBLE
                    // The adapter is created and attached only once; later calls just swap the
                    // data and notify.
                    if (marqueeViewAdapter == null) {
                        marqueeViewAdapter = MarqueeViewAdapter(
                            this@HomeFragment3.priceTrendBean,
                            activity
                        )
                        marquee!!.setAdapter(marqueeViewAdapter)
                    }
                    marqueeViewAdapter!!.setData(this@HomeFragment3.priceTrendBean)
                    marqueeViewAdapter!!.notifyDataChanged()
                } else {
                    priceTrendView.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Auto-play is on only with more than one slide. Each image URL is a fixed image host plus
         * slideshow_image, with default_banner while loading or on failure.
         */
        fun initBanner(rpvList: List<IndexResponse.SlideShowBean>) {

            if (bannerMain != null) {
                bannerMain!!.setAutoPlayAble(rpvList.size > 1)
                bannerMain!!.setData(R.layout.layout_home_itembanner, rpvList, null)
                bannerMain!!.setAdapter { banner: BGABanner, itemView: LinearLayout, model: IndexResponse.SlideShowBean?, position: Int ->
                    val itemImg = itemView.findViewById<ImageView>(R.id.image)
                    GlideLoad.loadImg(
                        activity,
                        "http://img.app-server.example/" + model!!.slideshow_image,
                        itemImg,
                        R.mipmap.default_banner
                    )
                }

                // The click is reported through setNum before routing. link_type 1 opens a web
                // page, 2 a news detail, 3 fetches trade details first, and 4 to 6 open detail
                // screens with slideshow_link as the id. Any other value only counts the click.
                bannerMain!!.setDelegate { _: BGABanner, _: LinearLayout, item: IndexResponse.SlideShowBean?, _: Int ->
                    setNum(item!!.slideshow_id)
                    val linkType = item.link_type
                    val bundle = Bundle()
                    when (linkType) {
                        1 -> {      //跳转到webview
                            MobclickAgent.onEvent(activity, "l_web")
                            bundle.putString("url", item.slideshow_link)
                            ActivitySkipUtil.skip(activity, MyWebActiity::class.java, bundle)
                        }
                        2 -> {      //跳转到新闻详情
                            MobclickAgent.onEvent(activity, "l_information")
                            bundle.putString("inforID", item.slideshow_link)
                            ActivitySkipUtil.skip(
                                activity,
                                InformationDetailsActivity::class.java,
                                bundle
                            )
                        }
                        3 -> {      //跳转到自主发单-详情
                            // For types 3 to 6, a failed checkClickStatus ends this click through
                            // return@setDelegate and opens nothing.
                            if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                                return@setDelegate
                            }
                            getSelfTradeDetails(item.slideshow_link)
                        }
                        4 -> {      //跳转到商品详情
                            if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                                return@setDelegate
                            }
                            bundle.putString("id", item.slideshow_link)
                            ActivitySkipUtil.skip(
                                activity,
                                DetailsProductActivity::class.java,
                                bundle
                            )
                        }
                        5 -> {      //跳转到自主发单-详情
                            if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                                return@setDelegate
                            }
                            bundle.putString("orderID", item.slideshow_link)
                            ActivitySkipUtil.skip(
                                activity,
                                DetailsSelfGoodsResorceActivity::class.java,
                                bundle
                            )
                        }
                        6 -> {      //跳转到平台调度货源详情
                            if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                                return@setDelegate
                            }
                            bundle.putString("orderID", item.slideshow_link)
                            ActivitySkipUtil.skip(
                                activity,
                                DetailsGoodsResorceActivity::class.java,
                                bundle
                            )
                        }
                    }
                }
            }
        }

        private fun getHomeAd() {
            // The splash flag is cleared before the requests. Each time it is set, the ad and the
            // news-count call run once only.
            if (SharedPreUtil.getInstance().getSplash()) {
                SharedPreUtil.getInstance().saveSplash(false)
                setNewsCount()
                val url = "https://www.app-server.example/api/index/suspend_ad"
                val post = OkGo.post<BaseResponse<HomeAdBean>>(url)
                    .tag(this)
                post.execute(activity.let {
                    object : HomeAdCallback(this, it) {

                    }
                })
            }
        }

        /**
         * GET whose response is read as a plain String and handled by NewsCountCallback.
         */
        private fun setNewsCount() {
            val url = "https://www.app-server.example/api/index/infoVirtualBrowseInc"
            val get = OkGo.get<String>(url)
                .tag(this)
            get.execute(activity.let {
                object : NewsCountCallback(it) {

                }
            })
        }

        var mLocationDialog1: LocationPermissionsHintPop? = null
        /**
         * Builds the location reminder popup. Its three callbacks are config (allow), dismiss and
         * cancel.
         */
        private fun initLocationDialog() {
            mLocationDialog1 = LocationPermissionsHintPop(
                activity!!,
                object : OnDismissListener {
                    override fun config() {
                        // Without the saved flag, fine and coarse location are requested. On a
                        // grant the client is built and started; on a denial the flag is saved as
                        // false and the text says so.
                        if (!SharedPreUtil.getInstance().getLocationPermission()) {
                            try {
                                val permissions = listOf(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                                // Once granted, initLocation makes the client and starts it.
                                PermissionsUtils.check(activity!!, permissions,
                                    object : PermissionsUtils.PermissionsListener() {
                                        override fun success() {
                                            initLocation()
                                        }

                                        override fun fail(deniedList: List<String>) {
                                            tvLocation.setText("无定位权限")
                                            SharedPreUtil.getInstance().saveLocationPermission(false)
                                        }
                                    })
                            } catch (e: Exception) {
                                tvLocation.setText("定位失败")
                                e.printStackTrace()
                            }
                        } else {
                            // The flag is already set, so the existing client is started.
                            // startLocation does nothing if no client exists yet.
                            startLocation()
                        }
                    }

                    override fun dismiss() {
                        tvLocation.setText("手动选择位置")
                        // Recording today is what makes the 2-day wait in initView apply before
                        // the next prompt.
                        MMKV.mmkvWithID("location").putString("grantedLocationDate", DateTimeUtils.getNow())
                    }

                    // Refusal records the date, clears the permission flag and opens the address
                    // picker with request 1310, so a location is chosen by hand.
                    override fun cancel() {
                        MMKV.mmkvWithID("location")
                            .putString("grantedLocationDate", DateTimeUtils.getNow())
                        SharedPreUtil.getInstance().saveLocationPermission(false)
                        Log.e("11111111", "取消 手动选择")
                        val intent = Intent(activity, HomeAddressListActivity::class.java)
                        val bundle = Bundle()
                        bundle.putSerializable("initialBean", mInitialBean)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, 1310)
                    }
                })
            // Shown only if not already visible, so repeated calls don't stack popups.
            if (!mLocationDialog1!!.isShow) {
                mLocationDialog1!!.show()
            }
        }

        //声明AMapLocationClient类对象
        public var mLocationClient: AMapLocationClient? = null

        //声明mLocationOption对象
        public var mLocationOption: AMapLocationClientOption? = null

        //声明AMapLocationListener监听器对象
        var mLocationListener: AMapLocationListener = AMapLocationListener { location: AMapLocation? ->
            if (location != null) {
                // errorCode 0 is a good fix. An empty district shows "定位中..." as text. The fix is
                // kept in default MMKV under "mapLocation", mapped to province/city/area ids
                // through adCode, saved and posted as a ChangeLocationEvent, and pushed to the
                // child lists.
                if (location.errorCode == 0) {
                    tvLocation.setText(if (location.district.isEmpty()) "定位中..." else location.district)
                    locationLongitude = location.longitude.toString() + ""
                    locationLatitude = location.latitude.toString() + ""
                    MMKV.defaultMMKV().encode("mapLocation", location)
                    val adCode = location.adCode
                    getLocationIds(adCode)
                    val event = ChangeLocationEvent(
                        locationLongitude, locationLatitude,
                        location.district
                    )
                    SharedPreUtil.getInstance().saveHomeLocation(event)
                    EventBus.getDefault().post(event)
                    refreshFragment()
                    if (!location.district.isNullOrEmpty()) {
                        mLocationClient?.stopLocation()
                    }
                } else if (SharedPreUtil.getInstance().homeLocation != null) {
                    val homeLocation = SharedPreUtil.getInstance().homeLocation
                    tvLocation.setText(homeLocation.address)
                    locationLongitude = homeLocation.longitude.toString() + ""
                    locationLatitude = homeLocation.latitude.toString() + ""
                    EventBus.getDefault().post(homeLocation)
                    refreshFragment()
                } else {
                    // No fix and nothing saved: a failure text, a toast with the SDK error info,
                    // and a dialog asking again for fine and coarse location.
                    tvLocation.setText("定位失败")
                    MyToast.show(activity, "定位失败，请检查定位权限" + location.errorInfo)
                    PermissionInterceptor.showPermissionDialog(
                        activity,
                        Arrays.asList(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
                LogUtil.e("定位：" + location.toJsonString())
            }
            // Every callback, good or bad, ends by stopping and destroying the client and nulling
            // the field. Each client therefore gives one result, and a new fix needs initLocation
            // again.
            mLocationClient?.let {
                it.stopLocation()
                it.onDestroy()
            }
            mLocationClient = null
        }

        /**
         * Builds a new client for a single high-accuracy fix that includes address details, then
         * passes control to getLocation for the permission check.
         */
        fun initLocation() {
            //初始化client
            mLocationClient = AMapLocationClient(activity!!.applicationContext)
            mLocationClient!!.setLocationListener(mLocationListener)
            mLocationOption = AMapLocationClientOption()
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置定位参数
            mLocationOption!!.setOnceLocationLatest(true)
            //true表示单次定位
            mLocationOption!!.setOnceLocation(true)
            //设置是否返回地址信息
            mLocationOption!!.setNeedAddress(true)
            //设置定位间隔,单位毫秒
            mLocationOption!!.setInterval(2000)
            mLocationClient!!.setLocationOption(mLocationOption)
            getLocation()
        }

        /**
         * One granted permission of fine or coarse is enough to start. With neither, the saved
         * selected address is used instead.
         */
        fun getLocation() {
            MMKV.mmkvWithID("location").getBoolean("auto_position", true)
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            var granted = 0
            for (permission in permissions) {
                if (XXPermissions.isGranted(activity!!, permission)) {
                    granted++
                }
            }
            if (granted > 0) {
                startLocation()
            } else {
                notifyLocation(SharedPreUtil.getInstance().selectAddress)
            }
        }

        private fun startLocation() {
            mLocationClient?.let {
                tvLocation.setText("定位中...")
                it.startLocation()
            }
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // REQUEST_CODE is handled before the resultCode check because the outcome is read from
            // the permission state itself. Only fine location is checked here.
            if (requestCode == XXPermissions.REQUEST_CODE) {
                if (XXPermissions.isGranted(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MyToast.show(activity, "设置页授权成功")
                    startLocation()
                } else {
                    MyToast.show(activity, "设置页授权失败")
                    tvLocation.setText("定位失败")
                    SharedPreUtil.getInstance().saveHomeLocation(null)
                }
                return
            }
            // Only OK results from the address picker are applied. data!! assumes the picker
            // always returns an intent carrying "address".
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1310) {
                    notifyLocation(data!!.extras!!.getSerializable("address") as LocationHistoryBean?)
                }
            }
        }

        /**
         * Applies a chosen or saved address: it sets the text and coordinates, resolves and stores
         * the region ids, and saves and posts a ChangeLocationEvent. autoRefresh then fires
         * onRefresh, which reloads the children, the home data and the quick links.
         */
        private fun notifyLocation(address: LocationHistoryBean?) {
            if (address != null) {
                tvLocation.setText(address.address_name)
                locationLongitude = address.longitude
                locationLatitude = address.latitude
                notifyLocaInfo(address)
                val event = ChangeLocationEvent(
                    locationLongitude, locationLatitude,
                    address.address_name
                )
                SharedPreUtil.getInstance().saveHomeLocation(event)
                EventBus.getDefault().post(event)
                smartRefresh.autoRefresh()
            } else {
                tvLocation.setText("无定位权限")
            }
        }

        /**
         * Needs a non-null list with at least three entries, or it throws. Each tile uses type 1
         * for the increase color, "+" sign and background, and any other type for the reduce style
         * with "-".
         */
        fun setOilData(priceList: List<YIndexBean>?) {
            val price1 = priceList!![0]
            val price2 = priceList[1]
            val price3 = priceList[2]
            tvNameOne.text = price1.name
            tvNameTwo.text = price2.name
            tvNameThree.text = price3.name
            tvPriceOne.text = price1.latest_price
            tvPriceTwo.text = price2.latest_price
            tvPriceThree.text = price3.latest_price
            // 涨跌决定颜色、符号和背景
            if (priceList[0].type == 1) {
                tvPriceOne.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
                tvUpdownpriceOne.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
                tvUpdownrateOne.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
                tvUpdownpriceOne.text = "+" + price1.d_value
                // Rounds the rate to two decimals. A rise_fall of "1.2345" gives 123.45, which
                // rounds to 123, becomes 1.23 and shows as "+1.23%".
                tvUpdownrateOne.text = "+" + Math.round(price1.rise_fall.toDouble() * 100) / 100.0 + "%"
                clOilpriceOne.setBackgroundResource(R.drawable.home_yuan_increase_bg)
            } else {
                tvPriceOne.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
                tvUpdownpriceOne.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
                tvUpdownrateOne.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
                tvUpdownpriceOne.text = "-" + price1.d_value
                tvUpdownrateOne.text = "-" + Math.round(price1.rise_fall.toDouble() * 100) / 100.0 + "%"
                clOilpriceOne.setBackgroundResource(R.drawable.home_yuan_reduce_bg)
            }
            if (priceList[1].type == 1) {
                tvPriceTwo.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
                tvUpdownpriceTwo.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
                tvUpdownrateTwo.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
                tvUpdownpriceTwo.text = "+" + price2.d_value
                tvUpdownrateTwo.text = "+" + Math.round(price2.rise_fall.toDouble() * 100) / 100.0 + "%"
                clOilpriceTwo.setBackgroundResource(R.drawable.home_yuan_increase_bg)
            } else {
                tvPriceTwo.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
                tvUpdownpriceTwo.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
                tvUpdownrateTwo.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
                tvUpdownpriceTwo.text = "-" + price2.d_value
                tvUpdownrateTwo.text = "-" + Math.round(price2.rise_fall.toDouble() * 100) / 100.0 + "%"
                clOilpriceTwo.setBackgroundResource(R.drawable.home_yuan_reduce_bg)
            }
            if (priceList[2].type == 1) {
                tvPriceThree.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
                tvUpdownpriceThree.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
                tvUpdownrateThree.setTextColor(activity!!.resources.getColor(R.color.home_yuan_increase_color))
                tvUpdownpriceThree.text = "+" + price3.d_value
                tvUpdownrateThree.text = "+" + Math.round(price3.rise_fall.toDouble() * 100) / 100.0 + "%"
                clOilpriceThree.setBackgroundResource(R.drawable.home_yuan_increase_bg)
            } else {
                tvPriceThree.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
                tvUpdownpriceThree.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
                tvUpdownrateThree.setTextColor(activity!!.resources.getColor(R.color.home_yuan_reduce_color))
                tvUpdownpriceThree.text = "-" + price3.d_value
                tvUpdownrateThree.text = "-" + Math.round(price3.rise_fall.toDouble() * 100) / 100.0 + "%"
                clOilpriceThree.setBackgroundResource(R.drawable.home_yuan_reduce_bg)
            }
        }

        /**
         * Position i is tied to mDataList[i]. Each child gets the current coordinates and its
         * channel type and reloads its data; a child of any other class makes the cast throw.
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
         * Only the badge's visibility changes; its text is not set here.
         */
        fun setMsg(msgNum: Int) {
            if (msgNum > 0) {
                tvMsgNum.visibility = View.VISIBLE
            } else {
                tvMsgNum.visibility = View.GONE
            }
        }

        /**
         * Walks the province, city and area tree for the entry whose code equals adCode and stops
         * at the first match. Does nothing when the area data is missing, adCode is empty or no
         * entry matches.
         */
        private fun getLocationIds(adCode: String) {
            val areas = SharedPreUtil.getInstance().pcaData
            if (areas != null) {
                var mProvinceId = ""
                var mCityId = ""
                var mAreasId = ""
                var mProvinceName = ""
                var mCityName = ""
                var mAreasName = ""
                if ("" != adCode) {
                    var matched = false
                    @Suppress("LABEL_NAME_CLASH")
                    o@ for (province in areas) {
                        // The city values are reset for each province, so a match at province
                        // level leaves them empty.
                        mProvinceId = province.id.toString() + ""
                        mProvinceName = province.name
                        mCityId = ""
                        mCityName = ""
                        if (province.code == adCode) {
                            matched = true
                            break@o
                        }
                        @Suppress("NAME_SHADOWING", "LABEL_NAME_CLASH")
                        for (city in province.children) {
                            mCityId = city.id.toString() + ""
                            mCityName = city.name
                            if (city.code == adCode) {
                                matched = true
                                break@o
                            }
                            @Suppress("NAME_SHADOWING")
                            for (areas in city.children) {
                                if (adCode == areas.code) {
                                    // At district level, municipality provinces take the district
                                    // id and name as the area. Other provinces keep only the city
                                    // values and leave the area empty.
                                    if (JudgeUtils.isMunicipalityCity(province.id)) {
                                        mAreasId = areas.id.toString() + ""
                                        mAreasName = areas.name
                                    } else {
                                        mCityId = city.id.toString() + ""
                                        mCityName = city.name
                                    }
                                    matched = true
                                    break@o
                                }
                            }
                        }
                    }
                    // With no match, nothing is stored or posted.
                    if (!matched) {
                        return
                    }
                    val bean = LocationHistoryBean()
                    bean.code = adCode
                    bean.ad_code = adCode
                    bean.prov_id = mProvinceId
                    bean.city_id = mCityId
                    bean.area_id = mAreasId
                    // The display name is the city name. For a province-level match it is
                    // therefore empty.
                    bean.address_name = mCityName
                    bean.city_name = mCityName
                    bean.area_name = mAreasName
                    bean.latitude = locationLatitude
                    bean.longitude = locationLongitude
                    // prov_id is always a non-null string here, so notifyLocaInfo stores this bean
                    // and does not call back into getLocationIds.
                    notifyLocaInfo(bean)
                    Log.e("省市区匹配：", bean.toString() + "")
                }
            }
        }

        /**
         * 通知所有子fragment定位数据更新
         *
         * @param address
         */
        private fun notifyLocaInfo(address: LocationHistoryBean) {
            // A bean without prov_id is first resolved from ad_code. getLocationIds then calls
            // back with a filled bean, or silently drops it when ad_code is also null or
            // unmatched.
            if (address.prov_id == null) {
                if (address.ad_code != null) {
                    getLocationIds(address.ad_code)
                }
                return
            }
            Log.e("地址：", address.toString() + "")
            SharedPreUtil.getInstance().saveSelectAddress(address)
            EventBus.getDefault().post(address)
            // Becomes the initial selection passed to the address picker.
            mInitialBean = address
        }

        /**
         * Quick-link request. Unlike the other requests it sets no tag.
         */
        private fun getFunctionsData() {
            val url = "https://www.app-server.example/api/index/init"
            val post = OkGo.post<BaseResponse<PopInfoBean>>(url)
            post.execute(activity.let {
                object : FunctionsDataCallback(this@HomeFragment3, it) {

                }
            })
        }

        /**
         * Cached links are drawn at once. Only an empty cache triggers a server fetch.
         */
        private fun initFunctionsData() {
            functionList.clear()
            functionList.addAll(MMKVUtils.getQuickLink())
            if (functionList.size == 0) {
                getFunctionsData()
            } else {
                initFunction()
            }
        }

        var vpList: MutableList<RecyclerView> = ArrayList()
        /**
         * Grid of 4 columns by 2 lines. Up to 8 links use paging mode.
         */
        fun initFunction() {
            vpList.clear()
            val builder = TransformersOptions.Builder()
                .spanCount(4)
                .lines(2)
            if (functionList.size > 8) {
                builder.pagingMode(false)
                val listVw: MutableList<QuickLink> = ArrayList()
                listVw.addAll(functionList.filterIndexed { index, _ ->
                    index < 4
                })
                val listHeight: MutableList<QuickLink> = ArrayList()
                listHeight.addAll(functionList.filterIndexed { index, _ ->
                    index in 4..7
                })
                for (i in 0 until functionList.size) {
                    if (i < 8) {
                        if (i % 2 == 0)
                            functionList[i] = listVw.removeAt(0)
                        else
                            functionList[i] = listHeight.removeAt(0)
                    }
                }
            } else
                builder.pagingMode(true)

            // The item-click listener is empty; each HomeFunctionHolder handles its own item.
            tlHomeFunctions.apply(builder.build()).addOnTransformersItemClickListener {
            }.load(
                functionList,
                object : TransformersHolderCreator<QuickLink?> {
                    override fun getLayoutId(): Int {
                        return R.layout.item_home3_function
                    }

                    override fun createHolder(itemView: View?): Holder<QuickLink?> {
                        return HomeFunctionHolder(activity!!, itemView!!) as Holder<QuickLink?>
                    }
                })
        }

        /**
         * One tab title per channel, 17 when selected and 14 otherwise. Tapping a title moves the
         * pager, and ViewPagerHelper keeps the indicator in step with swipes.
         */
        private fun initMagicIndicator() {
            val mCommonNavigator = CommonNavigator(activity)
            mCommonNavigator.isAdjustMode = false
            commonNavigatorAdapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mDataList.size
                }

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val clipPagerTitleView = MySimplePagerTitleView(context)
                    clipPagerTitleView.text = mDataList[index].name
                    clipPagerTitleView.setmSelectedSize(17)
                    clipPagerTitleView.setmNormalSize(14)
                    clipPagerTitleView.setNormalColor(resources.getColor(R.color.gray66))
                    clipPagerTitleView.setSelectedColor(resources.getColor(R.color.maintextcolor))
                    clipPagerTitleView.setOnClickListener { viewPager.currentItem = index }
                    return clipPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = MyLinePagerIndicator(context)
                    indicator.mode = 1
                    indicator.setColors(resources.getColor(R.color.main_red_color))
                    // The indicator line is 5 dp high and drawn with a fixed Y offset of 35.
                    indicator.setYOffset(35f)
                    indicator.lineHeight =
                        UIUtil.dip2px(activity, 5.0).toFloat()
                    return indicator
                }
            }
            mCommonNavigator.adapter = commonNavigatorAdapter

            magicIndicator.navigator = mCommonNavigator
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }

        /**
         * Each child starts with its channel type and whatever coordinates exist now, usually null
         * because location runs later. Later coordinates reach them only through refreshFragment.
         */
        private fun initFragments() {
            mFragments.clear()
            for (i in mDataList.indices) {
                val bundle = Bundle()
                bundle.putInt("flagType", mDataList[i].type)
                bundle.putString("locationLongitude", locationLongitude)
                bundle.putString("locationLatitude", locationLatitude)
                val fragment = HomeGoodsSourceFragment()
                fragment.arguments = bundle
                mFragments.add(fragment)
            }
            val adapter = MyFrageStatePagerAdapter(childFragmentManager, mFragments)
            viewPager.adapter = adapter

            //viewpager 滑动监听
            viewPager.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    // A type-2 channel is gated by checkClickStatus. On failure the pager jumps
                    // back to page 0 and currentPosition is not updated to the blocked page.
                    if (mDataList[position].type == 2) {
                        if (!JudgeStatusUtils.checkClickStatus(activity, false)) {
                            viewPager.currentItem = 0
                            return
                        }
                    }
                    currentPosition = position
                }
            })
            // A limit equal to the channel count keeps every page in memory while swiping.
            viewPager.offscreenPageLimit = mDataList.size
            viewPager.currentItem = 0
        }

        /**
         * Unbinds the views and stops the periodic runnable. The location client lives until
         * onDestroy.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            unbind!!.unbind()
            mHandler.removeCallbacks(r)
        }

        override fun onDestroy() {
            super.onDestroy()
            //销毁定位客户端
            mLocationClient?.let {
                it.stopLocation()
                it.onDestroy()
            }

        }

        override fun onStart() {
            super.onStart()
            // The marquee flips only while the fragment is started; onStop pauses it. Both assume
            // the marquee was bound.
            marquee!!.startFlipping()
        }

        override fun onStop() {
            super.onStop()
            marquee!!.stopFlipping()
        }

        /**
         * Posts the slide's link id. The callback also receives the id, this fragment, the
         * activity and the expected bean class.
         */
        private fun getSelfTradeDetails(id: String) {
            val url = "https://www.app-server.example/api/to_goods/toGoodsInfo"
            val post = OkGo.post<BaseResponse<TradeDetailBean>>(url)
                .tag(this)
                .params("id", id)
            val activity = activity
            post.execute(object : SelfTradeDetailsCallback(
                id,
                this,
                activity,
                TradeDetailBean::class.java
            ) {

            })
        }

        /**
         * Reports a banner click for slideshow_id to the server.
         */
        private fun setNum(id: Int) {
            val url = "https://www.app-server.example/api/index/slideShowClickRate"
            val post = OkGo.post<BaseResponse<String>>(url)
                .tag(this)
                .params("slideshow_id", id)
            post.execute(activity.let {
                object : SetNumCallback(it) {

                }
            })
        }

        @JvmField
        @BindView(R.id.toolbar)
        var Toolbar: androidx.constraintlayout.widget.ConstraintLayout? = null

        @JvmField
        @BindView(R.id.bannerMain)
        var bannerMain: BGABanner? = null

        @BindView(R.id.tv_location)
        lateinit var tvLocation: TextView

        @JvmField
        @BindView(R.id.marquee)
        var marquee: XMarqueeView? = null

        @BindView(R.id.tv_name_one)
        lateinit var tvNameOne: TextView

        @BindView(R.id.tv_price_one)
        lateinit var tvPriceOne: TextView

        @BindView(R.id.tv_updownrate_one)
        lateinit var tvUpdownrateOne: TextView

        @BindView(R.id.tv_updownprice_one)
        lateinit var tvUpdownpriceOne: TextView

        @BindView(R.id.tv_msg_num)
        lateinit var tvMsgNum: TextView

        @BindView(R.id.tv_name_two)
        lateinit var tvNameTwo: TextView

        @BindView(R.id.tv_price_two)
        lateinit var tvPriceTwo: TextView

        @BindView(R.id.tv_updownrate_two)
        lateinit var tvUpdownrateTwo: TextView

        @BindView(R.id.tv_updownprice_two)
        lateinit var tvUpdownpriceTwo: TextView

        @BindView(R.id.tv_name_three)
        lateinit var tvNameThree: TextView

        @BindView(R.id.tv_price_three)
        lateinit var tvPriceThree: TextView

        @BindView(R.id.tv_updownrate_three)
        lateinit var tvUpdownrateThree: TextView

        @BindView(R.id.tv_updownprice_three)
        lateinit var tvUpdownpriceThree: TextView

        @BindView(R.id.smartRefresh)
        lateinit var smartRefresh: SmartRefreshLayout

        @BindView(R.id.oilprice)
        lateinit var oilprice: androidx.constraintlayout.widget.ConstraintLayout

        @BindView(R.id.cl_oilprice_one)
        lateinit var clOilpriceOne: androidx.constraintlayout.widget.ConstraintLayout

        @BindView(R.id.cl_oilprice_three)
        lateinit var clOilpriceThree: androidx.constraintlayout.widget.ConstraintLayout

        @BindView(R.id.cl_oilprice_two)
        lateinit var clOilpriceTwo: androidx.constraintlayout.widget.ConstraintLayout

        @BindView(R.id.tv_hot_news)
        lateinit var tvHotNews: TextView

        @BindView(R.id.ll_hot_news)
        lateinit var llHotNews: LinearLayout

        @BindView(R.id.priceTrendView)
        lateinit var priceTrendView: LinearLayout

        @BindView(R.id.tl_home_functions)
        lateinit var tlHomeFunctions: TransformersLayout<QuickLink>

        @BindView(R.id.magic_indicator)
        lateinit var magicIndicator: MagicIndicator

        @BindView(R.id.viewPager)
        lateinit var viewPager: NestedViewPager

        /**
         * Crops the top strip of home_top_bg at full width and 88 dp high; at a density of 3 that
         * is 264 px. createBitmap throws if the image is shorter than this strip.
         */
        private fun setToolbarBg() {
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.home_top_bg)
            val bitmapWidth = bitmap.width
            val newWidth =
                bitmapWidth
            val newHeight = DensityUtils.dp2px(activity, 88F)
            // 从顶部截取88dp高的背景
            val fromContent = Bitmap.createBitmap(
                bitmap, 0, 0,
                newWidth, newHeight
            )
            Toolbar!!.background = BitmapDrawable(fromContent)
        }

    }
