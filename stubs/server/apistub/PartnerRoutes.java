package apistub;

import static apistub.CarRoutes.num;
import static apistub.CarRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Partner (agent) mode: login by account and password (the data file's "partners"), the partner's
 * info, the products it sells and the orders it brought in. Sessions live on the store's
 * "partner_sessions" board; the partner's orders are priced like product orders (TradeRoutes),
 * without freight.
 */
final class PartnerRoutes {

    private PartnerRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/login/partner", PartnerRoutes::login);
        s.route("/api/partner/getPartnerInfo", PartnerRoutes::info);
        s.route("/api/partner/product", PartnerRoutes::products);
        s.route("/api/partner/productInfo", PartnerRoutes::productInfo);
        s.route("/api/partner/productOrder", PartnerRoutes::orders);
        s.route("/api/partner/productOrderDetail", PartnerRoutes::orderDetail);
    }

    /** PartnerInfoBean with a new session token; status 1 with the reason otherwise. */
    static Reply login(Req req) {
        String account = CarRoutes.need(req, "account", "请输入账号");
        String password = CarRoutes.need(req, "password", "请输入密码");
        for (JsonElement e : req.data.array("partners")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "account").equals(account)) {
                if (!str(p, "password").equals(password)) {
                    throw new Reply.Fail("账号或密码错误");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                JsonObject session = new JsonObject();
                session.addProperty("token", token);
                session.addProperty("partner_id", num(p, "partner_id"));
                req.store.board("partner_sessions").add(session);
                JsonObject o = summary(req, p);
                o.addProperty("token", token);
                return Reply.ok("登录成功", o);
            }
        }
        throw new Reply.Fail("账号不存在");
    }

    /** The session's partner; a 401 reply otherwise. */
    static JsonObject partner(Req req) {
        String token = req.headers.getFirst("token");
        for (JsonObject s : req.store.board("partner_sessions")) {
            if (str(s, "token").equals(token == null ? "" : token)) {
                for (JsonElement e : req.data.array("partners")) {
                    if (num(e.getAsJsonObject(), "partner_id") == num(s, "partner_id")) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        throw new Reply.Fail(Store.LOGIN_INVALID, "登录已失效，请重新登录");
    }

    /** Whether the token is a partner's session (the user paths answer it without ending the session). */
    static boolean isSession(Store store, String token) {
        for (JsonObject s : store.board("partner_sessions")) {
            if (str(s, "token").equals(token)) {
                return true;
            }
        }
        return false;
    }

    /** Name, order count and the goods total of its orders not cancelled. */
    static JsonObject summary(Req req, JsonObject p) {
        List<JsonObject> orders = orderList(req, p);
        double total = 0;
        for (JsonObject o : orders) {
            if (num(o, "status") != 5) {
                total += TradeRoutes.number(str(o, "trader_amount"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("partner_id", num(p, "partner_id"));
        o.addProperty("partner_name", str(p, "partner_name"));
        o.addProperty("total_orders", String.valueOf(orders.size()));
        o.addProperty("total_amount", TradeRoutes.money(total));
        return o;
    }

    /** The session's partner as UserInfoBean (settings read it for any signed-in account): its id, name and token. */
    static JsonObject asUser(Req req) {
        JsonObject p = partner(req);
        JsonObject o = new JsonObject();
        o.addProperty("id", num(p, "partner_id"));
        o.addProperty("niname", str(p, "partner_name"));
        o.addProperty("token", req.headers.getFirst("token"));
        o.addProperty("logoff_flag", 1);
        return o;
    }

    static Reply info(Req req) {
        return Reply.encrypted("success", summary(req, partner(req)));
    }

    static boolean sells(JsonObject partner, int productId) {
        for (JsonElement e : partner.getAsJsonArray("product_ids")) {
            if (e.getAsInt() == productId) {
                return true;
            }
        }
        return false;
    }

    /** PartnerTradeBean: a page of the partner's products on shelf, by keyword. */
    static Reply products(Req req) {
        JsonObject partner = partner(req);
        String key = req.text("key");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : TradeRoutes.products(req)) {
            if (sells(partner, num(p, "id")) && num(p, "statuss") == 1 && (key.isEmpty() || str(p, "title").contains(key))) {
                items.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", TradeRoutes.rows(req, items));
        return Reply.ok(o);
    }

    static Reply productInfo(Req req) {
        JsonObject partner = partner(req);
        int id = req.intParam("id", 0);
        if (!sells(partner, id)) {
            throw new Reply.Fail("该产品不存在或已下架");
        }
        return Reply.encrypted("success", TradeRoutes.detail(req, TradeRoutes.product(req, id), null));
    }

    /** The partner's orders (from its entry in the data file), priced from the products and trade rules. */
    static List<JsonObject> orderList(Req req, JsonObject partner) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray orders = partner.has("orders") ? partner.getAsJsonArray("orders") : new JsonArray();
        for (int i = 0; i < orders.size(); i++) {
            JsonObject d = orders.get(i).getAsJsonObject();
            JsonObject p = TradeRoutes.product(req, num(d, "product_id"));
            JsonObject o = new JsonObject();
            o.addProperty("product_order_id", num(partner, "partner_id") * 1000 + i + 1);
            o.addProperty("product_order_sn", "PT" + num(partner, "partner_id") + String.format("%04d", i + 1));
            o.addProperty("product_id", num(p, "id"));
            o.addProperty("purchase_type", num(p, "purchase_type"));
            o.addProperty("product_number", str(d, "product_number"));
            int quantity = Math.max(1, num(d, "quantity"));
            o.addProperty("quantity", quantity);
            o.addProperty("tons", TradeRoutes.number(str(d, "product_number")) * quantity);
            o.addProperty("end_area_id", str(d, "end_area_id"));
            o.addProperty("freight", 0.0);   // priced at the goods alone, as the partner's list and detail show it
            o.addProperty("payment_mode", num(d, "payment_mode") == 2 ? 2 : 1);
            o.addProperty("payment_method", 2);
            o.addProperty("consignee_name", str(d, "consignee_name"));
            o.addProperty("consignee_mobile", str(d, "consignee_mobile"));
            o.addProperty("end_address", str(d, "end_address"));
            o.addProperty("status", num(d, "status"));
            o.addProperty("pay_status", num(d, "status") >= 2 && num(d, "status") <= 4 ? 3 : 1);
            o.addProperty("created_time", placedAt(req, str(o, "product_order_sn"), num(d, "hours_ago")));
            TradeRoutes.amounts(req, p, o);
            out.add(o);
        }
        return out;
    }

    /** When the order was placed: "hours_ago" before it was first asked for, the same from then on. */
    static long placedAt(Req req, String sn, int hoursAgo) {
        for (JsonObject t : req.store.board("partner_order_times")) {
            if (str(t, "sn").equals(sn)) {
                return t.get("time").getAsLong();
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("sn", sn);
        t.addProperty("time", CarRoutes.now() - hoursAgo * 3600L);
        req.store.board("partner_order_times").add(t);
        return t.get("time").getAsLong();
    }

    static Reply orders(Req req) {
        return Reply.encrypted("success", TradeRoutes.orderPage(req, orderList(req, partner(req))));
    }

    /** PartnerTradeOrderDetailBean. */
    static Reply orderDetail(Req req) {
        JsonObject partner = partner(req);
        for (JsonObject o : orderList(req, partner)) {
            if (str(o, "product_order_sn").equals(req.text("product_order_sn"))) {
                JsonObject v = TradeRoutes.orderView(req, o);
                v.addProperty("suppliers_id", 0);
                JsonObject out = new JsonObject();
                out.add("product_order_info", v);
                out.add("vehicle_list", new JsonArray());
                return Reply.encrypted("success", out);
            }
        }
        throw new Reply.Fail("订单不存在");
    }
}
