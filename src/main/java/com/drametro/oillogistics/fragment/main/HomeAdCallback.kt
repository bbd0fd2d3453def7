/*
 * Decides from the ad reply whether to show the home advertisement dialog. Nothing is shown when
 * the data is missing or link_type is 0 or less.
 */
package com.drametro.oillogistics.fragment.main

import androidx.fragment.app.FragmentActivity
import com.lzy.okgo.model.Response
import com.drametro.oillogistics.bean.HomeAdBean
import com.drametro.oillogistics.bean.response.BaseResponse
import com.drametro.oillogistics.customview.dialog.HomeAdvertisementDialog
import com.drametro.oillogistics.net.DialogCallback
import com.drametro.oillogistics.utils.SharedPreUtil

open class HomeAdCallback(
    private val fragment: HomeFragment3,
    activity: FragmentActivity?
) : DialogCallback<BaseResponse<HomeAdBean>>(activity) {

    override fun onSuccess(response: Response<BaseResponse<HomeAdBean>>) {
        if (response.body().data != null) {
            if (response.body().data!!.link_type > 0) { // 需要跳转
                // A link_type of 7 shows the dialog only to a logged-in user whose licensor_status
                // is not 2. Any other positive link_type, for example 3, shows it without these
                // checks.
                if (response.body().data!!.link_type == 7) { // 需要登陆
                    if (SharedPreUtil.getInstance().loginStatus) { // 已登陆
                        if (SharedPreUtil.getInstance().userInfo.licensor_status != 2) {
                            HomeAdvertisementDialog(
                                fragment.activity,
                                response.body().data
                            ).show()
                        }
                    }
                } else {
                    HomeAdvertisementDialog(fragment.activity, response.body().data).show()
                }
            }
        }
    }
}
