/*
 * Shows a scrollable list of gas stations, sorted either by distance (mType 1) or by price (mType
 * 2) and filtered by oil grade. It also shows a banner of slides and offers a share action.
 * initData asks the view model for oil grades and slides and starts an AMap location request. The
 * LiveData observers in initObserve build the grade filter popup and fill the shared
 * mOilStationList that the RecyclerView adapter reads. The coordinates and sort mode live in the
 * view model (mLat, mLng, mType), and every refresh path reads them. When location fails,
 * getLocation falls back to a saved address, then to a permission check and dialog, or to an empty
 * view.
 */
package com.drametro.oillogistics.fragment.gasstation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.MobclickAgent
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.InformationDetailsActivity
import com.drametro.oillogistics.activity.MyWebActiity
import com.drametro.oillogistics.activity.gasstation.OilStationDetailsActivity
import com.drametro.oillogistics.activity.home.HomeAddressListActivity
import com.drametro.oillogistics.activity.map.AMapUtil
import com.drametro.oillogistics.activity.publishanddetail.DetailsBlockTradeDetailsActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfGoodsResorceActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity
import com.drametro.oillogistics.base.BaseApplication
import com.drametro.oillogistics.base.newbase.base.BaseVMFragment
import com.drametro.oillogistics.bean.OilProductInfoBean
import com.drametro.oillogistics.bean.OilProductRootBean
import com.drametro.oillogistics.bean.OilStationBean
import com.drametro.oillogistics.bean.TradeDetailBean
import com.drametro.oillogistics.bean.gasstationbean.SlideBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.customview.RoundImageView
import com.drametro.oillogistics.customview.dialog.SelectMapDialog
import com.drametro.oillogistics.customview.myPopup.GridStringFilterPop
import com.drametro.oillogistics.databinding.FragmentGasStationListBinding
import com.drametro.oillogistics.diy.DiyDialog
import com.drametro.oillogistics.event.SelectAddressEvent
import com.drametro.oillogistics.ext.gone
import com.drametro.oillogistics.ext.loadImage
import com.drametro.oillogistics.ext.loadUrlImage
import com.drametro.oillogistics.ext.rotate
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.ext.skip
import com.drametro.oillogistics.ext.strikeThrougthSpan
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.DateTimeUtil
import com.drametro.oillogistics.utils.DensityUtils
import com.drametro.oillogistics.utils.JudgeStatusUtils
import com.drametro.oillogistics.utils.MMKVUtils
import com.drametro.oillogistics.utils.MyShareFriend
import com.drametro.oillogistics.utils.PermissionsUtils
import com.drametro.oillogistics.utils.SharedPreUtil
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical
import java.math.BigDecimal
import java.text.ParseException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.drametro.oillogistics.vm.gasstation.GasStationListVM

class GasStationListFragment : BaseVMFragment<FragmentGasStationListBinding, GasStationListVM>() {

    /**
     * Created only in initScreenPop, after the grade list arrives, so every use outside that
     * method checks isInitialized or only runs once grades have loaded.
     */
    lateinit var mOilProductScreenPop: GridStringFilterPop
    private var mOilProduct = OilProductRootBean()
    /**
     * The grade marked default_flag "1"; the reset button restores the filter to it.
     */
    var mDefOilInfoBean = OilProductInfoBean()
    /**
     * Counts successful location fixes; only the first one triggers an automatic list refresh.
     */
    var getLocationCount = 0
    /**
     * Inflated once by initNoLocationEmptyView and reused after that.
     */
    var emptyView: View? = null
    /**
     * Backing list that the RecyclerView adapter binds to; the station observer clears it on page
     * 1 and appends every later page.
     */
    private val mOilStationList = mutableListOf<OilStationBean>()
    /**
     * The latest AMap fix, kept even when it failed; toNavigation checks its errorCode before
     * using it.
     */
    private var mMapLocation: AMapLocation? = null

    companion object {
        @JvmStatic
        fun newInstance(): GasStationListFragment {
            return GasStationListFragment()
        }
    }

    /**
     * Layout resource that BaseVMFragment inflates into mDataBinding.
     */
    override fun setLayout() = R.layout.fragment_gas_station_list

    /**
     * Draws the content under a transparent status bar with dark icons and pads topView as the
     * title bar, so the header sits below the status bar.
     */
    fun initTransparentImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .titleBar(mDataBinding.topView)
            .init()
    }

    override fun initView() {
        initTransparentImmersionBar()
        // Guarded so that calling initView again does not register twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        showLoading()
        mDataBinding.apply {
            ivBack.setOnClickListener {
                activity!!.finish()
            }
            ivShare.setOnClickListener {
                MyShareFriend.weixinApplets(
                    activity,
                    MMKVUtils.getShareOilPath(),
                    MMKVUtils.getShareOilConver(),
                    "特惠加油-石化宝典精选加油站", "加油来石化宝典，精选加油站，优惠价格、品质保障、单单有优惠",
                    false, object : MyShareFriend.OnMyShareFriendListener {
                        override fun success() {
                            ToastUtils.show("分享成功")
                        }

                        override fun error() {
                            ToastUtils.show("分享失败")
                        }
                    }
                )
            }
            // The filter strip starts fully transparent and becomes opaque as the app bar
            // collapses.
            llGasStationListScreening.background.alpha = 0
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->    // 区域透明度处理
                try {
                    // Rounds the collapse fraction to 3 places with rounding mode 4 (HALF_UP). For
                    // example, offset -150 with totalScrollRange 300 gives 0.5, and 255 * 0.5 =
                    // 127.5 becomes alpha 127. When totalScrollRange is 0, the division yields NaN
                    // or infinity, BigDecimal throws, the catch swallows it, and alpha stays
                    // unchanged.
                    val fl =
                        BigDecimal(abs(offset.toDouble() / appBarLayout.totalScrollRange)).setScale(
                            3,
                            4
                        )
                            .toFloat()
                    val i = 255 * fl
                    lifecycleScope.launch(Dispatchers.Main) {
                        llGasStationListScreening.background.alpha = i.toInt()
                    }
                } catch (e: Exception) {
                }
            })
            // Reset restores the default grade, goes back to distance sorting and reloads the
            // list.
            llGasStationListScreeningReset.setOnClickListener {
                ivGasStationListScreeningResetIcon.rotate()
                // Runs only once grades have loaded, which is also when mOilProductScreenPop has
                // been assigned, so the reset call on it cannot hit an uninitialized lateinit.
                if (mOilProduct.oil_product.size > 0) {
                    // The labeled break stops at the first grade flagged as default, searching
                    // across all groups.
                    outer@ for (oilInfo in mOilProduct.oil_product) {
                        for (oilB in oilInfo.children) {
                            if (oilB.default_flag == "1") {
                                mDefOilInfoBean = oilB
                                break@outer
                            }
                        }
                    }
                    tvGasStationListScreening1.text = mDefOilInfoBean.level
                    mOilProductScreenPop.reset(mDefOilInfoBean.id)
                    mViewModel.resetData(mDefOilInfoBean.id)
                }
                setScreenType()
                smartRefresh.autoRefresh()

            }
            tvGasStationListScreening1.setOnClickListener {
                if (this@GasStationListFragment::mOilProductScreenPop.isInitialized) {
                    mOilProductScreenPop.show()
                }
            }
            // Distance sort. Without coordinates, it first gets a location, and the refresh then
            // comes from the location callback. With coordinates, it reuses the last fix.
            tvGasStationListScreening2.setOnClickListener {
                if (mViewModel.mLat == "") {
                    showLoading("定位中")
                    getLocation(true)
                } else {
                    // Copies the stored fix back into the view model, which puts back the device
                    // position after onSelectAddressEvent has swapped in a saved address.
                    mMapLocation?.let {
                        mViewModel.mLat = it.latitude.toString()
                        mViewModel.mLng = it.longitude.toString()
                        mViewModel.mType = 1
                    }
                    smartRefresh.autoRefresh()
                }
                // Runs right after the location request or refresh is started, setting mType to 1
                // and recoloring the tabs.
                setScreenType()
            }
            // Price sort does not need a location, so it refreshes at once.
            tvGasStationListScreening3.setOnClickListener {
                setScreenType(2)
                smartRefresh.autoRefresh()
            }

            smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    mViewModel.loadMore()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A distance refresh with no coordinates cannot query, so it gets a location
                    // first. The fix's callback calls autoRefresh only on the first success, and
                    // pullRefresh runs when it comes back into this branch with coordinates set.
                    if (mViewModel.mType == 1 && mViewModel.mLat == "") {
                        showLoading()
                        getLocation()
                    } else {
                        mViewModel.pullRefresh()
                    }
                }
            })

        }


    }

    /**
     * Sets the sort mode in the view model and highlights the matching tab: 1 darkens the distance
     * tab and 2 darkens the price tab.
     */
    private fun setScreenType(int: Int = 1) {
        mViewModel.mType = int
        if (int == 1) {
            mDataBinding.tvGasStationListScreening2.setTextColor(resources.getColor(R.color.black33))
            mDataBinding.tvGasStationListScreening3.setTextColor(resources.getColor(R.color.gray66))
        } else {
            mDataBinding.tvGasStationListScreening2.setTextColor(resources.getColor(R.color.gray66))
            mDataBinding.tvGasStationListScreening3.setTextColor(resources.getColor(R.color.black33))
        }
    }


    /**
     * Applies the default grade as the active product filter, but only when grades exist, then
     * builds the popup anchored under the filter strip.
     */
    private fun initScreenPop() {
        if (mOilProduct.oil_product.size > 0) {
            mViewModel.mProductId = mDefOilInfoBean.id
            mDataBinding.tvGasStationListScreening1.text = mDefOilInfoBean.level
        }
        mOilProductScreenPop =
            GridStringFilterPop(requireActivity(), mOilProduct.oil_product, mDefOilInfoBean.id)
        XPopup.Builder(activity)
            .atView(requireView().findViewById<ConstraintLayout>(R.id.ll_gas_station_list_screening))
            .asCustom(mOilProductScreenPop)
        // A null selection clears the grade filter: the label goes back to its placeholder and
        // mProductId becomes empty. Any selection closes the popup and reloads.
        mOilProductScreenPop.setOnSelectListener {
            if (it == null) {
                mDataBinding.tvGasStationListScreening1.text = "筛选油号"
                mViewModel.mProductId = ""
            } else {
                mDataBinding.tvGasStationListScreening1.text = it.level
                mViewModel.mProductId = it.id
            }
            mOilProductScreenPop.dismiss()
            mDataBinding.smartRefresh.autoRefresh()
        }
    }

    /**
     * Gets a location and decides what to load. A successful fix sets the coordinates. If the fix
     * fails, a saved address is used instead. Otherwise a permission check runs, followed by a
     * dialog. isGrantedLocation is true only when the distance tab starts the request, and it
     * skips the two-day quiet period so the dialog always shows.
     */
    private fun getLocation(isGrantedLocation: Boolean = false) {
        AMapUtil.getLocation(requireActivity()) { mLocation ->
            dismissLoading()
            val mProvinceName: String = mLocation.province
            val mCityName = mLocation.city
            val mDistrictName = mLocation.district//区县名称
            Log.e("location", mLocation.toStr())
            mMapLocation = mLocation
            // A saved address overrides the fix's adCode even when the fix succeeds, so the region
            // code follows the user's chosen address.
            val selectAddress = SharedPreUtil.getInstance().selectAddress
            if (selectAddress != null) {
                mViewModel.mCode = selectAddress.ad_code
            } else {
                mViewModel.mCode = mLocation.adCode
            }
            if (mLocation.errorCode == 0) {
                getLocationCount++
                mViewModel.mLng = mLocation.longitude.toString()
                mViewModel.mLat = mLocation.latitude.toString()
                // Later successful fixes, including the repeat request below, only update the
                // coordinates and do not reload the list again.
                if (getLocationCount == 1) {
                    mDataBinding.smartRefresh.autoRefresh()
                }
                // When the fix has no POI name, another location request is made, and the label is
                // filled from a fix that has one.
                if (mMapLocation!!.poiName.isNullOrEmpty()) {
                    getLocation()
                } else mDataBinding.tvGasStationLocation.text = mMapLocation!!.poiName
            } else {
                // With a saved address, its coordinates and path stand in for the failed fix.
                if (selectAddress != null) {
                    mViewModel.mLng = selectAddress.longitude.toString()
                    mViewModel.mLat = selectAddress.latitude.toString()
                    mDataBinding.tvGasStationLocation.text = selectAddress.parent_name_path
                    mDataBinding.smartRefresh.autoRefresh()
                } else {
                    try {
                        val dPermission = arrayListOf(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        // This check runs only when there is neither a fix nor a saved address. If
                        // permission is held, it requests location again; if not, the fail branch
                        // handles the denial.
                        PermissionsUtils.check(requireActivity(), dPermission,
                            object : PermissionsUtils.PermissionsListener() {
                                override fun success() {
                                    getLocation()
                                }

                                override fun fail(dList: List<String>) {
                                    mDataBinding.tvGasStationLocation.text = "位置获取失败"
                                    val grantedLocationDate = MMKVUtils.getGrantedLocationDate()
                                    // Unless the distance tab triggered the request, a stored
                                    // grant date less than 2 days old (by
                                    // DateTimeUtil.getToDayDiffer) suppresses the dialog. Price
                                    // mode still loads; distance mode shows the no-location empty
                                    // view. A ParseException falls through to the dialog.
                                    if (!isGrantedLocation) {
                                        if (grantedLocationDate!!.isNotEmpty()) {
                                            try {
                                                if (DateTimeUtil.getToDayDiffer(
                                                        grantedLocationDate
                                                    ) < 2
                                                ) {
                                                    if (mViewModel.mType == 2) {
                                                        mDataBinding.smartRefresh.autoRefresh()
                                                    } else {
                                                        initNoLocationEmptyView()
                                                    }
                                                    return
                                                }
                                            } catch (e: ParseException) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    DiyDialog.loginTweBtnDialog(
                                        activity, "为了更好的为您服务将获取定位权限",
                                        "取消", "确定", {
                                            // Requests the permissions only when the stored
                                            // locationPermission flag is false. Otherwise it just
                                            // tries to locate again.
                                            if (!SharedPreUtil.getInstance().locationPermission) {
                                                PermissionsUtils.request(
                                                    requireActivity(), dPermission,
                                                    object : PermissionsUtils.PermissionsListener() {
                                                        override fun success() {
                                                            getLocation()
                                                        }

                                                        override fun fail(dList: List<String>) {
                                                            // After a denial, distance mode has nothing to show,
                                                            // but price mode keeps its content.
                                                            if (mViewModel.mType == 1) {
                                                                mDataBinding.statusView.showEmpty()
                                                            } else {
                                                                mDataBinding.statusView.showContent()
                                                            }
                                                            show("被拒绝授权，请手动授予定位权限")
                                                        }
                                                    })
                                            } else {
                                                getLocation()

                                            }
                                        }
                                    ) {
                                        // Cancel switches to price sorting; performClick runs the
                                        // price tab handler, which sets mType 2 and refreshes.
                                        mViewModel.mType = 2
                                        mDataBinding.tvGasStationListScreening3.performClick()
                                    }


                                }
                            })

                    } catch (e: Exception) {
                        mDataBinding.tvGasStationLocation.text = "定位失败"
                    }

                }
            }
        }
    }

    /**
     * setScreenType comes first so that mType is 1 before the location callback reads it. The
     * location request runs in GlobalScope on the default dispatcher, so it is not tied to this
     * fragment's lifecycle.
     */
    override fun initData() {
        setScreenType()
        mViewModel.getOilInit()
        mViewModel.getSlides()
        GlobalScope.launch {
            getLocation()
        }
        mDataBinding.recyclerView.vertical()
            .bindData(
                mOilStationList,
                R.layout.item_gas_station_list
            ) { viewHolder, bean, index ->
                viewHolder.setText(R.id.tv_gas_station_name, bean.name)
                viewHolder.setText(R.id.tv_gas_station_discount_price, bean.discount_price)
                // The prefix before index 4 is three characters plus a space, so the strike covers
                // the symbol, price and unit. For example, "7.50" gives an 11-character string
                // struck from index 4 through the end.
                val strPrice = "油站价 ￥${bean.listing_price}/L"
                viewHolder.getView<TextView>(R.id.tv_gas_station_price)
                    .strikeThrougthSpan(strPrice, 4..strPrice.length)
                viewHolder.setText(
                    R.id.tv_gas_station_address,
                    "${bean.prov_name}${bean.city_name}${bean.area_name}${bean.address}"
                )
                viewHolder.getView<View>(R.id.iv_item_gas_station_list_image_icon)
                    .loadUrlImage(bean.logo, R.mipmap.gas_station_icon, 8f)
                val ivGasStationListType = viewHolder.getView<ImageView>(R.id.iv_gas_station_list_type)
                val clGasStationContentBg = viewHolder.getView<ConstraintLayout>(R.id.cl_gas_station_content_bg)
                val clGasStationContent = viewHolder.getView<ConstraintLayout>(R.id.cl_gas_station_content)
                val layoutParams = clGasStationContent.layoutParams as ConstraintLayout.LayoutParams
                // The first row gets the highlighted banner style and the sort badge. The else
                // branch restores the plain style, because recycled holders keep the previous
                // row's views.
                if (index == 0) {
                    ivGasStationListType.show()
                    clGasStationContentBg.setBackgroundColor(resources.getColor(R.color.ff642c))
                    clGasStationContent.setBackgroundResource(R.mipmap.oil_station_list_top_bg)
                    clGasStationContent.setPadding(clGasStationContent.paddingLeft, DensityUtils.dp2px(clGasStationContent.context,40f),
                        clGasStationContent.paddingRight, clGasStationContent.paddingBottom)
                    // The badge follows the current mode: distance for type 1, price otherwise.
                    if (mViewModel.mType == 1) {
                        ivGasStationListType.setBackgroundResource(R.mipmap.oil_station_list_type_distance)
                    } else {
                        ivGasStationListType.setBackgroundResource(R.mipmap.oil_station_list_type_price)
                    }
                } else {
                    ivGasStationListType.gone()
                    clGasStationContentBg.setBackgroundColor(resources.getColor(R.color.white))
                    clGasStationContent.setBackgroundResource(R.drawable.bg_white)
                    clGasStationContent.setPadding(clGasStationContent.paddingLeft, DensityUtils.dp2px(clGasStationContent.context,16f),
                        clGasStationContent.paddingRight, clGasStationContent.paddingBottom)
                }

                val itemGasStationDistance =
                    viewHolder.getView<TextView>(R.id.item_gas_station_distance)
                itemGasStationDistance.text = bean.distance + "km"
                // An exact "0" string hides the distance, for example when there are no
                // coordinates; a value like "0.0" would still show.
                if (bean.distance == "0") itemGasStationDistance.gone() else itemGasStationDistance.show()
                // Tapping the distance opens navigation; tapping anywhere else on the row opens
                // the station details with its id, distance and coordinates.
                itemGasStationDistance.setOnClickListener {
                    toNavigation(bean)
                }
                viewHolder.itemView.setOnClickListener {
                    MobclickAgent.onEvent(activity, "gas_station")
                    BaseApplication.getInstance().point(activity, 48)
                    val bundle = Bundle()
                    bundle.putString("id", bean.id)
                    bundle.putString("distance", bean.distance + "km")
                    bundle.putString("lat", bean.latitude)
                    bundle.putString("lng", bean.longitude)
                    ActivitySkipUtil.skip(
                        activity,
                        OilStationDetailsActivity::class.java,
                        bundle
                    )
                }

            }

    }

    override fun initObserve() {
        mViewModel.mSlides.observe(this) { mSlides ->
            if (mSlides.size > 0) mDataBinding.ivGasStationDefImage.gone()
            // Autoplay only makes sense with more than one slide; the interval is 3000 ms.
            mDataBinding.gasStationBanner.setAutoPlayAble(mSlides.size > 1)
            mDataBinding.gasStationBanner.setAutoPlayInterval(3000)
            mDataBinding.gasStationBanner.setData(R.layout.layout_home_itembanner, mSlides, null)
            mDataBinding.gasStationBanner.setAdapter { banner, view, o, position ->
                val item = o as SlideBean
                val ivImage = view.findViewById<RoundImageView>(R.id.image)
                ivImage.loadImage("http://img-ali-hb1.oilstation.example/" + item.image)
                view.setOnClickListener {
                    val bundle = Bundle()
                    // Routes a slide by link_type: "1" is a web page, "2" is an information
                    // article, "3" to "6" are trade or goods details, and "7" is a station. Types
                    // "3" to "6" first pass JudgeStatusUtils.checkClickStatus. Any other value
                    // does nothing.
                    when (item.link_type) {
                        "1" -> {
                            MobclickAgent.onEvent(activity, "l_web")
                            bundle.putString("url", item.link)
                            skip(MyWebActiity::class.java, bundle)
                        }
                        "2" -> {
                            MobclickAgent.onEvent(activity, "l_information")
                            bundle.putString("inforID", item.link)
                            skip(InformationDetailsActivity::class.java, bundle)
                        }
                        "3" -> {
                            if (!JudgeStatusUtils.checkClickStatus(activity, false)) return@setOnClickListener
                            // Type "3" needs a network lookup to choose the detail screen.
                            getSelfTradeDetails(item.link)
                        }
                        "4" -> {
                            if (!JudgeStatusUtils.checkClickStatus(activity, false)) return@setOnClickListener
                            bundle.putString("id", item.link)
                            skip(DetailsProductActivity::class.java, bundle)
                        }
                        "5" -> {
                            if (!JudgeStatusUtils.checkClickStatus(activity, false)) return@setOnClickListener
                            bundle.putString("orderID", item.link)
                            skip(DetailsSelfGoodsResorceActivity::class.java, bundle)
                        }
                        "6" -> {
                            if (!JudgeStatusUtils.checkClickStatus(activity, false)) return@setOnClickListener
                            bundle.putString("orderID", item.link)
                            skip(DetailsGoodsResorceActivity::class.java, bundle)
                        }
                        "7" -> {
                            bundle.putString("id", item.link)
                            skip(OilStationDetailsActivity::class.java, bundle)
                        }
                    }

                }
            }
            // Clears the ViewPager background so that nothing shows behind the rounded slide
            // images.
            mDataBinding.gasStationBanner.viewPager.background = null
        }
        mViewModel.mOilProduct.observe(this) {
            mOilProduct = it
            // There is no break here, so when several grades carry default_flag "1", the last one
            // found becomes the default.
            for (oilInfo in mOilProduct.oil_product) {
                for (oilB in oilInfo.children) {
                    if (oilB.default_flag == "1") {
                        mDefOilInfoBean = oilB
                    }
                }
            }
            // Builds the popup only now, since it needs the grade list and the default id.
            initScreenPop()
        }
        mViewModel.mOilStationList.observe(this) { list ->
            if (mViewModel.mPage == 1) {
                mOilStationList.clear()
            }
            mOilStationList.addAll(list)
            mDataBinding.recyclerView.adapter!!.notifyDataSetChanged()
            mDataBinding.smartRefresh.finishRefresh()
            mDataBinding.smartRefresh.finishLoadMore()
            // A short page ends paging. For example, with mPageSize 10, a page of 7 marks no more
            // data, and a full page of 10 re-enables load-more.
            if (list.size < mViewModel.mPageSize) mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData() else mDataBinding.smartRefresh.setNoMoreData(false)
            // An empty result shows the empty view, whose message depends on whether location is
            // missing.
            if (mOilStationList.size == 0) initNoLocationEmptyView() else mDataBinding.statusView.showContent()
        }
    }

    /**
     * Fetches a trade record by id and opens the self-trade screen when purchase_type is 1, or the
     * block-trade screen otherwise. A response with null data opens nothing.
     */
    private fun getSelfTradeDetails(id: String?) {
        OkGo.post<BaseResponse<TradeDetailBean>>("https://www.oilstation.example/api/to_goods/toGoodsInfo")
            .tag(this)
            .params("id", id)
            .execute(object :
                DialogEncryptionCallback<BaseResponse<TradeDetailBean>>(
                    activity,
                    TradeDetailBean::class.java
                ) {
                override fun onSuccess(response: Response<BaseResponse<TradeDetailBean>>) {
                    response.body().data?.let {
                        val bundle = Bundle()
                        bundle.putString("id", "$id")
                        skip(
                            if (it.product_info.purchase_type == 1) DetailsSelfTradeActivity::class.java
                            else DetailsBlockTradeDetailsActivity::class.java, bundle
                        )
                    }
                }

            })
    }

    /**
     * Shows the shared empty view in one of two modes. Distance mode without coordinates offers a
     * button to pick an address. Any other case shows a coming-soon message, with the button
     * hidden and its listener cleared. Both modes stop the refresh animations.
     */
    internal fun initNoLocationEmptyView() {
        if (emptyView == null)
            emptyView =
                LayoutInflater.from(activity).inflate(R.layout.custom_empty_view1, null)
        if (mViewModel.mType == 1 && mViewModel.mLat == "") {
            emptyView!!.findViewById<TextView>(R.id.tv_go_location).show()
            emptyView!!.findViewById<TextView>(R.id.status_hint_content).text =
                "获取定位信息失败\n请手动选择当前位置"
            emptyView!!.findViewById<TextView>(R.id.tv_go_location).setOnClickListener {
                skip(HomeAddressListActivity::class.java)
            }
        } else {
            emptyView!!.findViewById<TextView>(R.id.status_hint_content).text = "更多油站即将上线\n敬请期待"
            emptyView!!.findViewById<TextView>(R.id.tv_go_location).gone()
            emptyView!!.findViewById<TextView>(R.id.tv_go_location).setOnClickListener(null)
        }
        mDataBinding.statusView.showEmpty(
            emptyView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        mDataBinding.smartRefresh.finishRefresh()
        mDataBinding.smartRefresh.finishLoadMore()
    }

    /**
     * Delivered on the main thread. It acts only while distance mode still lacks coordinates,
     * filling them from the saved address and reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectAddressEvent(msg: SelectAddressEvent) {
        if (mViewModel.mLat == "" && mViewModel.mType == 1) {
            val selectAddress = SharedPreUtil.getInstance().selectAddress
            if (selectAddress != null) {
                mViewModel.mLat = selectAddress.latitude
                mViewModel.mLng = selectAddress.longitude
                mViewModel.pullRefresh()
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Opens the map picker only when the coordinates are set and the stored fix succeeded. A
     * failed fix shows a missing-permission toast, and with no fix at all the tap does nothing.
     */
    private fun toNavigation(oilStation: OilStationBean) {
        if (mViewModel.mLat != "" && mViewModel.mLng != "" && mMapLocation != null && mMapLocation!!.errorCode == 0) {
            SelectMapDialog(
                activity,
                mMapLocation!!.address,
                "${oilStation.prov_name}${oilStation.city_name}${oilStation.area_name}",
                mViewModel.mLat, mViewModel.mLng, oilStation.latitude, oilStation.longitude
            ).show()
        } else if (mMapLocation != null) {
            show("缺少定位权限")
        }
    }
}
