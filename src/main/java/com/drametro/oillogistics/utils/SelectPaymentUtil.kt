/*
 * Shows the payment-method popup for an oil order and keeps it in one shared field. Each show call
 * builds a new RefuelingPaymentMethodPop through init, fills it with the order id, the amount and
 * an oil card taken from the order's payments, then displays it. dismiss acts on whichever popup
 * was built most recently.
 */
package com.drametro.oillogistics.utils

import android.app.Activity
import com.drametro.oillogistics.bean.OilOrderBean
import com.drametro.oillogistics.customview.myPopup.OnPaySelectListener
import com.drametro.oillogistics.customview.myPopup.RefuelingPaymentMethodPop

object SelectPaymentUtil {
    var mSelectPaymentMethodPop: RefuelingPaymentMethodPop?= null

    fun show(activity: Activity,orderBean:OilOrderBean,payMoney:String,listener:OnPaySelectListener){
        // Supplies a dismiss listener that does nothing, for callers that do not need dismiss
        // events.
        show(activity,orderBean,payMoney,listener,object: RefuelingPaymentMethodPop.OnDismissListener {
            override fun dismiss() {

            }
        })
    }

    fun show(activity: Activity,orderBean:OilOrderBean,payMoney:String,listener:OnPaySelectListener,dismissListener: RefuelingPaymentMethodPop.OnDismissListener){
        init(activity,listener,dismissListener)
        // The non-null assertions rely on init having just assigned the field.
        mSelectPaymentMethodPop!!.setOrderId(orderBean.id)
        mSelectPaymentMethodPop!!.setPayment(payMoney)
        var oil_card_id:String=""
        var oil_card_money:String=""
        if(orderBean.order_payment!=null && orderBean.order_payment!!.size> 0){
            orderBean.order_payment!!.forEach {
                //<editor-fold defaultstate="collapsed" desc="筛选油卡">
                if(it.card_id!=null && ""!=it.card_id && "null"!=it.card_id){
                    oil_card_id = it.card_id
                    oil_card_money = it.total_amount
                    // return@forEach ends only this lambda call, so the loop goes on and the last
                    // qualifying payment supplies the card.
                    return@forEach
                }
                //</editor-fold>
            }
        }
        // When no payment qualifies, both values are empty strings.
        mSelectPaymentMethodPop!!.setPayOilCardId(oil_card_id,oil_card_money)
        mSelectPaymentMethodPop!!.show()
    }

    fun init(activity: Activity,listener: OnPaySelectListener,dismissListener: RefuelingPaymentMethodPop.OnDismissListener){
        // Replaces any earlier popup without dismissing it.
        mSelectPaymentMethodPop = RefuelingPaymentMethodPop(activity,listener,dismissListener)
    }

    fun dismiss(){
        mSelectPaymentMethodPop?.dismiss()
    }



}
