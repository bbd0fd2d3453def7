/*
 * Shows the driving route between a start and an end coordinate on an AMap map view, and writes
 * its approximate length into tv_distance. The coordinates come in the launching intent's extras.
 * initViewAction reads the four coordinates into fields and takes the map. initData checks them
 * and starts an asynchronous drive search, whose result comes back through onDriveRouteSearched,
 * which draws the first path. The lifecycle overrides forward each activity event to the MapView.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.map.AMapUtil;
import com.drametro.oillogistics.activity.map.DrivingRouteOverlay;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.utils.MyToast;

/**
 * 详情地图: the driving route between the goods' loading and unloading points, full screen.
 */
public class GoodsMapActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.mapView)
    MapView mapView;

    private AMap aMap;
    /**
     * These default to 0.0 and stay there when the intent carries no extras, which initData then
     * rejects as a bad start point.
     */
    private double startlatitude, startlongitude, endlatitude, endlongitude;

    @Override
    protected int setLayout() {
        return R.layout.activity_goods_map;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before getMap or any other use.
        mapView.onCreate(savedInstanceState);
        actionbar.setLeftListener(v -> finish());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getDouble returns 0.0 for a missing key, so a single absent key also fails the
            // checks in initData.
            startlatitude = bundle.getDouble("startlatitude");
            startlongitude = bundle.getDouble("startlongitude");
            endlatitude = bundle.getDouble("endlatitude");
            endlongitude = bundle.getDouble("endlongitude");
        }
        aMap = mapView.getMap();
    }

    @Override
    protected void initData() {
        // Zero or negative coordinates count as missing.
        if (startlatitude <= 0 || startlongitude <= 0) {
            MyToast.show(this, "起点错误");
            return;
        }
        if (endlatitude <= 0 || endlongitude <= 0) {
            MyToast.show(this, "终点错误");
            return;
        }
        try {
            RouteSearch routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(startlatitude, startlongitude), new LatLonPoint(endlatitude, endlongitude));
            // Uses the default driving strategy with no waypoints, no areas to avoid and no road
            // to avoid. Ferries are excluded on the next line.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, "");
            query.setUseFerry(false);
            // Returns at once; the result, success or failure, arrives later in
            // onDriveRouteSearched.
            routeSearch.calculateDriveRouteAsyn(query);
        } catch (AMapException e) {
            // If the search cannot be set up, no callback will come, so the failure is reported
            // here.
            e.printStackTrace();
            MyToast.show(this, "未找到路线");
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Markers and lines from any earlier result are cleared first, so a failed search leaves
        // an empty map rather than a stale route.
        aMap.clear();
        if (errorCode != AMapException.CODE_AMAP_SUCCESS || result == null
                || result.getPaths() == null || result.getPaths().isEmpty()) {
            MyToast.show(this, "未找到路线");
            return;
        }
        // Only the first returned path is drawn and measured.
        DrivePath drivePath = result.getPaths().get(0);
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(this, aMap, drivePath,
                result.getStartPos(), result.getTargetPos(), null);
        overlay.setNodeIconVisibility(false);
        overlay.setIsColorfulline(true);
        overlay.removeFromMap();
        overlay.addToMap();
        overlay.zoomToSpan();
        // getDistance is in metres and the cast truncates it, e.g. 12345.6 becomes 12345 before
        // formatting.
        tvDistance.setText("大约路程：" + AMapUtil.getFriendlyLength((int) drivePath.getDistance()));
    }

    /**
     * Required by the listener interface. Only drive queries are issued here, so these three
     * callbacks never carry results.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }
}
