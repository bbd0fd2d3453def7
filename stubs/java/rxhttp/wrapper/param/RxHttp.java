// Stands in for RxHttp's generated rxhttp.wrapper.param.RxHttp: the request builder the coroutine
// await (rxhttp.toParser) runs.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;

public class RxHttp {
    private final Param<?> param;
    private boolean decoderEnabled = true;

    @SuppressWarnings({"rawtypes", "unchecked"})
    private RxHttp(Param.Kind kind, String url) {
        param = new Param(kind, url);
    }

    public static RxHttp get(String url) {
        return new RxHttp(Param.Kind.GET, url);
    }

    public static RxHttp postJson(String url) {
        return new RxHttp(Param.Kind.POST_JSON, url);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(Param.Kind.POST_FORM, url);
    }

    /** Whether the body passes through RxHttpPlugins' result decoder before it is parsed (default yes). */
    public RxHttp setDecoderEnabled(boolean enabled) {
        decoderEnabled = enabled;
        return this;
    }

    public boolean isDecoderEnabled() {
        return decoderEnabled;
    }

    public RxHttp addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }

    public RxHttp addFormDataPart(String name, String fileName, RequestBody body) {
        param.addPart(MultipartBody.Part.createFormData(name, fileName, body));
        return this;
    }

    /** Passes the params through RxHttpPlugins' assembly hook, then makes the call. */
    public Call newCall() {
        Request request = RxHttpPlugins.onParamAssembly(param).buildRequest();
        RxHttpPlugins.log(request.method() + " " + request.url());
        return RxHttpPlugins.getOkHttpClient().newCall(request);
    }
}
