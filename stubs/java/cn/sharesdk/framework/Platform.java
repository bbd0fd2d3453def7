// Stand-in for ShareSDK's platform (cn.sharesdk.framework.Platform): WeChat/QQ sign-in can't be had
// here, so authorising or asking for the user reports "not authorised" through the listener's onError,
// on the main thread, unless a test signed an account in (ShareSDK.signInForTest).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private volatile PlatformActionListener listener;
    /** The account a test signed in with (ShareSDK.signInForTest); null: not authorised. */
    volatile Map<String, String> testAccount;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** No client app is there to hand sign-in to, so this changes nothing. */
    public void SSOSetting(boolean disable) {
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void authorize() {
        reportNotAuthorised(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        final Map<String, String> signedIn = testAccount;
        final PlatformActionListener l = listener;
        if (signedIn == null || l == null) {
            reportNotAuthorised(ACTION_USER_INFOR);
            return;
        }
        db.putAll(signedIn);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>(signedIn));
            }
        });
    }

    private void reportNotAuthorised(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action, new Throwable(name + ": not authorised (sign-in is not available)"));
            }
        });
    }
}
