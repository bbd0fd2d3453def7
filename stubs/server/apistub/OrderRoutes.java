package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Freight orders on goods sources (/api/freight_order/*, /api/freightOrder/*, /api/user/freight_order
 * and the order's detail, cancel, confirm, pound sheets and log). An order is kept in the store in
 * the fields of GoodsSourceOrderDetailBean / SelfGoodsSourceOrderDetailBean.OrderInfoBean, with its
 * vehicles (VehicleListBean) under "vehicles". The user's vehicles and drivers are the account's
 * "vehicles" and "drivers" records as CarRoutes keeps them (a driver's "id" is its vehicle's).
 * Status: 1 in transit (confirm_status 1 = waiting for the carrier's confirmation), 2 waiting for
 * settlement, 3 complete, 4 cancelled.
 */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/freightOrder/freightSettlementMethod", OrderRoutes::settlementMethods);
        s.route("/api/freight_order/order_key", OrderRoutes::orderKey);
        s.route("/api/freight_order/submit_order", OrderRoutes::submit);
        s.route("/api/user/freight_order", OrderRoutes::list);
        s.route("/api/user/freightOrderDetail", OrderRoutes::detail);
        s.route("/api/user/cancel_freight_order", OrderRoutes::cancel);
        s.route("/api/user/confirmFreightOrder", OrderRoutes::confirm);
        s.route("/api/user/uploadAuditInfo", OrderRoutes::uploadAudit);
        s.route("/api/freightOrder/replaceVehicle", OrderRoutes::replaceVehicle);
        s.route("/api/freightOrder/bindingDriver", OrderRoutes::bindDriver);
        s.route("/api/user/order_log", OrderRoutes::log);
    }

    /** The settlement methods a goods source allows (SettlementMethodBean): its own first, service charge per ton. */
    static Reply settlementMethods(Req req) {
        JsonObject f = freight(req, req.intParam("freight_id", 0));
        double price = GoodsRoutes.parseDouble(f.get("price").getAsString());
        JsonArray list = new JsonArray();
        List<JsonElement> methods = new ArrayList<>();
        req.data.array("freight_settlement_methods").forEach(methods::add);
        methods.sort((a, b) -> Boolean.compare(isMethod(b, f), isMethod(a, f)));
        for (JsonElement e : methods) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("method").getAsInt() == 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("method", m.get("method").getAsString());
            o.addProperty("payment_method_explain", m.get("text").getAsString() + "（" + m.get("explain").getAsString() + "）");
            o.addProperty("service_charge", GoodsRoutes.money(price * m.get("service_rate").getAsDouble()));
            o.addProperty("select", false);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("settlement_method", list);
        return Reply.ok(out);
    }

    private static boolean isMethod(JsonElement m, JsonObject f) {
        return m.getAsJsonObject().get("method").getAsInt() == f.get("method").getAsInt();
    }

    private static JsonObject freight(Req req, int id) {
        JsonObject f = GoodsRoutes.freight(req, id);
        if (f == null || f.has("deleted")) {
            throw new Reply.Fail("该货源已删除");
        }
        return f;
    }

    /** A one-time key for one submit on the goods source (GoodsMakeOrderKeyBean), AES-encrypted; carriers only. */
    static Reply orderKey(Req req) {
        Store.Account a = req.user();
        JsonObject f = freight(req, req.intParam("freight_id", 0));
        if (!carrier(a)) {
            throw new Reply.Fail("请先完成承运商认证");
        }
        if (!f.get("can_place_order").getAsBoolean() || f.get("statuss").getAsInt() != 1) {
            throw new Reply.Fail("该货源不可下单");
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        JsonObject k = new JsonObject();
        k.addProperty("key", key);
        k.addProperty("freight_id", f.get("id").getAsInt());
        a.records("order_keys").add(k);
        JsonObject out = new JsonObject();
        out.addProperty("key", key);
        return Reply.encrypted("success", out);
    }

    private static boolean carrier(Store.Account a) {
        int s = a.profile.has("carrier_status") ? a.profile.get("carrier_status").getAsInt() : 0;
        return s == 2 || s == 4;
    }

    /**
     * Places the order: the key must be this user's for this goods source, the vehicles the user's
     * free ones with a verified driver, the tonnage within what is left. The reply is the order id.
     */
    static Reply submit(Req req) {
        Store.Account a = req.user();
        JsonObject f = freight(req, req.intParam("freight_id", 0));
        boolean keyOk = a.records("order_keys").removeIf(k -> k.get("key").getAsString().equals(req.text("key"))
                && k.get("freight_id").getAsInt() == f.get("id").getAsInt());
        if (!keyOk) {
            throw new Reply.Fail("下单失败，请重新提交");
        }
        List<JsonObject> vehicles = new ArrayList<>();
        for (String id : req.text("vehicle_ids").split(",")) {
            JsonObject v = vehicle(a, GoodsRoutes.parseInt(id));
            if (v == null) {
                throw new Reply.Fail("请选择运输车辆");
            }
            if (v.get("carrier_state").getAsInt() != 1) {
                throw new Reply.Fail("车辆" + v.get("license_plate_number").getAsString() + "承运中，暂无法下单");
            }
            vehicles.add(v);
        }
        double tons = GoodsRoutes.parseDouble(req.text("freight_number"));
        double left = GoodsRoutes.parseDouble(f.get("surplus_number").getAsString());
        if (tons <= 0) {
            throw new Reply.Fail("请输入运输吨数");
        }
        if (tons > left) {
            throw new Reply.Fail("剩余吨数不足，当前剩余" + f.get("surplus_number").getAsString() + "吨");
        }
        int method = req.intParam("method", f.get("method").getAsInt());
        JsonObject m = GoodsRoutes.settlement(req, method);
        double price = GoodsRoutes.parseDouble(f.get("price").getAsString());
        double tax = GoodsRoutes.parseDouble(f.get("tax_point").getAsString());
        // The order form's unit price: the price after tax when the goods carry a tax point.
        double goods = tax > 0 ? GoodsRoutes.parseDouble(f.get("price_after_tax").getAsString()) : price;
        double charge = GoodsRoutes.parseDouble(req.text("service_charge"));
        long now = System.currentTimeMillis() / 1000;
        int id = req.store.nextFreightOrderId++;
        JsonObject o = new JsonObject();
        o.addProperty("freight_order_id", id);
        o.addProperty("freight_order_sn", "YD" + now + id);
        o.addProperty("freight_id", f.get("id").getAsInt());
        o.addProperty("freight_sn", f.get("freight_sn").getAsString());
        o.addProperty("user_id", a.id);
        o.addProperty("owner_id", f.get("uid").getAsInt());
        o.addProperty("freight_order_status", 1);
        o.addProperty("confirm_status", 0);
        o.addProperty("place_order_mode", f.get("place_order_mode").getAsInt());
        for (String[] p : new String[][]{{"start_point", "start_point"}, {"end_point", "end_point"},
                {"freight_goodsname", "goodsname"},
                {"start_lat", "s_latitude"}, {"start_lng", "s_longitude"}, {"end_lat", "e_latitude"}, {"end_lng", "e_longitude"},
                {"tax_point", "tax_point"}, {"companyname", "companyname"}}) {
            o.addProperty(p[0], f.get(p[1]).getAsString());
        }
        for (String p : new String[]{"sprov_id", "scity_id", "sarea_id", "eprov_id", "ecity_id", "earea_id"}) {
            o.addProperty(p, f.get(p).getAsString());
        }
        for (String p : new String[]{"start_", "end_"}) { // the full address: the area names, then the street
            o.addProperty(p + "address", f.get(p + "province").getAsString() + f.get(p + "city").getAsString()
                    + f.get(p + "area").getAsString() + f.get(p + "address").getAsString());
        }
        o.addProperty("s_cate_id", 0);
        o.addProperty("freight_time", f.get("time").getAsLong());
        o.addProperty("freight_end_time", 0);
        o.addProperty("freight_unload_time", 0);
        o.addProperty("freight_number", trim(tons));
        o.addProperty("freight_price", GoodsRoutes.money(price));
        o.addProperty("freight_unit_price", GoodsRoutes.money(goods - charge));
        o.addProperty("freight_price_after_tax", GoodsRoutes.money(goods));
        o.addProperty("freight_goods_price", GoodsRoutes.money(price));
        o.addProperty("service_charge", GoodsRoutes.money(charge));
        o.addProperty("service_fee", GoodsRoutes.money(charge * tons));
        o.addProperty("post_fee", GoodsRoutes.money((goods - charge) * tons));
        o.addProperty("post_fee_after_tax", GoodsRoutes.money((goods - charge) * tons));
        o.addProperty("service_rate", m == null ? "0" : m.get("service_rate").getAsString());
        o.addProperty("order_amount", GoodsRoutes.money((goods - charge) * tons));
        o.addProperty("total_amount", GoodsRoutes.money((goods - charge) * tons));
        o.addProperty("real_amount", GoodsRoutes.money((goods - charge) * tons)); // until the pound sheets settle it
        o.addProperty("loss_amount", "0.00");
        o.addProperty("paid_amount", "");
        o.addProperty("surplus_amount", "");
        o.addProperty("original_tonnage", "");
        o.addProperty("acceptance_tonnage", "");
        o.addProperty("settlement_tonnage", "");
        o.addProperty("payment_method", method);
        o.addProperty("payment_method_explain", m == null ? "" : m.get("text").getAsString());
        o.addProperty("payment_mode_text", m == null ? "" : m.get("text").getAsString());
        o.addProperty("note", "");
        o.addProperty("user_mobile", a.phone);
        o.addProperty("created_time", now);
        JsonObject fr = new JsonObject();
        fr.addProperty("phone", f.get("phone").getAsString());
        o.add("freight", fr);
        JsonArray vs = new JsonArray();
        int n = 0;
        for (JsonObject v : vehicles) {
            v.addProperty("carrier_state", 2);
            vs.add(orderVehicle(id * 10 + n++, CarRoutes.vehicleView(a, v)));
        }
        o.add("vehicles", vs);
        o.add("log", new JsonArray());
        log(o, "下单成功");
        f.addProperty("sold_number", trim(GoodsRoutes.parseDouble(f.get("sold_number").getAsString()) + tons));
        f.addProperty("surplus_number", trim(left - tons));
        req.store.freightOrders.add(o);
        return Reply.ok("下单成功", String.valueOf(id));
    }

    private static JsonObject orderVehicle(int id, JsonObject v) {
        JsonObject ov = new JsonObject();
        ov.addProperty("freight_order_vehicle_id", id);
        ov.addProperty("user_vehicle_id", v.get("id").getAsInt());
        for (String k : new String[]{"license_plate_number", "vehicle_type", "vehicle_load", "driver_name", "driver_mobile"}) {
            ov.addProperty(k, v.has(k) ? v.get(k).getAsString() : "");
        }
        ov.addProperty("factory_pictures", "");
        ov.addProperty("acceptance_pictures", "");
        ov.addProperty("factory_audit", 0);
        ov.addProperty("acceptance_audit", 0);
        ov.addProperty("loading_image", "");
        ov.addProperty("unload_image", "");
        ov.addProperty("loading_image_audit", 0);
        ov.addProperty("unload_image_audit", 0);
        ov.addProperty("original_tonnage", "");
        ov.addProperty("acceptance_tonnage", "");
        return ov;
    }

    private static JsonObject vehicle(Store.Account a, int id) {
        for (JsonObject v : a.records("vehicles")) {
            if (v.get("id").getAsInt() == id) {
                return v;
            }
        }
        return null;
    }

    private static void log(JsonObject o, String state) {
        JsonObject l = new JsonObject();
        l.addProperty("order_state_code", state);
        l.addProperty("created_time", System.currentTimeMillis() / 1000);
        JsonArray drivers = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("driver_name", v.get("driver_name").getAsString());
            d.addProperty("driver_mobile", v.get("driver_mobile").getAsString());
            d.addProperty("license_plate_number", v.get("license_plate_number").getAsString());
            drivers.add(d);
        }
        l.add("driver", drivers);
        o.getAsJsonArray("log").add(l);
    }

    private static String trim(double v) {
        String s = GoodsRoutes.money(v);
        return s.endsWith(".00") ? s.substring(0, s.length() - 3) : s;
    }

    /**
     * The user's orders, or (freight_id) the orders on one of the user's goods sources, by type
     * ("" all, INTRANSIT, WAITCONFIRM, WAITPAY, COMPLETE), keyword and order date range; all_flag=1
     * gives all at once, else pages of 10.
     */
    static Reply list(Req req) {
        Store.Account a = req.user();
        int freightId = req.intParam("freight_id", 0);
        long from = GoodsRoutes.parseLong(req.text("start_order_time"));
        long to = GoodsRoutes.parseLong(req.text("end_order_time"));
        List<JsonObject> out = new ArrayList<>();
        for (int i = req.store.freightOrders.size() - 1; i >= 0; i--) {
            JsonObject o = req.store.freightOrders.get(i);
            boolean mine = freightId > 0
                    ? o.get("freight_id").getAsInt() == freightId && o.get("owner_id").getAsInt() == a.id
                    : o.get("user_id").getAsInt() == a.id;
            if (!mine || !ofType(o, req.text("type"))) {
                continue;
            }
            String key = req.text("keyword");
            if (!key.isEmpty() && !(o.get("freight_order_sn").getAsString() + o.get("freight_goodsname").getAsString()
                    + o.get("start_point").getAsString() + o.get("end_point").getAsString() + plates(o)).contains(key)) {
                continue;
            }
            long created = o.get("created_time").getAsLong();
            if ((from > 0 && created < normal(from)) || (to > 0 && created > normal(to) + 86399)) {
                continue;
            }
            out.add(row(o));
        }
        if (req.intParam("all_flag", 0) == 1) {
            return Reply.ok(out);
        }
        if (req.param("page_size") == null) {
            req.params.put("page_size", "10");
        }
        return Reply.ok(GoodsRoutes.page(req, out));
    }

    private static long normal(long t) {
        return t > 100000000000L ? t / 1000 : t;
    }

    private static boolean ofType(JsonObject o, String type) {
        int s = o.get("freight_order_status").getAsInt();
        int c = o.get("confirm_status").getAsInt();
        switch (type) {
            case "INTRANSIT":
                return s == 1 && c != 1;
            case "WAITCONFIRM":
                return s == 1 && c == 1;
            case "WAITPAY":
                return s == 2;
            case "COMPLETE":
                return s == 3;
            default:
                return true;
        }
    }

    private static String plates(JsonObject o) {
        List<String> p = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("vehicles")) {
            p.add(e.getAsJsonObject().get("license_plate_number").getAsString());
        }
        return String.join(",", p);
    }

    /** A list row (GoodsSourceOrderDetailBean). */
    private static JsonObject row(JsonObject o) {
        JsonObject r = o.deepCopy();
        r.remove("vehicles");
        r.remove("log");
        r.remove("freight");
        r.addProperty("license_plate_number", plates(o));
        List<String> ids = new ArrayList<>();
        List<String> drivers = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("vehicles")) {
            ids.add(e.getAsJsonObject().get("user_vehicle_id").getAsString());
            drivers.add(e.getAsJsonObject().get("driver_name").getAsString());
        }
        r.addProperty("user_vehicle_ids", String.join(",", ids));
        r.addProperty("driver_name", String.join(",", drivers));
        return r;
    }

    /** The order for its orderer or the goods source's publisher, else a failure. */
    private static JsonObject order(Req req, Store.Account a, int id) {
        for (JsonObject o : req.store.freightOrders) {
            if (o.get("freight_order_id").getAsInt() == id
                    && (o.get("user_id").getAsInt() == a.id || o.get("owner_id").getAsInt() == a.id)) {
                return o;
            }
        }
        throw new Reply.Fail("订单不存在");
    }

    /** SelfGoodsSourceOrderDetailBean: order_info and vehicle_list. */
    static Reply detail(Req req) {
        Store.Account a = req.user();
        JsonObject o = order(req, a, req.intParam("freight_order_id", 0));
        JsonObject info = o.deepCopy();
        info.remove("vehicles");
        info.remove("log");
        JsonObject out = new JsonObject();
        out.add("order_info", info);
        out.add("vehicle_list", o.getAsJsonArray("vehicles").deepCopy());
        return Reply.ok(out);
    }

    private static boolean anyPictures(JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("factory_pictures").getAsString().isEmpty() || !v.get("acceptance_pictures").getAsString().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The orderer cancels while no vehicle has pound sheets; the tonnage goes back to the goods source. */
    static Reply cancel(Req req) {
        Store.Account a = req.user();
        JsonObject o = order(req, a, req.intParam("freight_order_id", 0));
        if (o.get("user_id").getAsInt() != a.id || o.get("freight_order_status").getAsInt() != 1 || anyPictures(o)) {
            throw new Reply.Fail("该订单不可取消");
        }
        if (req.text("reason").isEmpty()) {
            throw new Reply.Fail("请选择取消原因");
        }
        o.addProperty("freight_order_status", 4);
        o.addProperty("cancel_reason", req.text("reason"));
        freeVehicles(a, o);
        JsonObject f = GoodsRoutes.freight(req, o.get("freight_id").getAsInt());
        if (f != null) {
            double tons = GoodsRoutes.parseDouble(o.get("freight_number").getAsString());
            f.addProperty("sold_number", trim(GoodsRoutes.parseDouble(f.get("sold_number").getAsString()) - tons));
            f.addProperty("surplus_number", trim(GoodsRoutes.parseDouble(f.get("surplus_number").getAsString()) + tons));
        }
        log(o, "订单已取消");
        return Reply.ok("取消成功", null);
    }

    private static void freeVehicles(Store.Account a, JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("vehicles")) {
            JsonObject v = vehicle(a, e.getAsJsonObject().get("user_vehicle_id").getAsInt());
            if (v != null) {
                v.addProperty("carrier_state", 1);
            }
        }
    }

    /** The orderer confirms one or more (comma-joined) orders waiting for confirmation; they move on to settlement. */
    static Reply confirm(Req req) {
        Store.Account a = req.user();
        List<JsonObject> orders = new ArrayList<>();
        for (String id : req.text("freight_order_id").split(",")) {
            JsonObject o = order(req, a, GoodsRoutes.parseInt(id));
            if (o.get("user_id").getAsInt() != a.id || !ofType(o, "WAITCONFIRM")) {
                throw new Reply.Fail("订单" + o.get("freight_order_sn").getAsString() + "不是待确认状态");
            }
            orders.add(o);
        }
        for (JsonObject o : orders) {
            o.addProperty("freight_order_status", 2);
            o.addProperty("confirm_status", 2);
            o.addProperty("paid_amount", "0.00");
            o.addProperty("surplus_amount", o.get("real_amount").getAsString());
            freeVehicles(a, o);
            log(o, "运单已确认");
        }
        return Reply.ok("确认成功", null);
    }

    /**
     * Saves a vehicle's pound sheets and tonnages. When every vehicle has both sheets, the order
     * waits for the orderer's confirmation: the freight on the loaded tonnage, less the loss (loaded
     * less unloaded, at the unit freight price; a gain is added) is what is paid for the unloaded tonnage.
     */
    static Reply uploadAudit(Req req) {
        Store.Account a = req.user();
        JsonObject o = order(req, a, req.intParam("freight_order_id", 0));
        if (o.get("user_id").getAsInt() != a.id || o.get("freight_order_status").getAsInt() != 1) {
            throw new Reply.Fail("该订单不可上传磅单");
        }
        JsonObject v = null;
        for (JsonElement e : o.getAsJsonArray("vehicles")) {
            if (e.getAsJsonObject().get("freight_order_vehicle_id").getAsInt() == req.intParam("freight_order_vehicle_id", 0)) {
                v = e.getAsJsonObject();
            }
        }
        if (v == null) {
            throw new Reply.Fail("车辆不存在");
        }
        if (req.text("factory_pictures").isEmpty() && req.text("acceptance_pictures").isEmpty()) {
            throw new Reply.Fail("请上传磅单图片");
        }
        for (String[] p : new String[][]{{"factory_pictures", "factory_audit", "original_tonnage", "loading_image", "loading_image_audit"},
                {"acceptance_pictures", "acceptance_audit", "acceptance_tonnage", "unload_image", "unload_image_audit"}}) {
            if (!req.text(p[0]).isEmpty()) {
                v.addProperty(p[0], req.text(p[0]));
                v.addProperty(p[1], 1);
                v.addProperty(p[2], req.text(p[2]));
                v.addProperty(p[3], req.text(p[0]));
                v.addProperty(p[4], 1);
            }
        }
        double loaded = 0;
        double accepted = 0;
        boolean all = true;
        for (JsonElement e : o.getAsJsonArray("vehicles")) {
            JsonObject x = e.getAsJsonObject();
            all &= !x.get("factory_pictures").getAsString().isEmpty() && !x.get("acceptance_pictures").getAsString().isEmpty();
            loaded += GoodsRoutes.parseDouble(x.get("original_tonnage").getAsString());
            accepted += GoodsRoutes.parseDouble(x.get("acceptance_tonnage").getAsString());
        }
        o.addProperty("original_tonnage", trim(loaded));
        o.addProperty("acceptance_tonnage", trim(accepted));
        if (all) {
            double unit = GoodsRoutes.parseDouble(o.get("freight_unit_price").getAsString());
            double loss = (loaded - accepted) * unit; // a gain (more unloaded) is negative, added to what is paid
            o.addProperty("settlement_tonnage", trim(accepted));
            o.addProperty("post_fee", GoodsRoutes.money(loaded * unit));
            o.addProperty("post_fee_after_tax", GoodsRoutes.money(loaded * unit));
            o.addProperty("loss_amount", GoodsRoutes.money(loss));
            o.addProperty("real_amount", GoodsRoutes.money(loaded * unit - loss));
            o.addProperty("note", loss == 0 ? "" : String.format(java.util.Locale.ROOT, "装车%s吨，卸车%s吨，%s%s吨，按运费单价¥%s/吨%s¥%s",
                    trim(loaded), trim(accepted), loss > 0 ? "亏吨" : "涨吨", trim(Math.abs(loaded - accepted)),
                    GoodsRoutes.money(unit), loss > 0 ? "扣除" : "补付", GoodsRoutes.money(Math.abs(loss))));
            o.addProperty("confirm_status", 1);
            log(o, "磅单已上传，待确认");
        }
        return Reply.ok("上传成功", null);
    }

    /** Re-picks the order's vehicles (none with pound sheets; new ones free and with a driver). */
    static Reply replaceVehicle(Req req) {
        Store.Account a = req.user();
        JsonObject o = order(req, a, req.intParam("freight_order_id", 0));
        if (o.get("user_id").getAsInt() != a.id || o.get("freight_order_status").getAsInt() != 1) {
            throw new Reply.Fail("该订单不可更换车辆");
        }
        if (anyPictures(o)) {
            throw new Reply.Fail("该车辆已上传磅单不可更换");
        }
        List<String> keep = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("vehicles")) {
            keep.add(e.getAsJsonObject().get("user_vehicle_id").getAsString());
        }
        List<String> wanted = Arrays.asList(req.text("user_vehicle_ids").split(","));
        JsonArray vs = new JsonArray();
        int n = 0;
        for (String id : wanted) {
            JsonObject v = vehicle(a, GoodsRoutes.parseInt(id));
            if (v == null) {
                throw new Reply.Fail("请选择车辆");
            }
            if (!keep.contains(id) && v.get("carrier_state").getAsInt() != 1) {
                throw new Reply.Fail("该车辆在其他订单承运中，无法更换");
            }
            vs.add(orderVehicle(o.get("freight_order_id").getAsInt() * 10 + n++, CarRoutes.vehicleView(a, v)));
        }
        freeVehicles(a, o);
        for (String id : wanted) {
            vehicle(a, GoodsRoutes.parseInt(id)).addProperty("carrier_state", 2);
        }
        o.add("vehicles", vs);
        log(o, "已更换车辆");
        return Reply.ok("更换成功", null);
    }

    /** Binds one of the user's verified, free drivers to a vehicle of the order, or (freight_order_id 0) to a vehicle in no order. */
    static Reply bindDriver(Req req) {
        Store.Account a = req.user();
        JsonObject o = req.intParam("freight_order_id", 0) == 0 ? null : order(req, a, req.intParam("freight_order_id", 0));
        JsonObject driver = null;
        for (JsonObject d : a.records("drivers")) {
            if (d.get("user_driver_id").getAsInt() == req.intParam("user_driver_id", 0)) {
                driver = d;
            }
        }
        if (driver == null) {
            throw new Reply.Fail("请选择司机");
        }
        if (driver.get("driver_status").getAsInt() != 1) {
            throw new Reply.Fail(driver.get("driver_status").getAsInt() == 2 ? "您的司机信息认证中" : "您的司机信息未认证通过");
        }
        JsonObject v = vehicle(a, req.intParam("user_vehicle_id", 0));
        boolean found = o == null;
        for (JsonElement e : o == null ? new JsonArray() : o.getAsJsonArray("vehicles")) {
            JsonObject ov = e.getAsJsonObject();
            if (ov.get("user_vehicle_id").getAsInt() == req.intParam("user_vehicle_id", 0)) {
                ov.addProperty("driver_name", driver.get("driver_name").getAsString());
                ov.addProperty("driver_mobile", driver.get("driver_mobile").getAsString());
                found = true;
            }
        }
        if (!found || v == null) {
            throw new Reply.Fail("车辆不在该订单中");
        }
        for (JsonObject other : a.records("drivers")) {
            if (other != driver && other.get("id").getAsInt() == v.get("id").getAsInt()) {
                other.addProperty("id", 0);     // a vehicle has one driver
            }
        }
        driver.addProperty("id", v.get("id").getAsInt());
        if (o != null) {
            log(o, "已更换司机");
        }
        return Reply.ok("更换成功", null);
    }

    /** The order's state log (OrderViewStatesBean list), newest first. */
    static Reply log(Req req) {
        Store.Account a = req.user();
        JsonObject o = order(req, a, req.intParam("order_id", 0));
        JsonArray out = new JsonArray();
        JsonArray log = o.getAsJsonArray("log");
        for (int i = log.size() - 1; i >= 0; i--) {
            out.add(log.get(i).deepCopy());
        }
        return Reply.ok(out);
    }
}
