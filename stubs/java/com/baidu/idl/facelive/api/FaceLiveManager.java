// Stand-in for Baidu face liveness settings holder (com.baidu.idl.facelive.api.FaceLiveManager).
package com.baidu.idl.facelive.api;

import com.baidu.idl.facelive.api.entity.FaceLiveConfig;

public class FaceLiveManager {

    private static final FaceLiveManager INSTANCE = new FaceLiveManager();

    /**
     * Stored but never read in this stub, while Baidu's SDK applies it to its face capture.
     */
    private volatile FaceLiveConfig faceConfig;

    public static FaceLiveManager getInstance() {
        return INSTANCE;
    }

    public void setFaceConfig(FaceLiveConfig config) {
        faceConfig = config;
    }
}
