// Stand-in for JCore's collection consent (cn.jiguang.api.utils.JCollectionAuth): the vendor SDK is not
// served. It only keeps the consent the app gives.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static volatile boolean auth;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
