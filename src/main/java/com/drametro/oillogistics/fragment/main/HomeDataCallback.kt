/*
 * Fills the home screen's banner, oil price roll and hot news row from the index reply. Cached
 * replies go through the same onSuccess, so cached data is drawn the same way as fresh data.
 */
package com.drametro.oillogistics.fragment.main

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.bean.response.IndexResponse
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.utils.MyToast
import com.drametro.oillogistics.utils.StringUtils

open class HomeDataCallback(
    private val fragment: HomeFragment3,
    activity: FragmentActivity?
) : DialogCallback<BaseResponse<IndexResponse>>(activity) {

    override fun onSuccess(response: Response<BaseResponse<IndexResponse>>) {
        // Any exception, such as one from the !! view accesses, is printed and swallowed. Parts
        // already filled before it stay as they are.
        try {
            if (response.body().data != null) {
                val data = response.body().data!!
                if (data.slideShow != null) {
                    val slideShow = data.slideShow
                    fragment.initBanner(slideShow)
                }
                val priceTrend = data.priceTrend
                fragment.setRollOilData(priceTrend)
                // The hot news row is shown only when the title is non-empty, and the fragment
                // keeps the item's id in hotNewsId. A null information block or an empty title
                // hides the row.
                if (data.information != null && !StringUtils.isNullOrEmpty(data.information.title)) {
                    fragment.llHotNews!!.visibility = View.VISIBLE
                    fragment.hotNewsId = data.information.id
                    fragment.tvHotNews!!.text = data.information.title
                } else {
                    fragment.llHotNews!!.visibility = View.GONE
                }
            } else {
                MyToast.show(fragment.activity, response.body().msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCacheSuccess(response: Response<BaseResponse<IndexResponse>>) {
        onSuccess(response)
    }

    /**
     * onFinish runs whether the request succeeded or failed, so the refresh indicator is always
     * closed, 1000 ms later. A failure here is ignored.
     */
    override fun onFinish() {
        super.onFinish()
        try {
            fragment.smartRefresh!!.finishRefresh(1000)
        } catch (e: Exception) {
        }
    }
}
