// Stand-in for AMap's district search (com.amap.api.services.district.DistrictSearch): the served search
// SDK asks AMap's servers. This one finds the districts and cities of the stand-in's place list
// (core.Places) by name: every one with that name (names repeat, e.g. 和平区), an empty name giving the
// whole country. Each has its adcode, a centre (its first place in the list) and, when asked, a simple
// boundary: the box round its places, 2 km wider on each side. The result comes on the main thread
// through the listener, with CODE_AMAP_SUCCESS; none found gives no district list.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    /** Adcode of the whole country. */
    private static final String COUNTRY = "100000";
    /** About 2 km, in degrees. */
    private static final double MARGIN = 0.02;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DistrictSearchQuery query = new DistrictSearchQuery();
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) throws AMapException {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        final DistrictResult result = search();
        final OnDistrictSearchListener to = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (to != null) {
                    to.onDistrictSearched(result);
                }
            }
        });
    }

    private DistrictResult search() {
        String name = query.keywords == null ? "" : query.keywords.trim();
        // adcode -> its places, in the list's order
        Map<String, List<Places.Place>> found = new LinkedHashMap<>();
        for (Places.Place p : Places.all()) {
            String code = name.isEmpty() ? COUNTRY : name.equals(p.district) ? p.adCode : name.equals(p.city) ? p.cityCode : null;
            if (code != null) {
                if (!found.containsKey(code)) {
                    found.put(code, new ArrayList<Places.Place>());
                }
                found.get(code).add(p);
            }
        }
        ArrayList<DistrictItem> items = new ArrayList<>();
        for (Map.Entry<String, List<Places.Place>> e : found.entrySet()) {
            List<Places.Place> places = e.getValue();
            LatLonPoint first = places.get(0).point;
            items.add(new DistrictItem(e.getKey(), new LatLonPoint(first.getLatitude(), first.getLongitude()),
                    query.showBoundary ? new String[]{box(places)} : new String[0]));
        }
        return new DistrictResult(items.isEmpty() ? null : items,
                new AMapException("success", AMapException.CODE_AMAP_SUCCESS));
    }

    private static String box(List<Places.Place> places) {
        double south = 90, north = -90, west = 180, east = -180;
        for (Places.Place p : places) {
            south = Math.min(south, p.point.getLatitude());
            north = Math.max(north, p.point.getLatitude());
            west = Math.min(west, p.point.getLongitude());
            east = Math.max(east, p.point.getLongitude());
        }
        south -= MARGIN;
        north += MARGIN;
        west -= MARGIN;
        east += MARGIN;
        return west + "," + south + ";" + east + "," + south + ";" + east + "," + north + ";" + west + "," + north;
    }
}
