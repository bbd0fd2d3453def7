/*
 * Turns the untyped oil price reply into OilDataBean items for the fragment. Cached and network
 * replies are handled the same way.
 */
package com.drametro.oillogistics.fragment.main

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.net.DialogCallback

open class OilDataCallback(private val fragment: HomeFragment3, activity: FragmentActivity?) :
    DialogCallback<Any?>(activity) {

    override fun onSuccess(response: Response<Any?>) {
        if ((response.body() as BaseResponse<*>).data != null) {
            val data =
                (response.body() as BaseResponse<*>).data!! as List<*>
            // Only a list of exactly 3 items is used. Any other size, or missing data, leaves the
            // fragment's oil data unchanged.
            if (data.size == 3) {
                // A conversion error is caught and ignored, so setOilData is not called and the
                // old values stay.
                try {
                    // The reply is read untyped: its items are turned into beans here.
                    val oilDataList = Gson().fromJson<List<OilDataBean>>(
                        Gson().toJsonTree(data), object : TypeToken<List<OilDataBean>>() {}.type)
                    fragment.setOilData(oilDataList)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onCacheSuccess(response: Response<Any?>) {
        onSuccess(response)
    }
}
