// Stand-in for AMap search's place-search result (com.amap.api.services.poisearch.PoiResult); the served
// search SDK needs AMap's servers.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {

    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    /** The places of the asked page. */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
