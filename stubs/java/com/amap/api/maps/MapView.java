// Stand-in for AMap's map view (com.amap.api.maps.MapView): an empty view holding the AMap stand-in.
// Clicking it is a map click at the camera target.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final AMap map = new AMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        map.click();
        return true;
    }

    // Lifecycle calls the app forwards; there is no engine to start or stop.

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
