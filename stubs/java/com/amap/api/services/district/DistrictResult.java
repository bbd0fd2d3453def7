// Stand-in for AMap's district-search result (com.amap.api.services.district.DistrictResult); the served
// search SDK needs AMap's servers.
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictResult {

    private final ArrayList<DistrictItem> district;
    private final AMapException exception;

    DistrictResult(ArrayList<DistrictItem> district, AMapException exception) {
        this.district = district;
        this.exception = exception;
    }

    /** The districts found; null when none has the name. */
    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }

    /** The search's outcome: its error code is CODE_AMAP_SUCCESS when the search worked. */
    public AMapException getAMapException() {
        return exception;
    }
}
