package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The user's own profile records: regular routes (/api/userRoute/*), receiving addresses
 * (/api/userAddress/*) and follows (/api/follow/*). All need the session token.
 */
final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/userRoute/saveRoute", ProfileRoutes::saveRoute);
        s.route("/api/userRoute/deleteRoute", ProfileRoutes::deleteRoute);
        s.route("/api/userRoute/historyRoute", ProfileRoutes::historyRoute);
        s.route("/api/userAddress/getAddress", ProfileRoutes::addresses);
        s.route("/api/userAddress/saveAddress", ProfileRoutes::saveAddress);
        s.route("/api/userAddress/deleteAddress", ProfileRoutes::deleteAddress);
        s.route("/api/follow/follow", ProfileRoutes::follow);
        s.route("/api/follow/unfollow", ProfileRoutes::unfollow);
        s.route("/api/follow/userList", req -> followList(req, false));
        s.route("/api/follow/fansList", req -> followList(req, true));
        s.route("/api/user/posters", ProfileRoutes::posters);
        s.route("/img/pay_qrcode.png", req -> image("pay_qrcode.png")); // the platform's pay QR (trade_rules' pay_qrcode)
        s.route("/api/user/getUserInfo", ProfileRoutes::homepage);
        s.route("/api/collection/freightList", ProfileRoutes::collectedFreights);
        s.route("/api/history/freightList", ProfileRoutes::viewedFreights);
        s.route("/api/history/clearHistory", ProfileRoutes::clearHistory);
        String[][] kinds = {{"trip", "trip_id"}, {"product", "product_id"}, {"service", "service_id"}, {"info", "information_id"}};
        for (String[] k : kinds) {
            s.route("/api/collection/" + k[0] + "List", req -> items(req, req.user().records("collections"), k[1]));
            s.route("/api/history/" + ("service".equals(k[0]) ? "service_list" : k[0] + "List"),
                    req -> items(req, req.user().records("history"), k[1]));
        }
        recordsViews(s, "/api/trip/tripInfo", "trip_id", "trip_id");
        recordsViews(s, "/api/service/info", "service_id", "service_id");
        recordsViews(s, "/api/to_goods/toGoodsInfo", "id", "product_id");
        recordsViews(s, "/api/index/information", "id", "information_id");
    }

    /** Opening the detail at path (its id in param) also records it in the signed-in viewer's browsing history. */
    private static void recordsViews(ApiServer s, String path, String param, String field) {
        ApiServer.Route shown = s.routeOf(path);
        s.route(path, req -> {
            Reply r = shown.handle(req);
            viewed(req, field, req.intParam(param, 0));
            return r;
        });
    }

    private static final String[] ROUTE_FIELDS = {"start_province_id", "start_city_id", "start_address",
            "end_province_id", "end_city_id", "end_address"};

    /** Adds a route (AddRouteBean fields), or edits the user's route user_route_id; also kept in the route history. */
    static Reply saveRoute(Req req) {
        Store.Account a = req.user();
        for (String f : ROUTE_FIELDS) {
            if (req.text(f).isEmpty()) {
                throw new Reply.Fail("请选择起点终点");
            }
        }
        JsonObject r = req.text("user_route_id").isEmpty() ? null : byId(a.records("routes"), "user_route_id", req.text("user_route_id"));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("user_route_id", String.valueOf(req.store.nextPostId()));
            a.records("routes").add(r);
        }
        for (String f : ROUTE_FIELDS) {
            r.addProperty(f, req.text(f));
        }
        List<JsonObject> history = a.records("route_history");
        final JsonObject saved = r;
        history.removeIf(h -> h.get("start_address").getAsString().equals(saved.get("start_address").getAsString())
                && h.get("end_address").getAsString().equals(saved.get("end_address").getAsString()));
        history.add(0, r.deepCopy());
        return Reply.ok("保存成功", null);
    }

    static Reply deleteRoute(Req req) {
        Store.Account a = req.user();
        if (!a.records("routes").removeIf(r -> r.get("user_route_id").getAsString().equals(req.text("user_route_id")))) {
            throw new Reply.Fail("路线不存在");
        }
        return Reply.ok("删除成功", null);
    }

    /** Routes the user saved before (AddRouteBean list), newest first. */
    static Reply historyRoute(Req req) {
        return Reply.ok(copies(req.user().records("route_history")));
    }

    /** ReceiveAddressBean {list}, AES-encrypted; the default address first. */
    static Reply addresses(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject r : req.user().records("addresses")) {
            if (r.get("is_default").getAsInt() == 1) {
                list.add(r.deepCopy());
            }
        }
        for (JsonObject r : req.user().records("addresses")) {
            if (r.get("is_default").getAsInt() != 1) {
                list.add(r.deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return Reply.encrypted("success", o);
    }

    private static final String[] ADDRESS_TEXT = {"province_name", "city_name", "area_name", "code", "address_detail",
            "consignee_name", "consignee_mobile"};

    /** Adds an address, or edits user_address_id; a default one makes the others not default. */
    static Reply saveAddress(Req req) {
        Store.Account a = req.user();
        if (req.intParam("area_id", 0) == 0 || req.text("consignee_name").isEmpty()
                || req.text("consignee_mobile").isEmpty() || req.text("address_detail").isEmpty()) {
            throw new Reply.Fail("请填写完整的收货信息");
        }
        JsonObject r = req.intParam("user_address_id", 0) == 0 ? null
                : byId(a.records("addresses"), "user_address_id", req.text("user_address_id"));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("user_address_id", req.store.nextPostId());
            a.records("addresses").add(r);
        }
        for (String f : new String[]{"province_id", "city_id", "area_id"}) {
            r.addProperty(f, req.intParam(f, 0));
        }
        for (String f : ADDRESS_TEXT) {
            r.addProperty(f, req.text(f));
        }
        r.addProperty("longitude", number(req.text("longitude")));
        r.addProperty("latitude", number(req.text("latitude")));
        boolean first = a.records("addresses").size() == 1;
        int isDefault = first || req.intParam("is_default", 0) == 1 ? 1 : 0;
        if (isDefault == 1) {
            for (JsonObject o : a.records("addresses")) {
                o.addProperty("is_default", 0);
            }
        }
        r.addProperty("is_default", isDefault);
        return Reply.ok("保存成功", null);
    }

    static Reply deleteAddress(Req req) {
        Store.Account a = req.user();
        if (!a.records("addresses").removeIf(r -> r.get("user_address_id").getAsString().equals(req.text("user_address_id")))) {
            throw new Reply.Fail("地址不存在");
        }
        return Reply.ok("删除成功", null);
    }

    /** The user follows follow_user_id (kept on both: "follows" and the other's "fans"). */
    static Reply follow(Req req) {
        Store.Account a = req.user();
        Store.Account other = req.store.account(req.intParam("follow_user_id", 0));
        if (other == null || other == a) {
            throw new Reply.Fail("用户不存在");
        }
        if (byId(a.records("follows"), "id", String.valueOf(other.id)) != null) {
            throw new Reply.Fail("已关注");
        }
        a.records("follows").add(ref(other));
        other.records("fans").add(ref(a));
        return Reply.ok("关注成功", null);
    }

    static Reply unfollow(Req req) {
        Store.Account a = req.user();
        Store.Account other = req.store.account(req.intParam("follow_user_id", 0));
        if (other == null || !a.records("follows").removeIf(r -> r.get("id").getAsInt() == other.id)) {
            throw new Reply.Fail("未关注");
        }
        other.records("fans").removeIf(r -> r.get("id").getAsInt() == a.id);
        return Reply.ok("取消关注成功", null);
    }

    /**
     * The users the user follows, or its fans, as AttentionSomeOneBean (a fan's row: user_id the fan,
     * follow_user_id the user); status 1 when the user does not follow the row's user, 2 when both follow
     * each other, else 0; key filters by name.
     */
    static Reply followList(Req req, boolean fans) {
        Store.Account a = req.user();
        JsonArray out = new JsonArray();
        String key = req.text("key");
        for (JsonObject r : a.records(fans ? "fans" : "follows")) {
            Store.Account u = req.store.account(r.get("id").getAsInt());
            String name = text(u.profile, "relname");
            if (!key.isEmpty() && !name.contains(key) && !text(u.profile, "companyname").contains(key)) {
                continue;
            }
            boolean following = byId(a.records("follows"), "id", String.valueOf(u.id)) != null;
            boolean followed = byId(a.records("fans"), "id", String.valueOf(u.id)) != null;
            JsonObject o = new JsonObject();
            o.addProperty("user_id", fans ? u.id : a.id);
            o.addProperty("follow_user_id", fans ? a.id : u.id);
            o.addProperty("status", !following ? 1 : followed ? 2 : 0);
            o.addProperty("head_portrait", text(u.profile, "img"));
            o.addProperty("relname", name);
            o.addProperty("companyname", text(u.profile, "companyname"));
            o.addProperty("is_traders", u.profile.get("traders_status").getAsInt() == 2 ? 1 : 0);
            o.addProperty("is_carriers", u.profile.get("carrier_status").getAsInt() == 2 ? 1 : 0);
            o.addProperty("is_company", u.profile.get("status").getAsInt() == 2 ? 1 : 0);
            o.addProperty("is_licensor", u.profile.get("licensor_status").getAsInt() == 2 ? 1 : 0);
            o.addProperty("is_senior_carrier", u.profile.get("is_senior_carrier").getAsInt());
            out.add(o);
        }
        return Reply.ok(page(req, out));
    }

    /** InvitationRegisterBean: the user's poster, register page and link (invite = user id), and how many registered by it. */
    static Reply posters(Req req) {
        Store.Account a = req.user();
        JsonObject o = new JsonObject();
        o.addProperty("posters", req.link("/static/posters/" + a.id + ".png"));
        o.addProperty("register", req.link("/h5/register?invite=" + a.id));
        o.addProperty("register_image_url", req.link("/static/posters/share.png"));
        o.addProperty("link", req.link("/h5/register?invite=" + a.id));
        o.addProperty("user_spread_count", a.records("invited").size());
        return Reply.ok(o);
    }

    /** PersonHomePageBean of user uid as the viewer sees it: profile, whether followed, counts of live posts. */
    static Reply homepage(Req req) {
        Store.Account me = req.user();
        Store.Account u = req.store.account(req.intParam("uid", 0));
        if (u == null) {
            throw new Reply.Fail("用户不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("follow", byId(me.records("follows"), "id", String.valueOf(u.id)) != null ? 1 : 0);
        o.addProperty("status", u.profile.get("status").getAsInt());
        o.addProperty("phone", u.phone);
        for (String f : new String[]{"relname", "companyname", "province", "city", "area", "toaddress"}) {
            o.addProperty(f, text(u.profile, f));
        }
        o.addProperty("face", text(u.profile, "img"));
        o.addProperty("add_time", u.profile.get("add_time").getAsLong());
        o.addProperty("freight_num", owned(req.store.freights, "uid", u.id));
        o.addProperty("tobuy_num", owned(req.store.board("tobuy"), "user_id", u.id));
        o.addProperty("trip_num", owned(req.store.board("trips"), "user_id", u.id));
        o.addProperty("togoods_num", owned(req.store.board("products"), "uid", u.id));
        o.addProperty("service_num", owned(req.store.board("services"), "user_id", u.id));
        return Reply.ok(o);
    }

    private static int owned(List<JsonObject> posts, String owner, int id) {
        int n = 0;
        for (JsonObject p : posts) {
            if (p.has(owner) && p.get(owner).getAsInt() == id && !p.has("deleted")) {
                n++;
            }
        }
        return n;
    }

    /** The goods sources the user collected (GoodsSourceListBean list), newest first; key matches goods or company name. */
    static Reply collectedFreights(Req req) {
        return freightsOf(req, req.user().records("collections"));
    }

    /** The signed-in viewer's browsing record of an item (kind field e.g. "freight_id"), latest view last. */
    static void viewed(Req req, String field, int id) {
        String token = req.headers.getFirst("token");
        Store.Account a = req.store.accountByToken(token == null || token.isEmpty() ? req.param("token") : token);
        if (a != null) {
            a.records("history").removeIf(h -> h.has(field) && h.get(field).getAsInt() == id);
            JsonObject h = new JsonObject();
            h.addProperty(field, id);
            h.addProperty("time", System.currentTimeMillis() / 1000);
            a.records("history").add(h);
        }
    }

    /** The goods sources the user viewed, latest first. */
    static Reply viewedFreights(Req req) {
        return freightsOf(req, req.user().records("history"));
    }

    static Reply clearHistory(Req req) {
        req.user().records("history").clear();
        return Reply.ok("清空成功", null);
    }

    private static Reply freightsOf(Req req, List<JsonObject> collections) {
        String key = req.text("key");
        JsonArray out = new JsonArray();
        for (int i = collections.size() - 1; i >= 0; i--) {
            JsonObject c = collections.get(i);
            if (!c.has("freight_id")) {
                continue;
            }
            for (JsonObject f : GoodsRoutes.freights(req)) {
                if (f.get("id").getAsInt() == c.get("freight_id").getAsInt() && !f.has("deleted")
                        && (key.isEmpty() || text(f, "goodsname").contains(key) || text(f, "companyname").contains(key))) {
                    out.add(GoodsRoutes.view(req, f));
                }
            }
        }
        return Reply.ok(page(req, out));
    }

    /**
     * The trips, products, services or articles (record field trip_id, product_id, service_id, information_id)
     * the user collected or viewed, latest first, as their lists' rows; key matches their titles and places.
     */
    static Reply items(Req req, List<JsonObject> records, String field) {
        String key = req.text("key");
        JsonArray out = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject row = records.get(i).has(field) ? item(req, field, records.get(i).get(field).getAsInt()) : null;
            if (row != null && (key.isEmpty() || (text(row, "title") + text(row, "service_title") + text(row, "start_point")
                    + text(row, "destination") + text(row, "address")).contains(key))) {
                out.add(row);
            }
        }
        return Reply.ok(page(req, out));
    }

    private static JsonObject item(Req req, String field, int id) {
        switch (field) {
            case "trip_id":
            case "service_id":
                JsonObject post = CarRoutes.find(req.store.board("trip_id".equals(field) ? "trips" : "services"), field, id);
                return post == null ? null : CarRoutes.view(req, post);
            case "product_id":
                JsonObject p = CarRoutes.find(TradeRoutes.products(req), "id", id);
                p = p != null ? p : CarRoutes.find(req.store.board("deleted_products"), "id", id);   // its detail says 该产品已删除
                return p == null ? null : TradeRoutes.row(req, p);
            default:
                for (com.google.gson.JsonElement n : req.data.array("news")) {
                    if (n.getAsJsonObject().get("id").getAsInt() == id) {
                        return NewsRoutes.item(req, n.getAsJsonObject());
                    }
                }
                return null;
        }
    }

    /** GET /static/posters/<user id>.png: the invitation poster, a plain image kept beside the data file; null for other paths. */
    static Reply poster(Req req) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/static/posters/(\\d+)\\.png").matcher(req.path);
        if (!"GET".equals(req.method) || !m.matches() || req.store.account(Integer.parseInt(m.group(1))) == null) {
            return null;
        }
        return image("poster.png");
    }

    /** A plain PNG kept beside the data file. */
    static Reply image(String name) {
        try (java.io.InputStream in = ProfileRoutes.class.getResourceAsStream("/apistub/" + name)) {
            return Reply.raw("image/png", in.readAllBytes());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    private static JsonObject ref(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("time", System.currentTimeMillis() / 1000);
        return o;
    }

    static JsonObject byId(List<JsonObject> records, String field, String id) {
        for (JsonObject r : records) {
            if (r.has(field) && r.get(field).getAsString().equals(id)) {
                return r;
            }
        }
        return null;
    }

    static JsonArray copies(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            out.add(r.deepCopy());
        }
        return out;
    }

    /** The page (page, page_size; 10 a page) of the rows. */
    static JsonArray page(Req req, JsonArray rows) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("page_size", 10));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    static String text(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
