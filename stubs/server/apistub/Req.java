package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as a route sees it: path, headers and the parameters from the query, a form body
 * (urlencoded or multipart text parts) or a JSON object body; plus the store and the data file.
 */
final class Req {

    final String method;
    final String path;
    final Headers headers;
    final Map<String, String> params = new LinkedHashMap<>();
    final String body;
    /** The body as sent (an uploaded object's bytes). */
    final byte[] bytes;
    final String query;
    final Store store;
    final RefData data;

    Req(String method, String path, String query, Headers headers, byte[] body, Store store, RefData data) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = new String(body, StandardCharsets.UTF_8);
        this.bytes = body;
        this.query = query;
        this.store = store;
        this.data = data;
        parseForm(query);
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart();
        } else if (type.contains("json")) {
            parseJson();
        } else if (!"PUT".equals(method)) {   // a PUT's body is an object to store, not a form
            parseForm(this.body);
        }
    }

    /** The parameter, or null when absent. */
    String param(String name) {
        return params.get(name);
    }

    /** The parameter trimmed, "" when absent. */
    String text(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** Every value of a repeated query parameter (e.g. "list[]"), in order. */
    java.util.List<String> all(String name) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                out.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    int intParam(String name, int dflt) {
        try {
            return Integer.parseInt(text(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The text the app AES-encrypted into this parameter (e.g. "param"); null when absent or not ours. */
    String decrypted(String name) {
        return Aes.decrypt(param(name));
    }

    /** The AES-encrypted parameter read as a JSON object (the app's single "param" field). */
    JsonObject decryptedObject(String name) {
        String plain = decrypted(name);
        if (plain == null) {
            throw new Reply.Fail("参数错误");
        }
        JsonElement e = JsonParser.parseString(plain);
        if (!e.isJsonObject()) {
            throw new Reply.Fail("参数错误");
        }
        return e.getAsJsonObject();
    }

    /** The session's account (token header, else token parameter); a 401 reply otherwise. */
    Store.Account user() {
        String token = headers.getFirst("token");
        if (token == null || token.isEmpty()) {
            token = param("token");
        }
        Store.Account a = store.accountByToken(token);
        if (a == null && token != null && PartnerRoutes.isSession(store, token)) {
            throw new Reply.Fail("合伙人账号不能使用此功能");
        }
        if (a == null) {
            throw new Reply.Fail(Store.LOGIN_INVALID, "登录已失效，请重新登录");
        }
        return a;
    }

    /** "http://host:port" as the app reached this server; prefixes the data file's "/..." links. */
    String origin() {
        String host = headers.getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1" : host);
    }

    String link(String pathOrUrl) {
        return pathOrUrl != null && pathOrUrl.startsWith("/") ? origin() + pathOrUrl : pathOrUrl;
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseJson() {
        if (body.trim().isEmpty()) {
            return;
        }
        JsonElement e = JsonParser.parseString(body);
        if (!e.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            JsonElement v = f.getValue();
            if (v.isJsonNull()) {
                continue;
            }
            params.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** Text parts only; file parts are left out. */
    private void parseMultipart() {
        Matcher m = BOUNDARY.matcher(headers.getFirst("Content-Type"));
        if (!m.find()) {
            return;
        }
        for (String part : body.split("--" + Pattern.quote(m.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            if (head.contains("filename=")) {
                continue;
            }
            Matcher n = PART_NAME.matcher(head);
            if (n.find()) {
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                params.put(n.group(1), value);
            }
        }
    }
}
