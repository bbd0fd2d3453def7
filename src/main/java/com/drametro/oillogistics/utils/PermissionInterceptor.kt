package com.drametro.oillogistics.utils

import android.widget.PopupWindow
import com.hjq.permissions.OnPermissionInterceptor

/*
 * Title:PermissionInterceptor
 * Description:自定义权限拦截器
 */
class PermissionInterceptor (private val permissionDes: String?= null):OnPermissionInterceptor{
    /*请求标记*/
    private var mRequestFlag = false

    /*权限说明弹窗*/
    private var mPermissionPopup: PopupWindow? = null
}
