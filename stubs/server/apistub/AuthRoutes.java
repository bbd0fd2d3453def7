package apistub;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Certification paths: real-name (ID-card OCR, face check, attestation), carrier, trader, licensor
 * and company certification. An application sets the role's state to 1 (under review); the
 * platform's review (ApiServer.certify) passes or rejects it; the business categories a company picks.
 * Also the OSS stand-in: STS credentials, and the objects the app PUTs, served back by GET.
 */
final class AuthRoutes {

    /** Face checks a user may start a day. */
    static final String FACE_DAILY_LIMIT = "5";

    private AuthRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/index/attestationLimit", req -> Reply.ok("success", FACE_DAILY_LIMIT));
        s.route("/api/user/attestation_switch", AuthRoutes::attestationSwitch);
        s.route("/api/user/identityOcr", AuthRoutes::identityOcr);
        s.route("/api/user/attestation", AuthRoutes::attestation);
        s.route("/api/user/faceRecognition", AuthRoutes::faceRecognition);
        s.route("/api/user/getCarrierInfo", AuthRoutes::carrierInfo);
        s.route("/api/user/carrier_auth", AuthRoutes::carrierAuth);
        s.route("/api/user/getTradersInfo", AuthRoutes::tradersInfo);
        s.route("/api/user/traders_auth", AuthRoutes::tradersAuth);
        s.route("/api/user/getLicensorInfo", AuthRoutes::licensorInfo);
        s.route("/api/user/licensorAuth", AuthRoutes::licensorAuth);
        s.route("/api/user/entIdentity", AuthRoutes::entIdentity);
        s.route("/api/index/top_category", req -> Reply.ok(req.data.array("top_categories")));
        s.route("/app-server/sts.php", AuthRoutes::sts);
    }

    // ---- real name ---------------------------------------------------------------------------

    /** What the ID-card recognition service reads from the next card photographed; set by ApiServer.idCardReads. */
    static JsonObject nextIdCard;

    /** false: a risky face-check result is not waved through. */
    static Reply attestationSwitch(Req req) {
        req.user();
        return Reply.ok("success", false);
    }

    /**
     * Recognises the two card photos (base64). The photos are kept as uploads; name, number and
     * expiry are what the recognition service read, empty when it read nothing.
     */
    static Reply identityOcr(Req req) {
        Store.Account a = req.user();
        String front = req.text("identify_positive_image");
        String back = req.text("identify_negative_image");
        if (front.isEmpty() || back.isEmpty()) {
            throw new Reply.Fail("请上传身份证正反面照片");
        }
        JsonObject o = new JsonObject();
        o.addProperty("identify_positive_image", keep(a, "identity_card", front));
        o.addProperty("identify_negative_image", keep(a, "identity_card", back));
        JsonObject read = nextIdCard;
        nextIdCard = null;
        for (String f : new String[]{"authentication_name", "identify_number", "identify_failure_time"}) {
            o.addProperty(f, read == null ? "" : read.get(f).getAsString());
        }
        return Reply.encrypted(read == null ? "识别失败" : "识别成功", o);
    }

    /** Records the verified identity after the face check: real-name status 1. */
    static Reply attestation(Req req) {
        Store.Account a = req.user();
        if (a.faceAccessToken == null) {
            throw new Reply.Fail("请先完成人脸识别");
        }
        String name = req.text("authentication_name");
        String number = req.text("identify_number").toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
            throw new Reply.Fail("请识别正确的姓名");
        }
        if (!number.matches("\\d{17}[\\dX]")) {
            throw new Reply.Fail("请识别正确的身份证");
        }
        a.profile.addProperty("authentication_status", 1);
        a.profile.addProperty("authentication_name", name);
        a.profile.addProperty("identify_number", number);
        a.profile.addProperty("identify_failure_time", req.text("identify_failure_time"));
        a.profile.addProperty("relname", name);
        return Reply.ok("实名认证成功", null);
    }

    /** A failed face check, kept with its reason. */
    static Reply faceRecognition(Req req) {
        Store.Account a = req.user();
        JsonObject o = new JsonObject();
        o.addProperty("reason", req.text("reason"));
        o.addProperty("time", System.currentTimeMillis() / 1000);
        a.records("face_failures").add(o);
        return Reply.ok("已记录", null);
    }

    // ---- roles -------------------------------------------------------------------------------

    static Reply carrierInfo(Req req) {
        Store.Account a = req.user();
        JsonObject app = last(a, "carrier");
        return Reply.encrypted("success", app);
    }

    /** Carrier application: a contact phone, or (older form) licence images with the company name and code. */
    static Reply carrierAuth(Req req) {
        Store.Account a = req.user();
        requireRealName(a);
        JsonObject app = new JsonObject();
        if (req.param("carrier_mobile") != null) {
            app.addProperty("carrier_mobile", mobile(req.text("carrier_mobile")));
        } else {
            app.addProperty("carrier_enterprise", required(req, "carrier_enterprise", "请上传营业执照"));
            app.addProperty("carrier_enterprise_name", required(req, "carrier_enterprise_name", "请填写单位名称"));
            app.addProperty("carrier_enterprise_code", required(req, "carrier_enterprise_code", "请填写统一社会信用代码"));
            app.addProperty("carrier_license", required(req, "carrier_license", "请上传道路运输经营许可证"));
        }
        return apply(a, "carrier", app);
    }

    static Reply tradersInfo(Req req) {
        return Reply.encrypted("success", last(req.user(), "traders"));
    }

    static Reply tradersAuth(Req req) {
        Store.Account a = req.user();
        requireRealName(a);
        JsonObject app = new JsonObject();
        app.addProperty("traders_enterprise", required(req, "traders_enterprise", "请上传营业执照"));
        app.addProperty("traders_enterprise_name", required(req, "traders_enterprise_name", "请填写单位名称"));
        app.addProperty("traders_enterprise_code", required(req, "traders_enterprise_code", "请填写统一社会信用代码"));
        app.addProperty("traders_license", required(req, "traders_license", "请上传经营许可证"));
        return apply(a, "traders", app);
    }

    static Reply licensorInfo(Req req) {
        return Reply.encrypted("success", last(req.user(), "licensor"));
    }

    static Reply licensorAuth(Req req) {
        Store.Account a = req.user();
        requireRealName(a);
        JsonObject app = new JsonObject();
        app.addProperty("licensor_mobile", mobile(req.text("licensor_mobile")));
        return apply(a, "licensor", app);
    }

    /** A role application: refused while one is under review or the role is held; state 1 until reviewed. */
    private static Reply apply(Store.Account a, String role, JsonObject app) {
        int state = a.profile.has(role + "_status") ? a.profile.get(role + "_status").getAsInt() : 0;
        if (state == 1) {
            throw new Reply.Fail("已提交平台审核，请耐心等待");
        }
        if (state == 2) {
            throw new Reply.Fail("您已通过认证");
        }
        app.addProperty("user_" + role + "_id", a.records(role).size() + 1);
        app.addProperty(role + "_status", 1);
        app.addProperty(role + "_reason", "");
        a.records(role).add(app);
        a.profile.addProperty(role + "_status", 1);
        for (String f : app.keySet()) {
            if (f.startsWith(role + "_") && !f.endsWith("_status") && !f.endsWith("_reason")) {
                a.profile.add(f, app.get(f));
            }
        }
        return Reply.ok("提交成功，请等待平台审核", null);
    }

    /**
     * Company or personal-business information (param = AES JSON): a company's state becomes 4 (under
     * review), a person's auth_state 1.
     */
    static Reply entIdentity(Req req) {
        Store.Account a = req.user();
        JsonObject p = req.decryptedObject("param");
        String[][] checks = {{"companyname", "请输入企业名称"}, {"province_id", "请选择地址"}, {"addr", "请输入详细地址"},
                {"f_cate_id", "请选择经营项目"}, {"enterprise", "请上传营业执照"}, {"company_enterprise_name", "请填写单位名称"},
                {"company_enterprise_code", "请填写统一社会信用代码"}};
        for (String[] c : checks) {
            if (!p.has(c[0]) || p.get(c[0]).isJsonNull() || p.get(c[0]).getAsString().trim().isEmpty()) {
                throw new Reply.Fail(c[1]);
            }
        }
        for (String f : new String[]{"companyname", "province", "city", "area", "enterprise", "company_enterprise_name",
                "company_enterprise_code"}) {
            a.profile.addProperty(f, p.has(f) && !p.get(f).isJsonNull() ? p.get(f).getAsString() : "");
        }
        for (String f : new String[]{"f_cate_id", "province_id", "city_id", "area_id"}) {
            try {
                a.profile.addProperty(f, Integer.parseInt(p.get(f).getAsString()));
            } catch (RuntimeException e) {
                a.profile.addProperty(f, 0);
            }
        }
        a.profile.addProperty("toaddress", p.get("addr").getAsString());
        if (a.profile.get("status").getAsInt() == 2) {
            a.profile.addProperty("statuss", 4);
        } else {
            a.profile.addProperty("auth_state", 1);
        }
        return Reply.ok("修改信息提交后，审核人员会在3个工作日内完成审核", null);
    }

    // ---- OSS stand-in ------------------------------------------------------------------------

    /** Temporary credentials in the shape the OSS client's credential provider reads. */
    static Reply sts(Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("AccessKeyId", "STS." + Long.toHexString(System.nanoTime()));
        o.addProperty("AccessKeySecret", Long.toHexString(Double.doubleToLongBits(Math.random())));
        o.addProperty("SecurityToken", Long.toHexString(System.currentTimeMillis()) + Long.toHexString(System.nanoTime()));
        o.addProperty("Expiration", java.time.Instant.now().plusSeconds(3600).toString().replaceAll("\\.\\d+Z$", "Z"));
        return Reply.raw("application/json", Reply.GSON.toJson(o));
    }

    /**
     * An object the OSS client PUT: its path is /bucket/key (the client addresses an IP endpoint by path),
     * stored under the key; answered with its ETag (the MD5 of the bytes, in quotes).
     */
    static Reply putObject(Req req) {
        int slash = req.path.indexOf('/', 1);
        if (slash < 0 || slash == req.path.length() - 1) {
            return null;
        }
        req.store.objects.put(req.path.substring(slash + 1), req.bytes);
        Reply r = Reply.raw("application/octet-stream", new byte[0]);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(req.bytes);
            r.headers.put("ETag", "\"" + String.format("%032X", new java.math.BigInteger(1, md5)) + "\"");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        r.headers.put("x-oss-request-id", Long.toHexString(System.nanoTime()));
        return r;
    }

    /** A stored object by GET /key (as the app's image host addresses it) or /bucket/key; null when none. */
    static Reply getObject(Req req) {
        int slash = req.path.indexOf('/', 1);
        byte[] o = req.store.objects.get(req.path.substring(1));
        if (o == null && slash > 0) {
            o = req.store.objects.get(req.path.substring(slash + 1));
        }
        if (o == null || !"GET".equals(req.method)) {
            return null;
        }
        String p = req.path.toLowerCase(java.util.Locale.ROOT);
        return Reply.raw(p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream", o);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static void requireRealName(Store.Account a) {
        if (a.profile.get("authentication_status").getAsInt() != 1) {
            throw new Reply.Fail("请先完成实名认证");
        }
    }

    /** The latest application of the role, with the state and reason the platform gave it (profile "<role>_status"). */
    private static JsonObject last(Store.Account a, String role) {
        if (a.records(role).isEmpty()) {
            return null;
        }
        JsonObject app = a.records(role).get(a.records(role).size() - 1).deepCopy();
        app.add(role + "_status", a.profile.get(role + "_status"));
        if (a.profile.has(role + "_reason")) {
            app.add(role + "_reason", a.profile.get(role + "_reason"));
        }
        return app;
    }

    private static String required(Req req, String name, String msg) {
        if (req.text(name).isEmpty()) {
            throw new Reply.Fail(msg);
        }
        return req.text(name);
    }

    private static String mobile(String phone) {
        if (phone.isEmpty()) {
            throw new Reply.Fail("请输入手机号");
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new Reply.Fail("请输入正确的手机号码");
        }
        return phone;
    }

    /** Keeps an image sent inline (base64) as the user's upload; its object key. */
    private static String keep(Store.Account a, String folder, String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Reply.Fail("图片格式错误");
        }
        String key = "uploads/" + folder + "/" + a.id + "_" + digest(bytes) + ".jpg";
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("size", bytes.length);
        a.records("uploads").add(o);
        return key;
    }

    private static String digest(byte[] bytes) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                s.append(String.format("%02x", b));
            }
            return s.substring(0, 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
