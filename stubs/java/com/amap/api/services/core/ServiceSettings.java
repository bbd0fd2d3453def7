// Stand-in for AMap search's settings (com.amap.api.services.core.ServiceSettings): the privacy consent
// the app gives (through MapsInitializer) before the served SDK sends anything to AMap's servers. The
// stand-in sends nothing anywhere, so it has no use for the consent.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
