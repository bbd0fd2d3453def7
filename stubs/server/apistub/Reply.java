package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * One reply in the shape the app reads: {status, msg, data, time}; status 0 is success, otherwise
 * msg is what the app shows.
 */
final class Reply {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String msg;
    final JsonElement data;
    /** A body in another shape (e.g. what an outside service answers), sent as is with its content type. */
    String rawType;
    byte[] raw;
    /** Response headers besides the content type (e.g. an OSS object's ETag). */
    final java.util.Map<String, String> headers = new java.util.LinkedHashMap<>();
    /** The HTTP status: 200, or 404 for a file that isn't stored. */
    int http = 200;

    private Reply(int status, String msg, JsonElement data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    static Reply ok(String msg, Object data) {
        return new Reply(0, msg, tree(data));
    }

    static Reply ok(Object data) {
        return ok("success", data);
    }

    /** data as the AES text of its JSON, for callers that decrypt it (net/encryptionnet). */
    static Reply encrypted(String msg, Object data) {
        JsonElement tree = tree(data);
        return new Reply(0, msg, tree.isJsonNull() ? tree : new JsonPrimitive(Aes.encrypt(GSON.toJson(tree))));
    }

    static Reply raw(String type, String body) {
        return raw(type, body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static Reply raw(String type, byte[] body) {
        Reply r = new Reply(0, "", JsonNull.INSTANCE);
        r.rawType = type;
        r.raw = body;
        return r;
    }

    static Reply fail(int status, String msg) {
        return new Reply(status, msg, JsonNull.INSTANCE);
    }

    private static JsonElement tree(Object data) {
        if (data == null) {
            return JsonNull.INSTANCE;
        }
        return data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
    }

    String json() {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        if (!data.isJsonNull()) {
            o.add("data", data);
        }
        o.addProperty("time", System.currentTimeMillis() / 1000);
        return GSON.toJson(o);
    }

    /** Thrown by a route to answer with a failure status and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }

        Fail(String msg) {
            this(1, msg);
        }
    }
}
