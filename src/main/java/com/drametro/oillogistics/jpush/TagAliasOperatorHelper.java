/*
 * Receives JPush's results for tag, tag-check, alias and mobile-number operations and writes each
 * to the log, at info level when the error code is 0 and at error level otherwise. Alias results
 * with a timeout or busy code additionally schedule the same setAlias call again on the
 * main-thread handler after a minute, reusing the operation's sequence number and alias. The class
 * is a lazily created process-wide singleton, so every retry goes through one handler.
 */
package com.drametro.oillogistics.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Handles the results of JPush tag/alias operations that PushMessageReceiver passes on: logs them,
 * and sets an alias again a minute later when JPush timed out or was busy.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    /** JPush error codes: request timed out, server busy. */
    private static final int ERROR_TIMEOUT = 6002;
    private static final int ERROR_BUSY = 6014;
    private static final long RETRY_DELAY_MS = 60 * 1000;

    private static TagAliasOperatorHelper mInstance;
    /**
     * Bound to the main looper so retries can be posted from whatever thread delivers the result.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("tags", jPushMessage, String.valueOf(jPushMessage.getTags()));
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("check tag", jPushMessage, String.valueOf(jPushMessage.getTags()));
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log("alias", jPushMessage, jPushMessage.getAlias());
        int errorCode = jPushMessage.getErrorCode();
        if (errorCode == ERROR_TIMEOUT || errorCode == ERROR_BUSY) {
            // The application context is captured instead of the given one, since the retry runs a
            // minute later and should not keep a short-lived receiver or activity context alive.
            final Context appContext = context.getApplicationContext();
            final int sequence = jPushMessage.getSequence();
            final String alias = jPushMessage.getAlias() == null ? "" : jPushMessage.getAlias();
            handler.postDelayed(() -> JPushInterface.setAlias(appContext, sequence, alias), RETRY_DELAY_MS);
        }
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        log("mobile number", jPushMessage, "");
    }

    private void log(String action, JPushMessage jPushMessage, String value) {
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, action + " operation " + jPushMessage.getSequence() + " succeeded: " + value);
        } else {
            Log.e(TAG, action + " operation " + jPushMessage.getSequence() + " failed, errorCode "
                    + jPushMessage.getErrorCode() + ": " + value);
        }
    }
}
