package com.drametro.oillogistics.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.activity.login.GuidanceActivity;
import com.drametro.oillogistics.driver.AppDriver;
import com.drametro.oillogistics.utils.SharedPreUtil;

import org.junit.Test;

/** The start: guide pages and agreement on a first start, then the main screen's Home tab. */
public class StartJobTest extends AppTestBase {

    @Test
    public void agreeingAndEnteringShowsTheHomeTab() {
        AppDriver app = startApp();
        assertEquals(GuidanceActivity.class, app.current().getClass());
        assertTrue(app.dump().contains("#dialog_agree"));

        app.click("dialog_agree");
        assertTrue(SharedPreUtil.getInstance().getAgreement());
        app.click("guidance_come_in_tv");

        assertEquals(MainActivity.class, app.current().getClass());
        String home = app.dump();
        assertTrue(home, home.contains("找货源"));
        // The ad on Home: its close shows an image (no [no image] mark) and its word beside it.
        assertTrue(home, home.matches("(?s).*#close\\n\\s+AppCompatTextView \"关闭\"\\n.*"));
    }

    @Test
    public void cancellingTheAgreementLeavesTheApp() {
        AppDriver app = startApp();
        app.click("dialog_cancel");
        assertFalse(SharedPreUtil.getInstance().getAgreement());
        assertNull(app.current());
    }
}
