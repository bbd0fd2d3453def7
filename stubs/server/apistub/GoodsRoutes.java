package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Goods sources (/api/freight/*, /api/plussign/freight and batch, /api/user/supply*): the hall list
 * with its filters, detail, publishing and the publisher's own list. Records are GoodsSourceListBean
 * objects in the store; the platform's come from the data file's "freights".
 */
final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/freight/freightList", GoodsRoutes::freightList);
        s.route("/api/freight/freightNotice", GoodsRoutes::freightNotice);
        s.route("/api/freight/freightInfo", GoodsRoutes::freightInfo);
        s.route("/api/freight/recommend", GoodsRoutes::recommend);
        s.route("/api/plussign/freight", GoodsRoutes::publish);
        s.route("/api/plussign/distinguish", GoodsRoutes::distinguish);
        s.route("/api/plussign/batchAddFreight", GoodsRoutes::batchAdd);
        s.route("/api/user/supply", GoodsRoutes::supply);
        s.route("/api/user/supplyRefresh", GoodsRoutes::supplyRefresh);
        s.route("/api/user/supplyStateChange", GoodsRoutes::supplyStateChange);
        s.route("/api/user/delsupply", GoodsRoutes::delSupply);
    }

    // ---- records ------------------------------------------------------------------------------

    /** Every goods source; the data file's are added on first use. */
    static List<JsonObject> freights(Req req) {
        Store st = req.store;
        if (!st.freightsSeeded) {
            st.freightsSeeded = true;
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement e : req.data.array("freights")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject f = new JsonObject();
                f.addProperty("uid", publisher(st, d).id);
                f.addProperty("identity", d.get("identity").getAsInt());
                f.addProperty("companyname", d.get("companyname").getAsString());
                f.addProperty("relname", d.get("companyname").getAsString());
                f.addProperty("phone", d.get("phone").getAsString());
                f.addProperty("can_place_order", d.get("can_place_order").getAsBoolean());
                f.addProperty("place_order_mode", d.get("place_order_mode").getAsInt());
                f.addProperty("tax_point", d.get("tax_point").getAsString());
                f.addProperty("density", d.has("density") ? d.get("density").getAsString() : "");
                f.addProperty("is_hot", d.has("is_hot") ? d.get("is_hot").getAsInt() : 0); // the hall's 热门 and 加急 flags
                f.addProperty("has_urgent", d.has("has_urgent") ? d.get("has_urgent").getAsInt() : 0);
                setRoute(req, f, d.get("start").getAsString(), d.get("end").getAsString());
                setGoods(req, f, d.get("goodsname").getAsString(), d.get("freight_type").getAsString(),
                        d.get("number").getAsString(), d.get("price").getAsString(), d.get("method").getAsInt(),
                        d.get("comment").getAsString(), now + d.get("days").getAsLong() * 86400);
                if (d.has("unload_days")) {
                    f.addProperty("unload_time", now + d.get("unload_days").getAsLong() * 86400);
                }
                add(st, f, now);
            }
        }
        return st.freights;
    }

    /** The company that publishes a data file goods source: an account by its phone, a completed company profile. */
    private static Store.Account publisher(Store st, JsonObject d) {
        Store.Account p = st.account(d.get("phone").getAsString());
        if (p == null) {
            p = st.createAccount(d.get("phone").getAsString());
            p.profile.addProperty("status", 2);
            p.profile.addProperty("statuss", 1);
            p.profile.addProperty("companyname", d.get("companyname").getAsString());
            p.profile.addProperty("relname", d.get("companyname").getAsString());
        }
        return p;
    }

    private static void add(Store st, JsonObject f, long now) {
        int id = st.nextFreightId++;
        f.addProperty("id", id);
        f.addProperty("freight_sn", "HY" + now + id);
        f.addProperty("statuss", 1);
        f.addProperty("goods_status", 1);
        f.addProperty("refresh_status", 0);
        f.addProperty("update_time", now);
        f.addProperty("sold_number", "0");
        f.addProperty("surplus_number", f.get("number").getAsString());
        f.addProperty("total_number", f.get("number").getAsString());
        st.freights.add(f);
    }

    static JsonObject freight(Req req, int id) {
        for (JsonObject f : freights(req)) {
            if (f.get("id").getAsInt() == id) {
                return f;
            }
        }
        return null;
    }

    /** Start and end from area codes: names, ids of each level, point text and coordinates. */
    private static void setRoute(Req req, JsonObject f, String start, String end) {
        place(req, f, "s", "start_", start);
        place(req, f, "e", "end_", end);
    }

    private static void place(Req req, JsonObject f, String idPrefix, String namePrefix, String code) {
        List<JsonObject> path = areaPath(req.data.array("areas"), code);
        String[] levels = {"prov", "city", "area"};
        String[] names = {"province", "city", "area"};
        for (int i = 0; i < 3; i++) {
            JsonObject a = i < path.size() ? path.get(i) : null;
            f.addProperty(idPrefix + levels[i] + "_id", a == null ? 0 : a.get("code").getAsInt());
            f.addProperty(namePrefix + names[i], a == null ? "" : a.get("name").getAsString());
        }
        f.addProperty(namePrefix + "point", path.isEmpty() ? "" : path.get(Math.min(path.size(), 2) - 1).get("name").getAsString());
        f.addProperty(namePrefix + "address", ""); // the street beyond the area names: none
        String lat = "";
        String lng = "";
        for (JsonObject a : path) {
            if (a.has("lat")) {
                lat = a.get("lat").getAsString();
                lng = a.get("lng").getAsString();
            }
        }
        f.addProperty(idPrefix + "_latitude", lat);
        f.addProperty(idPrefix + "_longitude", lng);
    }

    /** Province > city > district objects down to the code; empty when unknown. */
    static List<JsonObject> areaPath(JsonArray areas, String code) {
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("code").getAsString().equals(code)) {
                return new ArrayList<>(List.of(a));
            }
            if (a.has("children")) {
                List<JsonObject> below = areaPath(a.getAsJsonArray("children"), code);
                if (!below.isEmpty()) {
                    below.add(0, a);
                    return below;
                }
            }
        }
        return new ArrayList<>();
    }

    private static void setGoods(Req req, JsonObject f, String name, String type, String number, String price,
                                 int method, String comment, long time) {
        f.addProperty("goodsname", name);
        f.addProperty("freight_type", type);
        JsonArray types = req.data.array("freight_types");
        int t = parseInt(type);
        f.addProperty("freight_type_text", t >= 1 && t <= types.size() ? types.get(t - 1).getAsString() : "");
        f.addProperty("number", number);
        f.addProperty("price", price);
        double tax = parseDouble(f.has("tax_point") ? f.get("tax_point").getAsString() : "0");
        f.addProperty("price_after_tax", money(parseDouble(price) * (1 - tax / 100)));
        f.addProperty("method", method);
        JsonObject m = settlement(req, method);
        f.addProperty("method_text", m == null ? "" : m.get("text").getAsString());
        f.addProperty("payment_method_explain", m == null ? "" : m.get("explain").getAsString());
        f.addProperty("comment", comment);
        f.addProperty("time", time);
    }

    static JsonObject settlement(Req req, int method) {
        for (JsonElement e : req.data.array("freight_settlement_methods")) {
            if (e.getAsJsonObject().get("method").getAsInt() == method) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy for the app, with the session user's favourite flag and, for its publisher, what may be done with it. */
    static JsonObject view(Req req, JsonObject f) {
        JsonObject o = f.deepCopy();
        Store.Account a = req.store.accountByToken(token(req));
        boolean fav = false;
        if (a != null) {
            for (JsonObject c : a.records("collections")) {
                if (c.has("freight_id") && c.get("freight_id").getAsInt() == f.get("id").getAsInt()) {
                    fav = true;
                }
            }
        }
        o.addProperty("collection", fav);
        boolean mine = a != null && a.id == f.get("uid").getAsInt(); // the publisher may edit, take down, relist
        o.addProperty("update_flag", mine);
        o.addProperty("disabled_flag", mine && f.get("statuss").getAsInt() == 1);
        o.addProperty("disabled_mode", f.get("statuss").getAsInt() == 2 ? 2 : 0); // 2: taken down by the publisher
        return o;
    }

    private static String token(Req req) {
        String t = req.headers.getFirst("token");
        return t == null || t.isEmpty() ? req.param("token") : t;
    }

    // ---- the hall -----------------------------------------------------------------------------

    /**
     * The goods sources on offer, filtered by what the app sent: platform (identity_flag=1), route
     * and area ids, goods type, price (price_flag), loading and unloading day, keyword (key), orderable now (rush_transport=1), my
     * regular routes (route_flag=1), the publisher (uid), nearby (sorted by distance) and price order; freight_ids are
     * left out (the "recommended" block under a short list). Paged by page/page_size.
     */
    static Reply freightList(Req req) {
        Set<String> skip = new HashSet<>(Arrays.asList(req.text("freight_ids").split(",")));
        List<JsonObject> routes = null;
        if ("1".equals(req.text("route_flag"))) {
            Store.Account viewer = CarRoutes.viewer(req); // a guest has no routes
            routes = viewer == null ? new ArrayList<>() : viewer.records("routes");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : freights(req)) {
            if (f.get("statuss").getAsInt() != 1 || skip.contains(f.get("id").getAsString())) {
                continue;
            }
            if ("1".equals(req.text("goods_status")) && parseDouble(f.get("surplus_number").getAsString()) <= 0) {
                continue;
            }
            if ("1".equals(req.text("identity_flag")) && f.get("identity").getAsInt() != 3) {
                continue;
            }
            if ("1".equals(req.text("rush_transport")) && !f.get("can_place_order").getAsBoolean()) {
                continue;
            }
            if (!priceOk(req.text("price_flag"), parseDouble(f.get("price").getAsString()))
                    || !inDays(req.text("loading_time"), f, "time") || !inDays(req.text("unload_time"), f, "unload_time")) {
                continue;
            }
            if (!req.text("key").isEmpty() && !places(f).contains(req.text("key"))) {
                continue;
            }
            if (!req.text("freight_type").isEmpty()
                    && !Arrays.asList(req.text("freight_type").split(",")).contains(f.get("freight_type").getAsString())) {
                continue;
            }
            if (!idMatches(req.text("sprov_id"), f, "sprov_id") || !idMatches(req.text("scity_id"), f, "scity_id")
                    || !idMatches(req.text("eprov_id"), f, "eprov_id") || !idMatches(req.text("ecity_id"), f, "ecity_id")) {
                continue;
            }
            if (routes != null && !onRoutes(routes, f)) {
                continue;
            }
            if (req.intParam("uid", 0) != 0 && f.get("uid").getAsInt() != req.intParam("uid", 0)) {
                continue;   // a person's homepage lists that person's goods only
            }
            out.add(view(req, f));
        }
        double lat = parseDouble(req.text("latitude"));
        double lng = parseDouble(req.text("longitude"));
        if (!req.text("latitude").isEmpty() && !req.text("longitude").isEmpty()) {
            for (JsonObject o : out) {
                double km = distanceKm(lat, lng, parseDouble(o.get("s_latitude").getAsString()), parseDouble(o.get("s_longitude").getAsString()));
                o.addProperty("distance", String.format(Locale.ROOT, "%.1f", km));
                o.addProperty("mileage", String.format(Locale.ROOT, "%.1f", km));
            }
            out.sort(Comparator.comparingDouble(o -> parseDouble(o.get("distance").getAsString())));
        } else if (!req.text("price_order").isEmpty()) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(o -> parseDouble(o.get("price").getAsString()));
            out.sort(req.text("price_order").toLowerCase(Locale.ROOT).contains("desc") || "2".equals(req.text("price_order"))
                    ? byPrice.reversed() : byPrice);
        } else {
            out.sort(Comparator.comparingLong((JsonObject o) -> o.get("update_time").getAsLong()).reversed());
        }
        return Reply.ok(page(req, out));
    }

    /** price_flag: "1" priced, "0" no price, "min_max" a price within (a max of 0: no upper bound). */
    private static boolean priceOk(String flag, double price) {
        String[] range = flag.split("_");
        if (range.length == 2) {
            return price > 0 && price >= parseDouble(range[0]) && (parseDouble(range[1]) <= 0 || price <= parseDouble(range[1]));
        }
        return flag.isEmpty() || "1".equals(flag) == price > 0;
    }

    /** A day filter "from,to" (seconds): the goods source's time field within it; none set, not within. */
    private static boolean inDays(String span, JsonObject f, String field) {
        String[] t = span.split(",");
        long at = f.has(field) ? f.get(field).getAsLong() : 0;
        return t.length != 2 || at > 0 && at >= parseLong(t[0]) && at <= parseLong(t[1]);
    }

    /** The goods name and place names a keyword is looked for in. */
    private static String places(JsonObject f) {
        return f.get("goodsname").getAsString() + f.get("start_province").getAsString() + f.get("start_city").getAsString()
                + f.get("start_area").getAsString() + f.get("end_province").getAsString() + f.get("end_city").getAsString()
                + f.get("end_area").getAsString();
    }

    private static boolean idMatches(String wanted, JsonObject f, String field) {
        return wanted.isEmpty() || "0".equals(wanted) || wanted.equals(f.get(field).getAsString());
    }

    /** A regular route matches when its start and end province agree and each city is unset or the same. */
    private static boolean onRoutes(List<JsonObject> routes, JsonObject f) {
        for (JsonObject r : routes) {
            if (same(r, "start_province_id", f, "sprov_id") && cityOk(r, "start_city_id", f, "scity_id")
                    && same(r, "end_province_id", f, "eprov_id") && cityOk(r, "end_city_id", f, "ecity_id")) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(JsonObject r, String rf, JsonObject f, String ff) {
        return r.has(rf) && r.get(rf).getAsString().equals(f.get(ff).getAsString());
    }

    private static boolean cityOk(JsonObject r, String rf, JsonObject f, String ff) {
        String v = r.has(rf) ? r.get(rf).getAsString() : "";
        return v.isEmpty() || "0".equals(v) || v.equals(f.get(ff).getAsString());
    }

    static <T> List<T> page(Req req, List<T> all) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = req.intParam("page_size", 10);
        if (req.intParam("page", 1) < 0 || size <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The scrolling notice (ScrollNoticeBean): the data file's lines, filled from the newest orders. */
    static Reply freightNotice(Req req) {
        JsonArray lines = new JsonArray();
        List<JsonObject> orders = req.store.freightOrders;
        for (JsonElement e : req.data.array("freight_notices")) {
            String line = e.getAsString();
            if (line.contains("{")) {
                if (orders.isEmpty()) {
                    continue;
                }
                JsonObject o = orders.get(orders.size() - 1);
                JsonArray cars = o.getAsJsonArray("vehicles"); // the order's drivers are on its vehicles
                String name = cars.size() == 0 ? "" : cars.get(0).getAsJsonObject().get("driver_name").getAsString();
                line = line.replace("{name}", name.isEmpty() ? "车主" : name.charAt(0) + "**")
                        .replace("{goods}", o.get("freight_goodsname").getAsString())
                        .replace("{number}", o.get("freight_number").getAsString());
            }
            lines.add(line);
        }
        JsonObject out = new JsonObject();
        out.add("notice_list", lines);
        return Reply.ok(out);
    }

    /** One goods source, AES-encrypted; status 1 "该货源已删除" when it is gone. */
    static Reply freightInfo(Req req) {
        JsonObject f = freight(req, req.intParam("id", 0));
        if (f == null || f.has("deleted")) {
            throw new Reply.Fail(1, "该货源已删除");
        }
        ProfileRoutes.viewed(req, "freight_id", f.get("id").getAsInt());
        return Reply.encrypted("success", view(req, f));
    }

    /** Goods sources on the same start and end province (JSON body start_point/end_point id lists), the shown one left out. */
    static Reply recommend(Req req) {
        String sprov = firstId(req.text("start_point"));
        String eprov = firstId(req.text("end_point"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : freights(req)) {
            if (f.get("statuss").getAsInt() == 1 && !f.get("id").getAsString().equals(req.text("id"))
                    && f.get("sprov_id").getAsString().equals(sprov) && f.get("eprov_id").getAsString().equals(eprov)) {
                out.add(view(req, f));
            }
        }
        return Reply.ok(page(req, out));
    }

    private static String firstId(String jsonList) {
        try {
            JsonArray a = JsonParser.parseString(jsonList).getAsJsonArray();
            return a.size() == 0 ? "" : a.get(0).getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---- publishing ---------------------------------------------------------------------------

    /** Creates (no id) or edits (id of one's own) a goods source; the reply is the record. */
    static Reply publish(Req req) {
        Store.Account a = req.user();
        if (req.text("goodsname").isEmpty()) {
            throw new Reply.Fail("请输入货物名称");
        }
        if (req.text("scity_id").isEmpty() || req.text("ecity_id").isEmpty()) {
            throw new Reply.Fail("请选择出发城市和到达城市");
        }
        JsonObject f;
        boolean edit = req.intParam("id", 0) > 0;
        if (edit) {
            f = freight(req, req.intParam("id", 0));
            if (f == null || f.get("uid").getAsInt() != a.id) {
                throw new Reply.Fail("货源不存在");
            }
        } else {
            f = new JsonObject();
            f.addProperty("uid", a.id);
            licensed(a, f);
        }
        fillFromForm(req, a, f, req.params);
        if (!edit) {
            add(req.store, f, System.currentTimeMillis() / 1000);
        } else {
            f.addProperty("update_time", System.currentTimeMillis() / 1000);
        }
        return Reply.ok(edit ? "修改成功" : "发布成功", view(req, f));
    }

    /** A certified licensor's goods are authorised goods (mode 3), audited and orderable; others are plain listings. */
    private static void licensed(Store.Account a, JsonObject f) {
        boolean licensor = a.profile.has("licensor_status") && a.profile.get("licensor_status").getAsInt() == 2;
        f.addProperty("can_place_order", licensor);
        f.addProperty("place_order_mode", licensor ? 3 : 1);
        f.addProperty("audit_status", licensor ? 2 : 0);
    }

    private static void fillFromForm(Req req, Store.Account a, JsonObject f, java.util.Map<String, String> p) {
        String[] place = {"sprovince", "scity", "sarea", "eprovince", "ecity", "earea"};
        String[] names = {"start_province", "start_city", "start_area", "end_province", "end_city", "end_area"};
        for (int i = 0; i < place.length; i++) {
            f.addProperty(names[i], value(p, place[i]));
        }
        for (String id : new String[]{"sprov_id", "scity_id", "sarea_id", "eprov_id", "ecity_id", "earea_id"}) {
            f.addProperty(id, parseInt(value(p, id)));
        }
        for (String s : new String[]{"s", "e"}) {
            String prefix = s.equals("s") ? "start_" : "end_";
            String city = f.get(prefix + "city").getAsString();
            boolean wholeProvince = city.isEmpty() || "全省".equals(city) || "全市".equals(city); // the popup's placeholders
            f.addProperty(prefix + "point", wholeProvince ? f.get(prefix + "province").getAsString() : city);
            f.addProperty(prefix + "address", "");
            List<JsonObject> path = areaPath(req.data.array("areas"), value(p, s + "city_id"));
            f.addProperty(s + "_latitude", path.isEmpty() || !path.get(path.size() - 1).has("lat") ? "" : path.get(path.size() - 1).get("lat").getAsString());
            f.addProperty(s + "_longitude", path.isEmpty() || !path.get(path.size() - 1).has("lng") ? "" : path.get(path.size() - 1).get("lng").getAsString());
        }
        boolean company = a.profile.has("status") && a.profile.get("status").getAsInt() == 2;
        f.addProperty("identity", company ? 2 : 1);
        f.addProperty("companyname", a.profile.has("companyname") ? a.profile.get("companyname").getAsString() : "");
        String name = a.profile.has("relname") ? a.profile.get("relname").getAsString() : "";
        f.addProperty("relname", name.isEmpty() && a.profile.has("niname") ? a.profile.get("niname").getAsString() : name);
        f.addProperty("head_portrait", a.profile.has("img") ? a.profile.get("img").getAsString() : "");
        f.addProperty("licensor_status", a.profile.has("licensor_status") ? a.profile.get("licensor_status").getAsInt() : 0);
        f.addProperty("is_invoicing", parseInt(value(p, "is_invoicing")));
        f.addProperty("unload_unit_price", value(p, "unload_unit_price"));
        f.addProperty("tax_point", "0");
        f.addProperty("density", value(p, "density"));
        String phone = value(p, "phone");
        f.addProperty("phone", phone.isEmpty() ? a.phone : phone);
        long time = parseLong(value(p, "time"));
        setGoods(req, f, value(p, "goodsname"), value(p, "freight_type"), value(p, "number"), value(p, "price"),
                parseInt(value(p, "method")), value(p, "comment"), time > 100000000000L ? time / 1000 : time);
    }

    private static String value(java.util.Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * Reads pasted cargo lines (freightInfo[]): "start-end goods number吨 price元 remark"; the
     * phone is the 11-digit number the app found. Places are matched by name against the area tree.
     */
    static Reply distinguish(Req req) {
        req.user();
        List<String> lines = req.all("freightInfo[]");
        JsonArray list = new JsonArray();
        for (String line : lines) {
            JsonObject item = recognise(req, line);
            if (item != null) {
                list.add(item);
            }
        }
        if (list.size() == 0) {
            throw new Reply.Fail("识别失败，请检查信息格式");
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("phone", req.text("phone"));
        return Reply.ok(out);
    }

    private static final Pattern NUMBER = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*吨");
    private static final Pattern PRICE = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*元");

    private static JsonObject recognise(Req req, String line) {
        String text = PHONE.matcher(line).replaceAll("").trim();
        String[] route = text.split("\\s+", 2)[0].split("[-—到至]");
        if (route.length < 2) {
            return null;
        }
        List<JsonObject> from = findByName(req.data.array("areas"), route[0]);
        List<JsonObject> to = findByName(req.data.array("areas"), route[1]);
        if (from.isEmpty() || to.isEmpty()) {
            return null;
        }
        String rest = text.contains(" ") ? text.substring(text.indexOf(' ')).trim() : "";
        String goods = rest.split("\\s+")[0].replaceAll("\\d+(\\.\\d+)?\\s*[吨元].*", "");
        JsonObject o = new JsonObject();
        fillPlace(o, "s", from);
        fillPlace(o, "e", to);
        o.addProperty("goodsname", goods);
        Matcher n = NUMBER.matcher(rest);
        o.addProperty("number", n.find() ? n.group(1) : "");
        Matcher p = PRICE.matcher(rest);
        o.addProperty("price", p.find() ? p.group(1) : "0");
        o.addProperty("method", 0);
        o.addProperty("freight_type", "");
        o.addProperty("comment", "无");
        o.addProperty("phone", req.text("phone"));
        o.addProperty("time", System.currentTimeMillis() / 1000);
        return o;
    }

    private static void fillPlace(JsonObject o, String s, List<JsonObject> path) {
        String[] names = s.equals("s") ? new String[]{"sprovince", "scity", "sarea"} : new String[]{"eprovince", "ecity", "earea"};
        String[] ids = s.equals("s") ? new String[]{"sprov_id", "scity_id", "sarea_id"} : new String[]{"eprov_id", "ecity_id", "earea_id"};
        for (int i = 0; i < 3; i++) {
            o.addProperty(names[i], i < path.size() ? path.get(i).get("name").getAsString() : "");
            o.addProperty(ids[i], i < path.size() ? path.get(i).get("code").getAsString() : "");
        }
    }

    /** The path to the first area whose name starts with the text (e.g. "盘锦" → 辽宁省 > 盘锦市). */
    private static List<JsonObject> findByName(JsonArray areas, String name) {
        String n = name.trim();
        if (n.isEmpty()) {
            return new ArrayList<>();
        }
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("name").getAsString().startsWith(n) || n.startsWith(a.get("name").getAsString())) {
                List<JsonObject> path = new ArrayList<>(List.of(a));
                if (a.has("children") && a.getAsJsonArray("children").size() == 1) {
                    path.add(a.getAsJsonArray("children").get(0).getAsJsonObject());
                }
                return path;
            }
            if (a.has("children")) {
                List<JsonObject> below = findByName(a.getAsJsonArray("children"), n);
                if (!below.isEmpty()) {
                    below.add(0, a);
                    return below;
                }
            }
        }
        return new ArrayList<>();
    }

    /** Publishes every recognised entry (freightData: JSON list in the publish form's fields). */
    static Reply batchAdd(Req req) {
        Store.Account a = req.user();
        JsonArray items;
        try {
            items = JsonParser.parseString(req.text("freightData")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Reply.Fail("参数错误");
        }
        if (items.size() == 0) {
            throw new Reply.Fail("请先识别货源");
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : items) {
            java.util.Map<String, String> p = new java.util.HashMap<>();
            for (java.util.Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getValue().isJsonPrimitive()) {
                    p.put(f.getKey(), f.getValue().getAsString());
                }
            }
            if (value(p, "goodsname").isEmpty() || value(p, "scity_id").isEmpty() || value(p, "ecity_id").isEmpty()) {
                throw new Reply.Fail("货源信息不完整");
            }
            JsonObject f = new JsonObject();
            f.addProperty("uid", a.id);
            licensed(a, f);
            fillFromForm(req, a, f, p);
            add(req.store, f, now);
        }
        return Reply.ok("发布成功", null);
    }

    // ---- my goods sources ---------------------------------------------------------------------

    /** The user's goods sources: statuss 1 listed / 2 taken down, identity_flag 1 authorised only, key in name or places. */
    static Reply supply(Req req) {
        Store.Account a = req.user();
        List<JsonObject> out = new ArrayList<>();
        String key = req.text("key");
        for (JsonObject f : freights(req)) {
            if (f.get("uid").getAsInt() != a.id || f.has("deleted")) {
                continue;
            }
            if (!req.text("statuss").isEmpty() && !"3".equals(req.text("statuss"))
                    && !req.text("statuss").equals(f.get("statuss").getAsString())) {
                continue;
            }
            if ("1".equals(req.text("identity_flag")) && f.get("licensor_status").getAsInt() != 2) {
                continue;
            }
            if (!key.isEmpty() && !places(f).contains(key)) {
                continue;
            }
            out.add(view(req, f));
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("update_time").getAsLong()).reversed());
        return Reply.ok(page(req, out));
    }

    private static JsonObject own(Req req) {
        Store.Account a = req.user();
        JsonObject f = freight(req, req.intParam("id", 0));
        if (f == null || f.has("deleted") || f.get("uid").getAsInt() != a.id) {
            throw new Reply.Fail("货源不存在");
        }
        return f;
    }

    /** Moves the goods source to the top, once a day. */
    static Reply supplyRefresh(Req req) {
        JsonObject f = own(req);
        long now = System.currentTimeMillis() / 1000;
        if (f.has("refreshed_at") && f.get("refreshed_at").getAsLong() / 86400 == now / 86400) {
            throw new Reply.Fail("一天只能刷新一次");
        }
        f.addProperty("refreshed_at", now);
        f.addProperty("refresh_status", 1);
        f.addProperty("update_time", now);
        return Reply.ok("刷新成功", null);
    }

    /** Takes down (no statuss) or re-lists (statuss=1). */
    static Reply supplyStateChange(Req req) {
        JsonObject f = own(req);
        boolean relist = "1".equals(req.text("statuss"));
        f.addProperty("statuss", relist ? 1 : 2);
        if (relist) {
            f.addProperty("update_time", System.currentTimeMillis() / 1000);
        }
        return Reply.ok(relist ? "上架成功" : "下架成功", null);
    }

    static Reply delSupply(Req req) {
        JsonObject f = own(req);
        f.addProperty("deleted", true);
        f.addProperty("statuss", 2);
        return Reply.ok("删除成功", null);
    }

    // ---- numbers ------------------------------------------------------------------------------

    static double parseDouble(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int parseInt(String s) {
        return (int) parseDouble(s);
    }

    static long parseLong(String s) {
        return (long) parseDouble(s);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.toRadians(1);
        double dLat = (lat2 - lat1) * r;
        double dLng = (lng2 - lng1) * r;
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
