// Stand-in for Baidu face liveness kinds (com.baidu.idl.facelive.api.entity.FaceLivenessType).
package com.baidu.idl.facelive.api.entity;

public enum FaceLivenessType {
    COLORLIVENESS,
    ACTIONLIVENESS,
    SILENTLIVENESS
}
