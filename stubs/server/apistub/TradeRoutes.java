package apistub;

import static apistub.CarRoutes.need;
import static apistub.CarRoutes.now;
import static apistub.CarRoutes.num;
import static apistub.CarRoutes.str;
import static apistub.CarRoutes.today;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Trade products and product orders: categories, the product board (/api/to_goods/*, publishing and the
 * owner's actions), self-run and block-trade orders (/api/product_order/*, /api/user/*ProductOrder*,
 * cancel, pay, receipt), frequently bought categories, collections and dial counts. Products live on the
 * store's "products" board (platform ones seeded from the data file's "trade_products", uid 0); orders in
 * the buyer's "product_orders" records. Prices, freight and amounts follow the data file's "trade_rules".
 */
final class TradeRoutes {

    static final String[] STATUS_DESC = {"", "待付款", "待发货", "待收货", "已完成", "已取消"};
    /** A platform product's price/stock changed since the user loaded it: the app reloads and shows msg. */
    static final int CHANGED = 199;

    private TradeRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/index/productCategory", TradeRoutes::categories);
        s.route("/api/to_goods/index", TradeRoutes::list);
        s.route("/api/to_goods/search", TradeRoutes::suggest);
        s.route("/api/to_goods/toGoodsInfo", TradeRoutes::info);
        s.route("/api/to_goods/getProductFreight", TradeRoutes::range);
        s.route("/api/to_goods/getProductFreightInfo", TradeRoutes::freight);
        s.route("/api/plussign/togoods", TradeRoutes::publish);
        s.route("/api/user/products", TradeRoutes::mine);
        s.route("/api/user/productRefresh", TradeRoutes::refresh);
        s.route("/api/user/productStateChange", TradeRoutes::stateChange);
        s.route("/api/user/del", TradeRoutes::delete);
        s.route("/api/product_order/start_order", TradeRoutes::startOrder);
        s.route("/api/product_order/create_order", TradeRoutes::createOrder);
        s.route("/api/user/getProductOrder", TradeRoutes::orders);
        s.route("/api/user/getProductOrderInfo", TradeRoutes::orderInfo);
        s.route("/api/user/cancelOrder", TradeRoutes::cancelOrder);
        s.route("/api/user/confirmPayment", TradeRoutes::confirmPayment);
        s.route("/api/user/confirmReceipt", TradeRoutes::confirmReceipt);
        s.route("/api/purchaseProduct/index", TradeRoutes::purchaseList);
        s.route("/api/purchaseProduct/historyProduct", TradeRoutes::purchaseHistory);
        s.route("/api/purchaseProduct/saveProduct", TradeRoutes::purchaseSave);
        s.route("/api/purchaseProduct/deleteProduct", TradeRoutes::purchaseDelete);
        s.route("/api/collection/collection", TradeRoutes::collect);
        s.route("/api/collection/unCollection", TradeRoutes::uncollect);
        s.route("/api/index/dial", TradeRoutes::dial);
    }

    // ---- reference data: areas, categories, rules ----

    /** The area with that code as {code, name, province, city, lat, lng} (names of its parents), or null. */
    static JsonObject area(Req req, String code) {
        for (JsonElement p : req.data.array("areas")) {
            JsonObject found = area(p.getAsJsonObject(), code, null, null, null);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject area(JsonObject a, String code, JsonObject province, JsonObject city, JsonObject located) {
        if (a.has("lat")) {
            located = a;
        }
        if (province == null) {
            province = a;
        } else if (city == null) {
            city = a;
        }
        if (str(a, "code").equals(code)) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("name", str(a, "name"));
            o.addProperty("province_code", str(province, "code"));
            o.addProperty("province", str(province, "name"));
            o.addProperty("city_code", city == null ? "" : str(city, "code"));
            o.addProperty("city", city == null ? "" : str(city, "name"));
            o.addProperty("lat", located == null ? "0" : str(located, "lat"));
            o.addProperty("lng", located == null ? "0" : str(located, "lng"));
            return o;
        }
        if (a.has("children")) {
            for (JsonElement c : a.getAsJsonArray("children")) {
                JsonObject found = area(c.getAsJsonObject(), code, province, city, located);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JsonObject rules(Req req) {
        return req.data.object("trade_rules");
    }

    /** The category (second level, with pid = top class) holding t_cate_id, or null. */
    static JsonObject category(Req req, int tCateId) {
        for (JsonElement e : req.data.array("product_categories")) {
            if (num(e.getAsJsonObject(), "id") == tCateId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String categoryName(Req req, int tCateId, int sCateId) {
        JsonObject c = category(req, tCateId);
        if (c == null) {
            return "";
        }
        for (JsonElement e : c.getAsJsonArray("child")) {
            if (num(e.getAsJsonObject(), "id") == sCateId) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return str(c, "name");
    }

    /** ProductClassFSResponsse list: the classes of the top class f_cate_id (all when absent). */
    static Reply categories(Req req) {
        int top = req.intParam("f_cate_id", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : req.data.array("product_categories")) {
            if (top == 0 || num(e.getAsJsonObject(), "pid") == top) {
                out.add(e.deepCopy());
            }
        }
        return Reply.ok(out);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- the product board ----

    /** All products, the platform's seeded from the data file on first use. */
    static List<JsonObject> products(Req req) {
        List<JsonObject> board = req.store.board("products");
        if (board.isEmpty()) {
            for (JsonElement e : req.data.array("trade_products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("uid", 0);
                p.addProperty("status", 3);
                p.addProperty("statuss", 1);
                placeAt(req, p, str(p, "area_id"));
                JsonObject c = category(req, num(p, "t_cate_id"));
                p.addProperty("f_cate_id", c == null ? 0 : num(c, "pid"));
                p.addProperty("companyname", str(rules(req), "platform_name"));
                p.addProperty("phone", str(rules(req), "service_phone"));
                board.add(p);
            }
        }
        return board;
    }

    private static void placeAt(Req req, JsonObject p, String areaCode) {
        JsonObject a = area(req, areaCode);
        if (a == null) {
            throw new Reply.Fail("请选择完整地址");
        }
        p.addProperty("province_id", Integer.parseInt(str(a, "province_code")));
        p.addProperty("city_id", str(a, "city_code").isEmpty() ? 0 : Integer.parseInt(str(a, "city_code")));
        p.addProperty("area_id", Integer.parseInt(areaCode));
        p.addProperty("province", str(a, "province"));
        p.addProperty("city", str(a, "city"));
        p.addProperty("area", str(a, "name"));
    }

    static JsonObject product(Req req, int id) {
        JsonObject p = CarRoutes.find(products(req), "id", id);
        if (p == null) {
            throw new Reply.Fail("该产品不存在或已删除");
        }
        return p;
    }

    /** TradeListBean fields of a product. */
    static JsonObject row(Req req, JsonObject p) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "title", "price", "preferential_price", "statuss", "purchase_type", "reason", "update_time"}) {
            if (p.has(f)) {
                o.add(f, p.get(f));
            }
        }
        o.addProperty("status", identity(req, p));
        JsonArray images = p.getAsJsonArray("images");
        o.addProperty("img", images == null || images.size() == 0 ? "" : images.get(0).getAsString());
        o.addProperty("refresh_status", today().equals(str(p, "refresh_day")) ? 1 : 0);
        return o;
    }

    static JsonArray rows(Req req, List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject p : CarRoutes.page(req, items)) {
            out.add(row(req, p));
        }
        return out;
    }

    /** Publisher identity as the lists filter it: 3 platform, else the owner's user type (1 personal, 2 company). */
    static int identity(Req req, JsonObject p) {
        if (num(p, "uid") == 0) {
            return 3;
        }
        Store.Account owner = req.store.account(num(p, "uid"));
        return owner != null && num(owner.profile, "status") == 2 ? 2 : 1;
    }

    /** On-shelf products by top class, identity, region, class "t-s", keyword, publisher (uid), or the user's recommended classes. */
    static Reply list(Req req) {
        int top = req.intParam("f_cate_id", 0);
        int type = req.intParam("type", 0);
        String key = req.text("key");
        String cls = req.text("product");
        List<Integer> recommended = null;
        if ("1".equals(req.text("product_rec_flag"))) {
            recommended = new ArrayList<>();
            for (JsonObject c : req.user().records("purchase_products")) {
                if (!c.get("removed").getAsBoolean()) {
                    recommended.add(num(c, "product_category_id"));
                }
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : products(req)) {
            if (num(p, "statuss") != 1
                    || top != 0 && num(p, "f_cate_id") != top
                    || type != 0 && identity(req, p) != type
                    || !CarRoutes.matches(req, p, "province_id", "province_id")
                    || !CarRoutes.matches(req, p, "city_id", "city_id")
                    || !cls.isEmpty() && !cls.equals(num(p, "t_cate_id") + "-" + num(p, "s_cate_id"))
                    || !key.isEmpty() && !str(p, "title").contains(key)
                    || req.intParam("uid", 0) != 0 && num(p, "uid") != req.intParam("uid", 0)
                    || recommended != null && !recommended.contains(num(p, "s_cate_id"))) {
                continue;
            }
            items.add(p);
        }
        return Reply.ok(rows(req, items));
    }

    /** Search suggestions: titles of on-shelf products of the top class (type) containing the words. */
    static Reply suggest(Req req) {
        String title = req.text("title");
        int top = req.intParam("type", 0);
        JsonArray out = new JsonArray();
        for (JsonObject p : products(req)) {
            if (num(p, "statuss") == 1 && (top == 0 || num(p, "f_cate_id") == top)
                    && !title.isEmpty() && str(p, "title").contains(title) && !out.contains(p.get("title"))) {
                out.add(str(p, "title"));
            }
        }
        return Reply.ok(out);
    }

    /** TradeDetailBean: the product as the viewer sees it (owner's names, collection), specs and price history. */
    static JsonObject detail(Req req, JsonObject p, Store.Account viewer) {
        JsonObject info = p.deepCopy();
        for (String f : new String[]{"specs", "price_history", "delivery_provinces", "refresh_day"}) {
            info.remove(f);
        }
        info.addProperty("refresh_status", today().equals(str(p, "refresh_day")) ? 1 : 0);
        info.addProperty("category_name", categoryName(req, num(p, "t_cate_id"), num(p, "s_cate_id")));
        Store.Account owner = req.store.account(num(p, "uid"));
        if (owner != null) {
            info.addProperty("status", identity(req, p));
            String name = str(owner.profile, "relname");
            info.addProperty("relname", name.isEmpty() ? str(owner.profile, "niname") : name);
            info.addProperty("companyname", str(owner.profile, "companyname"));
            info.addProperty("head_portrait", str(owner.profile, "img"));
            info.addProperty("phone", owner.phone);
        } else {   // the platform's own: its name, no picture
            info.addProperty("relname", str(p, "companyname"));
            info.addProperty("head_portrait", "");
        }
        info.addProperty("collection", viewer != null && collected(viewer, "product_id", num(p, "id")));
        JsonObject o = new JsonObject();
        o.add("product_info", info);
        o.add("product_spec", p.has("specs") ? p.get("specs").deepCopy() : new JsonArray());
        o.add("product_price_record", p.has("price_history") ? p.get("price_history").deepCopy() : new JsonArray());
        return o;
    }

    /** The product to any viewer, on shelf or not (statuss tells); a deleted one is refused (status 1). */
    static Reply info(Req req) {
        JsonObject p = product(req, req.intParam("id", 0));
        return Reply.encrypted("success", detail(req, p, CarRoutes.viewer(req)));
    }

    /** TradeSendRangeBean: the area tree of the provinces a self-run product is delivered to. */
    static Reply range(Req req) {
        JsonObject p = product(req, req.intParam("id", 0));
        JsonArray tree = new JsonArray();
        JsonArray to = p.has("delivery_provinces") ? p.getAsJsonArray("delivery_provinces") : new JsonArray();
        for (JsonElement e : req.data.array("areas")) {
            JsonObject province = e.getAsJsonObject();
            if (to.contains(province.get("code"))) {
                tree.add(IndexRoutes.area(province, 0, null, 3));
            }
        }
        if (tree.size() == 0) {
            throw new Reply.Fail("该产品暂无配送范围");
        }
        JsonObject o = new JsonObject();
        o.add("product_freight", tree);
        return Reply.ok(o);
    }

    /** Freight per ton from the product's area to a county in its delivery range: base + per_km x km. */
    static double freightPerTon(Req req, JsonObject p, String endArea) {
        JsonObject end = area(req, endArea);
        JsonArray to = p.has("delivery_provinces") ? p.getAsJsonArray("delivery_provinces") : new JsonArray();
        if (end == null || !to.contains(end.get("province_code"))) {
            throw new Reply.Fail("当前地址不在此产品可配送范围内");
        }
        JsonObject start = area(req, str(p, "area_id"));
        double km = distanceKm(number(str(start, "lat")), number(str(start, "lng")), number(str(end, "lat")), number(str(end, "lng")));
        JsonObject r = rules(req);
        return Math.round((number(str(r, "freight_base")) + number(str(r, "freight_per_km")) * km) * 100) / 100.0;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** TradeSendRangeCostBean. */
    static Reply freight(Req req) {
        JsonObject p = product(req, req.intParam("id", 0));
        JsonObject o = new JsonObject();
        o.addProperty("freight_fee_money", money(freightPerTon(req, p, req.text("end_area_id"))));
        return Reply.ok(o);
    }

    // ---- publishing and the owner's products ----

    /** Publishes (or, with id, edits) the user's product; the reply is its list row. */
    static Reply publish(Req req) {
        Store.Account a = req.user();
        int tCate = req.intParam("t_cate_id", 0);
        int sCate = req.intParam("s_cate_id", 0);
        JsonObject c = category(req, tCate);
        if (c == null || sCate == 0) {
            throw new Reply.Fail("请选择类型");
        }
        String title = need(req, "title", "请填写产品标题");
        need(req, "area_id", "请填写提货地址");
        JsonObject p;
        int id = req.intParam("id", 0);
        if (id > 0) {
            p = own(req, a, id);
        } else {
            p = new JsonObject();
            p.addProperty("id", 1000 + req.store.nextPostId());
            p.addProperty("uid", a.id);
            p.addProperty("purchase_type", 0);
            products(req).add(p);
        }
        p.addProperty("f_cate_id", num(c, "pid"));
        p.addProperty("t_cate_id", tCate);
        p.addProperty("s_cate_id", sCate);
        p.addProperty("title", title);
        p.addProperty("price", req.text("price").isEmpty() ? "面议" : req.text("price"));
        p.addProperty("preferential_price", "");
        placeAt(req, p, req.text("area_id"));
        p.addProperty("intruduce", req.text("intruduce"));
        p.add("images", CarRoutes.images(req.text("images")));
        p.addProperty("statuss", 1);
        p.addProperty("reason", "");
        p.addProperty("update_time", now());
        return Reply.ok(id > 0 ? "修改成功" : "发布成功", row(req, p));
    }

    static JsonObject own(Req req, Store.Account a, int id) {
        JsonObject p = product(req, id);
        if (num(p, "uid") != a.id) {
            throw new Reply.Fail("无权操作");
        }
        return p;
    }

    /** The user's products, on shelf (statuss 1) or off (2), or by keyword. */
    static Reply mine(Req req) {
        Store.Account a = req.user();
        int statuss = req.intParam("statuss", 0);
        String key = req.text("key");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : products(req)) {
            if (num(p, "uid") == a.id && (statuss == 0 || num(p, "statuss") == statuss)
                    && (key.isEmpty() || str(p, "title").contains(key))) {
                items.add(p);
            }
        }
        return Reply.ok(rows(req, items));
    }

    static Reply refresh(Req req) {
        JsonObject p = own(req, req.user(), req.intParam("id", 0));
        if (today().equals(str(p, "refresh_day"))) {
            throw new Reply.Fail("一天只能刷新一次");
        }
        p.addProperty("refresh_day", today());
        p.addProperty("update_time", now());
        return Reply.ok("刷新成功", null);
    }

    /** Takes the product down, or puts it back on the shelf. */
    static Reply stateChange(Req req) {
        JsonObject p = own(req, req.user(), req.intParam("id", 0));
        boolean on = num(p, "statuss") == 1;
        p.addProperty("statuss", on ? 2 : 1);
        p.addProperty("reason", on ? "用户自行下架" : "");
        p.addProperty("update_time", now());
        return Reply.ok(on ? "下架成功" : "上架成功", null);
    }

    static Reply delete(Req req) {
        JsonObject p = own(req, req.user(), req.intParam("id", 0));
        products(req).remove(p);
        req.store.board("deleted_products").add(p);   // still listed in collections and histories
        return Reply.ok("删除成功", null);
    }

    // ---- orders ----

    /** The trader gate the app shows before ordering, kept on the server too. */
    static Store.Account trader(Req req) {
        Store.Account a = req.user();
        if (num(a.profile, "traders_status") != 2) {
            throw new Reply.Fail("您还不是贸易商，请先认证贸易商才能订购");
        }
        return a;
    }

    /** The self-run product as ordered: same update_time, spec, quantity and freight as the server has now. */
    static JsonObject checkSelfRun(Req req, JsonObject p) {
        if (num(p, "purchase_type") != 1 || num(p, "statuss") != 1) {
            throw new Reply.Fail("该产品不能下单");
        }
        if (req.param("update_time") != null && !req.text("update_time").equals(str(p, "update_time"))) {
            throw new Reply.Fail(CHANGED, "产品信息已更新，请重新确认后下单");
        }
        String spec = req.text("product_number");
        if (!p.getAsJsonArray("specs").contains(new JsonPrimitive(spec))) {
            throw new Reply.Fail("请选择购买数量");
        }
        int quantity = Math.max(1, req.intParam("quantity", 1));
        if (num(p, "max_quantity") > 0 && quantity > num(p, "max_quantity")) {
            throw new Reply.Fail("购买数量不能超过" + num(p, "max_quantity"));
        }
        double tons = number(spec) * quantity;
        if (tons > number(str(p, "store_count"))) {
            throw new Reply.Fail(CHANGED, "库存不足，当前库存" + str(p, "store_count") + "吨");
        }
        double perTon = freightPerTon(req, p, req.text("end_area_id"));
        if (!req.text("freight_fee_money").isEmpty() && Math.abs(number(req.text("freight_fee_money")) - perTon) > 0.005) {
            throw new Reply.Fail(CHANGED, "运费已更新，请重新确认后下单");
        }
        int mode = req.intParam("payment_mode", 1) == 2 ? 2 : 1;
        JsonObject o = new JsonObject();
        o.addProperty("product_id", num(p, "id"));
        o.addProperty("purchase_type", 1);
        o.addProperty("product_number", spec);
        o.addProperty("quantity", quantity);
        o.addProperty("tons", tons);
        o.addProperty("freight", perTon);
        o.addProperty("end_area_id", req.text("end_area_id"));
        o.addProperty("payment_mode", mode);
        o.addProperty("payment_method", req.intParam("payment_method", 2));
        return o;
    }

    /** Unit price actually charged: the preferential price when set. */
    static double unitPrice(JsonObject p) {
        double pref = number(str(p, "preferential_price"));
        return pref > 0 ? pref : number(str(p, "price"));
    }

    /**
     * Adds the amounts of an order (self-run: goods + freight; block: goods only) at the listed price; the
     * preferential price is given as a discount to 款到发货 (payment_mode 1) only, as the app shows it.
     */
    static void amounts(Req req, JsonObject p, JsonObject o) {
        double tons = o.get("tons").getAsDouble();
        double listed = number(str(p, "price"));
        double discount = num(o, "payment_mode") == 1 ? (listed - unitPrice(p)) * tons : 0;
        double goods = listed * tons - discount;
        double freight = o.get("freight").getAsDouble() * tons;
        double total = goods + freight;
        o.addProperty("price", money(listed));
        o.addProperty("order_amount", money(goods));
        o.addProperty("trader_amount", money(goods));
        o.addProperty("order_freight", money(freight));
        o.addProperty("order_preferential_amount", discount > 0 ? money(discount) : "");
        o.addProperty("total_amount", money(total));
        if (num(o, "payment_mode") == 2) {
            double prepaid = Math.round(total * number(str(rules(req), "deposit_rate")) * 100) / 100.0;
            o.addProperty("prepaid_amount", money(prepaid));
            o.addProperty("balance_amount", money(total - prepaid));
        } else {
            o.addProperty("prepaid_amount", "");
            o.addProperty("balance_amount", "");
        }
    }

    /** TradePreOrderInfoBean: what the order will cost, before the address and deductions. */
    static Reply startOrder(Req req) {
        trader(req);
        JsonObject p = product(req, req.intParam("product_id", 0));
        JsonObject o = checkSelfRun(req, p);
        amounts(req, p, o);
        JsonObject end = area(req, str(o, "end_area_id"));
        JsonObject order = new JsonObject();
        order.addProperty("product_number", str(o, "product_number"));
        order.addProperty("start_province_id", num(p, "province_id"));
        order.addProperty("start_city_id", num(p, "city_id"));
        order.addProperty("start_area_id", num(p, "area_id"));
        order.addProperty("end_province_id", str(end, "province_code"));
        order.addProperty("end_city_id", str(end, "city_code"));
        order.addProperty("end_area_id", str(o, "end_area_id"));
        order.addProperty("start_address", str(p, "province") + str(p, "city") + str(p, "area"));
        order.addProperty("end_address", str(end, "province") + str(end, "city") + str(end, "name"));
        for (String f : new String[]{"order_amount", "order_freight", "order_preferential_amount", "total_amount", "prepaid_amount", "balance_amount"}) {
            order.add(f, o.get(f));
        }
        order.addProperty("real_amount", "");
        order.addProperty("payment_mode", num(o, "payment_mode"));
        order.addProperty("payment_method", num(o, "payment_method"));
        JsonObject out = new JsonObject();
        out.add("product_order", order);
        JsonArray details = new JsonArray();
        details.add(productLine(req, p, o));
        out.add("product_order_detail", details);
        return Reply.encrypted("success", out);
    }

    static JsonObject productLine(Req req, JsonObject p, JsonObject o) {
        JsonObject d = new JsonObject();
        d.addProperty("product_id", num(p, "id"));
        d.addProperty("product_title", str(p, "title"));
        d.addProperty("f_cate_id", num(p, "f_cate_id"));
        d.addProperty("t_cate_id", num(p, "t_cate_id"));
        d.addProperty("s_cate_id", num(p, "s_cate_id"));
        JsonArray images = p.getAsJsonArray("images");
        d.addProperty("product_image", images == null || images.size() == 0 ? "" : images.get(0).getAsString());
        d.addProperty("product_price", str(o, "price"));
        d.addProperty("suppliers_name", str(p, "companyname"));
        d.addProperty("product_freight", money(o.get("freight").getAsDouble()));
        d.addProperty("product_preferential_amount", str(o, "order_preferential_amount"));
        d.addProperty("product_order_id", num(o, "product_order_id"));
        d.addProperty("quantity", num(o, "quantity"));
        d.addProperty("product_number", str(o, "product_number"));
        return d;
    }

    /** Places a self-run order (with address, mode, deduction) or, for purchase_type 2, a block-trade order. */
    static Reply createOrder(Req req) {
        Store.Account a = trader(req);
        JsonObject p = product(req, req.intParam("product_id", 0));
        JsonObject o;
        if (num(p, "purchase_type") == 2) {
            o = checkBlock(req, p);
        } else {
            o = checkSelfRun(req, p);
            JsonObject address = address(a, req.intParam("user_address_id", 0));
            JsonObject end = area(req, str(o, "end_area_id"));
            o.addProperty("consignee_name", str(address, "consignee_name"));
            o.addProperty("consignee_mobile", str(address, "consignee_mobile"));
            o.addProperty("end_address", str(end, "province") + str(end, "city") + str(end, "name") + str(address, "address_detail"));
        }
        amounts(req, p, o);
        double deduction = number(req.text("deduction_amount"));
        double payable = number(str(o, num(o, "payment_mode") == 2 ? "balance_amount" : "total_amount"));
        if (deduction < 0 || deduction > payable) {
            throw new Reply.Fail("抵扣金额不可超出订单支付金额");
        }
        o.addProperty("deduction_amount", deduction > 0 ? money(deduction) : "");
        int id = req.store.nextPostId();
        o.addProperty("product_order_id", id);
        o.addProperty("product_order_sn", "PO" + today().replace("-", "") + String.format(Locale.ROOT, "%05d", id));
        if (deduction > 0) {
            WalletRoutes.deduct(a, req.text("freight_order_ids"), deduction, str(o, "product_order_sn"));
        }
        o.addProperty("user_id", a.id);
        o.addProperty("status", 1);
        o.addProperty("pay_status", 1);
        o.addProperty("created_time", now());
        p.addProperty("store_count", money(number(str(p, "store_count")) - o.get("tons").getAsDouble()).replaceAll("\\.00$", ""));
        a.records("product_orders").add(o);
        req.store.board("product_orders").add(o);
        JsonObject out = new JsonObject();
        out.addProperty("product_order_sn", str(o, "product_order_sn"));
        return Reply.encrypted("下单成功", out);
    }

    static JsonObject checkBlock(Req req, JsonObject p) {
        if (req.param("update_time") != null && !req.text("update_time").equals(str(p, "update_time"))) {
            throw new Reply.Fail(CHANGED, "产品信息已更新，请重新确认后下单");
        }
        double tons = number(req.text("product_number"));
        double min = number(str(rules(req), "block_min_tons"));
        if (tons < min) {
            throw new Reply.Fail("购买吨数不能少于" + str(rules(req), "block_min_tons") + "吨");
        }
        if (tons > number(str(p, "store_count"))) {
            throw new Reply.Fail("购买吨数不能大于库存：" + str(p, "store_count"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("product_id", num(p, "id"));
        o.addProperty("purchase_type", 2);
        o.addProperty("product_number", req.text("product_number"));
        o.addProperty("quantity", 1);
        o.addProperty("tons", tons);
        o.addProperty("freight", num(p, "shipping_mode") == 2 ? number(str(p, "total_freight")) / tons : 0.0);   // 平台配送: the lot's freight
        o.addProperty("end_area_id", "");
        o.addProperty("payment_mode", 1);
        o.addProperty("payment_method", 2);
        return o;
    }

    /** The user's receiving address with that id (the address routes' "addresses" records). */
    static JsonObject address(Store.Account a, int id) {
        for (JsonObject r : a.records("addresses")) {
            if (id != 0 && (num(r, "id") == id || num(r, "user_address_id") == id)) {
                return r;
            }
        }
        throw new Reply.Fail("请选择收货地址");
    }

    /** Unpaid orders (no 定金 received either) past their time are cancelled when next read. */
    static void expire(Req req, JsonObject o) {
        long valid = (long) number(str(rules(req), "pay_valid_seconds"));
        if (unpaid(o) && now() > o.get("created_time").getAsLong() + valid) {
            o.addProperty("status", 5);
            o.addProperty("tips", "超时未支付，订单已自动取消");
        }
    }

    /** Waiting for its first payment: nothing remitted or received yet. */
    static boolean unpaid(JsonObject o) {
        return num(o, "status") == 1 && num(o, "pay_status") == 1 && !o.has("deposit_received");
    }

    /**
     * The payment the order asks for (the app's product_pay_status): 1 全款, 2 定金, 3 尾款 (a 货到付款 order
     * once its 定金 is received). pay_status is the stand-in's own progress of that payment: 1 unpaid, 2
     * remitted, 3 received.
     */
    static int payType(JsonObject o) {
        if (num(o, "payment_mode") != 2) {
            return 1;
        }
        return o.has("deposit_received") || num(o, "status") >= 2 && num(o, "status") <= 4 ? 3 : 2;
    }

    /** An order as TradeOrderBean.ListBean / TradeOrderDetailBean.ProductOrderInfoBean read it. */
    static JsonObject orderView(Req req, JsonObject o) {
        expire(req, o);
        JsonObject p = CarRoutes.find(products(req), "id", num(o, "product_id"));
        int status = num(o, "status");
        int payStatus = num(o, "pay_status");
        JsonObject v = new JsonObject();
        for (String f : new String[]{"product_order_id", "product_order_sn", "order_amount", "order_freight", "order_preferential_amount",
                "total_amount", "prepaid_amount", "balance_amount", "product_number", "payment_mode", "payment_method", "created_time",
                "trader_amount", "purchase_type", "consignee_name", "consignee_mobile", "end_address", "deduction_amount", "tips"}) {
            if (o.has(f)) {
                v.add(f, o.get(f));
            }
        }
        v.addProperty("product_order_status", status);
        int payType = payType(o);
        v.addProperty("product_pay_status", payType);
        v.addProperty("display_amount_type", payType);
        v.addProperty("order_status_desc", status == 1 && payStatus == 2 ? "待平台确认收款" : STATUS_DESC[status]);
        double total = number(str(o, "total_amount"));
        double deduction = number(str(o, "deduction_amount"));
        double prepaid = number(str(o, "prepaid_amount"));
        double asked = payType == 1 ? total - deduction : payType == 2 ? prepaid : number(str(o, "balance_amount")) - deduction;
        v.addProperty("real_amount", status >= 2 && status <= 4 ? money(total - deduction)
                : status == 1 && payType == 3 ? money(prepaid) : "");
        v.addProperty("unpaid_amount", money(status == 1 ? asked : 0));
        if (p != null) {
            v.addProperty("product_title", str(p, "title"));
            JsonArray images = p.getAsJsonArray("images");
            v.addProperty("product_image", images == null || images.size() == 0 ? "" : images.get(0).getAsString());
            v.addProperty("suppliers_name", str(p, "companyname"));
            v.addProperty("product_price", str(o, "price"));
            v.addProperty("start_point", str(p, "province") + str(p, "city") + str(p, "area"));
            v.addProperty("start_address", str(p, "province") + str(p, "city") + str(p, "area"));
        }
        JsonObject end = str(o, "end_area_id").isEmpty() ? null : area(req, str(o, "end_area_id"));
        v.addProperty("end_point", end == null ? "" : str(end, "province") + str(end, "city") + str(end, "name"));
        v.addProperty("valid_second", unpaid(o)
                ? Math.max(0, o.get("created_time").getAsLong() + (long) number(str(rules(req), "pay_valid_seconds")) - now()) : 0);
        if (status == 1) {   // the platform's pay code and account, while a payment is asked
            v.addProperty("pay_url", req.link(str(rules(req), "pay_qrcode")));
            v.add("payment_info", rules(req).get("payment_info").deepCopy());
        }
        v.addProperty("factory_freight_number", status >= 3 ? tonsText(o) : "");
        v.addProperty("acceptance_freight_number", status == 4 ? tonsText(o) : "");
        JsonObject btn = new JsonObject();
        btn.addProperty("pay_btn", status == 1 && payStatus == 1 ? 1 : 0);
        btn.addProperty("cancel_btn", unpaid(o) ? 1 : 0);
        btn.addProperty("receive_btn", status == 3 ? 1 : 0);
        v.add("order_status_btn", btn);
        return v;
    }

    static String tonsText(JsonObject o) {
        double t = o.get("tons").getAsDouble();
        return t == Math.floor(t) ? String.valueOf((long) t) : String.valueOf(t);
    }

    /** One page of orders as TradeOrderBean; order_type 0 all, else the status (1 unpaid ... 5 cancelled). */
    static JsonObject orderPage(Req req, List<JsonObject> all) {
        int type = req.intParam("order_type", 0);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : all) {
            expire(req, o);
            if (type == 0 || num(o, "status") == type) {
                JsonObject sorted = o.deepCopy();
                sorted.addProperty("update_time", o.get("created_time").getAsLong());
                items.add(sorted);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : CarRoutes.page(req, items)) {
            JsonObject v = orderView(req, o);
            JsonObject p = CarRoutes.find(products(req), "id", num(o, "product_id"));
            JsonArray details = new JsonArray();
            if (p != null) {
                details.add(productLine(req, p, o));
            }
            v.add("product_order_detail", details);
            list.add(v);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    static Reply orders(Req req) {
        return Reply.encrypted("success", orderPage(req, req.user().records("product_orders")));
    }

    static JsonObject order(Req req, Store.Account a) {
        String sn = req.text("product_order_sn");
        for (JsonObject o : a.records("product_orders")) {
            if (str(o, "product_order_sn").equals(sn)) {
                return o;
            }
        }
        throw new Reply.Fail("订单不存在");
    }

    static Reply orderInfo(Req req) {
        JsonObject o = order(req, req.user());
        JsonObject out = new JsonObject();
        out.add("product_order_info", orderView(req, o));
        JsonObject p = CarRoutes.find(products(req), "id", num(o, "product_id"));
        JsonArray details = new JsonArray();
        if (p != null) {
            details.add(productLine(req, p, o));
        }
        out.add("product_order_detail", details);
        out.add("vehicle_list", new JsonArray());
        return Reply.encrypted("success", out);
    }

    /** The order at the status the app last showed, or a failure asking to reload. */
    static JsonObject orderAt(Req req, int... allowed) {
        JsonObject o = order(req, req.user());
        expire(req, o);
        int status = num(o, "status");
        if (status != req.intParam("product_order_status", -1)) {
            throw new Reply.Fail("订单状态已变化，请刷新后重试");
        }
        for (int s : allowed) {
            if (s == status) {
                return o;
            }
        }
        throw new Reply.Fail("当前订单状态不能进行此操作");
    }

    static Reply cancelOrder(Req req) {
        JsonObject o = orderAt(req, 1);
        if (!unpaid(o)) {
            throw new Reply.Fail("已确认汇款的订单不能取消，请联系客服");
        }
        o.addProperty("status", 5);
        JsonObject p = CarRoutes.find(products(req), "id", num(o, "product_id"));
        if (p != null) {
            p.addProperty("store_count", money(number(str(p, "store_count")) + o.get("tons").getAsDouble()).replaceAll("\\.00$", ""));
        }
        return Reply.ok("订单已取消", null);
    }

    /** The buyer says the remittance is made; the platform then checks it (ApiServer.advanceTradeOrder). */
    static Reply confirmPayment(Req req) {
        JsonObject o = orderAt(req, 1);
        if (num(o, "pay_status") != 1) {
            throw new Reply.Fail("已确认汇款，请等待平台确认");
        }
        o.addProperty("pay_status", 2);
        return Reply.ok("已确认汇款，请等待平台确认收款", null);
    }

    static Reply confirmReceipt(Req req) {
        JsonObject o = orderAt(req, 3);
        o.addProperty("status", 4);
        return Reply.ok("已确认收货", null);
    }

    /**
     * The platform's next step on an order: a confirmed remittance is received (a 定金: the 尾款 is asked next;
     * else → 待发货), a paid order ships (→ 待收货).
     */
    static boolean advance(Store store, String sn) {
        for (JsonObject o : store.board("product_orders")) {
            if (str(o, "product_order_sn").equals(sn)) {
                if (num(o, "status") == 1 && num(o, "pay_status") == 2 && payType(o) == 2) {
                    o.addProperty("deposit_received", true);
                    o.addProperty("pay_status", 1);
                    return true;
                }
                if (num(o, "status") == 1 && num(o, "pay_status") == 2) {
                    o.addProperty("pay_status", 3);
                    o.addProperty("status", 2);
                    return true;
                }
                if (num(o, "status") == 2) {
                    o.addProperty("status", 3);
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    // ---- frequently bought classes ----

    /** ProductTypeListBean rows of the user's classes (current, or removed ones for the history). */
    static JsonArray purchaseRows(Req req, Store.Account a, boolean removed) {
        JsonArray out = new JsonArray();
        for (JsonObject c : a.records("purchase_products")) {
            if (c.get("removed").getAsBoolean() == removed) {
                JsonObject o = new JsonObject();
                o.addProperty("purchase_product_id", num(c, "purchase_product_id"));
                o.addProperty("product_category_id", num(c, "product_category_id"));
                o.addProperty("category_name", str(c, "category_name"));
                out.add(o);
            }
        }
        return out;
    }

    static Reply purchaseList(Req req) {
        return Reply.ok(purchaseRows(req, req.user(), false));
    }

    static Reply purchaseHistory(Req req) {
        return Reply.ok(purchaseRows(req, req.user(), true));
    }

    /** Adds a class (a third-level id) to the user's list, or brings back a removed one. */
    static Reply purchaseSave(Req req) {
        Store.Account a = req.user();
        int cls = req.intParam("product_category_id", 0);
        String name = "";
        for (JsonElement e : req.data.array("product_categories")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("child")) {
                if (num(c.getAsJsonObject(), "id") == cls) {
                    name = str(c.getAsJsonObject(), "name");
                }
            }
        }
        if (name.isEmpty()) {
            throw new Reply.Fail("请选择产品");
        }
        for (JsonObject c : a.records("purchase_products")) {
            if (num(c, "product_category_id") == cls) {
                if (!c.get("removed").getAsBoolean()) {
                    throw new Reply.Fail("该产品已添加");
                }
                c.addProperty("removed", false);
                return Reply.ok("添加成功", null);
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("purchase_product_id", req.store.nextPostId());
        c.addProperty("product_category_id", cls);
        c.addProperty("category_name", name);
        c.addProperty("removed", false);
        a.records("purchase_products").add(c);
        return Reply.ok("添加成功", null);
    }

    static Reply purchaseDelete(Req req) {
        for (JsonObject c : req.user().records("purchase_products")) {
            if (num(c, "purchase_product_id") == req.intParam("purchase_product_id", 0)) {
                c.addProperty("removed", true);
                return Reply.ok("删除成功", null);
            }
        }
        throw new Reply.Fail("产品不存在");
    }

    // ---- collections and dials ----

    static final String[] COLLECTABLE = {"freight_id", "trip_id", "product_id", "service_id", "information_id"};

    static boolean collected(Store.Account a, String field, int id) {
        for (JsonObject c : a.records("collections")) {
            if (c.has(field) && num(c, field) == id) {
                return true;
            }
        }
        return false;
    }

    /** The collected item's field and id, as the app sent them. */
    static String[] item(Req req) {
        for (String f : COLLECTABLE) {
            if (req.intParam(f, 0) > 0) {
                return new String[]{f, req.text(f)};
            }
        }
        throw new Reply.Fail("参数错误");
    }

    static Reply collect(Req req) {
        Store.Account a = req.user();
        String[] item = item(req);
        if (collected(a, item[0], Integer.parseInt(item[1]))) {
            throw new Reply.Fail("已收藏");
        }
        JsonObject c = new JsonObject();
        c.addProperty(item[0], Integer.parseInt(item[1]));
        c.addProperty("time", now());
        a.records("collections").add(c);
        NewsRoutes.refetch(a, item);
        return Reply.ok("收藏成功", null);
    }

    static Reply uncollect(Req req) {
        Store.Account a = req.user();
        String[] item = item(req);
        boolean removed = a.records("collections").removeIf(c -> c.has(item[0]) && str(c, item[0]).equals(item[1]));
        if (!removed) {
            throw new Reply.Fail("未收藏");
        }
        NewsRoutes.refetch(a, item);
        return Reply.ok("取消收藏成功", null);
    }

    /** Counts a call to the publisher of an item (type 1 product, 2 goods, 3 car, 4 service...). */
    static Reply dial(Req req) {
        JsonObject d = new JsonObject();
        d.addProperty("id", req.intParam("id", 0));
        d.addProperty("type", req.intParam("type", 0));
        Store.Account v = CarRoutes.viewer(req);
        d.addProperty("user_id", v == null ? 0 : v.id);
        d.addProperty("time", now());
        req.store.board("dials").add(d);
        return Reply.ok(null);
    }
}
