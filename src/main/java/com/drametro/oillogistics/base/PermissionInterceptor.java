/*
 * Adapts the outcome of an XXPermissions request before it reaches the caller's
 * OnPermissionCallback, and builds the text and dialogs that send the user to the system
 * permission settings. Grants pass straight through. A denial whose only denied entry is
 * background location is swallowed: a toast is shown and onDenied is not called. getPermissionHint
 * turns a list of permission names into one sentence of deduplicated category labels, and
 * showPermissionDialog uses that sentence as its message, with a positive button that opens the
 * settings page for the same list. No state is kept between calls, and each method works only on
 * its arguments.
 */
package com.drametro.oillogistics.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.XXPermissions;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是权限申请的拦截器
 */
public final class PermissionInterceptor implements OnPermissionInterceptor {
    /**
     * Forwards the granted subset and the all-granted flag to the caller unchanged, and does
     * nothing when no callback was given.
     */
    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, allGranted);
        }
    }
    /**
     * The background-location check runs before the null-callback check, so the toast appears even
     * without a callback. Any other denied set, including background location together with other
     * permissions, reaches onDenied with its list and doNotAskAgain flag unchanged.
     */
    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, OnPermissionCallback callback) {
        // 只有后台定位权限被拒绝时，只提示，不回调
        if (deniedPermissions.size() == 1 && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(deniedPermissions.get(0))) {
            MyToast.show(activity.getApplicationContext(), R.string.common_permission_fail_4);
            // Returning here means onDenied is never called for this case, so a caller waiting on
            // that callback hears nothing about the denial.
            return;
        }
        if (callback == null) {
            return;
        }
        callback.onDenied(deniedPermissions, doNotAskAgain);
    }
    /**
     * Behaves the same as grantedPermissionRequest, with the all-granted flag named all.
     */
    public void grantedPermissions(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }
    /**
     * Mirrors deniedPermissionRequest step for step, including the background-location toast, so a
     * change to either method needs the same change in the other.
     */
    public void deniedPermissions(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
        // 只有后台定位权限被拒绝时，只提示，不回调
        if (deniedPermissions.size() == 1 && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(deniedPermissions.get(0))) {
            MyToast.show(activity.getApplicationContext(), R.string.common_permission_fail_4);
            return;
        }
        if (callback == null) {
            return;
        }
        callback.onDenied(deniedPermissions, never);
    }
    /**
     * 显示前往权限设置的对话框
     *
     */
    public static void showPermissionDialog(Activity activity, List<String> permissions) {
        // Builds and shows the dialog at once on the given activity, so it must run on the main
        // thread while the activity is still showing. The dialog is cancelable, so back or an
        // outside tap closes it with no further action.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_alert)
                .setCancelable(true)
                .setMessage(getPermissionHint(activity, permissions))
                .setNegativeButton(R.string.common_permission_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.common_permission_goto, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismisses the dialog first, then opens the settings page for exactly the
                        // permissions passed in, so the hint text and the opened page refer to the
                        // same list.
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                })
                .show();
    }
    /**
     * Same layout as showPermissionDialog, but with a fixed notification-reminder message and
     * positive label instead of a hint built from the list. The list still decides which settings
     * page opens.
     */
    public static void showNoitaDialog(Activity activity, List<String> permissions) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_alert)
                .setCancelable(true)
                .setMessage("您当前已关闭消息推送提醒，建议您开启提醒，开启后您将第一时间收到订单、审核和产品相关通知。")
                .setNegativeButton(R.string.common_permission_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                })
                .show();
    }
    /**
     * 获取权限提示
     *
     */
    public static String getPermissionHint(Context context, List<String> permissions) {
        // Null or empty input returns the generic failure text. This is the same string returned
        // at the end when the list holds no recognized name.
        if (permissions == null || permissions.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2);
        }
        // Holds one label per category in first-seen order. Each case checks contains before
        // adding, so several permissions that share a label, such as READ and WRITE external
        // storage, add it only once.
        List<String> hints = new ArrayList<>();
        for (String permission : permissions) {
            // A name that matches no case adds nothing. Some cases share a label; for example,
            // BLUETOOTH_SCAN and the phone group both resolve to common_permission_phone and are
            // merged by the contains check.
            switch (permission) {
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                case "android.permission.MANAGE_EXTERNAL_STORAGE": {
                    String hint = context.getString(R.string.common_permission_storage);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.CAMERA": {
                    String hint = context.getString(R.string.common_permission_camera);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.RECORD_AUDIO": {
                    String hint = context.getString(R.string.common_permission_microphone);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                // The three location permissions fall through to the shared block below.
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                    // 只申请了后台定位权限时，使用后台定位的描述
                case "android.permission.ACCESS_BACKGROUND_LOCATION": {
                    String hint;
                    // The choice depends on the whole list, not the current element. For
                    // [ACCESS_BACKGROUND_LOCATION, ACCESS_FINE_LOCATION], every location entry
                    // picks the foreground label, so it is added once. For
                    // [ACCESS_BACKGROUND_LOCATION] alone, the background label is picked.
                    if (permissions.contains("android.permission.ACCESS_FINE_LOCATION") ||
                            permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        hint = context.getString(R.string.common_permission_location);
                    } else {
                        hint = context.getString(R.string.common_permission_location_background);
                    }
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.WRITE_SETTINGS": {
                    String hint = context.getString(R.string.common_permission_setting);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.SYSTEM_ALERT_WINDOW": {
                    String hint = context.getString(R.string.common_permission_window);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.NOTIFICATION_SERVICE": {
                    String hint = context.getString(R.string.common_permission_notification);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.REQUEST_INSTALL_PACKAGES": {
                    String hint = context.getString(R.string.common_permission_install);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS": {
                    String hint = context.getString(R.string.common_permission_contacts);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                case "android.permission.BLUETOOTH_CONNECT": {
                    String hint = context.getString(R.string.common_permission_phone);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.BODY_SENSORS": {
                    String hint = context.getString(R.string.common_permission_sensors);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.SEND_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_WAP_PUSH": {
                    String hint = context.getString(R.string.common_permission_sms);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR": {
                    String hint = context.getString(R.string.common_permission_calendar);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.PACKAGE_USAGE_STATS": {
                    String hint = context.getString(R.string.common_permission_task);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.BLUETOOTH_SCAN": {
                    String hint = context.getString(R.string.common_permission_phone);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
                case "android.permission.ACTIVITY_RECOGNITION": {
                    String hint = context.getString(R.string.common_permission_activity_recognition);
                    if (!hints.contains(hint)) {
                        hints.add(hint);
                    }
                    break;
                }
            }
        }
        // Joins the labels with the enumeration comma 、 and appends a trailing space. Example:
        // [CAMERA, RECORD_AUDIO, CAMERA] gives hints [camera label, microphone label] and the
        // argument "camera label、microphone label ".
        if (!hints.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String hint : hints) {
                if (builder.length() == 0) {
                    builder.append(hint);
                } else {
                    builder.append("、").append(hint);
                }
            }
            // The joined text is passed as a format argument, so common_permission_fail_3 needs a
            // string placeholder for the labels to appear.
            return context.getString(R.string.common_permission_fail_3, builder.append(" ").toString());
        }
        // Reached when the list was non-empty but every name in it matched no case.
        return context.getString(R.string.common_permission_fail_2);
    }
}
