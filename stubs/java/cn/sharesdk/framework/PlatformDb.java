// Stand-in for ShareSDK's per-platform account store (cn.sharesdk.framework.PlatformDb). Empty unless a
// test signed an account in (ShareSDK.signInForTest).
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> data = new HashMap<>();

    public String get(String key) {
        synchronized (data) {
            return data.get(key);
        }
    }

    /** The account data as a JSON object string. */
    public String exportData() {
        synchronized (data) {
            return new JSONObject(data).toString();
        }
    }

    void putAll(Map<String, String> account) {
        synchronized (data) {
            data.putAll(account);
        }
    }

    void clear() {
        synchronized (data) {
            data.clear();
        }
    }
}
