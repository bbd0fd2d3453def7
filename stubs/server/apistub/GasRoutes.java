/*
 * Answers the gas-station, fuel-order and fuel-card paths from the shared data file and the user's
 * in-memory records. Order, log and application ids all come from one static counter that starts
 * at 9001 whenever the class is loaded.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Gas-station paths (/api/oil_station/*, /api/oil_orders/*, /api/oil_card_user*): stations, guns and
 * products from the data file ("gas_stations", "oil_products", "gas_slides"); fuel cards ("fuel_cards",
 * each on a plate with its owner) are bound to a user by an application; fuel orders, card use and
 * bindings are the user's "oil_orders", "oil_cards" and "oil_card_log" records. Third-party payments
 * are only prepared here: the order stays unpaid until a payment is confirmed, which never happens here.
 */
final class GasRoutes {

    /** Minutes a fuel order waits for payment. */
    static final int EXPIRE_MINUTES = 15;

    private static int nextId = 9001;

    private GasRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/oil_station/index", GasRoutes::stations);
        s.route("/api/oil_station/slides", GasRoutes::slides);
        s.route("/api/oil_station/init", GasRoutes::init);
        s.route("/api/oil_station/detail", GasRoutes::detail);
        s.route("/api/oil_orders/create_order", GasRoutes::createOrder);
        s.route("/api/oil_orders/order_detail", GasRoutes::orderDetail);
        s.route("/api/oil_orders/order_list", GasRoutes::orderList);
        s.route("/api/oil_orders/cancel_order", GasRoutes::cancelOrder);
        s.route("/api/oil_orders/order_del", GasRoutes::deleteOrder);
        s.route("/api/oil_orders/card_pay", GasRoutes::cardPay);
        s.route("/api/oil_orders/third_pay", GasRoutes::thirdPay);
        s.route("/api/oil_card_user/get_list", GasRoutes::cards);
        s.route("/api/oil_card_user/info", GasRoutes::cardInfo);
        s.route("/api/oil_card_user/use_log", GasRoutes::useLog);
        s.route("/api/oil_card_user/statictics", GasRoutes::statistics);
        s.route("/api/oil_card_user_apply/get_owner_list", GasRoutes::owners);
        s.route("/api/oil_card_user_apply/verify_code", GasRoutes::verifyCode);
        s.route("/api/oil_card_user_apply/apply_bind", GasRoutes::applyBind);
        s.route("/api/oil_card_user_apply/detail", GasRoutes::applyDetail);
        s.route("/api/oil_card_user_apply/apply_revoke", GasRoutes::applyRevoke);
    }

    // ---- stations ----------------------------------------------------------------------------

    /** Stations (of the area code, selling the product) sorted by distance (type 1) or price (type 2). */
    static Reply stations(Req req) {
        req.user();
        String code = req.text("code");
        String product = req.text("product_id");
        double lat = number(req.text("lat")), lng = number(req.text("lng"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : req.data.array("gas_stations")) {
            JsonObject st = e.getAsJsonObject();
            if (!code.isEmpty() && !st.get("area_codes").toString().contains("\"" + code + "\"")) {
                continue;
            }
            JsonObject gun = cheapestGun(st, product);
            if (gun == null) {
                continue;
            }
            JsonObject row = station(req, st, gun);
            double d = Double.isNaN(lat) || Double.isNaN(lng) ? Double.NaN
                    : km(lat, lng, number(st.get("latitude").getAsString()), number(st.get("longitude").getAsString()));
            row.addProperty("distance", Double.isNaN(d) ? "" : String.format("%.1f", d));
            row.addProperty("_d", Double.isNaN(d) ? 0 : d);
            out.add(row);
        }
        boolean byPrice = req.intParam("type", 1) == 2;
        out.sort((a, b) -> Double.compare(
                byPrice ? number(a.get("discount_price").getAsString()) : a.get("_d").getAsDouble(),
                byPrice ? number(b.get("discount_price").getAsString()) : b.get("_d").getAsDouble()));
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("page_size", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(out.size(), page * size); i++) {
            out.get(i).remove("_d");
            list.add(out.get(i));
        }
        return Reply.ok(list);
    }

    /** OilStationBean of the station, priced by the gun (the cheapest of the product). */
    private static JsonObject station(Req req, JsonObject st, JsonObject gun) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "name", "cs_tel", "prov_name", "city_name", "area_name", "address",
                "longitude", "latitude", "profile", "station_sn", "station_master_name"}) {
            o.addProperty(f, st.get(f).getAsString());
        }
        o.addProperty("logo", req.link(st.get("logo").getAsString()));
        o.addProperty("production_id", gun.get("oil_product_id").getAsString());
        o.addProperty("price", gun.get("price").getAsString());
        o.addProperty("invoice_price", gun.get("invoice_price").getAsString());
        o.addProperty("listing_price", gun.get("listing_price").getAsString());
        o.addProperty("discount_price", money(dec(gun, "price").subtract(dec(gun, "discount_amount"))));
        o.addProperty("invoice_discount_price", money(dec(gun, "invoice_price").subtract(dec(gun, "invoice_discount_amount"))));
        o.addProperty("distance", "");
        return o;
    }

    private static JsonObject cheapestGun(JsonObject st, String product) {
        JsonObject best = null;
        for (JsonElement g : st.getAsJsonArray("guns")) {
            JsonObject gun = g.getAsJsonObject();
            if (!product.isEmpty() && !product.equals(gun.get("oil_product_id").getAsString())) {
                continue;
            }
            if (best == null || dec(gun, "price").compareTo(dec(best, "price")) < 0) {
                best = gun;
            }
        }
        return best;
    }

    static Reply slides(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : req.data.array("gas_slides")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("image", req.link(s.get("image").getAsString()));
            out.add(s);
        }
        return Reply.ok(out);
    }

    /** OilProductRootBean: the products grouped by kind. */
    static Reply init(Req req) {
        JsonObject o = new JsonObject();
        o.add("oil_product", req.data.array("oil_products"));
        return Reply.ok(o);
    }

    /** OilStationDetailsBean: station, guns and the service-fee rules. */
    static Reply detail(Req req) {
        req.user();
        JsonObject st = stationRef(req, req.text("id"));
        JsonArray guns = new JsonArray();
        for (JsonElement g : st.getAsJsonArray("guns")) {
            guns.add(gun(req, st, g.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.add("station", station(req, st, cheapestGun(st, "")));
        o.add("gun", guns);
        o.add("carrier", req.data.object("gas_service_fee"));
        o.add("platform", req.data.object("gas_service_fee"));
        return Reply.ok(o);
    }

    /** OilGunBean. */
    private static JsonObject gun(Req req, JsonObject st, JsonObject g) {
        JsonObject o = new JsonObject();
        String id = g.get("id").getAsString();
        o.addProperty("id", id);
        o.addProperty("station_id", st.get("id").getAsString());
        o.addProperty("gun_id", g.get("gun_id").getAsString());
        o.addProperty("name", g.get("gun_id").getAsString() + "号枪");
        for (String f : new String[]{"price", "invoice_price", "listing_price", "invoice_listing_price", "oil_product_id"}) {
            o.addProperty(f, g.get(f).getAsString());
        }
        o.addProperty("production_id", g.get("oil_product_id").getAsString());
        o.addProperty("station_product_id", "sp" + id);
        JsonObject pp = new JsonObject();
        pp.addProperty("id", "pp" + id);
        pp.addProperty("oil_product_id", g.get("oil_product_id").getAsString());
        pp.addProperty("station_id", st.get("id").getAsString());
        pp.addProperty("discount_amount", g.get("discount_amount").getAsString());
        pp.addProperty("invoice_discount_amount", g.get("invoice_discount_amount").getAsString());
        o.add("platform_product", pp);
        JsonObject product = product(req, g.get("oil_product_id").getAsString());
        if (product != null) {
            o.add("oil_product", product);
        }
        return o;
    }

    private static JsonObject product(Req req, String id) {
        for (JsonElement kind : req.data.array("oil_products")) {
            for (JsonElement p : kind.getAsJsonObject().getAsJsonArray("children")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject stationRef(Req req, String id) {
        for (JsonElement e : req.data.array("gas_stations")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Reply.Fail("油站不存在");
    }

    // ---- orders ------------------------------------------------------------------------------

    /** A fuel order from the pump amount: litres at the listing price, the station's and platform's discounts, the service fee. */
    static Reply createOrder(Req req) {
        Store.Account a = req.user();
        JsonObject st = stationRef(req, req.text("station_id"));
        JsonObject g = null;
        for (JsonElement e : st.getAsJsonArray("guns")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.text("oil_gun_id"))) {
                g = e.getAsJsonObject();
            }
        }
        if (g == null) {
            throw new Reply.Fail("请选择油品和枪号");
        }
        BigDecimal origin;
        try {
            origin = new BigDecimal(req.text("origin_amount"));
        } catch (NumberFormatException e) {
            throw new Reply.Fail("请输入加油机上显示的加油金额");
        }
        if (origin.signum() <= 0) {
            throw new Reply.Fail("请输入加油机上显示的加油金额");
        }
        boolean invoice = "1".equals(req.text("invoice_flag"));
        BigDecimal listing = dec(g, invoice ? "invoice_listing_price" : "listing_price");
        BigDecimal price = dec(g, invoice ? "invoice_price" : "price");
        BigDecimal perLitre = dec(g, invoice ? "invoice_discount_amount" : "discount_amount");
        BigDecimal litres = origin.divide(listing, 6, RoundingMode.HALF_UP);
        BigDecimal stationDiscount = litres.multiply(listing.subtract(price)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal platformDiscount = litres.multiply(perLitre).setScale(2, RoundingMode.HALF_UP);
        BigDecimal discount = stationDiscount.add(platformDiscount);
        JsonObject fee = req.data.object("gas_service_fee");
        BigDecimal serviceFee = discount.multiply(dec(fee, "oil_service_rate")).min(dec(fee, "oil_max_service_fee"))
                .setScale(2, RoundingMode.HALF_UP);
        BigDecimal finalAmount = origin.subtract(discount);
        int id = nextId++;
        long now = now();
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("type", "1");
        o.addProperty("order_sn", "JY" + now + id);
        o.addProperty("user_id", String.valueOf(a.id));
        o.addProperty("station_id", st.get("id").getAsString());
        o.addProperty("origin_amount", money(origin));
        o.addProperty("discount_amount", money(discount));
        o.addProperty("discount_price", money(price.subtract(perLitre)));
        o.addProperty("final_amount", money(finalAmount.add(serviceFee)));
        o.addProperty("real_amount", money(finalAmount.add(serviceFee)));
        o.addProperty("platform_service_fee", money(serviceFee));
        o.addProperty("liters_val", litres.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("status", "wait");
        o.addProperty("payment_status", "0");
        o.addProperty("refund_status", "0");
        o.addProperty("payment_time", "");
        o.addProperty("create_time", date(now));
        o.addProperty("delete_time", "");
        o.addProperty("oil_order_expire", String.valueOf(now + EXPIRE_MINUTES * 60L));
        JsonObject oil = new JsonObject();
        oil.addProperty("id", String.valueOf(id));
        oil.addProperty("order_id", String.valueOf(id));
        oil.addProperty("order_sn", o.get("order_sn").getAsString());
        oil.addProperty("station_id", st.get("id").getAsString());
        oil.addProperty("vehicle_id", "");
        oil.addProperty("driver_id", String.valueOf(a.id));
        oil.addProperty("plate_number", "");
        oil.addProperty("oil_gun_id", g.get("id").getAsString());
        oil.addProperty("invoice_flag", invoice ? "1" : "0");
        oil.addProperty("origin_price", money(listing));
        oil.addProperty("favorable_price", money(listing.subtract(price.subtract(perLitre))));
        oil.addProperty("liters", litres.setScale(2, RoundingMode.HALF_UP).toPlainString());
        oil.addProperty("create_time", date(now));
        oil.addProperty("station_name", st.get("name").getAsString());
        JsonObject product = product(req, g.get("oil_product_id").getAsString());
        oil.addProperty("oil_name", product == null ? "" : product.get("name").getAsString());
        oil.addProperty("oil_level", product == null ? "" : product.get("level").getAsString());
        oil.addProperty("oil_gun_name", g.get("gun_id").getAsString() + "号枪");
        oil.addProperty("driver_name", profile(a, "niname"));
        oil.addProperty("driver_mobile", a.phone);
        oil.addProperty("station_address", st.get("address").getAsString());
        oil.addProperty("station_logo", req.link(st.get("logo").getAsString()));
        oil.addProperty("user_name", profile(a, "niname"));
        oil.addProperty("user_phone", a.phone);
        oil.addProperty("service_rate", fee.get("oil_service_rate").getAsString());
        oil.addProperty("max_service_fee", fee.get("oil_max_service_fee").getAsString());
        oil.addProperty("platform_service_rate", fee.get("oil_service_rate").getAsString());
        oil.addProperty("platform_max_service_fee", fee.get("oil_max_service_fee").getAsString());
        oil.addProperty("oil_service_rate_desc", fee.get("oil_service_rate_desc").getAsString());
        o.add("order_oil", oil);
        JsonArray discounts = new JsonArray();
        discounts.add(discountRow(id, stationDiscount, "1", "油站加油优惠"));
        discounts.add(discountRow(id, platformDiscount, "2", "平台加油优惠"));
        discounts.add(discountRow(id, serviceFee, "4", "服务费"));
        o.add("order_discount", discounts);
        o.add("order_payment", new JsonArray());
        a.records("oil_orders").add(o);
        return Reply.ok("下单成功", o);
    }

    private static JsonObject discountRow(int orderId, BigDecimal amount, String type, String name) {
        JsonObject d = new JsonObject();
        d.addProperty("id", orderId + "-" + type);
        d.addProperty("order_id", String.valueOf(orderId));
        d.addProperty("discount_amount", money(amount));
        d.addProperty("discount_type", type);
        d.addProperty("coupon_id", "");
        d.addProperty("create_time", String.valueOf(now()));
        d.addProperty("type_name", name);
        return d;
    }

    static Reply orderDetail(Req req) {
        return Reply.ok(order(req.user(), req.text("id")));
    }

    /** The user's orders (not deleted), newest first; status wait / completed / cancel or all. */
    static Reply orderList(Req req) {
        Store.Account a = req.user();
        String status = req.text("status");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = a.records("oil_orders");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = expire(all.get(i));
            if (o.get("delete_time").getAsString().isEmpty()
                    && (status.isEmpty() || status.equals(o.get("status").getAsString()))) {
                rows.add(o);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("page_size", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        return Reply.ok(list);
    }

    static Reply cancelOrder(Req req) {
        JsonObject o = order(req.user(), req.text("id"));
        if (!"wait".equals(o.get("status").getAsString())) {
            throw new Reply.Fail("订单不可取消");
        }
        o.addProperty("status", "cancel");
        o.addProperty("oil_order_expire", "0");
        return Reply.ok("取消订单成功", null);
    }

    static Reply deleteOrder(Req req) {
        JsonObject o = order(req.user(), req.text("id"));
        if ("wait".equals(o.get("status").getAsString())) {
            throw new Reply.Fail("待支付订单不可删除");
        }
        o.addProperty("delete_time", String.valueOf(now()));
        return Reply.ok("删除成功", null);
    }

    /**
     * Pays from a fuel card of the user: the whole amount when the balance covers it (the order is
     * completed), else nothing; third_total_amount is what is left for a third-party payment.
     */
    static Reply cardPay(Req req) {
        Store.Account a = req.user();
        JsonObject o = order(a, req.text("id"));
        if (!"wait".equals(o.get("status").getAsString())) {
            throw new Reply.Fail("订单已失效");
        }
        BigDecimal amount = dec(o, "real_amount");
        JsonObject out = new JsonObject();
        String cardUserId = req.text("card_user_id");
        if (cardUserId.isEmpty()) {
            out.addProperty("third_total_amount", money(amount));
            return Reply.ok(out);
        }
        JsonObject card = card(a, cardUserId);
        if (!"1".equals(card.get("status").getAsString())) {
            throw new Reply.Fail("加油卡不可用");
        }
        BigDecimal balance = dec(card, "face_value");
        if (balance.compareTo(amount) < 0) {
            throw new Reply.Fail("加油卡余额不足");
        }
        card.addProperty("face_value", money(balance.subtract(amount)));
        o.addProperty("status", "completed");
        o.addProperty("oil_order_expire", "0");
        o.addProperty("payment_status", "1");
        o.addProperty("payment_time", String.valueOf(now()));
        JsonObject pay = new JsonObject();
        for (String f : new String[]{"appid", "out_trade_no", "notify_url", "transaction_id", "mchid", "openid"}) {
            pay.addProperty(f, "");
        }
        pay.addProperty("id", o.get("id").getAsString());
        pay.addProperty("order_id", o.get("id").getAsString());
        pay.addProperty("card_id", card.get("card_id").getAsString());
        pay.addProperty("total_amount", money(amount));
        pay.addProperty("trade_state", "SUCCESS");
        pay.addProperty("pay_time_stamp", String.valueOf(now()));
        pay.addProperty("status", "1");
        pay.addProperty("type", "1");
        pay.addProperty("create_time", String.valueOf(now()));
        o.getAsJsonArray("order_payment").add(pay);
        JsonObject log = new JsonObject();
        log.addProperty("id", String.valueOf(nextId++));
        log.addProperty("card_id", card.get("card_id").getAsString());
        log.addProperty("card_user_id", cardUserId);
        log.addProperty("station_id", o.get("station_id").getAsString());
        log.addProperty("price", money(amount));
        log.addProperty("befor", money(balance));
        log.addProperty("after", card.get("face_value").getAsString());
        log.addProperty("type", "4");
        log.addProperty("order_id", o.get("id").getAsString());
        log.addProperty("user_id", String.valueOf(a.id));
        log.addProperty("create_time", date(now()));
        log.addProperty("_time", now());
        log.addProperty("admin_id", "");
        log.addProperty("admin_name", "");
        log.addProperty("plate_number", card.get("license_plate_number").getAsString());
        log.addProperty("driver_name", profile(a, "niname"));
        log.addProperty("station_name", o.getAsJsonObject("order_oil").get("station_name").getAsString());
        log.addProperty("title", "加油消费");
        log.addProperty("reason", "加油卡支付");
        a.records("oil_card_log").add(log);
        out.addProperty("third_total_amount", "0");
        return Reply.ok("支付成功", out);
    }

    /**
     * Prepares a WeChat mini-program (6) or Alipay page (7) payment, the codes of the data file's init; the
     * order stays unpaid until the payment service confirms it.
     */
    static Reply thirdPay(Req req) {
        JsonObject o = order(req.user(), req.text("id"));
        if (!"wait".equals(o.get("status").getAsString())) {
            throw new Reply.Fail("订单已失效");
        }
        String use = req.text("use_third");
        JsonObject p = new JsonObject();
        for (String f : new String[]{"appid", "partnerid", "prepayid", "timestamp", "noncestr", "packageValue", "paySign",
                "sign", "appId", "timeStamp", "nonceStr", "signType", "allinpay_wechat_pay_path", "pay_url"}) {
            p.addProperty(f, "");
        }
        // The stub leaves the signing fields (sign, paySign) empty and builds prepayid from the
        // order number, so it does no real signing. A real WeChat Pay app payment uses a prepay id
        // issued by WeChat and a signature computed on the server, and the payment service checks
        // that signature.
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        p.addProperty("prepayid", "prepay-" + o.get("order_sn").getAsString());
        p.addProperty("timestamp", String.valueOf(now()));
        p.addProperty("timeStamp", String.valueOf(now()));
        p.addProperty("noncestr", nonce);
        p.addProperty("nonceStr", nonce);
        p.addProperty("packageValue", "Sign=WXPay");
        String trade = "out_trade_no=" + o.get("order_sn").getAsString();
        if ("6".equals(use)) {
            p.addProperty("allinpay_wechat_pay_path", "pages/pay/index?" + trade + "&total_amount=" + o.get("real_amount").getAsString());
        } else if ("7".equals(use)) {   // one parameter: the app puts the link into Alipay's url= as it is
            p.addProperty("pay_url", req.link("/pay/alipay?" + trade));
        }
        return Reply.ok(p);
    }

    private static JsonObject order(Store.Account a, String id) {
        for (JsonObject o : a.records("oil_orders")) {
            if (o.get("id").getAsString().equals(id)) {
                if (!o.get("delete_time").getAsString().isEmpty()) {
                    throw new Reply.Fail("该订单已删除，无法查询交易详情");
                }
                return expire(o);
            }
        }
        throw new Reply.Fail("订单不存在");
    }

    /** An unpaid order past its time is cancelled. */
    private static JsonObject expire(JsonObject o) {
        if ("wait".equals(o.get("status").getAsString()) && now() > o.get("oil_order_expire").getAsLong()) {
            o.addProperty("status", "cancel");
            o.addProperty("oil_order_expire", "0");
        }
        return o;
    }

    // ---- fuel cards --------------------------------------------------------------------------

    static Reply cards(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject c : req.user().records("oil_cards")) {
            out.add(c.deepCopy());
        }
        return Reply.ok(out);
    }

    static Reply cardInfo(Req req) {
        return Reply.ok(card(req.user(), req.text("id")).deepCopy());
    }

    /** The card's use log, newest first, optionally of one year/month. */
    static Reply useLog(Req req) {
        Store.Account a = req.user();
        JsonObject card = card(a, req.text("id"));
        int year = req.intParam("year", 0), month = req.intParam("month", 0);
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = a.records("oil_card_log");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject l = all.get(i);
            if (!l.get("card_user_id").getAsString().equals(card.get("card_user_id").getAsString())) {
                continue;
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(l.get("_time").getAsLong() * 1000);
            if ((year == 0 || c.get(Calendar.YEAR) == year) && (month == 0 || c.get(Calendar.MONTH) + 1 == month)) {
                rows.add(l);
            }
        }
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("page_size", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        return Reply.ok(list);
    }

    /** OilStaticticsBean over the user's completed orders. */
    static Reply statistics(Req req) {
        int count = 0;
        BigDecimal discount = BigDecimal.ZERO, origin = BigDecimal.ZERO;
        for (JsonObject o : req.user().records("oil_orders")) {
            if ("completed".equals(o.get("status").getAsString())) {
                count++;
                discount = discount.add(dec(o, "discount_amount"));
                origin = origin.add(dec(o, "origin_amount"));
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("consume_count", String.valueOf(count));
        s.addProperty("discount_amount", money(discount));
        s.addProperty("origin_amount", money(origin));
        return Reply.ok(s);
    }

    private static JsonObject card(Store.Account a, String id) {
        for (JsonObject c : a.records("oil_cards")) {
            if (c.get("id").getAsString().equals(id) || c.get("card_user_id").getAsString().equals(id)) {
                return c;
            }
        }
        throw new Reply.Fail("加油卡不存在");
    }

    // ---- binding applications ----------------------------------------------------------------

    /** The owners of the fuel cards issued on the plate. */
    static Reply owners(Req req) {
        req.user();
        JsonArray out = new JsonArray();
        for (JsonObject c : cardsOnPlate(req, req.text("license_plate_number"))) {
            out.add(owner(c));
        }
        return Reply.ok(out);
    }

    /** Sends a code to the card owner's phone for an SMS-mode binding. */
    static Reply verifyCode(Req req) {
        req.user();
        JsonObject c = cardOf(req, req.text("license_plate_number"), req.text("card_owner_user_id"));
        req.store.issueCode(c.get("owner_phone").getAsString(), "oil_card_bind");
        return Reply.ok("验证码已发送至车主手机", null);
    }

    /**
     * An application to bind the owner's card on the plate: type 2 with the code the owner received
     * binds it at once; type 1 waits for the owner's approval (status 0).
     */
    static Reply applyBind(Req req) {
        Store.Account a = req.user();
        String type = req.text("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Reply.Fail("请选择申请方式");
        }
        JsonObject ref = cardOf(req, req.text("license_plate_number"), req.text("card_owner_user_id"));
        for (JsonObject c : a.records("oil_cards")) {
            if (c.get("card_id").getAsString().equals(ref.get("card_id").getAsString())) {
                throw new Reply.Fail("1".equals(c.get("status").getAsString()) ? "该加油卡已绑定" : "已提交申请，请等待车主审核");
            }
        }
        if ("2".equals(type)) {
            if (req.text("code").isEmpty()) {
                throw new Reply.Fail("请输入验证码");
            }
            if (!req.store.useCode(ref.get("owner_phone").getAsString(), req.text("code"), "oil_card_bind")) {
                throw new Reply.Fail("验证码错误或已过期");
            }
        }
        int applyId = nextId++;
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(applyId));
        c.addProperty("card_user_apply_id", String.valueOf(applyId));
        c.addProperty("card_user_id", "2".equals(type) ? "cu" + applyId : "");
        c.addProperty("card_id", ref.get("card_id").getAsString());
        c.addProperty("code", ref.get("code").getAsString());
        c.addProperty("face_value", ref.get("face_value").getAsString());
        c.addProperty("license_plate_number", ref.get("license_plate_number").getAsString());
        c.addProperty("name", ref.get("name").getAsString());
        c.addProperty("user_id", String.valueOf(a.id));
        c.addProperty("authentication_name", ref.get("owner_name").getAsString());
        c.addProperty("status", "2".equals(type) ? "1" : "0");
        c.addProperty("apply_type", type);
        c.addProperty("card_owner_user_id", ref.get("owner_id").getAsString());
        c.addProperty("card_owner_phone", ref.get("owner_phone").getAsString());
        c.addProperty("create_time", date(now()));
        a.records("oil_cards").add(c);
        JsonObject out = new JsonObject();
        out.addProperty("card_user_apply_id", applyId);
        out.addProperty("message", "2".equals(type) ? "绑定成功" : "申请已提交，请等待车主审核");
        return Reply.ok("2".equals(type) ? "绑定成功" : "申请已提交", out);
    }

    /** OilCardBindBean of one application. */
    static Reply applyDetail(Req req) {
        Store.Account a = req.user();
        JsonObject c = card(a, req.text("card_user_apply_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsString());
        o.addProperty("card_user_apply_id", c.get("card_user_apply_id").getAsString());
        o.addProperty("card_id", c.get("card_id").getAsString());
        o.addProperty("user_card_id", c.get("card_user_id").getAsString());
        o.addProperty("user_id", c.get("card_owner_user_id").getAsString());
        o.addProperty("license_plate_number", c.get("license_plate_number").getAsString());
        o.addProperty("vehicle_id", "");
        o.addProperty("new_driver_id", String.valueOf(a.id));
        o.addProperty("old_driver_id", "");
        o.addProperty("status", c.get("status").getAsString());
        o.addProperty("apply_type", c.get("apply_type").getAsString());
        o.addProperty("apply_user_id", String.valueOf(a.id));
        o.addProperty("create_time", c.get("create_time").getAsString());
        o.addProperty("update_time", c.get("create_time").getAsString());
        o.addProperty("delete_time", "");
        o.addProperty("new_driver_mobile", a.phone);
        JsonObject ref = cardOf(req, c.get("license_plate_number").getAsString(), c.get("card_owner_user_id").getAsString());
        JsonObject owner = new JsonObject();
        owner.addProperty("card_owner_user_id", ref.get("owner_id").getAsString());
        owner.addProperty("card_owner_user_phone", mask(ref.get("owner_phone").getAsString()));
        owner.addProperty("card_owner_username", ref.get("owner_name").getAsString());
        o.add("card_owner_user", owner);
        return Reply.ok(o);
    }

    /** Withdraws an application still waiting for the owner. */
    static Reply applyRevoke(Req req) {
        Store.Account a = req.user();
        JsonObject c = card(a, req.text("card_user_apply_id"));
        if (!"0".equals(c.get("status").getAsString())) {
            throw new Reply.Fail("该申请已处理，无法撤销");
        }
        a.records("oil_cards").remove(c);
        return Reply.ok("取消成功，如需绑定请重新发起申请。", null);
    }

    private static List<JsonObject> cardsOnPlate(Req req, String plate) {
        if (plate.length() < 7) {
            throw new Reply.Fail("请输入完整车牌号");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : req.data.array("fuel_cards")) {
            if (e.getAsJsonObject().get("license_plate_number").getAsString().equalsIgnoreCase(plate)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject cardOf(Req req, String plate, String ownerId) {
        if (ownerId.isEmpty()) {
            throw new Reply.Fail("请选择车主");
        }
        for (JsonObject c : cardsOnPlate(req, plate)) {
            if (c.get("owner_id").getAsString().equals(ownerId)) {
                return c;
            }
        }
        throw new Reply.Fail("该车牌号下没有车主");
    }

    private static JsonObject owner(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("card_owner_user_id", c.get("owner_id").getAsString());
        o.addProperty("card_owner_username", c.get("owner_name").getAsString());
        o.addProperty("card_owner_user_phone", mask(c.get("owner_phone").getAsString()));
        return o;
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static String profile(Store.Account a, String name) {
        return a.profile.has(name) ? a.profile.get(name).getAsString() : "";
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static BigDecimal dec(JsonObject o, String name) {
        try {
            return o.has(name) ? new BigDecimal(o.get(name).getAsString()) : BigDecimal.ZERO;
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String date(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(seconds * 1000));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
