// Stands in for OkGo 3.x's com.lzy.okgo.callback.Callback: what a request reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Order on the main thread: onStart (before the request is built, so headers set there are sent),
 * then onSuccess, onCacheSuccess or onError, then onFinish. convertResponse runs on OkHttp's thread.
 */
public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    T convertResponse(okhttp3.Response response) throws Throwable;
}
