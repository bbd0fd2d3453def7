/*
 * Handles the quick-link reply for the home screen. When data is present it replaces the
 * fragment's functionList with quick_link. It calls initFunction in every case, so a reply without
 * data redraws the list unchanged.
 */
package com.drametro.oillogistics.fragment.main

import androidx.fragment.app.FragmentActivity
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.main.PopInfoBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.net.DialogCallback

open class FunctionsDataCallback(
        private val fragment: HomeFragment3,
        activity: FragmentActivity?
) : DialogCallback<BaseResponse<PopInfoBean>>(activity) {
    override fun onSuccess(response: Response<BaseResponse<PopInfoBean>>) {
        if (response.body().data != null) {
            val data = response.body().data
            fragment.functionList.clear()
            fragment.functionList.addAll(data!!.quick_link)
        }
        fragment.initFunction()
    }
}
