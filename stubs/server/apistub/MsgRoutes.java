package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages (/api/user/systemMessage, notice, freight_notice, order_message, dels) and
 * friend requests (/api/friends/*). Messages are the user's "messages" records: kind (the
 * /api/user/num field they count under), type, pid, title, content, time, read. The platform's
 * notices in the data file are delivered to each user's inbox.
 */
final class MsgRoutes {

    static final int PAGE_SIZE = 10;

    private MsgRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/user/systemMessage", MsgRoutes::systemMessages);
        s.route("/api/user/notice", req -> Reply.ok(page(req, "notice")));
        s.route("/api/user/freight_notice", req -> Reply.ok(page(req, "freight_notice")));
        s.route("/api/user/order_message", req -> Reply.ok(page(req, "order_notice")));
        s.route("/api/user/dels", MsgRoutes::delete);
        s.route("/api/friends/applyFriendsList", MsgRoutes::friendRequests);
        s.route("/api/friends/agree", MsgRoutes::agree);
        s.route("/api/friends/delApplyFriends", MsgRoutes::deleteRequest);
    }

    /** A message for the user; other routes (and the platform, through ApiServer) send with it. */
    static JsonObject send(Store store, Store.Account a, String kind, int type, String pid, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextPostId());
        m.addProperty("kind", kind);
        m.addProperty("type", type);
        if (pid == null || pid.isEmpty() || pid.matches("\\d+")) {
            m.addProperty("pid", pid == null || pid.isEmpty() ? 0 : Long.parseLong(pid));
        } else {
            m.addProperty("pid", pid);
        }
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("time", System.currentTimeMillis() / 1000);
        m.addProperty("read", false);
        a.records("messages").add(m);
        return m;
    }

    /** Puts the data file's notices the user has not had yet into the inbox. */
    static void deliverNotices(Req req, Store.Account a) {
        List<JsonObject> had = a.records("notices_delivered");
        for (JsonElement e : req.data.array("notices")) {
            JsonObject n = e.getAsJsonObject();
            String nid = n.get("id").getAsString();
            if (had.stream().anyMatch(h -> h.get("id").getAsString().equals(nid))) {
                continue;
            }
            JsonObject m = send(req.store, a, "notice", n.get("type").getAsInt(), str(n, "pid"), str(n, "title"), str(n, "content"));
            if (n.has("time")) {
                m.addProperty("time", NewsRoutes.seconds(str(n, "time")));
            }
            for (String f : new String[]{"link_type", "link"}) {
                m.addProperty(f, str(n, f));
            }
            m.add("param", n.has("param") ? n.get("param").deepCopy() : new JsonArray());
            JsonObject h = new JsonObject();
            h.addProperty("id", nid);
            had.add(h);
        }
    }

    /** System (type "0") or product (type "2") messages. */
    static Reply systemMessages(Req req) {
        return Reply.ok(page(req, "2".equals(req.text("type")) ? "goods" : "sys"));
    }

    /** A page (10) of the user's messages of the kind, newest first; what is listed counts as read. */
    static JsonArray page(Req req, String kind) {
        Store.Account a = req.user();
        if ("notice".equals(kind)) {
            deliverNotices(req, a);
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : a.records("messages")) {
            if (kind.equals(m.get("kind").getAsString())) {
                mine.add(m);
            }
        }
        mine.sort((x, y) -> Long.compare(y.get("time").getAsLong(), x.get("time").getAsLong()));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < mine.size() && i < page * PAGE_SIZE; i++) {
            JsonObject m = mine.get(i);
            m.addProperty("read", true);
            JsonObject o = m.deepCopy();
            o.remove("kind");
            o.remove("read");
            out.add(o);
        }
        return out;
    }

    static Reply delete(Req req) {
        Store.Account a = req.user();
        String id = req.text("id");
        if (!a.records("messages").removeIf(m -> m.get("id").getAsString().equals(id))) {
            throw new Reply.Fail("消息不存在");
        }
        return Reply.ok("删除成功", null);
    }

    /** Friend requests to the user (FriendBean list): "new_friend" messages, pid the requester's id. */
    static Reply friendRequests(Req req) {
        Store.Account a = req.user();
        JsonArray out = new JsonArray();
        for (JsonObject m : a.records("messages")) {
            if (!"new_friend".equals(m.get("kind").getAsString())) {
                continue;
            }
            Store.Account from = req.store.account(Integer.parseInt(str(m, "pid")));
            JsonObject f = new JsonObject();
            f.addProperty("fid", Integer.parseInt(str(m, "pid")));
            f.addProperty("face", from == null ? "" : str(from.profile, "img"));
            f.addProperty("nickname", from == null ? "" : str(from.profile, "niname"));
            f.addProperty("relname", from == null ? "" : str(from.profile, "relname"));
            f.addProperty("is_agree", m.has("agreed") && m.get("agreed").getAsBoolean() ? 1 : 0);
            f.addProperty("new_friend", m.get("read").getAsBoolean() ? 0 : 1);
            m.addProperty("read", true);
            out.add(f);
        }
        return Reply.ok(out);
    }

    static Reply agree(Req req) {
        JsonObject m = request(req);
        m.addProperty("agreed", true);
        return Reply.ok("已同意", null);
    }

    static Reply deleteRequest(Req req) {
        JsonObject m = request(req);
        req.user().records("messages").remove(m);
        return Reply.ok("删除成功", null);
    }

    private static JsonObject request(Req req) {
        for (JsonObject m : req.user().records("messages")) {
            if ("new_friend".equals(m.get("kind").getAsString()) && str(m, "pid").equals(req.text("fid"))) {
                return m;
            }
        }
        throw new Reply.Fail("好友申请不存在");
    }

    private static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }
}
