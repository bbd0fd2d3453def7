/*
 * Shows one oil card's details and its transaction log. The card id comes from the intent extras,
 * initData asks RefuelingCardDetailsVM for the card and the list, and two LiveData observers fill
 * the header and the RecyclerView. Scrolling the collapsing header swaps the status bar font, back
 * icon and title colour, and the app bar offset shrinks the content panel's top corners. A
 * "delete" OilOrderEvent from the EventBus reloads the list, and the activity unregisters from the
 * bus in onDestroy.
 */
package com.drametro.oillogistics.activity.gasstation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.bean.gasstationbean.OilCardBean
import com.drametro.oillogistics.bean.gasstationbean.OilPaymentLogBean
import com.drametro.oillogistics.databinding.ActivityRefuelingCardDetailsBinding
import com.drametro.oillogistics.event.OilOrderEvent
import com.drametro.oillogistics.ext.gone
import com.drametro.oillogistics.ext.loadImage
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.ext.skip
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.DensityUtils
import com.drametro.oillogistics.vm.gasstation.RefuelingCardDetailsVM
import com.drametro.oillogistics.widget.easyadapter.ViewHolder
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical
import java.math.BigDecimal
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * describe：加油卡详情
 */
class RefuelingCardDetailsActivity :
    BaseVMActivity<ActivityRefuelingCardDetailsBinding, RefuelingCardDetailsVM>() {

    override fun setLayout(): Int = R.layout.activity_refueling_card_details

    var mOilCardBean: OilCardBean? = null  //卡详细
    var mId = ""  //卡id

    //删除成功的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderEvent(oilOrderEvent: OilOrderEvent) {
        // Only "delete" events act here; they reload the transaction list but not the card info.
        if (oilOrderEvent.type == "delete") {  //删除成功
            mViewModel.getDataList(mId) //刷新交易明细
        }
    }

    override fun initViewAction(savedInstanceState: Bundle?) {
        intent.extras?.run {
            // With no extras or no "id" key, mId keeps its empty default and is still used for
            // every request.
            mId = getString("id", "")
        }
        mDataBinding.tvRefuelingCardDetailsRefuelingDetails.setOnClickListener {  //加油明细
            skip(this, RefuelingDetailsActivity::class.java, Bundle().apply {
                putString("id", mId)
            })
        }

        // When the scrim shows (collapsed), the status bar gets dark text, the back icon turns
        // black and the title turns ff262626; when expanded they switch back to the light icon and
        // white title.
        mDataBinding.ctlHomeBar.setOnScrimsListener { _, isShow -> //折叠状态变化
            statusBarConfig.statusBarDarkFont(isShow).init()
            //暗色模式下状态栏字体为黑色，亮色模式下状态栏字体为白色
            mDataBinding.ivBack.setImageResource(if (isShow) R.mipmap.back_black else R.mipmap.back)
            mDataBinding.tvTitle.setTextColor(
                resources.getColor(
                    if (isShow) R.color.ff262626 else R.color.white
                )
            )

            Log.e("setOnScrimsListener", isShow.toString())
        }

        // radius is the full corner size in dp. radiusNum keeps the last applied step, so the
        // panel is only relaid out when the step changes.
        var radius = 15
        var radiusNum = 15
        // A zero totalScrollRange makes the ratio NaN, which the BigDecimal constructor rejects
        // with an exception; the empty catch then skips that callback.
        mDataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            try {
                // This is the collapse fraction rounded to three places. With totalScrollRange 300
                // and offset -150 the value is 0.5, i is 7 and the corners become 8 dp; fully
                // collapsed gives i = 15 and square corners.
                val value = BigDecimal(abs(verticalOffset * 1.0 / appBarLayout.totalScrollRange))
                    .setScale(3, BigDecimal.ROUND_HALF_UP).toFloat()
                val i = (value * radius).toInt()
                Log.e(
                    "addOnOffsetChangedListener",
                    "$verticalOffset------${appBarLayout.totalScrollRange}------${
                        verticalOffset == appBarLayout.totalScrollRange
                    }------${i / radius}------$i"
                )

                // radiusNum starts at 15, so the first callback at rest (i = 0) differs from it
                // and applies the full 15 dp corners.
                if (radiusNum != i) {
                    radiusNum = i
                    mDataBinding.slLayout.setSpecialCorner(
                        DensityUtils.dp2px(this, radius - (i * 1f)),
                        DensityUtils.dp2px(this, radius - (i * 1f)),
                        -1,
                        -1
                    )
                    mDataBinding.slLayout.requestLayout()
                    Log.e("slLayout", "更新${radius - i}")
                }
            } catch (e: Exception) {
            }
        })
    }

    override fun initData() {
        initTransImmersionBar(mDataBinding.clTopTitle)
        mDataBinding.ivBack.setOnClickListener { finish() }
        // The status view stays in loading until the transaction list observer switches it to
        // content or empty.
        mDataBinding.statusView.showLoading()

        mViewModel.getOilCard(mId)  //卡信息
        mViewModel.getDataList(mId)  //交易明细
    }

    override fun initObserve() {
        mViewModel.mOilCardBean.observe(this) {   //设置信息
            mOilCardBean = it
            mDataBinding.tvRefuelingCardDetailsNumber.text = it.code
            mDataBinding.tvRefuelingCardDetailsFaceValue.text = "￥" + it.face_value
        }
        mViewModel.mList.observe(this) {  //交易明细
            // Ten or more entries show the operator row below the list, and fewer hide it. An
            // empty list swaps in an inflated empty view with a no-usage hint, laid out at full
            // width and wrapped height (-1, -2).
            if (it.size >= 10) {
                mDataBinding.clRefuelingCardDetailsOperator.show()
                mDataBinding.statusView.showContent()
            } else {
                if (it.size == 0) {  //没有数据
                    val layoutInflater: LayoutInflater = layoutInflater
                    val inflate: View = layoutInflater.inflate(R.layout.custom_empty_view1, null)
                    val ivEmpty: ImageView = inflate.findViewById(R.id.empty_retry_view)
                    ivEmpty.loadImage(R.mipmap.home_null_data)
                    val tvEmpty: TextView = inflate.findViewById(R.id.status_hint_content)
                    tvEmpty.text = "您还未使用过加油卡"
                    mDataBinding.statusView.showEmpty(
                        inflate, ViewGroup.LayoutParams(
                            -1, -2
                        )
                    )
                } else {
                    mDataBinding.statusView.showContent()
                }
                mDataBinding.clRefuelingCardDetailsOperator.gone()
            }

            mDataBinding.recyclerView.vertical().bindData(
                it, R.layout.item_refueling_card_detailed
            ) { holder: ViewHolder, t: OilPaymentLogBean, _: Int ->
                holder.setText(R.id.tv_refueling_card_detailed_station_name, t.title)
                // The price text is set to the time here, then overwritten below with the signed
                // amount.
                holder.setText(R.id.tv_refueling_card_detailed_station_price, t.create_time)
                holder.setText(R.id.tv_refueling_card_detailed_station_time, t.create_time)
                holder.setText(R.id.tv_refueling_card_detailed_desc, t.reason)

                //区分类型 消费和充值
                val tv_refueling_card_detailed_station_price: TextView =
                    holder.getView(R.id.tv_refueling_card_detailed_station_price)
                // Recharge and cancel entries are credits shown as "+￥" in black33. Every other
                // type is a debit shown as "-￥" in fb553c, so a price of 50 becomes "-￥50".
                if (t.type == "recharge" || t.type == "cancel") {  //充值
                    tv_refueling_card_detailed_station_price.text = "+￥${t.price}"
                    tv_refueling_card_detailed_station_price.setTextColor(resources.getColor(R.color.black33))
                } else {  //消费
                    tv_refueling_card_detailed_station_price.text = "-￥${t.price}"
                    tv_refueling_card_detailed_station_price.setTextColor(resources.getColor(R.color.fb553c))
                }

                holder.itemView.setOnClickListener {
                    // An order id that is neither empty nor "0" opens the order record. Otherwise,
                    // a missing, empty or "null" admin_name shows the deleted-order hint, and any
                    // other row does nothing on tap.
                    if (!t.order_id.isNullOrEmpty() && t.order_id != "0") {  //跳转到订单详情
                        ActivitySkipUtil.skip(activity, RefuelingRecordDetailsActivity::class.java, Bundle().apply {
                            putString("id", t.order_id)
                        })
                    } else {
                        if (t.admin_name == null || "" == t.admin_name || "null" == t.admin_name) {   //是否提示订单已删除
                            show(this, "该订单已删除，无法查询交易详情")
                        }

                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this) //销毁
    }
}
