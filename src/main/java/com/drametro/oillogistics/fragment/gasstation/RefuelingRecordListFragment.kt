/*
 * Shows one tab of refueling orders, filtered by a status passed in through the arguments, and
 * pages them in through the view model. Pull-to-refresh and load-more call the view model, and its
 * list LiveData either replaces or extends mList depending on the page. Each row shows a status
 * label and an action button that starts a payment or a delete. After an order is cancelled or
 * deleted, the fragment posts an OilOrderEvent so that every registered tab whose filter covers
 * that order reloads. EventBus registration starts in initView and ends in onDestroy.
 */
package com.drametro.oillogistics.fragment.gasstation

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.gasstation.RefuelingRecordActivity
import com.drametro.oillogistics.activity.gasstation.RefuelingRecordDetailsActivity
import com.drametro.oillogistics.base.newbase.base.BaseVMFragment
import com.drametro.oillogistics.bean.OilOrderBean
import com.drametro.oillogistics.databinding.FragmentRefuelingRecordListBinding
import com.drametro.oillogistics.diy.DiyDialog
import com.drametro.oillogistics.event.OilOrderEvent
import com.drametro.oillogistics.ext.hide
import com.drametro.oillogistics.ext.loadUrlImage
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.utils.ActivitySkipUtil
import com.drametro.oillogistics.utils.SelectPaymentUtil
import com.drametro.oillogistics.vm.PayVM
import com.drametro.oillogistics.vm.gasstation.RefuelingRecordListVM
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RefuelingRecordListFragment : BaseVMFragment<FragmentRefuelingRecordListBinding, RefuelingRecordListVM>() {

    /**
     * Set in onCreate from the arguments, so the fragment must be built through newInstance before
     * onOrderEvent or onCreate's view model setup can use it.
     */
    lateinit var mStatus: RefuelingRecordStatus
    var mList : MutableList<OilOrderBean> = mutableListOf()

    /**
     * Index into mList of the row whose action button was tapped last; it stays -1 until the first
     * tap. The payment callback uses it to find the order.
     */
    var mPayPosition = -1
    /**
     * Payment method label chosen in the payment sheet. It is sent to thirdPay and later to
     * PayVM.pay, so both calls must see the same value.
     */
    var mPaymentText = "微信"

    companion object {
        const val PARAMS_STATUS = "status"

        @JvmStatic
        fun newInstance(status : RefuelingRecordStatus) =
            RefuelingRecordListFragment().apply {
                arguments = Bundle().apply {
                    // Enum classes are Serializable, so the status can go into the Bundle as is.
                    putSerializable(PARAMS_STATUS, status)
                }
            }
    }

    override fun setLayout() = R.layout.fragment_refueling_record_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mStatus = it.getSerializable(PARAMS_STATUS) as RefuelingRecordStatus
            // The view model gets the lowercased enum name, for example WAIT becomes "wait". This
            // is the same form as the status strings checked in the row binder.
            mViewModel.mStatus = mStatus.name.lowercase()
        }
    }

    override fun pullRefresh() {
        // autoRefresh fires the refresh listener set in initView, so loading still runs through
        // mViewModel.pullRefresh.
        mDataBinding.smartRefresh.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderEvent(oilOrderEvent: OilOrderEvent){
        // A cancel moves an order from WAIT to CANCEL, so the ALL, WAIT and CANCEL tabs reload.
        // Only cancelled orders offer delete, so a delete reloads just ALL and CANCEL.
        when(oilOrderEvent.type){
            "cancel"->{
                if(mStatus == RefuelingRecordStatus.ALL || mStatus == RefuelingRecordStatus.WAIT || mStatus == RefuelingRecordStatus.CANCEL) mViewModel.pullRefresh()
            }
            "delete"->{
                if(mStatus == RefuelingRecordStatus.ALL || mStatus == RefuelingRecordStatus.CANCEL) mViewModel.pullRefresh()
            }
        }
    }


    override fun initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mDataBinding.smartRefresh.setOnRefreshListener {
            mViewModel.pullRefresh()
        }

        mDataBinding.smartRefresh.setOnLoadMoreListener {
            mViewModel.loadMore()
        }

        mDataBinding.recyclerView.vertical().bindData(mList,R.layout.item_refueling_record){ h,bean,position->
            h.setText(R.id.tv_item_refueling_record_id,"记录编号："+bean.order_sn)
            h.setText(R.id.tv_item_refueling_record_title,bean.order_oil.station_name)
            h.setText(R.id.tv_item_refueling_record_youhao,bean.order_oil.oil_level)
            h.setText(R.id.tv_item_refueling_record_youqiang,bean.order_oil.oil_gun_name)
            h.setText(R.id.tv_item_refueling_record_time,bean.create_time)
            h.setText(R.id.tv_item_refueling_record_amount,bean.real_amount)

            h.getView<ImageView>(R.id.iv_item_refueling_record_image_icon).loadUrlImage(bean.order_oil.station_logo,R.mipmap.gas_station_icon,8f)

            val tvStatus = h.getView<TextView>(R.id.tv_item_refueling_record_status)
            val tvOperate = h.getView<TextView>(R.id.tv_item_refueling_record_operate)
            when(bean.status){
                "wait"->{
                    tvStatus.setTextColor(resources.getColor(R.color.fb553c))
                    tvStatus.text = "待支付"
                    tvOperate.setTextColor(resources.getColor(R.color.white))
                    tvOperate.setBackgroundResource(R.drawable.bg_fb553c_radius17)
                    tvOperate.text = "去支付"
                    tvOperate.show()
                }
                "cancel"->{
                    tvStatus.setTextColor(resources.getColor(R.color.gray99))
                    tvStatus.text = "已取消"
                    tvOperate.setTextColor(resources.getColor(R.color.gray66))
                    tvOperate.setBackgroundResource(R.drawable.bg_stroke_e5e5e5_radius17)
                    tvOperate.text = "删除订单"
                    tvOperate.show()
                }
                "completed"->{
                    tvStatus.setTextColor(resources.getColor(R.color.gray99))
                    tvStatus.text = "已完成"
                    tvOperate.hide()
                }
            }

            tvOperate.setOnClickListener {
                // Saves the index because the payment callback runs later and reads the order from
                // mList by this index.
                mPayPosition = position
                
                when(bean.status){
                    "wait"->{
                        val realAmount = bean.final_amount.toDouble()
                        val amount = bean.real_amount.toDouble()

                        // The sheet is opened with final_amount. Once the user picks a method,
                        // thirdPay is called with the order id, and its result arrives through
                        // mThirdPayResult.
                        SelectPaymentUtil.show(activity!!,bean,bean.final_amount){ _, text ->
                            mPaymentText = text
                            mViewModel.thirdPay(mList[mPayPosition].id,mPaymentText)

                        }
                    }
                    "cancel"-> {
                        // The order is deleted only after the user confirms. Success comes back
                        // through mOrderDelete.
                        DiyDialog.hintTweBtnDialog(activity!!, "确定删除此订单", "取消", "确定") {
                            mViewModel.deleteOrder(bean.id)
                        }
                    }
                }
            }

            h.itemView.setOnClickListener {
                var bundle = Bundle()
                // The details screen receives the order id under the key "id".
                bundle.putString("id",bean.id)
                ActivitySkipUtil.skip(activity,RefuelingRecordDetailsActivity::class.java,bundle)

            }

        }
    }

    fun initPayMethod() {

    }

    override fun initData() {
        pullRefresh()
    }

    override fun initObserve() {
        mViewModel.mBeanList.observe(this, Observer { array ->
            if (mViewModel.mPage == 1) {
                mList.clear()
            }
            mList.addAll(array)
            showEmotyOrContent(mDataBinding.statusView, mList)
            mDataBinding.recyclerView.adapter!!.notifyDataSetChanged()
            // Both finish calls run after any load, so whichever indicator is active is closed
            // after a 1000 ms delay.
            mDataBinding.smartRefresh.finishRefresh(1000)
            mDataBinding.smartRefresh.finishLoadMore(1000)
        })

        mViewModel.mOrderCancel.observe(this, {
            show("取消订单成功")
            // This instance is registered too, so it receives the event as well as calling
            // pullRefresh itself.
            EventBus.getDefault().post(OilOrderEvent("cancel"))
            pullRefresh()
        })

        mViewModel.mOrderDelete.observe(this, {
            show("删除成功")
            EventBus.getDefault().post(OilOrderEvent("delete"))
            pullRefresh()
        })

        mViewModel.mThirdPayResult.observe(this, {
            (activity as RefuelingRecordActivity).isPay = true
            PayVM.pay(activity!!,mPaymentText,it)
            SelectPaymentUtil.dismiss()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Lowercased names form the filter string sent to the view model.
     */
    enum class RefuelingRecordStatus {
        ALL,
        CANCEL,
        COMPLETED,
        WAIT
    }

}
