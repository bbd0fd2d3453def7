package com.drametro.oillogistics.base;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Where the system property {@value #SETTING} names a server (e.g. http://127.0.0.1:8080), every request
 * goes to that server instead, path and query kept. Unset, requests are left as they are.
 */
public class ApiHostInterceptor implements Interceptor {
    public static final String SETTING = "oillogistics.api";

    /** The URL as it is sent: on the set server, or unchanged. */
    public static String redirect(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? url : redirect(parsed).toString();
    }

    static HttpUrl redirect(HttpUrl url) {
        String setting = System.getProperty(SETTING);
        HttpUrl target = setting == null || setting.isEmpty() ? null : HttpUrl.parse(setting);
        if (target == null) return url;
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(redirect(request.url())).build());
    }
}
