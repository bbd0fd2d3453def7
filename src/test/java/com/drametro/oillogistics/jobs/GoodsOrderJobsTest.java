package com.drametro.oillogistics.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drametro.oillogistics.activity.order.GoodsSourceMakeOrderActivity;
import com.drametro.oillogistics.activity.order.GoodsSourceOrderDetailActivity;
import com.drametro.oillogistics.activity.order.GoodsSourceOrderSuccessActivity;
import com.drametro.oillogistics.activity.order.UpPoundsSheetActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishSuccessActivity;
import com.drametro.oillogistics.driver.AppDriver;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** Goods sources (GDS-*) and freight orders on them (ORD-*), through the carrier hall and the order tab. */
public class GoodsOrderJobsTest extends AppTestBase {

    /** GDS-01: the hall lists the goods on offer, a 热门 row and a 加急 one; 高级筛选 无运价 (its match above the 推荐 panel) and 装车 明天 each narrow it; the 平台 chip keeps the platform's own. */
    @Test
    public void carrierHallListsAndFiltersGoodsSources() {
        AppDriver app = startAtHome();
        app.click("ll_trade");
        assertTrue(app.dump(), hallGoods(app).size() >= 3);
        assertTrue(app.dump(), app.dump().contains("#tv_start_address \"起点\"") && !app.dump().contains("暂无数据"));
        assertTrue(app.dump(), app.dump().contains("#iv_flag_hot \"热门\"") && app.dump().contains("#iv_has_urgent \"加急\""));
        highFilter(app, "recyclerView_yj", 1);
        assertEquals(List.of("沥青"), hallGoods(app).stream().map(GoodsSourceListBean::getGoodsname).distinct().collect(Collectors.toList()));
        String hall = app.dump();
        int match = hall.indexOf("#cate \"沥青\""), heading = hall.indexOf("#tv_tj \"推荐\"");
        assertTrue(hall, match >= 0 && match < heading && heading < hall.indexOf("#cate \"0#柴油\""));
        highFilter(app, "recyclerView_zcrq", 1);
        assertEquals(List.of("0#柴油"), hallGoods(app).stream().map(GoodsSourceListBean::getGoodsname).distinct().collect(Collectors.toList()));
        highFilter(app, null, 0);

        app.click("tv_platform");
        List<GoodsSourceListBean> platform = hallGoods(app);
        assertEquals(1, platform.size());
        assertEquals("0#柴油", platform.get(0).getGoodsname());
        assertTrue(app.dump(), app.dump().contains("自营"));
    }

    /** GDS-03 + GDS-12: a signed-in user opens a shipper's goods source from the hall and shares it. */
    @Test
    public void goodsDetailShowsTheShippersGoods() {
        AppDriver app = signIn("13800138101", PASSWORD);
        app.click("ll_trade");
        openHallGoods(app, "92#汽油");
        assertEquals(app.dump(), DetailsGoodsResorceActivity.class, app.current().getClass());
        String detail = app.dump();
        assertTrue(detail, detail.contains("92#汽油") && detail.contains("盘锦石化贸易有限公司"));
        assertTrue(detail, detail.contains("#start_address \"辽宁省盘锦市双台子区\""));
        assertTrue(detail, detail.contains("\"数量\"") && detail.contains("\"运价\"") && detail.contains("\"装车日期\"") && !detail.contains("#ll_delete"));
        app.click("ab_right_img"); // GDS-12: shared to QQ
        app.click("text1", "QQ");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        app.click("ll_person_info"); // the shipper's homepage, with its goods only
        assertTrue(app.dump(), app.dump().contains("#companyname \"盘锦石化贸易有限公司\"") && app.dump().contains("货源(1)"));
    }

    /** GDS-02: the home quick link 平台货源 lists only the platform's goods; a tap opens the orderable detail, flagged 加急. */
    @Test
    public void platformGoodsFromTheHomeQuickLink() {
        AppDriver app = signIn("13800138107", PASSWORD);
        app.click("ll_home");
        app.click("tv_item_home_function_title", "平台货源");
        String list = app.dump();
        assertTrue(list, list.contains("0#柴油") && !list.contains("92#汽油") && !list.contains("沥青"));
        app.row("recyclerView", 0);
        assertEquals(app.dump(), DetailsSelfGoodsResorceActivity.class, app.current().getClass());
        String detail = app.dump();
        assertTrue(detail, detail.contains("#tv_goods_density \"0.84ρ\"") && detail.contains("#tv_goodsprice \"¥163.80/吨\"")
                && detail.contains("#tv_goodsprice_tax \"(含税价¥180/吨)\"") && detail.contains("#tv_flag_limited \"加急\""));
    }

    /** GDS-09: a certified licensor's goods are authorised goods (mode 3, audited): a carrier can order them from the hall. */
    @Test
    public void carrierOrdersALicensorsGoods() {
        String phone = "13800138112";
        server.createAccount(phone, PASSWORD);
        server.certify(phone, "licensor_status", 2);
        server.requestAs(phone, "/api/plussign/freight", "sprovince", "北京市", "scity", "北京市", "sarea", "朝阳区",
                "sprov_id", "1", "scity_id", "2", "sarea_id", "5", "eprovince", "山东省", "ecity", "济南市", "earea", "历下区",
                "eprov_id", "370000", "ecity_id", "370100", "earea_id", "370102",
                "goodsname", "甲醇", "number", "30", "price", "150", "freight_type", "6", "method", "1", "comment", "无", "phone", "");
        AppDriver app = carrierWithVehicle("13800138113");
        app.click("ll_trade");
        openHallGoods(app, "甲醇");
        assertEquals(app.dump(), DetailsSelfGoodsResorceActivity.class, app.current().getClass());
        app.click("ll_order");
        assertEquals(ShadowToast.getTextOfLatestToast() + app.dump(), GoodsSourceMakeOrderActivity.class, app.current().getClass());
    }

    /** GDS-11: from my regular routes, 自营货源看运价 lists the goods on those routes only. */
    @Test
    public void recommendedGoodsFollowMyRoutes() {
        String phone = "13800138110";
        server.createAccount(phone, PASSWORD);
        server.requestAs(phone, "/api/userRoute/saveRoute", "start_province_id", "210000", "start_city_id", "211100",
                "start_address", "辽宁省盘锦市", "end_province_id", "130000", "end_city_id", "130100", "end_address", "河北省石家庄市");
        AppDriver app = signIn(phone, PASSWORD);
        app.click("ll_home");
        app.click("tv_item_home_function_title", "常跑路线");
        app.click("tv_see");
        String list = app.dump();
        assertTrue(list, list.contains("92#汽油") && !list.contains("0#柴油"));
    }

    /** GDS-08: in 我的货源 the publisher refreshes a goods source (once a day), takes it down and deletes it after confirming; a push of it then opens 该货源已删除 (GDS-03). */
    @Test
    public void myGoodsSourcesRefreshAndTakeDown() {
        String phone = "13800138111";
        server.createAccount(phone, PASSWORD);
        server.requestAs(phone, "/api/plussign/freight", "sprovince", "河北省", "scity", "唐山市", "sarea", "路南区",
                "sprov_id", "130000", "scity_id", "130200", "sarea_id", "130202", "eprovince", "天津市", "ecity", "天津市",
                "earea", "滨海新区", "eprov_id", "19", "ecity_id", "20", "earea_id", "22",
                "goodsname", "液化气", "number", "20", "price", "120", "freight_type", "6", "method", "1", "comment", "无", "phone", "");
        AppDriver app = signIn(phone, PASSWORD);
        app.click("tv_item_mine_function_title", "我的货源");
        String mine = app.dump();
        assertTrue(mine, mine.contains("液化气") && mine.split("\"刷新\"").length == 2 && mine.split("\"下架\"").length == 2 && !mine.contains("#nomore"));
        app.row("recyclerview", 0); // its detail names the publisher by the real name
        assertTrue(app.dump(), app.dump().contains("测试用户"));
        app.back();

        app.click("on_resfresh");
        app.click("on_resfresh");
        assertEquals("一天只能刷新一次", ShadowToast.getTextOfLatestToast());
        app.click("on_off");
        assertTrue(app.dump(), app.dump().contains("您确定下架此条货源吗？"));
        app.click("button1", "确定");
        assertTrue(app.dump(), !app.dump().contains("液化气"));
        app.clickText("已下架");
        assertTrue(app.dump(), app.dump().contains("液化气"));
        String id = JsonParser.parseString(server.requestAs(phone, "/api/user/supply", "statuss", "2")).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        app.row("recyclerview", 0, "off_delete");
        app.click("button1", "确定");
        app.run("push {\"param\":{\"type\":18,\"id\":\"" + id + "\"}}");
        assertEquals(app.dump(), DetailsGoodsResorceActivity.class, app.current().getClass());
        assertTrue(app.dump(), Pattern.compile("#ll_delete\\n\\s+\\w+ \"该货源已删除\"").matcher(app.dump()).find());
    }

    /** GDS-04 + ORD-01: a certified carrier orders 14 t of an orderable goods source with a free vehicle. */
    @Test
    public void carrierPlacesAnOrderOnAnOrderableGoodsSource() {
        String phone = "13800138102";
        AppDriver app = carrierWithVehicle(phone);
        app.click("ll_trade");
        openHallGoods(app, "0#柴油");
        assertEquals(app.dump(), DetailsSelfGoodsResorceActivity.class, app.current().getClass());

        app.click("ll_order");
        assertEquals(app.dump(), GoodsSourceMakeOrderActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#ab_title \"下单\""));
        app.click("tv_submit");
        assertEquals("请选择运输车辆", ShadowToast.getTextOfLatestToast());
        assertTrue(app.dump(), app.dump().contains("#tv_choose_car \"选择车辆\"") && !app.dump().contains("#choose_car"));
        app.click("tv_choose_car");
        app.row("rv_carlist", 0);
        app.click("tv_submit");
        assertTrue(app.dump(), Pattern.compile("#choose_car\\n\\s+\\w+ \"更换车辆\"").matcher(app.dump()).find() && !app.dump().contains("#tv_choose_car"));
        app.click("choose_car"); // none chosen: 选择车辆 again
        app.row("rv_carlist", 0);
        app.click("tv_submit");
        assertTrue(app.dump(), app.dump().contains("#tv_choose_car \"选择车辆\"") && !app.dump().contains("#choose_car"));
        app.type("send_num", "14");
        String total = ((TextView) app.find("total_price", null)).getText().toString();
        fillOrder(app, "14");

        assertEquals(app.dump(), GoodsSourceOrderSuccessActivity.class, app.current().getClass());
        assertEquals(2268.0, Double.parseDouble(total.substring(1)), 0.001);
        app.click("view_order");
        assertTrue(app.dump(), app.dump().contains("#tv_totalprice \"¥2268.00\"") && app.dump().contains("#tv_realprice \"¥2268.00\""));
        assertTrue(app.dump(), app.dump().contains("#detail_start \"辽宁省盘锦市兴隆台区\"") && app.dump().contains("#detail_end \"山东省济南市历下区\""));
        JsonObject order = orders(phone, "").get(0).getAsJsonObject();
        assertEquals(14.0, order.get("freight_number").getAsDouble(), 0.001);
        assertEquals("辽A12345", order.get("license_plate_number").getAsString());
    }

    /** ORD-02 + ORD-04: the order tab lists the carrier's order; a tap opens its detail. */
    @Test
    public void orderTabListsAndOpensMyOrder() {
        AppDriver app = carrierWithOrder("13800138103", "15");
        app.click("ll_order");
        String tab = app.dump();
        assertTrue(tab, tab.contains("0#柴油 | 15吨") && tab.contains("运输中"));

        openOrder(app, "0#柴油 | 15吨");
        assertEquals(app.dump(), GoodsSourceOrderDetailActivity.class, app.current().getClass());
        String detail = app.dump();
        assertTrue(detail, detail.contains("运输中") && detail.contains("张师傅 13900139000"));
        app.click("ll_nav"); // MISC-07: the phone holds both map apps; the route goes to the one tapped
        assertTrue(app.dump(), app.dump().contains("#tv_baidu \"百度地图\"") && app.dump().contains("#tv_gaode \"高德地图\""));
        app.click("tv_gaode");
        assertEquals("com.autonavi.minimap", app.current().getPackageManager().resolveActivity(app.leftApp, 0).activityInfo.packageName);
        assertTrue(app.leftApp.getDataString(), app.leftApp.getDataString().startsWith("amapuri://route/plan/"));
    }

    /** ORD-03: searching my freight orders by keyword from the order tab's search icon, then by 下单时间 (the date wheels turned by value). */
    @Test
    public void searchMyOrdersByKeyword() {
        AppDriver app = carrierWithOrder("13800138108", "8");
        app.click("ll_order");
        app.click("iv_search");
        search(app, "");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        search(app, "柴油");
        assertTrue(app.dump(), app.dump().contains("0#柴油 | 8吨"));
        LocalDate today = LocalDate.now();
        app.click("ll_time"); // the popup opens on the start date's wheels: from the 1st of this month to today
        app.clickText("1日");
        app.click("tv_confirm");
        String dump = app.dump();
        assertTrue(dump, dump.contains("#tv_start \"" + today.withDayOfMonth(1) + "\"") && dump.contains("#tv_end \"" + today + "\"")
                && dump.contains("0#柴油 | 8吨"));
        app.click("ll_time"); // an end a year before the start is refused
        app.click("tv_end");
        app.clickText(today.getYear() - 1 + "年");
        app.click("tv_confirm");
        assertEquals("起始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
    }

    /** ORD-09: the orderer gives a free vehicle another driver, then swaps the order's vehicle for it. */
    @Test
    public void ordererChangesTheVehicleOfAnOrder() throws InterruptedException {
        String phone = "13800138109";
        AppDriver app = carrierWithVehicle(phone, "辽A12345", "辽B67890");
        app.click("ll_trade");
        openHallGoods(app, "0#柴油");
        app.click("ll_order");
        fillOrder(app, "5");
        String first = orders(phone, "").get(0).getAsJsonObject().get("license_plate_number").getAsString();
        String other = first.equals("辽A12345") ? "辽B67890" : "辽A12345";
        server.requestAs(phone, "/api/userDriver/addDriver", "id", "0", "driver_name", "王师傅", "driver_mobile", "13900139009",
                "driver_card", "210102199001011239", "driving_license", "uploads/driver/9.jpg");
        server.verifyVehicles(phone);
        app.click("view_order");
        app.click("tv_change_car");
        assertTrue(app.dump(), app.dump().contains(other.substring(0, 2)) && !app.dump().contains("#nomore"));
        Thread.sleep(600); // a person's next tap: the app drops a screen opened within half a second of the last
        tapInRow(app, "recyclerview", "tv_carnum", other.substring(0, 2) + "·" + other.substring(2), "btn_change"); // in no order
        app.type("et_searchkey", "王师傅");
        app.row("recyclerview", 0);
        app.click("tv_change");
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        tapVehicle(app, first);
        tapVehicle(app, other);
        app.click("tv_change");
        assertEquals(other, orders(phone, "").get(0).getAsJsonObject().get("license_plate_number").getAsString());
        assertEquals("王师傅", orders(phone, "").get(0).getAsJsonObject().get("driver_name").getAsString());
    }

    /** ORD-05: the orderer cancels with a reason; the order is cancelled and its tonnage goes back. */
    @Test
    public void ordererCancelsAnOrder() {
        String phone = "13800138104";
        AppDriver app = carrierWithOrder(phone, "10");
        app.click("ll_order");
        openOrder(app, "0#柴油 | 10吨");
        app.click("tv_cancel");
        assertTrue(app.dump(), !app.dump().contains("#iv_one") && app.dump().matches("(?s).*#ll_cancel\\s+AppCompatTextView \"取消\".*"));
        app.click("reason_one");
        app.click("submit");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, orders(phone, "").get(0).getAsJsonObject().get("freight_order_status").getAsInt());
    }

    /** GDS-07: pasted cargo lines are recognised, then published in one go. */
    @Test
    public void batchPublishRecognisesAndPublishesGoods() {
        String phone = "13800138105";
        AppDriver app = signIn(phone, PASSWORD);
        app.click("iv_publish");
        app.click("lin_batch");
        assertTrue(app.dump(), app.dump().contains("#ab_title \"批量发布\"") && app.dump().contains("\"识别\""));
        app.click("tv_publish");
        assertEquals("请先识别货源", ShadowToast.getTextOfLatestToast());
        assertTrue(app.dump(), app.dump().contains("信息格式：每行一条货源，起点-终点 货物名称 数量吨 运价元") && !app.dump().contains("#ll_goodslist"));

        app.type("et_content", "盘锦-济南 柴油 30吨 200元\n唐山-大连 沥青 25吨\n13800000009");
        app.click("tv_discern");
        assertTrue(app.dump(), Pattern.compile("#ll_goodslist\\n\\s+\\w+ \"已识别货源\"\\n\\s+\\w+ #tv_goodsnum \"2\"\\n\\s+\\w+ \"条\"")
                .matcher(app.dump()).find() && !app.dump().contains("信息格式"));
        app.row("recyclerView", 0, "iv_edit");
        assertTrue(app.dump(), app.dump().contains("\"编辑货源信息\"") && !app.dump().contains("去认证"));
        app.back();
        app.click("tv_publish");

        JsonArray mine = JsonParser.parseString(server.requestAs(phone, "/api/user/supply", "statuss", "1"))
                .getAsJsonObject().getAsJsonArray("data");
        assertEquals(2, mine.size());
        JsonObject diesel = mine.get(0).getAsJsonObject().get("goodsname").getAsString().equals("柴油")
                ? mine.get(0).getAsJsonObject() : mine.get(1).getAsJsonObject();
        assertEquals("盘锦市", diesel.get("start_city").getAsString());
        assertEquals("13800000009", diesel.get("phone").getAsString());
    }

    /** ORD-06: with both pound sheets in, the orderer confirms the order from its detail; it moves on to 待结算. */
    @Test
    public void ordererConfirmsAnOrderWaitingForConfirmation() {
        String phone = "13800138106";
        AppDriver app = carrierWithOrder(phone, "12");
        poundSheetsIn(phone);
        app.click("ll_order");
        openOrder(app, "0#柴油 | 12吨");
        assertTrue(app.dump(), app.dump().contains("待确认") && app.dump().contains("#tv_confirm_load \"确认订单\""));
        String rows = app.dump(); // 12 t at ¥162.00/t, 0.1 t lost
        assertTrue(rows, rows.contains("#tv_freightprice \"¥1944.00\"") && rows.contains("#tv_loseprice \"-¥16.20\"")
                && rows.contains("#tv_realprice \"¥1927.80\""));
        app.click("rv_losetips"); // ORD-04: 亏吨说明
        assertTrue(app.dump(), app.dump().contains("亏吨0.10吨") && app.dump().contains("扣除¥16.20"));
        app.back();
        app.click("tv_confirm_load");
        assertTrue(app.dump(), app.dump().contains("是否确认订单"));
        app.click("button1", "确定");
        assertEquals(1, orders(phone, "WAITPAY").size());
    }

    /** ORD-06: on the 待确认 tab, 批量确认 needs a selected order; all selected are confirmed and move on to 待结算. */
    @Test
    public void ordererBatchConfirmsOnTheWaitConfirmTab() {
        String phone = "13800138115";
        AppDriver app = carrierWithOrder(phone, "6");
        poundSheetsIn(phone);
        app.click("ll_order");
        app.clickText("待确认");
        assertTrue(app.dump(), app.dump().contains("0#柴油 | 6吨"));
        app.clickText("批量确认");
        assertTrue(app.dump(), app.dump().contains("#ab_title \"批量确认\""));
        app.click("tv_next");
        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        app.click("tv_all");
        app.click("tv_next");
        app.click("button1", "确定");
        assertTrue(app.dump(), !app.dump().contains("0#柴油 | 6吨"));
        assertEquals(1, orders(phone, "WAITPAY").size());
    }

    /** Both pound sheets of the user's only order come in (from the driver's app): it waits for confirmation. */
    private static void poundSheetsIn(String phone) {
        JsonObject order = orders(phone, "").get(0).getAsJsonObject();
        JsonObject detail = JsonParser.parseString(server.requestAs(phone, "/api/user/freightOrderDetail",
                "freight_order_id", order.get("freight_order_id").getAsString())).getAsJsonObject().getAsJsonObject("data");
        server.requestAs(phone, "/api/user/uploadAuditInfo", "freight_order_id", order.get("freight_order_id").getAsString(),
                "freight_order_vehicle_id", detail.getAsJsonArray("vehicle_list").get(0).getAsJsonObject().get("freight_order_vehicle_id").getAsString(),
                "factory_pictures", "uploads/freight_order/a.jpg", "acceptance_pictures", "uploads/freight_order/b.jpg",
                "original_tonnage", "12", "acceptance_tonnage", "11.9");
    }

    /** GDS-05: a shipper picks both cities in the popups (the end: a whole province), the type, the settlement and the date, and publishes. */
    @Test
    public void shipperPublishesAGoodsSource() {
        String phone = "13800138114";
        AppDriver app = signIn(phone, PASSWORD);
        app.click("iv_publish");
        app.click("lin_jia_incar_main");
        assertTrue(app.dump(), app.dump().contains("#ab_title \"发布货源\"") && app.dump().contains("#edit_star_arae \"hint: 请选择出发城市\""));
        app.click("tv_sub");
        assertEquals("请选择出发城市", ShadowToast.getTextOfLatestToast());
        pickCity(app, "ll_start", "河北省", "唐山市", "路南区");
        pickCity(app, "ll_end", "山东省", "全省");
        app.type("tv_goodsName", "液化石油气");
        app.click("ll_goods_type");
        app.click("cartype", "碳钢罐车");
        app.type("edit_goodsNum", "30");
        app.type("edit_goodsPrice", "150");
        app.click("ll_jsfs");
        app.click("rb_mode_yj");
        app.click("tv_confirm");
        LocalDate load = pickLoadDate(app, 5);
        app.click("tv_sub");

        assertEquals(app.dump(), PublishSuccessActivity.class, app.current().getClass());
        JsonObject goods = supply(phone).get(0).getAsJsonObject();
        assertEquals("液化石油气", goods.get("goodsname").getAsString());
        assertEquals("唐山市", goods.get("start_city").getAsString());
        assertEquals("山东省", goods.get("end_point").getAsString());
        assertEquals(3, goods.get("method").getAsInt());
        assertEquals(load.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), goods.get("time").getAsLong());
    }

    /** GDS-06 + MISC-11 + GDS-09: a licensor's 卸结 unload price may not pass the start unit price; within it, the authorised goods are published. */
    @Test
    public void licensorPublishesAuthorisedGoods() {
        String phone = "13800138116";
        server.createAccount(phone, PASSWORD);
        server.certify(phone, "licensor_status", 2);
        AppDriver app = signIn(phone, PASSWORD);
        app.click("iv_publish");
        app.click("lin_jia_incar_main");
        assertTrue(app.dump(), !app.dump().contains("去认证") && app.dump().contains("\"是否开票\""));
        pickCity(app, "ll_start", "辽宁省", "盘锦市", "兴隆台区");
        pickCity(app, "ll_end", "山东省", "济南市", "全市");
        app.type("tv_goodsName", "0#柴油");
        LocalDate load = pickLoadDate(app, 29); // the last day offered
        app.type("edit_goodsNum", "40");
        app.type("edit_goodsPrice", "200");
        unloadSettlement(app, "250");
        app.click("tv_sub");
        assertEquals("卸结价格不能大于起运单价", ShadowToast.getTextOfLatestToast());
        unloadSettlement(app, "180");
        app.click("tv_sub");

        assertEquals(app.dump(), PublishSuccessActivity.class, app.current().getClass());
        JsonObject goods = supply(phone).get(0).getAsJsonObject();
        assertEquals("0#柴油", goods.get("goodsname").getAsString());
        assertEquals(3, goods.get("place_order_mode").getAsInt());
        assertEquals("180", goods.get("unload_unit_price").getAsString());
        assertEquals(load.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), goods.get("time").getAsLong());
        int toasts = ShadowToast.shownToastCount();
        app.click("share_friend_tv"); // MISC-11: the new goods handed to WeChat right after publishing; only 分享失败 would toast
        assertEquals(ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());
        app.back(); // GDS-09: from 我的货源 the licensor takes it down, then lists it again
        app.click("ll_my");
        app.click("tv_item_mine_function_title", "我的货源");
        app.row("recyclerview", 0);
        app.click("tv_off");
        app.click("tv_reon");
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
    }

    /** ORD-07: the orderer uploads both pound sheets (photos to OSS) with the tonnages for the order's vehicle. */
    @Test
    public void ordererUploadsPoundSheets() throws InterruptedException {
        String phone = "13800138118";
        AppDriver app = carrierWithOrder(phone, "12");
        app.click("ll_order");
        openOrder(app, "0#柴油 | 12吨");
        Thread.sleep(600); // a person's next tap: the app drops a screen opened within half a second of the last
        tapInRow(app, "rv_carlist", "driver_name", "张师傅 13900139000", "ll_pd"); // 上传磅单 on the vehicle's row
        assertEquals(app.dump(), UpPoundsSheetActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#ab_title \"上传磅单\"") && app.dump().contains("\"出厂磅单\"") && app.dump().contains("#et_out \"hint: 请输入装车吨位\""));
        app.click("tv_submit");
        assertEquals("请上传磅单图片", ShadowToast.getTextOfLatestToast());
        app.click("ll_upload_outimg");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
        app.click("ll_upload_inimg");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo2.png");
        app.type("et_out", "12");
        app.type("et_in", "11.9");
        app.click("tv_submit");

        assertEquals("上传磅单图片成功", ShadowToast.getTextOfLatestToast());
        String order = orders(phone, "").get(0).getAsJsonObject().get("freight_order_id").getAsString();
        JsonObject car = JsonParser.parseString(server.requestAs(phone, "/api/user/freightOrderDetail", "freight_order_id", order))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("vehicle_list").get(0).getAsJsonObject();
        assertTrue(car.toString(), car.toString().contains("uploads/freight_order/") && car.toString().contains("11.9"));
    }

    /** ORD-07: where the pound sheet's photo can't be uploaded (the network gone), the orderer is told. */
    @Test
    public void poundSheetUploadFailureIsTold() throws InterruptedException {
        AppDriver app = carrierWithOrder("13800138119", "12");
        app.click("ll_order");
        openOrder(app, "0#柴油 | 12吨");
        Thread.sleep(600); // as in ordererUploadsPoundSheets
        tapInRow(app, "rv_carlist", "driver_name", "张师傅 13900139000", "ll_pd");
        app.click("ll_upload_outimg");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
        app.type("et_out", "12");
        tapOffline(app, "tv_submit");
        assertEquals("上传磅单图片失败", ShadowToast.getTextOfLatestToast());
    }

    /** GDS-13: opening a pushed orderable goods source (type 12, its id) shows that goods source. */
    @Test
    public void pushedGoodsSourceOpens() {
        String phone = "13800138117";
        AppDriver app = signIn(phone, PASSWORD);
        String id = "";
        for (com.google.gson.JsonElement g : JsonParser.parseString(server.requestAs(phone, "/api/freight/freightList",
                "page", "1", "page_size", "50")).getAsJsonObject().getAsJsonArray("data")) {
            if ("0#柴油".equals(g.getAsJsonObject().get("goodsname").getAsString())) id = g.getAsJsonObject().get("id").getAsString();
        }
        app.run("push {\"param\":{\"type\":12,\"id\":\"" + id + "\"}}");
        assertEquals(app.dump(), DetailsSelfGoodsResorceActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("0#柴油"));
    }

    /** 高级筛选: cleared, then (group given) that option of the group chosen and confirmed. */
    private static void highFilter(AppDriver app, String group, int option) {
        app.click("ll_high");
        app.click("tv_reset");
        if (group == null) return;
        app.click("ll_high");
        app.row(group, option);
        app.click("tv_confirm");
    }

    /** In the publish form's city popup: the province, then the city (none for a municipality), then the area. */
    private static void pickCity(AppDriver app, String field, String... names) {
        app.click(field);
        for (String name : names) app.click("cartype", name);
    }

    /** Opens the 装货时间 wheels and turns them, by value, to the day that many days from today; confirms. */
    private static LocalDate pickLoadDate(AppDriver app, int days) {
        LocalDate day = LocalDate.now().plusDays(days);
        app.click("ll_start_time");
        app.clickText(day.getYear() + "年");
        app.clickText(day.getMonthValue() + "月");
        app.clickText(day.getDayOfMonth() + "日");
        app.click("btnSubmit");
        assertEquals(app.dump(), day.getYear() + "/" + day.getMonthValue() + "/" + day.getDayOfMonth(),
                ((TextView) app.find("tv_star_time", null)).getText().toString());
        return day;
    }

    /** Settles by 卸结 at that unload unit price. */
    private static void unloadSettlement(AppDriver app, String unloadPrice) {
        app.click("ll_jsfs");
        app.click("rb_mode_xj");
        app.type("et_unload_unit_price", unloadPrice);
        app.click("tv_confirm");
    }

    private static JsonArray supply(String phone) {
        return JsonParser.parseString(server.requestAs(phone, "/api/user/supply", "statuss", "1"))
                .getAsJsonObject().getAsJsonArray("data");
    }

    /** The goods rows the hall's list holds now. */
    @SuppressWarnings("unchecked")
    private static List<GoodsSourceListBean> hallGoods(AppDriver app) {
        RecyclerView list = (RecyclerView) app.find("recyclerView", null);
        return ((BaseQuickAdapter<GoodsSourceListBean, ?>) list.getAdapter()).getData();
    }

    private static void openHallGoods(AppDriver app, String goodsName) {
        List<GoodsSourceListBean> goods = hallGoods(app);
        for (int i = 0; i < goods.size(); i++) {
            if (goodsName.equals(goods.get(i).getGoodsname())) {
                app.row("recyclerView", i);
                return;
            }
        }
        throw new AssertionError("no " + goodsName + " in the hall");
    }

    /** Taps the order row showing that goods line (its #content view takes the tap). */
    private static void openOrder(AppDriver app, String goodsLine) {
        View row = app.find("cate", goodsLine);
        View content = null;
        while (content == null) {
            row = (View) row.getParent();
            content = row.findViewById(row.getResources().getIdentifier("content", "id", row.getContext().getPackageName()));
        }
        content.performClick();
        app.settle();
    }

    /** Taps the #ll_item of the vehicle row showing that plate (shown as "辽A·12345"). */
    private static void tapVehicle(AppDriver app, String plate) {
        tapInRow(app, "recyclerview", "tv_carnum", plate.substring(0, 2) + "·" + plate.substring(2), "ll_item");
    }

    /** Taps view #child in the row of list #listId whose #match shows that text. */
    private static void tapInRow(AppDriver app, String listId, String match, String text, String child) {
        RecyclerView list = (RecyclerView) app.find(listId, null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(id(row, match))).getText().toString().equals(text)) {
                row.findViewById(id(row, child)).performClick();
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row with " + text + "\n" + app.dump());
    }

    private static int id(View v, String name) {
        return v.getResources().getIdentifier(name, "id", v.getContext().getPackageName());
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(AppDriver app, String keyword) {
        app.type("et_search", keyword);
        app.submit("et_search");
    }

    /** On the order screen: the first vehicle, the tonnage, the agreement, submit. */
    private static void fillOrder(AppDriver app, String tons) {
        app.click("tv_choose_car");
        app.row("rv_carlist", 0);
        app.click("tv_submit");
        app.type("send_num", tons);
        app.click("iv_agree");
        app.click("tv_submit");
    }

    /** A carrier who ordered the platform's 0#柴油 through the app, back on the main screen. */
    private AppDriver carrierWithOrder(String phone, String tons) {
        AppDriver app = carrierWithVehicle(phone);
        app.click("ll_trade");
        openHallGoods(app, "0#柴油");
        app.click("ll_order");
        fillOrder(app, tons);
        assertEquals(ShadowToast.getTextOfLatestToast() + app.dump(), GoodsSourceOrderSuccessActivity.class, app.current().getClass());
        app.click("complete_order");
        assertEquals(app.dump(), DetailsSelfGoodsResorceActivity.class, app.current().getClass());
        app.back();
        return app;
    }

    private static JsonArray orders(String phone, String type) {
        return JsonParser.parseString(server.requestAs(phone, "/api/user/freight_order", "type", type))
                .getAsJsonObject().getAsJsonArray("data");
    }

    /** A carrier (carrier_status 2) signed in, with verified vehicles (each with its driver); 辽A12345 by default. */
    private AppDriver carrierWithVehicle(String phone, String... plates) {
        server.createAccount(phone, PASSWORD);
        server.certify(phone, "carrier_status", 2);
        String[] cars = plates.length == 0 ? new String[]{"辽A12345"} : plates;
        for (int i = 0; i < cars.length; i++) {
            server.requestAs(phone, "/api/userVehicle/addVehicle", "license_plate_number", cars[i], "s_cate_id", "1",
                    "vehicle_type", "1", "vehicle_load", "30", "vehicle_license", "uploads/vehicle/" + i + ".jpg");
            JsonArray list = JsonParser.parseString(server.requestAs(phone, "/api/userVehicle/index", "page", "-1"))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
            String carId = "";
            for (int j = 0; j < list.size(); j++) {
                if (cars[i].equals(list.get(j).getAsJsonObject().get("license_plate_number").getAsString())) {
                    carId = list.get(j).getAsJsonObject().get("id").getAsString();
                }
            }
            server.requestAs(phone, "/api/userDriver/addDriver", "id", carId, "driver_name", i == 0 ? "张师傅" : "李师傅",
                    "driver_mobile", "1390013900" + i, "driver_card", "21010219900101123" + i, "driving_license", "uploads/driver/" + i + ".jpg");
        }
        server.verifyVehicles(phone);
        return signIn(phone, PASSWORD);
    }
}
