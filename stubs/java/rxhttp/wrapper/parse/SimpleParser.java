// Stands in for RxHttp's rxhttp.wrapper.parse.SimpleParser: reads a reply body as JSON of the given type.
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;

public class SimpleParser<T> {
    private final Type type;

    public SimpleParser(Type type) {
        this.type = type;
    }

    /** A reply that isn't 2xx, or a body that reads as nothing, throws. */
    public T onParse(Response response, boolean decode) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        String text = body.string();
        if (decode) text = RxHttpPlugins.onResultDecoder(text);
        RxHttpPlugins.log("<-- " + response.request().url() + " " + text);
        T result = new Gson().fromJson(text, type);
        if (result == null) throw new IOException("empty body from " + response.request().url());
        return result;
    }
}
