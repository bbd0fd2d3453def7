// Stands in for RxHttp's rxhttp.RxHttpPlugins: the client, the hook every request's params pass
// through, and the decoder every decoded body passes through.
package rxhttp;

import android.util.Log;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Param;

public class RxHttpPlugins {
    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();

    private volatile OkHttpClient okClient;
    private volatile boolean debug;
    private volatile Function<Param<?>, Param<?>> paramAssembly;
    private volatile Function<String, String> resultDecoder;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient client) {
        INSTANCE.okClient = client;
        return INSTANCE;
    }

    public RxHttpPlugins setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Function<Param<?>, Param<?>> paramAssembly) {
        this.paramAssembly = paramAssembly;
        return this;
    }

    public RxHttpPlugins setResultDecoder(Function<String, String> resultDecoder) {
        this.resultDecoder = resultDecoder;
        return this;
    }

    /** A plain client when init was never called. */
    public static OkHttpClient getOkHttpClient() {
        synchronized (INSTANCE) {
            if (INSTANCE.okClient == null) INSTANCE.okClient = new OkHttpClient();
            return INSTANCE.okClient;
        }
    }

    /**
     * Applies the hook to every request; the library skips it for a param whose assembly is turned
     * off.
     */
    public static Param<?> onParamAssembly(Param<?> param) {
        Function<Param<?>, Param<?>> f = INSTANCE.paramAssembly;
        return f == null ? param : f.apply(param);
    }

    public static String onResultDecoder(String body) {
        Function<String, String> f = INSTANCE.resultDecoder;
        return f == null ? body : f.apply(body);
    }

    public static void log(String message) {
        if (INSTANCE.debug) Log.d("RxHttp", message);
    }
}
