/*
 * Screen that inflates the picture preview layout and does nothing else, since its view setup and
 * data hooks are empty.
 */
package com.drametro.oillogistics.activity

import android.os.Bundle
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.BaseActivity

class PicturePreviewActivity : BaseActivity() {

    override fun initViewAction(savedInstanceState: Bundle?) {

    }

    override fun initData() {
    }

    override fun setLayout(): Int {
        return R.layout.activity_picture_preview
    }
}
