/*
 * Shows one fuel order, looked up by the id passed in the intent, and lets the user copy its
 * number, cancel it, pay for it through a third party, or call customer service. The id goes to
 * RefuelingSuccessVM.getOrderData, the loaded OilOrderBean comes back through the mOilOrder
 * LiveData, and the observer stores it and redraws everything in initView. Payment parameters come
 * back through mThirdPayResult and go to PayVM. WeChat and Alipay results return through PayVM
 * LiveData, and a success starts getPayStatus, which polls the order until it leaves "wait". While
 * an unpaid order has an expiry, a countdown coroutine cancels the order when time runs out.
 */
package com.drametro.oillogistics.activity.gasstation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.bean.OilOrderBean
import com.drametro.oillogistics.bean.OrderDiscount
import com.drametro.oillogistics.customview.myPopup.OilStationServiceFeePop
import com.drametro.oillogistics.databinding.ActivityRefuelingSuccessBinding
import com.drametro.oillogistics.diy.DiyDialog
import com.drametro.oillogistics.ext.appendColorSpan
import com.drametro.oillogistics.ext.appendSizeColorSpan
import com.drametro.oillogistics.ext.copyToClipboard
import com.drametro.oillogistics.ext.getStr2
import com.drametro.oillogistics.ext.gone
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.ext.strikeThrougthSpan
import com.drametro.oillogistics.utils.CallPermission
import com.drametro.oillogistics.utils.DateTimeUtil
import com.drametro.oillogistics.utils.SelectPaymentUtil
import com.drametro.oillogistics.vm.PayVM
import com.drametro.oillogistics.vm.gasstation.RefuelingSuccessVM
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RefuelingSuccessActivity : BaseVMActivity<ActivityRefuelingSuccessBinding, RefuelingSuccessVM>() {

    /**
     * Set only by the LiveData observers, so the click handlers check isInitialized before using
     * it in case the user taps before the first load.
     */
    lateinit var mOilOrder: OilOrderBean
    /**
     * Stays empty if the extras are missing or hold no "id"; the requests are then made with an
     * empty id.
     */
    var mId:String = ""
    /**
     * Overwritten with the payid that the payment selector returns, then read when the third-pay
     * result arrives to tell PayVM.pay which channel to use.
     */
    var mPaymentText = "微信"

    override fun initViewAction(savedInstanceState: Bundle?) {
        intent.extras?.let {
            mId = it.getString("id", "")
        }
        mDataBinding.tvRefuelingSuccessOrderNumberCopy.setOnClickListener {
            if (!::mOilOrder.isInitialized) return@setOnClickListener
            copyToClipboard(mOilOrder.order_sn, this)
            show(this, "复制成功")
        }
        mDataBinding.tvRefuelingSuccessCancel.setOnClickListener {
            // cancelOrder runs only from the dialog callback, and success is reported through
            // mOrderCancel.
            DiyDialog.hintTweBtnDialog(this, "是否取消订单？", "取消", "确定"){
                mViewModel.cancelOrder(mId)
            }
        }
        mDataBinding.tvRefuelingSuccessPay.setOnClickListener {
            if (!::mOilOrder.isInitialized) return@setOnClickListener
            var limit = mOilOrder.final_amount.toDouble()
            var realAmount = mOilOrder.real_amount.toDouble()
            // The selector gets the order and final_amount. Its callback records the channel
            // before thirdPay, because mThirdPayResult is handled asynchronously and needs it.
            SelectPaymentUtil.show(this, mOilOrder, mOilOrder.final_amount){ item, payid ->
                mPaymentText = payid
                mViewModel.thirdPay(mId, payid)
            }
        }
        mDataBinding.tvCallService.setOnClickListener {
            CallPermission.callCustomerservicePhone(this)
        }
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        initTransImmersionBar(findViewById<ImageView>(R.id.iv_back))
        mViewModel.getOrderData(mId)
    }

    override fun onResume() {
        super.onResume()
        // Fetches again every time the activity resumes, on top of the fetch in initData, so the
        // status is fresh when the user comes back to this screen.
        mViewModel.getOrderData(mId)
    }

    override fun initObserve() {
        // A permanent observer: each emission replaces mOilOrder and rebuilds the whole screen.
        mViewModel.mOilOrder.observe(this) {
            mOilOrder = it
            initView()
        }

        mViewModel.mOrderCancel.observe(this) {
            show(this, "取消订单成功")
            // Reloads so that initView sees the new status, which also stops the countdown through
            // its else branch.
            mViewModel.getOrderData(mId)
        }

        mViewModel.mThirdPayResult.observe(this) {
            PayVM.pay(this, mPaymentText, it)
            SelectPaymentUtil.dismiss()
        }
        PayVM.wxPayData.observe(this) {
            // The cast throws if PayVM posts anything other than a BaseResp.
            val resp = it as BaseResp
            when (resp.errCode) {
                // Every non-success result only hides the loading state.
                BaseResp.ErrCode.ERR_OK -> {       //支付成功
                    getPayStatus()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {    //取消支付
                    dismissLoading()
                }
                else -> {
                    dismissLoading()
                }
            }
        }
        PayVM.aliPayData.observe(this, Observer{
            when {
                it.resultStatus == "9000" -> {      //支付成功
                    getPayStatus()
                }
                else -> {
                    val msg: String? = it.memo
                    // Filters out an empty memo and the literal text "null" before showing it.
                    if (msg?.isNotEmpty() == true && msg !="null") {
                        show(this, msg)
                    }
                }
            }
        })
    }

    /**
     * Polls the order once a second after a reported success. time starts at 0 and is incremented
     * before each fetch, so there are at most 11 fetches (time 1 to 11).
     */
    private fun getPayStatus() {
        var time = 0
        showLoading("请求中")
        // This local job is separate from the countdown field of the same name declared below.
        var job = lifecycleScope.launch {
            while (time <= 10) {
                time++
                mViewModel.getOrderData(mId)
                delay(1000)
            }
        }

        // A second, temporary observer beside the permanent one. LiveData gives a newly added
        // observer the current value as well, so a cached order that is already out of "wait" ends
        // polling at once.
        mViewModel.mOilOrder.observe(this, object : Observer<OilOrderBean> {
            override fun onChanged(it: OilOrderBean) {
                // Stops on the first non-"wait" status, or on any response that arrives once time
                // has reached 10 (the 10th fetch onward), even if the order is still "wait".
                if (it.status != "wait" || time >= 10) {
                    mOilOrder = it
                    initView()
                    job.cancel()
                    dismissLoading()
                    SelectPaymentUtil.dismiss()
                    // Removes itself so that later refreshes, such as the one in onResume, don't
                    // close the selector again.
                    mViewModel.mOilOrder.removeObserver(this)
                }
            }
        })
    }

    /**
     * The countdown coroutine; only one should run, so each redraw cancels the previous one.
     */
    var job: Job? = null

    fun initView() {
        mDataBinding.tvRefuelingSuccessBody.text =
            mOilOrder.order_oil.oil_level + mOilOrder.order_oil.oil_name + " 丨 " + mOilOrder.order_oil.oil_gun_name
        mDataBinding.tvRefuelingSuccessTitle.text = mOilOrder.order_oil.station_name
        mDataBinding.tvRefuelingSuccessTime.text = mOilOrder.create_time
        if (mOilOrder.oil_order_expire.toInt() != 0 && mOilOrder.status == "wait") {
            show(mDataBinding.llRefuelingExpire)
            job = lifecycleScope.launch {
                // lifecycleScope dispatches on Main.immediate, so on the main thread this body
                // starts before launch returns. job therefore still holds the previous countdown
                // here, and this cancels it.
                job?.cancel()
                var currentTime = (DateTimeUtil.getDateSecTime().toInt())
                // Remaining count is expiry minus now. With expiry 1000 and now 940, i is 60 and
                // counts down to 0 over about 61 seconds before cancelling. If the expiry has
                // already passed, i is negative, the loop is skipped and the order is cancelled at
                // once.
                var i = mOilOrder.oil_order_expire.toInt() - currentTime
                while (i >= 0) {
                    Log.e("------------time：${mOilOrder.oil_order_expire}—$currentTime=$i----------",
                        i.toString() + " / " + DateTimeUtil.generateTime1(i))
                    mDataBinding.tvRefuelingExpire.text = DateTimeUtil.generateTime1(i)
                    delay(1000)
                    i--
                }
                mViewModel.cancelOrder(mId)
            }
        } else {
            // Orders that are no longer waiting, or have a zero expiry, stop any running countdown
            // and hide the row.
            job?.cancel()
            gone(mDataBinding.llRefuelingExpire)
        }

        //油站单价
        mDataBinding.tvRefuelingSuccessPrice.text =
            "￥${
                getStr2((mOilOrder.order_oil.origin_price.toDouble()
                        - mOilOrder.order_oil.favorable_price.toDouble()))
            }/L"
        // Shown with a "约" (about) prefix because the liters are only an estimate; the popup below
        // says so.
        mDataBinding.tvRefuelingSuccessOilLiter.text = "约${mOilOrder.liters_val}"
        mDataBinding.ivRefuelingSuccessOilLiter.setOnClickListener {
            OilStationServiceFeePop(mContext, "加油量", "加油量为参考值，具体加油量以加油机上的数据为准。").show()
        }
        mDataBinding.tvRefuelingSuccessPlateNumber.text = mOilOrder.order_oil.plate_number
        mDataBinding.tvRefuelingSuccessPlateNumberTitle.visibility = if (mOilOrder.order_oil.plate_number.isNullOrEmpty()) View.GONE else View.VISIBLE

        mDataBinding.tvRefuelingSuccessOrderNumber.text = mOilOrder.order_sn
        mDataBinding.tvRefuelingSuccessAmountPayable.text = "￥${mOilOrder.origin_amount}"
        // Adds a zero placeholder row to the bean's own list so the discount section never renders
        // empty.
        if (mOilOrder.order_discount.size == 0) mOilOrder.order_discount.add(OrderDiscount("加油优惠", "0.00"))
        mDataBinding.rvRefuelingSuccessOrderDiscount.vertical().bindData(mOilOrder.order_discount, R.layout.item_refueling_record_order_discount){ holder, item, position ->
            var discount = holder.getView<TextView>(R.id.tv_item_order_discount_discount)
            holder.setText(R.id.tv_item_order_discount_discount_title, item.type_name)
            // Service-fee rows show a charge, not a discount. With fee 2.00 and discount_amount
            // 1.50, "+￥2.00" is struck through, then "+￥1.50" and a note that the fee was reduced.
            if (item.type_name == "服务费"){
                holder.setVisible(R.id.iv_item_order_discount_discount_hint, View.VISIBLE)
                var serviceMoney = "+￥${mOilOrder.platform_service_fee}"
                if (mOilOrder.platform_service_fee.toDouble() > item.discount_amount.toDouble()){
                    discount.strikeThrougthSpan(serviceMoney, 0..serviceMoney.length).setTextColor(this.resources.getColor(R.color.gray99))
                    discount.appendColorSpan("  +￥${item.discount_amount}", this.resources.getColor(R.color.fb553c))
                    discount.appendSizeColorSpan("\n服务费已减免", 0.9F, this.resources.getColor(R.color.black33))
                }else{
                    discount.appendColorSpan("+￥${item.discount_amount}", this.resources.getColor(R.color.fb553c))
                }
            }else{
                holder.setVisible(R.id.iv_item_order_discount_discount_hint, View.GONE)
                discount.text = "-￥${item.discount_amount}"
                holder.setTextColor(R.id.tv_item_order_discount_discount, R.color.gray66)
            }
            // The hint listener is attached on every row, but the icon is visible only on
            // service-fee rows.
            var discountHint = holder.getView<ImageView>(R.id.iv_item_order_discount_discount_hint)
            discountHint.setOnClickListener {
                OilStationServiceFeePop(mContext, "技术服务费说明", "技术服务费￥${item.discount_amount}元", mOilOrder.order_oil.oil_service_rate_desc).show()
            }
        }
        var payMethod = ""
        // A type "1" entry fills the refuel-card row and sets the label to online payment.
        mOilOrder.order_payment.forEach { bean ->
            if (bean.type == "1") {            //在线返油卡支付
                mDataBinding.tvRefuelingSuccessRefuelingCard.text = "-￥${bean.total_amount}"
                payMethod = "在线支付"
            }
        }
        // Fills in a channel label when there was no type "1" entry or when there are several
        // payments. The last recognised type wins, and unknown types keep the previous label, so
        // payments of types 1 and 3 end up labelled "支付宝".
        if (payMethod.isEmpty() || mOilOrder.order_payment.size > 1){
            mOilOrder.order_payment.forEach { bean ->
                payMethod = when (bean.type) {
                    "2" -> "微信"
                    "3" -> "支付宝"
                    "4" -> "微信"
                    "5" -> "支付宝"
                    "6" -> "微信"
                    "7" -> "支付宝"
                    else -> payMethod
                }
            }
        }
        // length > 1 excludes the empty label, and unpaid orders (payment_status "0") hide the
        // row. Note that the else branch hides only the title, not the value.
        if (payMethod.length > 1 && mOilOrder.payment_status != "0") {
            show(mDataBinding.tvRefuelingSuccessPayMethod)
            mDataBinding.tvRefuelingSuccessPayMethod.text = payMethod
            show(mDataBinding.tvRefuelingSuccessPayMethodTitle)
        } else {
            gone(mDataBinding.tvRefuelingSuccessPayMethodTitle)
        }
        mDataBinding.tvRefuelingSuccessPayAmount.text = "￥${mOilOrder.real_amount}"


        // Runs after the visibility set above and overrides it: "wait" and "cancel" hide the
        // payment method, "completed" shows it even when the label is empty.
        when (mOilOrder.status) {
            "wait" -> {       //待支付
                show(mDataBinding.clOperator)
                mDataBinding.ivRefuelingSuccessIcon.setImageResource(R.mipmap.pay_waiting_white)
                mDataBinding.tvRefuelingSuccessStatus.text = "待支付"
                gone(mDataBinding.tvRefuelingSuccessPayMethod)
                gone(mDataBinding.tvRefuelingSuccessPayMethodTitle)
            }
            "completed" -> {  //支付完成
                gone(mDataBinding.clOperator)
                mDataBinding.ivRefuelingSuccessIcon.setImageResource(R.mipmap.pay_success_white)
                mDataBinding.tvRefuelingSuccessStatus.text = "支付成功"
                show(mDataBinding.tvRefuelingSuccessPayMethod)
                show(mDataBinding.tvRefuelingSuccessPayMethodTitle)
            }
            "cancel" -> {     //取消支付
                gone(mDataBinding.clOperator)
                mDataBinding.ivRefuelingSuccessIcon.setImageResource(R.mipmap.pay_cancel_white)
                mDataBinding.tvRefuelingSuccessStatus.text = "已取消"
                gone(mDataBinding.tvRefuelingSuccessPayMethod)
                gone(mDataBinding.tvRefuelingSuccessPayMethodTitle)
            }
            else -> {                //其他状态显示 支付状态
                // For other statuses the icon and status text are not updated here.
                gone(mDataBinding.clOperator)
                show(mDataBinding.tvRefuelingSuccessPayMethod)
                show(mDataBinding.tvRefuelingSuccessPayMethodTitle)
            }
        }
    }


    override fun setLayout(): Int {
        return R.layout.activity_refueling_success

    }
}
