package apistub;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The in-memory store: accounts (phone, password, profile with roles and certification states),
 * session tokens, SMS codes, third-party bindings and each user's records. Routes run one at a time
 * (the server holds the store's lock), so nothing here locks.
 */
final class Store {

    /** The status the app (net/ErrorCode) reads as "session no longer valid". */
    static final int LOGIN_INVALID = 401;
    /** A code stays valid this long, and is not re-sent sooner than RESEND_MS. */
    static final long CODE_TTL_MS = 5 * 60_000L;
    static final long RESEND_MS = 60_000L;

    static final class Account {
        final int id;
        final String phone;
        String password;
        /** Fields in the app's UserInfoBean names: profile, role and certification states. */
        final JsonObject profile = new JsonObject();
        /** Third-party logins bound to this account: "type:unionid". */
        final List<String> platforms = new ArrayList<>();
        /** Per-user records by kind ("routes", "messages", ...), each a JSON object. */
        final Map<String, List<JsonObject>> records = new HashMap<>();
        String faceAccessToken;

        Account(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        List<JsonObject> records(String kind) {
            return records.computeIfAbsent(kind, k -> new ArrayList<>());
        }
    }

    static final class Code {
        final String value;
        final String type;
        final long issuedAt;

        Code(String value, String type, long issuedAt) {
            this.value = value;
            this.type = type;
            this.issuedAt = issuedAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Account> byPlatform = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> carrierTokens = new HashMap<>();
    /** What a third-party sign-in told us about a user not yet bound ("type:unionid" -> fields). */
    final Map<String, JsonObject> platformProfiles = new HashMap<>();
    /** Objects uploaded to the OSS stand-in, by object key. */
    final Map<String, byte[]> objects = new HashMap<>();
    /** Analytics points the app sent. */
    final List<JsonObject> points = new ArrayList<>();
    /** Goods sources of all users and the platform (GoodsSourceListBean fields), and freight orders on them. */
    final List<JsonObject> freights = new ArrayList<>();
    final List<JsonObject> freightOrders = new ArrayList<>();
    boolean freightsSeeded;
    int nextFreightId = 501;
    int nextFreightOrderId = 9001;
    private int nextId = 10001;
    /** Public boards of posts by kind ("trips", "services", "tobuy", ...), each post owned by "user_id". */
    private final Map<String, List<JsonObject>> boards = new HashMap<>();
    private int nextPostId = 1;

    List<JsonObject> board(String kind) {
        return boards.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    int nextPostId() {
        return nextPostId++;
    }

    Account account(String phone) {
        return byPhone.get(phone);
    }

    Account account(int id) {
        return accounts.get(id);
    }

    java.util.Collection<Account> accounts() {
        return accounts.values();
    }

    /** A new account: a personal user whose profile is not completed yet, no roles certified. */
    Account createAccount(String phone) {
        Account a = new Account(nextId++, phone);
        JsonObject p = a.profile;
        p.addProperty("status", 1);          // userType: 1 personal, 2 company
        p.addProperty("statuss", 2);         // companyState: 2 = personal info not completed
        p.addProperty("auth_state", 0);
        p.addProperty("authentication_status", 0);
        p.addProperty("carrier_status", 0);
        p.addProperty("traders_status", 0);
        p.addProperty("licensor_status", 0);
        p.addProperty("is_senior_carrier", 0);
        p.addProperty("logoff_flag", 1);         // 1 may apply for cancellation, 2 applied (under review)
        p.addProperty("niname", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        p.addProperty("img", "");
        p.addProperty("add_time", System.currentTimeMillis() / 1000);
        accounts.put(a.id, a);
        byPhone.put(phone, a);
        return a;
    }

    String issueToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        a.profile.addProperty("logintime", System.currentTimeMillis() / 1000);
        return token;
    }

    Account accountByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Ends every session of the account (after its password changed). */
    void dropTokens(Account a) {
        tokens.values().removeIf(x -> x == a);
    }

    Account accountByPlatform(int type, String unionid) {
        return byPlatform.get(type + ":" + unionid);
    }

    void bindPlatform(Account a, int type, String unionid) {
        String key = type + ":" + unionid;
        Account old = byPlatform.put(key, a);
        if (old != null) {
            old.platforms.remove(key);
        }
        a.platforms.add(key);
    }

    void unbindPlatforms(Account a) {
        for (String key : a.platforms) {
            byPlatform.remove(key);
        }
        a.platforms.clear();
    }

    /** The last code sent to the phone, if any. */
    Code code(String phone) {
        return codes.get(phone);
    }

    Code issueCode(String phone, String type) {
        // the bind-phone code page (BindPhoneCodeActivity) takes exactly 4 digits
        String value = "withdraw".equals(type) || "bindUser".equals(type) ? String.format("%04d", random.nextInt(10_000))
                : String.format("%06d", random.nextInt(1_000_000));
        Code c = new Code(value, type, System.currentTimeMillis());
        codes.put(phone, c);
        System.out.println("[apistub] SMS code for " + phone + " (" + type + "): " + value);
        return c;
    }

    /** True, and the code used up, when it is the phone's live code of one of the types. */
    boolean useCode(String phone, String value, String... types) {
        Code c = codes.get(phone);
        if (c == null || !c.value.equals(value) || System.currentTimeMillis() - c.issuedAt > CODE_TTL_MS) {
            return false;
        }
        for (String t : types) {
            if (t.equals(c.type)) {
                codes.remove(phone);
                return true;
            }
        }
        return false;
    }

    /** A token the one-key (carrier) login accepts once for the phone; only a test issues one. */
    String issueCarrierToken(String phone) {
        String token = "um-" + UUID.randomUUID();
        carrierTokens.put(token, phone);
        return token;
    }

    String useCarrierToken(String token) {
        return token == null ? null : carrierTokens.remove(token);
    }

    String newFaceAccessToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
