package com.drametro.oillogistics.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.activity.MyWebActiity;
import com.drametro.oillogistics.activity.login.AuthLoginActivity;
import com.drametro.oillogistics.activity.login.BindPhoneActivity;
import com.drametro.oillogistics.activity.login.BindPhoneSetPassWordActivity;
import com.drametro.oillogistics.activity.login.LoginActivity;
import com.drametro.oillogistics.activity.login.RegisterActivity;
import com.drametro.oillogistics.activity.login.ServiceTermsActivity;
import com.drametro.oillogistics.activity.mine.FeedbackListActivity;
import com.drametro.oillogistics.activity.mine.SelfHelpActivity;
import com.drametro.oillogistics.activity.mine.SettingActivity;
import com.drametro.oillogistics.activity.mine.ZxSucActivity;
import com.drametro.oillogistics.activity.personal.EditPersonalInfoActivity;
import com.drametro.oillogistics.activity.personal.ViewPersonalInfoActivity;
import com.drametro.oillogistics.driver.AppDriver;
import com.drametro.oillogistics.utils.SharedPreUtil;

import cn.sharesdk.framework.ShareSDK;
import com.umeng.umverify.UMVerifyHelper;
import cn.sharesdk.wechat.friends.Wechat;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Account jobs (ACC-*) and the profile and settings jobs of the Mine tab (PRO-*). */
public class AccountJobsTest extends AppTestBase {

    @After
    public void signOutOfWechat() {
        ShareSDK.signInForTest(Wechat.NAME, null);
        UMVerifyHelper.setTokenForTest(null);
    }

    /** Logged out: Mine tab → "登录/注册"; one-key login is unavailable here, so the app's login screen opens. */
    private AppDriver toLoginScreen() {
        AppDriver app = startAtHome();
        app.click("ll_my");
        app.click("tv_name");
        assertEquals(app.dump(), LoginActivity.class, app.current().getClass());
        return app;
    }

    private static void wechatUser(String unionid, String nickname) {
        Map<String, String> account = new HashMap<>();
        account.put("unionid", unionid);
        account.put("openid", "o-" + unionid);
        account.put("nickname", nickname);
        account.put("icon", "");
        account.put("gender", "m");
        ShareSDK.signInForTest(Wechat.NAME, account);
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** ACC-01: phone + password on the login screen reached from the Mine tab. */
    @Test
    public void logInWithPhoneAndPassword() {
        AppDriver app = signIn();
        assertTrue(SharedPreUtil.getInstance().getLoginStatus());
        assertEquals(PHONE, SharedPreUtil.getInstance().getUserInfo().getPhone());
        assertTrue(app.dump(), app.dump().contains("\"测试用户\""));
        assertFalse(SharedPreUtil.getInstance().getSharedPref().getAll().containsValue(PASSWORD)); // the session is kept by its token
    }

    /** ACC-01 check: a wrong password is refused with the server's message and leaves the user logged out. */
    @Test
    public void wrongPasswordIsRefused() {
        server.createAccount("13800138011", "right-pass");
        AppDriver app = toLoginScreen();
        app.type("login_user_et", "13800138011");
        app.type("login_password_et", "wrong-pass");
        app.click("rl_agree");
        app.click("login_sub_tv");
        assertEquals("账号或密码错误", toast());
        assertEquals(LoginActivity.class, app.current().getClass());
        assertFalse(SharedPreUtil.getInstance().getLoginStatus());
    }

    /** ACC-02: "忘记密码" on the password screen → SMS-code login. */
    @Test
    public void logInWithSmsCode() {
        server.createAccount("13800138002", "abc12345");
        AppDriver app = toLoginScreen();
        app.click("login_forget_tv");
        assertEquals(AuthLoginActivity.class, app.current().getClass());
        app.type("et_phone", "13800138002");
        app.click("tv_get_code");
        app.type("et_code", server.smsCode("13800138002"));
        app.click("rl_agree");
        app.click("tv_login");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(SharedPreUtil.getInstance().getLoginStatus());
        assertEquals("13800138002", SharedPreUtil.getInstance().getUserPhone());
    }

    /** ACC-03: one-key login can't be had here; the gate falls back to the app's own login and nobody is logged in. */
    @Test
    public void oneKeyLoginFallsBackToTheLoginScreen() {
        AppDriver app = startAtHome();
        app.click("ll_order");
        assertEquals(app.dump(), LoginActivity.class, app.current().getClass());
        assertFalse(SharedPreUtil.getInstance().getLoginStatus());
    }

    /** ACC-03: where the carrier confirms the SIM's number, its token signs the user in, on the main screen. */
    @Test
    public void oneKeyLoginSignsIn() {
        UMVerifyHelper.setTokenForTest(server.issueCarrierToken("13800138003"));
        AppDriver app = startAtHome();
        app.click("ll_order");
        assertEquals(app.dump(), MainActivity.class, app.current().getClass());
        assertTrue(SharedPreUtil.getInstance().getLoginStatus());
        assertEquals("13800138003", SharedPreUtil.getInstance().getUserInfo().getPhone());
    }

    /** ACC-04: WeChat sign-in is not authorised here: the app says so and stays on the login screen. */
    @Test
    public void wechatLoginNotAuthorisedIsReported() {
        AppDriver app = toLoginScreen();
        app.click("iv_wechat");
        assertTrue(toast(), toast().startsWith("授权失败"));
        assertEquals(LoginActivity.class, app.current().getClass());
        assertFalse(SharedPreUtil.getInstance().getLoginStatus());
    }

    /** ACC-05: an unknown WeChat account binds a phone with its SMS code and is logged in. */
    @Test
    public void bindPhoneToNewWechatLogin() {
        wechatUser("wx-union-5", "微信用户");
        AppDriver app = toLoginScreen();
        app.click("iv_wechat");
        assertEquals(BindPhoneActivity.class, app.current().getClass());
        app.type("ed_bind_phone", "13800138005");
        app.click("tv_next");
        app.type("edit_underline", server.smsCode("13800138005"));
        app.click("tv_next");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(SharedPreUtil.getInstance().getLoginStatus());
        app.click("ll_my");
        assertTrue(app.dump(), app.dump().contains("\"待完善\""));
    }

    /** ACC-06: a bound WeChat account without a password sets one, then completes the profile. */
    @Test
    public void setPasswordForWechatAccount() {
        server.bindThirdParty("13800138006", 3, "wx-union-6");
        wechatUser("wx-union-6", "微信用户");
        AppDriver app = toLoginScreen();
        app.click("iv_wechat");
        assertEquals(BindPhoneSetPassWordActivity.class, app.current().getClass());
        app.type("ed_password", "newpass66");
        app.click("tv_next");
        assertEquals(EditPersonalInfoActivity.class, app.current().getClass());
        assertTrue(SharedPreUtil.getInstance().getLoginStatus());
    }

    /** ACC-07: register with phone, SMS code and password → "注册成功,请完善个人信息" and the profile-completion screen; the password then signs in. */
    @Test
    public void registerAnAccount() {
        AppDriver app = toLoginScreen();
        app.click("login_register_tv");
        assertEquals(RegisterActivity.class, app.current().getClass());
        app.type("et_phone", "13800138007");
        app.click("tv_getcode");
        app.type("et_code", server.smsCode("13800138007"));
        app.type("et_password", "abc12345");
        app.click("ll_agree");
        app.click("tv_register");
        assertEquals("注册成功,请完善个人信息", toast());
        assertEquals(EditPersonalInfoActivity.class, app.current().getClass());
        assertTrue(SharedPreUtil.getInstance().getLoginStatus());
        assertFalse(SharedPreUtil.getInstance().getSharedPref().getAll().containsValue("abc12345"));
        String login = server.requestAs("13800138007", "/api/login/login", "phone", "13800138007", "password", "abc12345");
        assertTrue(login, login.startsWith("{\"status\":0")); // the password chosen here signs in
    }

    /** ACC-08: Settings → 设置密码: new password by SMS code; the app logs out, and the new password logs in. */
    @Test
    public void changePassword() {
        AppDriver app = signIn("13800138008", "old-pass-8");
        app.click("iv_setting");
        app.click("nav_password_setting");
        assertTrue(app.dump(), app.dump().contains("\"修改密码\""));
        app.type("et_phone", "13800138008");
        app.click("tv_getcode");
        app.type("et_code", server.smsCode("13800138008"));
        app.type("et_password", "new-pass-8");
        app.type("et_repassword", "new-pass-8");
        app.click("tv_sub");
        assertEquals(LoginActivity.class, app.current().getClass());
        assertFalse(SharedPreUtil.getInstance().getLoginStatus());
        app.type("login_user_et", "13800138008");
        app.type("login_password_et", "new-pass-8");
        app.click("rl_agree");
        app.click("login_sub_tv");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(SharedPreUtil.getInstance().getLoginStatus());
    }

    /** ACC-08 check: a password under 8 characters is refused before anything is sent. */
    @Test
    public void shortNewPasswordIsRefused() {
        AppDriver app = signIn("13800138018", "old-pass-8");
        app.click("iv_setting");
        app.click("nav_password_setting");
        app.type("et_phone", "13800138018");
        app.type("et_code", "1234");
        app.type("et_password", "short");
        app.type("et_repassword", "short");
        app.click("tv_sub");
        assertEquals("密码长度最少8位", toast());
    }

    /** ACC-09: "解除绑定" unbinds the phone's WeChat login: the next WeChat sign-in asks for a phone again. */
    @Test
    public void unbindThirdPartyLogin() {
        server.createAccount("13800138009", "abc12345");
        server.bindThirdParty("13800138009", 3, "wx-union-9");
        wechatUser("wx-union-9", "微信用户");
        AppDriver app = toLoginScreen();
        app.type("login_user_et", "13800138009");
        app.click("jcbd");
        app.click("iv_wechat");
        assertEquals(BindPhoneActivity.class, app.current().getClass());
    }

    /** ACC-10: the login screen's "用户协议" and "隐私政策" open the terms pages, which show their text. */
    @Test
    public void readUserAgreement() {
        AppDriver app = toLoginScreen();
        app.click("user_agreement");
        assertEquals(ServiceTermsActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#ab_title \"用户服务条款\""));
        assertTrue(app.dump(), app.dump().contains("WebView title \"用户服务条款\" \"用户服务条款\\n欢迎使用本平台。"));
        app.back();
        app.click("user_ystk");
        assertTrue(app.dump(), app.dump().contains("WebView title \"隐私政策\" \"隐私政策\\n我们仅收集提供服务所必需的信息"));
    }

    /** ACC-11: Settings → 退出登录 → 确定: the session is cleared and the login gate opens; signing in again brings back the main screen. */
    @Test
    public void logOutAndSignInAgain() {
        AppDriver app = signIn();
        app.click("iv_setting");
        app.click("tv_exit_self");
        assertTrue(app.dump(), app.dump().contains("是否退出登录？"));
        app.click("button1");
        assertFalse(SharedPreUtil.getInstance().getLoginStatus());
        assertEquals("", SharedPreUtil.getInstance().getToken());
        assertEquals(LoginActivity.class, app.current().getClass());
        app.type("login_user_et", PHONE);
        app.type("login_password_et", PASSWORD);
        app.click("rl_agree");
        app.click("login_sub_tv");
        assertEquals(app.dump(), MainActivity.class, app.current().getClass());
        assertTrue(SharedPreUtil.getInstance().getLoginStatus());
    }

    /** PRO-01: the Mine page shows the name and the role badges the platform granted. */
    @Test
    public void minePageShowsRoleBadges() {
        server.certify("13800138021", "carrier_status", 2);
        server.certify("13800138021", "traders_status", 1);
        AppDriver app = signIn("13800138021", "abc12345");
        String mine = app.dump();
        assertTrue(mine, mine.contains("#tv_name \"测试用户\""));
        assertTrue(mine, mine.contains("#tv_rz_cys \"已认证\""));
        assertTrue(mine, mine.contains("#tv_flag_cys \"承运商\""));
        assertTrue(mine, mine.contains("#tv_rz_mys \"审核中\""));
    }

    /** PRO-02: Mine name → personal info; edit the name and save, pick a new avatar (to OSS), which others' view of the homepage carries; Mine shows the new name. */
    @Test
    public void editPersonalInfo() {
        AppDriver app = signIn("13800138022", "abc12345");
        app.click("tv_name");
        assertEquals(ViewPersonalInfoActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("\"测试用户\""));
        app.click("ab_right_text");
        app.type("et_name", "张三丰");
        app.click("ab_right_text");
        app.click("ll_headimg");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
        String face = com.drametro.oillogistics.utils.SharedPreUtil.getInstance().getUserInfo().getFace();
        assertTrue(face, face.startsWith("uploads/face/") && stored(face) > 0);
        server.createAccount("13900138022", "abc12345"); // another user, who opens this one's homepage
        String home = server.requestAs("13900138022", "/api/user/getUserInfo", "uid", "" + server.userId("13800138022"));
        assertTrue(home, home.contains("\"face\":\"" + face + "\""));
        app.back();
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#tv_name \"张三丰\""));
    }

    /** The size of the object the app uploaded under that key, as the stand-in's OSS serves it. */
    private static int stored(String key) {
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "/" + key).openStream()) {
            return in.readAllBytes().length;
        } catch (java.io.IOException e) {
            throw new AssertionError(key, e);
        }
    }

    /** PRO-03: a user whose info is not complete is sent by the gate to complete it: avatar, name, region, address; Mine shows the avatar. */
    @Test
    public void completePersonalInfo() {
        server.certify("13800138023", "statuss", 2);
        AppDriver app = signIn("13800138023", "abc12345");
        app.click("ll_sc");
        assertTrue(app.dump(), app.dump().contains("您尚未完善信息，完善后才能使用更多功能"));
        app.click("button1");
        assertEquals(EditPersonalInfoActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#address \"hint: 请选择地址\""));
        app.click("riv_headimg");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
        app.type("relname", "李四");
        app.click("choose_address");
        app.row("plist", 0);
        app.row("alist", 0);
        app.click("ab_right_text");
        app.type("et_address_detail", "长安街2号");
        app.click("tv_next1_driver");
        assertEquals(MainActivity.class, app.current().getClass());
        app.click("ll_my");
        assertTrue(app.dump(), app.dump().contains("#tv_name \"李四\""));
        Drawable head = ((ImageView) app.find("iv_head2", null)).getDrawable(); // the uploaded photo1 (steel blue), not head_default
        assertTrue("" + head, head instanceof BitmapDrawable && ((BitmapDrawable) head).getBitmap().getPixel(5, 5) == Color.rgb(70, 130, 180));
    }

    /** PRO-10: Settings shows the version state; clearing the cache says so; the privacy terms open. */
    @Test
    public void settingsClearCacheAndVersion() {
        AppDriver app = signIn();
        app.click("iv_setting");
        assertEquals(SettingActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("版本为最新版本V") || app.dump().contains("检查到新版本"));
        app.click("nav_clear_setting");
        assertEquals("缓存已清理", toast());
        assertTrue(app.dump(), app.dump().contains("\"0.0K\""));
        app.click("nav_ystk");
        assertTrue(app.dump(), app.dump().contains("WebView title \"隐私政策\""));
    }

    /** PRO-11: Settings → 意见反馈: send a text with a photo (to OSS); "我的反馈" lists it. */
    @Test
    public void sendFeedbackAndSeeIt() {
        AppDriver app = signIn("13800138031", "abc12345");
        app.click("iv_setting");
        app.click("nav_feedback_setting");
        app.type("edit_contant_feedback_self", "希望增加夜间模式");
        app.click("fiv");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo2.png");
        app.click("tv_config_feedback_self");
        assertEquals("提交成功", toast());
        String sent = server.requestAs("13800138031", "/api/feedback/backd");
        assertTrue(sent, sent.contains("uploads/feedback/"));
        assertEquals(SettingActivity.class, app.current().getClass());
        app.click("nav_feedback_setting");
        app.click("ab_right_text");
        assertEquals(FeedbackListActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("希望增加夜间模式"));
    }

    /** PRO-12: Settings → 注销账号 (its agreement shown) → next → SMS code → confirm: the request is submitted. */
    @Test
    public void cancelAccount() {
        AppDriver app = signIn("13800138032", "abc12345");
        app.click("iv_setting");
        app.click("nav_zx");
        assertTrue(app.dump(), app.dump().contains("将138****8032所绑定的账号注销") && app.dump().contains("#tv_agreement \"用户注销协议\""));
        app.click("tv_agreement");
        assertTrue(app.dump(), app.dump().contains("title \"用户注销协议\"") && app.dump().contains("注销后账号信息将被删除"));
        app.back();
        app.click("tv_next");
        app.click("tv_getcode");
        app.type("et_code", server.smsCode("13800138032"));
        app.click("tv_confirm");
        assertEquals(ZxSucActivity.class, app.current().getClass());
    }

    /** PRO-13: Mine "使用帮助" and "关于我们" open the help and the about pages (titled by the pages); "分享APP" shares the app to WeChat. */
    @Test
    public void helpAndAboutUs() {
        AppDriver app = startAtHome();
        app.click("ll_my");
        app.row("rv_other_service", 4);
        assertEquals(SelfHelpActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("WebView title \"使用帮助\""));
        app.back();
        app.row("rv_other_service", 5);
        assertEquals(MyWebActiity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#ab_title \"关于我们\"") && app.dump().contains("WebView title \"关于我们\""));
        app.back();
        app.click("tv_item_mine_function_title", "分享APP");
        app.click("text1", "微信好友");
        assertEquals("分享成功", toast());
    }
}
