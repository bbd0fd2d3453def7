/*
 * Shows the result screen for carrier certification. It sets the action-bar title and a back
 * action that closes the screen. It then asks the view model to load info and, whenever the view
 * model's mData emits, writes the carrier's mobile number into the phone field.
 */
package com.drametro.oillogistics.activity.mine.auth

import android.os.Bundle
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.databinding.ActivityAuthCarrierRightsSuccessBinding
import com.drametro.oillogistics.vm.mine.AuthCarrierRightsSuccessVM

class AuthCarrierRightsSuccessActivity : BaseVMActivity<ActivityAuthCarrierRightsSuccessBinding, AuthCarrierRightsSuccessVM>() {
    override fun setLayout(): Int = R.layout.activity_auth_carrier_rights_success

    override fun initViewAction(savedInstanceState: Bundle?) {
        mDataBinding.actionbar.setTitleTxt("承运商认证")
        mDataBinding.actionbar.setLeftListener({
            finish()
        })
    }

    override fun initData() {
        mViewModel.getInfo()
    }

    override fun initObserve() {
        mViewModel.mData.observe(this,{
            // A null emission is skipped, so the phone field keeps whatever text it already had.
            it?.let {
                mDataBinding.tvPhone.setText(it.carrier_mobile)
            }
        })
    }
}
