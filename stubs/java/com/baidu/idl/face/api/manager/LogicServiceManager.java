// Stand-in for Baidu face liveness + identity check (com.baidu.idl.face.api.manager.LogicServiceManager):
// the vendor SDK needs native code, a camera and Baidu's service. Init succeeds when a licence id and
// file name are given; a recognition reports "not passed" unless a test has called setPassResult.
package com.baidu.idl.face.api.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class LogicServiceManager {

    public static final int INIT_SUCCESS = 1000;
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_NOT_PASSED = -1;

    private static LogicServiceManager instance;
    private static volatile String passData;

    private LogicServiceManager() {
    }

    public static synchronized LogicServiceManager getInstance() {
        if (instance == null) {
            instance = new LogicServiceManager();
        }
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    /**
     * For tests only: the next recognitions pass and hand back this data (the identity check reply the
     * app parses); null makes them "not passed" again.
     */
    public static void setPassResult(String data) {
        passData = data;
    }

    public void init(Context context, String licenseId, String licenseFileName, LogicInitCallback callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(licenseId) || TextUtils.isEmpty(licenseFileName)) {
            callback.onCallback(-1, "licence id or licence file missing");
        } else {
            callback.onCallback(INIT_SUCCESS, "success");
        }
    }

    public void startFaceRecognize(Activity activity, Map<String, Object> params, final LogicServiceCallbck callback) {
        if (callback == null) {
            return;
        }
        final Map<String, Object> result = new HashMap<>();
        final int code;
        String data = passData;
        if (data != null) {
            code = RESULT_SUCCESS;
            result.put("data", data);
        } else {
            code = RESULT_NOT_PASSED;
            result.put("resultMsg", "活体检测未通过");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(code, result);
            }
        });
    }
}
