/*
 * Checks and requests runtime permissions through XXPermissions and explains the denied ones in a
 * popup first. check only reports the current state. request narrows permissionMap to the beans
 * whose value strings cover the denied permissions, shows PermissionsPop with those beans, and
 * starts the system request from the popup's black callback. Callers get results through a
 * PermissionsListener: success when everything is granted, and fail with the denied names
 * otherwise.
 */
package com.drametro.oillogistics.utils

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.drametro.oillogistics.customview.myPopup.PermissionsPop
import kotlin.jvm.JvmStatic

class PermissionsUtils {

    companion object {

        /**
         * A bean's value can join two permission names with "/", and request matches by substring,
         * so one bean can explain several permissions. The list is a mutable var shared by every
         * caller.
         */
        @JvmStatic
        var permissionMap = mutableListOf<PermissionBean>(
                PermissionBean(
                        "MANAGE_EXTERNAL_STORAGE",
                        "android.permission.MANAGE_EXTERNAL_STORAGE",
                        "图片存储管理权限",
                        "用于读取图片、保存图片、保存拍照图片、图片裁剪等场景的使用。为了实现上述功能，示例应用将收集您在上述场景中的内容信息，如您拒绝授权，会影响上述功能的使用，但是可以使用平台其他功能。"
                ),
                PermissionBean(
                        "READ_EXTERNAL_STORAGE/WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE/android.permission.WRITE_EXTERNAL_STORAGE",
                        "存储权限",
                        "用于向您提供内容保存、上传图片、保存图片、分享时，访问存储权限。"
                ),
                PermissionBean(
                        "READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_VIDEO",
                        "读取视频权限",
                        "用于上传意见反馈、上传视频等场景的使用。为了实现上述功能，将收集您在上述场景中的内容信息，如您拒绝授权，会影响上述功能的使用，但是可以使用平台其他功能。"
                ),
                PermissionBean(
                        "READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_IMAGES",
                        "读取图片权限",
                        "用于保存图片、上传意见反馈、上传图片、上传头像选择头像等场景的使用。为了实现上述功能，将收集您在上述场景中的内容信息，如您拒绝授权，会影响上述功能的使用，但是可以使用平台其他功能。"
                ),
                PermissionBean(
                        "CAMERA",
                        "android.permission.CAMERA",
                        "相机（摄像头）权限",
                        "用于向您提供注册认证、发布、更新头像、资料编辑、意见反馈时，访问相机（摄像头）权限。"
                ),
                PermissionBean(
                        "FINE_LOCATION/ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION/android.permission.ACCESS_COARSE_LOCATION",
                        "定位权限",
                        "根据您的位置信息，为您提供附近货源、附近加油站、导航时，访问定位权限。"
                )
        )

        @JvmStatic
        fun check(activity: Activity, permissions: List<String>, listener: PermissionsListener) {
            // Counts how many permissions are already granted; for example, three permissions with
            // two granted give result 2 and take the partial branch.
            val result =
                    permissions.map {
                        XXPermissions.isGranted(activity, it)
                    }.map {
                        if (it) 1 else 0
                    }.sum()
            when {
                // 全部权限通过
                result == permissions.size -> {
                    listener.success()
                }
                // 已通过部分权限
                result > 0 -> {
                    // The partial and none-granted branches behave the same: both report the
                    // currently denied list.
                    val denied = XXPermissions.getDenied(activity, permissions)
                    listener.fail(denied)
                }
                // 全没通过
                else -> {
                    val denied = XXPermissions.getDenied(activity, permissions)
                    listener.fail(denied)
                }
            }
        }

        @JvmStatic
        fun request(activity: Activity, permissions: List<String>, listener: PermissionsListener) {
            // Declared before the popup is built so the request callbacks inside its lambda can
            // dismiss it later.
            var pop: PermissionsPop? = null
            val denied = XXPermissions.getDenied(activity, permissions)
            val data = mutableListOf<PermissionBean>()
            // A bean is added once for each denied permission it contains. For example, denying
            // both READ and WRITE storage adds the storage bean twice.
            permissionMap.forEach { bean ->
                denied.forEach {
                    if (bean.value.contains(it)) {
                        data.add(bean)
                    }
                }
            }
            // PermissionBean is not a data class, so distinct compares references. Because
            // repeated entries are the same instance from permissionMap, they collapse to one.
            val distinct = data.distinct()
            // When nothing is denied, success() is called. When denied permissions exist but none
            // matches any bean, no popup is shown, no request is made and the listener receives no callback.
            if (denied.isEmpty()) {
                listener.success()
            } else if (distinct.isNotEmpty()) {
                pop = PermissionsPop(
                        context = activity,
                        perList = distinct as MutableList<PermissionBean>,
                        black = {
                            try {
                                // Requests the whole permissions list passed in, not just the
                                // denied subset shown in the popup.
                                XXPermissions.with(activity)
                                        .permission(permissions)
                                        .interceptor(PermissionInterceptor())
                                        .request(object : OnPermissionCallback {
                                            override fun onGranted(
                                                    permissions: MutableList<String>,
                                                    all: Boolean
                                            ) {
                                                // success() runs here only when all is true.
                                                pop?.dismiss()
                                                if (all) {
                                                    listener.success()
                                                }
                                            }

                                            override fun onDenied(
                                                    permissions: MutableList<String>,
                                                    never: Boolean
                                            ) {
                                                pop?.dismiss()
                                                listener.fail(permissions)
                                                // When the callback's never flag is set, the app's
                                                // base PermissionInterceptor dialog is shown after
                                                // fail has already been delivered.
                                                if (never) {
                                                    com.drametro.oillogistics.base.PermissionInterceptor.showPermissionDialog(activity, permissions)

                                                }
                                            }
                                        })
                            } catch (e: Exception) {
                                // A failure while starting the request closes the popup and
                                // reports fail with an empty list, so callers cannot tell which
                                // permissions were involved.
                                e.printStackTrace()
                                pop?.dismiss()
                                listener.fail(mutableListOf())
                            }
                        })
                pop?.show()
            }
        }
    }

    /**
     * The callback contract used by both check and request.
     */
    abstract class PermissionsListener {
        abstract fun success()
        abstract fun fail(deniedList: List<String>)
    }

    /**
     * Plain holder used for popup display. name and title are text for the user, while value is
     * the string searched for permission names.
     */
    class PermissionBean(
            var name: String,// 权限名称
            var value: String,// 权限值
            var title: String,// 权限描述1
            var content: String// 权限描述2
    )

}
