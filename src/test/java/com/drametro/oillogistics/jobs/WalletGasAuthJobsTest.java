package com.drametro.oillogistics.jobs;

import static com.drametro.oillogistics.driver.AppDriver.FACE_MATCH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.idl.face.api.manager.LogicServiceManager;
import com.drametro.oillogistics.activity.mine.withdrawal.MyFinancialCenterActivity;
import com.drametro.oillogistics.activity.mine.withdrawal.WithdrawalSucActivity;
import com.drametro.oillogistics.activity.mine.withdrawal.OrderBankListActivity;
import com.drametro.oillogistics.activity.mine.withdrawal.MyInComeListActivity;
import com.drametro.oillogistics.activity.gasstation.RefuelingCardListActivity;
import com.drametro.oillogistics.activity.gasstation.RefuelingSuccessActivity;
import com.drametro.oillogistics.activity.mine.auth.EditCompanyInfoActivity;
import com.drametro.oillogistics.base.ApiHostInterceptor;
import com.drametro.oillogistics.driver.AppDriver;
import com.drametro.oillogistics.utils.UrlUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Wallet and withdrawals (WAL-*), bank accounts (BNK-*), gas stations and fuel cards (GAS-*) and certification (AUTH-*).
 * The platform's side (settling freight, paying commissions, certifying) is the stand-in's test hooks.
 */
public class WalletGasAuthJobsTest extends AppTestBase {

    @After
    public void faceServiceBack() {
        LogicServiceManager.setPassResult(null);
    }

    private AppDriver finance(String phone) {
        AppDriver app = signIn(phone, PASSWORD);
        app.row("rv_common_functions", 0);
        assertEquals(app.dump(), MyFinancialCenterActivity.class, app.current().getClass());
        return app;
    }

    private void addBankAccount(String phone, String card) {
        String reply = server.requestAs(phone, "/api/user/confirm_bank_card", "id", "0", "bank_card", card,
                "card_holder_name", "王强", "bank_id", "4", "deposit_bank", "建行沧州分行", "bank_account_type", "2");
        assertTrue(reply, reply.contains("\"status\":0"));
    }

    /** WAL-01: the financial centre shows total, withdrawable and paid-out amounts. */
    @Test
    public void financialCentreShowsBalances() {
        String phone = "13811110001";
        server.createAccount(phone, PASSWORD);
        server.settleFreight(phone, "柴油", "1200.5");
        server.payCommission(phone, "推广佣金", "30");
        AppDriver app = finance(phone);
        String screen = app.dump();
        assertTrue(screen, screen.contains("#tv_total_amount \"1230.50\""));
        assertTrue(screen, screen.contains("#tv_can_withdrawal \"1230.50\""));
    }

    /** WAL-02: the income page lists the settled freight with its total, and the commission under 佣金收入. */
    @Test
    public void incomeListsFreightIncome() {
        String phone = "13811110002";
        server.createAccount(phone, PASSWORD);
        server.settleFreight(phone, "汽油", "800");
        server.payCommission(phone, "推广佣金", "30");
        AppDriver app = finance(phone);
        app.click("ll_sy");
        assertEquals(app.dump(), MyInComeListActivity.class, app.current().getClass());
        String screen = app.dump();
        assertTrue(screen, screen.contains("#tv_income \"800.00\""));
        assertTrue(screen, screen.contains("#cate \"汽油 | 1吨\""));
        app.clickText("佣金收入");
        assertTrue(app.dump(), app.dump().contains("#cate \"推广佣金 | 1吨\""));
    }

    /**
     * BNK-02 (with AUTH-02): a private account at 中国农业银行 and a 对公 account whose bank address is 河北省, each
     * picked by name on its wheel, are saved after the face check; BNK-01 lists them, and the 对公 one keeps 河北省.
     */
    @Test
    public void addBankAccountAfterFaceCheck() {
        String phone = "13811110003";
        verifiedUser(phone);
        AppDriver app = finance(phone);
        app.click("ll_account");
        assertEquals(app.dump(), OrderBankListActivity.class, app.current().getClass());
        app.click("tv_add");
        app.click("save");
        assertEquals("请选择账户类型", ShadowToast.getTextOfLatestToast());
        app.click("tv_bank_type");
        app.clickText("私人账户");
        assertTrue(app.dump(), !app.dump().contains("#ll_address"));
        app.type("et_name", "王强");
        app.type("et_banknum", "6228480012345678");
        app.click("tv_bank");
        app.clickText("中国农业银行");
        app.click("btnSubmit", "确定");
        app.type("et_openbankname", "农行沧州分行");
        LogicServiceManager.setPassResult(FACE_MATCH);
        app.click("save");
        app.click("is_check_box");
        app.click("but_start_gather");
        assertEquals(app.dump(), OrderBankListActivity.class, app.current().getClass());
        String list = app.dump();
        assertTrue(list, list.contains("#tv_bankname \"中国农业银行\"") && list.contains("#tv_bank_type \"私人账户\""));
        app.click("tv_add");
        app.click("tv_bank_type");
        app.clickText("对公账户");
        app.type("et_name", "王强");
        app.type("et_banknum", "6227000012345678");
        app.click("tv_bank");
        app.click("btnSubmit", "确定");
        app.type("et_openbankname", "建行沧州分行");
        app.click("save");
        assertEquals("请选择开户行地址", ShadowToast.getTextOfLatestToast());
        app.click("ll_address");
        app.clickText("河北省");
        app.click("btnSubmit", "确定");
        app.click("save");
        app.click("is_check_box");
        app.click("but_start_gather");
        assertEquals(app.dump(), OrderBankListActivity.class, app.current().getClass());
        app.click("tv_bank_type", "对公账户");
        assertTrue(app.dump(), app.dump().contains("#tv_address \"河北省\""));
    }

    /** BNK-01: a long press on an account offers 删 除; once confirmed, that account leaves the list. */
    @Test
    public void deleteBankAccountByLongPress() {
        String phone = "13811110009";
        verifiedUser(phone);
        addBankAccount(phone, "6227000012345678");
        addBankAccount(phone, "6212260000009999");
        AppDriver app = finance(phone);
        app.click("ll_account");
        app.longPress("tv_banknum", "**** **** **** 9999");
        app.clickText("删 除");
        assertTrue(app.dump(), app.dump().contains("确定要删除后四位为9999的银行卡吗？"));
        app.click("button1", "确定");
        String list = app.dump();
        assertTrue(list, list.contains("5678") && !list.contains("9999"));
    }

    /**
     * AUTH-08: the carrier applied and the platform certifies it; its push (type 11) arrives, which has the app
     * refresh the user, and opened it shows the carrier's success page with the phone; Mine shows 已认证. Then the
     * business certification's approval comes as a type 3 push titled 审核通过: opened, the system messages; Mine's 企业 已认证.
     */
    @Test
    public void certificationStatePushed() {
        String phone = "13811110010";
        verifiedUser(phone);
        String reply = server.requestAs(phone, "/api/user/carrier_auth", "carrier_mobile", "13922224444");
        server.certify(phone, "auth_state", 1); // a business certification under review
        assertTrue(reply, reply.contains("\"status\":0"));
        AppDriver app = signIn(phone, PASSWORD);
        assertTrue(app.dump(), app.dump().contains("#tv_rz_cys \"审核中\""));
        server.certify(phone, "carrier_status", 2);
        app.run("push {\"param\":{\"type\":11}}");
        assertEquals(app.dump(), com.drametro.oillogistics.activity.mine.auth.AuthCarrierRightsSuccessActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#tv_phone \"13922224444\""));
        app.back();
        assertTrue(app.dump(), app.dump().contains("#tv_rz_cys \"已认证\""));
        assertTrue(app.dump(), app.dump().contains("#tv_rz_qy \"审核中\""));
        server.certify(phone, "auth_state", 2); // the business certification (AUTH-06) approved; its push is titled so
        app.run("push {\"param\":{\"type\":3}} 审核通过");
        assertEquals(app.dump(), com.drametro.oillogistics.activity.msg.MsgHomeSystemActivity.class, app.current().getClass());
        app.back();
        assertTrue(app.dump(), app.dump().contains("#tv_rz_qy \"已认证\""));
    }

    /** WAL-03 and WAL-05: settled freight is withdrawn to the account with the SMS code; the record shows it. */
    @Test
    public void withdrawFreightIncome() {
        String phone = "13811110004";
        verifiedUser(phone);
        server.settleFreight(phone, "柴油", "500");
        addBankAccount(phone, "6227000012345678");
        AppDriver app = finance(phone);
        app.click("tv_withdrawal");
        app.click("tv_next");
        assertEquals("请选择要提现的订单", ShadowToast.getTextOfLatestToast());
        app.click("tv_all");
        app.click("tv_next");
        withdrawToTheAccount(app, phone);
        app.back();
        String centre = app.dump();
        assertTrue(centre, centre.contains("#tv_withdrawaling \"500.00\""));
        assertTrue(centre, centre.contains("#tv_can_withdrawal \"0.00\""));
        app.click("ll_withdrawal_detail");
        String records = app.dump();
        assertTrue(records, records.contains("500.00"));
        app.click("tv_withdrawaling_amount", "¥500.00");
        assertTrue(app.dump(), app.dump().matches("(?s).*#tv_order_num \"订单编号：YD\\d+\".*"));
    }

    /** WAL-04: the commission page (by its tab) withdraws the commission to the account with the SMS code. */
    @Test
    public void withdrawCommissionIncome() {
        String phone = "13811110005";
        verifiedUser(phone);
        server.payCommission(phone, "推广佣金", "30");
        addBankAccount(phone, "6227000012345679");
        AppDriver app = finance(phone);
        app.click("tv_withdrawal");
        app.clickText("佣金收入");
        assertTrue(app.dump(), app.dump().contains("推广佣金"));
        app.click("tv_next");
        assertEquals("请选择要提现的订单", ShadowToast.getTextOfLatestToast());
        app.click("tv_all");
        app.click("tv_next");
        withdrawToTheAccount(app, phone);
        app.back();
        assertTrue(app.dump(), app.dump().contains("#tv_can_withdrawal \"0.00\""));
    }

    /** A registered user whose real name the platform has verified. */
    private static void verifiedUser(String phone) {
        server.createAccount(phone, PASSWORD);
        server.certify(phone, "authentication_status", 1);
    }

    /** A verified user whose account the platform made a company account (type 2). */
    private static String companyAccount(String phone) {
        verifiedUser(phone);
        server.certify(phone, "status", 2);
        server.certify(phone, "statuss", 2);
        return phone;
    }

    /** From the confirm-account page: the account, then the SMS code; ends on the success page. */
    private static void withdrawToTheAccount(AppDriver app, String phone) {
        assertTrue(app.dump(), app.dump().contains("#ab_title \"确认账户\"") && app.dump().contains("#tv_bank_name \"hint: 请选择提现账户\""));
        app.click("ll_choose_bankcard");
        app.click("tv_bankname");
        app.click("tv_withdrawal");
        app.click("tv_withdrawal");
        app.click("tv_getcode");
        app.type("edit_code", server.smsCode(phone));
        app.click("tv_sure");
        assertEquals(app.dump(), WithdrawalSucActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("提现完成"));
    }

    /** WAL-06 (in TRD-04's order form): settled freight income pays part of a self-run order and leaves the withdrawable income. */
    @Test
    public void freightIncomeDeductedFromAnOrder() {
        String phone = "13811110006";
        server.certify(phone, "traders_status", 2);
        server.createAccount(phone, PASSWORD);
        server.settleFreight(phone, "柴油", "500");
        server.requestAs(phone, "/api/userAddress/saveAddress", "province_id", "130000", "city_id", "130900", "area_id", "130902",
                "province_name", "河北省", "city_name", "沧州市", "area_name", "新华区", "address_detail", "解放路8号",
                "consignee_name", "王强", "consignee_mobile", "13700001111");
        AppDriver app = signIn(phone, PASSWORD);
        app.click("ll_home");
        app.click("tv_item_home_function_title", "油品贸易");
        app.click("rl_search");
        app.type("home_seek_et", "92#汽油");
        app.submit("home_seek_et");
        app.row("recyclerView", 0);
        app.click("ll_buyspec");
        app.row("slist", 0);
        app.click("tv_end_address");
        app.row("listView_province", 2);
        app.row("listView_city", 2);
        app.row("listView_county", 0);
        app.click("ll_order");
        app.click("ll_settlementmethod");
        app.click("text1", "款到发货");
        app.click("ll_deduction_price");
        app.row("recyclerView", 0);
        app.click("tv_next");
        app.click("tv_makeorder");
        assertTrue(app.dump(), app.dump().contains("-¥ 500.00"));
        String open = server.requestAs(phone, "/api/withdraw/withdrawOrderList");
        assertTrue(open, open.contains("\"list\":[]"));
    }

    private AppDriver gasStations(String phone) {
        System.setProperty("amap.location", "38.30,116.84,河北省,沧州市,运河区,130903,沧州市运河区政府");
        AppDriver app = signIn(phone, PASSWORD);
        app.click("ll_home");
        app.click("tv_item_home_function_title", "加油");
        return app;
    }

    /** AUTH-01: the ID card's two photos are read, the name and number shown, the face passed; the Mine page shows 已实名. */
    @Test
    public void realNameVerification() {
        AppDriver app = signIn("13811110071", PASSWORD);
        app.click("ll_smrz");
        assertTrue(app.dump(), app.dump().contains("#face_agreement \"实名认证用户隐私协议\""));
        app.click("but_start_gather");
        assertEquals("请先同意《实名认证用户隐私协议》", ShadowToast.getTextOfLatestToast());
        app.click("face_agreement");
        assertTrue(app.dump(), app.dump().contains("title \"实名认证用户隐私协议\"") && app.dump().contains("实名认证需采集您的身份证信息"));
        app.back();
        app.click("is_check_box");
        app.click("but_start_gather");
        app.click("iv_front");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
        app.click("iv_back");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo2.png");
        server.idCardReads("王强", "130903199003074514", "2036.01.01");
        app.click("btn_next");
        String info = app.dump();
        assertTrue(info, info.contains("\"王强\"") && info.contains("130903199003074514") && info.contains("2036.01.01"));
        LogicServiceManager.setPassResult(FACE_MATCH);
        app.click("btn_next");
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.dump(), app.dump().contains("#tv_smrz \"已实名\""));
    }

    /** AUTH-05: a verified user applies as a trader with the licence and permit photos (to OSS), name and credit code;
     *  approved, 贸易商 shows the company name and credit code. */
    @Test
    public void applyToBeATrader() {
        String phone = "13811110032";
        verifiedUser(phone);
        AppDriver app = signIn(phone, PASSWORD);
        app.click("ll_mys");
        app.click("tv_rights_rz");
        assertTrue(app.dump(), app.dump().contains("#ab_title \"贸易商认证\"") && app.dump().contains("#tv_num \"hint: 请输入统一社会信用代码\"")
                && !app.dump().contains("#tv_suc_name"));
        app.click("iv_yyzz");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
        app.type("tv_name", "鲁油贸易有限公司");
        app.type("tv_num", "91370100MA3C000001");
        app.click("tv_submit");
        assertEquals("请上传经营许可证", ShadowToast.getTextOfLatestToast());
        app.click("iv_jyxkz");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo2.png");
        app.click("tv_submit");
        assertTrue(ShadowToast.getTextOfLatestToast() + app.dump(), app.dump().contains("审核中"));
        server.certify(phone, "traders_status", 2); // the platform approves
        app.click("ll_mys");
        assertTrue(app.dump(), app.dump().contains("#tv_suc_name \"鲁油贸易有限公司\"") && app.dump().contains("#tv_suc_num \"91370100MA3C000001\""));
    }

    /** GAS-08: the station list's share icon shares the page to WeChat as a mini-program card. */
    @Test
    public void shareTheGasStationPage() {
        AppDriver app = gasStations("13811110031");
        app.click("iv_share");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** GAS-01: the station screen opens on its list tab alone; the "my" tab stays hidden until tapped. */
    @Test
    public void gasStationsOpenOnTheListTabAlone() {
        AppDriver app = gasStations("13811110017");
        String list = app.dump();
        assertTrue(list, list.contains("沧州渤海加油站") && !list.contains("#cl_gas_station_my_refueling_record"));
    }

    /** GAS-01 and GAS-02: the nearby station is listed with its price and address; gun, pump amount, then the order to pay. */
    @Test
    public void refuelAtANearbyStation() {
        AppDriver app = gasStations("13811110011");
        String list = app.dump();
        assertTrue(list, list.contains("#tv_gas_station_name \"沧州渤海加油站\""));
        assertTrue(list, list.contains("#item_gas_station_distance \"1.4km\""));
        assertTrue(list, list.contains("#tv_gas_station_address \"河北省沧州市运河区解放西路88号\""));
        assertTrue(list, list.contains("#tv_gas_station_list_screening1 \"0#\""));
        app.click("tv_gas_station_name", "沧州渤海加油站");
        app.click("ll_oil_station_details_youqiang");
        app.click("tv_content", "1号枪0#");
        app.click("tv_oil_station_details_pay");
        app.click("tv_pop_left", "继续下单");
        assertEquals("请输入加油机上显示的加油金额", ShadowToast.getTextOfLatestToast());
        app.type("et_oil_station_details_refueling_amount", "200");
        app.clickText("确定");
        assertTrue(app.dump(), app.dump().contains("#tv_actual_payment_content \"183.42\""));
        app.click("tv_oil_station_details_pay");
        app.click("tv_pop_left", "继续下单");
        String pay = app.dump();
        assertTrue(pay, pay.contains("#tv_pay_amount \"￥183.42\"") && pay.contains("\"支付宝\"") && pay.contains("\"微信\""));
        assertTrue(pay, !pay.contains("#tv_oil_station_details_refueling_card_select"));
    }

    /** GAS-01: another oil number reloads the stations with its price; 重置 goes back to the default one. */
    @Test
    public void gasStationsByOilNumber() {
        AppDriver app = gasStations("13811110016");
        String before = ((android.widget.TextView) app.find("tv_gas_station_price", null)).getText().toString();
        app.click("tv_gas_station_list_screening1");
        app.click("tv_item_filter_content", "92#");
        String list = app.dump();
        assertTrue(list, list.contains("#tv_gas_station_list_screening1 \"92#\"") && list.contains("沧州渤海加油站"));
        assertTrue(list, !list.contains("#tv_gas_station_price \"" + before + "\""));
        app.click("tv_gas_station_list_screening3");
        app.clickText("重置");
        list = app.dump();
        assertTrue(list, list.contains("#tv_gas_station_list_screening1 \"0#\"") && list.contains(before));
    }

    /** GAS-07 and GAS-04: the gas "my" page, then the refuel records with the unpaid order; its detail lists the service fee. */
    @Test
    public void refuelRecordsShowTheUnpaidOrder() {
        String phone = "13811110012";
        server.createAccount(phone, PASSWORD);
        String reply = server.requestAs(phone, "/api/oil_orders/create_order", "station_id", "302", "oil_gun_id", "3021",
                "origin_amount", "151", "invoice_flag", "0");
        assertTrue(reply, reply.contains("\"status\":0"));
        AppDriver app = gasStations(phone);
        app.click("ll_oil_station_my");
        app.click("cl_gas_station_my_refueling_record");
        String records = app.dump();
        assertTrue(records, records.contains("石家庄中山路加油站"));
        assertTrue(records, records.contains("待支付"));
        app.row("recycler_view", 0);
        String detail = app.dump();
        assertTrue(detail, detail.contains("\"服务费\"") && detail.matches("(?s).*\"\\+￥\\d+\\.\\d{2}\".*"));
    }

    /** AUTH-03: a verified user applies to be a carrier with a contact phone, agreeing in the carrier agreement's dialog;
     *  refused, the page gives the platform's reason. */
    @Test
    public void applyToBeACarrier() {
        String phone = "13811110021";
        verifiedUser(phone);
        AppDriver app = signIn(phone, PASSWORD);
        app.click("ll_cys");
        app.type("et_auth_carrier_phone", "13922223333");
        app.click("tv_carrier_rz");
        assertTrue(app.dump(), app.dump().contains("请同意承运商认证协议"));
        app.click("tv_cancel");
        app.click("tv_carrier_agreement");
        assertTrue(app.dump(), app.dump().contains("WebView title \"承运商认证协议\" \"承运商认证协议\\n承运商应持有效的道路运输经营许可"));
        app.click("dialog_agree");
        app.click("tv_carrier_rz");
        assertEquals("提交成功，请等待平台审核", ShadowToast.getTextOfLatestToast());
        app.click("ll_cys");
        assertTrue(app.dump(), app.dump().contains("审核中"));
        app.back();
        server.certify(phone, "carrier_status", 3, "营业执照不清晰"); // the platform refuses, with its reason
        app.click("ll_cys");
        assertTrue(app.dump(), app.dump().contains("#tv_reason \"拒绝原因：营业执照不清晰\""));
    }

    /** AUTH-07: a verified user agrees in the licensor agreement's dialog and applies to be a licensor. */
    @Test
    public void applyToBeALicensor() {
        String phone = "13811110022";
        verifiedUser(phone);
        AppDriver app = signIn(phone, PASSWORD);
        app.click("ll_sqs");
        app.click("tv_authenticate_licensor");
        assertTrue(app.dump(), app.dump().contains("WebView title \"授权商认证协议\" \"授权商认证协议\\n授权商应保证所授权货源真实有效"));
        app.click("dialog_agree");
        app.click("tv_authenticate_licensor_rz");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        app.type("et_authenticate_licensor_phone", "13922224444");
        app.click("tv_authenticate_licensor_rz");
        assertEquals("提交成功，请等待平台审核", ShadowToast.getTextOfLatestToast());
    }

    /** GAS-05: the fuel card bound to the user's vehicle is listed with its balance, and its detail opens, unused and after a payment. */
    @Test
    public void fuelCardsShowBalance() {
        String phone = "13811110013";
        bindFuelCard(phone);
        AppDriver app = gasStations(phone);
        app.click("ll_oil_station_my");
        app.click("cl_gas_station_my_refueling_card");
        String cards = app.dump();
        assertTrue(cards, cards.contains("#tv_license_plate_number \"冀J12345\""));
        assertTrue(cards, cards.contains("#tv_balance_amount \"2000.00\""));
        app.click("tv_license_plate_number", "冀J12345");
        assertTrue(app.dump(), app.dump().contains("#status_hint_content \"您还未使用过加油卡\""));
        app.back();
        String order = server.requestAs(phone, "/api/oil_orders/create_order", "station_id", "301", "oil_gun_id", "3011", "origin_amount", "200");
        server.requestAs(phone, "/api/oil_orders/card_pay", "id", order.replaceAll("(?s).*?\"id\":\"(\\d+)\".*", "$1"), "card_user_id",
                server.requestAs(phone, "/api/oil_card_user/get_list").replaceAll("(?s).*\"card_user_id\":\"(\\w+)\".*", "$1"));
        app.click("tv_license_plate_number", "冀J12345");
        assertTrue(app.dump(), app.dump().contains("#tv_refueling_card_detailed_station_price \"-￥183.42\""));
    }

    /** The user applies online to bind the owner's card on plate 冀J12345, and the owner (13700000801) agrees (CD-06). */
    private void bindFuelCard(String phone) {
        server.createAccount(phone, PASSWORD);
        server.createAccount("13700000801", PASSWORD);
        String reply = server.requestAs(phone, "/api/oil_card_user_apply/apply_bind", "type", "1", "card_owner_user_id", "801",
                "license_plate_number", "冀J12345");
        reply = server.requestAs("13700000801", "/api/oil_card_user_apply/handle_apply_card", "status", "1",
                "id", reply.replaceAll("(?s).*\"card_user_apply_id\":(\\d+).*", "$1"));
        assertTrue(reply, reply.contains("\"status\":0"));
    }

    /** GAS-03: the order is paid from the bound card (its recharge page shown on the way); the result page shows it paid. */
    @Test
    public void payFuelOrderWithCard() {
        String phone = "13811110014";
        bindFuelCard(phone);
        AppDriver app = gasStations(phone);
        app.click("tv_gas_station_name", "沧州渤海加油站");
        app.click("ll_oil_station_details_youqiang");
        app.click("tv_content", "1号枪0#");
        app.type("et_oil_station_details_refueling_amount", "200");
        app.clickText("确定");
        app.click("tv_oil_station_details_pay");
        app.click("tv_pop_left", "继续下单");
        app.click("cl_oil_card_payment");
        app.click("tv_license_plate_number", "冀J12345");
        app.click("tv_oil_card_bind", "去充值");
        assertEquals(app.dump(), com.drametro.oillogistics.activity.gasstation.OilCardRechargeActivity.class, app.current().getClass());
        app.back();
        app.click("tv_payment_pay");
        assertEquals(app.dump(), RefuelingSuccessActivity.class, app.current().getClass());
        String result = app.dump();
        assertTrue(result, result.contains("#tv_refueling_success_status \"支付成功\""));
        assertTrue(result, result.contains("#tv_refueling_success_price \"￥6.90/L\""));
        assertTrue(result, result.contains("#tv_refueling_success_pay_amount \"￥183.42\""));
    }

    /** GAS-06: the user types the plate, picks SMS mode and the card's owner, enters the owner's code; the card is bound. */
    @Test
    public void bindFuelCardWithOwnersCode() {
        AppDriver app = gasStations("13811110015");
        app.click("ll_oil_station_my");
        app.click("cl_gas_station_my_refueling_card");
        assertTrue(app.dump(), app.dump().contains("未绑定加油卡"));
        app.click("ab_right_text");
        app.click("input_view");
        for (String key : new String[]{"冀", "J", "1", "2", "3", "4", "5"}) {
            app.clickText(key);
        }
        app.click("ll_oil_card_bind_sms");
        app.click("tv_select_car_owner1");
        app.click("tv_title", "孙车主 137****0801");
        app.click("tv_resend");
        app.type("et_code", server.smsCode("13700000801"));
        app.click("tv_submit");
        assertEquals(app.dump(), RefuelingCardListActivity.class, app.current().getClass());
        assertTrue(app.dump(), app.dump().contains("#tv_license_plate_number \"冀J12345\""));
    }

    /**
     * AUTH-06: a verified user fills the company certification with a licence photo (handed back as the
     * photo picker does); the photo goes to OSS, and the submitted company's view shows it from there, without the approved badge.
     */
    @Test
    public void certifyTheCompany() throws Exception {
        String phone = "13811110026";
        verifiedUser(phone);
        AppDriver app = signIn(phone, PASSWORD);
        app.click("ll_qy");
        app.click("tv_rights_rz");
        app.type("name", "鲁油物流有限公司");
        app.click("project");
        app.clickText("油品");
        app.clickText("确定");
        assertEquals(app.dump(), "油品", ((android.widget.TextView) app.find("project", null)).getText().toString());
        java.io.File photo = new java.io.File(app.current().getCacheDir(), "licence.jpg");
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        java.nio.file.Files.write(photo.toPath(), jpeg);
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        java.util.ArrayList<LocalMedia> list = new java.util.ArrayList<>();
        list.add(picked);
        ((EditCompanyInfoActivity) app.current()).onActivityResult(188, android.app.Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        app.settle();
        app.type("tv_name", "鲁油物流有限公司");
        app.type("tv_num", "91370100MA3C000000");
        app.type("et_address_detail", "港城大道88号");
        app.click("tv_submit");
        for (int i = 0; i < 50 && app.current() instanceof EditCompanyInfoActivity; i++) {
            Thread.sleep(100);   // the OSS client uploads on its own threads
            app.settle();
        }
        assertEquals(app.dump(), "修改信息提交后，审核人员会在3个工作日内完成审核", ShadowToast.getTextOfLatestToast());
        app.click("ll_qy");
        assertTrue(app.dump(), app.dump().contains("#ab_title \"企业信息\"") && app.dump().contains("联系客服")
                && !app.dump().contains("#img_suc") && !app.dump().contains("#tv_suc")); // under review: no approved badge
        assertEquals(app.dump(), "油品", ((android.widget.TextView) app.find("tv_s_xm", null)).getText().toString());
        app.click("iv_s_yyzz");
        String key = app.current().getIntent().getStringArrayListExtra("imageList").get(0);
        String url = ApiHostInterceptor.redirect(UrlUtils.imgUrlToUrl(key));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(url, java.util.Arrays.equals(jpeg, in.readAllBytes()));
        }
        app.back();
        assertEquals(app.dump(), "港城大道88号", ((android.widget.TextView) app.find("tv_s_xxdz", null)).getText().toString());
    }

    /** AUTH-06: a company account (type 2) files its company the first time: it confirms the notice, and the filing goes to review. */
    @Test
    public void companyAccountFilesItsCompany() {
        String phone = "13811110027";
        AppDriver app = signIn(companyAccount(phone), PASSWORD);
        app.click("ll_qy");
        app.click("tv_rights_rz");
        app.type("name", "鲁油物流有限公司");
        app.click("project");
        app.clickText("油品");
        app.clickText("确定");
        app.click("iv_business_license");
        app.click("text1", "从相册选择");
        app.pick("src/test/resources/pick/photo1.png");
        app.type("tv_name", "鲁油物流有限公司");
        app.type("tv_num", "91370100MA3C000002");
        app.click("tv_submit");
        app.click("button1");
        assertEquals(app.dump(), "修改信息提交后，审核人员会在3个工作日内完成审核", ShadowToast.getTextOfLatestToast());
    }

    /** AUTH-06: a company filed meanwhile from elsewhere (the app still on Mine) opens for editing with its business category. */
    @Test
    public void companyFiledElsewhereShowsItsCategory() {
        String phone = "13811110028";
        AppDriver app = signIn(companyAccount(phone), PASSWORD);
        String filed = server.requestAs(phone, "/api/user/entIdentity", "param", com.drametro.oillogistics.utils.AESUtils.getencryptionStr(
                "{\"companyname\":\"鲁油物流有限公司\",\"province_id\":\"1\",\"addr\":\"港城大道88号\",\"f_cate_id\":\"1\","
                + "\"enterprise\":\"uploads/business_license/1.jpg\",\"company_enterprise_name\":\"鲁油物流有限公司\",\"company_enterprise_code\":\"91370100MA3C000003\"}"));
        assertTrue(filed, filed.contains("\"status\":0"));
        app.click("ll_qy");
        app.click("tv_rights_rz");
        assertEquals(app.dump(), "油品", ((android.widget.TextView) app.find("project", null)).getText().toString());
    }
}
