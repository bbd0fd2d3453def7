/*
 * Test screen with three actions: a back button that closes it, a button that shows a toast with a
 * random number, and a button that hands Tinker a patch file to install. The patch path comes from
 * the external storage root and the app's version code, so each installed version looks for its
 * own file.
 */
package com.drametro.oillogistics.activity.test

import android.os.Bundle
import android.os.Environment
import com.tencent.tinker.lib.tinker.TinkerInstaller
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.databinding.ActivityTinkerTestBinding
import com.drametro.oillogistics.ext.show
import com.drametro.oillogistics.utils.SystemInfoUtils
import com.drametro.oillogistics.vm.ClientViewModel
import java.util.Random

class TinkerTestActivity : BaseVMActivity<ActivityTinkerTestBinding,ClientViewModel>() {

    override fun setLayout(): Int = R.layout.activity_tinker_test

    override fun initViewAction(savedInstanceState: Bundle?) {
        mDataBinding.actionbar.setLeftListener({
            finish()
        })

        mDataBinding.tvToast.setOnClickListener {
            // nextInt(20) yields 0 to 19, so repeated taps usually show different text.
            show(this,"测试show"+Random().nextInt(20))
        }

        mDataBinding.tvLoadPatch.setOnClickListener {

            // For version code 12, the path ends in
            // "/shbd/patch/RELEASE_USER_SHBD_V12-patch_signed_7zip.apk" under external storage.
            TinkerInstaller.onReceiveUpgradePatch(this,Environment.getExternalStorageDirectory().absolutePath +
                    "/shbd/patch/"+"RELEASE_USER_SHBD_V${SystemInfoUtils.getAppVersionCode(mContext)}-patch_signed_7zip.apk")
        }
    }

    override fun initData() {

    }

    override fun initObserve() {

    }
}
