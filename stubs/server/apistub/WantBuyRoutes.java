package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Want-to-buy posts (WantBuyDetailBean): the board (/api/tobuy/screen, /api/toBuy/list, search,
 * info), publishing (/api/plussign/tobuy) and the poster's own list and actions (/api/user/*ToBuy).
 * Posts live on the store's "tobuy" board; is_show 1 shown, 2 taken offline.
 */
final class WantBuyRoutes {

    private WantBuyRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/tobuy/screen", WantBuyRoutes::screen);
        s.route("/api/toBuy/list", WantBuyRoutes::list);
        s.route("/api/toBuy/search", WantBuyRoutes::suggest);
        s.route("/api/toBuy/info", WantBuyRoutes::info);
        s.route("/api/plussign/tobuy", WantBuyRoutes::save);
        s.route("/api/user/toBuy", WantBuyRoutes::mine);
        s.route("/api/user/refreshToBuy", r -> CarRoutes.refresh(r, "tobuy", "id"));
        s.route("/api/user/offlineToBuy", WantBuyRoutes::offline);
        s.route("/api/user/deletetobuy", r -> CarRoutes.delete(r, "tobuy", "id"));
    }

    private static List<JsonObject> board(Req req) {
        return req.store.board("tobuy");
    }

    private static boolean hasKey(JsonObject o, String key) {
        return key.isEmpty() || CarRoutes.str(o, "title").contains(key) || CarRoutes.str(o, "content").contains(key);
    }

    /** The open board by region and category (cate_id 1 oil, 2 chemical; 0 all). */
    static Reply screen(Req req) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : board(req)) {
            if (CarRoutes.num(o, "is_show") == 1 && CarRoutes.matches(req, o, "province_id", "province_id")
                    && CarRoutes.matches(req, o, "city_id", "city_id") && CarRoutes.matches(req, o, "cate_id", "cate_id")) {
                hits.add(o);
            }
        }
        return Reply.ok(CarRoutes.posts(req, hits));
    }

    /** The open board by keyword. */
    static Reply list(Req req) {
        List<JsonObject> hits = new ArrayList<>();
        String key = req.text("key");
        for (JsonObject o : board(req)) {
            if (CarRoutes.num(o, "is_show") == 1 && hasKey(o, key)) {
                hits.add(o);
            }
        }
        return Reply.ok(CarRoutes.posts(req, hits));
    }

    /** Titles of shown posts containing the key, for the search suggestions. */
    static Reply suggest(Req req) {
        String key = req.text("key");
        Set<String> titles = new LinkedHashSet<>();
        if (!key.isEmpty()) {
            for (JsonObject o : board(req)) {
                if (CarRoutes.num(o, "is_show") == 1 && CarRoutes.str(o, "title").contains(key) && titles.size() < 10) {
                    titles.add(CarRoutes.str(o, "title"));
                }
            }
        }
        return Reply.ok(new ArrayList<>(titles));
    }

    static Reply info(Req req) {
        JsonObject o = CarRoutes.find(board(req), "id", req.intParam("id", 0));
        if (o == null) {
            throw new Reply.Fail("求购信息不存在或已删除");
        }
        return Reply.encrypted("success", CarRoutes.view(req, o));
    }

    static Reply save(Req req) {
        Store.Account a = req.user();
        int id = req.intParam("id", 0);
        int cate = req.intParam("cate_id", 0);
        if (cate != 1 && cate != 2) {
            throw new Reply.Fail("请选择类型");
        }
        CarRoutes.need(req, "title", "请填写求购标题");
        CarRoutes.need(req, "number", "请填写求购数量");
        CarRoutes.need(req, "city_id", "请填写收货地址");
        JsonObject o;
        if (id != 0) {
            o = CarRoutes.own(req, "tobuy", "id", "id");
        } else {
            o = new JsonObject();
            o.addProperty("id", req.store.nextPostId());
            o.addProperty("user_id", a.id);
        }
        o.addProperty("cate_id", cate);
        for (String f : new String[]{"title", "number", "content", "province", "city", "area"}) {
            o.addProperty(f, req.text(f));
        }
        for (String f : new String[]{"province_id", "city_id", "area_id"}) {
            o.addProperty(f, req.intParam(f, 0));
        }
        JsonArray imgs = CarRoutes.images(req.text("slider_image"));
        o.add("slider_image", imgs);
        o.addProperty("image", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
        o.addProperty("is_show", 1);
        o.addProperty("reason", "");
        o.addProperty("update_time", CarRoutes.now());
        if (id == 0) {
            board(req).add(o);
        }
        return Reply.ok(id == 0 ? "发布成功" : "修改成功", CarRoutes.view(req, o));
    }

    /** The user's own posts: by is_show, or by keyword over all of them. */
    static Reply mine(Req req) {
        Store.Account a = req.user();
        String key = req.text("key");
        int show = req.intParam("is_show", 1);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : board(req)) {
            if (CarRoutes.num(o, "user_id") == a.id
                    && (key.isEmpty() ? CarRoutes.num(o, "is_show") == show : hasKey(o, key))) {
                hits.add(o);
            }
        }
        return Reply.ok(CarRoutes.posts(req, hits));
    }

    static Reply offline(Req req) {
        JsonObject o = CarRoutes.own(req, "tobuy", "id", "id");
        o.addProperty("is_show", 2);
        o.addProperty("reason", "用户手动下架");
        return Reply.ok("下架成功", null);
    }
}
