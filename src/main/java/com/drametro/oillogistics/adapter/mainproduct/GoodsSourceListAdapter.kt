/*
 * Binds a list of goods-source (freight listing) beans into rows of a BaseQuickAdapter and opens a
 * detail screen when a row is tapped. The constructor chosen fixes the row layout, and only the
 * constructors that take an Activity register the tap handler. convert runs per visible row and
 * resets or recomputes every flag, price, route and contact view from the bean, because holders
 * are recycled between items. Tapping the call icon dials the listed phone and then reports the
 * dial to the server through phonecount, which uses the stored activity for its callback.
 */
package com.drametro.oillogistics.adapter.mainproduct

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfGoodsResorceActivity
import com.drametro.oillogistics.bean.main.GoodsSourceListBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.customview.RoundImageView
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.CallPermission
import com.drametro.oillogistics.utils.DateTimeUtil
import com.drametro.oillogistics.utils.DoubleUtil
import com.drametro.oillogistics.utils.GlideLoad
import com.drametro.oillogistics.utils.JudgeStatusUtils
import com.drametro.oillogistics.utils.StringUtils

class GoodsSourceListAdapter : BaseQuickAdapter<GoodsSourceListBean, BaseViewHolder> {
    var activity: Activity?=null
    /**
     * Uses a different layout and registers no tap handler, so activity stays null for adapters
     * built this way.
     */
    constructor(data: List<GoodsSourceListBean>):super(R.layout.item_my_sourceofgoods,data)
    constructor(activity: Activity, data:List<GoodsSourceListBean>): this(activity, data,false){
        this.activity = activity
    }
    constructor(activity: Activity, data:List<GoodsSourceListBean>, isSelect:Boolean): super(R.layout.item_my_sourceofgoods_backups,data){
        this.activity = activity
        // The listener belongs to the adapter, so it is registered once per instance rather than
        // once per row bind.
        setOnItemClickListener { quickAdapter, _, position ->
            if (!JudgeStatusUtils.checkClickStatus(activity, false)) return@setOnItemClickListener
            val mData = (quickAdapter.getItem(position) as GoodsSourceListBean)!!
            // In selection mode the tapped item is marked before navigating, and notifyItemChanged
            // re-runs convert so its address text is drawn grey.
            if(isSelect) {
                mData.isSelected = true
                notifyItemChanged(position)
            }
            // Items with isCan_place_order go to DetailsSelfGoodsResorceActivity, and all others
            // go to DetailsGoodsResorceActivity; both receive the numeric id as a string under
            // "orderID".
            ActivitySkipUtil.skip(activity,if (mData.isCan_place_order)DetailsSelfGoodsResorceActivity::class.java else DetailsGoodsResorceActivity::class.java, Bundle().let {
                it.putString("orderID",mData.id.toString())
                it
            })
        }
    }

    override fun convert(holder: BaseViewHolder, it: GoodsSourceListBean) {
        // Resets the optional flags first, so a recycled holder cannot keep badges from the item
        // it showed before.
        holder.setGone(R.id.flag_sqs,false)
        holder.setGone(R.id.tv_kqy,false)
        holder.setGone(R.id.iv_end,false)
        holder.setText(R.id.tv_tips,it.tips)
        // The top divider shows only when tips is non-null and non-empty.
        holder.setGone(R.id.line_top,it.tips!=null&&(!it.tips.isEmpty()))
        holder.setGone(R.id.iv_flag_limited,it.product_order_id>0)
        holder.setGone(R.id.iv_flag_hot,it.is_hot==1)
        // The licensor flag shows only when place_order_mode is not 2 and licensor_status is 2;
        // for example, mode 1 with status 2 shows it.
        if (it.place_order_mode!=2&&it.licensor_status==2){
            holder.setGone(R.id.flag_sqs,true)
        }else{
            holder.setGone(R.id.flag_sqs,false)
        }
        holder.setGone(R.id.tv_kqy,it.isCan_place_order)
        val addressView = holder.getView<TextView>(R.id.address)
        val address2View = holder.getView<TextView>(R.id.address2)
        addressView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        address2View.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        if (it.goodsname != null) holder.setText(R.id.cate, it.goodsname)
        // mileage is a string and gets "km" appended as is, so "12.5" displays as "12.5km".
        if (it.mileage == null) holder.setText(R.id.tv_distance, "") else holder.setText(R.id.tv_distance,it.mileage+"km")
        holder.setGone(R.id.iv_has_urgent, it.has_urgent==1)
        // A time of 0 means no start date and clears the field, while other values are passed to
        // DateTimeUtil as a string.
        if (it.time != 0) holder.setText(R.id.starttime, DateTimeUtil.getQYDateMMdd("" + it.time) + "起运") else holder.setText(R.id.starttime, "")
        // The "｜" prefix is always written, and the view is then hidden when the text is empty, so
        // no stray separator appears.
        holder.setText(R.id.tv_freight_type_text, "｜" + it.freight_type_text)
        if (TextUtils.isEmpty(it.freight_type_text)) {
            holder.setGone(R.id.tv_freight_type_text, false)
        } else {
            holder.setGone(R.id.tv_freight_type_text,true)
        }
        holder.setText(R.id.tv_settlement, "｜" + it.method_text)
        if (TextUtils.isEmpty(it.method_text)) {
            holder.setGone(R.id.tv_settlement, false)
        } else {
            holder.setGone(R.id.tv_settlement,true)
        }
        //剩余数量，已购数量
        if (it.place_order_mode == 1){
            holder.setGone(R.id.remaining, false)
        }else{
            if (DoubleUtil.getDouble(it.price)>0){
                holder.setGone(R.id.remaining, true)
                holder.setText(R.id.tv_sold,"剩余${it.surplus_number}吨 | 已抢购${it.sold_number}吨")
            }else{
                holder.setGone(R.id.remaining, false)
            }
        }
        val img = holder.getView<RoundImageView>(R.id.img)
        // Identity 1 is a person, 2 is a company and 3 is the platform itself; for any other value
        // the company, self_flag and avatar views keep whatever the recycled holder last showed.
        if (it.identity == 1) {
            holder.setGone(R.id.self_flag,false)
            holder.setGone(R.id.company,true)
            //个人注销了就显示该用户已注销
            if (it.isLogoff){
                holder.setText(R.id.company,"该用户已注销")
            }else{
                holder.setText(R.id.company, "个人")
            }
            GlideLoad.loadImg(mContext, "http://img.cargo-hub.example/" + it.head_portrait, img, R.mipmap.head_default)
        } else if (it.identity == 2) {
            holder.setGone(R.id.self_flag,false)
            holder.setGone(R.id.company,true)
            holder.setText(R.id.company, it.companyname)
            GlideLoad.loadImg(mContext, "http://img.cargo-hub.example/" + it.head_portrait, img, R.mipmap.head_default)
        } else if (it.identity == 3) {//平台自营
            holder.setVisible( R.id.company,false)
            holder.setGone(R.id.self_flag,true)
            GlideLoad.loadResImg(mContext, R.mipmap.login_logo, img,R.mipmap.login_logo)
        }
        val priceTv = holder.getView<TextView>(R.id.price)
        // Both price containers are hidden first, and then exactly one is re-shown below.
        holder.setGone(R.id.ll_price,false)
        holder.setGone(R.id.tv_price_yj,false)
        //价格为空显示议价；有税点显示含税价，否则价格大于0显示价格，否则显示议价
        if (StringUtils.isNullOrEmpty(it.price)) {
            priceTv.text = "议价"
            holder.setGone(R.id.tv_price_yj,true)
        } else {
            if (DoubleUtil.getDouble(it.tax_point)>0){//含税
                priceTv.text = it.price_after_tax
                holder.setGone(R.id.ll_price,true)
            }else{//未含税
                if (DoubleUtil.getDouble(it.price) > 0) {
                    priceTv.text = it.price
                    holder.setGone(R.id.ll_price,true)
                } else {
                    priceTv.text = "议价"
                    holder.setGone(R.id.tv_price_yj,true)
                }
            }
        }
        // Named points are used when start_point is present; otherwise each end is taken from the
        // most specific region.
        if (StringUtils.isNullOrEmpty(it.start_point)) {
            //起点终点判断顺序，区->市->省
            var start : String? = if (!StringUtils.isNullOrEmpty(it.start_area) && "全市"!=it.start_area && "全省"!=it.start_area) it.start_area
                                            else if (!StringUtils.isNullOrEmpty(it.start_city) && "全市"!=it.start_city && "全省"!=it.start_city) it.start_city
                                            else it.start_province
            var end : String? = if (!StringUtils.isNullOrEmpty(it.end_area) && "全市"!=it.end_area && "全省"!=it.end_area) it.end_area
                                        else if (!StringUtils.isNullOrEmpty(it.end_city) && "全市"!=it.end_city && "全省"!=it.end_city) it.end_city
                                        else it.end_province
            addressView.text = start
            address2View.text = end
        } else {
            addressView.text = it.start_point
            address2View.text = it.end_point
        }
        if (it.update_time != 0) holder.setText(R.id.time, DateTimeUtil.getStandardDate("" + it.update_time)) else holder.setText(R.id.time, "")
        //当选中了货源，字体灰色
        if(it.isSelected){
            addressView.setTextColor(mContext.resources.getColor(R.color.gray66))
            address2View.setTextColor(mContext.resources.getColor(R.color.gray66))
        }else{
            addressView.setTextColor(mContext.resources.getColor(R.color.maintextcolor))
            address2View.setTextColor(mContext.resources.getColor(R.color.maintextcolor))
        }
        // The lookup is typed nullable so that a layout without iv_call skips both the visibility
        // and the click wiring.
        val ivCall = holder.getView<ImageView?>(R.id.iv_call)
        ivCall?.let { _ ->
            holder.setGone(R.id.iv_call, (it.phone!=null&&(!it.phone.isEmpty())))
            // The call caption mirrors the icon's visibility.
            holder.getView<TextView?>(R.id.tv_call_word)?.visibility = ivCall.visibility
        }
        // The listener is replaced on every bind, so it always captures the current row's phone
        // and id.
        ivCall?.setOnClickListener { _ ->
            CallPermission.callPhone(activity, it.phone)
            phonecount(it.id)
        }
    }

    /**
     * Posts the item id with type 3 to record a dial, and both callbacks are empty, so the result
     * is ignored; tag(this) groups the request under this adapter for OkGo cancellation.
     */
    private fun phonecount(id: Int) {
        OkGo.post<BaseResponse<String>>("https://www.cargo-hub.example/api/index/dial")
                .tag(this)
                .params("id",id)
                .params("type",3)
                .execute(object : DialogCallback<BaseResponse<String>>(activity){
                    override fun onSuccess(response: Response<BaseResponse<String>>) {
                    }

                    override fun onError(response: Response<BaseResponse<String>>) {
                    }
                })
    }

}
