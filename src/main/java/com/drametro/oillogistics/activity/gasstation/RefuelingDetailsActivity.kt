/*
 * Shows a paged log of transactions for a single card, filtered by month. The id extra becomes mId
 * and is passed to the view model, and initData starts at the current month. Choosing a month sets
 * the view model date and runs autoRefresh, which leads to pullRefresh, while load-more calls
 * loadMore. The observer replaces mList when mPage is 1 and otherwise appends to it. Tapping a row
 * opens the record details whenever an order id is present.
 */
package com.drametro.oillogistics.activity.gasstation

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView

import com.bigkoo.pickerview.view.TimePickerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.bean.gasstationbean.OilPaymentLogBean
import com.drametro.oillogistics.customview.SelectPickerDialog
import com.drametro.oillogistics.databinding.ActivityRefuelingDetailsBinding
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.DateTimeUtils
import com.drametro.oillogistics.vm.gasstation.RefuelingDetailsVM
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical
import com.drametro.oillogistics.widget.easyadapter.ViewHolder

import java.util.Calendar

/**
 * 交易明细
 */
class RefuelingDetailsActivity : BaseVMActivity<ActivityRefuelingDetailsBinding, RefuelingDetailsVM>() {

    /**
     * The date click listener is attached before this field is assigned, which works because the
     * listener reads it only when tapped.
     */
    lateinit var timePickerView: TimePickerView
    var mId = ""
    var mList = mutableListOf<OilPaymentLogBean>()

    override fun setLayout(): Int = R.layout.activity_refueling_details

    @SuppressLint("SimpleDateFormat")
    override fun initViewAction(savedInstanceState: Bundle?) {
        // If there are no extras or no "id" key, mId stays empty.
        intent.extras?.let { mId = it.getString("id","") }
        mDataBinding.tvRefuelingDetailsDate.setOnClickListener {
            timePickerView.show()
        }
        // The picked year and month go straight into setDate and the label, and the day value is
        // ignored.
        timePickerView = SelectPickerDialog.initYMTimePicker(this) { year: Int, month: Int, _: Int ->
            mViewModel.setDate(year.toString(), month.toString())
            mDataBinding.tvRefuelingDetailsDate.text = "$year" + "年${month}月"
            // autoRefresh fires onRefresh, which leads to pullRefresh, so the chosen month reloads
            // from its first page.
            mDataBinding.smartRefresh.autoRefresh()
        }
        mDataBinding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.pullRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.loadMore()
            }
        })
        mDataBinding.recyclerView.vertical().bindData(mList,R.layout.item_refueling_card_detailed){
                holder: ViewHolder, t: OilPaymentLogBean, pos: Int ->
            holder.setText(R.id.tv_refueling_card_detailed_station_name,t.title)
            holder.setText(R.id.tv_refueling_card_detailed_station_price,t.create_time)
            holder.setText(R.id.tv_refueling_card_detailed_station_time, t.create_time)
            holder.setText(R.id.tv_refueling_card_detailed_desc, t.reason)
            val tv = holder.getView<TextView>(R.id.tv_refueling_card_detailed_station_price)
            // Recharge and cancel entries count as credits, shown with "+" in black; every other
            // type counts as a debit, shown with "-" in red. For example, price "50" with type
            // "recharge" shows "+￥50".
            if (t.type == "recharge" || t.type == "cancel") {
                tv.text = "+￥${t.price}"
                tv.setTextColor(resources.getColor(R.color.black33))
            } else {
                tv.text = "-￥${t.price}"
                tv.setTextColor(resources.getColor(R.color.fb553c))
            }
            holder.itemView.setOnClickListener {
                // A null, empty or "0" order_id means there is no order to open. The toast appears
                // only when admin_name is also null, empty or the text "null", and otherwise the
                // tap does nothing.
                if (t.order_id.isNullOrEmpty() || t.order_id == "0") {
                    if (t.admin_name == null  || t.admin_name == "" || t.admin_name == "null")
                        show("该订单已删除，无法查询交易详情")
                } else {
                    ActivitySkipUtil.skip(activity, RefuelingRecordDetailsActivity::class.java, Bundle().apply {
                        putString("id", t.order_id)
                    })
                }
            }
        }
        // The starting label uses the same "yyyy年M月" style as the picker label.
        mDataBinding.tvRefuelingDetailsDate.text = DateTimeUtils.getNow("yyyy年M月")
    }

    override fun initData() {
        mDataBinding.statusView.showLoading()
        mViewModel.mId = mId
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so March reads as 2 and is sent as "3".
        mViewModel.setDate("" + calendar[Calendar.YEAR], "" + (calendar[Calendar.MONTH] + 1))
        mViewModel.getDataList()
    }

    override fun initObserve() {
        mViewModel.mList.observe(this) {
            // Page 1 means a fresh query, from a refresh or a new month, so the old rows are
            // dropped; any later page is appended.
            if (mViewModel.mPage ==1)
                mList.clear()
            mList.addAll(it)
            showEmotyOrContent(mDataBinding.statusView, mList)
            mDataBinding.recyclerView.adapter!!.notifyDataSetChanged()
            // Both finish calls run on every emission, since the observer cannot tell whether a
            // refresh or a load-more started the request.
            mDataBinding.smartRefresh.finishRefresh(1000)
            mDataBinding.smartRefresh.finishLoadMore(1000)
        }
    }
}
