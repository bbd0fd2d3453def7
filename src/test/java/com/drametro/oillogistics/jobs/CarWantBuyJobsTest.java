package com.drametro.oillogistics.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.fragment.cardriver.MyDriverListFragment;
import com.drametro.oillogistics.fragment.carrierhall.SourceOfCarsFragment;

import com.drametro.oillogistics.activity.cardriver.MyCarDriverListActivity;
import com.drametro.oillogistics.activity.home.HomeCarServiceListActivity;
import com.drametro.oillogistics.activity.cardriver.MyDriverDetailsActivity;
import com.drametro.oillogistics.activity.home.HomeWantBuyActivity;
import com.drametro.oillogistics.activity.mine.main.MyCarServiceListActivity;
import com.drametro.oillogistics.activity.mine.main.MyCarSourceListActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsCarSourceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsServiceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishCarServiceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishSuccessActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishWantBuyActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsWantBuyActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishCarSourceActivity;
import com.drametro.oillogistics.driver.AppDriver;

import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** Car sources and services (CAR-*), cars and drivers (CD-*), want-to-buy (WB-*). */
public class CarWantBuyJobsTest extends AppTestBase {

    /**
     * A second account, distinct from PHONE, used wherever a record must belong to someone other
     * than the signed-in user.
     */
    private static final String OTHER = "13900001111";

    /** Another user posts through their own app. */
    private static void postAs(String phone, String path, String... fields) {
        // Registers the poster first, with a fixed password of its own, so a poster needs no
        // earlier setup of its own.
        server.createAccount(phone, "pw123456");
        // The fields are read as alternating name/value pairs; for example "id", id sends a single
        // field named id.
        String reply = server.requestAs(phone, path, fields);
        // Success is detected as the literal text "status":0 in the reply, and the reply is the
        // failure message, so a refused post shows what the server said.
        assertTrue(reply, reply.contains("\"status\":0"));
    }

    /**
     * A visitor's view of another user's post: listed on the board without owner controls, then
     * re-opened from the same, unreloaded board after the poster takes it down and after the
     * poster deletes it.
     */
    @Test
    public void wb01BoardListsPostsAndOpensOne() {
        // Seeded before signIn so the board's first load lists it.
        wantBuyOf(OTHER, "求购92号汽油");
        AppDriver app = signIn();
        // Row 6 of the home functions grid is the one that opens the want-to-buy board, as the
        // next assertion checks.
        app.row("rv_common_functions", 6);
        assertEquals(app.dump(), HomeWantBuyActivity.class, app.current().getClass());
        String board = app.dump();
        // No #ll_edit: a visitor gets no edit controls on someone else's post.
        assertTrue(board, board.contains("求购92号汽油") && !board.contains("#ll_edit"));
        app.row("lv_want_buy", 0);
        assertEquals(app.dump(), DetailsWantBuyActivity.class, app.current().getClass());
        // "长期收购" is the content wantBuyOf sends, and "该求购已" is the shared start of the taken-down
        // and deleted notices, so neither notice may show yet.
        assertTrue(app.dump(), app.dump().contains("长期收购") && !app.dump().contains("该求购已"));
        String id = com.google.gson.JsonParser.parseString(server.requestAs(OTHER, "/api/user/toBuy")).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        postAs(OTHER, "/api/user/offlineToBuy", "id", id);   // the poster takes it down; the board shown still lists it
        // Going back returns to the board as first loaded, so row 0 is still the same post, while
        // its detail is fetched anew and shows the server's current state.
        app.back();
        app.row("lv_want_buy", 0);
        assertTrue(app.dump(), app.dump().contains("#off") && app.dump().contains("该求购已下架") && !app.dump().contains("长期收购"));
        // Deleted after it was taken down; the detail must now show the deleted notice.
        postAs(OTHER, "/api/user/deletetobuy", "id", id);
        app.back();
        app.row("lv_want_buy", 0);
        assertTrue(app.dump(), app.dump().contains("#ll_delete") && app.dump().contains("该求购已删除"));
    }

    /** The user's own vehicle, added before from another of their devices. */
    private static void vehicleOf(String phone, String plate) {
        // Fixed vehicle fields; the load of 32 is what car03 and car09 expect the chooser to copy
        // into the form.
        postAs(phone, "/api/userVehicle/addVehicle", "license_plate_number", plate, "s_cate_id", "11",
                "vehicle_type", "13", "vehicle_load", "32", "vehicle_license", "uploads/vehicle/a.jpg");
    }

    /**
     * Publishing a car source from the publish popup: the form rejects missing input one field at
     * a time, and the chosen vehicle supplies plate and load.
     */
    @Test
    public void car03PublishCarSourceWithChosenVehicle() {
        AppDriver app = signIn();
        // Added after sign-in but before the vehicle chooser opens, so the chooser's list holds
        // it.
        vehicleOf(PHONE, "鲁A12345");
        app.click("iv_publish");
        assertTrue(app.dump(), app.dump().contains("#pop_close") && app.dump().contains("\"关闭\""));
        app.click("pop_close");
        // Closing the popup removes its options from the screen, so lin_jia_car is gone until
        // iv_publish is tapped again.
        assertFalse(app.dump(), app.dump().contains("#lin_jia_car"));
        app.click("iv_publish");
        app.click("lin_jia_car");
        assertEquals(app.dump(), PublishCarSourceActivity.class, app.current().getClass());
        // All three fields start empty, showing only their hints.
        assertTrue(app.dump(), app.dump().contains("#et_car_num \"hint: 请填写车牌号\"") && app.dump().contains("#et_carload \"hint: 请填写车辆载重\"")
                && app.dump().contains("#et_car_length \"hint: 请填写车辆长度\""));
        app.click("tv_submit");
        // With nothing filled, the start point is the first check the form makes.
        assertEquals("请输入起点", ShadowToast.getTextOfLatestToast());
        app.click("ll_start");
        // Rows of the province, city and area lists in turn; each tap opens the next level.
        app.row("plist", 5);
        app.row("clist", 1);
        app.row("alist", 1);
        app.click("ll_end");
        app.row("plist", 0);   // 北京市: a municipality lists its districts only
        app.row("alist", 1);
        // The first vehicle in the chooser fills plate and load, which is why the load is never
        // typed here.
        app.click("tv_choose_car");
        app.row("recyclerview", 0);
        app.click("issue_route_start_run_time_rl");
        app.click("text1", "随时起运");
        app.type("et_car_length", "13");
        app.click("tv_submit");
        // Start, end, vehicle, time and length are now given, so the next failing check is the
        // vehicle type.
        assertEquals("请选择车辆类型", ShadowToast.getTextOfLatestToast());
        app.click("ll_cartype");
        app.click("cartype", "半挂车");
        app.click("tv_sure");
        app.click("tv_submit");
        // Success leads to PublishSuccessActivity; the record itself is then checked on the
        // server.
        assertEquals(app.dump(), PublishSuccessActivity.class, app.current().getClass());
        // Filtering by plate and user id picks out the trip just published.
        String mine = server.requestAs(PHONE, "/api/trip/tripList", "keywords", "鲁A12345", "user_id", userId());
        // The load of 32 came from the chosen vehicle, and 半挂车 from the type picker.
        assertTrue(mine, mine.contains("\"vehicle_carrier_type_explain\":\"半挂车\"") && mine.contains("\"vehicle_load\":\"32\""));
    }

    /** The signed-in user's id as the server knows it. */
    /** Long-presses the row view with that id (and text), picks 删 除 and confirms: the app says 删除成功. */
    private static void deleteByLongPress(AppDriver app, String id, String text) {
        // cd04 passes null as the text.
        app.longPress(id, text);
        app.clickText("删 除");
        // button1 is the confirm button of the dialog that follows 删 除.
        app.click("button1", "确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Read from the user info the app stored at sign-in, so it holds only after signIn; the base
     * class clears stored preferences after each test.
     */
    private static String userId() {
        // Appending "" turns the numeric id into the string the request fields need.
        return com.drametro.oillogistics.utils.SharedPreUtil.getInstance().getUserInfo().getUserId() + "";
    }

    /**
     * Choosing a vehicle copies its plate and load into the car-source form.
     */
    @Test
    public void car09ChosenVehicleFillsPlateAndLoad() {
        AppDriver app = signIn();
        vehicleOf(PHONE, "鲁B54321");
        app.click("iv_publish");
        app.click("lin_jia_car");
        app.click("tv_choose_car");
        // The chooser lists the vehicle just added, shown here by its plate's start.
        assertTrue(app.dump(), app.dump().contains("鲁B"));
        app.row("recyclerview", 0);
        assertEquals(PublishCarSourceActivity.class, app.current().getClass());
        // The plate is copied whole from the vehicle record, and its load of 32 likewise.
        assertEquals("鲁B54321", ((TextView) app.find("et_car_num", null)).getText().toString());
        assertEquals("32", ((TextView) app.find("et_carload", null)).getText().toString());
    }

    private static void tripOf(String phone, String plate) {
        // A load of 30 by default, which car01 looks for as "30吨".
        tripOf(phone, plate, "30");
    }

    private static void tripOf(String phone, String plate, String load) {
        // A fixed route from 山东省济南市历下区 to 河北省石家庄市长安区, with a length of 13 that car04 reads back as
        // "13米"; only plate and load vary between callers.
        postAs(phone, "/api/trip/create", "start_province", "山东省", "start_city", "济南市", "start_area", "历下区",
                "start_province_id", "370000", "start_city_id", "370100", "start_area_id", "370102",
                "end_province", "河北省", "end_city", "石家庄市", "end_area", "长安区", "end_province_id", "130000",
                "end_city_id", "130100", "end_area_id", "130102", "license_plate_number", plate, "vehicle_load", load,
                "vehicle_length", "13", "vehicle_type", "1", "vehicle_carrier_type", "4", "method", "2", "shipment_time", "0",
                "comment", "回程车", "phone", "");
    }

    /** CAR-04: in 我的车源 the publisher refreshes (once a day) and edits a car source, then takes it down; the lists reload. */
    @Test
    public void car04MyCarSourceEditedAndTakenDown() {
        // Own car source, seeded after sign-in and before the list opens.
        AppDriver app = signIn();
        tripOf(PHONE, "鲁C11111");
        // Row 4 of the functions grid opens the user's own car-source list, as the next assertion
        // checks.
        app.row("rv_common_functions", 4);
        assertEquals(app.dump(), MyCarSourceListActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#tv_length \"13米\""));
        app.click("refresh");
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        // A second refresh on the same day is refused with its own toast.
        app.click("refresh");
        assertEquals("一天只能刷新一次", ShadowToast.getTextOfLatestToast());
        app.click("edit");
        assertEquals(app.dump(), PublishCarSourceActivity.class, app.current().getClass());
        // Replaces the stored length of 13 with 15.
        app.type("et_car_length", "15");
        app.click("tv_submit");
        // Submitting returns to the list, which has reloaded and shows the new length.
        assertEquals(app.dump(), MyCarSourceListActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#tv_length \"15米\""));
        // Unlike car08, taking a car source down needs no confirming dialog; the toast follows the
        // tap directly.
        app.click("offshelf");
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        // Gone from the current tab once taken down.
        assertTrue(app.dump(), !app.dump().contains("15米"));
        // The taken-down tab holds it, with the edited length kept.
        app.clickText("已下架");
        assertTrue(app.dump(), app.dump().contains("#tv_length \"15米\""));
    }

    /** CAR-04: a long press on a car source below the first offers 删 除; once confirmed, that car source goes, in the list and on the platform. */
    @Test
    public void car04LongPressDeletesThatCarSource() {
        // Two car sources told apart only by their loads of 41 and 42.
        AppDriver app = signIn();
        tripOf(PHONE, "鲁C33333", "41");
        tripOf(PHONE, "鲁C44444", "42");   // the newer one, listed first
        app.row("rv_common_functions", 4);
        String mine = app.dump();
        // indexOf on the dump proves the order: the 42-ton row comes first.
        assertTrue(mine, mine.contains("#tv_load \"42吨\"") && mine.indexOf("42吨") < mine.indexOf("41吨"));
        // The long press picks the second row by its load text, so the first row must be left
        // untouched.
        deleteByLongPress(app, "tv_load", "41吨");
        assertTrue(app.dump(), app.dump().contains("#tv_load \"42吨\"") && !app.dump().contains("41吨"));
        // The server's list must agree with the screen: only the 42-ton source remains.
        String left = server.requestAs(PHONE, "/api/trip/tripList", "user_id", userId());
        assertTrue(left, left.contains("\"vehicle_load\":\"42\"") && !left.contains("\"vehicle_load\":\"41\""));
    }

    /** A car-source row shows the owner's buttons only in the owner's own list, never in the public hall. */
    @Test
    public void car04OwnerButtonsOnlyOnOwnRows() {
        // Another user's trip, seeded before sign-in so the hall lists it alongside the user's
        // own.
        tripOf(OTHER, "晋M77777");
        AppDriver app = signIn();
        tripOf(PHONE, "鲁D22222");
        app.click("ll_trade");
        // The 车源 page of the trade tab is the public hall.
        app.clickText("车源");
        String hall = app.dump();
        // The end point every tripOf record shares, proving the hall has rows.
        assertTrue(hall, hall.contains("河北省石家庄市长安区"));
        // Each id that only an owner's row carries.
        for (String owner : new String[]{"edit", "share", "refresh", "offshelf", "reonshelf", "delete", "offreason"}) {
            // \b after the name makes ids that merely begin with it not count: "#edit " matches,
            // but "#edit_title" does not, since an underscore is a word character.
            assertFalse(owner + " in\n" + hall, Pattern.compile("#" + owner + "\\b").matcher(hall).find());
        }
        app.click("ll_my");
        app.row("rv_common_functions", 4);
        String mine = app.dump();
        assertEquals(mine, MyCarSourceListActivity.class, app.current().getClass());
        // The trailing space makes these match only the exact ids.
        assertTrue(mine, mine.contains("#edit ") && mine.contains("#offshelf "));
    }

    /** CAR-08: my services listed, refreshed once a day, taken down after confirming; the 已下架 tab then holds it. */
    @Test
    public void car08MyServicesRefreshedAndTakenDown() {
        // The same fields serviceOf sends, except a single service type of "2".
        AppDriver app = signIn();
        postAs(PHONE, "/api/plussign/service", "service_id", "0", "service_title", "专业洗罐", "province", "山东省",
                "city", "济南市", "area", "历下区", "province_id", "370000", "city_id", "370100", "area_id", "370102",
                "address", "经十路1号", "phone", PHONE, "service_type", "2", "slider_image", "", "comment", "24小时");
        // Row 11 opens the user's own service list.
        app.row("rv_common_functions", 11);
        assertEquals(app.dump(), MyCarServiceListActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("专业洗罐"));
        app.click("refresh");
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        app.click("refresh");
        assertEquals("一天只能刷新一次", ShadowToast.getTextOfLatestToast());
        // Unlike a car source, taking a service down first asks for confirmation.
        app.click("offshelf");
        app.click("button1", "确定");
        // Gone from the current tab, and then found on the taken-down tab.
        assertTrue(app.dump(), !app.dump().contains("专业洗罐"));
        app.clickText("已下架");
        assertTrue(app.dump(), app.dump().contains("专业洗罐"));
    }

    /**
     * Row 1 of the functions grid opens the vehicle and driver list, where a vehicle added on the
     * server is shown.
     */
    @Test
    public void cd01MyVehiclesListed() {
        AppDriver app = signIn();
        vehicleOf(PHONE, "鲁D22222");
        app.row("rv_common_functions", 1);
        assertEquals(app.dump(), MyCarDriverListActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("鲁D"));
    }

    /** CD-01: deleting a vehicle whose fuel card a driver bound warns of the card's balance; deleted from its detail, it leaves the list. */
    @Test
    public void cd01DeleteVehicleFromItsDetail() {
        // An account used only by this test, addressed by phone here and by user id in the binding
        // requests below.
        String owner = "13700000802";
        vehicleOf(owner, "冀A67890");
        // The driver asks for a verification code before applying to bind the owner's card.
        postAs(OTHER, "/api/oil_card_user_apply/verify_code", "card_owner_user_id", "802", "license_plate_number", "冀A67890");
        postAs(OTHER, "/api/oil_card_user_apply/apply_bind", "type", "2", "card_owner_user_id", "802",
                "license_plate_number", "冀A67890", "code", server.smsCode(owner));
        server.createAccount(owner, PASSWORD);
        AppDriver app = signIn(owner, PASSWORD);
        app.row("rv_common_functions", 1);
        // Opens the first vehicle's detail; its ab_right_text starts the delete.
        app.row("recyclerview", 0);
        app.click("ab_right_text");
        // Because a driver is bound to this vehicle's card, the warning quotes the card's balance
        // before deleting.
        assertTrue(app.dump(), app.dump().contains("油卡余额为：50.00元"));
        app.clickText("确定删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(app.dump(), MyCarDriverListActivity.class, app.current().getClass());
        // The list returns to empty after the delete.
        assertTrue(app.dump(), app.dump().contains("合计车辆：0辆"));
    }

    /** CD-06: drivers ask to bind the card of owner 孙车主 (13700000801); once they are verified, the owner agrees to one and refuses one. */
    @Test
    public void cd06CardOwnerAgreesToABinding() {
        // The card owner; two drivers apply to bind his card below.
        String owner = "13700000801";
        server.createAccount(owner, PASSWORD);
        postAs(OTHER, "/api/oil_card_user_apply/apply_bind", "type", "1", "card_owner_user_id", "801", "license_plate_number", "冀J12345");
        postAs("13900002222", "/api/oil_card_user_apply/apply_bind", "type", "1", "card_owner_user_id", "801", "license_plate_number", "冀J12345");
        // The owner registers both applicants as his drivers.
        for (String driver : new String[]{OTHER, "13900002222"}) {
            // Name and ID number reuse the phone's last four digits: for "13900001111",
            // substring(7) gives "1111", so the name is 司机1111 and the ID is "13010219900101"
            // followed by "1111", 18 characters. The reply is not checked, unlike postAs.
            server.requestAs(owner, "/api/userDriver/addDriver", "driver_name", "司机" + driver.substring(7), "driver_mobile", driver,
                    "driver_card", "13010219900101" + driver.substring(7), "driving_license", "uploads/face/jsz.jpg", "id", "0");
        }
        AppDriver app = signIn(owner, PASSWORD);
        app.row("rv_common_functions", 1);
        app.clickText("油卡绑定");
        // Before verification no row offers tv_ok, and each says the applicant is not verified.
        assertTrue(app.dump(), app.dump().contains("认证中") && !app.dump().contains("#tv_ok") // drivers not verified yet
                && app.dump().contains("#tv_desc \"申请车主未认证，不能操作\""));
        server.verifyVehicles(owner);
        app.back();
        app.row("rv_common_functions", 1);
        app.clickText("油卡绑定");
        // (?s) lets . cross line breaks, so the time may sit anywhere in the multi-line dump; it
        // must be a full date and time.
        assertTrue(app.dump(), app.dump().matches("(?s).*#tv_time \"\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\".*"));
        // Sent as "冀J12345", the plate is shown with a dot after its first two characters.
        assertTrue(app.dump(), app.dump().contains("#tv_car_number \"冀J·12345\""));
        app.click("tv_ok");
        app.click("button1", "确定");
        // The success message is accepted either on screen or as the latest toast.
        assertTrue(app.dump(), app.dump().contains("操作成功") || "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The other application is refused and shows as refused.
        app.click("id_refuse", "拒绝");
        app.click("button1", "确定");
        assertTrue(app.dump(), app.dump().contains("#tv_status \"已拒绝\""));
    }

    /** CAR-05: the home quick link 汽修 lists the repair services. */
    @Test
    public void car05RepairServicesFromTheQuickLink() {
        // startAtHome without signing in: the quick link works for a visitor.
        AppDriver app = startAtHome();
        app.click("ll_home");
        app.click("tv_item_home_function_title", "汽修");
        assertEquals(app.dump(), HomeCarServiceListActivity.class, app.current().getClass());
        // Shows the repair type and the area filter's default label.
        assertTrue(app.dump(), app.dump().contains("#tv_type \"维修\"") && app.dump().contains("#tv_address \"所在区域\""));
    }

    /** CD-02: a new vehicle: the plate by the keyboard's keys, category, load type, load and the licence photo (to OSS). */
    @Test
    public void cd02AddVehicleWithItsLicencePhoto() throws Exception {
        // A phone of its own, so this vehicle is the only one the later list lookup can find.
        String phone = "13800138403";
        AppDriver app = signIn(phone, PASSWORD);
        app.click("tv_item_mine_function_title", "车辆司机");
        app.click("tv_addcar");
        app.click("input_view");
        // Each key is tapped on the plate keyboard; the typed keys give "辽B66889", checked below.
        for (String key : new String[]{"辽", "B", "6", "6", "8", "8", "9"}) app.clickText(key);
        app.click("ll_cartype");
        // A two-level pick, first the fuel kind and then its grade.
        app.click("cartype", "柴油");
        app.click("cartype", "0#柴油");
        app.click("flowTagLayout");
        app.click("cartype", "常温罐车");
        app.click("tv_sure");
        app.type("et_carload", "30");
        app.click("tv_submit");
        // Everything but the licence photo is filled, so that photo is the failing check.
        assertEquals("请上传车头行驶证", ShadowToast.getTextOfLatestToast());
        app.click("iv_driver_xszct");
        app.click("text1", "从相册选择");
        // Stands in for the gallery's pick with a file from the test resources.
        app.pick("src/test/resources/pick/photo1.png");
        app.click("tv_submit");

        // After the toast the app returns to the vehicle list.
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(app.dump(), MyCarDriverListActivity.class, app.current().getClass());
        // The first vehicle of this phone's list, which holds only the one just added.
        com.google.gson.JsonObject car = com.google.gson.JsonParser.parseString(server.requestAs(phone, "/api/userVehicle/index", "page", "-1"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("辽B66889", car.get("license_plate_number").getAsString());
        assertTrue(car.toString(), stored(car.get("vehicle_license").getAsString()) > 0);
    }

    /** The size of the object the app uploaded under that key, as the stand-in's OSS serves it. */
    private static int stored(String key) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "/" + key).openStream()) {
            // A missing object makes the request fail with an IOException, failing the test,
            // instead of returning 0.
            return in.readAllBytes().length;
        }
    }

    /** WB-04: the publish form checks its input; with the address, the content and two photos (to OSS), the post is published. */
    @Test
    public void wb04PublishWantBuyChecksInput() throws Exception {
        AppDriver app = signIn();
        app.click("iv_publish");
        app.click("lin_want_buy");
        assertEquals(app.dump(), PublishWantBuyActivity.class, app.current().getClass());
        // This form has no main-image label.
        assertFalse(app.dump(), app.dump().contains("主图"));
        app.click("issue_buy_sub_tv");
        // The checks run in a fixed order: type, title, quantity, then address, one toast per
        // submit.
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        app.click("ll_sy");
        app.click("issue_buy_sub_tv");
        assertEquals("请填写求购标题", ShadowToast.getTextOfLatestToast());
        app.type("edit_title_issue_buy", "求购柴油");
        app.click("issue_buy_sub_tv");
        assertEquals("请填写求购数量", ShadowToast.getTextOfLatestToast());
        app.type("edit_num_issue_buy", "30");
        app.click("issue_buy_sub_tv");
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        app.click("issue_product_get_product_distance_rl");
        // First province and second area, then ab_right_text confirms the address.
        app.row("plist", 0);
        app.row("alist", 1);
        app.click("ab_right_text");
        app.type("edit_marker_issue_buy", "长期收购");
        app.click("fiv");
        app.clickText("从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
        app.row("recycler", 1, "fiv"); // the add tile, after the first photo
        app.clickText("从相册选择"); // the gallery keeps the first photo chosen
        app.pick("src/test/resources/pick/photo2.png");
        app.click("issue_buy_sub_tv");
        assertEquals(app.dump(), PublishSuccessActivity.class, app.current().getClass());
        // The newest post comes first in this list, as wb05 checks, so entry 0 is the one just
        // published.
        com.google.gson.JsonObject post = com.google.gson.JsonParser.parseString(server.requestAs(PHONE, "/api/user/toBuy"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("求购柴油", post.get("title").getAsString());
        com.google.gson.JsonArray photos = post.getAsJsonArray("slider_image");
        // Exactly two photos, one from each pick.
        assertEquals(post.toString(), 2, photos.size());
        for (com.google.gson.JsonElement photo : photos) assertTrue(post.toString(), stored(photo.getAsString()) > 0);
    }

    /** Publish → 发布求购, the form filled as in WB-04 with one photo to upload. */
    private static void wantBuyForm(AppDriver app) {
        // Fills only the fields the form requires, then picks one photo, leaving the content field
        // empty.
        app.click("iv_publish");
        app.click("lin_want_buy");
        app.click("ll_sy");
        app.type("edit_title_issue_buy", "求购柴油");
        app.type("edit_num_issue_buy", "30");
        app.click("issue_product_get_product_distance_rl");
        app.row("plist", 0);
        app.row("alist", 1);
        app.click("ab_right_text");
        app.click("fiv");
        app.clickText("从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
    }

    /** WB-04 with a photo: a second tap on 发布 while it uploads publishes nothing more; a failed upload is told, and 发布 takes a tap again. */
    @Test
    public void wb04PhotoUploadTappedTwiceOrFailing() {
        AppDriver app = signIn();
        wantBuyForm(app);
        tapTwice(app, "issue_buy_sub_tv");
        assertEquals(app.dump(), PublishSuccessActivity.class, app.current().getClass());
        String mine = server.requestAs(PHONE, "/api/user/toBuy");
        // One entry in the user's list means the second tap published nothing more.
        assertEquals(mine, 1, com.google.gson.JsonParser.parseString(mine).getAsJsonObject().getAsJsonArray("data").size());
        // Back from the success screen to where wantBuyForm can open the publish popup again.
        app.back();
        wantBuyForm(app);
        tapOffline(app, "issue_buy_sub_tv");
        assertEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // The submit button takes taps again after the failure.
        assertTrue(app.find("issue_buy_sub_tv", null).isClickable());
    }

    private static void wantBuyOf(String phone, String title) {
        // Its content "长期收购" is what wb01 finds on the detail.
        postAs(phone, "/api/plussign/tobuy", "cate_id", "1", "title", title, "number", "30",
                "province", "山东省", "city", "济南市", "area", "历下区", "province_id", "370000", "city_id", "370100",
                "area_id", "370102", "content", "长期收购", "id", "0");
    }

    @Test
    public void wb05MyWantBuyRefreshedOnce() {
        AppDriver app = signIn();
        wantBuyOf(PHONE, "求购液化气");
        // Row 7 opens the user's own want-to-buy list.
        app.row("rv_common_functions", 7);
        assertTrue(app.dump(), app.dump().contains("求购液化气"));
        app.click("refresh");
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        // As with car sources, a second refresh on the same day is refused.
        app.click("refresh");
        assertEquals("一天只能刷新一次", ShadowToast.getTextOfLatestToast());
    }

    /** WB-05: a long press on a post below the first offers 删 除; once confirmed, that post goes, in the list and on the platform. */
    @Test
    public void wb05LongPressDeletesThatPost() {
        AppDriver app = signIn();
        // Two posts told apart by title; the second posted is listed first.
        wantBuyOf(PHONE, "求购甲醇");
        wantBuyOf(PHONE, "求购乙醇");   // the newer one, listed first
        app.row("rv_common_functions", 7);
        String mine = app.dump();
        assertTrue(mine, mine.contains("求购乙醇") && mine.indexOf("求购乙醇") < mine.indexOf("求购甲醇"));
        // Picks the second row by its title.
        deleteByLongPress(app, "title", "求购甲醇");
        assertTrue(app.dump(), app.dump().contains("求购乙醇") && !app.dump().contains("求购甲醇"));
        // The server must agree with the screen: only 求购乙醇 remains.
        String left = server.requestAs(PHONE, "/api/user/toBuy");
        assertTrue(left, left.contains("求购乙醇") && !left.contains("求购甲醇"));
    }

    @Test
    public void wb02SearchFindsPostByKeyword() {
        // Another user's post that the keyword will find.
        wantBuyOf(OTHER, "求购航空煤油");
        AppDriver app = signIn();
        app.row("rv_common_functions", 6);
        app.click("rl_search");
        // Submitting an empty field is refused before any search.
        app.submit("home_seek_et");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        app.type("home_seek_et", "航空");
        app.submit("home_seek_et");
        assertTrue(app.dump(), app.dump().contains("求购航空煤油"));
        // The touch brings the suggestions back and hides the results list.
        touch(app, "home_seek_et");   // suggestions, without the results under them
        assertTrue(app.dump(), app.dump().contains("#search_result") && !app.dump().contains("#recyclerView"));
        // A keyword no post matches shows the empty-list text.
        app.type("home_seek_et", "无此求购");
        app.submit("home_seek_et");
        assertTrue(app.dump(), app.dump().contains("暂无数据"));
        touch(app, "home_seek_et");
        // Touching the field again hides the empty-list text.
        assertTrue(app.dump(), !app.dump().contains("暂无数据"));
    }

    /** The person touches the view (a touch, not a click, is what the search field listens to). */
    private static void touch(AppDriver app, String id) {
        // Only a down event is sent, with no up, so no click is produced; the field's touch
        // listener alone reacts.
        app.find(id, null).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        app.settle();
    }

    /**
     * The owner takes a post down from its detail after confirming, and it moves to the taken-down
     * tab.
     */
    @Test
    public void wb03OwnerTakesPostOfflineFromDetail() {
        AppDriver app = signIn();
        wantBuyOf(PHONE, "求购沥青");
        app.row("rv_common_functions", 7);
        // Opens the first post of the user's own list.
        app.row("msg_home_product_lv", 0);
        assertEquals(app.dump(), DetailsWantBuyActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("求购沥青"));
        app.click("offshelf");
        // The confirming question appears before anything is taken down.
        assertTrue(app.dump(), app.dump().contains("您确定下架此条求购吗？"));
        app.click("button1", "确定");
        assertTrue(app.dump(), !app.dump().contains("求购沥青"));
        app.clickText("已下架");
        assertTrue(app.dump(), app.dump().contains("求购沥青"));
    }

    private static void serviceOf(String phone, String title) {
        // Service types "1,3"; car06 checks which type flags these give on the detail.
        postAs(phone, "/api/plussign/service", "service_id", "0", "service_title", title, "province", "山东省",
                "city", "济南市", "area", "历下区", "province_id", "370000", "city_id", "370100", "area_id", "370102",
                "address", "经十路1号", "phone", PHONE, "service_type", "1,3", "slider_image", "", "comment", "24小时");
    }

    /**
     * Detail of the user's own service: title, full address, and only the flags of its types.
     */
    @Test
    public void car06ServiceDetailShowsTypesAndAddress() {
        AppDriver app = signIn();
        serviceOf(PHONE, "蒸罐维修中心");
        app.row("rv_common_functions", 11);
        app.row("recyclerview", 0);
        assertEquals(app.dump(), DetailsServiceActivity.class, app.current().getClass());
        String detail = app.dump();
        // Province, city and area are joined with the street address into one line.
        assertTrue(detail, detail.contains("蒸罐维修中心") && detail.contains("山东省济南市历下区经十路1号"));
        assertTrue(detail, detail.contains("#tv_flag_zg") && detail.contains("#tv_flag_wx") && !detail.contains("#tv_flag_xg"));
    }

    /**
     * Editing the title from the detail returns to an updated detail, and the list behind it shows
     * the new title too.
     */
    @Test
    public void car07EditServiceTitle() {
        AppDriver app = signIn();
        serviceOf(PHONE, "洗罐站");
        app.row("rv_common_functions", 11);
        app.row("recyclerview", 0);
        app.click("tv_edit");
        assertEquals(app.dump(), PublishCarServiceActivity.class, app.current().getClass());
        app.type("et_title", "洗罐站(新)");
        app.click("tv_sub");
        // Submitting returns to the detail, not to the list.
        assertEquals(app.dump(), DetailsServiceActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("洗罐站(新)"));
        app.back();
        // Back on the list, which also shows the new title.
        assertTrue(app.dump(), app.dump().contains("洗罐站(新)"));
    }

    /** 车后服务 → 发布: types, title, region, detailed address and phone, with one photo to upload. */
    private static void serviceForm(AppDriver app, String title) {
        // Starts from a service list screen: its ab_right_text opens the publish form.
        app.click("ab_right_text");
        app.click("tv_flag_zg");
        app.type("et_title", title);
        app.click("ll_choose_address");
        // First area, then the first suggestion for the detailed address.
        app.row("alist", 0);
        app.click("ll_choose_detail_address");
        app.row("listviewbottom", 0);
        app.click("fiv");
        app.clickText("从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
    }

    /** CAR-07 with a photo: a second tap on 提交 while it uploads publishes nothing more; a failed upload is told, and 提交 takes a tap again. */
    @Test
    public void car07PhotoUploadTappedTwiceOrFailing() {
        AppDriver app = signIn();
        app.click("ll_home");
        // The quick link 蒸洗罐 opens a service list from which serviceForm starts.
        app.click("tv_item_home_function_title", "蒸洗罐");
        serviceForm(app, "蒸罐站");
        tapTwice(app, "tv_sub");
        // Success returns to the service list, so serviceForm can start again from there.
        assertEquals(app.dump(), HomeCarServiceListActivity.class, app.current().getClass());
        String list = server.requestAs(PHONE, "/api/service/list", "keywords", "蒸罐站");
        // Counts the title's occurrences in the reply: split with limit -1 keeps trailing empty
        // parts, so "x蒸罐站" gives ["x", ""] and a count of 1.
        assertEquals(list, 1, list.split("蒸罐站", -1).length - 1);
        serviceForm(app, "洗罐站");
        tapOffline(app, "tv_sub");
        assertEquals("图片上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // The submit button is enabled again after the failed upload.
        assertTrue(app.find("tv_sub", null).isEnabled());
    }

    /**
     * Searching the user's vehicles by plate, then deleting the single match.
     */
    @Test
    public void cd03SearchMyVehiclesByPlate() {
        AppDriver app = signIn();
        vehicleOf(PHONE, "鲁E33333");
        vehicleOf(PHONE, "冀F44444");
        app.row("rv_common_functions", 1);
        app.click("ll_search");
        // Typing alone filters the list, with no submit.
        app.type("et_searchkey", "冀F");
        String found = app.dump();
        assertTrue(found, found.contains("冀F") && !found.contains("鲁E"));
        // Null text: the first plate row shown, the only one left after filtering.
        app.longPress("tv_carnum", null);
        app.clickText("删 除");
        // Two confirming dialogs follow in turn, each answered with its button1.
        app.click("button1", "确定");
        app.click("button1", "确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // No plate rows are left in the filtered list.
        assertTrue(app.dump(), !app.dump().contains("#tv_carnum"));
    }

    /** CAR-01: the hall lists car sources; a start city keeps those leaving it, and swapping start and end reloads. */
    @Test
    public void car01CarrierHallListsAndFiltersCarSources() {
        // Two car sources from another user: the default route with a load of 30, and one leaving
        // 盘锦市 with a load of 25.
        tripOf(OTHER, "晋K55555");
        postAs(OTHER, "/api/trip/create", "start_province", "辽宁省", "start_city", "盘锦市", "start_area", "兴隆台区",
                "start_province_id", "210000", "start_city_id", "211100", "start_area_id", "211103", "end_province", "天津市",
                "end_city", "天津市", "end_area", "滨海新区", "end_province_id", "19", "end_city_id", "20", "end_area_id", "22",
                "license_plate_number", "辽K12345", "vehicle_load", "25", "vehicle_length", "13", "vehicle_type", "1",
                "vehicle_carrier_type", "4", "method", "2", "shipment_time", "0", "comment", "", "phone", "");
        AppDriver app = signIn();
        app.click("ll_trade");
        app.clickText("车源");
        String hall = app.dump();
        // The hall lists both before any filter, with the start field showing only its hint.
        assertTrue(hall, hall.contains("河北省石家庄市长安区") && hall.contains("30吨") && hall.contains("25吨") && hall.contains("#tv_start \"hint: 起点\""));
        app.click("tv_start");
        // Province, then city, each picked from the same picker.
        app.click("cartype", "辽宁省");
        app.click("cartype", "盘锦市");
        hall = app.dump();
        // With 盘锦市 as the start only the 25-ton source remains.
        assertTrue(hall, hall.contains("#tv_start \"盘锦市\"") && hall.contains("25吨") && !hall.contains("30吨"));
        // Swapping makes 盘锦市 the end, where no source goes, so the list is empty.
        app.click("iv_change");
        hall = app.dump();
        assertTrue(hall, hall.contains("#tv_end \"盘锦市\"") && hall.contains("暂无数据") && !hall.contains("25吨"));
    }

    /**
     * A visitor opens another user's car source, toggles following it, and re-opens it from the
     * same hall after the owner deletes it.
     */
    @Test
    public void car02VisitorSeesDetailAndCollectsIt() {
        tripOf(OTHER, "晋L66666");
        AppDriver app = signIn();
        app.click("ll_trade");
        app.clickText("车源");
        // rowOf is used instead of app.row because the hall's pages share the list id.
        rowOf(app, SourceOfCarsFragment.class, R.id.recyclerView, 0);
        assertEquals(app.dump(), DetailsCarSourceActivity.class, app.current().getClass());
        String detail = app.dump();
        assertTrue(detail, detail.contains("晋L66666") && detail.contains("#tv_call") && !detail.contains("#ll_none"));
        String before = ((TextView) app.find("tv_attention", null)).getText().toString();
        app.click("ll_attention");
        String after = ((TextView) app.find("tv_attention", null)).getText().toString();
        // Following only has to change the label; its wording is not fixed here.
        assertTrue(before + " -> " + after, !before.equals(after));
        String trips = server.requestAs(OTHER, "/api/trip/tripList", "user_id", String.valueOf(server.userId(OTHER)));
        postAs(OTHER, "/api/trip/delete", "trip_id", com.google.gson.JsonParser.parseString(trips).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("trip_id").getAsString());
        app.back();   // the hall shown still lists it
        rowOf(app, SourceOfCarsFragment.class, R.id.recyclerView, 0);
        // The hall's row now opens a detail that says the car source was deleted.
        assertTrue(app.dump(), app.dump().contains("#ll_none") && app.dump().contains("该车源已删除") && !app.dump().contains("晋L66666"));
    }

    /** Taps row n of the list in that page of a paged screen (pages share list ids). */
    private static void rowOf(AppDriver app, Class<? extends Fragment> page, int listId, int n) {
        // The list is searched for only in the current activity's fragments.
        RecyclerView list = listOf(((FragmentActivity) app.current()).getSupportFragmentManager(), page, listId);
        // Measuring and laying the list out at 1080x1920 makes it create view holders;
        // findViewHolderForAdapterPosition returns null for any position not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // From position n on, the first laid-out row with a click listener is tapped: with a
        // header at 0 and records from 1, n = 0 taps position 1.
        for (int p = n; p < list.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
            if (row != null && row.itemView.hasOnClickListeners()) {
                row.itemView.performClick();   // the n-th row that is a record, past any header
                app.settle();
                return;
            }
        }
        // Reached when no row from n on could be clicked.
        throw new AssertionError("no row " + n + " of " + list.getAdapter().getItemCount());
    }

    /** The shown list with that id in a page of that class. */
    private static RecyclerView listOf(FragmentManager fm, Class<? extends Fragment> page, int listId) {
        // Depth first: each fragment is checked, then its own child fragments.
        for (Fragment f : fm.getFragments()) {
            // A page counts only once its view exists.
            if (page.isInstance(f) && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(listId);
                // A list without an adapter is passed over, so only a list in use is returned.
                if (list != null && list.getAdapter() != null) {
                    return list;
                }
            }
            RecyclerView inner = listOf(f.getChildFragmentManager(), page, listId);
            if (inner != null) {
                return inner;
            }
        }
        // Null when no page of that class holds such a list.
        return null;
    }

    private static void driverOf(String phone, String name) {
        // Same mobile and ID number for every driver it adds.
        postAs(phone, "/api/userDriver/addDriver", "driver_name", name, "driver_mobile", "13612345678",
                "driver_card", "370102199001011234", "driving_license", "uploads/face/jsz.jpg", "id", "0");
    }

    /**
     * Row 1 of the functions grid, 司机 tab: a driver added on the server is listed without a
     * vehicle, then deleted by long press.
     */
    @Test
    public void cd04DriverTabListsDrivers() {
        AppDriver app = signIn();
        driverOf(PHONE, "张师傅");
        app.row("rv_common_functions", 1);
        app.clickText("司机");
        assertTrue(app.dump(), app.dump().contains("张师傅") && app.dump().contains("#tv_nocar \"未关联车辆\""));
        deleteByLongPress(app, "driver_name", null);
        assertTrue(app.dump(), !app.dump().contains("张师傅"));
    }

    /**
     * The add-driver form rejects missing input in a fixed order: name, mobile, ID number, then
     * licence photo.
     */
    @Test
    public void cd05AddDriverChecksInputInOrder() {
        AppDriver app = signIn();
        app.row("rv_common_functions", 1);
        app.clickText("司机");
        app.click("tv_adddriver");
        assertEquals(app.dump(), MyDriverDetailsActivity.class, app.current().getClass());
        String form = app.dump();
        // A new form shows only hints, and none of the controls for an existing driver.
        assertTrue(form, form.contains("#driver_name \"hint: 请输入司机真实姓名\"") && !form.contains("不使用") && !form.contains("#tv_car_num"));
        app.click("tv_submit");
        assertEquals("请输入司机真实姓名", ShadowToast.getTextOfLatestToast());
        app.type("driver_name", "王师傅");
        app.click("tv_submit");
        assertEquals("请输入司机手机号码", ShadowToast.getTextOfLatestToast());
        app.type("driver_mobile", "13612345678");
        app.click("tv_submit");
        assertEquals("请输入司机身份证号码", ShadowToast.getTextOfLatestToast());
        app.type("driver_cardnum", "370102199001011234");
        app.click("tv_submit");
        assertEquals("请上传驾驶证", ShadowToast.getTextOfLatestToast());
        app.click("iv_driver_jsz");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo2.png");
        app.click("tv_submit");
        // Submitting returns to the list, which shows the new driver.
        assertEquals(app.dump(), MyCarDriverListActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("王师傅"));
    }
}
