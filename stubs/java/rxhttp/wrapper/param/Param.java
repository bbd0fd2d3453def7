// Stands in for RxHttp's rxhttp.wrapper.param.Param: url, params, headers and form parts of one
// request, and the OkHttp request made from them.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public class Param<P extends Param<P>> {
    enum Kind { GET, POST_JSON, POST_FORM }

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final Kind kind;
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private final List<MultipartBody.Part> parts = new ArrayList<>();

    Param(Kind kind, String url) {
        this.kind = kind;
        this.url = url;
    }

    /** A null value is not sent. */
    public P addHeader(String key, String value) {
        if (key != null && value != null) headers.add(key, value);
        return (P) this;
    }

    void addAll(Map<String, ?> map) {
        if (map != null) params.putAll(map);
    }

    void addPart(MultipartBody.Part part) {
        parts.add(part);
    }

    /** get: params in the query; postJson: params as a JSON object; postForm: a form, multipart when it has parts. */
    Request buildRequest() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("invalid url: " + url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        RequestBody body = null;
        switch (kind) {
            case GET:
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    if (e.getValue() != null) urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
                break;
            case POST_JSON:
                // Serialises with a new plain Gson each time; the library's JSON param goes
                // through RxHttp's configured converter, so custom converter settings are not
                // applied here.
                body = RequestBody.create(new Gson().toJson(params), JSON);
                break;
            case POST_FORM:
                if (parts.isEmpty()) {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
                    }
                    body = form.build();
                } else {
                    MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        if (e.getValue() != null) multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                    }
                    for (MultipartBody.Part part : parts) multipart.addPart(part);
                    body = multipart.build();
                }
                break;
        }
        return new Request.Builder()
                .url(urlBuilder.build())
                .headers(headers.build())
                .method(kind == Kind.GET ? "GET" : "POST", body)
                .build();
    }
}
