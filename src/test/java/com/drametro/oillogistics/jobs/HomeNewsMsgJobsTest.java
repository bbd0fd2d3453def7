package com.drametro.oillogistics.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametro.oillogistics.activity.CrudeOilNewsActivity;
import com.drametro.oillogistics.activity.HomeOilDetailsActivity;
import com.drametro.oillogistics.activity.InformationDetailsActivity;
import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.activity.home.HomeAddressListActivity;
import com.drametro.oillogistics.activity.information.InformationActivity;
import com.drametro.oillogistics.activity.information.InformationSearchActivity;
import com.drametro.oillogistics.activity.msg.GoodsSourceMsgActivity;
import com.drametro.oillogistics.activity.msg.MsgActivity;
import com.drametro.oillogistics.activity.msg.MsgHomeSystemActivity;
import com.drametro.oillogistics.activity.msg.NoticeMsgSystemActivity;
import com.drametro.oillogistics.activity.msg.OrderMsgActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsProductActivity;
import com.drametro.oillogistics.activity.search.HomeSearchListActivity;
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeView;
import com.drametro.oillogistics.driver.AppDriver;
import com.drametro.oillogistics.utils.SharedPreUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Home (HOME-*), news (NEWS-*) and the message centre (MSG-*). */
public class HomeNewsMsgJobsTest extends AppTestBase {

    /** The app keeps its preferences helper in a static; a test's user must not carry over to the next test. */
    @Before
    public void forgetPreviousUser() throws ReflectiveOperationException {
        java.lang.reflect.Field f = SharedPreUtil.class.getDeclaredField("s_SharedPreUtil");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** HOME-01 (and HOME-08's ad on launch): banner, oil prices, price trend, hot news and quick links; a banner opens its article. */
    @Test
    public void home01HomeShowsWhatThePlatformServes() {
        AppDriver app = startAtHome();
        String home = app.dump();
        assertTrue(home, home.contains("WTI原油") && home.contains("77.90") && home.contains("-0.60"));
        assertTrue(home, home.contains("92#汽油:7.92") && home.contains("危险货物道路运输新规解读"));
        assertTrue(home, home.contains("找货源") && home.contains("资讯"));
        // The price strip's marquee: the first item's two prices in one row; once it turns, the crude-oil row (below).
        assertEquals(home, "92#汽油:7.92 +0.89%  0#柴油:7.51 -0.92%", rowText(app.find("ll_trend1", null)));
        assertFalse(home, home.contains("#tv_21"));

        app.click("image");
        assertEquals(app.dump(), InformationDetailsActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("危险货物道路运输新规解读"));
        app.back();
        app.run("wait 1");
        assertEquals(app.dump(), "原油变化率: -1.85% 预计下调 第 6 工作日 75元/吨", rowText(app.find("ll_trend2", null)));
        assertFalse(app.dump(), app.dump().contains("#ll_trend1"));
        // Past the 90-second price refresh the marquee still turns.
        app.run("wait 90");
        assertTrue(((XMarqueeView) app.find("marquee", null)).isFlipping());
    }

    /** HOME-02: the user searches a city by name and picks it; Home shows it and keeps it. */
    @Test
    public void home02PickMyCity() {
        AppDriver app = startAtHome();
        app.click("ll_location");
        assertEquals(HomeAddressListActivity.class, app.current().getClass());
        app.type("et_search", "东营");
        assertTrue(app.dump(), app.dump().contains("山东省东营市东营区"));
        app.row("search_recyclerView", 0);

        assertEquals(app.dump(), "东营市", ((TextView) app.find("tv_location", null)).getText().toString());
        assertEquals("370500", SharedPreUtil.getInstance().getSelectAddress().getCity_id());

        app.click("ll_location");
        app.type("et_search", "不存在的地方");
        assertEquals("搜索不到您输入的关键字", ShadowToast.getTextOfLatestToast());
    }

    /** HOME-02: on a first start the user allows location when asked; Home shows the located district, and a district picked then is kept. */
    @Test
    public void home02LocatedOnFirstStart() {
        System.setProperty("amap.location", "38.30,116.84,河北省,沧州市,运河区,130903,沧州市运河区政府");
        try {
            AppDriver app = startApp();
            app.click("dialog_agree");
            app.click("guidance_come_in_tv");
            app.click("tv_config");
            assertEquals(app.dump(), "运河区", ((TextView) app.find("tv_location", null)).getText().toString());
            app.click("ll_location"); // then picks another district of the located city: it is kept
            app.row("listView_county", 0);
            assertEquals(app.dump(), MainActivity.class, app.current().getClass());
            assertEquals("新华区", SharedPreUtil.getInstance().getSelectAddress().getName());
        } finally {
            System.clearProperty("amap.location");
        }
    }

    /** HOME-02: located in a district the region data lacks, Home shows it and takes no other city as "my city". */
    @Test
    public void home02LocatedOutsideTheRegionData() {
        System.setProperty("amap.location", "34.22,108.95,陕西省,西安市,雁塔区,610113,雁塔区政府");
        try {
            AppDriver app = startApp();
            app.click("dialog_agree");
            app.click("guidance_come_in_tv");
            app.click("tv_config");
            assertEquals(app.dump(), "雁塔区", ((TextView) app.find("tv_location", null)).getText().toString());
            assertNull(SharedPreUtil.getInstance().getSelectAddress());
            app.click("ll_location"); // the city picker opens on no city
            assertEquals(app.dump(), HomeAddressListActivity.class, app.current().getClass());
            assertFalse(app.dump(), app.dump().contains("东营市"));
        } finally {
            System.clearProperty("amap.location");
        }
    }

    /** HOME-03: the recommended channel lists the goods on offer; 更多 goes to the carrier hall. */
    @Test
    public void home03GoodsChannelsOnHome() {
        AppDriver app = startAtHome();
        String home = app.dump();
        assertTrue(home, home.contains("0#柴油") && home.contains("92#汽油"));
        assertTrue(home, home.split("已抢购").length == 2 && !home.contains("添加路线"));
        app.click("ll_more");
        assertTrue(app.find("tv_trade", null).isSelected());
    }

    /** HOME-04: the quick-link tile 资讯 opens the news screen. */
    @Test
    public void home04QuickLinkTileOpensItsScreen() {
        AppDriver app = startAtHome();
        app.click("tv_item_home_function_title", "资讯");
        assertEquals(app.dump(), InformationActivity.class, app.current().getClass());
    }

    /** HOME-05: a keyword searched from Home finds the goods and the news holding it; an empty one is refused. */
    @Test
    public void home05SearchFromHome() {
        AppDriver app = startAtHome();
        app.click("ll_search");
        assertEquals(HomeSearchListActivity.class, app.current().getClass());
        search(app, "");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        search(app, "沥青"); // the goods tab shows first
        assertTrue(app.dump(), app.dump().contains("#cate \"沥青\"") && !app.dump().contains("0#柴油"));
        search(app, "原油期货");
        app.clickText("资讯"); // the news results are on their tab
        String found = app.dump();
        assertTrue(found, found.contains("国际原油期货收盘小幅下跌"));
        assertFalse(found, found.contains("危险货物道路运输新规解读"));
    }

    /** HOME-06: a signed-in user opens the oil-price page from the price cards; it shows the page, titled by it. */
    @Test
    public void home06OilPriceTrendPage() {
        AppDriver app = signIn("13800138301", PASSWORD);
        app.click("ll_home");
        app.click("oilprice");
        assertEquals(app.dump(), HomeOilDetailsActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#ab_title \"油价走势\""));
        assertTrue(app.dump(), app.dump().contains("WebView title \"油价走势\" \"油价走势\\n国际原油价格震荡"));
    }

    /** HOME-07: the hot news strip opens the article with its views. */
    @Test
    public void home07HotNewsFromHome() {
        AppDriver app = startAtHome();
        app.click("ll_hot_news");
        assertEquals(app.dump(), InformationDetailsActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("危险货物道路运输新规解读"));
        String views = ((TextView) app.find("tv_views_num", null)).getText().toString();
        assertTrue(views, views.startsWith("浏览 ") && Integer.parseInt(views.substring(3)) > 860);
    }

    /** HOME-08: the launch ad opens the article it advertises. */
    @Test
    public void home08LaunchAdOpensItsTarget() {
        AppDriver app = startAtHome();
        app.click("img");
        assertEquals(app.dump(), InformationDetailsActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("成品油价格调整窗口将于本周开启"));
    }

    /** NEWS-01: categories as tabs, the default one's sticky item and list; another tab lists its own. */
    @Test
    public void news01BrowseByCategory() {
        AppDriver app = startAtHome();
        app.click("tv_item_home_function_title", "资讯");
        String news = app.dump();
        assertTrue(news, news.contains("行业资讯") && news.contains("油价行情") && news.contains("政策法规"));
        assertTrue(news, news.contains("山东地炼开工率环比回升"));

        clickText(app.current().getWindow().getDecorView(), "政策法规");
        app.settle();
        assertTrue(app.dump(), app.dump().contains("危险货物道路运输新规解读"));
    }

    /** NEWS-02: suggestions while typing, then the results; an empty search is refused. */
    @Test
    public void news02SearchNews() {
        AppDriver app = startAtHome();
        app.click("tv_item_home_function_title", "资讯");
        app.click("ll_search");
        assertEquals(InformationSearchActivity.class, app.current().getClass());
        app.click("tv_search");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        app.type("et_search", "油");
        assertTrue(app.dump(), app.dump().contains("成品油价格调整窗口将于本周开启"));
        app.type("et_search", "新规");
        app.click("tv_search");
        String found = app.dump();
        assertTrue(found, found.contains("危险货物道路运输新规解读"));
        assertFalse(found, found.contains("国际原油期货收盘小幅下跌"));
    }

    /** NEWS-03: a signed-in reader collects an article (the visit's view counted once) and shares it to WeChat Moments. */
    @Test
    public void news03CollectAnArticle() {
        AppDriver app = signIn("13800138302", PASSWORD);
        app.click("ll_home");
        app.click("ll_hot_news");
        assertTrue(app.dump(), app.dump().contains("WebView title \"\" \"新规对危险货物运输车辆、人员资质和路线作出了明确要求。\""));
        assertEquals(app.dump(), "收藏", ((TextView) app.find("tv_attention", null)).getText().toString());
        String views = ((TextView) app.find("tv_views_num", null)).getText().toString();
        app.click("ll_attention");
        assertEquals(app.dump(), "取消收藏", ((TextView) app.find("tv_attention", null)).getText().toString());
        assertEquals(views, ((TextView) app.find("tv_views_num", null)).getText().toString());
        app.click("iv_share");
        app.click("text1", "朋友圈");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** MSG-01: the bell opens the message centre with the unread counts. */
    @Test
    public void msg01MessageCentreCounts() {
        String phone = "13800138303";
        AppDriver app = signIn(phone, PASSWORD);
        server.sendMessage(phone, "sys", 1, "0", "审核通知", "您的资料已审核通过");
        app.click("ll_home");
        app.click("fl_msg");
        assertEquals(app.dump(), MsgActivity.class, app.current().getClass());
        assertEquals("1", ((TextView) app.find("sys_num", null)).getText().toString());
        assertEquals("3", ((TextView) app.find("notice_num", null)).getText().toString());
    }

    /** MSG-02: system messages are listed; a long press deletes one; a product message opens the product. */
    @Test
    public void msg02ReadAndDeleteSystemMessages() {
        String phone = "13800138304";
        AppDriver app = signIn(phone, PASSWORD);
        server.sendMessage(phone, "sys", 1, "0", "审核通知", "您的资料已审核通过");
        server.sendMessage(phone, "sys", 1, "0", "活动通知", "新用户专享运费优惠");
        openCentre(app);
        app.click("sysmsg");
        assertEquals(MsgHomeSystemActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("活动通知") && app.dump().contains("审核通知"));

        app.longPress("itemview", "活动通知");
        app.clickText("删 除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(app.dump(), app.dump().contains("活动通知"));
        app.back();
        app.click("sysmsg");
        assertFalse(app.dump(), app.dump().contains("活动通知"));

        server.sendMessage(phone, "goods", 2, "1", "降价提醒", "您关注的92#汽油已降价");
        app.back();
        app.click("productmsg");
        app.click("itemview", "降价提醒");
        assertEquals(app.dump(), DetailsProductActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().matches("(?s).*#ll_call\\s+AppCompatTextView \"电话\".*"));
        assertEquals(app.dump(), "平台自营", ((TextView) app.find("person_name", null)).getText().toString());
    }

    /** MSG-03 + NEWS-03 entry: a notice about an article opens it; one about a product opens the product's page. */
    @Test
    public void msg03NoticeOpensItsArticle() {
        AppDriver app = signIn("13800138305", PASSWORD);
        openCentre(app);
        app.click("notice_msg");
        assertEquals(NoticeMsgSystemActivity.class, app.current().getClass());
        app.click("itemview", "新规提醒");
        assertEquals(app.dump(), InformationDetailsActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("危险货物道路运输新规解读"));
        app.back();
        app.click("itemview", "产品推荐"); // a notice of a trader's product opens its page, under its title
        assertEquals(app.dump(), com.drametro.oillogistics.activity.MyWebActiity.class, app.current().getClass());
        assertEquals(app.dump(), "-10#柴油 大宗交易", ((TextView) app.find("ab_title", null)).getText().toString());
        assertTrue(app.dump(), app.dump().contains("-10#柴油大宗交易，青岛库自提，100吨起订。"));
    }

    /** NEWS-04: the crude-oil flash notice opens as text the user can copy. */
    @Test
    public void news04CrudeOilFlash() {
        AppDriver app = signIn("13800138306", PASSWORD);
        openCentre(app);
        app.click("notice_msg");
        app.click("itemview", "原油快讯");
        assertEquals(app.dump(), CrudeOilNewsActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("WTI原油期货收跌0.77%"));
        app.longPress("content", "WTI原油期货收跌0.77%，报77.90美元/桶。");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app.current().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("WTI原油期货收跌0.77%"));
    }

    /** MSG-04: a goods-source message opens the goods source. */
    @Test
    public void msg04GoodsSourceMessageOpensTheGoods() {
        String phone = "13800138307";
        AppDriver app = signIn(phone, PASSWORD);
        String goodsId = "";
        for (com.google.gson.JsonElement g : com.google.gson.JsonParser.parseString(server.requestAs(phone, "/api/freight/freightList",
                "page", "1", "page_size", "50")).getAsJsonObject().getAsJsonArray("data")) {
            if ("92#汽油".equals(g.getAsJsonObject().get("goodsname").getAsString())) goodsId = g.getAsJsonObject().get("id").getAsString();
        }
        server.sendMessage(phone, "freight_notice", 18, goodsId, "货源推荐", "盘锦-石家庄 92#汽油 30吨");
        openCentre(app);
        app.click("goodssourcemsg");
        assertEquals(GoodsSourceMsgActivity.class, app.current().getClass());
        app.click("itemview", "货源推荐");
        assertEquals(app.dump(), DetailsGoodsResorceActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("92#汽油"));
    }

    /** MSG-05: order messages are listed and can be deleted. */
    @Test
    public void msg05OrderMessages() {
        String phone = "13800138308";
        AppDriver app = signIn(phone, PASSWORD);
        server.sendMessage(phone, "order_notice", 9, "P20240612001", "订单已发货", "您的订单已发货，请注意查收");
        openCentre(app);
        app.click("msg_order");
        assertEquals(OrderMsgActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("订单已发货"));
        app.find("itemview", "订单已发货").performLongClick();
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删 除");
        app.settle();
        assertFalse(app.dump(), app.dump().contains("订单已发货"));
    }

    private static void openCentre(AppDriver app) {
        app.click("ll_home");
        app.click("fl_msg");
        assertEquals(app.dump(), MsgActivity.class, app.current().getClass());
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(AppDriver app, String keyword) {
        app.type("et_search", keyword);
        app.submit("et_search");
    }

    /** Taps the shown view whose own text is that (rows and tabs without an id). */
    private static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new IllegalArgumentException("no \"" + text + "\" on the screen");
        v.performClick();
    }

    /** The texts of a row's views, in order, a space between. */
    private static String rowText(View row) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View v = ((ViewGroup) row).getChildAt(i);
            if (v instanceof TextView) out.append(out.length() > 0 ? " " : "").append(((TextView) v).getText());
        }
        return out.toString();
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
