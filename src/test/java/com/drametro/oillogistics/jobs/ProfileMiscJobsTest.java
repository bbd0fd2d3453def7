/*
 * Drives the app end to end through profile, social and miscellaneous-tool scenarios. Each test
 * signs in through the AppTestBase helpers, sets up data on the test server with requestAs or
 * other server calls, then taps through screens with AppDriver. It then checks the current
 * activity class, text in the dumped view tree, the latest toast, or a server reply. Setup
 * requests run before the navigation that reads their data, so the screen loads with that data
 * already in place. Several tests sign in with their own phone numbers, which keeps the records
 * they create apart from the other tests' accounts.
 */
package com.drametro.oillogistics.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drametro.oillogistics.activity.mine.AddOrEditWayBillActivity;
import com.drametro.oillogistics.activity.mine.AddRouteActivity;
import com.drametro.oillogistics.activity.mine.CarsTeamCooperationActivity;
import com.drametro.oillogistics.activity.mine.EditRouteActivity;
import com.drametro.oillogistics.activity.mine.InvitationRegisterActivity;
import com.drametro.oillogistics.activity.mine.MyEleWaybillListActivity;
import com.drametro.oillogistics.activity.mine.ServiceCooperationActivity;
import com.drametro.oillogistics.activity.mine.address.AddOrEditAddressActivity;
import com.drametro.oillogistics.activity.mine.address.MyAddressListActivity;
import com.drametro.oillogistics.activity.mine.main.MyCollectionListActivity;
import com.drametro.oillogistics.activity.mine.main.MyFollowListActivity;
import com.drametro.oillogistics.activity.mine.main.MyHistoryListActivity;
import com.drametro.oillogistics.activity.msg.MsgHomeSystemActivity;
import com.drametro.oillogistics.activity.personal.PersonalHomePageActivity;

import android.content.Context;

import com.drametro.oillogistics.driver.AppDriver;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Profile and social (PRO-*) and misc tools (MISC-*). */
public class ProfileMiscJobsTest extends AppTestBase {

    /**
     * A second account, used only by pro05 as the fan who follows the signed-in user.
     */
    private static final String OTHER = "13900002222";

    /** PRO-02: a new avatar, then the name edited and saved: the profile keeps the new avatar. */
    @Test
    public void pro02NewAvatarKeptAfterEditingTheName() {
        // The test uses its own account, so the name and avatar it changes are not seen by other
        // tests.
        AppDriver app = signIn("13800138122", PASSWORD);
        app.click("tv_name");
        app.click("ll_headimg");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
        // ab_right_text is tapped twice, once after the pick and once after typing the name; the
        // point of the test is that the second save keeps the avatar set by the first.
        app.click("ab_right_text");
        app.type("et_name", "张三丰");
        app.click("ab_right_text");
        app.back();
        // The face is read from the app's stored user info rather than from the screen, so the
        // check covers what was kept after the last save and not only what a view shows.
        String face = com.drametro.oillogistics.utils.SharedPreUtil.getInstance().getUserInfo().getFace();
        // The failure message joins the dump and the face value so both are visible. The face must
        // be non-null and a relative path under uploads/face/.
        assertTrue(app.dump() + face, app.dump().contains("#tv_name \"张三丰\"") && face != null && face.startsWith("uploads/face/"));
    }

    @Test
    public void pro05FollowBackAFan() {
        server.createAccount(OTHER, "pw123456");
        AppDriver app = signIn();
        // The other account follows the id of PHONE, so the signed-in user gains a fan before the
        // fans list opens; status 0 in the JSON reply is taken as success.
        String reply = server.requestAs(OTHER, "/api/follow/follow", "follow_user_id", "" + server.userId(PHONE));
        assertTrue(reply, reply.contains("\"status\":0"));
        // ll_fs opens the fans list. The button label changing from "+ 关注" to "取消关注" shows that
        // the follow-back took effect.
        app.click("ll_fs");
        assertEquals(app.dump(), MyFollowListActivity.class, app.current().getClass());
        app.click("tv_attention", "+ 关注");
        app.find("tv_attention", "取消关注");
        app.back();
        // ll_gz opens the follow list, where the fan followed back now carries the unfollow label.
        app.click("ll_gz");
        app.find("tv_attention", "取消关注");
        app.click("ab_right_text", "搜索");
        assertEquals(app.dump(), com.drametro.oillogistics.activity.mine.SearchMyFollowListActivity.class, app.current().getClass());
    }

    @Test
    public void pro04VisitAFansHomepageAndFollow() {
        String fan = "13900004444";
        String me = "13800004444";
        server.createAccount(fan, "pw123456");
        // The fan publishes one freight whose goods name is 液化气 and, below, one product titled
        // 甲苯现货. These are the fan's own entries that the homepage tabs are expected to show.
        server.requestAs(fan, "/api/plussign/freight", "sprovince", "河北省", "scity", "唐山市", "sarea", "路南区",
                "sprov_id", "130000", "scity_id", "130200", "sarea_id", "130202", "eprovince", "山东省", "ecity", "济南市",
                "earea", "历下区", "eprov_id", "370000", "ecity_id", "370100", "earea_id", "370102",
                "goodsname", "液化气", "number", "20", "price", "120", "freight_type", "6", "method", "1", "comment", "无", "phone", "");
        server.requestAs(fan, "/api/plussign/togoods", "t_cate_id", "21", "s_cate_id", "211", "title", "甲苯现货", "area_id", "370502");
        AppDriver app = signIn(me, PASSWORD);
        // The follow is sent after sign-in but before the fans list is opened, so the list loaded
        // by the next click already has the fan in row 0.
        server.requestAs(fan, "/api/follow/follow", "follow_user_id", "" + server.userId(me));
        app.click("ll_fs");
        app.row("recyclerview", 0);
        assertEquals(app.dump(), PersonalHomePageActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("北京市北京市东城区长安街1号"));
        String lists = app.dump();   // the goods and product tabs list the fan's own, not the platform's
        // The absence of 柴油 here and of 汽油 on the product tab is what separates the fan's own
        // lists from platform data.
        assertTrue(lists, lists.contains("#cate \"液化气\"") && !lists.contains("柴油"));
        // The "(1)" in the tab label matches the single product the fan posted.
        app.clickText("产品(1)");
        lists = app.dump();
        assertTrue(lists, lists.contains("#title \"甲苯现货\"") && !lists.contains("汽油"));
        app.click("tv_attention", "+ 关注");
        app.find("tv_attention", "取消关注");
        // The fan's own fansList reply confirms on the server side that the follow tapped on the
        // homepage was recorded, by finding the signed-in user's id.
        String fans = server.requestAs(fan, "/api/follow/fansList", "page", "1");
        assertTrue(fans, fans.contains("\"user_id\":" + server.userId(me)));
    }

    /**
     * Casts the found view to TextView, so a non-text view fails with ClassCastException. Used
     * where a whole field value is compared instead of searching the dump.
     */
    private static String text(AppDriver app, String id) {
        return ((android.widget.TextView) app.find(id, null)).getText().toString();
    }

    @Test
    public void pro06CollectedGoodsAppearInMyCollections() {
        String me = "13800006666";
        AppDriver app = signIn(me, PASSWORD);
        // Only this first reply is checked. Freight 501, product 1 and information 2 have to exist
        // on the server, since the tabs are expected to show their titles.
        String collected = server.requestAs(me, "/api/collection/collection", "freight_id", "501");
        assertTrue(collected, collected.contains("\"status\":0"));
        server.requestAs(me, "/api/collection/collection", "product_id", "1");
        server.requestAs(me, "/api/collection/collection", "information_id", "2");
        app.click("ll_sc");
        assertEquals(app.dump(), MyCollectionListActivity.class, app.current().getClass());
        // The default tab lists the collected freight with its remaining and sold amounts; the 交易
        // and 资讯 tabs list the product and the information item.
        app.find("tv_sold", "剩余60吨 | 已抢购0吨");
        app.clickText("交易");
        app.find("title", "92#汽油 国VI");
        app.clickText("资讯");
        assertTrue(app.dump(), app.dump().contains("危险货物道路运输新规解读"));
    }

    @Test
    public void pro07ClearBrowsingHistory() {
        String me = "13800007777";
        AppDriver app = signIn(me, PASSWORD);
        // Fetching the three detail endpoints as this user is what the test relies on to fill the
        // browsing history for freight, product and information.
        server.requestAs(me, "/api/freight/freightInfo", "id", "502");
        server.requestAs(me, "/api/to_goods/toGoodsInfo", "id", "1");
        server.requestAs(me, "/api/index/information", "id", "2");
        app.click("ll_lsjl");
        assertEquals(app.dump(), MyHistoryListActivity.class, app.current().getClass());
        // Unlike the collection list, the history freight row shows the cate but no tv_sold line.
        assertTrue(app.dump(), app.dump().contains("#cate \"92#汽油\"") && !app.dump().contains("#tv_sold"));
        app.clickText("交易");
        assertTrue(app.dump(), app.dump().contains("92#汽油 国VI"));
        app.clickText("资讯");
        assertTrue(app.dump(), app.dump().contains("危险货物道路运输新规解读"));
        // Clearing asks for confirmation through a dialog whose button1 is 确定; the success toast
        // is checked right after.
        app.click("ab_right_text", "清空");
        app.click("button1", "确定");
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the current tab shows the empty placeholder. The 交易 tab is then checked
        // too, which shows that clearing covers more than the visible tab.
        assertTrue(app.dump(), app.dump().contains("暂无数据") && !app.dump().contains("危险货物道路运输新规解读"));
        app.clickText("交易");
        assertTrue(app.dump(), !app.dump().contains("92#汽油 国VI"));
    }

    @Test
    public void pro08EditAndDeleteReceivingAddress() {
        AppDriver app = signIn();
        // The address is created through the API, not the form, so editing starts from a known
        // record marked as default.
        String saved = server.requestAs(PHONE, "/api/userAddress/saveAddress", "province_id", "370000", "city_id", "370100",
                "area_id", "370102", "province_name", "山东省", "city_name", "济南市", "area_name", "历下区", "code", "370102",
                "address_detail", "泉城路1号", "consignee_name", "张三", "consignee_mobile", "13700001234", "is_default", "1");
        assertTrue(saved, saved.contains("\"status\":0"));
        // Row 9 of the common-functions grid opens the address list. Rows are picked by index, so
        // reordering that grid changes which screen opens.
        app.row("rv_common_functions", 9);
        assertEquals(app.dump(), MyAddressListActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("张三"));
        app.click("ll_edit");
        assertEquals(app.dump(), AddOrEditAddressActivity.class, app.current().getClass());
        // Emptying the name first triggers the consignee-name validation toast before the valid
        // save with a new name.
        app.type("et_name", "");
        app.click("tv_save");
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        app.type("et_name", "李四");
        app.click("tv_save");
        assertEquals(app.dump(), MyAddressListActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("李四"));
        app.click("ll_edit");
        // Delete is reached from the edit screen's right action and confirmed with button1; after
        // that the list no longer shows the edited name.
        app.click("ab_right_text", "删除");
        app.click("button1", "确认");
        assertEquals(app.dump(), MyAddressListActivity.class, app.current().getClass());
        assertTrue(app.dump(), !app.dump().contains("李四"));
    }

    @Test
    public void pro08AddAReceivingAddressWithASearchedPlace() {
        AppDriver app = signIn();
        app.row("rv_common_functions", 9);
        app.click("add");
        // The hint on tv_choose shows that the form opens empty.
        assertTrue(app.dump(), app.dump().contains("#tv_choose \"hint: 请选择收货地址所在省市区\""));
        // The region picker takes a province, city and area by row index. The expected address
        // line below depends on rows 5, 0 and 0 mapping to 山东省 济南市 历下区.
        app.click("ll_choose");
        app.row("plist", 5);
        app.row("clist", 0);
        app.row("alist", 0);
        // ll_choose_address opens a place search; typing 加油站 fills the result list, and row 0
        // returns to the form with that place.
        app.click("ll_choose_address");
        app.type("et_address_detail", "加油站");
        app.row("listview", 0);
        assertEquals(app.dump(), AddOrEditAddressActivity.class, app.current().getClass());
        app.type("et_name", "王五");
        app.type("et_phone", "13700001111");
        app.click("tv_save");
        assertEquals(app.dump(), MyAddressListActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("山东省 济南市 历下区 历下加油站"));
    }

    @Test
    public void pro09AddRegularRoute() {
        AppDriver app = signIn();
        // Row 5 of the common-functions grid opens the route list.
        app.row("rv_common_functions", 5);
        assertEquals(app.dump(), AddRouteActivity.class, app.current().getClass());
        // The phone allows notifications: no tip, no 去开启.
        assertTrue(app.dump(), !app.dump().contains("通知栏权限未开启") && !app.dump().contains("#tv_open"));
        app.click("ll_addroute");
        assertEquals(app.dump(), EditRouteActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#tv_start_address \"hint: 请选择起点\""));
        // Submitting before any place is picked gives the start-and-end toast and stays on the
        // edit screen.
        app.click("tv_submit");
        assertEquals("请选择起点终点", ShadowToast.getTextOfLatestToast());
        // Each end of the route is picked with two grids, first gridviewone and then gridviewtwo.
        app.click("tv_start_address");
        app.row("gridviewone", 5);
        app.row("gridviewtwo", 1);
        app.click("tv_end_address");
        app.row("gridviewone", 0);
        app.row("gridviewtwo", 1);
        // The person turns the app's notifications off meanwhile: back on the list the tip says so, with 去开启.
        org.robolectric.Shadows.shadowOf((android.app.NotificationManager) app.current().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        app.click("tv_submit");
        assertEquals(app.dump(), AddRouteActivity.class, app.current().getClass());
        app.find("start_address", "山东省济南市");
        assertTrue(app.dump(), app.dump().contains("\"通知栏权限未开启\"") && app.dump().contains("#tv_open \"去开启\""));
    }

    @Test
    public void pro14InvitationPoster() {
        AppDriver app = signIn();
        // Row 1 of the other-services grid opens the invitation screen.
        app.row("rv_other_service", 1);
        assertEquals(app.dump(), InvitationRegisterActivity.class, app.current().getClass());
        app.click("tv_invitation");
        app.click("text1", "复制链接");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must contain the register path with invite set to the signed-in user's
        // id.
        assertTrue(String.valueOf(clip.getPrimaryClip()), clip.getPrimaryClip().getItemAt(0).getText().toString().contains("/h5/register?invite=" + server.userId(PHONE)));
        app.click("tv_download_posters");
        // Here the dump is the failure message, the expected toast is 已保存到手机相册, and the actual
        // value is the latest toast.
        assertEquals(app.dump(), "已保存到手机相册", ShadowToast.getTextOfLatestToast());
    }

    /** MISC-02: a draft is saved, edited to the preview (its goods, plate and places), generated, viewed from the list, deleted. */
    @Test
    public void misc02SaveGenerateAndViewAWaybill() {
        AppDriver app = signIn();
        app.row("rv_other_service", 2);
        assertEquals(app.dump(), MyEleWaybillListActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#ab_title \"电子运单\""));
        app.click("add");
        assertEquals(app.dump(), AddOrEditWayBillActivity.class, app.current().getClass());
        // The start place takes province row 5, city row 1 and area row 1. The destination below
        // picks no city row, and the expected text shows 北京市东城区.
        app.click("wb_zhr_qyd");
        app.row("plist", 5);
        app.row("clist", 1);
        app.row("alist", 1);
        app.click("wb_zhr_mdd");
        app.row("plist", 0);
        app.row("alist", 1);
        app.type("wb_hwxx_ysmc", "汽油");
        app.type("wb_clxx_cph", "鲁A12345");
        app.click("wb_zhr_qyrq"); // 起运日期, turned by value on the wheels
        app.clickText("2025年");
        app.clickText("3月");
        app.clickText("8日");
        // btnSubmit confirms the date wheels; tv_save_draft then saves the waybill as a draft and
        // returns to the list.
        app.click("btnSubmit");
        app.click("tv_save_draft");
        assertEquals(app.dump(), MyEleWaybillListActivity.class, app.current().getClass());
        assertEquals(app.dump(), "草稿", text(app, "tv_type"));
        // The 2025, March and 8 picks are expected to show as 2025-03-08 on the list.
        assertEquals(app.dump(), "2025-03-08", text(app, "tv_start_time"));
        // The waybill number is read from the list so that the generated and viewed pages can be
        // matched against it.
        String sn = text(app, "tv_ordernum");
        // The tail of the expected WebView text uses escaped \n line breaks and ends with a quote,
        // so the match requires the destination to be the page's last line.
        String fields = "危险货物运输名称：汽油\\n车牌号：鲁A12345\\n起运地：山东省济南市历下区\\n目的地：北京市东城区\"";
        app.click("tv_edit");
        app.click("tv_create"); // required rows still empty: no preview
        assertEquals(app.dump(), AddOrEditWayBillActivity.class, app.current().getClass());
        // Fills each of these required inputs with "1" so the preview can open.
        for (String id : new String[]{"wb_tyr_mc", "wb_tyr_lxr", "wb_tyr_lxdh", "wb_shr_mc", "wb_shr_lxdh", "wb_zhr_qyd_xxdz", "wb_zhr_mdd_xxdz", "wb_cyr_dwmc", "wb_cyr_lxdh", "wb_cyr_xkzh",
                "wb_clxx_cpys", "wb_clxx_cldlyszh", "wb_clxx_sjxm", "wb_clxx_sjcyzgz", "wb_clxx_yyyxm", "wb_clxx_yyyzgz", "wb_hwxx_unbh", "wb_hwxx_zl", "wb_qt_ddr"}) {
            app.type(id, "1");
        }
        // The vehicle type and the goods category are each confirmed with btnSubmit.
        app.click("wb_clxx_cllx");
        app.click("btnSubmit");
        app.click("wb_hwxx_lb");
        app.click("btnSubmit");
        // The first tv_create shows a preview titled only 电子运单. The second generates the waybill,
        // whose page title and body then carry the number.
        app.click("tv_create");
        assertTrue(app.dump(), app.dump().contains("WebView title \"电子运单\" \"电子运单\\n" + fields));
        app.click("tv_create");
        String page = "WebView title \"电子运单 " + sn + "\" \"电子运单 " + sn + "\\n运单号：" + sn + "\\n" + fields;
        assertTrue(app.dump(), app.dump().contains(page));
        app.back();
        // Viewing from the list must show the same page text as the page shown right after
        // generating.
        app.click("tv_see");
        assertTrue(app.dump(), app.dump().contains(page));
        app.back();
        app.click("tv_delete");
        app.click("button1", "确定");
        // Deleting with confirmation removes every row that shows the waybill number.
        assertTrue(app.dump(), !app.dump().contains(sn));
    }

    @Test
    public void misc03ApplyCargoOwnerAndFleetCooperation() {
        AppDriver app = signIn();
        // Row 2 of the common-functions grid opens the cooperation screen on its cargo-owner form;
        // a successful submit returns to MainActivity.
        app.row("rv_common_functions", 2);
        assertEquals(app.dump(), CarsTeamCooperationActivity.class, app.current().getClass());
        app.type("et_company", "鲁油物流有限公司");
        app.type("et_goods", "0#柴油");
        app.type("et_name", "王五");
        app.type("et_phone", "13700001111");
        app.click("tv_submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(app.dump(), com.drametro.oillogistics.activity.MainActivity.class, app.current().getClass());
        app.row("rv_common_functions", 2);
        // tv_title_cd switches to the fleet form. Its checks run in order: vehicle count first,
        // then at least one province or city.
        app.click("tv_title_cd");
        app.click("tv_submit");
        assertEquals("请输入车辆总数", ShadowToast.getTextOfLatestToast());
        app.type("et_car_num", "12");
        app.type("et_name", "李四");
        app.type("et_phone", "13700005678");
        app.click("tv_submit");
        assertEquals("请至少添加一个常跑省市", ShadowToast.getTextOfLatestToast());
        // recyclerView row 0 opens the province and city picker; province row 5 and city row 1 add
        // one entry, enough for the submit to pass.
        app.row("recyclerView", 0);
        app.row("listView_province", 5);
        app.row("listView_city", 1);
        app.click("tv_submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void misc01PushNotificationOpensSystemMessages() {
        AppDriver app = signIn();
        // The system message is created before the push is run, so the list it opens already holds
        // that message.
        server.sendMessage(PHONE, "sys", 1, "0", "审核通知", "您的资料已审核通过");
        // A push whose param type is 0 routes to the system messages screen.
        app.run("push {\"param\":{\"type\":0}}");
        assertEquals(app.dump(), MsgHomeSystemActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("您的资料已审核通过"));
        app.back();
        app.run("push {\"param\":{\"type\":8,\"id\":\"1\"}}"); // a trader's product pushed: its page, under its title
        assertEquals(app.dump(), com.drametro.oillogistics.activity.MyWebActiity.class, app.current().getClass());
        // The title comes from the pushed product with id 1, shown in MyWebActiity along with its
        // description.
        assertEquals(app.dump(), "92#汽油 国VI", text(app, "ab_title"));
        assertTrue(app.dump(), app.dump().contains("国VI标准92#汽油，东营库提货。"));
    }

    @Test
    public void misc04ApplyBusinessCooperation() {
        AppDriver app = signIn();
        app.row("rv_other_service", 0);
        assertEquals(app.dump(), ServiceCooperationActivity.class, app.current().getClass());
        app.type("et_company", "鲁油物流有限公司");
        app.type("et_name", "王五");
        app.type("et_phone", "13700009999");
        app.click("tv_submit");
        // Company, name and phone alone are not enough; an empty content field triggers this
        // toast.
        assertEquals("请输入合作内容", ShadowToast.getTextOfLatestToast());
        app.type("et_content", "长期承运成品油");
        app.click("tv_submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(app.dump(), com.drametro.oillogistics.activity.MainActivity.class, app.current().getClass());
    }

    /** MISC-09: a platform goods source's safety tips open as a page titled by the page itself. */
    @Test
    public void misc09SafetyTipsPage() {
        AppDriver app = signIn();
        app.click("ll_home");
        // Opens the 平台货源 entry from the home functions, then the first goods source in its list.
        app.click("tv_item_home_function_title", "平台货源");
        app.row("recyclerView", 0);
        app.click("tv_freight_safety_tips_content");
        assertEquals(app.dump(), com.drametro.oillogistics.activity.MyWebActiity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#ab_title \"安全运输提示\""));
        assertTrue(app.dump(), app.dump().contains("WebView title \"安全运输提示\" \"安全运输提示\\n危化品运输须持证上岗"));
    }

    /** MISC-10: after the platform publishes a newer version, the start prompts to update and Settings says so. */
    @Test
    public void misc10UpdatePrompt() {
        // The newer version is published before sign-in so the check made on start sees it. The
        // finally block puts back 1.0 so that later tests get no prompt.
        server.publishVersion("android", "99.0");
        try {
            AppDriver app = signIn();
            assertTrue(app.dump(), app.dump().contains("检查到新版本，是否前往更新？"));   // MainActivity's check
            // After the dialog's button1 is tapped, Settings is opened and is expected to report
            // that a new version exists.
            app.click("button1", "立即更新");
            app.click("iv_setting");
            assertTrue(app.dump(), app.dump().contains("检查到新版本当前版本V"));
        } finally {
            server.publishVersion("android", "1.0");
        }
    }

    /** MISC-08: a vehicle's licence photo (uploaded to OSS before) opens full screen; a long press saves it to the album. */
    @Test
    public void misc08SaveAFullScreenPhoto() throws Exception {
        String me = "13800008888";
        server.createAccount(me, PASSWORD);
        // These bytes are stored through the server and then compared byte for byte with the file
        // the app saves.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 8, 8, (byte) 0xFF, (byte) 0xD9};
        // A PUT under /bucket stores the bytes at the same key that the vehicle record references
        // in vehicle_license; a 200 status is required.
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/bucket/uploads/vehicle/m8.jpg").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(jpeg);
        assertEquals(200, put.getResponseCode());
        server.requestAs(me, "/api/userVehicle/addVehicle", "license_plate_number", "辽B66889", "s_cate_id", "1",
                "vehicle_type", "1", "vehicle_load", "30", "vehicle_license", "uploads/vehicle/m8.jpg");
        AppDriver app = signIn(me, PASSWORD);
        // Opens the vehicle and driver list, then the licence photo of the first vehicle; 查看大图
        // shows it full screen.
        app.click("tv_item_mine_function_title", "车辆司机");
        app.row("recyclerview", 0);
        app.click("iv_driver_xszct");
        app.click("text1", "查看大图");
        app.longPress("iv_img", null);
        app.click("save");
        assertEquals("已保存到手机相册", ShadowToast.getTextOfLatestToast());
        // The download folder in external storage must hold exactly one file, with the same bytes
        // as those uploaded.
        java.io.File[] saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "download").listFiles();
        assertEquals(1, saved.length);
        assertTrue(java.util.Arrays.equals(jpeg, java.nio.file.Files.readAllBytes(saved[0].toPath())));
    }
}
