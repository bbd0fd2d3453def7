// Stand-in for AMap search's error (com.amap.api.services.core.AMapException); the served search SDK
// needs AMap's servers. CODE_AMAP_SUCCESS is the code a search that worked reports.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
