/*
 * Handles the repeated location permission request. A grant saves the flag and starts location. A
 * denial stores the current time under grantedLocationDate in the location MMKV store and clears
 * the flag.
 */
package com.drametro.oillogistics.fragment.main

import android.util.Log
import com.tencent.mmkv.MMKV
import com.drametro.oillogistics.utils.DateTimeUtils
import com.drametro.oillogistics.utils.MyToast
import com.drametro.oillogistics.utils.PermissionsUtils
import com.drametro.oillogistics.utils.SharedPreUtil
import kotlin.jvm.internal.Ref

class LocationFailListener(
    private val fragment: HomeFragment3,
    private val permissionList: Ref.ObjectRef<List<String>>
) : PermissionsUtils.PermissionsListener() {
    override fun success() {
        SharedPreUtil.getInstance().saveLocationPermission(true)
        fragment.initLocation()
    }

    override fun fail(deniedList: List<String>) {
        val now = DateTimeUtils.getNow()
        Log.e("-------------isGrantedLocationDate------------保存：", now)
        MMKV.mmkvWithID("location").putString("grantedLocationDate", now)
        SharedPreUtil.getInstance().saveLocationPermission(false)
        // The user is told only when every originally requested permission was denied, for example
        // 2 of 2. If 1 of 2 is denied, nothing visible changes.
        if (deniedList.size == permissionList.element.size) { // 申请权限全被拒绝
            MyToast.show(fragment.activity, "被拒绝授权，请手动授予定位权限")
            fragment.tvLocation!!.text = "定位失败"
        }
    }
}
