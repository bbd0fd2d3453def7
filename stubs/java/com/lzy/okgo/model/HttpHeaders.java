// Stands in for OkGo 3.x's com.lzy.okgo.model.HttpHeaders: ordered header names and values.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    /** A null name or value is not kept. */
    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }
}
