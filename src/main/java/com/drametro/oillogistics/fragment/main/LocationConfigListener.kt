/*
 * Handles the first location permission request. On grant it saves the permission flag and starts
 * location. On denial it asks again for the denied permissions only and hands that result to
 * LocationFailListener, passing on the original list.
 */
package com.drametro.oillogistics.fragment.main

import com.drametro.oillogistics.utils.PermissionsUtils
import com.drametro.oillogistics.utils.SharedPreUtil
import kotlin.jvm.internal.Ref

class LocationConfigListener(
        private val fragment: HomeFragment3, private val permissionList: Ref.ObjectRef<List<String>>) : PermissionsUtils.PermissionsListener() {
    override fun success() {
        SharedPreUtil.getInstance().saveLocationPermission(true)
        fragment.initLocation()
    }

    override fun fail(deniedList: List<String>) {
        PermissionsUtils.request(fragment.activity!!, deniedList, LocationFailListener(fragment,permissionList))
    }
}
