/*
 * Shows one fuel station loaded by the id passed in the intent, lets the user pick a gun, enter an
 * amount and choose whether to invoice, and then places and pays a refuelling order. Station data
 * arrives through the view model's mOilBean observer, which stores it in mData and builds the
 * views and the gun picker. From then on each change of gun, invoice choice or confirmed amount
 * goes through calculatePrice, which redraws the litres, discounts, service fee and payable total.
 * The pay button leads to createOrder, and the resulting order to payment-method selection and
 * thirdPay. WeChat and Alipay results, or a return to the screen, start getPayStatus polling, and
 * every path ends on RefuelingSuccessActivity with the order id.
 */
package com.drametro.oillogistics.activity.gasstation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.map.AMapUtil
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.bean.OilOrderBean
import com.drametro.oillogistics.bean.OilStationDetailsBean
import com.drametro.oillogistics.bean.gasstationbean.OilCardBean
import com.drametro.oillogistics.customview.dialog.SelectMapDialog
import com.drametro.oillogistics.customview.keyboard.KeyboardUtil
import com.drametro.oillogistics.customview.myPopup.OilGunOilNumberSelectionPop
import com.drametro.oillogistics.customview.myPopup.OilStationDistanceHintPop
import com.drametro.oillogistics.customview.myPopup.OilStationServiceFeePop
import com.drametro.oillogistics.customview.myPopup.OnPaySelectListener
import com.drametro.oillogistics.customview.myPopup.RefuelingPaymentMethodPop
import com.drametro.oillogistics.customview.myPopup.SelectOilCardPop
import com.drametro.oillogistics.databinding.ActivityOilStationDetailsBinding
import com.drametro.oillogistics.ext.appendColorSpan
import com.drametro.oillogistics.ext.appendSizeColorSpan
import com.drametro.oillogistics.ext.colorSpan
import com.drametro.oillogistics.ext.getStr2
import com.drametro.oillogistics.ext.loadUrlImage
import com.drametro.oillogistics.ext.openMmkv
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.ext.skip
import com.drametro.oillogistics.ext.strikeThrougthSpan
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.utils.AppTools
import com.drametro.oillogistics.utils.SelectPaymentUtil
import com.drametro.oillogistics.utils.TextWatcherListener
import com.drametro.oillogistics.vm.PayVM
import com.drametro.oillogistics.vm.gasstation.OilStationDetailsVM
import com.drametro.oillogistics.widget.FlexboxLayoutManagerCustom
import com.drametro.oillogistics.widget.easyadapter.bindData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 油站详情
 */
class OilStationDetailsActivity :
    BaseVMActivity<ActivityOilStationDetailsBinding, OilStationDetailsVM>() {

    /**
     * Station details from the view model, set only by the mOilBean observer; the methods that use
     * it with !! must run after that observer has fired.
     */
    var mData: OilStationDetailsBean? = null
    /**
     * Built once per data load in initOilGunPop from mData's gun list; until then the gun row
     * click does nothing, because of the safe call.
     */
    var mOilGunOilNumberSelectionPop: OilGunOilNumberSelectionPop? = null
    /**
     * Never assigned in the code shown here, so the card-select clicks and setCancelOilCard only
     * act through the safe calls if something else sets it.
     */
    var mSelectOilCardPop: SelectOilCardPop? = null

    //是否使用加油卡
    var mIsSelectOilCard: Boolean = false

    //加油卡实体类
    var mOilCard: OilCardBean? = null

    /**
     * Set to 0 in calculatePrice whenever the carrier fee branch is taken.
     */
    var mServiceFeeType: Int = 0

    //是否开票
    var mIsInvoice: Boolean = false
    var mSelectGunPosition: Int = -1     //当前选择的油枪

    var mPaymentText = "微信" //默认微信支付
    var mOilOrderBean: OilOrderBean? = null //油站创建订单实体类
    /**
     * Position passed to the card pop when the card checkbox is turned on; -1 is passed when it is
     * turned off.
     */
    var mSelectOilCardPosition = -1
    /**
     * Station id, distance and coordinates read from the intent extras, each defaulting to an
     * empty string; mLat and mLng are replaced by the device position once a location fix
     * succeeds.
     */
    var mId: String = ""
    var mDistance = ""
    var mLat = ""
    var mLng = ""
    /**
     * Latest location result; null until the callback in initDistance runs, and errorCode 0 marks
     * a usable fix for the pay and navigation checks.
     */
    var mAMap: AMapLocation? = null
    override fun setLayout(): Int {
        return R.layout.activity_oil_station_details
    }

    /**
     * On each finger-down, clears focus from the amount field and hides the keyboard if the touch
     * falls outside the field. Touch coordinates are compared with the field's position in the
     * window.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val touchX = ev.x.toInt() // 获取触摸事件发生的X坐标
            val touchY = ev.y.toInt() // 获取触摸事件发生的Y坐标
            val location = IntArray(2)
            mDataBinding.etOilStationDetailsRefuelingAmount.getLocationInWindow(location)
            val x = location[0]
            val y = location[1]
            val bottom = y + mDataBinding.etOilStationDetailsRefuelingAmount.height
            val right = x + mDataBinding.etOilStationDetailsRefuelingAmount.width
            // Edges count as inside, so a touch exactly on the border keeps focus.
            if (touchX < x || touchX > right || touchY < y || touchY > bottom) {
                mDataBinding.etOilStationDetailsRefuelingAmount.clearFocus()
                AppTools.hideSoftInput(activity)
            }
            // The event is always passed on, so tapping other controls still works after the
            // keyboard is hidden.
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initViewAction(savedInstanceState: Bundle?) {
        // Status bar setup for the unscrolled state; the scroll listener below switches between
        // this look and initImmersionBar.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .navigationBarColor(R.color.white)
            .titleBar(mDataBinding.topView)
            .init()
        // The loading view stays up until initView calls showContent, or until the state observer
        // shows the empty view on error.
        mDataBinding.statusView.showLoading()
        intent.extras?.apply {
            mId = getString("id", "")
            mDistance = getString("distance", "")
            mLat = getString("lat", "")
            mLng = getString("lng", "")
        }
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }

        // At scrollY 0 the header is transparent over the content; any positive scroll gives it a
        // white background and the default immersion bar.
        mDataBinding.nsContent.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY <= 0) {
                ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .transparentStatusBar()
                    .titleBar(mDataBinding.topView)
                    .init()
                mDataBinding.clTop.background = null
            } else {
                initImmersionBar()
                mDataBinding.clTop.setBackgroundColor(resources.getColor(R.color.white))
            }
        })
        mDataBinding.tvOilStationDetailsDistance.setOnClickListener {
            toNavigation()
        }
        mDataBinding.tvOilStationDetailsNavigation.setOnClickListener {
            toNavigation()
        }
        mDataBinding.tvOilStationDetailsPay.setOnClickListener {
            // With a usable location, measures the straight-line distance to the station in metres
            // before ordering. Without one it orders directly.
            if (mAMap != null && mAMap!!.errorCode == 0) {
                val userLatLng =
                    LatLng(mAMap!!.latitude, mAMap!!.longitude)
                val oilStationLatLng =
                    LatLng(
                        mData!!.station.latitude.toDouble(),
                        mData!!.station.longitude.toDouble()
                    )
                val distance =
                    AMapUtils.calculateLineDistance(
                        userLatLng,
                        oilStationLatLng
                    )
                // For example, 150 m away shows the distance hint, where the left button still
                // creates the order and the right one opens navigation; 80 m orders straight away.
                if (distance > 100.0f) {
                    XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .asCustom(
                            OilStationDistanceHintPop(
                                this,
                                object : OilStationDistanceHintPop.ClickListener {
                                    override fun leftClick() {
                                        createOrder()
                                    }
                                    override fun rightClick() {
                                        toNavigation()
                                    }
                                })
                        ).show()
                } else {
                    createOrder()
                }
            } else {
                // A missing or failed location fix does not block ordering.
                createOrder()
            }
        }

        mDataBinding.tvOilStationDetailsRefuelingCardBind.setOnClickListener {
            skip(this, RefuelingCardListActivity::class.java)
        }

        // The gun picker drives mSelectGunPosition, which calculatePrice and createOrder need.
        mDataBinding.llOilStationDetailsYouqiang.setOnClickListener {
            mOilGunOilNumberSelectionPop?.show()
        }

        mDataBinding.tvOilStationDetailsRefuelingCardSelect.setOnClickListener {
            mSelectOilCardPop?.show()
        }

        mDataBinding.llOilStationDetailsRefuelingCardBalance.setOnClickListener {
            mSelectOilCardPop?.show()
        }
        mDataBinding.ivOilStationDetailsRefuelingCardBalance.setOnClickListener {
            // Toggles card use and updates the checkbox icon; the toast appears only when turning
            // it off.
            mIsSelectOilCard = !mIsSelectOilCard
            mDataBinding.ivOilStationDetailsRefuelingCardBalance.setImageResource(if (mIsSelectOilCard) R.mipmap.checkbox_choose else R.mipmap.checkbox_unchoose)
            if (!mIsSelectOilCard) {
                show(this, "您已取消使用加油卡")
            }
            // The card pop gets the stored card position when enabled and -1 when disabled, and
            // the prices are then recomputed.
            mSelectOilCardPop?.setCancelOilCard(if (mIsSelectOilCard) mSelectOilCardPosition else -1)
            calculatePrice()
        }

        mDataBinding.rbOilStationDetailsBill.setOnCheckedChangeListener { _, checkedId ->
            mIsInvoice = checkedId != R.id.rb_no
            // mIsInvoice is updated before this block, so the invoice choice is kept even when gun
            // or station is still null and the block returns early.
            mData?.apply {
                if (gun == null || station == null) return@apply
                // The lowest invoiced price over all guns is worked out once and cached in
                // station.invoice_discount_price. Guns whose invoice_price is not positive are
                // skipped, and the first gun with a positive invoice_price seeds the minimum (gun[0]
                // if there is none). For example, guns at 8.10 − 0.30
                // and 7.90 − 0.20 give "7.70".
                if (gun.size > 0 && station.invoice_discount_price.isNullOrEmpty()) {
                    //获取最小值
                    val seedGun = gun.firstOrNull { it.invoice_price.toDouble() > 0 } ?: gun[0]
                    val lowestPriceDouble =
                        seedGun.invoice_price.toDouble() - seedGun.platform_product.invoice_discount_amount.toDouble()
                    var minPrice = lowestPriceDouble
                    gun.forEach {
                        if (it.invoice_price.toDouble() > 0) {
                            val keYiGouMaiDanJia =
                                it.invoice_price.toDouble() - it.platform_product.invoice_discount_amount.toDouble()
                            if (minPrice > keYiGouMaiDanJia) {
                                minPrice = keYiGouMaiDanJia
                            }
                        }
                    }
                    station.invoice_discount_price = getStr2(minPrice)
                }
                // Before a gun is chosen, the header price switches between the station-wide
                // invoiced minimum and the station discount price.
                mDataBinding.tvOilStationDetailsGunDiscountPrice.text =
                    if (mIsInvoice) station.invoice_discount_price else station.discount_price
                // With no gun chosen, the station price set above is final; otherwise
                // calculatePrice overwrites it with the selected gun's price.
                if (mSelectGunPosition == -1) return@setOnCheckedChangeListener
                //切换开票计算价格
                val mGunBean = gun[mSelectGunPosition]
                calculatePrice()
            }
        }
        // Shows the fee from the last calculatePrice run, or "0.00" after the amount is cleared;
        // reading oil_service_rate_desc needs mData to be loaded.
        mDataBinding.clOilStationDetailsServiceFee.setOnClickListener {
            //服务费
            OilStationServiceFeePop(
                mContext,
                "技术服务费说明",
                "技术服务费￥${mServiceFee}元",
                mData!!.platform.oil_service_rate_desc
            ).show()
        }
        // Sets up the custom keyboard and input rules for the amount field.
        initEditText()
    }

    /**
     * Wires the amount field to KeyboardUtil. Prices are recomputed only when the keyboard's OK or
     * cancel is pressed, not on every keystroke; the text watcher only restyles and trims the
     * input.
     */
    private fun initEditText() {
        val etRefuelingAmount = mDataBinding.etOilStationDetailsRefuelingAmount
        val keyboardUtil = KeyboardUtil(this)
        // Clearing focus first ends editing, so the later focus gain reattaches the keyboard.
        keyboardUtil.setOnOkClick(object : KeyboardUtil.OnOkClick {
            override fun onOkClick() {
                etRefuelingAmount.clearFocus()
                calculatePrice()
            }

        })

        keyboardUtil.setOnCancelClick(object : KeyboardUtil.onCancelClick {
            override fun onCancellClick() {
                etRefuelingAmount.clearFocus()
                calculatePrice()
            }

        })

        // Gaining focus scrolls the content to the bottom so the field and the summary stay
        // visible while the keyboard is attached.
        etRefuelingAmount.setOnFocusChangeListener { view, b ->
            if (b) {
                mDataBinding.nsContent.fullScroll(View.FOCUS_DOWN)
                keyboardUtil.attachTo(etRefuelingAmount)
            }
        }

        // Restyles the field on each change and keeps the text a valid amount with at most two
        // decimals.
        val mTextWatcher: TextWatcher = object : TextWatcherListener() {
            override fun afterTextChanged(arg0: Editable) {
                // Emptying the field also resets mServiceFee to "0.00", so the fee pop shows zero
                // until the next calculation.
                if (arg0.isEmpty()) {
                    mServiceFee = "0.00"
                    etRefuelingAmount.setTextColor(resources.getColor(R.color.black33))
                    etRefuelingAmount.setBackgroundResource(R.drawable.bg_radius4_eeeeee)
                    mDataBinding.tvOilStationDetailsRefuelingAmountLine.setTextColor(
                        resources.getColor(R.color.black33)
                    )
                    mDataBinding.viewLine.setBackgroundColor(resources.getColor(R.color.grayd1))
                    mDataBinding.tvOilStationDetailsLiter.setTextColor(resources.getColor(R.color.gray66))
                } else {
                    etRefuelingAmount.setTextColor(resources.getColor(R.color.fb553c))
                    etRefuelingAmount.setBackgroundResource(R.drawable.bg_radius4_fff7f4_stroke05)
                    mDataBinding.tvOilStationDetailsRefuelingAmountLine.setTextColor(
                        resources.getColor(R.color.fb553c)
                    )
                    mDataBinding.viewLine.setBackgroundColor(resources.getColor(R.color.fb553c))
                    mDataBinding.tvOilStationDetailsLiter.setTextColor(resources.getColor(R.color.fb553c))
                }

                // Text without a dot needs no trimming, so the checks below run only once a
                // decimal point is present.
                val text = arg0.toString()
                val posDot = text.indexOf(".")
                if (posDot < 0) {
                    return
                }
                // A leading dot, as in ".5", clears the whole field. Deleting from the Editable
                // here fires the watcher again with the new text.
                if (text.startsWith(".")) {
                    if (posDot == 0) {
                        arg0.delete(0, arg0.length)
                    }
                    return
                } else if (text.startsWith("0")) {
                    if (text.length > 1) {
                        // For example, "012.5" has its dot at index 3, so the leading zero is
                        // removed to give "12.5"; "0.5" has its dot at index 1 and is kept.
                        if (posDot == -1 || posDot > 1) {
                            arg0.delete(0, 1)
                            return
                        }
                    }
                }
                //最多保留两位小数
                if (text.length - posDot - 1 > 2) {
                    // Removes the third decimal digit: "12.345" has its dot at 2, so 6 − 2 − 1 = 3
                    // > 2 and the character at index 5 is deleted, giving "12.34".
                    arg0.delete(posDot + 3, posDot + 4)
                }
            }
        }
        etRefuelingAmount.addTextChangedListener(mTextWatcher)


    }

    /**
     * Creates the gun and grade picker from mData.gun, so it must run after the data has loaded,
     * as initView does.
     */
    private fun initOilGunPop() {
        mOilGunOilNumberSelectionPop = XPopup.Builder(activity)
            .asCustom(
                OilGunOilNumberSelectionPop(
                    activity,
                    mData!!.gun
                )
            ) as OilGunOilNumberSelectionPop

        // A selection stores the gun index, shows its name and oil grade, adjusts the invoice
        // choice and recomputes the prices.
        mOilGunOilNumberSelectionPop!!.setOnSelectOilListener(object :
            OilGunOilNumberSelectionPop.OnSelectOilListener {

            override fun select(position: Int) {
                mSelectGunPosition = position
                mDataBinding.tvOilStationDetailsOilGun.text = mData!!.gun[position].name
                mDataBinding.tvOilStationDetailsOilNumber.text =
                    mData!!.gun[position].oil_product!!.level
                //是否允许开票
                val mGunBean = mData!!.gun[position]
                // When either list price is 0 the invoice choice is fixed and both radio buttons
                // are disabled. For example, listing_price "0" forces invoicing and
                // invoice_listing_price "0" forces no invoice, so the division in calculatePrice
                // uses the non-zero price.
                if (mGunBean.listing_price.toDouble() == 0.0 || mGunBean.invoice_listing_price.toDouble() == 0.0) {
                    mDataBinding.rbYes.isEnabled = false
                    mDataBinding.rbNo.isEnabled = false
                    mIsInvoice = mGunBean.listing_price.toDouble() == 0.0
                    // check() can also fire the group's listener, which sets mIsInvoice again from
                    // the checked id and recomputes.
                    mDataBinding.rbOilStationDetailsBill.check(if (mIsInvoice) R.id.rb_yes else R.id.rb_no)
                } else {
                    mDataBinding.rbYes.isEnabled = true
                    mDataBinding.rbNo.isEnabled = true
                }
                // Runs in every case, including when the radio state did not change.
                calculatePrice()
            }
        })

    }

    /**
     * Requests the station details; its result arrives through the mOilBean observer.
     */
    override fun initData() {
        mViewModel.getGasBean(mId)
        // Returns at once here, because no gun is selected yet.
        calculatePrice()
    }

    override fun initObserve() {
        // Each successful load replaces mData and rebuilds the views and the gun picker.
        mViewModel.mOilBean.observe(this) {
            mData = it
            initView()

        }
        // Only the Error state changes the UI, replacing the loading view with the empty view and
        // the error message.
        mViewModel.mOilBean.state.observe(this, {
            Log.e("111111", it.name)
            if (it == StateLiveData.State.Error) {
                mDataBinding.statusView.showEmpty(mViewModel.mOilBean.errMsg)
            }
        })
        //生成订单
        mViewModel.mCreateOrderResult.observe(this, {
            // A null result is ignored; otherwise the order is kept, because thirdPay and all
            // result screens read its id.
            if (it == null) return@observe
            mOilOrderBean = it
            // The displayed payable total is passed to the payment chooser as text, so it reflects
            // the last calculatePrice run.
            SelectPaymentUtil.show(this, it,
                mDataBinding.tvActualPaymentContent.text.toString(),
                object : OnPaySelectListener {
                    override fun onSelect(oilCard: OilCardBean?, payMethod: String) {
                        mPaymentText = payMethod
                        thirdPay()
                    }
                },
                object : RefuelingPaymentMethodPop.OnDismissListener {
                    // Closing the payment chooser goes to the result page for this order and
                    // closes this screen.
                    override fun dismiss() {
                        val bundle = Bundle().apply {
                            putString(
                                "id",
                                mOilOrderBean!!.id
                            )
                        }
                        skip(this@OilStationDetailsActivity, RefuelingSuccessActivity::class.java, bundle)
                        finish()
                    }

                }
            )
        })

        // Order creation errors are only shown as a toast, and the user stays on the form.
        mViewModel.mCreateOrderResult.state.observe(this, {
            if (it == StateLiveData.State.Error)
                show(this, mViewModel.mCreateOrderResult.errMsg)
        })

        //获取第三方支付所需参数
        mViewModel.mThirdPayResult.observe(this) {
            // Starts the payment in the app chosen earlier, using the parameters from thirdPay.
            PayVM.pay(this, mPaymentText, it)
        }
        //订阅微信支付成功返回信息
        PayVM.wxPayData.observe(this) {
            // A successful WeChat response starts polling; any other response goes straight to the
            // result page, which is given the order id.
            if ((it as BaseResp).errCode == BaseResp.ErrCode.ERR_OK) {
                getPayStatus()
            } else {
                val bundle = Bundle().apply {
                    putString("id", mOilOrderBean!!.id)
                }
                skip(this, RefuelingSuccessActivity::class.java, bundle)
                dismissLoading()
                finish()
            }
        }
        //订阅支付宝支付成功返回信息
        PayVM.aliPayData.observe(this) {
            // Result status "9000" starts polling; any other value opens the result page at once.
            if (it.resultStatus == "9000") {
                getPayStatus()
            } else {
                val bundle = Bundle().apply {
                    putString("id", mOilOrderBean!!.id)
                }
                skip(this, RefuelingSuccessActivity::class.java, bundle)
                dismissLoading()
                finish()
            }
        }
    }

    /**
     * Coming back to this screen with an order, and with either PayVM type flag at the value
     * checked here, polls the order status, which covers payments whose callback did not arrive.
     */
    override fun onRestart() {
        super.onRestart()
        // mOilOrderBean is non-null only after an order has been created.
        if (mOilOrderBean != null && (PayVM.wxPayType == "6" || PayVM.aliPayType == "7")) {
            getPayStatus()
        }
    }


    //轮询订单支付状态
    private fun getPayStatus() {
        // Polls the order once a second and leaves for the result page when the status is no
        // longer "wait" or the polling limit is reached.
        showLoading("请求中")
        // Shared by the loop and the observer below, so the observer sees how many requests have
        // been sent.
        var time = 0
        val scope = lifecycleScope.launch {
            // time goes up before each request, so the loop sends at most 11 requests about a
            // second apart.
            while (time <= 10) {
                time++
                mViewModel.getOilDetails(mOilOrderBean!!.id)
                delay(1000)
            }
        }
        scope.start()
        // Removing the old observers first means repeated calls, such as from onRestart, do not
        // stack several handlers for the same result.
        mViewModel.mOilOrderPayResult.removeObservers(this)
        mViewModel.mOilOrderPayResult.observe(this, {
            // A status other than "wait" ends polling at once. If the status stays "wait", the
            // first reply after the tenth request (time 10) ends it, and the result page opens
            // either way.
            if (it.status != "wait" || time >= 10) {
                scope.cancel()
                val bundle = Bundle().apply {
                    putString("id", mOilOrderBean!!.id)
                }
                skip(this, RefuelingSuccessActivity::class.java, bundle)
                dismissLoading()
                finish()
            }
        })
    }

    /**
     * Fills the header from mData, starts the distance lookup, builds the gun picker and only then
     * shows the content.
     */
    private fun initView() {
        mData?.apply {
            // The address is joined from the province, city, area and street fields with no
            // separators.
            mDataBinding.tvOilStationDetailsName.text = station.name
            mDataBinding.tvOilStationDetailsAddress.text =
                "${station.prov_name}${station.city_name}${station.area_name}${station.address}"
            mDataBinding.ivOilStationDetailsImageIcon.loadUrlImage(
                station.logo,
                R.mipmap.gas_station_icon,
                8f
            )
            mDataBinding.tvOilStationDetailsDiscountPrice.text = station.discount_price

            mDataBinding.tvOilStationDetailsPrice.text =
                "油站价￥${station.listing_price}/L"

            mDataBinding.tvOilStationDetailsGunDiscountPrice.text = station.discount_price
            // Runs before initOilGunPop; its location callback may arrive later and sets mAMap
            // asynchronously.
            initDistance()
            initOilGunPop()
            mDataBinding.statusView.showContent()
        }
    }

    /**
     * Shows the distance passed in the intent at once, then replaces it with a distance worked out
     * from a fresh location or a cached one.
     */
    private fun initDistance() {
        // The location callback sets mAMap, which the pay and navigation handlers depend on.
        lifecycleScope.launch {
            AMapUtil.getLocation(activity) {
                mAMap = it
                var distance: String
                // A successful fix also updates mLat and mLng, so navigation starts from the
                // current position.
                distance = if (it.errorCode == 0) {
                    val lineDistance = AMapUtil.calculateLineDistanceKmOrM(
                        it.latitude,
                        it.longitude,
                        mData!!.station.latitude.toDouble(),
                        mData!!.station.longitude.toDouble()
                    )
                    mLat = it.latitude.toString()
                    mLng = it.longitude.toString()
                    lineDistance
                } else {
                    //定位失败时使用缓存的定位
                    val mAMapLocationMMKV = openMmkv()
                    // On failure the position stored in MMKV under "mapLocation" is used; without
                    // one the distance is empty.
                    val mAMapLocation =
                        mAMapLocationMMKV.decodeParcelable("mapLocation", AMapLocation::class.java)
                    if (mAMapLocation != null) {
                        AMapUtil.calculateLineDistanceKmOrM(
                            mAMapLocation.latitude,
                            mAMapLocation.longitude,
                            mData!!.station.latitude.toDouble(),
                            mData!!.station.longitude.toDouble()
                        )
                    } else {
                        ""
                    }
                }
                // An empty result keeps the intent distance, and the label is hidden only when
                // both are empty.
                if (distance != "")
                    mDistance = distance
                mDataBinding.tvOilStationDetailsDistance.text = mDistance
                mDataBinding.tvOilStationDetailsDistance.visibility = if (mDistance.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        // Runs before the callback, so the intent distance shows while the location is still
        // pending.
        mDataBinding.tvOilStationDetailsDistance.text = mDistance
    }

    /**
     * Toggled by the expand control in initLabel; each tap flips it and sets the label list to one
     * line when true and to -1 when false.
     */
    var isOpen = true
    /**
     * Lays out a fixed list of three station labels in a wrapping row layout and wires the expand
     * control to change the line limit.
     */
    private fun initLabel() {
        val mLayoutManager =
            FlexboxLayoutManagerCustom(this)
        mLayoutManager.flexDirection = FlexDirection.ROW
        // Flexbox 默认情况下所有的子项都会被集中在第一行，可以给 FlexboxLayoutManager 设置换行
        mLayoutManager.flexWrap = FlexWrap.WRAP
        mLayoutManager.justifyContent = JustifyContent.FLEX_START
        mDataBinding.rvOilStationDetailsLabel.layoutManager = mLayoutManager
        val mLabel = listOf("电子发票", "卫生间", "便利店")
        mDataBinding.rvOilStationDetailsLabel.bindData<String>(
            mLabel,
            R.layout.item_gas_station_details_label
        ) { holder, data, pos ->
            holder.setText(R.id.tv_label_name, data)
        }
        // notifyDataSetChanged makes the list lay out again with the new maxLine.
        mDataBinding.tvOilStationDetailsOpen.setOnClickListener {
            isOpen = !isOpen
            val mLayout = mDataBinding.rvOilStationDetailsLabel.layoutManager as FlexboxLayoutManagerCustom
            if (isOpen) {
                mLayout.maxLine = 1
            } else {
                mLayout.maxLine = -1
            }
            mDataBinding.rvOilStationDetailsLabel.adapter!!.notifyDataSetChanged()
        }
    }

    //计算加油价格
    fun calculatePrice() {
        // Does nothing until a gun is selected; it needs mData, because it reads the gun by the
        // stored index.
        if (mSelectGunPosition == -1) return
        // The header price becomes the gun's invoiced or normal price minus the matching platform
        // discount.
        val mGunBean = mData!!.gun[mSelectGunPosition]
        mDataBinding.tvOilStationDetailsGunDiscountPrice.text = if (mIsInvoice) getStr2(
            mGunBean.invoice_price.toDouble() - mGunBean.platform_product.invoice_discount_amount.toDouble()
        ) else getStr2(
            mGunBean.price.toDouble() - mGunBean.platform_product.discount_amount.toDouble()
        )
        val price = mDataBinding.etOilStationDetailsRefuelingAmount.text.toString()
        // An empty or zero amount resets all summary fields to zero and leaves mServiceFee as it
        // is.
        if (price.isEmpty() || price.toDouble() == 0.0) {
            mDataBinding.tvOilStationDetailsLiter.text = "0.00L"//加油升数
            mDataBinding.tvOilStationDetailsRefuelingDiscount.text = "-￥0.00"//加油优惠
            mDataBinding.tvActualPaymentContent.text = "0.00"//实际支付
            mDataBinding.tvOilStationDetailsServiceFee.text = "+￥0.00"//服务费
            mDataBinding.tvOilStationDetailsTotalDiscount.text = "-￥0.00"//总优惠
            mDataBinding.tvOilStationDetailsOilStationRefuelingDiscount.text = "-￥0.00"//油站加油优惠
        } else {
            //判断是否开票 然后选择对应的优惠金额
            val mListingPrice =
                if (mIsInvoice) mGunBean.invoice_listing_price.toDouble() else mGunBean.listing_price.toDouble()
            val mPrice =
                if (mIsInvoice) mGunBean.invoice_price.toDouble() else mGunBean.price.toDouble()
            // Litres are the amount divided by the list price. For example, 200 at a list price of
            // 8.00 gives 25, and the station discount at a price of 7.50 is 25 × 0.50 = 12.5.
            val liter = (price.toDouble() / mListingPrice)
            mDataBinding.tvOilStationDetailsLiter.text = "约${getStr2(liter)}L"//加油升数
            //计算油站加油优惠金额   加油升数 * (挂牌价 - 油站价)
            val oilStationRefuelingDiscountNum =
                (price.toDouble() / mListingPrice) * (mListingPrice - mPrice)
            // The discounts are formatted with getStr2 and parsed again, so the fee and the total
            // below are built from the displayed values.
            val oilStationRefuelingDiscountStr =
                getStr2(oilStationRefuelingDiscountNum)
            mDataBinding.tvOilStationDetailsOilStationRefuelingDiscount.text =
                "-￥${oilStationRefuelingDiscountStr}" //油站加油优惠
            // The platform discount per litre is chosen by invoice mode, or "0.00" without a
            // platform product. For example, 0.30 per litre gives 25 × 0.30 = 7.5.
            val mCarrierOilServiceDiscountNum =
                if (mGunBean.platform_product != null) {
                    if (mIsInvoice) {
                        mGunBean.platform_product.invoice_discount_amount
                    } else {
                        mGunBean.platform_product.discount_amount
                    }
                } else {
                    "0.00"
                }
            val mCarrierOilServiceDiscountStr =
                getStr2((price.toDouble() / mListingPrice) * mCarrierOilServiceDiscountNum.toDouble())

            // Stays 0 in this method but is still added into the total discount.
            var ticketDiscount = 0.00

            mDataBinding.tvOilStationDetailsRefuelingDiscount.text =
                "-￥${mCarrierOilServiceDiscountStr}" //平台加油优惠

            //加油服务费
            //获取服务费率 承运商服务费率和封顶
            val mCarrierOilServiceFeeRate: Double = if (mData!!.carrier != null) {
                mData!!.carrier.oil_service_rate.toDouble()
            } else {
                0.00
            }

            // The carrier and platform fee rates and caps fall back to 0 when their sections are
            // missing.
            val mCarrierOilServiceFeeMoney =
                if (mData!!.carrier != null)
                    mData!!.carrier.oil_max_service_fee.toDouble()
                else
                    0.00
            //平台服务费率和封顶
            val mPlatformOilServiceFeeRate: Double
            val mPlatformOilServiceFeeMoney: Double
            if (mData!!.platform != null) {
                mPlatformOilServiceFeeRate = mData!!.platform.oil_service_rate.toDouble()
                mPlatformOilServiceFeeMoney = mData!!.platform.oil_max_service_fee.toDouble()
            } else {
                mPlatformOilServiceFeeRate = 0.00
                mPlatformOilServiceFeeMoney = 0.00
            }
            Log.e(
                "------------承运商服务费-----------",
                "$mCarrierOilServiceFeeRate-$mCarrierOilServiceFeeMoney"
            )
            Log.e(
                "------------平台服务费-----------",
                "$mPlatformOilServiceFeeRate-$mPlatformOilServiceFeeMoney"
            )
            mDataBinding.tvOilStationDetailsServiceFee.text = ""
            //服务费计算基数：油站加油优惠 + 平台加油优惠
            val mAll =
                oilStationRefuelingDiscountStr.toDouble() + mCarrierOilServiceDiscountStr.toDouble()

            // Each fee is the rate times the combined discount, capped by its maximum. For
            // example, a combined discount of 20 at rate 0.1 with cap 5 gives 2, and at rate 0.2
            // with cap 10 gives 4.
            val carrierServiceFee = mAll * mCarrierOilServiceFeeRate
            var newfZrsServiceFee =
                if (carrierServiceFee < mCarrierOilServiceFeeMoney)
                    carrierServiceFee
                else
                    mCarrierOilServiceFeeMoney

            val platformServiceFee = mAll * mPlatformOilServiceFeeRate
            var newfPtServiceFee =
                if (platformServiceFee < mPlatformOilServiceFeeMoney)
                    platformServiceFee
                else
                    mPlatformOilServiceFeeMoney

            // Only a carrier rate that is present and not "0" or "0.00" sets mServiceFee; in that
            // case fees below 0.01 become 0. Otherwise mServiceFee keeps its earlier value.
            if (null != mData!!.carrier && "0" != mData!!.carrier.oil_service_rate && "0.00" != mData!!.carrier.oil_service_rate) {
                //有服务费
                if (newfZrsServiceFee < 0.01) {
                    newfZrsServiceFee = 0.00
                }

                if (newfPtServiceFee < 0.01) {
                    newfPtServiceFee = 0.00
                }

                // The carrier fee is the one charged and shown as payable.
                mServiceFee = getStr2(newfZrsServiceFee)
                mServiceFeeType = 0 //使用承运商服务费
            } else {
                mDataBinding.tvOilStationDetailsServiceFee.text = "+￥0.00"
            }
            val ptServiceFeeStr = "+￥${getStr2(newfPtServiceFee)}"
            // When the platform fee is higher than the carrier fee, as with 4 against 2, the
            // platform fee is struck through, the charged fee follows it, and a waiver note goes
            // on a new line.
            if (getStr2(newfPtServiceFee).toDouble() > getStr2(newfZrsServiceFee).toDouble()) {
                //平台服务费高于承运商服务费时，划掉平台服务费并提示已减免
                mDataBinding.tvOilStationDetailsServiceFee.strikeThrougthSpan(
                    ptServiceFeeStr,
                    0..ptServiceFeeStr.length
                )
                    .setTextColor(resources.getColor(R.color.gray99))
                mDataBinding.tvOilStationDetailsServiceFee.appendColorSpan(
                    "  +￥${mServiceFee}",
                    resources.getColor(R.color.black33)
                )
                mDataBinding.tvOilStationDetailsServiceFee.appendSizeColorSpan(
                    "\n服务费已减免",
                    0.9f,
                    resources.getColor(R.color.black33)
                )
            } else {

                    // Otherwise only the charged fee is shown.
                    val text = "+￥${mServiceFee}"
                mDataBinding.tvOilStationDetailsServiceFee.colorSpan(
                    text,
                    0..text.length,
                    resources.getColor(R.color.black33)
                )
            }
            //总优惠金额
            val mTotalDiscount =
                oilStationRefuelingDiscountStr.toDouble() + mCarrierOilServiceDiscountStr.toDouble() + ticketDiscount - mServiceFee.toDouble()
            // Total discount is both discounts plus ticketDiscount minus the fee; with the numbers
            // above, 12.5 + 7.5 − 2 = 18.
            val mTotalDiscountStr = getStr2(mTotalDiscount)

            mDataBinding.tvOilStationDetailsTotalDiscount.text = "-￥${mTotalDiscountStr}"
            //加油实付金额
            val actualPaymentContent =
                price.toDouble() - mTotalDiscountStr.toDouble()
            // Payable is the amount minus the total discount, shown as "0.00" if negative; 200 −
            // 18 gives 182.
            mDataBinding.tvActualPaymentContent.text =
                if (actualPaymentContent < 0) "0.00" else getStr2(actualPaymentContent)
        }
    }
    /**
     * Last computed service fee text, read by the fee pop, the fee row and the total discount.
     */
    var mServiceFee = "0.00"

    //创建加油订单
    fun createOrder() {
        // Stops with a toast when no gun is selected or the amount is empty; the amount is sent as
        // typed.
        if (mSelectGunPosition == -1) {
            show(this, "请选择油品和枪号")
            return
        }

        if (mDataBinding.etOilStationDetailsRefuelingAmount.text.toString() == "") {
            show(this, "请输入加油机上显示的加油金额")
            return
        }
        val mGunBean = mData!!.gun[mSelectGunPosition]
        // Each price field follows mIsInvoice, so the order uses the same invoice or normal prices
        // that calculatePrice showed.
        val args = hashMapOf<String, String>()
        args["invoice_flag"] = if (mIsInvoice) "1" else "0" //是否开票（1开票0不开票）
        args["oil_gun_id"] = mGunBean.id//油枪ID
        args["origin_amount"] = mDataBinding.etOilStationDetailsRefuelingAmount.text.toString()//原始金额
        args["station_id"] = mId//站ID
        args["station_product_id"] = mGunBean.station_product_id//站产品 ID
        args["discount_price"] = "0"//产品折扣金额
        // The discount stays "0" unless the gun has a platform product.
        if (mGunBean.platform_product != null) {
            args["discount_price"] =//产品折扣金额
                if (mIsInvoice) mGunBean.platform_product.invoice_discount_amount else mGunBean.platform_product.discount_amount //开发票和不开票
        }
        args["oil_unit_price"] = if (mIsInvoice) mGunBean.invoice_price else mGunBean.price//油品单价
        //开发票和不开票
        args["oil_listing_price"] = if (mIsInvoice) mGunBean.invoice_listing_price else mGunBean.listing_price//油品牌价
        // The response comes back through the mCreateOrderResult observers.
        mViewModel.createOrder(
            args
        )
    }

    //第三方支付
    fun thirdPay() {
        // Needs mOilOrderBean, which the order creation observer sets before the payment chooser
        // can call this.
        mViewModel.thirdPay(mOilOrderBean!!.id, mPaymentText)
    }

    //打开导航
    fun toNavigation() {
        // Does nothing while no location result has arrived yet.
        if (mAMap != null) {
            // Only a usable fix opens the map chooser, with the current address, the station
            // region, the user's and the station's coordinates; a failed fix shows a permission
            // toast instead.
            if (mAMap!!.errorCode == 0) {
                SelectMapDialog(
                    this,
                    mAMap!!.address,
                    "${mData!!.station.prov_name}${mData!!.station.city_name}${mData!!.station.area_name}",
                    mLat,
                    mLng,
                    mData!!.station.latitude,
                    mData!!.station.longitude
                ).show()
            } else {
                show(this, "缺少定位权限")
            }
        }
    }

    //状态栏由页面自行设置
    override fun isImmersionBarEnabled(): Boolean {
        // The status bar is handled in initViewAction and the scroll listener.
        return false
    }
}
