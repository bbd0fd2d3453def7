/*
 * Shows the oil card recharge screen from its layout, with no data loading or observers yet; the
 * only wiring is the action bar's left button.
 */
package com.drametro.oillogistics.activity.gasstation

import android.os.Bundle
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.databinding.ActivityOilCardRechargeBinding
import com.drametro.oillogistics.vm.ClientViewModel

/**
 * describe：充值加油卡
 */
class OilCardRechargeActivity: BaseVMActivity<ActivityOilCardRechargeBinding, ClientViewModel>()  {

    override fun setLayout(): Int = R.layout.activity_oil_card_recharge

    override fun initViewAction(savedInstanceState: Bundle?) {
        // The left action-bar button only closes this screen and returns to whichever screen
        // started it.
        mDataBinding.actionbar.setLeftListener{ finish()}
    }

    override fun initData() {

    }

    override fun initObserve() {

    }
}
