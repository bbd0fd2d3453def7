/*
 * Builds the gas station "my" page, which shows refuel count, spend and discount figures and links
 * to other screens. initView sets a transparent status bar, wires click handlers to the record,
 * card-list and customer-service screens, and shows the service number. initObserve copies each
 * non-null OilStaticticsBean from the view model's mOilStaticticsInfo into three text views.
 * onResume asks the view model to reload, so the figures refresh each time the page comes back
 * into view.
 */
package com.drametro.oillogistics.fragment.gasstation

import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.drametro.oillogistics.R
import com.drametro.oillogistics.activity.gasstation.RefuelingCardListActivity
import com.drametro.oillogistics.activity.gasstation.RefuelingRecordActivity
import com.drametro.oillogistics.base.newbase.base.BaseVMFragment
import com.drametro.oillogistics.bean.gasstationbean.OilStaticticsBean
import com.drametro.oillogistics.databinding.FragmentGasStationMyBinding
import com.drametro.oillogistics.ext.skip
import com.drametro.oillogistics.utils.CallPermission
import com.drametro.oillogistics.vm.gasstation.OilStationMyVM
import com.drametro.oillogistics.widget.overscroll.OverScrollDecoratorHelper
import kotlin.jvm.JvmStatic

class GasStationMyFragment : BaseVMFragment<FragmentGasStationMyBinding, OilStationMyVM>() {

    // 客服电话
    var mCustomerServicePhone: String = "4000000000"

    /**
     * 全透沉浸模式
     */
    fun initTransparentImmersionBar() {
        //状态栏 黑色
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .titleBar(mDataBinding.topView)
            .init()
    }

    override fun initView() {
        initTransparentImmersionBar()
        mDataBinding.ivBack.setOnClickListener {
            activity!!.finish()
        }
        mDataBinding.clGasStationMyRefuelingRecord.setOnClickListener {
            skip(RefuelingRecordActivity::class.java)
        }
        mDataBinding.clGasStationMyRefuelingCard.setOnClickListener {
            skip(RefuelingCardListActivity::class.java)
        }
        mDataBinding.clGasStationMyCustomerService.setOnClickListener {
            // The call is handed to CallPermission with only the activity, so
            // mCustomerServicePhone is not passed to it.
            CallPermission.callCustomerservicePhone(activity)
        }

        // The field's fixed number is only displayed here, once, when the view is set up.
        mDataBinding.tvGasStationMyCustomerService.setText(mCustomerServicePhone)

        //滑动到底部的默认效果（0 为竖直方向）
        OverScrollDecoratorHelper.setUpStaticOverScroll(mDataBinding.clConent, 0)

    }

    override fun initObserve() {
        // A null emission is skipped, so the text views keep whatever they last showed.
        mViewModel.mOilStaticticsInfo.observe(this, Observer<OilStaticticsBean?> {
            it?.let {
                mDataBinding.tvGasStationMyConsumeCount.setText(it.consume_count)
                mDataBinding.tvGasStationMyConsumeAmount.setText(it.origin_amount)
                mDataBinding.tvGasStationMyDiscountAmount.setText(it.discount_amount)
            }
        })
    }


    override fun onResume() {
        super.onResume()

        // This runs on every resume, including return from the record or card screens, so the
        // statistics reload then.
        mViewModel.getMyData()
    }

    /**
     * Left empty; the data load runs from onResume instead.
     */
    override fun initData() {

    }


    companion object {
        @JvmStatic
        fun newInstance(): GasStationMyFragment {
            // Takes no arguments and sets no bundle, so the fragment needs no setup from its
            // caller.
            return GasStationMyFragment()
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_gas_station_my
    }

}
