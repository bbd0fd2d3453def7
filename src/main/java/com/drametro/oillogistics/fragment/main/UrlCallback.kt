/*
 * Opens ServiceTermsActivity with the URL taken from a string reply. The URL goes under "url" and
 * a fixed title goes under "title".
 */
package com.drametro.oillogistics.fragment.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.activity.login.ServiceTermsActivity
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.utils.ActivitySkipUtil

open class UrlCallback(
        private val fragment: HomeFragment3,
        activity: FragmentActivity?
) : DialogCallback<BaseResponse<String>>(activity) {
    override fun onSuccess(response: Response<BaseResponse<String>>) {
        // A null data field opens no screen, but an empty string still opens one.
        if (response.body().data != null) {
            val bundle = Bundle()
            bundle.putString("url", response.body().data)
            bundle.putString("title", "防疫查询")
            ActivitySkipUtil.skip(
                    fragment.activity, ServiceTermsActivity::class.java, bundle
            )
        }
    }
}
