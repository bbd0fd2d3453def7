package com.drametro.oillogistics.jobs;

import static org.junit.Assert.assertEquals;

import apistub.ApiServer;

import java.lang.reflect.Field;

import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.activity.login.LoginActivity;
import com.drametro.oillogistics.driver.AppDriver;
import com.drametro.oillogistics.utils.SharedPreUtil;

import org.junit.After;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the API stand-in once and points the app at it before Robolectric creates the Application,
 * so that its start-up requests reach it too.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h2000dp", shadows = {com.drametro.oillogistics.driver.WebPageShadow.class, com.drametro.oillogistics.driver.PhoneShadow.class}) // as the driver's run (DriverRun)
public abstract class AppTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty(ApiServer.SETTING, server.baseUrl());
        }
    }

    /**
     * SharedPreUtil stays bound to the first test's preferences (a static kept across tests): clear them,
     * so that each test starts as a fresh install, logged out.
     */
    @After
    public void forgetStoredState() {
        SharedPreUtil.getInstance().getSharedPref().edit().clear().commit();
    }

    private AppDriver driver;

    /**
     * Each test is a new run of the app: its activities end, and the static SharedPreUtil (which would
     * keep the last run's preferences) is dropped, so the next Application starts from clean storage;
     * likewise the photo picker's last opening time.
     */
    @After
    public void endRun() throws Exception {
        if (driver != null) driver.closeAll();
        Field instance = SharedPreUtil.class.getDeclaredField("s_SharedPreUtil");
        instance.setAccessible(true);
        instance.set(null, null);
        // PictureSelector drops a second opening within 600 ms of the last by the device clock, which starts over each test.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", -600L); // none yet
    }

    /** Starts the app as on a first start: guide pages and the agreement dialog. */
    protected AppDriver startApp() {
        driver = new AppDriver();
        return driver.start();
    }

    /** Starts the app as a user who agreed before: it goes straight on to the main screen's Home tab. */
    protected AppDriver startAtHome() {
        SharedPreUtil.getInstance().saveAgreement(true);
        return startApp();
    }

    /** A tap, then a second one (a touch on the screen) before the app has heard back, its photos still uploading. */
    protected static void tapTwice(AppDriver app, String id) {
        android.view.View v = app.find(id, null);
        v.performClick();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        app.settle();
    }

    /** A tap while the network is gone (the stand-in stopped); a new stand-in then serves the tests after. */
    protected static void tapOffline(AppDriver app, String id) {
        server.stop();
        try {
            app.click(id);
        } finally {
            server = ApiServer.start(0);
            System.setProperty(ApiServer.SETTING, server.baseUrl());
        }
    }

    /** The phone and password signIn() uses. */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "abc12345";

    /** signIn(PHONE, PASSWORD). */
    protected AppDriver signIn() {
        return signIn(PHONE, PASSWORD);
    }

    /**
     * A registered user (personal info completed; server.certify(...) sets roles) signs in through the app:
     * Mine tab → "登录/注册" → login screen, phone + password, agreement ticked, "登录". Ends on MainActivity's Mine tab.
     */
    protected AppDriver signIn(String phone, String password) {
        server.createAccount(phone, password);
        AppDriver app = startAtHome();
        app.click("ll_my");
        app.click("tv_name");
        assertEquals(app.dump(), LoginActivity.class, app.current().getClass());
        app.type("login_user_et", phone);
        app.type("login_password_et", password);
        app.click("rl_agree");
        app.click("login_sub_tv");
        assertEquals(app.dump(), MainActivity.class, app.current().getClass());
        return app;
    }
}
