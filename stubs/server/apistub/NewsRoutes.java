package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * News (资讯) paths: categories, lists by category and region, search, suggestions and the article;
 * articles come from the data file's "news", their views and category visits are kept in the store.
 */
final class NewsRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private NewsRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/index/infoCategory", NewsRoutes::categories);
        s.route("/api/index/visit_category", NewsRoutes::visitCategory);
        s.route("/api/index/infoList", NewsRoutes::list);
        s.route("/api/index/infoSearch", NewsRoutes::search);
        s.route("/api/index/infoRecommend", NewsRoutes::recommend);
        s.route("/api/index/information", NewsRoutes::information);
        s.route("/api/index/infoVirtualBrowseInc", NewsRoutes::browseInc);
    }

    /** InformationCategory list; the most visited category is the default one. */
    static Reply categories(Req req) {
        JsonArray out = new JsonArray();
        String best = null;
        int most = 0;
        for (JsonElement e : req.data.array("news_categories")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            int n = counter(req, "category_visits", id).get("n").getAsInt();
            if (n > most) {
                most = n;
                best = id;
            }
        }
        for (JsonElement e : req.data.array("news_categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!c.has("template_id")) {
                c.addProperty("template_id", c.get("template_style").getAsString());
            }
            boolean dflt = best == null ? c.has("default_flag") && c.get("default_flag").getAsInt() == 1
                    : best.equals(c.get("id").getAsString());
            c.addProperty("default_flag", dflt ? 1 : 0);
            out.add(c);
        }
        return Reply.ok(out);
    }

    static Reply visitCategory(Req req) {
        String id = req.text("category_id");
        if (find(req.data.array("news_categories"), id) == null) {
            throw new Reply.Fail("分类不存在");
        }
        JsonObject c = counter(req, "category_visits", id);
        c.addProperty("n", c.get("n").getAsInt() + 1);
        return Reply.ok(null);
    }

    /** InformationRootBean: the category's (no category: all) hot items (first page only) and a page of all its items. */
    static Reply list(Req req) {
        String category = req.text("category_id");
        List<JsonObject> all = new ArrayList<>();
        JsonArray hot = new JsonArray();
        for (JsonObject n : newest(req)) {
            if ((category.isEmpty() || category.equals(n.get("category_id").getAsString())) && inRegion(req, n)) {
                all.add(n);
                if (bool(n, "hot") && req.intParam("page", 1) <= 1) {
                    hot.add(item(req, n));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("hot_module_list", hot);
        out.add("web_list", page(req, all));
        return Reply.ok(out);
    }

    /** Articles whose title or text holds the key, newest first, a page of them. */
    static Reply search(Req req) {
        String key = req.text("key");
        if (key.isEmpty()) {
            throw new Reply.Fail("请输入搜索内容");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : newest(req)) {
            if ((str(n, "title").contains(key) || str(n, "content").contains(key)) && inRegion(req, n)) {
                found.add(n);
            }
        }
        return Reply.ok(page(req, found));
    }

    /** Suggestions: titles holding the typed text, at most 10. */
    static Reply recommend(Req req) {
        String key = req.text("key");
        JsonArray out = new JsonArray();
        for (JsonObject n : newest(req)) {
            if (!key.isEmpty() && str(n, "title").contains(key) && out.size() < 10) {
                out.add(str(n, "title"));
            }
        }
        return Reply.ok(out);
    }

    /**
     * One article (InformationDetailsActivity.InformationDetail); reading it counts a view, but not the
     * fetch that follows the reader's collect or uncollect (the app reloads the article after either).
     */
    static Reply information(Req req) {
        JsonObject n = find(req.data.array("news"), req.text("id"));
        if (n == null) {
            throw new Reply.Fail("资讯不存在或已下架");
        }
        Store.Account viewer = CarRoutes.viewer(req);
        if (viewer == null || !viewer.records("news_refetch").removeIf(r -> str(r, "id").equals(str(n, "id")))) {
            JsonObject views = counter(req, "news_views", str(n, "id"));
            views.addProperty("n", views.get("n").getAsInt() + 1);
        }
        JsonObject o = item(req, n);
        o.addProperty("content", str(n, "content"));
        o.addProperty("is_collection", viewer != null
                && TradeRoutes.collected(viewer, "information_id", n.get("id").getAsInt()));
        return Reply.ok(o);
    }

    /** A collect or uncollect of an article: the app's next fetch of it is the same visit. */
    static void refetch(Store.Account a, String[] item) {
        if ("information_id".equals(item[0])) {
            JsonObject r = new JsonObject();
            r.addProperty("id", item[1]);
            a.records("news_refetch").add(r);
        }
    }

    /** The app's launch bumps the shown views of every article by one. */
    static Reply browseInc(Req req) {
        for (JsonElement e : req.data.array("news")) {
            JsonObject views = counter(req, "news_views", str(e.getAsJsonObject(), "id"));
            views.addProperty("n", views.get("n").getAsInt() + 1);
        }
        return Reply.ok(null);
    }

    /** The article as list rows read it (InformationBean and NewsListBean fields). */
    static JsonObject item(Req req, JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.get("id").getAsInt());
        o.addProperty("title", str(n, "title"));
        o.addProperty("time", seconds(str(n, "time")));
        o.addProperty("virtual_browse", (n.has("views") ? n.get("views").getAsInt() : 0)
                + counter(req, "news_views", str(n, "id")).get("n").getAsInt());
        o.addProperty("img", str(n, "img"));
        o.addProperty("is_stick", bool(n, "stick") ? "1" : "0");
        JsonObject video = new JsonObject();
        video.addProperty("cover_img", n.has("video") ? str(n, "img") : "");
        video.addProperty("play_url", n.has("video") ? req.link(str(n, "video")) : "");
        o.add("video_info", video);
        JsonArray pics = new JsonArray();
        if (n.has("pics")) {
            for (JsonElement p : n.getAsJsonArray("pics")) {
                pics.add(req.link(p.getAsString()));
            }
        }
        o.add("pic_info", pics);
        JsonObject user = new JsonObject();
        user.addProperty("id", "0");
        user.addProperty("name", n.has("author") ? str(n, "author") : "平台资讯");
        user.addProperty("avatar_url", "");
        o.add("user_info", user);
        return o;
    }

    static long seconds(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.of("Asia/Shanghai")).toEpochSecond();
    }

    /** The data file's articles, newest first, sticky ones on top. */
    private static List<JsonObject> newest(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : req.data.array("news")) {
            out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> bool(a, "stick") != bool(b, "stick") ? (bool(a, "stick") ? -1 : 1)
                : str(b, "time").compareTo(str(a, "time")));
        return out;
    }

    /** An article with an "area" (province code) is shown only to that region; others everywhere. */
    private static boolean inRegion(Req req, JsonObject n) {
        return !n.has("area") || req.text("prov_id").isEmpty() || str(n, "area").equals(req.text("prov_id"));
    }

    private static JsonArray page(Req req, List<JsonObject> list) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("page_size", 10));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
            out.add(item(req, list.get(i)));
        }
        return out;
    }

    /** A counter {id, n} kept on the store's board of that kind. */
    private static JsonObject counter(Req req, String kind, String id) {
        for (JsonObject c : req.store.board(kind)) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("n", 0);
        req.store.board(kind).add(c);
        return c;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    private static boolean bool(JsonObject o, String f) {
        return o.has(f) && o.get(f).getAsBoolean();
    }
}
