/*
 * Shows the user's oil cards in a pull-to-refresh list whose rows open either the card details or
 * the bind screen. initViewAction wires the action bar, the refresh header and the row binding
 * over mList. initData requests the first load through the view model. The mCardList observer
 * refills mList in place and switches between the empty view and the content. An OilCardEvent
 * received over EventBus triggers the same reload, and the registration made in initViewAction is
 * undone in onDestroy.
 */
package com.drametro.oillogistics.activity.gasstation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.bean.gasstationbean.OilCardBean
import com.drametro.oillogistics.customview.actionbar.Actionbar
import com.drametro.oillogistics.databinding.ActivityRefuelingCardListBinding
import com.drametro.oillogistics.event.OilCardEvent
import com.drametro.oillogistics.ext.gone
import com.drametro.oillogistics.ext.skip
import com.drametro.oillogistics.utils.CallPermission
import com.drametro.oillogistics.vm.gasstation.RefuelingCardListVM
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical
import com.drametro.oillogistics.widget.easyadapter.ViewHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的加油卡
 */
class RefuelingCardListActivity :
    BaseVMActivity<ActivityRefuelingCardListBinding, RefuelingCardListVM>() {

    /**
     * The adapter holds this list by reference, so the observer changes its contents in place and
     * then notifies the adapter instead of assigning a new list.
     */
    var mList = mutableListOf<OilCardBean>()

    override fun setLayout(): Int = R.layout.activity_refueling_card_list

    @SuppressLint("SetTextI18n")
    override fun initViewAction(savedInstanceState: Bundle?) {
        // This pairs with the unregister call in onDestroy and lets onRefresh receive OilCardEvent
        // while the screen exists.
        EventBus.getDefault().register(this)
        mDataBinding.statusView.showLoading()
        mDataBinding.actionbar.setLeftListener {
            finish()
            //返回
        }
        // The right button opens OilCardBindActivity with no extras.
        mDataBinding.actionbar.setListener(object : Actionbar.ActionbarOnClickListener {
            override fun leftOnClickListener(v: View?) {
                finish()
            }

            override fun rightOnClickListener(v: View?) {
                skip(this@RefuelingCardListActivity, OilCardBindActivity::class.java)
            }

        })
        //刷新
        mDataBinding.smartRefresh.setEnableRefresh(true)
        // Only pull-to-refresh is offered, and each refresh simply calls getDataList again with no
        // page handling.
        mDataBinding.smartRefresh.setEnableLoadMore(false)
        //刷新设置
        mDataBinding.smartRefresh.setOnRefreshListener { mViewModel.getDataList() }

        mDataBinding.recyclerView.vertical().bindData(mList, R.layout.item_refueling_card_list){
            holder: ViewHolder, item: OilCardBean, pos: Int ->
            holder.setText(R.id.tv_license_plate_number,item.license_plate_number)
            holder.setText(R.id.tv_cys,"承运商：${item.authentication_name}")
            holder.setText(R.id.tv_balance_amount, item.face_value)
            holder.setVisible(R.id.iv_oil_card_check,false)
            // A status of exactly "1" shows the bound icon; any other value, null included, shows
            // the pending-review icon.
            holder.setImageResource(R.id.iv_refueling_card_is_binding,if (item.status == "1") R.mipmap.oil_card_already_bound1
                               else R.mipmap.oil_card_pending_review)

            holder.itemView.setOnClickListener {
                // The same status test picks the target. A bound card opens its details by id, and
                // any other card reopens the bind screen with card_user_apply_id and
                // isCreate=false.
                if (item.status == "1"){
                    val bundle= Bundle()
                    bundle.putString("id",item.id)
                    skip(this@RefuelingCardListActivity,RefuelingCardDetailsActivity::class.java,bundle)
                }else{
                    val bundle= Bundle()
                    bundle.putString("card_user_apply_id",item.card_user_apply_id)
                    bundle.putBoolean("isCreate",false)
                    skip(this@RefuelingCardListActivity,OilCardBindActivity::class.java,bundle)
                }
            }

        }
    }

    override fun initData() {
        initEmptyView()
        mViewModel.getDataList()
    }

    override fun initObserve() {
        mViewModel.mCardList.observe(this) {
            // The header stays visible for about 1000 ms before it closes.
            mDataBinding.smartRefresh.finishRefresh(1000)
            mList.clear()
            mList.addAll(it)
            // The whole list has been replaced, so the full data set is refreshed. The adapter is
            // non-null because bindData set it in initViewAction.
            mDataBinding.recyclerView.adapter!!.notifyDataSetChanged()
            // An empty result brings the empty view back, for example when a refresh returns no
            // cards.
            if (mList.isEmpty()){
                initEmptyView()
            }else{
                mDataBinding.statusView.showContent()
            }
        }
    }

    /**
     * 初始化空视图
     */
    fun initEmptyView() {
        // The view is inflated again on each call. Because there is no parent, explicit
        // MATCH_PARENT (-1, -1) params are handed to showEmpty.
        val emptyView = layoutInflater.inflate(R.layout.no_refueling_card_view,null)
        mDataBinding.statusView.showEmpty(emptyView, ViewGroup.LayoutParams(-1, -1))
        val textView1 =
            emptyView.findViewById<TextView>(R.id.status_hint_content_phone_call)
        val textView2 = emptyView.findViewById<TextView>(R.id.status_hint_content_phone)
        textView1.setOnClickListener {
            // This dials a fixed number through CallPermission.
            CallPermission.callPhone(this, "13000000000")
        }
        textView2.setOnClickListener {
            mDataBinding.statusView.showContent()
        }
        textView1.gone()
        textView2.gone()
    }


    /**
     * MAIN mode runs the reload on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(oilCardEvent: OilCardEvent) {
        mViewModel.getDataList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
