package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Misc tools: electronic waybills (/api/waybill/*) and cooperation applications (/api/cooperation/*).
 * All need the session token.
 */
final class MiscRoutes {

    private static final String[] WAYBILL_STATUS = {"", "已生成", "草稿"};

    private MiscRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/waybill/config", MiscRoutes::waybillConfig);
        s.route("/api/waybill/saveWaybill", MiscRoutes::saveWaybill);
        s.route("/api/waybill/waybillList", MiscRoutes::waybillList);
        s.route("/api/waybill/waybillInfo", MiscRoutes::waybillInfo);
        s.route("/api/waybill/delete", MiscRoutes::deleteWaybill);
        s.route("/api/waybill/preview", MiscRoutes::preview);
        s.route("/api/waybill/view", MiscRoutes::view);
        s.route("/api/cooperation/team", MiscRoutes::team);
        s.route("/api/cooperation/business", MiscRoutes::business);
        s.route("/api/cooperation/cargoOwner", req -> cooperation(req, "cargo_owner_cooperation", "company_name", "goods_name", "full_name", "contact_number"));
    }

    /** WbConfigBean: goods types, package specs, vehicle types and units from the data file. */
    static Reply waybillConfig(Req req) {
        req.user();
        return Reply.ok(req.data.object("waybill_config"));
    }

    /**
     * Saves every field the form sent (AddOrEditWayBillBean names) as a new waybill or over waybill_id;
     * waybill_status 2 keeps it a draft, else it is generated.
     */
    static Reply saveWaybill(Req req) {
        Store.Account a = req.user();
        JsonObject w = req.text("waybill_id").isEmpty() ? null : ProfileRoutes.byId(a.records("waybills"), "waybill_id", req.text("waybill_id"));
        if (w == null) {
            w = new JsonObject();
            int id = req.store.nextPostId();
            w.addProperty("waybill_id", String.valueOf(id));
            w.addProperty("waybill_sn", String.format("YD%08d", id));
            a.records("waybills").add(0, w);
        }
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            if (!p.getKey().equals("waybill_id") && !p.getKey().equals("token")) {
                w.addProperty(p.getKey(), p.getValue());
            }
        }
        int status = req.intParam("waybill_status", 1) == 2 ? 2 : 1;
        w.addProperty("waybill_status", status);
        w.addProperty("waybill_status_desc", WAYBILL_STATUS[status]);
        String address = "/waybill/view?sn=" + w.get("waybill_sn").getAsString();
        w.addProperty("waybill_address", address);
        w.addProperty("share_waybill_address", address);
        JsonObject out = new JsonObject();
        for (String f : new String[]{"waybill_id", "waybill_sn", "waybill_address", "share_waybill_address"}) {
            out.add(f, w.get(f));
        }
        return Reply.ok(status == 2 ? "草稿已保存" : "运单已生成", out);
    }

    /** WayBillListBean {list}, newest first, 10 a page. */
    static Reply waybillList(Req req) {
        JsonObject o = new JsonObject();
        o.add("list", ProfileRoutes.page(req, ProfileRoutes.copies(req.user().records("waybills"))));
        return Reply.ok(o);
    }

    static Reply waybillInfo(Req req) {
        return Reply.ok(waybill(req).deepCopy());
    }

    static Reply deleteWaybill(Req req) {
        JsonObject w = waybill(req);
        req.user().records("waybills").remove(w);
        return Reply.ok("删除成功", null);
    }

    /** The preview page's markup (the app loads it as the page): the waybill as the form would generate it. */
    static Reply preview(Req req) {
        req.user();
        JsonObject w = new JsonObject();
        req.params.forEach(w::addProperty);
        return Reply.ok(page("电子运单", w));
    }

    /** GET /api/waybill/view?sn= (waybill_address, opened in a web view without the session): that waybill's page. */
    static Reply view(Req req) {
        for (Store.Account a : req.store.accounts()) {
            JsonObject w = ProfileRoutes.byId(a.records("waybills"), "waybill_sn", req.text("sn"));
            if (w != null) {
                return Reply.raw("text/html;charset=utf-8", page("电子运单 " + req.text("sn"), w));
            }
        }
        throw new Reply.Fail("运单不存在");
    }

    /** A waybill's page: its number (once generated), goods, plate and places, as the form labels them. */
    private static String page(String title, JsonObject w) {
        String[][] rows = {{"waybill_sn", "运单号"}, {"goods_name", "危险货物运输名称"}, {"vehicle_license_plate_number", "车牌号"},
                {"load_location", "起运地"}, {"destination_location", "目的地"}};
        StringBuilder text = new StringBuilder();
        for (String[] r : rows) {
            if (w.has(r[0])) {
                text.append(text.length() == 0 ? "" : "\n").append(r[1]).append("：").append(w.get(r[0]).getAsString());
            }
        }
        return IndexRoutes.markup(title, text.toString());
    }

    private static JsonObject waybill(Req req) {
        JsonObject w = ProfileRoutes.byId(req.user().records("waybills"), "waybill_id", req.text("waybill_id"));
        if (w == null) {
            throw new Reply.Fail("运单不存在");
        }
        return w;
    }

    /** A fleet's cooperation application (vehicles_number, full_name, contact_number, region_info JSON list). */
    static Reply team(Req req) {
        Store.Account a = req.user();
        if (req.intParam("vehicles_number", 0) <= 0 || req.text("full_name").isEmpty() || req.text("contact_number").isEmpty()) {
            throw new Reply.Fail("请填写完整信息");
        }
        JsonArray regions = com.google.gson.JsonParser.parseString(req.text("region_info").isEmpty() ? "[]" : req.text("region_info")).getAsJsonArray();
        if (regions.size() == 0) {
            throw new Reply.Fail("请至少添加一个常跑省市");
        }
        JsonObject o = new JsonObject();
        o.addProperty("vehicles_number", req.intParam("vehicles_number", 0));
        o.addProperty("full_name", req.text("full_name"));
        o.addProperty("contact_number", req.text("contact_number"));
        o.add("region_info", regions);
        a.records("team_cooperation").add(o);
        return Reply.ok("提交成功", null);
    }

    /** A business cooperation request (company_name, full_name, contact_number, content). */
    static Reply business(Req req) {
        return cooperation(req, "business_cooperation", "company_name", "full_name", "contact_number", "content");
    }

    /** A cooperation request of the kind (a cargo owner's: company_name, goods_name, full_name, contact_number); every field needed. */
    static Reply cooperation(Req req, String kind, String... fields) {
        Store.Account a = req.user();
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (req.text(f).isEmpty()) {
                throw new Reply.Fail("请填写完整信息");
            }
            o.addProperty(f, req.text(f));
        }
        a.records(kind).add(o);
        return Reply.ok("提交成功", null);
    }
}
