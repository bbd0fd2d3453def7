/*
 * Loads the truck's recorded tracks from the map track service and draws them. initViewAction
 * creates the map from the saved state and keeps its AMap, initData requests the tracks for
 * TrackUtil's key, service and terminal ids, and the parsed reply goes to showTracks, which draws
 * a line with start and end markers per usable track and fits the camera around them. The
 * MapView's lifecycle calls are forwarded from the activity's own.
 */
package com.drametro.oillogistics.other.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.map.TrackUtil;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.TruckInfoBean;
import com.drametro.oillogistics.bean.TruckMapShowBean;
import com.drametro.oillogistics.bean.TruckPointBean;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks the truck terminal reported while navigating (TrackUtil's service and terminal),
 * drawn on the map with their start and end points.
 */
public class TruckMapShowActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_track_info)
    TextView tvTrackInfo;
    @BindView(R.id.mapView)
    MapView mapView;

    private AMap aMap;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TruckMapShowActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_truck_map_show;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The MapView must get onCreate with the saved state before getMap is used; onResume,
        // onPause and onDestroy are forwarded below for the same reason.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        actionbar.setLeftListener(v -> finish());
    }

    @Override
    protected void initData() {
        OkGo.<String>get("https://tsapi.amap.com/v1/track/terminal/trsearch")
                .tag(this)
                .params("key", TrackUtil.getKey())
                .params("sid", TrackUtil.getSid())
                .params("tid", TrackUtil.getTid())
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TruckMapShowBean bean = null;
                        // A body that does not parse into the bean leaves bean null and falls into
                        // the generic failure toast below.
                        try {
                            bean = new Gson().fromJson(response.body(), TruckMapShowBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // errcode 10000 is the track service's success.
                        if (bean == null || bean.getErrcode() != 10000) {
                            MyToast.show(TruckMapShowActivity.this, bean == null ? "获取轨迹失败" : bean.getErrmsg());
                            return;
                        }
                        showTracks(bean.getData().getTracks());
                    }
                });
    }

    private void showTracks(List<TruckInfoBean> tracks) {
        // Clearing first means a repeated call redraws rather than stacking lines and markers.
        aMap.clear();
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        int pointCount = 0;
        long distance = 0;
        // Unreadable points are dropped; a track left with no points draws nothing and adds no
        // distance but still counts in tracks.size() for the summary. Example: three tracks, one
        // all unreadable, the others 1200 and 800 metres, show 3 tracks and 2000 metres.
        for (TruckInfoBean track : tracks) {
            List<LatLng> line = new ArrayList<>();
            for (TruckPointBean point : track.getPoints()) {
                LatLng latLng = toLatLng(point.getLocation());
                if (latLng != null) {
                    line.add(latLng);
                    bounds.include(latLng);
                }
            }
            if (line.isEmpty()) {
                continue;
            }
            pointCount += line.size();
            distance += track.getDistance();
            aMap.addPolyline(new PolylineOptions().addAll(line).width(15f).color(Color.parseColor("#537EDC")));
            // The start marker carries the track's name; a one-point track gets both markers on
            // the same spot.
            aMap.addMarker(new MarkerOptions().position(line.get(0)).title(track.getTrname())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.address_start_points)));
            aMap.addMarker(new MarkerOptions().position(line.get(line.size() - 1))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.address_end_points)));
        }
        tvTrackInfo.setText("轨迹 " + tracks.size() + " 条，共 " + distance + " 米");
        // The camera moves only when at least one point went into the bounds, so an empty bounds
        // is never built; 100 is the padding around them.
        if (pointCount > 0) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
        }
    }

    /** "lng,lat" as the track service writes points; unreadable text gives null. */
    private static LatLng toLatLng(String location) {
        if (location == null) {
            return null;
        }
        String[] lngLat = location.split(",");
        if (lngLat.length < 2) {
            return null;
        }
        try {
            // The service writes longitude first, so the parts are swapped for LatLng:
            // "120.5,30.25" becomes latitude 30.25, longitude 120.5; parts after the second are
            // ignored.
            return new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
        } catch (NumberFormatException e) {
            return null;
        }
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
    protected void onDestroy() {
        // The map is torn down before the base activity's own destroy work.
        mapView.onDestroy();
        super.onDestroy();
    }
}
