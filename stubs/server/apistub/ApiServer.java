package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the platform's API servers (which can't be had): a loopback HTTP server that answers
 * the app's paths from an in-memory store and the data file (see RefData). The app is pointed at it
 * by the system property {@value #SETTING}; hosts vary per file there, so routing is by path only.
 * Paths without a route answer status 1 with a message naming the path.
 */
public class ApiServer {

    public static final String SETTING = "oillogistics.api";

    /** What a route does with one request. */
    interface Route {
        Reply handle(Req req);
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store = new Store();
    private final RefData data = RefData.load();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private ApiServer(int port) throws IOException {
        IndexRoutes.register(this);
        LoginRoutes.register(this);
        UserRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in can't listen on port " + port, e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The live SMS code last sent to the phone (what the user would read on it), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            Store.Code c = store.code(phone);
            return c == null ? null : c.value;
        }
    }

    /** A one-key login token for the phone, as the carrier's SDK would hand it; only a test's call makes one. */
    public String issueCarrierToken(String phone) {
        synchronized (store) {
            return store.issueCarrierToken(phone);
        }
    }

    void route(String path, Route route) {
        routes.put(key(path), route);
    }

    private static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), ex.getRequestBody().readAllBytes(), store, data);
            Route route = routes.get(key(path));
            if (route == null) {
                reply = Reply.fail(1, "接口未实现: " + path);
            } else {
                synchronized (store) {
                    reply = handle(route, req);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.fail(1, "服务器错误: " + e);
        }
        byte[] out = reply.json().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Reply handle(Route route, Req req) {
        try {
            checkAccessToken(req);
            return route.handle(req);
        } catch (Reply.Fail f) {
            return Reply.fail(f.status, f.getMessage());
        }
    }

    /** The app signs requests with an AccessToken header (AES of its clock in seconds); a present one must decrypt. */
    private static void checkAccessToken(Req req) {
        String signed = req.headers.getFirst("AccessToken");
        if (signed == null || signed.isEmpty()) {
            return;
        }
        String plain = Aes.decrypt(signed);
        if (plain == null || !plain.matches("\\d+")) {
            throw new Reply.Fail("请求签名无效");
        }
    }

    /** Runs the stand-in until the process ends; the port is the argument (default 8080). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port);
        System.out.println("[apistub] listening on " + server.baseUrl() + "  (run the app with -D" + SETTING + "=" + server.baseUrl() + ")");
    }
}
