// Stand-in for UMVerify one-key login (com.umeng.umverify.UMVerifyHelper): not served. One-key login
// is unavailable here (every check or token request reports failure to the app's listener, so the app
// uses its own login screen) unless a test gave it a carrier token (setTokenForTest): then the check
// reports the environment available and the token request hands that token back.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;

public class UMVerifyHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    /** The reply of a device without one-key login (no SIM data network). */
    static final String UNAVAILABLE = "{\"code\":600008,\"msg\":\"one-key login unavailable\"}";
    static final String AVAILABLE = "{\"code\":600024,\"msg\":\"one-key login available\"}";

    /** The token a test set (setTokenForTest); null: one-key login unavailable. */
    private static volatile String testToken;

    private final UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    /**
     * Test hook, the carrier's side of a device with one-key login: the token (from the API stand-in's
     * ApiServer.issueCarrierToken) handed back when the user confirms; null makes it unavailable again.
     */
    public static void setTokenForTest(String token) {
        testToken = token;
    }

    public void checkEnvAvailable(int type) {
        report(testToken != null, AVAILABLE);
    }

    public void getLoginToken(Context context, int timeoutMs) {
        String token = testToken;
        report(token != null, "{\"code\":600000,\"msg\":\"token success\",\"token\":\"" + token + "\"}");
    }

    public void quitLoginPage() {
    }

    private void report(final boolean success, final String ret) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onTokenSuccess(ret);
                } else {
                    listener.onTokenFailed(UNAVAILABLE);
                }
            }
        });
    }
}
