/*
 * Shows a paged list of oil card bind applications and lets the user approve or reject the pending
 * ones. Every reload goes through the refresh layout: pullRefresh calls autoRefresh, whose
 * listener asks the view model for page one, and load-more asks it for the next page. Results
 * arrive through the mBindList observer, which resets or extends mList and redraws the adapter
 * bound to that list in initView. Approve and reject open a confirmation dialog, then call
 * applyCard. A successful result, or any OilCardBindEvent posted on EventBus, triggers another
 * full refresh.
 */
package com.drametro.oillogistics.fragment.cardriver

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMFragment
import com.drametro.oillogistics.bean.gasstationbean.OilCardBindApplyBean
import com.drametro.oillogistics.databinding.FragmentMyOilCardBindListBinding
import com.drametro.oillogistics.diy.DiyDialog
import com.drametro.oillogistics.event.OilCardBindEvent
import com.drametro.oillogistics.ext.loadImage
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.livedata.StateLiveData
import com.drametro.oillogistics.vm.cardriver.OilCardBindApplyListVM
import com.drametro.oillogistics.widget.easyadapter.bindData
import com.drametro.oillogistics.widget.easyadapter.vertical
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOilCardBindListFragment :
    BaseVMFragment<FragmentMyOilCardBindListBinding, OilCardBindApplyListVM>() {

    /**
     * The adapter is bound to this same list object in initView, so rows change by clearing and
     * adding to it in place, followed by notifyDataSetChanged.
     */
    var mList: MutableList<OilCardBindApplyBean> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(): MyOilCardBindListFragment {
            return MyOilCardBindListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setLayout(): Int {
        return R.layout.fragment_my_oil_card_bind_list
    }

    /**
     * autoRefresh shows the refresh header and fires the refresh listener set in initView, so
     * first load, event-driven reloads and post-action reloads all end in mViewModel.pullRefresh.
     */
    override fun pullRefresh() {
        mDataBinding.smartRefresh.autoRefresh()
    }

    override fun initView() {
        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Retry first switches the status view to its loading state, then reloads the same way a
        // pull does.
        mDataBinding.statusView.setOnRetryClickListener {
            mDataBinding.statusView.showLoading()
            mViewModel.pullRefresh()
        }
        mDataBinding.smartRefresh.setOnRefreshListener {
            mViewModel.pullRefresh()
        }
        // The observer appends the loaded page to mList unless mPage is 1.
        mDataBinding.smartRefresh.setOnLoadMoreListener {
            mViewModel.loadMore()
        }
        mDataBinding.recyclerView.vertical()
            .bindData(mList, R.layout.item_oil_card_bind_list) { holder, item, position ->
                val buffer = StringBuffer(item.license_plate_number)
                // Example: plate "AB1234" becomes "AB·1234". Inserting at offset 2 needs
                // license_plate_number to have at least two characters.
                buffer.insert(2, "·");//指定在2号位置插入“·”
                holder.setText(R.id.tv_car_number, buffer)//车牌号码
                holder.setText(
                    R.id.tv_car_driver_new,
                    item.new_driver.driver_name + " " + item.new_driver.driver_mobile
                )//申请车主

                holder.setText(R.id.tv_time, item.create_time)//申请提交时间
                // Vehicle status "1" picks the certified icon and "2" the waiting icon. Every
                // other value, including unexpected ones, picks the failed icon.
                holder.getView<ImageView>(R.id.iv_certified_icon).loadImage(
                    if (item.vehicle.status == "1") {
                        R.mipmap.car_certified
                    } else {
                        if (item.vehicle.status == "2") R.mipmap.car_certified_wait else R.mipmap.car_certified_fail
                    }
                )


                // A missing old_driver and one with a null or empty mobile render the same way,
                // with placeholder text and a hidden badge. The badge shows only when a mobile
                // number exists.
                if (item.old_driver != null) {
                    if (item.old_driver.driver_mobile.isNullOrEmpty()) {
                        holder.setText(
                            R.id.tv_car_driver,
                            "无"
                        )//车主 ， 如果没有，就是无
                        holder.setVisible(R.id.tv_car_driver_certified, View.GONE)
                    } else {
                        holder.setText(
                            R.id.tv_car_driver,
                            item.old_driver.driver_name + "  " + item.old_driver.driver_mobile
                        )//车主 ， 如果有，顺便吧认证状态拿出来


                        // Holders are recycled, so the badge must be made visible again here after
                        // an earlier item hid it with GONE.
                        holder.setVisible(R.id.tv_car_driver_certified, View.VISIBLE)
                        var tv_car_driver_certified =
                            holder.getView<TextView>(R.id.tv_car_driver_certified)
                        // Statuses other than "1" to "3" show an empty badge.
                        when (item.old_driver.driver_status) {
                            //   认证状态: 1.已认证 2.认证中 3.未通过
                            "1" -> {
                                tv_car_driver_certified.text = "已认证"
                                tv_car_driver_certified.setTextColor(resources.getColor(R.color.ff3676ff))
                                tv_car_driver_certified.setBackgroundResource(R.drawable.bg_stroke_3676ff_radius2)
                            }
                            "2" -> {
                                tv_car_driver_certified.text = "认证中"
                                tv_car_driver_certified.setTextColor(resources.getColor(R.color.ffa61a))
                                tv_car_driver_certified.setBackgroundResource(R.drawable.bg_stroke_ffa61a_radius2)
                            }
                            "3" -> {
                                tv_car_driver_certified.text = "未通过"
                                tv_car_driver_certified.setTextColor(resources.getColor(R.color.gray99))
                                tv_car_driver_certified.setBackgroundResource(R.drawable.bg_stroke_999999_radius2)
                            }
                            else -> {
                                tv_car_driver_certified.text = ""
                                tv_car_driver_certified.setBackgroundResource(0)
                            }
                        }

                    }
                } else {
                    holder.setText(
                        R.id.tv_car_driver,
                        "无"
                    )//车主 ， 如果没有，就是无
                    holder.setVisible(R.id.tv_car_driver_certified, View.GONE)
                }

                //申请车主
                var tv_car_driver_new_certified =
                    holder.getView<TextView>(R.id.tv_car_driver_new_certified)
                // The applicant's badge uses the same status mapping as the owner's badge, but it
                // is never hidden. The else branch clears only text and background and leaves the
                // text colour from the previous bind.
                when (item.new_driver.driver_status) {
                    //   认证状态: 1.已认证 2.认证中 3.未通过
                    "1" -> {
                        tv_car_driver_new_certified.text = "已认证"
                        tv_car_driver_new_certified.setTextColor(resources.getColor(R.color.ff3676ff))
                        tv_car_driver_new_certified.setBackgroundResource(R.drawable.bg_stroke_3676ff_radius2)
                    }
                    "2" -> {
                        tv_car_driver_new_certified.text = "认证中"
                        tv_car_driver_new_certified.setTextColor(resources.getColor(R.color.ffa61a))
                        tv_car_driver_new_certified.setBackgroundResource(R.drawable.bg_stroke_ffa61a_radius2)
                    }
                    "3" -> {
                        tv_car_driver_new_certified.text = "未通过"
                        tv_car_driver_new_certified.setTextColor(resources.getColor(R.color.gray99))
                        tv_car_driver_new_certified.setBackgroundResource(R.drawable.bg_stroke_999999_radius2)
                    }
                    else -> {
                        tv_car_driver_new_certified.text = ""
                        tv_car_driver_new_certified.setBackgroundResource(0)
                    }
                }
//                    1-通过 2-未通过 0-待处理
                if (item.status == "0") {
                    holder.setText(
                        R.id.tv_status,
                        ""
                    )//审核状态
                    // 申请车主未认证时只显示说明，不能操作
                    if (item.new_driver.driver_status != "1"
                    ) {
                        // INVISIBLE rather than GONE keeps the buttons' space in the row while
                        // hiding them.
                        holder.setVisible(R.id.tv_desc, View.VISIBLE)
                        holder.setVisible(R.id.ll_operate, View.INVISIBLE)
                    } else {
                        holder.setVisible(R.id.tv_desc, View.GONE)
                        holder.setVisible(R.id.ll_operate, View.VISIBLE)
                    }

                    var tv_ok =
                        holder.getView<TextView>(R.id.tv_ok)
                    // Listeners are replaced on every bind, so each click captures the item
                    // currently shown in this recycled holder.
                    tv_ok.setOnClickListener {
                        DiyDialog.hintTweBtnDialog(
                            requireActivity(),
                            "确定同意吗？",
                            "取消",
                            "确定"
                        ) {
                            showLoading("")
                            // "1" approves and "2" rejects, matching the item status codes above.
                            // The loading shown here is dismissed by the mApplyCardResult
                            // observers on either success or error.
                            mViewModel.applyCard(item.id, "1")
                        }

                    }
                    var id_refuse =
                        holder.getView<TextView>(R.id.id_refuse)
                    id_refuse.setOnClickListener {
                        DiyDialog.hintTweBtnDialog(
                            requireActivity(),
                            "确定拒绝吗？",
                            "取消",
                            "确定"
                        ) {
                            showLoading("")
                            mViewModel.applyCard(item.id, "2")
                        }

                    }
                } else {
                    // Any non-"0" status other than "1" reads as rejected, so unknown codes also
                    // show the rejected text and no buttons.
                    holder.setText(
                        R.id.tv_status,
                        if (item.status == "1") "已通过" else "已拒绝"
                    )//审核状态
                    holder.setVisible(R.id.tv_desc, View.GONE)
                    holder.setVisible(R.id.ll_operate, View.INVISIBLE)
                }

            }
    }

    /**
     * The first load goes through pullRefresh, so it behaves exactly like a user pull.
     */
    override fun initData() {
        pullRefresh()
    }

    override fun initObserve() {
        mViewModel.mBindList.observe(this) {
            // Page 1 marks a fresh load, so old rows are dropped before the new ones are added.
            // Example: page 1 with 10 items, then page 2 with 10, leaves 20 rows, and the next
            // refresh resets the list to that page-1 result.
            if (mViewModel.mPage == 1) {
                mList.clear()
            }
            mList.addAll(it)
            // The empty or content decision uses the accumulated list, so an empty later page
            // still shows content.
            showEmotyOrContent(mDataBinding.statusView, mList)
            mDataBinding.recyclerView.adapter!!.notifyDataSetChanged()
            // Both finish calls run for every result because the observer cannot tell which
            // gesture started the load. 1000 is passed as the delay in milliseconds.
            mDataBinding.smartRefresh.finishRefresh(1000)
            mDataBinding.smartRefresh.finishLoadMore(1000)
        }
        // After a successful approve or reject, the list reloads from page one so the handled item
        // shows its new status.
        mViewModel.mApplyCardResult.observe(this) {
            dismissLoading()
            show("操作成功")
            pullRefresh()
        }
        // Only the error state is handled here. A successful result reaches the observer above,
        // which dismisses the loading itself.
        mViewModel.mApplyCardResult .state.observe(this) {
            if (it == StateLiveData.State.Error) dismissLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initView, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivery is on the main thread because pullRefresh touches the refresh layout. Every
     * OilCardBindEvent triggers a full reload, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRefresh(oilCardBindEvent: OilCardBindEvent) {
        pullRefresh()
    }

}
