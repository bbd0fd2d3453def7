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
        NewsRoutes.register(this);
        MsgRoutes.register(this);
        GoodsRoutes.register(this);
        OrderRoutes.register(this);
        CarRoutes.register(this);
        WantBuyRoutes.register(this);
        TradeRoutes.register(this);
        PartnerRoutes.register(this);
        WalletRoutes.register(this);
        GasRoutes.register(this);
        AuthRoutes.register(this);
        ProfileRoutes.register(this);
        MiscRoutes.register(this);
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

    /**
     * An account as if registered before (phone, password, personal info completed), so a test can sign in;
     * an existing one keeps its records and gets the password.
     */
    public void createAccount(String phone, String password) {
        synchronized (store) {
            Store.Account a = store.account(phone);
            if (a == null) {
                a = store.createAccount(phone);
                a.profile.addProperty("statuss", 1);
                a.profile.addProperty("relname", "测试用户");
                a.profile.addProperty("province", "北京市");
                a.profile.addProperty("city", "北京市");
                a.profile.addProperty("area", "东城区");
                a.profile.addProperty("toaddress", "长安街1号");
            }
            a.password = password;
        }
    }

    /** The platform's decision on a certification or account state, e.g. certify(phone, "carrier_status", 2); makes the account if new. */
    public void certify(String phone, String state, int value) {
        certify(phone, state, value, "");
    }

    /**
     * The decision with the platform's reason (a refusal's), kept where the answers read it: "<role>_reason"
     * beside "<role>_status", the company's (statuss, or a person's business: auth_state) as "reason".
     */
    public void certify(String phone, String state, int value, String reason) {
        synchronized (store) {
            if (store.account(phone) == null) {
                createAccount(phone, null);
            }
            store.account(phone).profile.addProperty(state, value);
            if (state.endsWith("_status")) {
                store.account(phone).profile.addProperty(state.replace("_status", "_reason"), reason);
            } else if (state.equals("statuss") || state.equals("auth_state")) {
                store.account(phone).profile.addProperty("reason", reason);
            }
        }
    }

    /** The account's user id (as other users' apps see it, e.g. to follow it); makes the account if new. */
    public int userId(String phone) {
        synchronized (store) {
            if (store.account(phone) == null) {
                createAccount(phone, null);
            }
            return store.account(phone).id;
        }
    }

    /** The platform settles a freight order the user carried: its freight becomes withdrawable income. */
    public void settleFreight(String phone, String goodsName, String amount) {
        synchronized (store) {
            WalletRoutes.settleFreight(store, phone, goodsName, amount);
        }
    }

    /** The platform credits the user a commission. */
    public void payCommission(String phone, String title, String amount) {
        synchronized (store) {
            WalletRoutes.payCommission(store, phone, title, amount);
        }
    }

    /** What the ID-card recognition service reads from the next card photos sent (else it reads nothing). */
    public void idCardReads(String name, String number, String expiry) {
        synchronized (store) {
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            o.addProperty("authentication_name", name);
            o.addProperty("identify_number", number);
            o.addProperty("identify_failure_time", expiry);
            AuthRoutes.nextIdCard = o;
        }
    }

    /** The platform verifies the user's vehicles and drivers: status 1, and a vehicle with a driver is free to carry (carrier_state 1). */
    public void verifyVehicles(String phone) {
        synchronized (store) {
            Store.Account a = store.account(phone);
            for (com.google.gson.JsonObject d : a.records("drivers")) {
                d.addProperty("driver_status", 1);
            }
            for (com.google.gson.JsonObject v : a.records("vehicles")) {
                v.addProperty("status", 1);
                boolean driven = a.records("drivers").stream().anyMatch(d -> d.get("id").getAsInt() == v.get("id").getAsInt());
                if (v.get("carrier_state").getAsInt() == 0 && driven) {
                    v.addProperty("carrier_state", 1);
                }
            }
        }
    }

    /**
     * A request another user's own app sends (e.g. someone else posting a car source), answered as
     * the app would be; keyValues are form fields. Returns the reply's JSON.
     */
    public String requestAs(String phone, String path, String... keyValues) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(keyValues[i], StandardCharsets.UTF_8))
                    .append('=').append(java.net.URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        synchronized (store) {
            com.sun.net.httpserver.Headers headers = new com.sun.net.httpserver.Headers();
            headers.add("token", store.issueToken(store.account(phone)));
            Req req = new Req("POST", path, null, headers, form.toString().getBytes(StandardCharsets.UTF_8), store, data);
            Route route = routes.get(key(path));
            return (route == null ? Reply.fail(1, "接口未实现: " + path) : handle(route, req)).json();
        }
    }

    /** The platform publishes a new version of the app for the os ("android"): older apps are told to update. */
    public void publishVersion(String os, String version) {
        synchronized (store) {
            data.object("app_version").addProperty(os, version);
        }
    }

    /** The platform's next step on a product order: a confirmed remittance received, then the goods shipped. */
    public boolean advanceTradeOrder(String productOrderSn) {
        synchronized (store) {
            return TradeRoutes.advance(store, productOrderSn);
        }
    }

    /** A WeChat (3) / QQ (4) login bound to the phone's account in an earlier session; a new account has no password. */
    public void bindThirdParty(String phone, int type, String unionid) {
        synchronized (store) {
            Store.Account a = store.account(phone);
            store.bindPlatform(a == null ? store.createAccount(phone) : a, type, unionid);
        }
    }

    /** The platform (or another user's doing) sends the user a message: kind sys, goods (product), freight_notice, order_notice, notice; returns its id. */
    public int sendMessage(String phone, String kind, int type, String pid, String title, String content) {
        synchronized (store) {
            return MsgRoutes.send(store, store.account(phone), kind, type, pid, title, content).get("id").getAsInt();
        }
    }

    void route(String path, Route route) {
        routes.put(key(path), route);
    }

    /** The route registered for the path (null when none), e.g. to add to what it does. */
    Route routeOf(String path) {
        return routes.get(key(path));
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
                synchronized (store) {
                    reply = files(req);
                }
            } else {
                synchronized (store) {
                    reply = handle(route, req);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.fail(1, "服务器错误: " + e);
        }
        byte[] out = reply.raw != null ? reply.raw : reply.json().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.rawType : "application/json;charset=utf-8");
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.http, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Paths that name files, not calls: OSS objects the app PUT (and GETs back), posters; a file not stored is 404; else not implemented. */
    private static Reply files(Req req) {
        Reply r = "PUT".equals(req.method) ? AuthRoutes.putObject(req) : AuthRoutes.getObject(req);
        if (r == null) {
            r = ProfileRoutes.poster(req);
        }
        if (r == null && "GET".equals(req.method) && !key(req.path).startsWith("/api/")) {
            r = Reply.raw("text/plain", "Not Found");
            r.http = 404;
        }
        return r != null ? r : Reply.fail(1, "接口未实现: " + req.path);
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
