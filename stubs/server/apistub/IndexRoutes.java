package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

/**
 * Start-up and home screen paths (/api/index/*, app update, analytics points) and the web pages the
 * app opens (terms, help, about, trade terms, product introductions): answers computed from the data file.
 */
final class IndexRoutes {

    private IndexRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/index/init", IndexRoutes::init);
        s.route("/api/index/getArea", IndexRoutes::getArea);
        s.route("/api/index/index", IndexRoutes::index);
        s.route("/api/index/suspend_ad", IndexRoutes::suspendAd);
        s.route("/api/index/crudeOilData", IndexRoutes::crudeOilData);
        s.route("/api/index/apply_patch", IndexRoutes::applyPatch);
        s.route("/api/app_update/update", IndexRoutes::appUpdate);
        s.route("/subscribe/buried/points", IndexRoutes::points);
        s.route("/api/index/slideShowClickRate", req -> click(req, "slideshow_clicks", "slideshow_id", req.data.array("slideshows")));
        s.route("/api/index/suspendAdClickRate", req -> click(req, "suspend_ad_clicks", "suspend_ad_id", arrayOf(req.data.object("suspend_ad"))));
        s.route("/api/index/priceTrend", IndexRoutes::priceTrendPage);
        s.route("/api/index/areaSearch", IndexRoutes::areaSearch);
        String[][] pages = {{"/api/about/agreement", "agreement"}, {"/api/about/privacy_agreement", "privacy_agreement"},
                {"/api/about/carrier_agreement", "carrier_agreement"}, {"/api/about/licensor_agreement", "licensor_agreement"},
                {"/api/index/help", "help"}, {"/api/about/about", "about"}, {"/api/agreement", "trade_agreement"},
                {"/api/about/cancellation_agreement", "cancellation_agreement"},
                {"/api/about/portrait_recognition", "portrait_recognition"}, {"/api/about/transport_protocol", "transport_protocol"},
                {"/api/platform_general", "platform_general"}, {"/api/disclaimer", "disclaimer"},
                {"/api/share/priceTrend", "price_trend"}, {"/api/about/freight_safety_tips", "freight_safety_tips"}};
        for (String[] p : pages) {
            s.route(p[0], req -> page(req, p[1]));
        }
        for (String path : new String[]{"/api/index/productIntroduce", "/api/share/traders_push"}) { // a product's page; a pushed product opens it too
            s.route(path, req -> {
                JsonObject product = CarRoutes.find(TradeRoutes.products(req), "id", req.intParam("id", 0));
                return product == null ? page(req, "product_deleted")   // no such product, or deleted
                        : html(product.get("title").getAsString(), ProfileRoutes.text(product, "intruduce"));
            });
        }
        s.route("/api/index/travelQuery", req -> Reply.ok(req.link(req.data.object("init").has("travel_query")
                ? req.data.object("init").get("travel_query").getAsString() : "/share/travelQuery")));
    }

    /** The data file's page of that name (its title and text) as HTML. */
    static Reply page(Req req, String name) {
        JsonObject page = req.data.object("pages").getAsJsonObject(name);
        return html(page.get("title").getAsString(), page.get("text").getAsString());
    }

    /** A plain HTML page: the title as its title and heading, the text's lines as paragraphs. */
    static Reply html(String title, String text) {
        return Reply.raw("text/html;charset=utf-8", markup(title, text));
    }

    /** The markup of that page. */
    static String markup(String title, String text) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(escape(title))
                .append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (String line : text.split("\n")) {
            b.append("<p>").append(escape(line)).append("</p>");
        }
        return b.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** App settings (PopInfoBean): the data file's "init", links made absolute, plus the quick links. */
    static Reply init(Req req) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.data.object("init").entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                out.addProperty(e.getKey(), req.link(v.getAsString()));
            } else {
                out.add(e.getKey(), v);
            }
        }
        JsonArray links = new JsonArray();
        for (JsonElement e : req.data.array("quick_links")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            for (String f : new String[]{"image", "icon_image"}) {
                l.addProperty(f, l.has(f) ? req.link(l.get(f).getAsString()) : "");
            }
            if (!l.has("param")) {
                l.add("param", new JsonArray());
            }
            links.add(l);
        }
        out.add("quick_link", links);
        return Reply.ok(out);
    }

    /**
     * The area tree (AllCityBean.DataBean): "all" province > city > district, "second" province >
     * city; id is the area code, upid the parent's.
     */
    static Reply getArea(Req req) {
        JsonArray all = new JsonArray();
        JsonArray second = new JsonArray();
        for (JsonElement p : req.data.array("areas")) {
            all.add(area(p.getAsJsonObject(), 0, null, 3));
            second.add(area(p.getAsJsonObject(), 0, null, 2));
        }
        JsonObject out = new JsonObject();
        out.add("all", all);
        out.add("second", second);
        return Reply.ok(out);
    }

    static JsonObject area(JsonObject a, int upid, JsonObject parent, int levels) {
        JsonObject o = new JsonObject();
        String code = a.get("code").getAsString();
        o.addProperty("id", Integer.parseInt(code));
        o.addProperty("upid", upid);
        o.addProperty("code", code);
        o.addProperty("name", a.get("name").getAsString());
        JsonObject located = a.has("lat") || parent == null ? a : parent;
        o.addProperty("latitude", located.has("lat") ? located.get("lat").getAsString() : "");
        o.addProperty("longitude", located.has("lng") ? located.get("lng").getAsString() : "");
        if (levels > 1 && a.has("children")) {
            JsonArray children = new JsonArray();
            for (JsonElement c : a.getAsJsonArray("children")) {
                children.add(area(c.getAsJsonObject(), o.get("id").getAsInt(), located, levels - 1));
            }
            o.add("children", children);
        }
        return o;
    }

    /** Home page (IndexResponse): slides, the fuel price strip and the newest hot news item. */
    static Reply index(Req req) {
        JsonObject out = new JsonObject();
        out.add("slideShow", req.data.array("slideshows").deepCopy());
        out.add("priceTrend", priceTrend(req.data.object("price_trend")));
        JsonObject hot = null;
        for (JsonElement e : req.data.array("news")) {
            JsonObject n = e.getAsJsonObject();
            if (n.has("hot") && n.get("hot").getAsBoolean()
                    && (hot == null || n.get("time").getAsString().compareTo(hot.get("time").getAsString()) > 0)) {
                hot = n;
            }
        }
        if (hot != null) {
            JsonObject info = new JsonObject();
            info.addProperty("id", hot.get("id").getAsInt());
            info.addProperty("title", hot.get("title").getAsString());
            out.add("information", info);
        }
        return Reply.ok(out);
    }

    private static JsonObject priceTrend(JsonObject trend) {
        JsonObject o = new JsonObject();
        JsonArray items = trend.has("items") ? trend.getAsJsonArray("items") : new JsonArray();
        for (int i = 0; i < items.size() && i < 2; i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            double[] p = prices(item);
            double change = (p[1] - p[0]) / p[0] * 100;
            o.addProperty("title" + (i + 1), item.get("title").getAsString());
            o.addProperty("price" + (i + 1), String.format(Locale.ROOT, "%.2f", p[1]));
            o.addProperty("percent" + (i + 1), String.format(Locale.ROOT, "%+.2f%%", change));
            o.addProperty("trend" + (i + 1), change >= 0 ? "up" : "down");
        }
        if (trend.has("adjust")) {
            JsonObject a = trend.getAsJsonObject("adjust");
            double rate = a.get("rate").getAsDouble();
            o.addProperty("msg2_title", a.get("title").getAsString());
            o.addProperty("msg2_percent", String.format(Locale.ROOT, "%+.2f%%", rate));
            o.addProperty("msg2_trend", rate < 0 ? "预计下调" : "预计上调");
            o.addProperty("msg2_day", a.get("day").getAsString());
            o.addProperty("msg2_unit", a.get("amount").getAsString() + a.get("unit").getAsString());
        }
        return o;
    }

    /** [previous, latest] of an item's "prices". */
    private static double[] prices(JsonObject item) {
        JsonArray p = item.getAsJsonArray("prices");
        return new double[]{p.get(p.size() - 2).getAsDouble(), p.get(p.size() - 1).getAsDouble()};
    }

    /** The floating home advertisement (HomeAdBean). */
    static Reply suspendAd(Req req) {
        JsonObject ad = req.data.object("suspend_ad");
        return Reply.ok(ad.size() == 0 ? null : ad.deepCopy());
    }

    /** Crude oil quotes (YIndexBean list): latest price, change and rate; type 1 = rose, 2 = fell. */
    static Reply crudeOilData(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.data.array("crude_oil")) {
            JsonObject item = e.getAsJsonObject();
            double[] p = prices(item);
            double diff = p[1] - p[0];
            JsonObject o = new JsonObject();
            o.addProperty("name", item.get("name").getAsString());
            o.addProperty("time", item.get("time").getAsString());
            o.addProperty("latest_price", String.format(Locale.ROOT, "%.2f", p[1]));
            o.addProperty("d_value", String.format(Locale.ROOT, "%.2f", Math.abs(diff)));
            o.addProperty("rise_fall", String.format(Locale.ROOT, "%.4f", Math.abs(diff) / p[0] * 100));
            o.addProperty("type", diff >= 0 ? 1 : 2);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The hot-fix patch on offer (PatchBean): "version" is "<app version>_<patch no>", "" for none. */
    static Reply applyPatch(Req req) {
        JsonObject patch = req.data.object("patch");
        JsonObject o = new JsonObject();
        o.addProperty("apply_patch_version", patch.has("version") ? patch.get("version").getAsString() : "");
        o.addProperty("apply_patch_patch_link", patch.has("link") ? req.link(patch.get("link").getAsString()) : "");
        return Reply.ok(o);
    }

    /** UpdateBean: update is true when the app's "ver" is older than the data file's version for its os. */
    static Reply appUpdate(Req req) {
        String os = req.text("os").isEmpty() ? "android" : req.text("os");
        JsonObject versions = req.data.object("app_version");
        String latest = versions.has(os) ? versions.get(os).getAsString() : "";
        JsonObject o = new JsonObject();
        o.addProperty("update", !latest.isEmpty() && compareVersions(req.text("ver"), latest) < 0);
        return Reply.ok(o);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Analytics: the action number (and parameter) are kept with the session's user, if any. */
    static Reply points(Req req) {
        if (req.text("action_no").isEmpty()) {
            throw new Reply.Fail("缺少 action_no");
        }
        JsonObject p = new JsonObject();
        p.addProperty("action_no", req.intParam("action_no", 0));
        p.addProperty("action_param", req.text("action_param"));
        Store.Account a = req.store.accountByToken(req.headers.getFirst("token"));
        p.addProperty("user_id", a == null ? 0 : a.id);
        p.addProperty("time", System.currentTimeMillis() / 1000);
        req.store.points.add(p);
        return Reply.ok(null);
    }

    private static JsonArray arrayOf(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** Counts a tap on a slide or the floating ad (the id must be one on offer). */
    static Reply click(Req req, String kind, String idField, JsonArray offered) {
        String id = req.text(idField);
        boolean known = false;
        for (JsonElement e : offered) {
            JsonObject o = e.getAsJsonObject();
            known |= o.has(idField) && o.get(idField).getAsString().equals(id);
        }
        if (!known) {
            throw new Reply.Fail("参数错误");
        }
        JsonObject c = new JsonObject();
        c.addProperty(idField, Integer.parseInt(id));
        c.addProperty("time", System.currentTimeMillis() / 1000);
        req.store.board(kind).add(c);
        return Reply.ok(null);
    }

    /** The crude-oil closing page (HomeOilDetailBean): its web path and the share text made from the quotes. */
    static Reply priceTrendPage(Req req) {
        StringBuilder text = new StringBuilder();
        for (JsonElement e : req.data.array("crude_oil")) {
            JsonObject item = e.getAsJsonObject();
            double[] p = prices(item);
            text.append(text.length() == 0 ? "" : "，").append(item.get("name").getAsString())
                    .append(String.format(Locale.ROOT, " %.2f(%+.2f)", p[1], p[1] - p[0]));
        }
        JsonObject o = new JsonObject();
        o.addProperty("url_priceTrend", "/share/priceTrend");
        o.addProperty("url_priceTrend_share", req.origin() + "/api/share/priceTrend");
        o.addProperty("content", text.toString());
        o.addProperty("overview", text.toString());
        o.addProperty("market_analysis", "");
        return Reply.ok(o);
    }

    /** Areas whose name holds the keywords (LocationHistoryBean list): city and district level. */
    static Reply areaSearch(Req req) {
        String key = req.text("keywords");
        JsonArray out = new JsonArray();
        for (JsonElement pe : req.data.array("areas")) {
            JsonObject p = pe.getAsJsonObject();
            for (JsonElement ce : p.getAsJsonArray("children")) {
                JsonObject c = ce.getAsJsonObject();
                if (!key.isEmpty() && (c.get("name").getAsString().contains(key) || p.get("name").getAsString().contains(key))) {
                    out.add(place(p, c, null));
                }
                if (c.has("children")) {
                    for (JsonElement de : c.getAsJsonArray("children")) {
                        JsonObject d = de.getAsJsonObject();
                        if (!key.isEmpty() && d.get("name").getAsString().contains(key)) {
                            out.add(place(p, c, d));
                        }
                    }
                }
            }
        }
        return Reply.ok(out);
    }

    private static JsonObject place(JsonObject p, JsonObject c, JsonObject d) {
        JsonObject at = d == null ? c : d;
        JsonObject o = new JsonObject();
        String name = at.get("name").getAsString();
        o.addProperty("name", name);
        o.addProperty("code", at.get("code").getAsString());
        o.addProperty("ad_code", at.get("code").getAsString());
        o.addProperty("address_name", name);
        String path = p.get("name").getAsString().equals(c.get("name").getAsString()) ? p.get("name").getAsString()
                : p.get("name").getAsString() + c.get("name").getAsString();
        o.addProperty("parent_name_path", d == null ? path : path + name);
        o.addProperty("prov_id", p.get("code").getAsString());
        o.addProperty("city_id", c.get("code").getAsString());
        o.addProperty("area_id", d == null ? "" : d.get("code").getAsString());
        o.addProperty("city_name", c.get("name").getAsString());
        o.addProperty("area_name", d == null ? "" : name);
        o.addProperty("latitude", c.get("lat").getAsString());
        o.addProperty("longitude", c.get("lng").getAsString());
        return o;
    }
}
