// Stand-in for AMap's place search (com.amap.api.services.poisearch.PoiSearch): the served search SDK
// asks AMap's servers. This one looks through the stand-in's place list (core.Places): the places whose
// name or address holds the keyword (an empty keyword takes all), inside the query's city when given and
// the query is city-limited (a district or city adcode, or its name), and within the bound's radius of
// its centre when a bound is set, nearest first. Pages are of the query's page size, counted from 0.
// The result comes on the main thread through the listener, with CODE_AMAP_SUCCESS; none found is an
// empty result. The category filter is not applied: the list holds no categories.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private boolean cityLimit;
        private String extensions;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** Places within radius metres of center. */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search());
        final OnPoiSearchListener to = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (to != null) {
                    to.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.query == null ? "" : query.query.trim();
        String city = query.city == null ? "" : query.city.trim();
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (!keyword.isEmpty() && !p.name.contains(keyword) && !p.address.contains(keyword)) {
                continue;
            }
            if (query.cityLimit && !city.isEmpty() && !city.equals(p.adCode) && !city.equals(p.cityCode)
                    && !city.equals(p.district) && !city.equals(p.city)) {
                continue;
            }
            if (bound != null && Places.distance(bound.center, p.point) > bound.radius) {
                continue;
            }
            found.add(p);
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<Places.Place>() {
                @Override
                public int compare(Places.Place a, Places.Place b) {
                    return Double.compare(Places.distance(bound.center, a.point), Places.distance(bound.center, b.point));
                }
            });
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int size = Math.max(query.pageSize, 1);
        for (int i = Math.max(query.pageNum, 0) * size; i < found.size() && page.size() < size; i++) {
            page.add(found.get(i).toPoiItem());
        }
        return page;
    }
}
