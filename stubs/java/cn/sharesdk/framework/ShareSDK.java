// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): hands out one Platform per name; none of them
// can sign in here unless a test signs an account in.
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    public static Platform getPlatform(String name) {
        if (name == null) {
            return null;
        }
        synchronized (PLATFORMS) {
            Platform platform = PLATFORMS.get(name);
            if (platform == null) {
                platform = new Platform(name);
                PLATFORMS.put(name, platform);
            }
            return platform;
        }
    }

    /**
     * Test hook, the person's own sign-in in the platform's app: the account fields (unionid, openid,
     * nickname, icon...) the platform then reports; null signs out. Nothing else authorises.
     */
    public static void signInForTest(String name, Map<String, String> account) {
        getPlatform(name).testAccount = account == null ? null : new HashMap<>(account);
    }

    /** Nothing is shown here, so the activity is not needed. */
    public static void setActivity(Activity act) {
    }
}
