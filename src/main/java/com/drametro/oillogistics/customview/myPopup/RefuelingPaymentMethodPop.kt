/*
 * Shows a bottom sheet where the user pays a refueling order with a fuel card, with WeChat or
 * Alipay, or with a card plus one of the two. Calling show() first downloads the user's cards and
 * keeps those with status "1". Only then does it display the sheet. onCreate then fetches the
 * server's payment switches to hide disabled rows, wires the card picker, preselects a card
 * already used and binds the click handlers. The amount, order id and any earlier card payment
 * must be set before show(), because the views and the confirm checks read them. Confirming either
 * charges the card through the server or hands the card and method to mOnSelectListener.
 */
package com.drametro.oillogistics.customview.myPopup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.gasstation.OilCardRechargeActivity
import com.drametro.oillogistics.activity.gasstation.RefuelingCardListActivity
import com.drametro.oillogistics.activity.gasstation.RefuelingSuccessActivity
import com.drametro.oillogistics.base.BaseActivity
import com.drametro.oillogistics.bean.gasstationbean.OilCardBean
import com.drametro.oillogistics.bean.gasstationbean.OilCardPayBean
import com.drametro.oillogistics.bean.main.PopInfoBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.ext.appendColorSpan
import com.drametro.oillogistics.ext.gone
import com.drametro.oillogistics.ext.loadImage
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.ext.skip
import com.drametro.oillogistics.ext.str2
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.vm.PayVM

@SuppressLint("SetTextI18n")
class RefuelingPaymentMethodPop(context: Context) : BottomPopupView(context) {
    /**
     * Check marks of the WeChat and Alipay rows, filled in initView. notifySelectCheck resets them
     * all, so anything that reaches it, setIsCheck included, must run after onCreate.
     */
    lateinit var mSelectImages: List<ImageView>
    /**
     * Empty until the user taps a row, otherwise "微信" or "支付宝". These exact strings are compared
     * in the confirm checks and in initPayAmountView.
     */
    var mSelectPayMethod = ""
    /**
     * When false, tapping the WeChat or Alipay row only refreshes the amounts and never selects a
     * method.
     */
    var mIsCheck = true
    var mFinalAmount = "0.00"
    /**
     * This same list instance is handed to SelectOilCardPop, and getOilCardList refills it in
     * place rather than replacing it.
     */
    var mOilCardList: MutableList<OilCardBean> = mutableListOf()
    /**
     * True when the chosen card is to be charged. It can be toggled off while
     * mSelectOilCardPosition keeps its index.
     */
    var isSelectOilCard = false
    var mSelectOilCardPop: SelectOilCardPop? = null
    /**
     * -1 means no card chosen; otherwise it is an index into mOilCardList.
     */
    var mSelectOilCardPosition = -1
    var mOrderId = ""
    /**
     * Non-empty when part of the order was already paid by a card. It stops the card picker from
     * opening and makes initOilCard preselect the card with this id.
     */
    var mPayOilCardId = ""
    var mPayOilCardAmount = "0.00"
    /**
     * The value "0" hides a row. Any other value leaves it visible, including the initial empty
     * string.
     */
    var oilPayMethod = ""   //加油卡支付开关
    var wxPayMethod = ""    //微信支付开关
    var aliPayMethod = ""   //支付宝支付开关
    var activity: BaseActivity? = null

    enum class PayMethod {
        WX, ZFB
    }

    constructor(context: Context, isCheck: Boolean) : this(context) {
        mIsCheck = isCheck
    }

    constructor(context: Context, listener: OnPaySelectListener) : this(context) {
        mOnSelectListener = listener
    }

    constructor(context: Context, listener: OnPaySelectListener, dismissListener: OnDismissListener) : this(context) {
        mOnSelectListener = listener
        mOnDismissListener = dismissListener
    }

    init {
        // The cast throws unless the popup is built from a BaseActivity. The builder call
        // registers this view with XPopup and destroys it on dismiss.
        this.activity = context as BaseActivity
        //创建pop
        XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(this)
    }

    fun setOnDismissListener(dismissListener: OnDismissListener) {
        mOnDismissListener = dismissListener
    }

    override fun onCreate() {
        super.onCreate()
        // The switch request is asynchronous, so rows are hidden whenever it returns, which can be
        // after initOilCard and initView have run.
        initInit()   //获取加油卡支付开关、微信支付开关、支付宝支付开关
        initOilCard()   //加油卡选择页面
        initView()   //页面
    }

    /**
     * 判断开关的操作
     */
    fun initPayMethod() {
        // Only hides rows; nothing here makes a row visible again.
        if (oilPayMethod == "0") {
            findViewById<ConstraintLayout>(R.id.cl_oil_card_payment).gone()
        }
        if (wxPayMethod == "0") {
            findViewById<ConstraintLayout>(R.id.cl_wechat_payment).gone()
        }
        if (aliPayMethod == "0") {
            findViewById<ConstraintLayout>(R.id.cl_alipay_payment).gone()
        }
    }

    /**
     * 加油卡选择页面
     */
    fun initOilCard() {
        // With no active card the user is offered binding. Otherwise the recharge link is prepared
        // but stays hidden until a card is picked.
        if (mOilCardList.size == 0) {
            findViewById<TextView>(R.id.tv_oil_card_hint).text = "未绑定加油卡"
            findViewById<TextView>(R.id.tv_oil_card_hint).show()  //显示
            findViewById<TextView>(R.id.tv_oil_card_bind).text = "去绑定"
            findViewById<TextView>(R.id.tv_oil_card_bind).show()  //显示
            findViewById<TextView>(R.id.tv_oil_card_amount).gone()  //隐藏
        } else {
            findViewById<TextView>(R.id.tv_oil_card_hint).text = "请选择加油卡"
            findViewById<TextView>(R.id.tv_oil_card_hint).show()  //显示
            findViewById<TextView>(R.id.tv_oil_card_bind).text = "去充值"
            findViewById<TextView>(R.id.tv_oil_card_bind).gone()  //隐藏
            findViewById<TextView>(R.id.tv_oil_card_amount).gone()  //隐藏
        }
        //点击列表页面
        mSelectOilCardPop = XPopup.Builder(activity)
            .asCustom(SelectOilCardPop(this.context!!, mOilCardList)) as SelectOilCardPop
        // Picking a card in the list selects it, shows its balance and recomputes how the total is
        // split.
        mSelectOilCardPop!!.setSelectPositionListener {
            isSelectOilCard = true
            mSelectOilCardPosition = it
            //选中勾
            findViewById<ImageView>(R.id.iv_oil_card_payment_check).loadImage(R.mipmap.checkbox_choose)
            //显示余额
            findViewById<TextView>(R.id.tv_oil_card_amount).text = "（余额￥${mOilCardList[mSelectOilCardPosition].face_value}）"
            //显示
            findViewById<TextView>(R.id.tv_oil_card_amount).show()
            //隐藏
            findViewById<TextView>(R.id.tv_oil_card_hint).gone()
            //显示
            findViewById<TextView>(R.id.tv_oil_card_bind).show()
            //事件
            initPayAmountView()
        }
        //点击充值/去绑定事件
        findViewById<TextView>(R.id.tv_oil_card_bind).setOnClickListener {
            // The button's own text decides where it leads, so it must match the strings set above
            // exactly.
            if (findViewById<TextView>(R.id.tv_oil_card_bind).text == "去充值") {
                activity!!.skip(OilCardRechargeActivity::class.java)
            } else {
                activity!!.skip(RefuelingCardListActivity::class.java)
            }
        }
        // Restores the card used in an earlier partial payment. For example, if mPayOilCardId
        // equals the second card's id, position 1 is selected and its balance shown; if no id
        // matches, nothing is selected.
        for (index in 0 until mOilCardList.size) {
            if (mOilCardList[index].id == mPayOilCardId) {
                isSelectOilCard = true
                mSelectOilCardPosition = index
                findViewById<ImageView>(R.id.iv_oil_card_payment_check).loadImage(R.mipmap.checkbox_choose)
                findViewById<TextView>(R.id.tv_oil_card_amount).text = "（余额￥${mOilCardList[mSelectOilCardPosition].face_value}）"
                findViewById<TextView>(R.id.tv_oil_card_amount).show()
                findViewById<TextView>(R.id.tv_oil_card_hint).gone()
                findViewById<TextView>(R.id.tv_oil_card_bind).show()
            }
        }
    }

    /**
     * 页面
     */
    fun initView() {
        //微信，支付宝选中图标
        mSelectImages = arrayListOf(
            findViewById(R.id.iv_wechat_payment_check),
            findViewById(R.id.iv_alipay_payment_check)
        )
        //加油卡点击事件
        findViewById<ImageView>(R.id.iv_oil_card_payment_check).setOnClickListener {
            // The picker opens only for a first card payment with cards available. When a card was
            // already used, initOilCard preselects it instead.
            if (mSelectOilCardPosition == -1) {   //-1代表未选择加油卡
                if (mPayOilCardId.isEmpty() && mOilCardList.size > 0) {
                    //加油卡选择pop
                    mSelectOilCardPop!!.show()
                }
                return@setOnClickListener
            }
            // Once a card is chosen, the check mark only toggles whether it is charged; the index
            // is kept.
            isSelectOilCard = !isSelectOilCard
            findViewById<ImageView>(R.id.iv_oil_card_payment_check).loadImage(
                if (isSelectOilCard) R.mipmap.checkbox_choose else R.mipmap.checkbox_unchoose
            )
            //加油卡抵扣金额
            initPayAmountView()
        }
        //加油卡点击事件
        findViewById<ConstraintLayout>(R.id.cl_oil_card_payment).setOnClickListener {
            // Tapping the row itself opens the picker under the same conditions, but it never
            // toggles the card.
            if (mPayOilCardId.isEmpty() && mOilCardList.size > 0) {
                //加油卡选择pop
                mSelectOilCardPop!!.show()
            }
            //加油卡抵扣金额
            initPayAmountView()
        }
        //微信点击事件
        findViewById<ConstraintLayout>(R.id.cl_wechat_payment).setOnClickListener {
            if (mIsCheck) {
                mSelectPayMethod = "微信"
                notifySelectCheck()   //选择支付方式
            }
            //加油卡抵扣金额
            initPayAmountView()
        }
        //支付宝点击事件
        findViewById<ConstraintLayout>(R.id.cl_alipay_payment).setOnClickListener {
            if (mIsCheck) {
                mSelectPayMethod = "支付宝"
                notifySelectCheck()   //选择支付方式
            }
            //加油卡抵扣金额
            initPayAmountView()
        }
        //确认支付点击事件
        findViewById<TextView>(R.id.tv_payment_pay).setOnClickListener {
            Log.e("---------mSelectPayMethod--------", mSelectPayMethod)
            Log.e("---------mSelectOilCardPosition--------isSelectOilCard------", "$mSelectOilCardPosition/$isSelectOilCard")
            if (isSelectOilCard) {
                // A card with a zero balance settles nothing by itself, so without WeChat or
                // Alipay chosen the payment is refused.
                if (mSelectPayMethod == "") {
                    if (mOilCardList[mSelectOilCardPosition].face_value.toDouble() == 0.0) {
                        activity!!.show("加油卡余额不足")
                        return@setOnClickListener
                    }
                }
                // The card balance is compared with what remains of mFinalAmount after any earlier
                // card payment. A shortfall needs
                // WeChat or Alipay. If both switches are "0" the payment is refused, otherwise a
                // method must be chosen.
                if (mOilCardList[mSelectOilCardPosition].face_value.toDouble() < mFinalAmount.toDouble() - (if (mPayOilCardId != "") mPayOilCardAmount.toDouble() else 0.0)) {
                    if (wxPayMethod == "0" && aliPayMethod == "0") {
                        activity!!.show("加油卡余额不足")
                        return@setOnClickListener
                    } else if (mSelectPayMethod == "") {
                        activity!!.show("请选择支付方式")
                        return@setOnClickListener
                    }
                }
            } else {
                // isSelectOilCard is false in this branch, so with both switches off the message
                // is shown too. Without a card, a chosen WeChat or Alipay method is always
                // required.
                if (wxPayMethod == "0" && aliPayMethod == "0") {
                    if (!isSelectOilCard) {
                        activity!!.show("请选择支付方式")
                        return@setOnClickListener
                    }
                } else if (mSelectPayMethod == "") {
                    activity!!.show("请选择支付方式")
                    return@setOnClickListener
                }
            }
            // A card payment goes to the server first, and cardPay's result decides whether the
            // listener is called.
            if (isSelectOilCard) {   //如果选中加油卡
                cardPay()   //加油卡支付
            } else {   //加油卡没选中时
                //回调选择结果
                mOnSelectListener?.onSelect(
                    if (isSelectOilCard) mOilCardList[mSelectOilCardPosition] else null,
                    mSelectPayMethod
                )
            }
        }
        //最终支付
        findViewById<TextView>(R.id.tv_pay_amount).text = "￥$mFinalAmount"
        //根据加油卡支付，支付宝，微信，支付设置每个的文字展示
        initPayAmountView()
    }

    /**
     * 设置支付金额
     */
    fun setPayment(payment: String) {
        // Call this before show(). A later change reaches the label only through setAmountText.
        mFinalAmount = payment
    }

    fun setOrderId(orderid :String){
        mOrderId = orderid
    }

    /**
     * 设置已支付的加油卡信息
     *
     * @param payOilCardId     已支付的加油卡id
     * @param payOilCardAmount 加油卡已支付的金额
     */
    fun setPayOilCardId(payOilCardId: String, payOilCardAmount: String) {
        mPayOilCardId = payOilCardId
        mPayOilCardAmount = payOilCardAmount
        if (mPayOilCardAmount == "") {
            mPayOilCardAmount = "0.00"
        }
    }

    /**
     * 选择支付方式
     */
    private fun notifySelectCheck() {
        // Both marks are cleared first, so at most one method appears chosen. An empty method
        // leaves both cleared.
        for (image in mSelectImages) {
            image.loadImage(R.mipmap.checkbox_unchoose)
        }
        if (mSelectPayMethod == "微信") {
            this.findViewById<ImageView>(R.id.iv_wechat_payment_check).loadImage(R.mipmap.checkbox_choose)
        }
        if (mSelectPayMethod == "支付宝") {
            this.findViewById<ImageView>(R.id.iv_alipay_payment_check).loadImage(R.mipmap.checkbox_choose)
        }
    }

    /**
     * 根据加油卡支付，支付宝，微信，支付设置每个的文字展示
     */
    fun initPayAmountView() {
        // All three labels are hidden and then re-shown from the current state, so this can be
        // called after any change.
        findViewById<TextView>(R.id.tv_oil_card_pay_amount).gone()   //已付的隐藏
        findViewById<TextView>(R.id.tv_wechat_pay_amount).gone()     //微信付款隐藏
        findViewById<TextView>(R.id.tv_alipay_pay_amount).gone()     //支付宝付款隐藏
        if (mPayOilCardId != "") {   //如果已有加油卡支付
            findViewById<TextView>(R.id.tv_oil_card_pay_amount).show()
            findViewById<TextView>(R.id.tv_oil_card_pay_amount).text = "加油卡已支付："
            findViewById<TextView>(R.id.tv_oil_card_pay_amount).appendColorSpan(
                "￥$mPayOilCardAmount",
                context.resources.getColor(R.color.fb553c)
            )
        }
        if (isSelectOilCard) {   //加油卡被选中时
            findViewById<TextView>(R.id.tv_oil_card_pay_amount).show()   //显示
            findViewById<TextView>(R.id.tv_oil_card_pay_amount).text = "加油卡已支付："
            // The card share is the earlier card payment plus the chosen card's balance, capped at
            // the total. For example, a total of 100.00 with 30.00 already paid and a balance of
            // 50.00 gives 80.00. A balance of 90.00 would give 120.00, which is capped to 100.00.
            val amount: Double = if ((mPayOilCardAmount.toDouble() + mOilCardList[mSelectOilCardPosition].face_value.toDouble()) > mFinalAmount.toDouble()) {   //(最多只能抵扣要支付的总金额)
                mFinalAmount.toDouble()
            } else {
                mPayOilCardAmount.toDouble() + mOilCardList[mSelectOilCardPosition].face_value.toDouble()
            }
            findViewById<TextView>(R.id.tv_oil_card_pay_amount).appendColorSpan(
                "￥${amount.str2}",
                context.resources.getColor(R.color.fb553c)
            )
        }

        // The remaining third-party amount is the total minus any earlier card payment minus the
        // chosen balance, floored at zero. With the numbers above it is 100 - 30 - 50 = 20, and a
        // balance of 90 gives -20, shown as 0. Alipay shows the same value.
        var wechatAmount = mFinalAmount.toDouble()
        if (mPayOilCardId != "") {   //如果已有加油卡支付，应付款 - 已抵扣的加油卡支付金额
            wechatAmount = mFinalAmount.toDouble() - mPayOilCardAmount.toDouble()
        }
        if (isSelectOilCard) {   //加油卡被选中时，要减去抵扣的加油卡金额
            wechatAmount -= mOilCardList[mSelectOilCardPosition].face_value.toDouble()
        }
        if (wechatAmount < 0) {
            wechatAmount = 0.0
        }
        if (mSelectPayMethod == "微信") {   //如果选中微信
            findViewById<TextView>(R.id.tv_wechat_pay_amount).show()   //需支付显示
            findViewById<TextView>(R.id.tv_wechat_pay_amount).text = "需支付："   //显示
            findViewById<TextView>(R.id.tv_wechat_pay_amount).appendColorSpan(
                "￥${wechatAmount.str2}",
                context.resources.getColor(R.color.fb553c)
            )
        }

        if (mSelectPayMethod == "支付宝") {   //如果选中支付宝
            findViewById<TextView>(R.id.tv_alipay_pay_amount).show()   //需支付显示
            findViewById<TextView>(R.id.tv_alipay_pay_amount).text = "需支付："   //显示
            findViewById<TextView>(R.id.tv_alipay_pay_amount).appendColorSpan(
                "￥${wechatAmount.str2}",
                context.resources.getColor(R.color.fb553c)
            )
        }
    }

    /**
     * Only refreshes the WeChat and Alipay marks, and mSelectImages must already be set by
     * onCreate.
     */
    fun setIsCheck(isCheck: Boolean) {
        mIsCheck = isCheck
        notifySelectCheck()   //选中支付方式
    }

    fun setAmountText() {
        // Refreshes the shown total after setPayment; the null check skips the update when the
        // view is not found.
        if (findViewById<TextView>(R.id.tv_pay_amount) != null) {
            findViewById<TextView>(R.id.tv_pay_amount).text = "￥$mFinalAmount"   //支付金额
        }
    }

    var mOnSelectListener: OnPaySelectListener? = null
    var mOnDismissListener: OnDismissListener? = null

    fun setOnSelectListener(onSelectListener: OnPaySelectListener) {
        mOnSelectListener = onSelectListener
    }

    override fun getImplLayoutId() = R.layout.pop_refueling_payment_method

    override fun show(): BasePopupView {
        // Nothing is displayed yet. The popup appears only after the card list request succeeds,
        // so on an error nothing is shown.
        getOilCardList()
        return this
    }

    fun showPop(){
        // The real display, called from getOilCardList once the cards are loaded.
        super.show()
    }

    /**
     * 关闭时回调
     */
    override fun onDismiss() {
        super.onDismiss()
        // The dismiss listener runs after XPopup's own dismiss handling.
        mOnDismissListener?.dismiss()
    }

    /**
     * 获取可用的加油卡列表后显示pop
     */
    private fun getOilCardList() {
        OkGo.get<BaseResponse<MutableList<OilCardBean>>>("https://www.app-host.example/api/oil_card_user/get_list")
            .execute(object : DialogCallback<BaseResponse<MutableList<OilCardBean>>>(activity!!, "请求中") {
                override fun onSuccess(response: Response<BaseResponse<MutableList<OilCardBean>>>) {
                    // The list is cleared before adding, so repeated show() calls don't duplicate
                    // cards. Only cards with status "1" are kept.
                    mOilCardList.clear()
                    val list = response.body().data
                        .filter { it.status == "1" }
                        .toMutableList()
                    mOilCardList.addAll(list)
                    showPop()   //pop的显示
                }

                override fun onError(response: Response<BaseResponse<MutableList<OilCardBean>>>) {
                    super.onError(response)
                }
            })
    }

    /**
     * 加油卡支付
     */
    fun cardPay() {
        OkGo.get<BaseResponse<OilCardPayBean>>("https://www.app-host.example/api/oil_orders/card_pay")
            .params("id", mOrderId)
            .params("card_user_id", if (isSelectOilCard) mOilCardList[mSelectOilCardPosition].card_user_id else "")
            .execute(object : DialogCallback<BaseResponse<OilCardPayBean>>(activity!!,"请求中"){
                override fun onSuccess(response: Response<BaseResponse<OilCardPayBean>>) {
                    val total_amount = response.body().data.third_total_amount
                    // A missing or empty remainder does nothing at all: no message and no
                    // callback.
                    if (!total_amount.isNullOrEmpty()){
                        //剩余需第三方支付的金额为0时，加油卡支付完成
                        if (response.body().data.third_total_amount.toDouble() == 0.0){
                            activity!!.show("加油卡支付成功")
                            val map = Bundle()
                            map.putString("id", mOrderId)
                            activity!!.skip(RefuelingSuccessActivity::class.java, map)
                            activity!!.finish()
                        }else{
                            //回调选择结果
                            mOnSelectListener?.onSelect(
                                if (isSelectOilCard) mOilCardList[mSelectOilCardPosition] else null,
                                mSelectPayMethod
                            )
                        }
                    }
                }

                override fun onError(response: Response<BaseResponse<OilCardPayBean>>) {
                    super.onError(response)
                }
            })
    }

    /**
     * 获取加油卡支付开关、微信支付开关、支付宝支付开关
     */
    private fun initInit() {
        OkGo.post<BaseResponse<PopInfoBean>>("https://www.app-host.example/api/index/init")
            .execute(object : DialogCallback<BaseResponse<PopInfoBean>>(context) {
                override fun onSuccess(response: Response<BaseResponse<PopInfoBean>>) {
                    // With no data the switches stay empty strings, so every row remains visible
                    // and the confirm checks treat WeChat and Alipay as available.
                    if (response.body().data == null) {
                        return
                    }
                    val info = response.body().data
                    oilPayMethod = info.pay_oil_card_open
                    wxPayMethod = info.pay_type_wechat
                    aliPayMethod = info.pay_type_alipay
                    // The WeChat and Alipay switch values are also copied into PayVM.
                    PayVM.wxPayType = wxPayMethod
                    PayVM.aliPayType = aliPayMethod
                    initPayMethod()   //判断开关的操作
                }
            })
    }

    /**
     * Called from onDismiss after the popup has closed.
     */
    interface OnDismissListener {
        fun dismiss()   //关闭回调
    }
}
