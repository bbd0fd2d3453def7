// Stand-in for AMap's navigation page (com.amap.api.navi.AmapNaviPage): the navigation engine needs
// native code. The request is accepted; no route page opens and no navigation runs.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
    }
}
