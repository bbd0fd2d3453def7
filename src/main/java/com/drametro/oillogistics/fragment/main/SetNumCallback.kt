/*
 * Accepts a string reply and ignores it on success, leaving all handling to DialogCallback.
 */
package com.drametro.oillogistics.fragment.main

import androidx.fragment.app.FragmentActivity
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.net.DialogCallback

open class SetNumCallback(activity: FragmentActivity?) : DialogCallback<BaseResponse<String>> (activity) {
    override fun onSuccess(response: Response<BaseResponse<String>>) {
    }
}
