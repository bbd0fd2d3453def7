// Stand-in for com.dream.life.library.throwable.utils.LogUtil: error log lines under one tag.
package com.dream.life.library.throwable.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
