/*
 * Drives the app through trade and partner-mode user journeys against the test server, asserting
 * on activity classes, toasts and text dumps of the current screen. Private helpers build each
 * journey step by step: partner login, the trade list, a product's detail, the self-run and
 * block-trade order forms, and the product publish form. Server calls seed or advance data between
 * UI steps, for example certifying a trader or moving an order to its next state. Each test starts
 * from a fresh app, so helpers chain from startAtHome or signIn, and every assertion passes the
 * screen dump as its failure message.
 */
package com.drametro.oillogistics.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.activity.home.HomeTradeListActivity;
import com.drametro.oillogistics.activity.mine.main.MyTradeProductListActivity;
import com.drametro.oillogistics.activity.order.BlockTradeMakeOrderActivity;
import com.drametro.oillogistics.activity.order.SelfTradeMakeOrderActivity;
import com.drametro.oillogistics.activity.order.SelfTradeOrderDetailActivity;
import com.drametro.oillogistics.activity.order.SelfTradeOrderPayInfoActivity;
import com.drametro.oillogistics.activity.partner.LoginPartnerActivity;
import com.drametro.oillogistics.activity.partner.MainPartnerActivity;
import com.drametro.oillogistics.activity.partner.PartnerSearchTradeListActivity;
import com.drametro.oillogistics.activity.partner.PartnerTradeDetailActivity;
import com.drametro.oillogistics.activity.partner.PartnerTradeOrderDetailActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsBlockTradeDetailsActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfTradeActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishProductActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishSuccessActivity;
import com.drametro.oillogistics.activity.search.SearchTradeActivity;
import com.drametro.oillogistics.driver.AppDriver;
import com.drametro.oillogistics.utils.SharedPreUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Trade / products (TRD-*) and partner mode (PRT-*). */
public class TradePartnerJobsTest extends AppTestBase {

    /** The partner account in the stand-in's data file. */
    private static final String PARTNER = "partner01";
    /**
     * Typed verbatim with PARTNER on the partner login form; both must match the partner account
     * the server knows.
     */
    private static final String PARTNER_PASSWORD = "pt123456";

    /** Mine → "登录/注册" → login screen → "更换" → partner login. */
    private AppDriver openPartnerLogin() {
        // Mine's name row leads to the ordinary login screen, and tv_change switches it to partner
        // login.
        AppDriver app = startAtHome();
        app.click("ll_my");
        app.click("tv_name");
        app.click("tv_change");
        assertEquals(app.dump(), LoginPartnerActivity.class, app.current().getClass());
        return app;
    }

    /**
     * Ticking iv_agree is required; prt01LoginNeedsTheAgreement shows that without it the login
     * stays on LoginPartnerActivity.
     */
    private AppDriver partnerSignIn() {
        AppDriver app = openPartnerLogin();
        app.type("et_account", PARTNER);
        app.type("et_password", PARTNER_PASSWORD);
        app.click("iv_agree");
        app.click("tv_login");
        assertEquals(app.dump(), MainPartnerActivity.class, app.current().getClass());
        return app;
    }

    // ---- trade ----

    /** Home → quick link "油品贸易": the oil product list. */
    private AppDriver openTradeList(AppDriver app) {
        // Clicks the Home tab first, so the helper works from whichever main tab the app is
        // showing.
        app.click("ll_home");
        app.click("tv_item_home_function_title", "油品贸易");
        assertEquals(app.dump(), HomeTradeListActivity.class, app.current().getClass());
        return app;
    }

    /** Trade list → search the words → the first result's detail. */
    private AppDriver openProduct(AppDriver app, String words) {
        // The search is submitted from the keyboard action, and row 0 opens the first hit; callers
        // assert which detail activity that turns out to be.
        openTradeList(app);
        app.click("rl_search");
        app.type("home_seek_et", words);
        app.submit("home_seek_et");
        app.row("recyclerView", 0);
        return app;
    }

    /** A signed-in user the platform has certified as a trader. */
    private AppDriver traderSignIn() {
        // traders_status 2 marks the account as a certified trader, which the detail and order
        // screens below rely on.
        server.createAccount(PHONE, PASSWORD);
        server.certify(PHONE, "traders_status", 2);
        return signIn();
    }

    /**
     * Counts the adapter's items, not the rows on screen, and throws ClassCastException if the id
     * names some other kind of view.
     */
    private static int rows(AppDriver app, String listId) {
        return ((RecyclerView) app.find(listId, null)).getAdapter().getItemCount();
    }

    /**
     * A personal listing is seeded so the list has both personal and platform products.
     */
    @Test
    public void trd01BrowsesAndFiltersTradeProducts() {
        server.createAccount("13811130001", PASSWORD);
        // The price 7100 appears as "7100." in price_int, the integer part with its dot.
        server.requestAs("13811130001", "/api/plussign/togoods", "t_cate_id", "12", "s_cate_id", "121", "title", "0#柴油 现货", "price", "7100", "area_id", "370502");
        AppDriver app = openTradeList(startAtHome());
        assertTrue(app.dump(), app.dump().contains("#flag_person \"个人\"") && app.dump().contains("#price_int \"7100.\""));
        assertTrue(app.dump(), rows(app, "recyclerView") >= 3);
        // Opening ll_suoyou and taking row 3 of slist narrows the list to the platform products of
        // one class, so exactly 3 rows remain.
        app.click("ll_suoyou");
        app.row("slist", 3);
        assertTrue(app.dump(), app.dump().contains("#home_oil_type_tv \"平台\"") && app.dump().contains("92#汽油 国VI"));
        assertEquals(3, rows(app, "recyclerView"));
    }

    /**
     * Submitting an empty search only toasts; "国VI" then matches 2 products, and the term is kept
     * as history.
     */
    @Test
    public void trd02SearchesTradeProducts() {
        AppDriver app = openTradeList(startAtHome());
        app.click("rl_search");
        assertEquals(app.dump(), SearchTradeActivity.class, app.current().getClass());
        app.submit("home_seek_et");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        app.type("home_seek_et", "国VI");
        app.submit("home_seek_et");
        String found = app.dump();
        assertTrue(found, found.contains("国VI"));
        assertEquals(2, rows(app, "recyclerView"));
        // Reopening the search shows the saved key without a result list, because nothing has been
        // submitted yet.
        app.back();
        app.click("rl_search");
        String history = app.dump();
        assertTrue(history, history.contains("#key \"国VI\"") && !history.contains("#recyclerView"));
    }

    /**
     * Before a destination is chosen the detail shows the hint and a quantity of 1; the freight
     * line appears only after a county is picked.
     */
    @Test
    public void trd03ViewsASelfRunProductWithFreight() {
        AppDriver app = openProduct(traderSignIn(), "92#汽油");
        assertEquals(app.dump(), DetailsSelfTradeActivity.class, app.current().getClass());
        String detail = app.dump();
        assertTrue(detail, detail.contains("#tv_end_address \"hint: 请选择目的地\"") && detail.contains("#tv_buynum \"1\"")
                && !detail.contains("下架") && !detail.contains("大宗"));
        assertTrue(detail, detail.contains("#tv_attention \"收藏\"") && detail.contains("立即下单") && !detail.contains("#ll_delete"));
        // Province row 2, city row 2, county row 0 lead to 新华区; the freight must read as two
        // decimals followed by 元/吨.
        app.click("tv_end_address");
        app.row("listView_province", 2);
        app.row("listView_city", 2);
        app.row("listView_county", 0);
        String priced = app.dump();
        assertTrue(priced, priced.contains("#tv_end_address \"新华区\""));
        assertTrue(priced, priced.matches("(?s).*#tv_freight \"\\d+\\.\\d{2}元/吨\".*"));
    }

    /** Trade list → 92#汽油 → 10 吨 → delivered to 天津市滨海新区 → 立即下单: the order form. */
    private AppDriver selfRunOrderForm(AppDriver app) {
        // slist row 0 is the 10 吨 spec; province row 1 is followed directly by a county row, with
        // no city step between them.
        openProduct(app, "92#汽油");
        app.click("ll_buyspec");
        app.row("slist", 0);
        app.click("tv_end_address");
        app.row("listView_province", 1);
        app.row("listView_county", 1);
        app.click("ll_order");
        return app;
    }

    /**
     * TRD-04: an address added from the order form (a searched place) fills it; 货到付款 charges the listed price (rows
     * add up to the total, 20% of it the 定金), 款到发货 takes the discount off; the placed order's detail shows it.
     */
    @Test
    public void trd04PlacesASelfRunOrderToANewAddress() {
        AppDriver app = selfRunOrderForm(traderSignIn());
        assertEquals(app.dump(), SelfTradeMakeOrderActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#ab_title \"下单\""));
        // Adds an address from the form: a place from the search list, a name and a phone; tapping
        // the new row's content picks it back into the order.
        app.click("choose_address");
        app.click("add");
        app.click("ll_choose_address");
        app.type("et_address_detail", "物流园");
        app.row("listview", 0);
        app.type("et_name", "王五");
        app.type("et_phone", "13700001111");
        app.click("tv_save");
        app.row("recycler_view", 0, "content");
        assertEquals(app.dump(), SelfTradeMakeOrderActivity.class, app.current().getClass());
        String form = app.dump();
        // The form joins name and phone with two spaces, and area and detail the same way.
        assertTrue(form, form.contains("#tv_name_phone \"王五  13700001111\"") && form.contains("滨海新区  塘沽港物流园"));
        // Worked: ¥78500 product + ¥1196.80 freight = ¥79696.80, and 20% of that is the ¥15939.36
        // 定金; 货到付款 shows no discount row.
        assertTrue(form, form.contains("#tv_product_price \"¥78500\"") && form.contains("#tv_transport_totalprice \"¥1196.80\"")
                && !form.contains("#ll_discount_price") && form.contains("#tv_order_totalprice \"¥79696.80\"")
                && form.contains("#tv_advance_price \"¥15939.36\""));
        // The deposit-rule label must be followed directly by the swbt switch, which exists only
        // under 货到付款.
        assertTrue(form, form.matches("(?s).*#ll_agree\\s+AppCompatTextView \"同意定金相关规则\"\\s+SwitchButton #swbt .*"));
        // Switching to 款到发货 takes ¥500.00 off: 79696.80 − 500 = 79196.80, and the deposit switch
        // disappears.
        app.click("ll_settlementmethod");
        app.click("text1", "款到发货");
        form = app.dump();
        assertTrue(form, form.contains("#tv_discount_price \"-¥500.00\"") && form.contains("#tv_order_totalprice \"¥79196.80\""));
        assertFalse(form, form.contains("#swbt") || form.contains("同意定金相关规则"));
        app.click("tv_makeorder");
        assertEquals(app.dump(), SelfTradeOrderDetailActivity.class, app.current().getClass());
        String detail = app.dump();
        assertTrue(detail, detail.contains("#tv_phonenum \"13700001111\"") && detail.contains("塘沽港物流园"));
    }

    /** A trader with a saved address in 天津市滨海新区 orders there on the form's 货到付款 (a ¥15939.36 定金): the order's detail. */
    private AppDriver placeDepositOrder() {
        // The saved default address fills the order form, so no address picking is needed before
        // placing the order.
        AppDriver app = traderSignIn();
        server.requestAs(PHONE, "/api/userAddress/saveAddress", "province_id", "19", "city_id", "20", "area_id", "22", "province_name",
                "天津市", "city_name", "天津市", "area_name", "滨海新区", "code", "22", "address_detail", "塘沽港物流园", "consignee_name", "王五",
                "consignee_mobile", "13700001111", "is_default", "1");
        selfRunOrderForm(app);
        // Turns on the deposit-rule switch shown under the default 货到付款 before the order is
        // placed.
        app.click("swbt");
        app.click("tv_makeorder");
        assertEquals(app.dump(), SelfTradeOrderDetailActivity.class, app.current().getClass());
        return app;
    }

    /** TRD-12: of two frequently bought classes the user removes 92#汽油; the recommendations keep only 0#柴油's product. */
    @Test
    public void trd12RecommendsTheKeptClassesOnly() {
        // Two frequently bought classes are saved, so the page lists both and has nothing to fold
        // under 展开.
        server.createAccount(PHONE, PASSWORD);
        server.requestAs(PHONE, "/api/purchaseProduct/saveProduct", "product_category_id", "111");
        server.requestAs(PHONE, "/api/purchaseProduct/saveProduct", "product_category_id", "121");
        AppDriver app = signIn();
        app.click("ll_my");
        app.click("tv_item_mine_function_title", "常购产品");
        assertTrue(app.dump(), app.dump().contains("#ab_title \"常购产品\"") && !app.dump().contains("展开"));
        // Tapping iv_delete inside row 0 removes that class, leaving one row.
        app.row("recyclerView", 0, "iv_delete");
        assertEquals(app.dump(), 1, rows(app, "recyclerView"));
        app.click("tv_see");
        String list = app.dump();
        assertTrue(list, rows(app, "recyclerView") >= 1 && !list.contains("92#汽油"));
    }

    /** Trade list → block-trade product → 立即下单 → tonnage (agreements ticked) → 立即下单. */
    private AppDriver placeBlockOrder(String tons) {
        // Searching "大宗" reaches the block-trade product; its 立即下单 button is found by its text.
        AppDriver app = openProduct(traderSignIn(), "大宗");
        assertEquals(app.dump(), DetailsBlockTradeDetailsActivity.class, app.current().getClass());
        assertFalse(app.dump(), app.dump().contains("下架"));
        app.clickText("立即下单");
        assertEquals(app.dump(), BlockTradeMakeOrderActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#ab_title \"下单\""));
        // The tonnage is checked only when the order is submitted, against a floor of 100 吨.
        app.type("et_buynum", tons);
        // the three agreements come ticked
        app.click("tv_makeorder");
        return app;
    }

    @Test
    public void trd05PlacesABlockTradeOrder() {
        // 120 is above the floor, so the order is placed and its detail opens unpaid.
        AppDriver app = placeBlockOrder("120");
        assertEquals(app.dump(), SelfTradeOrderDetailActivity.class, app.current().getClass());
        String detail = app.dump();
        assertTrue(detail, detail.contains("待付款") && detail.contains("-10#柴油 大宗交易") && detail.contains("#ab_title \"订单详情\""));
    }

    @Test
    public void trd05BlockOrderNeedsTheMinimumTonnage() {
        // 50 is under the floor, so a toast appears and the form stays open; 自提 orders show no
        // freight line.
        AppDriver app = placeBlockOrder("50");
        assertEquals("购买吨数不能少于100吨", ShadowToast.getTextOfLatestToast());
        String form = app.dump(); // 自提: the tonnage rules, no freight
        assertTrue(form, form.matches("(?s).*#ll_tips\\s+AppCompatTextView \"购买吨数不能少于100吨，且不能大于库存\".*") && !form.contains("#tv_transport_price"));
        assertEquals(BlockTradeMakeOrderActivity.class, app.current().getClass());
    }

    /** TRD-10: a cancelled order no longer offers the pay code or the account. */
    @Test
    public void trd10CancelsATradeOrder() {
        // 100 meets the floor, so an order exists to cancel; button1 confirms the cancel dialog.
        AppDriver app = placeBlockOrder("100");
        app.click("tv_cancel_btn");
        app.click("button1");
        String detail = app.dump();
        assertTrue(detail, detail.contains("已取消") && !detail.contains("保存付款码") && !detail.contains("6222020200112233445"));
    }

    /** TRD-11: the pay page asks the 定金; the remittance confirmed and received (a push tells the app), it asks the 尾款. */
    @Test
    public void trd11PaysTheDepositThenTheBalance() {
        AppDriver app = placeDepositOrder();
        // The order number is read while the detail is open, because the server hook needs it to
        // advance the order.
        String sn = ((TextView) app.find("tv_order_num", null)).getText().toString();
        app.click("tv_makeorder");
        assertEquals(app.dump(), SelfTradeOrderPayInfoActivity.class, app.current().getClass());
        String pay = app.dump();
        assertTrue(pay, pay.contains("#ab_title \"定金支付信息\"") && pay.contains("#tv_bottom_pay_totalprice \"15939.36\"")
                && pay.contains("6222020200112233445") && pay.contains("#tv_makeorder \"确认支付\""));
        app.click("tv_save_paycode");
        assertEquals("已保存到手机相册", ShadowToast.getTextOfLatestToast());
        // Confirming payment moves the order to 待平台确认收款 until the platform advances it.
        app.click("tv_makeorder");
        app.click("button1");
        assertEquals(app.dump(), SelfTradeOrderDetailActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#tv_status \"待平台确认收款\""));
        // The type 9 push makes the app reload the order, so the pay button now asks for the 尾款:
        // 79696.80 − 15939.36 = 63757.44.
        assertTrue(server.advanceTradeOrder(sn));
        app.run("push {\"param\":{\"type\":9}}");
        app.click("tv_makeorder");
        pay = app.dump();
        assertTrue(pay, pay.contains("#ab_title \"尾款支付信息\"") && pay.contains("#tv_bottom_pay_totalprice \"63757.44\""));
    }

    /** TRD-09: the list shows the order with the 定金 it asks for. */
    @Test
    public void trd09BrowsesTradeOrders() {
        AppDriver app = placeDepositOrder();
        String sn = ((TextView) app.find("tv_order_num", null)).getText().toString();
        // Backs out one screen at a time until the main screen is showing, however deep the order
        // flow went.
        while (!(app.current() instanceof com.drametro.oillogistics.activity.MainActivity)) {
            app.back();
        }
        app.click("ll_order");
        app.clickText("产品订单");
        String orders = app.dump();
        // The list row shows the same 定金 as the order form, 15939.36.
        assertTrue(orders, orders.contains("订单编号：" + sn) && orders.contains("待付款") && orders.contains("#tv_advanceprice \"15939.36\""));
        app.click("order_code", "订单编号：" + sn);
        assertEquals(app.dump(), SelfTradeOrderDetailActivity.class, app.current().getClass());
    }

    @Test
    public void trd10ConfirmsReceiptOfAShippedOrder() {
        AppDriver app = placeBlockOrder("100");
        String sn = ((TextView) app.find("tv_order_num", null)).getText().toString();
        // The first tap opens the pay page, the second confirms payment, and button1 accepts the
        // dialog.
        app.click("tv_makeorder");
        app.click("tv_makeorder");
        app.click("button1");
        // Two server advances carry the order past payment confirmation to 待收货.
        assertTrue(server.advanceTradeOrder(sn));
        assertTrue(server.advanceTradeOrder(sn));
        // Five backs return from the pay and detail screens to the main screen, where the order
        // list is opened again.
        app.back();
        app.back();
        app.back();
        app.back();
        app.back();
        app.click("ll_order");
        app.clickText("产品订单");
        app.click("order_code", "订单编号：" + sn);
        assertTrue(app.dump(), app.dump().contains("#tv_status \"待收货\""));
        app.click("tv_receive");
        app.click("button1");
        assertTrue(app.dump(), app.dump().contains("#tv_status \"已完成\""));
    }

    @Test
    public void trd14CollectsAProduct() {
        // Collecting needs no confirmation; un-collecting asks first and only takes effect once
        // the dialog is accepted.
        AppDriver app = openProduct(traderSignIn(), "92#汽油");
        app.click("ll_attention");
        assertTrue(app.dump(), app.dump().contains("#tv_attention \"取消收藏\""));
        app.click("ll_attention");
        assertTrue(app.dump(), app.dump().contains("您确定要取消收藏吗"));
        app.click("button1");
        assertTrue(app.dump(), app.dump().contains("#tv_attention \"收藏\""));
    }

    /** Publish → 发布产品 → class, title, price, pickup county (东营市 · 东营区) → 立即发布. */
    private AppDriver publishProduct(AppDriver app, String title) {
        // Submits the form productForm built.
        productForm(app, title).click("issue_product_sub_tv");
        return app;
    }

    /** Publish → 发布产品 → class, title, price, pickup county (东营市 · 东营区). */
    private AppDriver productForm(AppDriver app, String title) {
        // slist row 1 and tlist row 0 pick the class; plist 5, clist 2, alist 1 pick the pickup
        // county, and ab_right_text confirms it.
        app.click("iv_publish");
        app.click("lin_jia_product_main");
        assertEquals(app.dump(), PublishProductActivity.class, app.current().getClass());
        app.click("issue_product_type_rl");
        app.row("slist", 1);
        app.row("tlist", 0);
        app.type("edit_title_issue_product", title);
        app.type("edit_price_issue_product", "7100");
        app.click("issue_product_get_product_distance_rl");
        app.row("plist", 5);
        app.row("clist", 2);
        app.row("alist", 1);
        app.click("ab_right_text");
        assertTrue(app.dump(), app.dump().contains("东营"));
        return app;
    }

    @Test
    public void trd07PublishesAProduct() {
        // A plain signed-in user with no trader certification can publish.
        AppDriver app = publishProduct(signIn(), "0#柴油 现货");
        assertEquals(app.dump(), PublishSuccessActivity.class, app.current().getClass());
    }

    /** TRD-07 with a photo: a second tap on 立即发布 while it uploads publishes nothing more; a failed upload is told, and 立即发布 takes a tap again. */
    @Test
    public void trd07PhotoUploadTappedTwiceOrFailing() {
        // tapTwice taps the submit button again while the photo is still uploading.
        AppDriver app = productForm(signIn(), "-10#柴油 现货");
        app.click("fiv");
        app.clickText("从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
        tapTwice(app, "issue_product_sub_tv");
        assertEquals(app.dump(), PublishSuccessActivity.class, app.current().getClass());
        String mine = server.requestAs(PHONE, "/api/user/products");
        // Counts title occurrences in the server reply: splitting with limit −1 keeps trailing
        // empty parts, so one occurrence always gives 2 parts, and 2 − 1 = 1.
        assertEquals(mine, 1, mine.split("-10#柴油 现货", -1).length - 1);
        app.back();
        productForm(app, "92#汽油 现货");
        app.click("fiv");
        app.clickText("从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
        // The upload fails offline; the error toast appears and the button can be tapped again.
        tapOffline(app, "issue_product_sub_tv");
        assertEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(app.find("issue_product_sub_tv", null).isClickable());
    }

    @Test
    public void trd07PublishNeedsAClass() {
        AppDriver app = signIn();
        app.click("iv_publish");
        app.click("lin_jia_product_main");
        assertTrue(app.dump(), app.dump().contains("#ab_title \"发布产品\""));
        app.click("issue_product_sub_tv");
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trd08ManagesMyProducts() {
        // The first refresh of a product succeeds; a second one the same day is refused with a
        // toast.
        AppDriver app = publishProduct(signIn(), "95#汽油 自提");
        app.back();
        app.click("ll_my");
        app.click("tv_item_mine_function_title", "我的产品");
        assertEquals(app.dump(), MyTradeProductListActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("95#汽油 自提"));
        app.row("recyclerview", 0, "refresh");
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        app.row("recyclerview", 0, "refresh");
        assertEquals("一天只能刷新一次", ShadowToast.getTextOfLatestToast());
        // The owner's own product shows the personal flag without the business flag or a delete
        // row.
        app.row("recyclerview", 0);
        assertTrue(app.dump(), app.dump().contains("#flag_person") && !app.dump().contains("#flag_business")
                && !app.dump().contains("#ll_delete"));
        // Deleted by its owner (更多 → 删除), the product opened again from 历史记录 says it is gone.
        app.back();
        // Two backs return to the main screen, and 历史记录 opens on its 交易 tab to reach the product
        // again.
        app.back();
        app.click("ll_lsjl");
        app.clickText("交易");
        app.row("recyclerview", 0);
        app.click("more");
        app.clickText("删除");
        app.click("button1");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        app.row("recyclerview", 0);
        assertTrue(app.dump(), app.dump().contains("该产品已删除"));
    }

    /** TRD-06: a user's product in the visitor's 历史记录: taken down by its owner it shows 下架 without 电话; deleted, 该产品已删除. */
    @Test
    public void trd06VisitorSeesATakenDownThenDeletedProduct() {
        // The product belongs to a separate account; its id is read from data.id in the publish
        // reply.
        String owner = "13811130006";
        server.createAccount(owner, PASSWORD);
        String id = com.google.gson.JsonParser.parseString(server.requestAs(owner, "/api/plussign/togoods", "t_cate_id", "11", "s_cate_id", "112",
                "title", "95#汽油 现货", "price", "7600", "area_id", "370502")).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        AppDriver app = signIn();
        // The signed-in user views the product through the API, which places it in that user's
        // 历史记录.
        server.requestAs(PHONE, "/api/to_goods/toGoodsInfo", "id", id);
        app.click("ll_lsjl");
        app.clickText("交易");
        app.row("recyclerview", 0);
        assertTrue(app.dump(), app.dump().contains("95#汽油 现货") && app.dump().contains("电话") && !app.dump().contains("#off"));
        // The owner takes the product down; going back and reopening the row fetches the detail
        // again.
        server.requestAs(owner, "/api/user/productStateChange", "id", id);
        app.back();
        app.row("recyclerview", 0);
        String off = app.dump();
        assertTrue(off, off.contains("95#汽油 现货") && off.contains("#off \"下架\"") && !off.contains("电话") && !off.contains("分享") && !off.contains("#ll_delete"));
        // Once the owner deletes it, the detail's web view says the product does not exist.
        server.requestAs(owner, "/api/user/del", "id", id);
        app.back();
        app.row("recyclerview", 0);
        String gone = app.dump();
        assertTrue(gone, gone.contains("该产品已删除") && gone.contains("#webView title \"产品介绍\" \"产品介绍\\n该产品不存在或已删除\""));
    }

    // ---- partner mode ----

    @Test
    public void prt01PartnerLogsIn() {
        // Partner login stores account type 1, the login flag and the partner account name.
        AppDriver app = partnerSignIn();
        assertEquals(1, SharedPreUtil.getInstance().getAccountType());
        assertTrue(SharedPreUtil.getInstance().getLoginStatus());
        assertEquals(PARTNER, SharedPreUtil.getInstance().getPartnerAccount());
    }

    @Test
    public void prt01LoginNeedsTheAgreement() {
        // The same form without the agreement tick is refused with a toast.
        AppDriver app = openPartnerLogin();
        app.type("et_account", PARTNER);
        app.type("et_password", PARTNER_PASSWORD);
        app.click("tv_login");
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginPartnerActivity.class, app.current().getClass());
    }

    @Test
    public void prt02PartnerBrowsesItsProducts() {
        // The partner's home lists exactly 3 products, and a row opens the partner detail.
        AppDriver app = partnerSignIn();
        String list = app.dump();
        assertTrue(list, list.contains("92#汽油 国VI"));
        assertEquals(3, ((RecyclerView) app.find("recyclerView", null)).getAdapter().getItemCount());
        app.row("recyclerView", 0);
        assertEquals(app.dump(), PartnerTradeDetailActivity.class, app.current().getClass());
    }

    @Test
    public void prt03PartnerSearchesProducts() {
        AppDriver app = partnerSignIn();
        // Typing alone filters the results; there is no submit step.
        app.click("ab_right_text");
        assertEquals(app.dump(), PartnerSearchTradeListActivity.class, app.current().getClass());
        app.type("et_search", "柴油");
        String found = app.dump();
        assertTrue(found, found.contains("0#柴油 国VI") && !found.contains("92#汽油"));
    }

    @Test
    public void prt04PartnerViewsAProductWithFreight() {
        // The partner detail shows stock and freight but hides the collect, phone and order
        // actions; freight uses the same picks as trd03.
        AppDriver app = partnerSignIn();
        app.row("recyclerView", 0);
        String detail = app.dump();
        assertTrue(detail, detail.contains("92#汽油 国VI") && detail.matches("(?s).*#stock_num \"库存 \\d+吨\".*"));
        assertTrue(detail, !detail.contains("下架") && !detail.contains("大宗") && !detail.contains("发布"));
        assertTrue(detail, !detail.contains("收藏") && !detail.contains("电话") && !detail.contains("立即下单"));
        app.click("tv_end_address");
        app.row("listView_province", 2);
        app.row("listView_city", 2);
        app.row("listView_county", 0);
        String priced = app.dump();
        assertTrue(priced, priced.contains("#tv_end_address \"新华区\""));
        assertTrue(priced, priced.matches("(?s).*#tv_freight \"\\d+\\.\\d{2}元/吨\".*"));
    }

    /** PRT-05: the detail gives the order the list's time; its 预付款 and 尾款 make up its 订单总价 (15 吨 x 2 at ¥7250). */
    @Test
    public void prt05PartnerSeesOrdersAndADetail() {
        AppDriver app = partnerSignIn();
        app.click("ll_order");
        String orders = app.dump();
        assertTrue(orders, orders.contains("PT5010001") && orders.contains("已完成"));
        // The lazy .*? takes the first 下单时间 after PT5010002, and [^"]+ stops at the closing quote;
        // if nothing matches, the whole dump is returned and the check below fails.
        String time = orders.replaceAll("(?s).*订单编号：PT5010002.*?下单时间：([^\"]+)\".*", "$1");
        app.click("order_code", "订单编号：PT5010002");
        assertEquals(app.dump(), PartnerTradeOrderDetailActivity.class, app.current().getClass());
        String detail = app.dump();
        assertTrue(detail, detail.contains("PT5010002") && detail.contains("李明") && detail.contains("待付款") && detail.contains("#ab_title \"订单详情\""));
        // Worked: 15 吨 × 2 × ¥7250 = ¥217500; 20% is the ¥43500 预付款, and the ¥174000 尾款 is the
        // rest.
        assertTrue(time + detail, detail.contains("#tv_order_time \"" + time + "\"") && detail.contains("#tv_advance_price \"¥ 43500.00\"")
                && detail.contains("#tv_balance_price \"¥ 174000.00\"") && detail.contains("#tv_order_totalprice \"¥ 217500.00\""));
        assertFalse(detail, detail.contains("#ll_discount")); // no discount on this order
        // The address fields must appear in this order inside ll_address.
        assertTrue(detail, detail.matches("(?s).*#ll_address\\s+AppCompatTextView #tv_name \"李明\"\\s+AppCompatTextView #tv_phonenum \"13900000002\""
                + "\\s+AppCompatTextView #tv_end_address \"河北省石家庄市长安区\"\\s+AppCompatTextView #tv_end_address_detail \"石家庄市长安区中山路1号\".*"));
    }

    @Test
    public void prt06PartnerMineShowsInfoAndLogsOut() {
        AppDriver app = partnerSignIn();
        app.click("ll_my");
        String mine = app.dump();
        assertTrue(mine, mine.contains("东营石化代理") && mine.contains("订单总数（3）"));
        // The toast count is taken before tapping 设置, so an equal count afterwards proves no toast
        // was shown.
        int toasts = ShadowToast.shownToastCount();
        app.click("ll_setting");
        assertEquals(ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount()); // 设置 opens quietly
        // Logging out and confirming returns to partner login and clears the login flag.
        app.click("tv_exit_self");
        app.click("button1");
        assertEquals(app.dump(), LoginPartnerActivity.class, app.current().getClass());
        assertFalse(SharedPreUtil.getInstance().getLoginStatus());
    }
}
