package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
    }

    /** The account as UserInfoBean: profile fields, id, phone and the session token. */
    static JsonObject userInfo(Store.Account a, String token) {
        JsonObject o = a.profile.deepCopy();
        o.addProperty("id", a.id);
        o.addProperty("phone", a.phone);
        o.addProperty("token", token);
        return o;
    }

    /** The profile of the session's user, AES-encrypted. */
    static Reply userInfo(Req req) {
        Store.Account a = req.user();
        String token = req.headers.getFirst("token");
        return Reply.encrypted("success", userInfo(a, token == null || token.isEmpty() ? req.text("token") : token));
    }

    /** Unread messages per kind (MsgClickBean), counted from the user's "messages" records. */
    static Reply num(Req req) {
        Store.Account a = req.user();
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
}
