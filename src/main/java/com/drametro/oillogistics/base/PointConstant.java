/*
 * Defines analytics event keys for screens and actions across the app, mostly as pairs. Each pair
 * is a String field prefixed umpoint_, whose value is the field name without that prefix, and an
 * int field with that bare name. Every field is a static final constant initialized with a
 * literal, so Java copies the values into the classes that read them, and changing a value means
 * recompiling those readers too. The int ids in the class are all distinct and range from 1 to 87
 * with gaps. The last four keys have no int partner.
 */
package com.drametro.oillogistics.base;

/**
 * The class holds no instance data; read the fields statically, for example
 * PointConstant.umpoint_app_home together with PointConstant.app_home.
 */
public class PointConstant {

    //底部导航栏
    /** 首页 */
    public final static String umpoint_app_home = "app_home";
    /**
     * The bottom-tab ids 30, 78, 81 and 79 are not consecutive, so no id can be derived from
     * another by arithmetic.
     */
    public final static int app_home = 30;
    /** 订单 */
    public final static String umpoint_app_order_item = "app_order_item";
    public final static int app_order_item = 78;
    /** 消息 */
    public final static String umpoint_message_center = "message_center";
    public final static int message_center = 81;
    /** 我的 */
    public final static String umpoint_app_user_item = "app_user_item";
    public final static int app_user_item = 79;

    //首页
    /** 货运吧活动弹窗展示 */
    public final static String umpoint_licensor_popuo = "licensor_popuo";
    /**
     * The home-section action ids use the low range 1 to 15 across this and the following blocks,
     * while the page views in the same section use 31, 32, 34 and 35.
     */
    public final static int licensor_popuo = 1;
    /** 货运吧活动条幅展示 */
    public final static String umpoint_licensor_ad = "licensor_ad";
    public final static int licensor_ad = 2;
    /** 货运吧活动页 */
    public final static String umpoint_licensor_ad_page = "licensor_ad_page";
    public final static int licensor_ad_page = 31;

    /** 货运吧认证页 */
    public final static String umpoint_licensor_auth_page = "licensor_auth_page";
    public final static int licensor_auth_page = 32;
    /** 货运吧认证按钮点击 */
    public final static String umpoint_licensor_auth_button = "licensor_auth_button";
    public final static int licensor_auth_button = 3;
    /** 货运吧认证协议阅读 */
    public final static String umpoint_licensor_auth_agreement = "licensor_auth_agreement";
    public final static int licensor_auth_agreement = 4;
    /** 货运吧续费按钮点击 */
    public final static String umpoint_licensor_reauth = "licensor_reauth";
    public final static int licensor_reauth = 5;

    /** 货源发布页 */
    public final static String umpoint_create_freight_page = "create_freight_page";
    public final static int create_freight_page = 34;
    /** 货源编辑页 */
    public final static String umpoint_update_freight_page = "update_freight_page";
    public final static int update_freight_page = 35;
    /** 首页-切换-本人信息 */
    public final static String umpoint_create_freight_switch = "create_freight_switch";
    public final static int create_freight_switch = 6;
    /** 首页-提交-货运吧-已认证用户 */
    public final static String umpoint_create_freight_licensor_submit = "create_freight_licensor_submit";
    public final static int create_freight_licensor_submit = 7;
    /** 首页-提交-货运吧-未认证用户 */
    public final static String umpoint_create_freight_not_licensor_submit = "create_freight_not_licensor_submit";
    public final static int create_freight_not_licensor_submit = 8;
    /** 首页-提交-货运编辑 */
    public final static String umpoint_update_freight_submit = "update_freight_submit";
    public final static int update_freight_submit = 9;
    /** 首页货源详情-点击电话 */
    public final static String umpoint_freight_detail_call = "freight_detail_call";
    public final static int freight_detail_call = 10;
    /** 首页货源详情-点击一键下单 */
    public final static String umpoint_freight_detail_place_order = "freight_detail_place_order";
    public final static int freight_detail_place_order = 11;

    /** 钱包一级界面-提现按钮 */
    public final static String umpoint_finance_withdrawal = "finance_withdrawal";
    public final static int finance_withdrawal = 12;
    /** 货运收入收益一级界面-提现按钮 */
    public final static String umpoint_profit_withdrawal = "profit_withdrawal";
    public final static int profit_withdrawal = 13;
    /** 返佣收入提现界面-下一步按钮 */
    public final static String umpoint_withdrawal_commission_next = "withdrawal_commission_next";
    public final static int withdrawal_commission_next = 14;
    /** 货运收入提现界面-下一步按钮 */
    public final static String umpoint_withdrawal_freight_next = "withdrawal_freight_next";
    public final static int withdrawal_freight_next = 15;

    /** 首页车源详情-点击电话 */
    public final static String umpoint_vehicle_driver = "vehicle_driver";
    /**
     * The vehicle and product detail ids (54, 55, 69) fall inside the numbers used by the personal
     * and certification sections, so ids do not follow the section order of this class.
     */
    public final static int vehicle_driver = 54;
    /** 首页车源详情-点击合作 */
    public final static String umpoint_vehicle_cooperation = "vehicle_cooperation";
    public final static int vehicle_cooperation = 55;
    /** 首页商品详情-点击电话 */
    public final static String umpoint_business_cooperation = "business_cooperation";
    public final static int business_cooperation = 69;

    /** 首页城市搜索 */
    public final static String umpoint_quick_link = "quick_link";
    /**
     * Holds 87, the largest id in the class.
     */
    public final static int quick_link = 87;
    /** 发布表单-货源 */
    public final static String umpoint_release_sheet_freight = "release_sheet_freight";
    /**
     * The release-sheet ids 20 to 22 follow app_home_release_sheet, which is 19 and declared near
     * the end; the product and to-buy forms below use 76 and 77 instead.
     */
    public final static int release_sheet_freight = 20;
    /** 发布表单-车源 */
    public final static String umpoint_release_sheet_vehicle = "release_sheet_vehicle";
    public final static int release_sheet_vehicle = 21;
    /** 发布表单-批量发布货源 */
    public final static String umpoint_release_sheet_freight_batch = "release_sheet_freight_batch";
    public final static int release_sheet_freight_batch = 22;
    /** 首页-点击货源 */
    public final static String umpoint_freight_detail_page = "freight_detail_page";
    public final static int freight_detail_page = 36;
    /** 发布表单-自由货 */
    public final static String umpoint_release_sheet_product = "release_sheet_product";
    public final static int release_sheet_product = 76;
    /** 发布表单-求购 */
    public final static String umpoint_release_sheet_tobuy = "release_sheet_tobuy";
    public final static int release_sheet_tobuy = 77;

    //快捷模块
    /** 特色货源 */
    public final static String umpoint_quick_freight = "quick_freight";
    /**
     * The quick-module ids run consecutively from 41 to 49 in declaration order. The gas_station
     * pair is the only one in this block without the quick_ part in its key and name.
     */
    public final static int quick_freight = 41;
    /** 行程拼车 */
    public final static String umpoint_quick_trip = "quick_trip";
    public final static int quick_trip = 42;
    /** 交易中心 */
    public final static String umpoint_quick_trade = "quick_trade";
    public final static int quick_trade = 43;
    /** 平台优选 */
    public final static String umpoint_quick_platform_freight = "quick_platform_freight";
    public final static int quick_platform_freight = 44;
    /** 蒸发罐 */
    public final static String umpoint_quick_steam_tank = "quick_steam_tank";
    public final static int quick_steam_tank = 45;
    /** 发布资讯 */
    public final static String umpoint_quick_information = "quick_information";
    public final static int quick_information = 46;
    /** 购油 */
    public final static String umpoint_quick_oil = "quick_oil";
    public final static int quick_oil = 47;
    /** 加油站 */
    public final static String umpoint_gas_station = "gas_station";
    public final static int gas_station = 48;
    /** 发起论坛 */
    public final static String umpoint_quick_forum = "quick_forum";
    public final static int quick_forum = 49;

    //个人信息
    /** 钱包 */
    public final static String umpoint_finance_page = "finance_page";
    /**
     * The personal-section ids mix ranges: 37 to 39 for wallet and withdrawal pages, 50 to 64 for
     * the lists, and 75 and 80 elsewhere. shipping_address (62) is declared after shipping_hall
     * (75).
     */
    public final static int finance_page = 37;
    /** 货运收入收益 */
    public final static String umpoint_profit_withdrawal_page = "profit_withdrawal_page";
    public final static int profit_withdrawal_page = 38;
    /** 提现 */
    public final static String umpoint_withdrawal_page = "withdrawal_page";
    public final static int withdrawal_page = 39;
    /** 用户信息 */
    public final static String umpoint_personal_setting = "personal_setting";
    public final static int personal_setting = 80;
    /** 我的收藏 */
    public final static String umpoint_personal_collection = "personal_collection";
    public final static int personal_collection = 50;
    /** 我的关注 */
    public final static String umpoint_personal_attention = "personal_attention";
    public final static int personal_attention = 51;
    /** 发布浏览历史 */
    public final static String umpoint_personal_history = "personal_history";
    public final static int personal_history = 52;
    /** 我的粉丝 */
    public final static String umpoint_personal_fans = "personal_fans";
    public final static int personal_fans = 53;
    /** 持续货源 */
    public final static String umpoint_personal_freight = "personal_freight";
    public final static int personal_freight = 56;
    /** 闲置车辆 */
    public final static String umpoint_personal_vehicle_source = "personal_vehicle_source";
    public final static int personal_vehicle_source = 57;
    /** 常跑线路 */
    public final static String umpoint_frequently_routes = "frequently_routes";
    public final static int frequently_routes = 58;
    /** 求购列表 */
    public final static String umpoint_tobuy_list = "tobuy_list";
    public final static int tobuy_list = 59;
    /** 发布代购自营的产品到求购列表 */
    public final static String umpoint_personal_tobuy = "personal_tobuy";
    public final static int personal_tobuy = 60;
    /** 我的商品 */
    public final static String umpoint_personal_product = "personal_product";
    public final static int personal_product = 61;
    /** 常用的商品 */
    public final static String umpoint_frequently_buy_products = "frequently_buy_products";
    public final static int frequently_buy_products = 63;
    /** 服务->车源司机/商品 */
    public final static String umpoint_personal_service = "personal_service";
    public final static int personal_service = 64;
    /** 发货大厅 */
    public final static String umpoint_shipping_hall = "shipping_hall";
    public final static int shipping_hall = 75;
    /** 收货地址 */
    public final static String umpoint_shipping_address = "shipping_address";
    public final static int shipping_address = 62;

    //资质认证
    /** 认证页-承运商 */
    public final static String umpoint_carrier_certification = "carrier_certification";
    /**
     * The certification ids 65 to 68 are consecutive in declaration order.
     */
    public final static int carrier_certification = 65;
    /** 认证页-贸易商 */
    public final static String umpoint_trader_certification = "trader_certification";
    public final static int trader_certification = 66;
    /** 认证页-服务商-企业 */
    public final static String umpoint_enterprise_certification = "enterprise_certification";
    public final static int enterprise_certification = 67;
    /** 认证页-服务商-个体 */
    public final static String umpoint_licensee_certification = "licensee_certification";
    public final static int licensee_certification = 68;

    //设置和帮助
    /** 邀请注册 */
    public final static String umpoint_invite_registration = "invite_registration";
    /**
     * The settings and help ids 70 to 74 are consecutive in declaration order.
     */
    public final static int invite_registration = 70;
    /** 电子面单 */
    public final static String umpoint_electronic_waybill = "electronic_waybill";
    public final static int electronic_waybill = 71;
    /** 联系客服 */
    public final static String umpoint_contact_user_service = "contact_user_service";
    public final static int contact_user_service = 72;
    /** 常见问题 */
    public final static String umpoint_user_help = "user_help";
    public final static int user_help = 73;
    /** 关于应用 */
    public final static String umpoint_about_app = "about_app";
    public final static int about_app = 74;

    //消息点
    /** 货源消息 */
    public final static String umpoint_freight_message = "freight_message";
    /**
     * The message ids descend from 85 to 82, and order_message takes 86 last. Only freight_message
     * carries a label comment.
     */
    public final static int freight_message = 85;
    public final static String umpoint_product_message = "product_message";
    public final static int product_message = 84;
    public final static String umpoint_notification_message = "notification_message";
    public final static int notification_message = 83;
    public final static String umpoint_system_message = "system_message";
    public final static int system_message = 82;
    public final static String umpoint_order_message = "order_message";
    public final static int order_message = 86;

    //刚进入APP的时候
    public final static String umpoint_app_start = "app_start";
    /**
     * app_start uses 23, which is outside every range used by the sections above.
     */
    public final static int app_start = 23;
    //首页发布按钮点击
    public final static String umpoint_app_home_release_sheet = "app_home_release_sheet";
    /**
     * The keys declared after this pair have no int counterpart. The ids 16 to 18, 24 to 29, 33
     * and 40 are unused in this class, so a new int can take one of them and keep all ids
     * distinct.
     */
    public final static int app_home_release_sheet = 19;
    /** 首页广告条幅的图片下载 */
    public final static String umpoint_download_poster = "download_poster";

    /** 快速邀请 -分享到微信 */
    public final static String umpoint_share_invitation_wechat = "share_invitation_wechat";
    /** 快速邀请 -分享到朋友圈 */
    public final static String umpoint_share_invitation_moments = "share_invitation_moments";
    /** 快速邀请 -输入邀请码注册 */
    public final static String umpoint_invitation_register = "invitation_register";
}
