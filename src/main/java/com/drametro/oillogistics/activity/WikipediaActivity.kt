/*
 * Shows the term-explanation layout through the view-model base activity with a ClientViewModel.
 * Its data, observer and view setup hooks are empty, so the screen shows only what the layout
 * declares.
 */
package com.drametro.oillogistics.activity

import android.os.Bundle
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.databinding.ActivityWikipediaBinding
import com.drametro.oillogistics.vm.ClientViewModel

/**
 *
 * @desc 名词解释
 *
 */

class WikipediaActivity : BaseVMActivity<ActivityWikipediaBinding, ClientViewModel>() {


    override fun initData() {
    }

    override fun setLayout(): Int {
        return R.layout.activity_wikipedia
    }

    override fun initObserve() {
    }

    override fun initViewAction(savedInstanceState: Bundle?) {


    }

}
