// Stands in for OkGo 3.x's com.lzy.okgo.request.base.BodyRequest: a request that sends a body
// (the params as a form, or a JSON text given by upJson).
package com.lzy.okgo.request.base;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    private String json;

    public BodyRequest(String url) {
        super(url);
    }

    /** The JSON text becomes the body; params then go in the url. */
    public R upJson(JSONObject jsonObject) {
        json = jsonObject == null ? null : jsonObject.toString();
        return (R) this;
    }

    /** Each value goes in the url under the key, however the body is sent. */
    public R addUrlParams(String key, List<String> values) {
        if (key != null && values != null) {
            List<String> list = urlParams.get(key);
            if (list == null) urlParams.put(key, list = new ArrayList<>());
            for (String v : values) if (v != null) list.add(v);
        }
        return (R) this;
    }

    @Override
    protected RequestBody buildBody(HttpUrl.Builder url) {
        for (Map.Entry<String, List<String>> e : urlParams.entrySet()) {
            for (String v : e.getValue()) url.addQueryParameter(e.getKey(), v);
        }
        if (json != null) {
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String v : e.getValue()) url.addQueryParameter(e.getKey(), v);
            }
            return RequestBody.create(json, JSON);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String v : e.getValue()) form.add(e.getKey(), v);
        }
        return form.build();
    }
}
