/*
 * Shows one refuelling order, fetched by the id passed in the intent extras, and lets the user
 * copy its number, cancel, delete or pay for it. Each fetch lands in the view model's order
 * LiveData, whose observer stores the order and redraws the whole screen through initView. Cancel,
 * delete and pay requests go to the view model, and their result observers reload the order, post
 * an OilOrderEvent or close the screen. Payment runs as a chain: picking a method calls thirdPay,
 * its result is handed to PayVM.pay, and PayVM's shared WeChat and Alipay LiveData report back
 * here.
 */
package com.drametro.oillogistics.activity.gasstation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.bean.OilOrderBean
import com.drametro.oillogistics.bean.OrderDiscount
import com.drametro.oillogistics.customview.myPopup.OilStationServiceFeePop
import com.drametro.oillogistics.databinding.ActivityRefuelingRecordDetailsBinding
import com.drametro.oillogistics.diy.DiyDialog
import com.drametro.oillogistics.event.OilOrderEvent
import com.drametro.oillogistics.ext.appendColorSpan
import com.drametro.oillogistics.ext.appendSizeColorSpan
import com.drametro.oillogistics.ext.copyToClipboard
import com.drametro.oillogistics.ext.gone
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.ext.strikeThrougthSpan
import com.drametro.oillogistics.utils.DateTimeUtil
import com.drametro.oillogistics.utils.SelectPaymentUtil
import com.drametro.oillogistics.vm.PayVM
import com.drametro.oillogistics.vm.gasstation.RefuelingRecordDetailsVM
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Binds the refuelling-record layout to RefuelingRecordDetailsVM.
 */
class RefuelingRecordDetailsActivity : BaseVMActivity<ActivityRefuelingRecordDetailsBinding, RefuelingRecordDetailsVM>() {

    override fun setLayout() = R.layout.activity_refueling_record_details

    /**
     * The running payment countdown. It is cancelled before any new one starts, so at most one
     * ticks even though initView runs on every reload.
     */
    var job: Job? = null

    /**
     * Assigned only by the mOilOrder observer. The copy and pay listeners read it and ignore
     * clicks before the first load.
     */
    lateinit var mOilOrder: OilOrderBean

    /**
     * Order id used by every fetch, cancel and delete request. It stays empty if the extras carry
     * no "id".
     */
    var mId = ""
    /**
     * Payment method name chosen in the picker. The thirdPay result observer reads it later to
     * route PayVM.pay, so it must be set before thirdPay is called.
     */
    var mPaymentText = "微信"

    override fun initViewAction(savedInstanceState: Bundle?) {
        intent.extras?.let {
            mId = it.getString("id", "")
        }

        mDataBinding.tvRefuelingRecordDetailsOrderNumberCopy.setOnClickListener {
            if (!::mOilOrder.isInitialized) return@setOnClickListener
            mOilOrder.order_sn.copyToClipboard(this)
            this.show("复制成功")
        }

        mDataBinding.tvRefuelingRecordDelete.setOnClickListener {
            DiyDialog.hintTweBtnDialog(this, "确定删除此订单", "取消", "确定") {
                mViewModel.deleteOrder(mId)
            }
        }
        mDataBinding.tvRefuelingRecordCancel.setOnClickListener {
            DiyDialog.hintTweBtnDialog(this, "是否取消订单？", "取消", "确定") {
                mViewModel.cancelOrder(mId)
            }
        }
        mDataBinding.tvRefuelingRecordPay.setOnClickListener {
            if (!::mOilOrder.isInitialized) return@setOnClickListener
            val realAmount = mOilOrder.final_amount.toDouble()
            var oilConsume = mOilOrder.real_amount.toDouble()
            // The picker receives the order and its final_amount. Its callback stores the chosen
            // method name before thirdPay starts, because the result observer depends on it.
            SelectPaymentUtil.show(activity!!, mOilOrder, mOilOrder.final_amount) { it, payName ->
                mPaymentText = payName
                mViewModel.thirdPay(mOilOrder.id, mPaymentText)
            }
        }
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        initTransImmersionBar(findViewById<ConstraintLayout>(R.id.cons_layout_top))
        mViewModel.getOrderData(mId)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the order's state refreshes after returning from an external
        // payment app.
        mViewModel.getOrderData(mId)


        Log.e("-------------activity-------------", "onResume");
    }

    override fun onStart() {
        super.onStart()
        Log.e("-------------activity-------------", "onStart");
    }

    override fun onRestart() {
        super.onRestart()
        Log.e("-------------activity-------------", "onRestart");
    }

    override fun initObserve() {
        mViewModel.mOilOrder.observe(this, {
            mOilOrder = it
            initView()
        })
        // Runs both for a user cancel and for a countdown that reaches its end. Reloading
        // afterwards redraws the screen with the cancelled status, which also stops the countdown.
        mViewModel.mOrderCancel.observe(this, {
            this.show("取消订单成功")
            EventBus.getDefault().post(OilOrderEvent("cancel"))
            mViewModel.getOrderData(mId)
        })
        // A deleted order has nothing left to show, so the screen closes once other listeners have
        // been notified.
        mViewModel.mOrderDelete.observe(this, {
            this.show("删除成功")
            EventBus.getDefault().post(OilOrderEvent("delete"))
            finish()
        })

        // Dismisses the picker only after the payment call has been handed to PayVM.
        mViewModel.mThirdPayResult.observe(this, {
            PayVM.pay(activity!!, mPaymentText, it)
            SelectPaymentUtil.dismiss()
        })

        PayVM.wxPayData.observe(this, { it1 ->
            SelectPaymentUtil.dismiss()
            // The value is cast straight to BaseResp, so anything else posted to wxPayData would
            // throw here.
            val resp = it1 as BaseResp
            // ERR_OK reloads the order to show its paid state. After ERR_USER_CANCEL, this screen
            // stops observing further WeChat results.
            if (BaseResp.ErrCode.ERR_OK == resp.errCode) {//成功
                mViewModel.getOrderData(mId)
            } else if (BaseResp.ErrCode.ERR_USER_CANCEL == resp.errCode) {//用户取消
                this.show("取消支付")
                PayVM.wxPayData.removeObservers(this)
            } else {
                // Any other error code only shows a toast, and the observer stays attached for a
                // retry.
                this.show("支付失败")
            }
        })


        PayVM.aliPayData.observe(this, { it1 ->
            if (it1.resultStatus == "9000") {
                mViewModel.getOrderData(mId)
            } else {
                val memo = it1.memo
                if (memo != null && "" != memo && "null" != memo) {
                    this.show("" + memo)
                }
            }
        })
    }

    fun initView() {
        mDataBinding.tvRefuelingRecordDetailsYouhao.text =
                mOilOrder.order_oil.oil_level + mOilOrder.order_oil.oil_name + " 丨 " + mOilOrder.order_oil.oil_gun_name
        mDataBinding.tvRefuelingRecordDetailsTitle.text = mOilOrder.order_oil.station_name
        mDataBinding.tvRefuelingRecordDetailsTime.text = mOilOrder.create_time

        // The countdown runs only for unpaid orders with a nonzero oil_order_expire. That value is
        // read as a point in time on the same scale as DateTimeUtil.getDateSecTime().
        if (mOilOrder.oil_order_expire.toInt() != 0 && mOilOrder.status == "wait") {//判断是否存在支付时效
            mDataBinding.llRefuelingExpire.show()
            job?.cancel()
            job = lifecycleScope.launch {
                // The current time is read once, and the remainder is then decremented locally
                // once per second. For example, an expire of 1060 and a now of 1000 give 60, which
                // displays 60 down to 0 and then cancels about 61 seconds later. If the order has
                // already expired, the loop is skipped and the order is cancelled at once.
                val nowTime = DateTimeUtil.getDateSecTime().toInt()
                var mExpire = mOilOrder.oil_order_expire.toInt() - nowTime
                while (mExpire >= 0) {
                    Log.e("------------time："
                            + mOilOrder.oil_order_expire + "—" + nowTime + "=" + mExpire + "----------", "$mExpire / " + DateTimeUtil.generateTime1(mExpire))
                    mDataBinding.tvRefuelingExpire.text = DateTimeUtil.generateTime1(mExpire)
                    delay(1000)
                    mExpire--
                }
                // Reaching the end cancels the order. The mOrderCancel observer then reloads the
                // order, and the redraw hides this row. Since the job lives in lifecycleScope,
                // leaving the screen stops the countdown without a cancel.
                mViewModel.cancelOrder(mId)
            }
        } else {
            job?.cancel()
            mDataBinding.llRefuelingExpire.gone()
        }

        mDataBinding.tvRefuelingRecordDetailsUser.text = mOilOrder.order_oil.user_name + "/" + mOilOrder.order_oil.user_phone
        mDataBinding.tvRefuelingRecordDetailsFuelDispenserPrice.text = "￥" + mOilOrder.origin_amount
        mDataBinding.tvRefuelingRecordDetailsOilPrice.text = "￥" + mOilOrder.order_oil.origin_price + "/L"
        mDataBinding.tvRefuelingRecordDetailsFavorablePrice.text = "￥" + mOilOrder.discount_price + "/L"
        mDataBinding.tvRefuelingRecordDetailsOilLiter.text = "约" + mOilOrder.liters_val
        mDataBinding.ivRefuelingRecordDetailsOilLiter.setOnClickListener {
            OilStationServiceFeePop(mContext, "加油量", "加油量为参考值，具体加油量以加油机上的数据为准。").show()
        }

        // Writes a zero-amount placeholder into the order's own discount list, so the list never
        // renders empty.
        if (mOilOrder.order_discount.size == 0){
            mOilOrder.order_discount.add(OrderDiscount("加油优惠","0.00"))
        }

        mDataBinding.rvRefuelingRecordDetailsOrderDiscount.vertical()
                .bindData(mOilOrder.order_discount, R.layout.item_refueling_record_order_discount) { viewHolder, orderDiscount, pos ->
                    val tvRefuelingRecordOrderDiscountDiscount = viewHolder.getView<TextView>(R.id.tv_item_order_discount_discount)
                    viewHolder.setText(R.id.tv_item_order_discount_discount_title, orderDiscount.type_name)
                    // Type "4" is the service fee row and shows a plus sign. All other types show
                    // a minus sign.
                    if (orderDiscount.discount_type == "4") {
                        val text = "+￥${mOilOrder.platform_service_fee}"
                        // When the platform fee is above the charged amount, for example 2.00
                        // against 1.00, the row shows a struck-through "+￥2.00", then "+￥1.00",
                        // then a note that the fee was reduced.
                        if (mOilOrder.platform_service_fee.toDouble() > orderDiscount.discount_amount.toDouble()) {//技术服务费
                            tvRefuelingRecordOrderDiscountDiscount.strikeThrougthSpan(text, 0..text.length).setTextColor(resources.getColor(R.color.gray99))
                            tvRefuelingRecordOrderDiscountDiscount.appendColorSpan("  +￥${orderDiscount.discount_amount}", resources.getColor(R.color.black33))
                            tvRefuelingRecordOrderDiscountDiscount.appendSizeColorSpan("\n服务费已减免", 0.9f, resources.getColor(R.color.fb553c))
                        } else {
                            tvRefuelingRecordOrderDiscountDiscount.appendColorSpan("+￥${orderDiscount.discount_amount}", resources.getColor(R.color.black33))
                        }
                    } else {
                        tvRefuelingRecordOrderDiscountDiscount.text = "-￥${orderDiscount.discount_amount}"
                        viewHolder.setTextColor(R.id.tv_item_order_discount_discount, R.color.gray66)
                    }
                    viewHolder.getView<ImageView>(R.id.iv_item_order_discount_discount_hint).setOnClickListener {
                        OilStationServiceFeePop(mContext, "技术服务费说明", "技术服务费￥${orderDiscount.discount_amount}元", mOilOrder.order_oil.oil_service_rate_desc).show()
                    }
                }


        mDataBinding.tvRefuelingRecordDetailsLicensePlateNumber.text = mOilOrder.order_oil.plate_number
        // The plate title is hidden when the plate number is null or empty.
        mDataBinding.tvRefuelingRecordDetailsLicensePlateNumberTitle.setVisibility(if (mOilOrder.order_oil.plate_number.isNullOrEmpty()) View.GONE else View.VISIBLE)

        //判断是否存在支付方式
        var paymentText = ""
        // A type "1" payment fills the card-deduction amount and labels the method as online
        // payment.
        for (payment in mOilOrder.order_payment) {
            when (payment.type) {
                "1" -> {
                    mDataBinding.tvRefuelingRecordDetailsRefuelingCard.text = "-￥${payment.total_amount}"
                    paymentText = "在线支付"
                }
            }
        }
        // When no type "1" payment exists, or there are several payments, the last WeChat-type (2,
        // 4, 6) or Alipay-type (3, 5, 7) entry decides the label.
        if (paymentText.isEmpty() || mOilOrder.order_payment.size > 1) {
            for (payment in mOilOrder.order_payment) {
                when (payment.type) {
                    "2", "4", "6" -> paymentText = "微信"
                    "3", "5", "7" -> paymentText = "支付宝"
                }
            }
        }

        // The method row appears only when a label was found and payment_status is not "0". Every
        // possible label is at least two characters long, so the length check works as a non-empty
        // test.
        if (paymentText.length > 1 && mOilOrder.payment_status != "0") {
            mDataBinding.tvRefuelingRecordDetailsPaymentMethodTitle.show()
            mDataBinding.tvRefuelingRecordDetailsPaymentMethod.text = paymentText
        } else {
            mDataBinding.tvRefuelingRecordDetailsPaymentMethodTitle.gone()
        }

        mDataBinding.tvRefuelingRecordDetailsOrderNumber.text = mOilOrder.order_sn
        mDataBinding.tvRefuelingRecordDetailsOrderTime.text = mOilOrder.create_time
        mDataBinding.tvRefuelingRecordDetailsPayAmount.text = "￥${mOilOrder.real_amount}"

        // An invoice_flag of "0" means no invoice. Any other value, null included, shows that an
        // invoice was issued.
        if (mOilOrder.order_oil.invoice_flag == "0") {
            mDataBinding.tvRefuelingRecordDetailsDrawABill.text = "不开发票"
        } else {
            mDataBinding.tvRefuelingRecordDetailsDrawABill.text = "开具发票"
        }
        // Statuses other than these three leave the buttons and status icon as the previous draw
        // set them.
        when (mOilOrder.status) {
            "wait" -> {//待支付
                mDataBinding.clOperator.show()
                mDataBinding.tvRefuelingRecordDelete.gone()
                mDataBinding.tvRefuelingRecordCancel.show()
                mDataBinding.tvRefuelingRecordPay.show()
                mDataBinding.ivRefuelingRecordDetailsStatus.setBackgroundResource(R.mipmap.pay_waiting_transparent)
                mDataBinding.tvRefuelingRecordDetailsStatus.text = "待支付"
            }
            "cancel" -> {//已取消
                mDataBinding.clOperator.show()
                mDataBinding.tvRefuelingRecordDelete.show()
                mDataBinding.tvRefuelingRecordCancel.gone()
                mDataBinding.tvRefuelingRecordPay.gone()
                mDataBinding.ivRefuelingRecordDetailsStatus.setBackgroundResource(R.mipmap.pay_cancel_transparent)
                mDataBinding.tvRefuelingRecordDetailsStatus.text = "已取消"
            }
            "completed" -> {//支付成功
                // A paid order needs no actions, so the whole operator bar is hidden instead of
                // individual buttons.
                mDataBinding.clOperator.gone()
                mDataBinding.ivRefuelingRecordDetailsStatus.setBackgroundResource(R.mipmap.pay_success_transparent)
                mDataBinding.tvRefuelingRecordDetailsStatus.text = "支付成功"
            }
        }
    }
}
