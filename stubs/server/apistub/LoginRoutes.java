package apistub;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * Account paths (/api/login/*): SMS codes, login by password, by code and by one-key token,
 * third-party (WeChat 3 / QQ 4) login with phone binding, password set/reset, registration.
 */
final class LoginRoutes {

    /** sendCode types that need an existing account, and those that must not have one. */
    private static final List<String> NEED_ACCOUNT = Arrays.asList("resetPwd", "changePwd", "logoff", "withdraw");
    private static final List<String> CODE_TYPES = Arrays.asList("login", "register", "bindUser",
            "resetPwd", "changePwd", "logoff", "withdraw");

    private LoginRoutes() {
    }

    static void register(ApiServer s) {
        s.route("/api/login/sendCode", LoginRoutes::sendCode);
        s.route("/api/login/login", LoginRoutes::login);
        s.route("/api/login/quickLogin", LoginRoutes::quickLogin);
        s.route("/api/login/bindPhone", LoginRoutes::bindPhone);
        s.route("/api/login/setPassword", LoginRoutes::setPassword);
        s.route("/api/login/findPwd", LoginRoutes::findPwd);
        s.route("/api/login/unbindPhone", LoginRoutes::unbindPhone);
        s.route("/api/login/register", LoginRoutes::register);
    }

    /** Issues a 6-digit code (4 for withdraw and bindUser; written to the log); status 2 when one was sent less than a minute ago. */
    static Reply sendCode(Req req) {
        String phone = phone(req);
        String type = req.text("type");
        if (!CODE_TYPES.contains(type)) {
            throw new Reply.Fail("验证码类型错误");
        }
        Store.Account a = req.store.account(phone);
        if (a == null && NEED_ACCOUNT.contains(type)) {
            throw new Reply.Fail("该手机号未注册");
        }
        if (a != null && "register".equals(type)) {
            throw new Reply.Fail("该手机号已注册，请直接登录");
        }
        Store.Code last = req.store.code(phone);
        if (last != null && last.type.equals(type) && System.currentTimeMillis() - last.issuedAt < Store.RESEND_MS) {
            throw new Reply.Fail(2, "验证码已发送，请稍后再试");
        }
        req.store.issueCode(phone, type);
        return Reply.ok("验证码已发送", null);
    }

    /**
     * Login by phone + password, by phone + code (an unknown phone is registered) or by um_token
     * (one-key login). The reply is the user info with its token, AES-encrypted.
     */
    static Reply login(Req req) {
        Store.Account a;
        if (!req.text("um_token").isEmpty()) {
            String phone = req.store.useCarrierToken(req.text("um_token"));
            if (phone == null) {
                throw new Reply.Fail("本机号码认证失败，请使用其他方式登录");
            }
            a = req.store.account(phone);
            if (a == null) {
                a = req.store.createAccount(phone);
            }
        } else if (req.param("code") != null) {
            String phone = phone(req);
            if (req.text("code").isEmpty()) {
                throw new Reply.Fail("请输入验证码");
            }
            if (!req.store.useCode(phone, req.text("code"), "login", "register")) {
                throw new Reply.Fail("验证码错误或已过期");
            }
            a = req.store.account(phone);
            if (a == null) {
                a = req.store.createAccount(phone);
            }
        } else {
            String phone = phone(req);
            if (req.text("password").isEmpty()) {
                throw new Reply.Fail("请输入密码");
            }
            a = req.store.account(phone);
            if (a == null) {
                throw new Reply.Fail("该手机号未注册");
            }
            if (a.password == null) {
                throw new Reply.Fail("该账号未设置密码，请使用验证码登录");
            }
            if (!a.password.equals(req.param("password"))) {
                throw new Reply.Fail("账号或密码错误");
            }
        }
        return Reply.encrypted("登录成功", UserRoutes.userInfo(a, req.store.issueToken(a)));
    }

    /**
     * Third-party login (LoginByPlatformBean): a bound account gets a token; an unknown one is
     * remembered (nickname, icon...) for the phone binding that follows.
     */
    static Reply quickLogin(Req req) {
        int type = platformType(req);
        String unionid = unionid(req);
        Store.Account a = req.store.accountByPlatform(type, unionid);
        if (a == null) {
            JsonObject seen = new JsonObject();
            for (String f : new String[]{"nickname", "icon", "gender", "country", "province", "city", "openid"}) {
                seen.addProperty(f, req.text(f));
            }
            req.store.platformProfiles.put(type + ":" + unionid, seen);
            JsonObject o = new JsonObject();
            o.addProperty("has_user", false);
            o.addProperty("has_password", false);
            return Reply.ok("请绑定手机号", o);
        }
        return Reply.ok("登录成功", platformLogin(req, a));
    }

    /** Binds a phone (checked by its bindUser code) to a third-party login; the account is made if new. */
    static Reply bindPhone(Req req) {
        String phone = phone(req);
        int type = platformType(req);
        String unionid = unionid(req);
        if (!req.store.useCode(phone, req.text("code"), "bindUser")) {
            throw new Reply.Fail("验证码错误或已过期");
        }
        Store.Account a = req.store.account(phone);
        if (a == null) {
            a = req.store.createAccount(phone);
            JsonObject seen = req.store.platformProfiles.get(type + ":" + unionid);
            if (seen != null) {
                if (!seen.get("nickname").getAsString().isEmpty()) {
                    a.profile.addProperty("niname", seen.get("nickname").getAsString());
                }
                a.profile.addProperty("img", seen.get("icon").getAsString());
            }
        }
        req.store.bindPlatform(a, type, unionid);
        req.store.platformProfiles.remove(type + ":" + unionid);
        return Reply.ok("绑定成功", platformLogin(req, a));
    }

    /** Sets the password of the account a third-party login is bound to. */
    static Reply setPassword(Req req) {
        Store.Account a = req.store.accountByPlatform(platformType(req), unionid(req));
        if (a == null) {
            throw new Reply.Fail("请先绑定手机号");
        }
        a.password = newPassword(req.text("password"));
        return Reply.ok("密码设置成功", platformLogin(req, a));
    }

    /** Resets or changes the password with a resetPwd/changePwd code; the account's sessions end. */
    static Reply findPwd(Req req) {
        String phone = phone(req);
        Store.Account a = req.store.account(phone);
        if (a == null) {
            throw new Reply.Fail("该手机号未注册");
        }
        String password = newPassword(req.text("password"));
        if (req.param("repassword") != null && !password.equals(req.text("repassword"))) {
            throw new Reply.Fail("两次输入的密码不一致");
        }
        if (!req.store.useCode(phone, req.text("code"), "resetPwd", "changePwd")) {
            throw new Reply.Fail("验证码错误或已过期");
        }
        a.password = password;
        req.store.dropTokens(a);
        return Reply.ok("密码修改成功，请重新登录", null);
    }

    /** Removes the third-party logins bound to the phone's account. */
    static Reply unbindPhone(Req req) {
        Store.Account a = req.store.account(phone(req));
        if (a == null) {
            throw new Reply.Fail("该手机号未注册");
        }
        if (a.platforms.isEmpty()) {
            throw new Reply.Fail("该手机号未绑定第三方账号");
        }
        req.store.unbindPlatforms(a);
        return Reply.ok("解除绑定成功", null);
    }

    /** Registration with phone, register code and password; answers like a login. */
    static Reply register(Req req) {
        String phone = phone(req);
        if (req.store.account(phone) != null) {
            throw new Reply.Fail("该手机号已注册，请直接登录");
        }
        String password = newPassword(req.text("password"));
        if (req.param("repassword") != null && !password.equals(req.text("repassword"))) {
            throw new Reply.Fail("两次输入的密码不一致");
        }
        if (!req.store.useCode(phone, req.text("code"), "register")) {
            throw new Reply.Fail("验证码错误或已过期");
        }
        Store.Account a = req.store.createAccount(phone);
        a.password = password;
        return Reply.encrypted("注册成功", UserRoutes.userInfo(a, req.store.issueToken(a)));
    }

    private static JsonObject platformLogin(Req req, Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("has_user", true);
        o.addProperty("has_password", a.password != null);
        o.addProperty("id", a.id);
        o.addProperty("phone", a.phone);
        o.addProperty("token", req.store.issueToken(a));
        return o;
    }

    private static String phone(Req req) {
        String phone = req.text("phone");
        if (phone.isEmpty()) {
            throw new Reply.Fail("请输入手机号码");
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new Reply.Fail("请输入正确的手机号码");
        }
        return phone;
    }

    private static String newPassword(String password) {
        if (password.isEmpty()) {
            throw new Reply.Fail("请输入密码");
        }
        if (password.length() < 6) {
            throw new Reply.Fail("密码长度不能少于6位");
        }
        return password;
    }

    private static int platformType(Req req) {
        int type = req.intParam("type", 0);
        if (type != 3 && type != 4) {
            throw new Reply.Fail("不支持的登录方式");
        }
        return type;
    }

    private static String unionid(Req req) {
        String unionid = req.text("unionid");
        if (unionid.isEmpty()) {
            throw new Reply.Fail("授权信息缺失");
        }
        return unionid;
    }
}
