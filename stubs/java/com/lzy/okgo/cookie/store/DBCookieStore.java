// Stands in for OkGo 3.x's com.lzy.okgo.cookie.store.DBCookieStore: keeps cookies, the lasting ones
// also in the app's private preferences so they outlive the process.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore {
    private final SharedPreferences prefs;
    /** By name|domain|path. */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    /**
     * In this stub the cookies are kept in private shared preferences, while OkGo's store keeps
     * them in its SQLite database.
     */
    public DBCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookies", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String[] parts = e.getKey().split("\\|", 3);
            if (parts.length < 3 || !(e.getValue() instanceof String)) continue;
            HttpUrl origin = HttpUrl.parse("https://" + parts[1] + parts[2]);
            Cookie cookie = origin == null ? null : Cookie.parse(origin, (String) e.getValue());
            if (cookie != null) cookies.put(e.getKey(), cookie);
        }
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String key = key(cookie);
            if (cookie.expiresAt() <= System.currentTimeMillis()) {
                cookies.remove(key);
                editor.remove(key);
                continue;
            }
            cookies.put(key, cookie);
            if (cookie.persistent()) editor.putString(key, cookie.toString());
            else editor.remove(key);
        }
        editor.apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = null;
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> e = it.next();
            if (e.getValue().expiresAt() <= now) {
                it.remove();
                if (editor == null) editor = prefs.edit();
                editor.remove(e.getKey());
            } else if (e.getValue().matches(url)) {
                result.add(e.getValue());
            }
        }
        if (editor != null) editor.apply();
        return result;
    }
}
