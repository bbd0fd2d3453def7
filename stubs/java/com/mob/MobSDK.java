// Stand-in for MobSDK (com.mob.MobSDK): the vendor SDK is not served. It accepts the privacy consent and
// gives the application context, as the SDK's own start-up would.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }

    /** The running application, or null when there is none. */
    public static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
