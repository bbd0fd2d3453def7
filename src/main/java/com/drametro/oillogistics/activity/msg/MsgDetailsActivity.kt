/*
 * Inflates the message-details layout with a ClientViewModel, but its setup, data-loading and
 * observation hooks are all empty, so the screen shows only what the layout itself defines and
 * never uses the view model.
 */
package com.drametro.oillogistics.activity.msg

import android.os.Bundle
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.databinding.ActivityMsgDetailsBinding
import com.drametro.oillogistics.vm.ClientViewModel

class MsgDetailsActivity : BaseVMActivity<ActivityMsgDetailsBinding,ClientViewModel>() {
    override fun setLayout(): Int  = R.layout.activity_msg_details

    override fun initViewAction(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    override fun initObserve() {

    }
}
