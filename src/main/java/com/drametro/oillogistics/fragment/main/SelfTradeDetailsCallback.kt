/*
 * Reads a trade detail reply only to choose which details screen to open, then opens that screen
 * with the id given at construction. The reply data itself is not put into the bundle.
 */
package com.drametro.oillogistics.fragment.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.activity.publishanddetail.DetailsBlockTradeDetailsActivity
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity
import com.drametro.oillogistics.bean.TradeDetailBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback
import com.drametro.oillogistics.utils.ActivitySkipUtil

open class SelfTradeDetailsCallback(
        private val id: String,
        private val fragment: HomeFragment3,
        activity: FragmentActivity?,
        c: Class<TradeDetailBean>
) : DialogEncryptionCallback<BaseResponse<TradeDetailBean>>(activity, c) {
    override fun onSuccess(response: Response<BaseResponse<TradeDetailBean>>) {
        if (response.body().data != null) {
            val bundle = Bundle()
            // Only the id goes into the bundle, under the key "id". Prepending "" makes it a
            // string.
            bundle.putString("id", "" + id)
            val data = response.body().data
            // A purchase_type of 1 opens DetailsSelfTradeActivity, and any other value, for
            // example 2, opens DetailsBlockTradeDetailsActivity. A reply with no data opens
            // nothing.
            if (data!!.product_info.purchase_type == 1) {
                ActivitySkipUtil.skip(
                        fragment.activity, DetailsSelfTradeActivity::class.java,
                        bundle
                )
            } else {
                ActivitySkipUtil.skip(
                        fragment.activity, DetailsBlockTradeDetailsActivity::class.java,
                        bundle
                )
            }
        }
    }
}
