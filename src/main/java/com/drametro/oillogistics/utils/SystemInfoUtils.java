/*
 * Reads the version name and code of the app's own package from the PackageManager. They fall back
 * to "" and 0 when the lookup fails. Brand, model and OS release come straight from Build.
 */
package com.drametro.oillogistics.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * App version and device description, sent as request headers and in reports.
 */
public class SystemInfoUtils {

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        // Any exception, including a NullPointerException from a null context, becomes null, which
        // the callers turn into their defaults.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getBrandName() {
        return Build.BRAND;
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    public static String getOSVersionName() {
        return Build.VERSION.RELEASE;
    }
}
