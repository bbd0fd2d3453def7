package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The signed-in user's paths (/api/user/*, /api/userRoute/*): profile, message counts, the face
 * service token, routes. All need the session token.
 */
final class UserRoutes {

    /** Message kinds counted by /api/user/num (MsgClickBean fields). */
    static final String[] MESSAGE_KINDS = {"sys", "goods", "offer", "notice", "new_friend", "freight_notice", "order_notice"};

    private UserRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/user/user_info", UserRoutes::userInfo);
        s.route("/api/user/num", UserRoutes::num);
        s.route("/api/user/getAccessToken", UserRoutes::getAccessToken);
        s.route("/api/userRoute/index", UserRoutes::routes);
        s.route("/api/user/userInfoPerfect", UserRoutes::userInfoPerfect);
        s.route("/api/user/logoffFlag", UserRoutes::logoffFlag);
        s.route("/api/user/logoff", UserRoutes::logoff);
        s.route("/api/feedback/feedback", UserRoutes::feedback);
        s.route("/api/feedback/backd", UserRoutes::feedbackList);
    }

    /** The account as UserInfoBean: profile fields, the avatar (profile's img) as face, id, phone and the session token. */
    static JsonObject userInfo(Store.Account a, String token) {
        JsonObject o = a.profile.deepCopy();
        o.addProperty("face", a.profile.get("img").getAsString());
        o.addProperty("id", a.id);
        o.addProperty("phone", a.phone);
        o.addProperty("token", token);
        return o;
    }

    /** The profile of the session's user, AES-encrypted. */
    static Reply userInfo(Req req) {
        String token = req.headers.getFirst("token");
        token = token == null || token.isEmpty() ? req.text("token") : token;
        if (PartnerRoutes.isSession(req.store, token)) {
            return Reply.encrypted("success", PartnerRoutes.asUser(req));
        }
        return Reply.encrypted("success", userInfo(req.user(), token));
    }

    /** Unread messages per kind (MsgClickBean), counted from the user's "messages" records. */
    static Reply num(Req req) {
        Store.Account a = req.user();
        MsgRoutes.deliverNotices(req, a);
        JsonObject o = new JsonObject();
        for (String kind : MESSAGE_KINDS) {
            o.addProperty(kind, 0);
        }
        for (JsonObject m : a.records("messages")) {
            String kind = m.has("kind") ? m.get("kind").getAsString() : "";
            boolean read = m.has("read") && m.get("read").getAsBoolean();
            if (!read && o.has(kind)) {
                o.addProperty(kind, o.get(kind).getAsInt() + 1);
            }
        }
        return Reply.ok(o);
    }

    /** The access token of the face-recognition service for this user (kept once issued), AES-encrypted. */
    static Reply getAccessToken(Req req) {
        Store.Account a = req.user();
        if (a.faceAccessToken == null) {
            a.faceAccessToken = req.store.newFaceAccessToken();
        }
        return Reply.encrypted("success", a.faceAccessToken);
    }

    /** The user's regular routes (AddRouteBean list), from the "routes" records. */
    static Reply routes(Req req) {
        return Reply.ok(routesOf(req.user()));
    }

    private static JsonArray routesOf(Store.Account a) {
        JsonArray out = new JsonArray();
        for (JsonObject r : a.records("routes")) {
            out.add(r.deepCopy());
        }
        return out;
    }

    /**
     * Personal info (AES "param": relname, face, province/city/area with ids, addr): saved on the
     * profile, the avatar as img (what others' views read); a profile not completed yet (statuss 2) is completed by it.
     */
    static Reply userInfoPerfect(Req req) {
        Store.Account a = req.user();
        JsonObject p = req.decryptedObject("param");
        String relname = text(p, "relname");
        if (relname.isEmpty()) {
            throw new Reply.Fail("请输入真实姓名");
        }
        if (text(p, "area").isEmpty() || text(p, "addr").isEmpty()) {
            throw new Reply.Fail("请填写完整地址");
        }
        a.profile.addProperty("relname", relname);
        a.profile.addProperty("img", text(p, "face"));
        for (String f : new String[]{"province", "city", "area"}) {
            a.profile.addProperty(f, text(p, f));
            a.profile.addProperty(f + "_id", intOf(text(p, f + "_id")));
        }
        a.profile.addProperty("toaddress", text(p, "addr"));
        if (a.profile.get("statuss").getAsInt() == 2) {
            a.profile.addProperty("statuss", 1);
        }
        return Reply.ok("个人信息已保存", null);
    }

    /** Whether the account-cancellation entry is offered: to users who have not applied yet, not to a partner. */
    static Reply logoffFlag(Req req) {
        if (PartnerRoutes.isSession(req.store, req.headers.getFirst("token"))) {
            return Reply.ok(false);
        }
        Store.Account a = req.user();
        return Reply.ok(a.profile.get("logoff_flag").getAsInt() != 2);
    }

    /** Applies for cancellation with a logoff code; refused (status 1, the reason) while one is under review. */
    static Reply logoff(Req req) {
        Store.Account a = req.user();
        if (a.profile.get("logoff_flag").getAsInt() == 2) {
            throw new Reply.Fail("您的注销申请正在审核中，请勿重复提交");
        }
        if (!req.store.useCode(a.phone, req.text("code"), "logoff")) {
            throw new Reply.Fail("验证码错误或已过期");
        }
        a.profile.addProperty("logoff_flag", 2);
        return Reply.ok("注销申请已提交", null);
    }

    /** Stores a feedback (content, image keys) of the user; the platform's reply comes later. */
    static Reply feedback(Req req) {
        Store.Account a = req.user();
        if (req.text("content").isEmpty()) {
            throw new Reply.Fail("请输入反馈内容");
        }
        JsonObject f = new JsonObject();
        f.addProperty("content", req.text("content"));
        f.addProperty("images", req.text("images"));
        f.addProperty("reply", "");
        f.addProperty("add_time", System.currentTimeMillis() / 1000);
        a.records("feedback").add(f);
        return Reply.ok("提交成功", null);
    }

    /** The user's feedback with the replies (FeedBack list), newest first. */
    static Reply feedbackList(Req req) {
        Store.Account a = req.user();
        JsonArray out = new JsonArray();
        List<JsonObject> all = a.records("feedback");
        for (int i = all.size() - 1; i >= 0; i--) {
            out.add(all.get(i).deepCopy());
        }
        return Reply.ok(out);
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString().trim() : "";
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
