// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient): the served SDK needs
// the device's location services. A fix comes from the system property "amap.location",
// "lat,lng[,province,city,district,adCode[,poiName]]"; unset or unreadable, each fix is the error
// (code 12) the app handles. Fixes come on the main thread, once or every interval as the option says.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The property is read again on every fix, so changing it between fixes moves the next reported
 * position, and the first fix is posted right after startLocation rather than after a device
 * lookup.
 */
public class AMapLocationClient {

    public static final String POSITION_PROPERTY = "amap.location";
    static final int ERROR_NO_POSITION = 12;
    static final String NO_POSITION = "（暂时无法获取当前位置）";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            boolean once = option.isOnceLocation();
            if (once) {
                started = false;
            } else {
                mainHandler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(currentPosition());
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        mainHandler.removeCallbacks(fix);
        started = true;
        mainHandler.post(fix);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    static AMapLocation currentPosition() {
        String value = System.getProperty(POSITION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return new AMapLocation(ERROR_NO_POSITION, NO_POSITION);
        }
        String[] parts = value.split(",", -1);
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return new AMapLocation(lat, lng, part(parts, 2), part(parts, 3), part(parts, 4), part(parts, 5), part(parts, 6));
        } catch (RuntimeException e) {
            return new AMapLocation(ERROR_NO_POSITION, NO_POSITION);
        }
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }
}
