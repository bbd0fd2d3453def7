/*
 * Serves in-memory versions of the car-source, car-service, vehicle, driver and fuel-card-request
 * routes, with every handler registered on ApiServer by register. Trips and services are
 * JsonObjects on the store's shared boards, with ids taken from nextPostId. Vehicles and drivers
 * sit in the caller's own records, and a driver is linked to a vehicle when the driver's "id"
 * equals the vehicle's "id". Edits and deletes of posts, vehicles and drivers go through own or
 * record, which throw Reply.Fail unless the item exists and belongs to the caller. Reads go
 * through view, vehicleView or driverView, which build deep copies with the poster's or the linked
 * item's fields, so the stored objects are not changed.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Car sources (/api/trip/*), car services (/api/service/*, /api/plussign/service), the user's
 * vehicles and drivers (/api/userVehicle/*, /api/userDriver/*) and fuel-card binding requests to
 * the card owner (/api/oil_card_user_apply/list, handle_apply_card). Posts live on the store's
 * boards ("trips", "services"), vehicles and drivers in the user's records.
 */
final class CarRoutes {

    private CarRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/trip/getVehicleCarrierType", CarRoutes::carrierTypes);
        s.route("/api/trip/create", CarRoutes::saveTrip);
        s.route("/api/trip/update", CarRoutes::saveTrip);
        s.route("/api/trip/tripList", CarRoutes::tripList);
        s.route("/api/trip/tripInfo", CarRoutes::tripInfo);
        s.route("/api/trip/refresh", r -> refresh(r, "trips", "trip_id"));
        s.route("/api/trip/disable", CarRoutes::disableTrip);
        s.route("/api/trip/delete", r -> delete(r, "trips", "trip_id"));
        s.route("/api/plussign/service", CarRoutes::saveService);
        s.route("/api/service/list", CarRoutes::serviceList);
        s.route("/api/service/info", CarRoutes::serviceInfo);
        s.route("/api/service/refresh", r -> refresh(r, "services", "service_id"));
        s.route("/api/service/update_status", CarRoutes::serviceStatus);
        s.route("/api/service/delete", r -> delete(r, "services", "service_id"));
        s.route("/api/userVehicle/index", CarRoutes::vehicles);
        s.route("/api/userVehicle/addVehicle", CarRoutes::saveVehicle);
        s.route("/api/userVehicle/vehicleInfo", CarRoutes::vehicleInfo);
        s.route("/api/userVehicle/delVehicle", CarRoutes::delVehicle);
        s.route("/api/userDriver/index", CarRoutes::drivers);
        s.route("/api/userDriver/addDriver", CarRoutes::saveDriver);
        s.route("/api/userDriver/editDriver", CarRoutes::saveDriver);
        s.route("/api/userDriver/driverInfo", CarRoutes::driverInfo);
        s.route("/api/userDriver/delDriver", CarRoutes::delDriver);
        s.route("/api/oil_card_user_apply/list", CarRoutes::cardApplies);
        s.route("/api/oil_card_user_apply/handle_apply_card", CarRoutes::handleCardApply);
    }

    // ---- shared helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    static int num(JsonObject o, String f) {
        try {
            return o.has(f) ? o.get(f).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The session's account, when a token came with the request; null otherwise. */
    static Store.Account viewer(Req req) {
        String token = req.headers.getFirst("token");
        return req.store.accountByToken(token == null || token.isEmpty() ? req.param("token") : token);
    }

    static JsonObject find(List<JsonObject> list, String idField, int id) {
        for (JsonObject o : list) {
            if (num(o, idField) == id) {
                return o;
            }
        }
        return null;
    }

    /** The user's own post on the board, or a failure. */
    static JsonObject own(Req req, String board, String idField, String param) {
        Store.Account a = req.user();
        JsonObject o = find(req.store.board(board), idField, req.intParam(param, 0));
        if (o == null) {
            throw new Reply.Fail("信息不存在或已删除");
        }
        if (num(o, "user_id") != a.id) {
            throw new Reply.Fail("无权操作");
        }
        return o;
    }

    /** A post as readers see it: the poster's names and head picture, refresh state of today. */
    static JsonObject view(Req req, JsonObject post) {
        JsonObject o = post.deepCopy();
        Store.Account owner = req.store.account(num(post, "user_id"));
        if (owner != null) {
            JsonObject p = owner.profile;
            o.addProperty("status", num(p, "status") == 2 ? 2 : 1);
            String name = str(p, "relname");
            o.addProperty("relname", name.isEmpty() ? str(p, "niname") : name);
            o.addProperty("companyname", str(p, "companyname"));
            o.addProperty("head_portrait", str(p, "img"));
            if (str(o, "phone").isEmpty()) {
                o.addProperty("phone", owner.phone);
            }
        }
        o.addProperty("refresh_status", today().equals(str(post, "refresh_day")) ? 1 : 0);
        o.remove("refresh_day");
        Store.Account v = viewer(req);
        o.addProperty("collection_flag", v != null && collected(v, post) ? 1 : 0);
        return o;
    }

    /** Whether the user's "collections" records name this post (as the collection routes keep them). */
    private static boolean collected(Store.Account v, JsonObject post) {
        for (JsonObject c : v.records("collections")) {
            for (String f : new String[]{"trip_id", "service_id"}) {
                if (post.has(f) && c.has(f) && num(c, f) == num(post, f)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Newest first (by update_time), one page; page -1 gives everything. */
    static List<JsonObject> page(Req req, List<JsonObject> items) {
        java.util.Collections.reverse(items);   // the stable sort then puts the later of equal times first
        items.sort((x, y) -> Long.compare(y.get("update_time").getAsLong(), x.get("update_time").getAsLong()));
        int page = req.intParam("page", 1);
        int size = req.intParam("page_size", 10);
        int from = page < 1 ? 0 : Math.min(items.size(), (page - 1) * size);
        int to = page < 1 ? items.size() : Math.min(items.size(), from + size);
        return items.subList(from, to);
    }

    /** One page of posts as readers see them. */
    static JsonArray posts(Req req, List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : page(req, items)) {
            out.add(view(req, o));
        }
        return out;
    }

    static boolean matches(Req req, JsonObject o, String param, String field) {
        String want = req.text(param);
        return want.isEmpty() || "0".equals(want) || want.equals(str(o, field));
    }

    static Reply refresh(Req req, String board, String idField) {
        JsonObject o = own(req, board, idField, idField);
        if (today().equals(str(o, "refresh_day"))) {
            throw new Reply.Fail("一天只能刷新一次");
        }
        o.addProperty("refresh_day", today());
        o.addProperty("update_time", now());
        return Reply.ok("刷新成功", null);
    }

    static Reply delete(Req req, String board, String idField) {
        JsonObject o = own(req, board, idField, idField);
        req.store.board(board).remove(o);
        return Reply.ok("删除成功", null);
    }

    static String need(Req req, String param, String msg) {
        String v = req.text(param);
        if (v.isEmpty()) {
            throw new Reply.Fail(msg);
        }
        return v;
    }

    // ---- car sources ----

    static Reply carrierTypes(Req req) {
        JsonObject o = new JsonObject();
        o.add("list", req.data.array("vehicle_carrier_types").deepCopy());
        return Reply.ok(o);
    }

    static Reply saveTrip(Req req) {
        Store.Account a = req.user();
        boolean update = req.path.toLowerCase(Locale.ROOT).endsWith("update");
        JsonObject t;
        if (update) {
            t = own(req, "trips", "trip_id", "trip_id");
        } else {
            t = new JsonObject();
            t.addProperty("trip_id", req.store.nextPostId());
            t.addProperty("user_id", a.id);
        }
        need(req, "start_city_id", "请输入起点");
        need(req, "end_city_id", "请输入终点");
        need(req, "license_plate_number", "请填写车牌号");
        need(req, "vehicle_load", "请填写车辆载重");
        need(req, "vehicle_length", "请填写车辆长度");
        String loadTypes = need(req, "vehicle_type", "请选择承载类型");
        int carrier = req.intParam("vehicle_carrier_type", 0);
        String carrierName = null;
        for (JsonElement e : req.data.array("vehicle_carrier_types")) {
            if (num(e.getAsJsonObject(), "id") == carrier) {
                carrierName = str(e.getAsJsonObject(), "name");
            }
        }
        if (carrierName == null) {
            throw new Reply.Fail("请选择车辆类型");
        }
        for (String f : new String[]{"start_province", "start_city", "start_area", "end_province", "end_city", "end_area",
                "license_plate_number", "vehicle_load", "vehicle_length", "vehicle_type", "comment", "phone"}) {
            t.addProperty(f, req.text(f));
        }
        for (String f : new String[]{"start_province_id", "start_city_id", "start_area_id", "end_province_id",
                "end_city_id", "end_area_id", "method"}) {
            t.addProperty(f, req.intParam(f, 0));
        }
        t.addProperty("vehicle_carrier_type", carrier);
        t.addProperty("vehicle_carrier_type_explain", carrierName);
        JsonArray names = new JsonArray();
        JsonArray known = req.data.array("vehicle_load_types");
        for (char c : loadTypes.toCharArray()) {
            int i = c - '1';
            if (i >= 0 && i < known.size()) {
                names.add(known.get(i).getAsString());
            }
        }
        t.add("vehicle_type_explain", names);
        JsonArray methods = req.data.array("settlement_methods");
        int method = req.intParam("method", 0);
        t.addProperty("method_explain", method >= 1 && method <= methods.size() ? methods.get(method - 1).getAsString() : "");
        t.addProperty("start_point", req.text("start_province") + req.text("start_city") + req.text("start_area"));
        t.addProperty("destination", req.text("end_province") + req.text("end_city") + req.text("end_area"));
        long time = 0;
        try {
            time = Long.parseLong(req.text("shipment_time"));
        } catch (NumberFormatException ignored) {
            // any time
        }
        long secs = time > 100_000_000_000L ? time / 1000 : time;
        t.addProperty("shipment_time", secs);
        t.addProperty("shipment_time_explain", secs == 0 ? "随时起运"
                : new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(secs * 1000)));
        t.addProperty("trip_status", 1);
        t.addProperty("reason", "");
        t.addProperty("update_time", now());
        if (update) {
            return Reply.ok("修改成功", null);
        }
        req.store.board("trips").add(t);
        JsonObject out = new JsonObject();
        out.addProperty("trip_id", num(t, "trip_id"));
        return Reply.ok("发布成功", out);
    }

    /** Someone's own (user_id, trip_status or keywords) or the open board filtered by route and keyword (key). */
    static Reply tripList(Req req) {
        List<JsonObject> hits = new ArrayList<>();
        int uid = req.intParam("user_id", 0);
        String key = req.text("keywords").isEmpty() ? req.text("key") : req.text("keywords");
        for (JsonObject t : req.store.board("trips")) {
            if (!key.isEmpty() && !(str(t, "start_point") + str(t, "destination") + str(t, "license_plate_number")).contains(key)) {
                continue;
            }
            if (uid != 0) {
                if (num(t, "user_id") != uid || key.isEmpty() && num(t, "trip_status") != req.intParam("trip_status", 1)) {
                    continue;
                }
            } else if (num(t, "trip_status") != 1 || !matches(req, t, "start_province_id", "start_province_id")
                    || !matches(req, t, "start_city_id", "start_city_id") || !matches(req, t, "end_province_id", "end_province_id")
                    || !matches(req, t, "end_city_id", "end_city_id")) {
                continue;
            }
            hits.add(t);
        }
        JsonObject out = new JsonObject();
        out.add("list", posts(req, hits));
        return Reply.ok(out);
    }

    static Reply tripInfo(Req req) {
        JsonObject t = find(req.store.board("trips"), "trip_id", req.intParam("trip_id", 0));
        if (t == null) {
            throw new Reply.Fail("车源不存在或已删除");
        }
        return Reply.encrypted("success", view(req, t));
    }

    static Reply disableTrip(Req req) {
        JsonObject t = own(req, "trips", "trip_id", "trip_id");
        t.addProperty("trip_status", 2);
        t.addProperty("reason", "用户手动下架");
        return Reply.ok("下架成功", null);
    }

    // ---- car services ----

    /** slider_image comes comma-joined (or as a JSON array): the keys as a list. */
    static JsonArray images(String raw) {
        JsonArray out = new JsonArray();
        raw = raw == null ? "" : raw.trim();
        if (raw.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) {
                out.add(e.getAsString());
            }
            return out;
        }
        for (String s : raw.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    static Reply saveService(Req req) {
        Store.Account a = req.user();
        int id = req.intParam("service_id", 0);
        JsonObject s;
        if (id != 0) {
            s = own(req, "services", "service_id", "service_id");
        } else {
            s = new JsonObject();
            s.addProperty("service_id", req.store.nextPostId());
            s.addProperty("user_id", a.id);
        }
        String types = need(req, "service_type", "请选择服务类型");
        need(req, "service_title", "请填写标题");
        need(req, "area_id", "请选择地址");
        need(req, "address", "请选择详细地址");
        for (String f : new String[]{"service_title", "province", "city", "area", "latitude", "longitude", "address",
                "phone", "comment"}) {
            s.addProperty(f, req.text(f));
        }
        for (String f : new String[]{"province_id", "city_id", "area_id"}) {
            s.addProperty(f, req.intParam(f, 0));
        }
        s.addProperty("service_type", types);
        JsonArray imgs = images(req.text("slider_image"));
        s.add("slider_image", imgs);
        s.addProperty("service_image", imgs.size() > 0 ? imgs.get(0).getAsString() : "");
        s.addProperty("service_status", 1);
        s.addProperty("reason", "");
        s.addProperty("update_time", now());
        if (id == 0) {
            req.store.board("services").add(s);
        }
        return Reply.ok(id == 0 ? "发布成功" : "修改成功", null);
    }

    static Reply serviceList(Req req) {
        List<JsonObject> hits = new ArrayList<>();
        int uid = req.intParam("user_id", 0);
        String key = req.text("keywords");
        String type = req.text("service_type");
        for (JsonObject s : req.store.board("services")) {
            if (uid != 0 ? num(s, "user_id") != uid
                    || key.isEmpty() && num(s, "service_status") != req.intParam("service_status", 1)
                    : num(s, "service_status") != 1) {
                continue;
            }
            if (!key.isEmpty() && !(str(s, "service_title") + str(s, "address")).contains(key)
                    || !type.isEmpty() && !"0".equals(type) && !str(s, "service_type").contains(type)
                    || !matches(req, s, "province_id", "province_id") || !matches(req, s, "city_id", "city_id")
                    || !matches(req, s, "area_id", "area_id")) {
                continue;
            }
            hits.add(s);
        }
        return Reply.ok(posts(req, hits));
    }

    static Reply serviceInfo(Req req) {
        JsonObject s = find(req.store.board("services"), "service_id", req.intParam("service_id", 0));
        if (s == null) {
            throw new Reply.Fail("服务不存在或已删除");
        }
        return Reply.encrypted("success", view(req, s));
    }

    /** Takes a listed service down, or lists a taken-down one again. */
    static Reply serviceStatus(Req req) {
        JsonObject s = own(req, "services", "service_id", "service_id");
        boolean down = num(s, "service_status") == 1;
        s.addProperty("service_status", down ? 2 : 1);
        s.addProperty("reason", down ? "用户手动下架" : "");
        s.addProperty("update_time", now());
        return Reply.ok(down ? "下架成功" : "上架成功", null);
    }

    // ---- vehicles and drivers (the user's records) ----

    static JsonObject record(Store.Account a, String kind, String idField, int id) {
        JsonObject o = find(a.records(kind), idField, id);
        if (o == null) {
            throw new Reply.Fail("信息不存在或已删除");
        }
        return o;
    }

    /** A vehicle with its bound driver's fields, as MyCarBean.ListBean / MyCarDetailsBean read it. */
    static JsonObject vehicleView(Store.Account a, JsonObject v) {
        JsonObject o = v.deepCopy();
        JsonObject d = find(a.records("drivers"), "id", num(v, "id"));
        o.addProperty("user_driver_id", d == null ? 0 : num(d, "user_driver_id"));
        for (String f : new String[]{"driver_name", "driver_mobile", "driving_license", "driver_card"}) {
            o.addProperty(f, d == null ? "" : str(d, f));
        }
        o.addProperty("driver_status", d == null ? 0 : num(d, "driver_status"));
        return o;
    }

    /** The row (a vehicle or driver) with OilCardUserBean of the owner's fuel card on its plate, where a driver has it bound. */
    static JsonObject withCard(Req req, Store.Account owner, JsonObject row) {
        for (Store.Account x : req.store.accounts()) {
            for (JsonObject c : x.records("oil_cards")) {
                if (owner.phone.equals(str(c, "card_owner_phone")) && "1".equals(str(c, "status"))
                        && str(c, "license_plate_number").equals(str(row, "license_plate_number"))) {
                    JsonObject u = new JsonObject();
                    u.addProperty("card_id", str(c, "card_id"));
                    u.addProperty("driver_id", str(c, "user_id"));
                    u.addProperty("face_value", str(c, "face_value"));
                    row.add("oil_card_user", u);
                }
            }
        }
        return row;
    }

    static Reply vehicles(Req req) {
        Store.Account a = req.user();
        List<JsonObject> all = new ArrayList<>(a.records("vehicles"));
        JsonArray out = new JsonArray();
        for (JsonObject v : page(req, all)) {
            out.add(withCard(req, a, vehicleView(a, v)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("list", out);
        return Reply.ok(o);
    }

    static Reply saveVehicle(Req req) {
        Store.Account a = req.user();
        int id = req.intParam("id", 0);
        String plate = need(req, "license_plate_number", "请输入完整车牌号").toUpperCase(Locale.ROOT);
        for (JsonObject other : a.records("vehicles")) {
            if (plate.equals(str(other, "license_plate_number")) && num(other, "id") != id) {
                throw new Reply.Fail("该车辆已添加");
            }
        }
        if (req.intParam("s_cate_id", 0) == 0) {
            throw new Reply.Fail("请选择车辆类别");
        }
        need(req, "vehicle_type", "请选择承载类型");
        need(req, "vehicle_load", "请输入核定载重");
        need(req, "vehicle_license", "请上传车头行驶证");
        JsonObject v;
        if (id != 0) {
            v = record(a, "vehicles", "id", id);
            if (num(v, "carrier_state") == 2) {
                throw new Reply.Fail("承运中不可编辑");
            }
        } else {
            v = new JsonObject();
            v.addProperty("id", req.store.nextPostId());
            v.addProperty("uid", a.id);
            v.addProperty("carrier_state", 0);
            v.addProperty("create_time", now());
            a.records("vehicles").add(v);
        }
        v.addProperty("license_plate_number", plate);
        v.addProperty("s_cate_id", req.intParam("s_cate_id", 0));
        for (String f : new String[]{"vehicle_type", "vehicle_load", "vehicle_license", "vehicle_license_tail",
                "operate_license_head", "operate_license_tail"}) {
            v.addProperty(f, req.text(f));
        }
        v.addProperty("status", 2);     // 2 = under review
        v.addProperty("reason", "");
        v.addProperty("update_time", now());
        return Reply.ok("提交成功，等待审核", null);
    }

    static Reply vehicleInfo(Req req) {
        Store.Account a = req.user();
        return Reply.ok(withCard(req, a, vehicleView(a, record(a, "vehicles", "id", req.intParam("id", 0)))));
    }

    static Reply delVehicle(Req req) {
        Store.Account a = req.user();
        JsonObject v = record(a, "vehicles", "id", req.intParam("id", 0));
        if (num(v, "carrier_state") == 2) {
            throw new Reply.Fail("承运中不可删除");
        }
        a.records("vehicles").remove(v);
        for (JsonObject d : a.records("drivers")) {
            if (num(d, "id") == num(v, "id")) {
                d.addProperty("id", 0);
            }
        }
        return Reply.ok("删除成功", null);
    }

    /** A driver with the bound vehicle's fields (MyDriverBean.ListBean / MyDriverDetailsBean). */
    static JsonObject driverView(Store.Account a, JsonObject d) {
        JsonObject o = d.deepCopy();
        JsonObject v = find(a.records("vehicles"), "id", num(d, "id"));
        o.addProperty("license_plate_number", v == null ? "" : str(v, "license_plate_number"));
        o.addProperty("vehicle_type", v == null ? "" : str(v, "vehicle_type"));
        o.addProperty("vehicle_load", v == null ? "" : str(v, "vehicle_load"));
        o.addProperty("status", v == null ? 0 : num(v, "status"));
        o.addProperty("carrier_state", v == null ? 0 : num(v, "carrier_state"));
        return o;
    }

    static Reply drivers(Req req) {
        Store.Account a = req.user();
        List<JsonObject> all = new ArrayList<>(a.records("drivers"));
        JsonArray out = new JsonArray();
        for (JsonObject d : page(req, all)) {
            out.add(withCard(req, a, driverView(a, d)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add("list", out);
        return Reply.ok(o);
    }

    static Reply saveDriver(Req req) {
        Store.Account a = req.user();
        need(req, "driver_name", "请输入司机真实姓名");
        String mobile = need(req, "driver_mobile", "请输入司机手机号码");
        if (!mobile.matches("1\\d{10}")) {
            throw new Reply.Fail("请输入正确的手机号码");
        }
        need(req, "driver_card", "请输入司机身份证号码");
        need(req, "driving_license", "请上传驾驶证");
        int carId = req.intParam("id", 0);
        if (carId != 0) {
            record(a, "vehicles", "id", carId);
        }
        JsonObject d;
        int did = req.intParam("user_driver_id", 0);
        if (did != 0) {
            d = record(a, "drivers", "user_driver_id", did);
            if (num(driverView(a, d), "carrier_state") == 2) {
                throw new Reply.Fail("承运中不可编辑");
            }
        } else {
            d = new JsonObject();
            d.addProperty("user_driver_id", req.store.nextPostId());
            d.addProperty("user_id", a.id);
            d.addProperty("create_time", now());
            a.records("drivers").add(d);
        }
        for (JsonObject other : a.records("drivers")) {
            if (other != d && carId != 0 && num(other, "id") == carId) {
                other.addProperty("id", 0);     // a vehicle has one driver
            }
        }
        d.addProperty("id", carId);
        for (String f : new String[]{"driver_name", "driver_mobile", "driver_card", "driving_license"}) {
            d.addProperty(f, req.text(f));
        }
        d.addProperty("driver_status", 2);  // under review
        d.addProperty("reason", "");
        d.addProperty("update_time", now());
        return Reply.ok("提交成功，等待审核", null);
    }

    static Reply driverInfo(Req req) {
        Store.Account a = req.user();
        return Reply.ok(withCard(req, a, driverView(a, record(a, "drivers", "user_driver_id", req.intParam("user_driver_id", 0)))));
    }

    static Reply delDriver(Req req) {
        Store.Account a = req.user();
        JsonObject d = record(a, "drivers", "user_driver_id", req.intParam("user_driver_id", 0));
        if (num(driverView(a, d), "carrier_state") == 2) {
            throw new Reply.Fail("承运中不可删除");
        }
        a.records("drivers").remove(d);
        return Reply.ok("删除成功", null);
    }

    // ---- fuel-card binding requests to the card owner ----

    /**
     * Requests to bind one of the owner's cards (apply_type 1), as drivers' "oil_cards" records hold
     * them (GasRoutes.applyBind): status "0" waiting, "1" agreed, "2" refused. A card is its owner's
     * by the owner's phone in the data file.
     */
    static List<JsonObject[]> applies(Req req, Store.Account owner) {
        List<JsonObject[]> out = new ArrayList<>();
        for (Store.Account a : req.store.accounts()) {
            for (JsonObject c : a.records("oil_cards")) {
                if (owner.phone.equals(str(c, "card_owner_phone")) && "1".equals(str(c, "apply_type"))) {
                    out.add(new JsonObject[]{c, a.profile, new JsonObject()});
                    out.get(out.size() - 1)[2].addProperty("phone", a.phone);
                }
            }
        }
        out.sort((x, y) -> str(y[0], "create_time").compareTo(str(x[0], "create_time")));
        return out;
    }

    /** OilCardBindApplyBean: the vehicle by plate among the owner's, the applying driver, the driver bound now. */
    static Reply cardApplies(Req req) {
        Store.Account owner = req.user();
        JsonArray out = new JsonArray();
        List<JsonObject[]> all = applies(req, owner);
        int page = req.intParam("page", 1);
        int size = req.intParam("page_size", 10);
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            JsonObject c = all.get(i)[0];
            JsonObject o = new JsonObject();
            o.addProperty("id", str(c, "id"));
            o.addProperty("license_plate_number", str(c, "license_plate_number"));
            o.addProperty("status", str(c, "status"));
            o.addProperty("create_time", str(c, "create_time"));
            JsonObject nd = new JsonObject();
            nd.addProperty("user_driver_id", str(c, "user_id"));
            String name = str(all.get(i)[1], "relname");
            nd.addProperty("driver_name", name.isEmpty() ? str(all.get(i)[1], "niname") : name);
            nd.addProperty("driver_mobile", str(all.get(i)[2], "phone"));
            nd.addProperty("driver_status", driverState(req, str(all.get(i)[2], "phone")));
            o.add("new_driver", nd);
            JsonObject v = null;
            for (JsonObject x : owner.records("vehicles")) {
                if (str(x, "license_plate_number").equals(str(c, "license_plate_number"))) {
                    v = x;
                }
            }
            JsonObject od = new JsonObject();
            JsonObject d = v == null ? null : find(owner.records("drivers"), "id", num(v, "id"));
            od.addProperty("user_driver_id", d == null ? "" : str(d, "user_driver_id"));
            od.addProperty("driver_name", d == null ? "" : str(d, "driver_name"));
            od.addProperty("driver_mobile", d == null ? "" : str(d, "driver_mobile"));
            od.addProperty("driver_status", d == null ? "" : str(d, "driver_status"));
            o.add("old_driver", od);
            JsonObject vo = new JsonObject();
            vo.addProperty("id", v == null ? "" : str(v, "id"));
            vo.addProperty("status", v == null ? "1" : str(v, "status"));
            o.add("vehicle", vo);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** The state of the applicant as a driver (by mobile among users' drivers): "1" verified if any is, else its last; "0" none. */
    private static String driverState(Req req, String mobile) {
        String state = "0";
        for (Store.Account x : req.store.accounts()) {
            for (JsonObject d : x.records("drivers")) {
                if (mobile.equals(str(d, "driver_mobile")) && !"1".equals(state)) {
                    state = str(d, "driver_status");
                }
            }
        }
        return state;
    }

    static Reply handleCardApply(Req req) {
        Store.Account owner = req.user();
        int status = req.intParam("status", 0);
        if (status != 1 && status != 2) {
            throw new Reply.Fail("参数错误");
        }
        for (JsonObject[] c : applies(req, owner)) {
            if (str(c[0], "id").equals(req.text("id"))) {
                if (!"0".equals(str(c[0], "status"))) {
                    throw new Reply.Fail("该申请已处理");
                }
                c[0].addProperty("status", String.valueOf(status));
                if (status == 1) {
                    c[0].addProperty("card_user_id", "cu" + str(c[0], "id")); // usable by the driver, as an SMS binding is
                }
                return Reply.ok("操作成功", null);
            }
        }
        throw new Reply.Fail("申请不存在");
    }
}
