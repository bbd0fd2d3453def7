// Stands in for OkGo 3.x's com.lzy.okgo.request.base.Request: builds one OkHttp call from url, params
// and headers, runs it on OkHttp's dispatcher and reports to the Callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    /** Requests between execute and their last callback, for cancelTag. */
    private static final Set<Request<?, ?>> ACTIVE = ConcurrentHashMap.newKeySet();
    /** Bodies kept for cacheMode, by cache key (in memory, for the life of the process). */
    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    protected final String url;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    private final int retryCount;

    private Callback<T> callback;
    private Handler mainHandler;
    private volatile Call rawCall;
    private volatile boolean canceled;

    public Request(String url) {
        this.url = url;
        // This stub copies only OkGo's common headers and retry count. OkGo's own Request also
        // starts from OkGo's common params, default cache mode and cache time, so none of those
        // reach a request built here.
        OkGo okGo = OkGo.getInstance();
        synchronized (okGo.getCommonHeaders()) {
            headers.headersMap.putAll(okGo.getCommonHeaders().headersMap);
        }
        retryCount = okGo.getRetryCount();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        putParam(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, char value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        putParam(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) putParam(e.getKey(), e.getValue(), isReplace);
        }
        return (R) this;
    }

    /** A null key or value is not sent; isReplace (default true) false adds another value under the key. */
    private void putParam(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Drops every header so far, the common ones too. */
    public R removeAllHeaders() {
        headers.headersMap.clear();
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode == null ? CacheMode.NO_CACHE : cacheMode;
        return (R) this;
    }

    protected abstract String method();

    /** The body to send (null for none); may add what it doesn't carry to the url. */
    protected abstract RequestBody buildBody(HttpUrl.Builder url);

    private okhttp3.Request buildRequest() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("invalid url: " + url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        RequestBody body = buildBody(urlBuilder);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(urlBuilder.build())
                .method(method(), body)
                .tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) builder.header(e.getKey(), e.getValue());
        return builder.build();
    }

    public void execute(Callback<T> callback) {
        this.callback = callback;
        mainHandler = new Handler(Looper.getMainLooper());
        ACTIVE.add(this);
        mainHandler.post(() -> {
            if (canceled) {
                ACTIVE.remove(this);
                return;
            }
            callback.onStart(this);
            okhttp3.Request request;
            try {
                request = buildRequest();
            } catch (RuntimeException e) {
                failed(null, null, e);
                return;
            }
            send(OkGo.getInstance().getOkHttpClient().newCall(request), 0);
        });
    }

    private void send(Call call, int tried) {
        rawCall = call;
        if (canceled) {
            call.cancel();
            ACTIVE.remove(this);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (canceled || call.isCanceled()) {
                    ACTIVE.remove(Request.this);
                } else if (tried < retryCount) {
                    send(call.clone(), tried + 1);
                } else {
                    failed(call, null, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body;
                try {
                    if (canceled) {
                        ACTIVE.remove(Request.this);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        failed(call, response, new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    failed(call, response, t);
                    return;
                } finally {
                    response.close();
                }
                // Every mode except NO_CACHE stores the body, but in this stub only
                // REQUEST_FAILED_READ_CACHE reads it back, in failed, and kept bodies never
                // expire. In OkGo, FIRST_CACHE_THEN_REQUEST also delivers the kept body before the
                // request runs, and IF_NONE_CACHE_REQUEST uses it in place of the request.
                if (cacheMode != CacheMode.NO_CACHE && body != null) CACHE.put(key(call), body);
                deliver(() -> callback.onSuccess(Response.success(body, response)));
            }
        });
    }

    private String key(Call call) {
        return cacheKey != null ? cacheKey : call.request().url().toString();
    }

    /** With REQUEST_FAILED_READ_CACHE and a kept body, the kept body goes to onCacheSuccess instead of onError. */
    private void failed(Call call, okhttp3.Response response, Throwable e) {
        Object cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && call != null ? CACHE.get(key(call)) : null;
        if (cached != null) {
            deliver(() -> callback.onCacheSuccess(Response.success((T) cached, null)));
        } else {
            deliver(() -> callback.onError(Response.<T>error(response, e)));
        }
    }

    private void deliver(Runnable result) {
        mainHandler.post(() -> {
            ACTIVE.remove(this);
            if (canceled) return;
            result.run();
            callback.onFinish();
        });
    }

    /** Cancels the requests made with this tag; none of their callbacks runs afterwards. */
    public static void cancelTag(Object tag) {
        if (tag == null) return;
        for (Request<?, ?> request : ACTIVE) {
            if (tag.equals(request.tag)) {
                request.canceled = true;
                Call call = request.rawCall;
                if (call != null) call.cancel();
                ACTIVE.remove(request);
            }
        }
    }
}
