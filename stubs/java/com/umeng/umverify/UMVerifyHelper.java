// Stand-in for UMVerify one-key login (com.umeng.umverify.UMVerifyHelper): not served. One-key login
// is unavailable here: every check or token request reports failure to the app's listener, so the
// app uses its own login screen.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    /** The reply of a device without one-key login (no SIM data network). */
    static final String UNAVAILABLE = "{\"code\":600008,\"msg\":\"one-key login unavailable\"}";

    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void checkEnvAvailable(int type) {
        reportUnavailable();
    }

    public void getLoginToken(Context context, int timeoutMs) {
        reportUnavailable();
    }

    public void quitLoginPage() {
    }

    private void reportUnavailable() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(UNAVAILABLE);
            }
        });
    }
}
