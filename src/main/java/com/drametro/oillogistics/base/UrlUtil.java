/*
 * Holds the client's network addresses and upload path prefixes as public static final String
 * constants. There are no methods and no mutable state, so callers read the fields directly and no
 * call order applies. Most values are absolute endpoints on one shared host under an /api/ path. A
 * few sit on another host or outside /api/, the share fields are host-less path fragments that
 * need a host and often an id added, and the *_FILENAME fields are relative folder prefixes. Each
 * field is set from a string literal, so it is a compile-time constant that javac copies into
 * every class that reads it; a changed value reaches only callers that are recompiled.
 */
package com.drametro.oillogistics.base;

/**
 * The class declares no constructor, so Java supplies a public no-argument one. An instance would
 * carry no instance fields, and every value is reached through the class name.
 */
public class UrlUtil {

    public static final String OSS_ACCESS_KEY_ID = "*************";
    public static final String OSS_ACCESS_KEY_SECRET = "*************";

    /**
     * This value uses a different host from the /api/ endpoints and a /subscribe/ path, so
     * changing the shared host elsewhere in this class leaves it untouched.
     */
    public static final String POINT = "https://m.api.freight-app.example/subscribe/buried/points";

    public static final String BASIC_LINK = "https://www.freight-app.example/api/index/basic_link";

    /**
     * This value is on the shared host but sits under /app-server/ rather than /api/ and ends in a
     * script name, so a rename of the /api/ prefix does not cover it.
     */
    public static final String STS_SERVER_URL = "https://www.freight-app.example/app-server/sts.php";

    /**
     * This fragment has no host and no query. Joining SHARE_PERSON + SHARE_ID + "7" gives
     * "/h5/homepage?id=7", which still needs a scheme and host in front before it is a usable
     * address.
     */
    public static final String SHARE_PERSON = "/h5/homepage";
    /**
     * The fragment starts with '?', so it only fits after a path that has no query yet. Appending
     * it after CP_SHARE would produce a second '?' in the same string.
     */
    public static final String SHARE_ID = "?id=";
    /**
     * The fragment ends in "id=", so the caller appends the value. For example, CP_SHARE + 42
     * gives "/share/togoods?id=42". Nothing in this class encodes that value, so a value
     * containing '&' or '#' would change the query it produces.
     */
    public static final String CP_SHARE = "/share/togoods?id=";
    public static final String HY_SHARE = "/share/freight?id=";
    public static final String ZX_SHARE = "/share/information?id=";
    /**
     * This fragment follows the same "?id=" ending as the three before it and needs both a host
     * prefix and an id suffix.
     */
    public static final String XC_SHARE = "/share/run?id=";
    /**
     * Unlike its neighbours, the query key here is service_id. Building this link from a
     * /share/service path plus SHARE_ID would send the key id instead.
     */
    public static final String FW_SHARE = "/share/service?service_id=";
    /**
     * This share fragment has no query suffix at all, so any parameter added to it must bring its
     * own '?'.
     */
    public static final String BJ_SHARE = "/share/offer_share";
    public static final String QG_SHARE = "/share/tobuy?id=";
    /**
     * From this field on, the values are again absolute, with scheme and host, unlike the relative
     * share fragments just above.
     */
    public static final String VISIT_CATEGORY = "https://www.freight-app.example/api/index/visit_category";
    public static final String INFO_CATEGORY = "https://www.freight-app.example/api/index/infoCategory";
    /**
     * The string is identical to URL_SLIDESHOW_NEWS. Equal literals are interned, so the two
     * fields even compare equal with ==. Editing one does not change the other, so the two would
     * then diverge.
     */
    public static final String INFO_LIST = "https://www.freight-app.example/api/index/infoList";
    public static final String INFO_LIST_SEARCH = "https://www.freight-app.example/api/index/infoSearch";
    public static final String INFO_RECOMMEND = "https://www.freight-app.example/api/index/infoRecommend";
    /**
     * This path shares the /api/partner/ segment with the TRADE*_PARTNER constants further down.
     */
    public static final String INFO_PARTNER = "https://www.freight-app.example/api/partner/getPartnerInfo";

    /**
     * 搜索地址
     */
    public static final String SEARCH_ADDRESS = "https://www.freight-app.example/api/index/areaSearch";
    /**
     * This endpoint sits under /api/index/ along with most home-screen and statistics paths in
     * this class.
     */
    public static final String SAVE_TRACK = "https://www.freight-app.example/api/index/track";
    /**
     * This is an external store page, not a server endpoint. Its apkName query repeats the
     * com.drametro.oillogistics prefix literally, so renaming one does not update the other.
     */
    public static final String APP_SHARE = "https://android.myapp.com/myapp/detail.htm?apkName=com.drametro.oillogistics&ADTAG=mobile";
    /**
     * Despite the similar name, the path differs from URL_FREIGHTNOTICE (user/freight_notice
     * versus freight/freightNotice), so the two are not interchangeable.
     */
    public static final String USER_FREIGHTNOTICE = "https://www.freight-app.example/api/user/freight_notice";
    public static final String MSG_ORDER = "https://www.freight-app.example/api/user/order_message";

    public static final String REGION_SEARCH = "https://www.freight-app.example/api/offer/region";
    /**
     * The login endpoints are split across two places in the class. Further ones (partner,
     * findPwd, unbindPhone, quickLogin, bindPhone, setPassword) appear near the end, and all of
     * them use the /api/login/ segment.
     */
    public static final String LOGIN_LOGIN = "https://www.freight-app.example/api/login/login";
    public static final String LOGIN_REGISTER = "https://www.freight-app.example/api/login/register";
    public static final String LOGIN_SEND_CODE = "https://www.freight-app.example/api/login/sendCode";
    /**
     * 发布页面数量获取
     */
    public static final String URL_PUBLISH_NUM = "https://www.freight-app.example/api/user/release_statistical";
    /**
     * The agreement-style pages live under /api/about/, as do USER_PRIVACY, USER_ORDER_AGREEMENT
     * and FACE_AUTH_AGREEMENT. URL_JYXY, URL_PTZZ and URL_MZSM instead sit directly under /api/
     * with a single segment.
     */
    public static final String AGREEMENT = "https://www.freight-app.example/api/about/agreement";
    public static final String CANCELLATION_AGREEMENT = "https://www.freight-app.example/api/about/cancellation_agreement";
    public static final String URL_USER_PRODUCTS = "https://www.freight-app.example/api/user/products";
    /**
     * The four purchaseProduct constants (list, delete, history, save) are the only ones using
     * that segment. PRODUCT_ADD is separated from the other three by USER_NOTICE.
     */
    public static final String PRODUCT_LIST = "https://www.freight-app.example/api/purchaseProduct/index";
    public static final String PRODUCT_DELETE = "https://www.freight-app.example/api/purchaseProduct/deleteProduct";
    public static final String PRODUCT_HISTORY = "https://www.freight-app.example/api/purchaseProduct/historyProduct";
    public static final String USER_NOTICE = "https://www.freight-app.example/api/user/notice";
    public static final String PRODUCT_ADD = "https://www.freight-app.example/api/purchaseProduct/saveProduct";
    /**
     * This field, URL_HOME_ZT and HOME_AD_CLICKNUM all end in a ...ClickRate action under
     * /api/index/.
     */
    public static final String URL_HOME_NUM = "https://www.freight-app.example/api/index/slideShowClickRate";

    /*****
     * 点击数量统计
     ********/
    public static final String URL_HOME_ZT = "https://www.freight-app.example/api/index/specialClickRate";
    /*********
     * 分享数量统计
     ********/
    public static final String URL_SHARE_NUM = "https://www.freight-app.example/api/index/share";
    /**
     * The /api/offer/ segment is shared with PRICE_DETAIL, REGION_SEARCH, URL_FUZZYSEARCH_PRICE,
     * URL_PRICE_CATLIST and REGION_CATLIST.
     */
    public static final String OFFER_INDEX = "https://www.freight-app.example/api/offer/index";
    public static final String PRICE_DETAIL = "https://www.freight-app.example/api/offer/detail";
    /**
     * Although named for vehicles, this path is under /api/trip/, the same segment as ADD_TRIP,
     * TRIPINFO, TRIPLIST, UPDATE_TRIP, DELETE_TRIP, REFRESH_TRIP and OFF_TRIP.
     */
    public static final String GETVEHICLECARRIERTYPE = "https://www.freight-app.example/api/trip/getVehicleCarrierType";
    /**
     * This is the absolute /api/share/ endpoint. BJ_SHARE is a separate relative /share/ fragment
     * with a different final segment, so neither value can be derived from the other.
     */
    public static final String PRICE_CONTENT = "https://www.freight-app.example/api/share/offer_detail";
    /**
     * The pair here ends in logoffFlag and logoff. Their names differ only by the _SHOW suffix, so
     * mixing them up still yields a valid-looking address.
     */
    public static final String USER_LOGOFF_SHOW = "https://www.freight-app.example/api/user/logoffFlag";
    public static final String USER_LOGOFF = "https://www.freight-app.example/api/user/logoff";
    /**
     * 点击电话
     ****
     */
    public static final String URL_PHONE_NUM = "https://www.freight-app.example/api/index/dial";
    /********
     * 详情
     *******/
    public static final String URL_SLIDESHOW_DETAIL = "https://www.freight-app.example/api/share/info";
    public static final String URL_NEWS_DETAIL = "https://www.freight-app.example/api/index/information";
    public static final String URL_TRADEDETAILS = "https://www.freight-app.example/api/index/productIntroduce";
    /******
     * 库存
     *******/
    public static final String URL_STORE_COUNT = "https://www.freight-app.example/api/order/get_store_count";
    /**
     * This path is under /api/user/. URL_PERSON_HOMEPAGE and URL_USER_INFO are other /api/user/
     * paths with different actions.
     */
    public static final String URL_USERDETAIL = "https://www.freight-app.example/api/user/userDetail";
    /******
     * 轮播公告列表
     ***
     * ****/
    public static final String URL_SLIDESHOW_NEWS = "https://www.freight-app.example/api/index/infoList";
    /**
     * URL_ORDER_TONNAGE, URL_STORE_COUNT, URL_ORDER_FREIGHT, URL_ORDER_SUBMIT and URL_PLACE_ORDER
     * use /api/order/. Most other order actions (list, detail, cancel, delete) are under
     * /api/user/ instead.
     */
    public static final String URL_ORDER_TONNAGE = "https://www.freight-app.example/api/order/get_number";
    /**
     * 信息完善
     ****
     */
    public static final String URL_PERSONAL_INFO = "https://www.freight-app.example/api/user/userInfoPerfect";
    /**
     * 添加货源
     ****
     */
    public static final String URL_FREIGT_SUPPLY = "https://www.freight-app.example/api/user/supply";
    /**
     * The action is calculate_freight in the /api/order/ segment. It is separate from the
     * freight_order and freightOrder segments used for freight orders.
     */
    public static final String URL_ORDER_FREIGHT = "https://www.freight-app.example/api/order/calculate_freight";
    /*********
     * 物流详情
     ******/
    public static final String URL_ORDER_LOGISTICS = "https://www.freight-app.example/api/user/order_logistics";
    /**
     * The bank-card endpoints are spread out. This one, URL_BANKCARD_LIST, URL_EDIT_ORDERBANK and
     * URL_DELETE_BANKCARD are under /api/user/, while URL_BANKNAME_LIST and BANK_CITY_LIST are
     * under index paths.
     */
    public static final String URL_ADD_BANKCARD = "https://www.freight-app.example/api/user/confirm_bank_card";
    /*********
     * 订单
     ******/
    public static final String URL_ORDER_SUBMIT = "https://www.freight-app.example/api/order/submit_order";
    /**
     * The path segment is user, not order, even though the value ends in get_order_number.
     */
    public static final String URL_ORDER_NUM = "https://www.freight-app.example/api/user/get_order_number";
    /*********
     * 平台产品
     *****/
    public static final String URL_PRODUCT_FIRST = "https://www.freight-app.example/api/index/top_category";
    /**
     * This field and URL_PRODUCT_FIRST both use /api/index/ but differ in action naming style
     * (productCategory versus top_category).
     */
    public static final String URL_PRODUCT_SECOND = "https://www.freight-app.example/api/index/productCategory";
    /*****
     * 我要买列表
     ****
     * ****/
    public static final String URL_USER_BUY = "https://www.freight-app.example/api/user/toBuy";
    /**
     * The segment is spelled toBuy here, in TOBUY_TOBUYINFO and in URL_FUZZYSEARCH_BUY, but tobuy
     * in URL_HOME_WANTBUYLIST. Java treats these as different strings.
     */
    public static final String TOBUY_LIST = "https://www.freight-app.example/api/toBuy/list";
    /**
     * This field and the next three form the partner product group: list, order, order detail and
     * product info.
     */
    public static final String TRADELIST_PARTNER = "https://www.freight-app.example/api/partner/product";
    public static final String TRADEORDER_PARTNER = "https://www.freight-app.example/api/partner/productOrder";
    public static final String TRADEORDERDETAIL_PARTNER = "https://www.freight-app.example/api/partner/productOrderDetail";
    public static final String TRADEDETAILS_PARTNER = "https://www.freight-app.example/api/partner/productInfo";
    public static final String URL_USER_PERSONAL = "https://www.freight-app.example/api/user/personal";
    public static final String URL_USER_NUM = "https://www.freight-app.example/api/user/num";
    /*****
     * 下架
     ****
     * ****/
    public static final String URL_OFF_GOODS = "https://www.freight-app.example/api/user/supplyStateChange";
    /**
     * This refresh endpoint and URL_OFF_GOODS are under /api/user/ and act on supply entries.
     * URL_DELETE_GOODS (delsupply) belongs with them.
     */
    public static final String URL_REFRESH_GOODS = "https://www.freight-app.example/api/user/supplyRefresh";
    /**
     * The address list, save and delete use /api/userAddress/, but URL_ADDRESS_INFO uses
     * /api/user/address_info, so the address endpoints do not share one prefix.
     */
    public static final String URL_ADDRESS_LIST = "https://www.freight-app.example/api/userAddress/getAddress";
    public static final String URL_ADDRESS_ADDOREDIT = "https://www.freight-app.example/api/userAddress/saveAddress";
    public static final String URL_ADDRESS_INFO = "https://www.freight-app.example/api/user/address_info";
    /***
     * 收货地址
     ***/
    public static final String URL_ADDRESS_DELETE = "https://www.freight-app.example/api/userAddress/deleteAddress";
    /**
     * This field and URL_UPIMGS share /api/upload/. They differ only in the final action, index
     * versus uploads.
     */
    public static final String URL_UPLOADIMG = "https://www.freight-app.example/api/upload/index";
    public static final String URL_UPIMGS = "https://www.freight-app.example/api/upload/uploads";
    public static final String URL_MYRZ = "https://www.freight-app.example/api/user/traders_auth";
    /**
     * URL_UPLOAD_CHECK_IMG and URL_UPLOAD_FACTORY_IMG differ only in the word before _pictures,
     * and both sit under /api/user/.
     */
    public static final String URL_UPLOAD_CHECK_IMG = "https://www.freight-app.example/api/user/upload_acceptance_pictures";
    public static final String URL_ORDER_VIEWSTATES = "https://www.freight-app.example/api/user/order_log";
    public static final String URL_UPLOAD_FACTORY_IMG = "https://www.freight-app.example/api/user/upload_factory_pictures";
    /*****
     * 取消物流订单
     ****
     * ****/
    public static final String URL_GOODSSOURCEORDER_CANCEL = "https://www.freight-app.example/api/user/cancel_freight_order";
    /**
     * The invoice endpoints (info, list, add_edit_invoice, del_invoice) are all under /api/user/
     * but are declared in two separate places in this class.
     */
    public static final String URL_ORDER_INFO_INVOICE = "https://www.freight-app.example/api/user/invoice_info";
    /**
     * This path is under the freight_order segment with an underscore. It is not the
     * order/submit_order path of URL_ORDER_SUBMIT, even though the final action names match.
     */
    public static final String URL_GOODSORDER_SUBMIT = "https://www.freight-app.example/api/freight_order/submit_order";
    public static final String URL_ORDER_INVOICE_LIST = "https://www.freight-app.example/api/user/invoice_list";
    public static final String URL_ORDER_RETUREN = "https://www.freight-app.example/api/user/return_order";
    public static final String URL_ORDER_DELETE = "https://www.freight-app.example/api/user/del_order";
    public static final String URL_ORDER_CANCEL = "https://www.freight-app.example/api/user/cancel_order";
    public static final String URL_REFRESH_BUY = "https://www.freight-app.example/api/user/buyRefresh";
    /**
     * Two vehicle families coexist. This field, URL_ADD_CAR and URL_EDIT_CAR use
     * /api/user_vehicle/ with snake_case actions, while CAR_LIST, CAR_EDIT, CAR_DEL and
     * CAR_DETAILS use /api/userVehicle/ with camelCase.
     */
    public static final String URL_MYCARLIST = "https://www.freight-app.example/api/user_vehicle/index";
    public static final String URL_ORDER_DETAIL = "https://www.freight-app.example/api/user/order_detail";
    public static final String URL_REFRESH_PRODUCT = "https://www.freight-app.example/api/user/productRefresh";
    public static final String URL_ADD_CAR = "https://www.freight-app.example/api/user_vehicle/add_vehicle";
    public static final String URL_DELETE_GOODS = "https://www.freight-app.example/api/user/delsupply";
    public static final String URL_DELETE_PRODUCT = "https://www.freight-app.example/api/user/del";
    /**
     * This path mixes the families: it uses the userVehicle segment with the snake_case action
     * del_vehicle. CAR_DEL uses the same segment with delVehicle, so the two strings differ.
     */
    public static final String URL_DELETE_CAR = "https://www.freight-app.example/api/userVehicle/del_vehicle";
    public static final String URL_EDIT_CAR = "https://www.freight-app.example/api/user_vehicle/edit_vehicle";
    /**
     * 车辆详情
     **/
    public static final String URL_CAR_INFO = "https://www.freight-app.example/api/userVehicle/vehicle_info";
    /**
     * The segment is capitalised as Driver here but lowercase in the next field. The userDriver
     * constants near the end are a separate segment again.
     */
    public static final String URL_DRIVER_INFO = "https://www.freight-app.example/api/Driver/info";
    public static final String URL_DRIVIER_IDENTITY = "https://www.freight-app.example/api/driver/identity";
    public static final String URL_FEEDBACK_FEEDBACK = "https://www.freight-app.example/api/feedback/feedback";
    public static final String URL_FEEDBACK_BACKD = "https://www.freight-app.example/api/feedback/backd";
    /**
     * This value has only one segment after /api/, unlike most constants here, which have
     * controller/action pairs.
     */
    public static final String URL_JYXY = "https://www.freight-app.example/api/agreement";
    /****
     * 企业认证
     **/
    public static final String URL_COMPANY_IDENTIFICATION = "https://www.freight-app.example/api/user/entIdentity";
    public static final String URL_PERSON_HOMEPAGE = "https://www.freight-app.example/api/user/getUserInfo";
    /**
     * This field and URL_FOLLOW_FOLLOW use the capitalised Follow segment. ATTENTION_INFO differs
     * from URL_FOLLOW_FOLLOW only in that letter's case, so String.equals reports them as
     * different.
     */
    public static final String URL_FOLLOW_OFFER = "https://www.freight-app.example/api/Follow/offer";
    public static final String URL_FOLLOW_FOLLOW = "https://www.freight-app.example/api/Follow/follow";
    public static final String URL_SUPPLIER_PUSH = "https://www.freight-app.example/api/share/traders_push";
    /****
     * 账户信息
     ***
     * *******/
    public static final String URL_USER_INFO = "https://www.freight-app.example/api/user/user_info";
    /*******
     * 支付接口
     *********/
    public static final String URL_CONFIRM_PAY = "https://www.freight-app.example/api/user/confirmPayment";
    /*********
     * 确认收货
     *******/
    public static final String URL_CONFIRM_RECEIPT = "https://www.freight-app.example/api/user/confirmReceipt";
    /**
     * The freight-order list is under /api/user/. Other freight-order actions use freight_order or
     * freightOrder segments instead.
     */
    public static final String URL_GOODSSOURCEORDER_LIST = "https://www.freight-app.example/api/user/freight_order";
    /***合作共赢  获取车队运营商列表 ***/
    public static final String COOPERATION_CARTEAM = "https://www.freight-app.example/api/cooperation/team";
    /**
     * This field and its two neighbours share /api/cooperation/ and differ only in the last
     * segment.
     */
    public static final String COOPERATION_OWNER = "https://www.freight-app.example/api/cooperation/cargoOwner";
    public static final String COOPERATION_BUSINESS = "https://www.freight-app.example/api/cooperation/business";
    /**
     * This is the lowercase follow/follow path; compare URL_FOLLOW_FOLLOW. CANCEL_ATTENTION_INFO,
     * ATTENTION_USERLIST and ATTENTION_FANSLIST also use the lowercase form.
     */
    public static final String ATTENTION_INFO = "https://www.freight-app.example/api/follow/follow";
    public static final String CANCEL_ATTENTION_INFO = "https://www.freight-app.example/api/follow/unfollow";
    public static final String ATTENTION_USERLIST = "https://www.freight-app.example/api/follow/userList";
    public static final String ATTENTION_FANSLIST = "https://www.freight-app.example/api/follow/fansList";
    public static final String AUTH_SQS = "https://www.freight-app.example/api/user/licensorAuth";
    /*********
     * 订单详情
     ************/
    public static final String URL_FREIGHTORDER_DETAIL = "https://www.freight-app.example/api/user/freightOrderDetail";
    /**
     * This field sits under /api/app_update/, a segment no other constant in the class uses.
     */
    public static final String APPUPDATE = "https://www.freight-app.example/api/app_update/update";
    /**
     * The home index action lives under /api/index/, the same segment as most home-screen,
     * statistics and dictionary lookups here.
     */
    public static final String URL_HOME_INDEX = "https://www.freight-app.example/api/index/index";
    /*********
     * 余额
     **********/
    public static final String URL_WITHDRAW_DETAIL = "https://www.freight-app.example/api/withdraw/accountDetail";
    /********
     * 平台服务条款
     *********/
    public static final String URL_PTZZ = "https://www.freight-app.example/api/platform_general";
    /********
     * 免责声明
     *********/
    public static final String URL_MZSM = "https://www.freight-app.example/api/disclaimer";
    /**
     * This field, YJSY, YJTX, YJSY_TXLB, MX_YJTX, MX_YJTX_XQ and URL_WITHDRAW_DETAIL all share
     * /api/withdraw/. The withdraw endpoints near the end use the same segment with get...-style
     * actions.
     */
    public static final String YFSY = "https://www.freight-app.example/api/withdraw/freightIncome";
    /*******
     * 佣金收益
     *********/
    public static final String YJSY = "https://www.freight-app.example/api/withdraw/commissionIncome";
    /********
     * 提现
     *********/
    public static final String YJTX = "https://www.freight-app.example/api/withdraw/commission_withdraw";
    /******
     * 佣金收益 提现列表
     *******/
    public static final String YJSY_TXLB = "https://www.freight-app.example/api/withdraw/commissionList";
    /*******
     * 佣金提现 列表
     ***********/
    public static final String MX_YJTX = "https://www.freight-app.example/api/withdraw/commissionWithdrawList";
    /************
     * 佣金提现 详情
     **********/
    public static final String MX_YJTX_XQ = "https://www.freight-app.example/api/withdraw/commissionWithdrawDetail";
    /**
     * The route endpoints (delete, save, index, addRoute, historyRoute) share /api/userRoute/.
     * ADD_COUNT sits among them but uses /api/index/.
     */
    public static final String ROUTE_DELETE = "https://www.freight-app.example/api/userRoute/deleteRoute";
    public static final String ROUTE_EDIT = "https://www.freight-app.example/api/userRoute/saveRoute";
    public static final String GET_ROUTELINE = "https://www.freight-app.example/api/userRoute/index";
    public static final String ADD_ROUTELINE = "https://www.freight-app.example/api/userRoute/addRoute";
    /**
     * Despite its position among the route constants, this path is under /api/index/.
     */
    public static final String ADD_COUNT = "https://www.freight-app.example/api/index/infoVirtualBrowseInc";
    public static final String HISTORY_ROUTELINE = "https://www.freight-app.example/api/userRoute/historyRoute";
    /*******
     * 我的同行
     *******/
    public static final String URL_FRIEND_LIST = "https://www.freight-app.example/api/friends/addressBook";
    /**
     * This is the /api/friends/ group: nickname, delete, apply, agree, apply list and delete
     * application. URL_FRIEND_LIST belongs to the same segment.
     */
    public static final String URL_SET_NICKNAME = "https://www.freight-app.example/api/friends/setNickname";
    public static final String URL_DELETE_FRIEND = "https://www.freight-app.example/api/friends/delFriends";
    public static final String URL_ADD_FRIEND = "https://www.freight-app.example/api/friends/applyAddFriends";
    public static final String URL_AGREE_FRIEND = "https://www.freight-app.example/api/friends/agree";
    public static final String URL_APPLY_FRIEND_LIST = "https://www.freight-app.example/api/friends/applyFriendsList";
    public static final String URL_DELETE_APPLY_FRIEND = "https://www.freight-app.example/api/friends/delApplyFriends";
    /**
     * This path is under /api/index/ rather than /api/friends/, although it is declared in the
     * friends group.
     */
    public static final String URL_CHAT_DETAIL = "https://www.freight-app.example/api/index/detail";
    /*******
     * 我的银行卡
     ********/
    public static final String URL_BANKNAME_LIST = "https://www.freight-app.example/api/index/bank_list";
    public static final String URL_BANKCARD_LIST = "https://www.freight-app.example/api/user/bank_card";
    /**
     * This is the only URL whose path carries a version segment, /api/v10/. It is written
     * literally and not built from the version field, so changing version does not change this
     * address.
     */
    public static final String BANK_CITY_LIST = "https://www.freight-app.example/api/v10/index/bank_prov";
    public static final String URL_EDIT_ORDERBANK = "https://www.freight-app.example/api/user/bank_card_edit";
    public static final String URL_DELETE_BANKCARD = "https://www.freight-app.example/api/user/del_bank_card";
    /*******
     * 运输协议
     *******/
    public static final String USER_ORDER_AGREEMENT = "https://www.freight-app.example/api/about/transport_protocol";
    public static final String URL_ORDER_ADD_INVOICE = "https://www.freight-app.example/api/user/add_edit_invoice";
    public static final String URL_ORDER_DEL_INVOICE = "https://www.freight-app.example/api/user/del_invoice";
    public static final String USER_PRIVACY = "https://www.freight-app.example/api/about/privacy_agreement";
    /**
     * USER_SYSTEM and USER_NOTICE are separate /api/user/ actions with different final segments,
     * systemMessage versus notice.
     */
    public static final String USER_SYSTEM = "https://www.freight-app.example/api/user/systemMessage";
    /**
     * The clear action is under /api/history/, the same segment as CARSERVICE_HISTORY and the
     * HISTORY_* list constants.
     */
    public static final String HISTORY_CLEAN = "https://www.freight-app.example/api/history/clearHistory";
    /**
     * This field and the four that follow use /api/withdraw/ with camelCase get.../apply...
     * actions. They are declared apart from the earlier withdraw constants.
     */
    public static final String WITHDRAWAL_LIST = "https://www.freight-app.example/api/withdraw/getWithdrawList";
    public static final String WITHDRAWAL_DETAILS = "https://www.freight-app.example/api/withdraw/getWithdrawDetail";
    public static final String DEDUCTION_DETAILS = "https://www.freight-app.example/api/withdraw/getDeductionDetail";
    public static final String CAN_WITHDRAWAL_LIST = "https://www.freight-app.example/api/withdraw/withdrawOrderList";
    public static final String APPLY_WITHDRAWAL = "https://www.freight-app.example/api/withdraw/applyWithdraw";
    /**
     * This code check is under /api/oil_card_user_apply/. It is a different path from
     * LOGIN_SEND_CODE under /api/login/.
     */
    public static final String VERIFY_CODE = "https://www.freight-app.example/api/oil_card_user_apply/verify_code";
    public static final String TOGOODS_TOGOODS_INFO = "https://www.freight-app.example/api/to_goods/toGoodsInfo";
    /**
     * The segment here is togoods, while the line above and TRADE_RANGE use to_goods, so the two
     * goods paths do not share a prefix.
     */
    public static final String TOGOODS_TOGOODS_INFO_DETAIL = "https://www.freight-app.example/api/togoods/togoods_intruduce";
    public static final String TOBUY_TOBUYINFO = "https://www.freight-app.example/api/toBuy/info";
    public static final String OIL_CARD_BIND_APPLY_LIST = "https://www.freight-app.example/api/oil_card_user_apply/list";
    public static final String OIL_CARD_USE_LOG = "https://www.freight-app.example/api/oil_card_user/use_log";
    public static final String OIL_CARD_USER_APPLY_DETAIL = "https://www.freight-app.example/api/oil_card_user_apply/detail";
    public static final String APPLY_BIND = "https://www.freight-app.example/api/oil_card_user_apply/apply_bind";
    /**
     * Unlike the apply constants around it, this path is under /api/index/, not
     * /api/oil_card_user_apply/.
     */
    public static final String APPLY_PATCH = "https://www.freight-app.example/api/index/apply_patch";
    public static final String APPLY_REVOKE = "https://www.freight-app.example/api/oil_card_user_apply/apply_revoke";
    /**
     * The oil-card endpoints split between /api/oil_card_user/ (list, use_log, info, statictics)
     * and /api/oil_card_user_apply/ (apply, detail, bind, revoke, owner list, handle).
     */
    public static final String OIL_CARD_LIST = "https://www.freight-app.example/api/oil_card_user/get_list";
    public static final String GET_OWNER_LIST = "https://www.freight-app.example/api/oil_card_user_apply/get_owner_list";
    public static final String HANDLE_APPLY_CARD = "https://www.freight-app.example/api/oil_card_user_apply/handle_apply_card";
    public static final String USER_DELS = "https://www.freight-app.example/api/user/dels";
    public static final String HOME_AD = "https://www.freight-app.example/api/index/suspend_ad";
    public static final String HOME_AD_CLICKNUM = "https://www.freight-app.example/api/index/suspendAdClickRate";
    /**
     * The init action is under /api/index/. OIL_STATION_OIL_INIT is a different init action under
     * /api/oil_station/.
     */
    public static final String POPINFO = "https://www.freight-app.example/api/index/init";
    public static final String POSTERS_DOWNLOAD = "https://www.freight-app.example/api/user/posters";
    public static final String YQCX = "https://www.freight-app.example/api/index/travelQuery";
    public static final String OIL_CARD_DETAILS = "https://www.freight-app.example/api/oil_card_user/info";
    public static final String OIL_CARD_USER_STATICTICS = "https://www.freight-app.example/api/oil_card_user/statictics";
    /**
     * This field and the next three form the camelCase /api/userVehicle/ family. CAR_EDIT points
     * at the addVehicle action even though its name says edit.
     */
    public static final String CAR_DEL = "https://www.freight-app.example/api/userVehicle/delVehicle";
    public static final String CAR_LIST = "https://www.freight-app.example/api/userVehicle/index";
    public static final String CAR_DETAILS = "https://www.freight-app.example/api/userVehicle/vehicleInfo";
    public static final String CAR_EDIT = "https://www.freight-app.example/api/userVehicle/addVehicle";
    /**
     * The driver edit, delete, add, details and list endpoints share /api/userDriver/. This is
     * separate from the Driver and driver segments used by URL_DRIVER_INFO and
     * URL_DRIVIER_IDENTITY.
     */
    public static final String DRIVER_EDIT = "https://www.freight-app.example/api/userDriver/editDriver";
    public static final String DRIVER_DEL = "https://www.freight-app.example/api/userDriver/delDriver";
    public static final String DRIVER_ADD = "https://www.freight-app.example/api/userDriver/addDriver";
    public static final String DRIVER_DETAILS = "https://www.freight-app.example/api/userDriver/driverInfo";
    public static final String DRIVER_LIST = "https://www.freight-app.example/api/userDriver/index";
    /**
     * The face-related endpoints are spread across /api/user/, /api/about/ and /api/index/, so
     * they have no single shared prefix.
     */
    public static final String FACE_AUTHENTICATION = "https://www.freight-app.example/api/user/attestation";
    public static final String FACE_AUTH_SWITCH = "https://www.freight-app.example/api/user/attestation_switch";
    public static final String FACE_AUTH_FAILED = "https://www.freight-app.example/api/user/faceRecognition";
    public static final String FACE_AUTH_AGREEMENT = "https://www.freight-app.example/api/about/portrait_recognition";
    public static final String FACE_AUTH_LIMIT = "https://www.freight-app.example/api/index/attestationLimit";
    public static final String FACE_ACCESS_TOKEN = "https://www.freight-app.example/api/user/getAccessToken";
    public static final String FACE_OCR = "https://www.freight-app.example/api/user/identityOcr";
    /**
     * The publish action is under /api/plussign/, but the other CARSERVICE_* endpoints use
     * /api/service/. The collection and history lists use /api/collection/ and /api/history/.
     */
    public static final String CARSERVICE_PUBLISH = "https://www.freight-app.example/api/plussign/service";
    public static final String CARSERVICE_REFRESH = "https://www.freight-app.example/api/service/refresh";
    public static final String CARSERVICE_INFO = "https://www.freight-app.example/api/service/info";
    public static final String CARSERVICE_UPDATE = "https://www.freight-app.example/api/service/update_status";
    public static final String CARSERVICE_DELETE = "https://www.freight-app.example/api/service/delete";
    public static final String CARSERVICE_LIST = "https://www.freight-app.example/api/service/list";
    public static final String ADD_TRIP = "https://www.freight-app.example/api/trip/create";
    public static final String CARSERVICE_COLLECTION_LIST = "https://www.freight-app.example/api/collection/serviceList";
    public static final String CARSERVICE_HISTORY = "https://www.freight-app.example/api/history/service_list";
    public static final String TRIPINFO = "https://www.freight-app.example/api/trip/tripInfo";
    public static final String TRIPLIST = "https://www.freight-app.example/api/trip/tripList";
    /**
     * This field and the cancel action share /api/collection/ with the four COLLECTION_*LIST
     * constants, which end in tripList, freightList, infoList and productList.
     */
    public static final String COLLECTION = "https://www.freight-app.example/api/collection/collection";
    public static final String COLLECTION_CANCEL = "https://www.freight-app.example/api/collection/unCollection";
    public static final String COLLECTION_CARLIST = "https://www.freight-app.example/api/collection/tripList";
    public static final String COLLECTION_GOODSLIST = "https://www.freight-app.example/api/collection/freightList";
    public static final String COLLECTION_NEWSLIST = "https://www.freight-app.example/api/collection/infoList";
    public static final String COLLECTION_TRADELIST = "https://www.freight-app.example/api/collection/productList";
    /**
     * These four history lists mirror the collection lists one to one: the same final actions, but
     * under /api/history/ instead of /api/collection/.
     */
    public static final String HISTORY_CARLIST = "https://www.freight-app.example/api/history/tripList";
    public static final String HISTORY_GOODSLIST = "https://www.freight-app.example/api/history/freightList";
    public static final String HISTORY_NEWSLIST = "https://www.freight-app.example/api/history/infoList";
    public static final String HISTORY_TRADELIST = "https://www.freight-app.example/api/history/productList";
    public static final String UPDATE_TRIP = "https://www.freight-app.example/api/trip/update";
    /**
     * This field and TRADE_RANGE_COST differ only by the trailing Info in the action,
     * getProductFreight versus getProductFreightInfo.
     */
    public static final String TRADE_RANGE = "https://www.freight-app.example/api/to_goods/getProductFreight";
    public static final String TRADE_INFO = "https://www.freight-app.example/api/user/getTradersInfo";
    public static final String LICENSOR_INFO = "https://www.freight-app.example/api/user/getLicensorInfo";
    public static final String CARRIER_INFO = "https://www.freight-app.example/api/user/getCarrierInfo";
    /**
     * This path uses the freight_order segment. SERVICE_RATE, ORDER_CHANGE_DRIVER and
     * ORDER_CHANGE_CAR use freightOrder, so a shared prefix would not match all of them.
     */
    public static final String GETKEY = "https://www.freight-app.example/api/freight_order/order_key";
    public static final String SERVICE_RATE = "https://www.freight-app.example/api/freightOrder/freightSettlementMethod";
    public static final String TRADE_RANGE_COST = "https://www.freight-app.example/api/to_goods/getProductFreightInfo";
    public static final String DELETE_TRIP = "https://www.freight-app.example/api/trip/delete";
    public static final String REFRESH_TRIP = "https://www.freight-app.example/api/trip/refresh";
    public static final String OFF_TRIP = "https://www.freight-app.example/api/trip/disable";
    /**
     * This field, DISTINGUISH_RESULT, CARSERVICE_PUBLISH and the URL_PLUSSIGN_* constants are the
     * /api/plussign/ endpoints.
     */
    public static final String BATCHADDFREIGHT = "https://www.freight-app.example/api/plussign/batchAddFreight";
    public static final String DISTINGUISH_RESULT = "https://www.freight-app.example/api/plussign/distinguish";
    /**
     * This is a relative folder prefix with no leading or trailing slash, not an address. A
     * separator must be added before a file name: AUTHORIZATION_FILENAME + "/a.jpg" gives
     * "uploads/authorization/a.jpg".
     */
    public static final String AUTHORIZATION_FILENAME = "uploads/authorization";

    public static final String LOGIN_PARTNER = "https://www.freight-app.example/api/login/partner";

    public static final String LOGIN_FINDPWD = "https://www.freight-app.example/api/login/findPwd";

    public static final String LOGIN_UNBIND = "https://www.freight-app.example/api/login/unbindPhone";
    /**
     * The platform login, phone binding and password setup endpoints continue the /api/login/
     * group started with LOGIN_LOGIN.
     */
    public static final String LOGIN_BYPLATFORM = "https://www.freight-app.example/api/login/quickLogin";

    public static final String LOGIN_PLATFORM_BINDPHONE = "https://www.freight-app.example/api/login/bindPhone";

    public static final String LOGIN_PLATFORM_SETPASSWORD = "https://www.freight-app.example/api/login/setPassword";

    /**
     * The *_FILENAME constants from here on share the same form: "uploads/" plus one folder name,
     * with no trailing slash.
     */
    public static final String CAR_FILENAME = "uploads/vehicle";

    public static final String FEEDBACK_FILENAME = "uploads/feedback";
    public static final String SERVICE_FILENAME = "uploads/service";
    public static final String PRODUCT_FILENAME = "uploads/product";
    public static final String TOBUY_FILENAME = "uploads/tobuy";
    public static final String FACE_FILENAME = "uploads/face";
    public static final String CARRIERAUTH_FILENAME = "uploads/carrier_auth";
    public static final String BUSINESS_LICENSE_FILENAME = "uploads/business_license";
    public static final String TRADEAUTH_FILENAME = "uploads/traders_auth";
    public static final String IDCARD_FILENAME = "uploads/identity_card";
    /**
     * The folder name freight_order matches the segment spelling of GETKEY, not the freightOrder
     * spelling.
     */
    public static final String ORDER_FREIGHT_FILENAME = "uploads/freight_order";
    /**
     * The API path here ends in carrier_auth, and CARRIERAUTH_FILENAME uses the same word as its
     * folder. One is a full endpoint and the other a relative folder, so they cannot be used
     * interchangeably.
     */
    public static final String URL_CARRIER_AUTH = "https://www.freight-app.example/api/user/carrier_auth";
    /**
     * Unlike the *_FILENAME folders, this value starts with '/' and names one file with its
     * extension. Prefixing a host that already ends in '/' would produce a double slash.
     */
    public static final String URL_CARRIER_AUTHIMG = "/uploads/carrier_authorization.jpg";
    /**
     * The action is refreshToBuy, which differs from URL_REFRESH_BUY (buyRefresh), although both
     * are under /api/user/.
     */
    public static final String BUY_REFRESH = "https://www.freight-app.example/api/user/refreshToBuy";
    /**
     * The string is identical to URL_USER_DELBUY, so both fields hold the same interned value.
     * Changing one alone would make them diverge.
     */
    public static final String DELETE_TOBUY = "https://www.freight-app.example/api/user/deletetobuy";
    public static final String OFF_LINE_TOBUY = "https://www.freight-app.example/api/user/offlineToBuy";
    /**
     * The four /api/oil_station/ constants are followed by the /api/oil_orders/ group, which
     * covers create, detail, list, cancel, card_pay, third_pay and order_del.
     */
    public static final String OIL_STATION_INDEX = "https://www.freight-app.example/api/oil_station/index";
    public static final String OIL_STATION_DETAIL = "https://www.freight-app.example/api/oil_station/detail";
    public static final String OIL_STATION_SLIDES = "https://www.freight-app.example/api/oil_station/slides";
    public static final String OIL_STATION_OIL_INIT = "https://www.freight-app.example/api/oil_station/init";
    public static final String OIL_ORDERS_CREATE = "https://www.freight-app.example/api/oil_orders/create_order";
    public static final String OIL_ORDERS_DETAILS = "https://www.freight-app.example/api/oil_orders/order_detail";
    public static final String OIL_ORDERS_LIST = "https://www.freight-app.example/api/oil_orders/order_list";
    public static final String OIL_ORDERS_CANCEL_ORDER = "https://www.freight-app.example/api/oil_orders/cancel_order";
    public static final String OIL_ORDERS_CARD_PAY = "https://www.freight-app.example/api/oil_orders/card_pay";
    public static final String OIL_ORDERS_THIRD_PAY = "https://www.freight-app.example/api/oil_orders/third_pay";
    public static final String OIL_ORDERS_DELETE_ORDER = "https://www.freight-app.example/api/oil_orders/order_del";
    /**
     * Despite sitting among the oil constants, this path is under /api/index/, not an oil segment.
     */
    public static final String URL_OIL_H5 = "https://www.freight-app.example/api/index/priceTrend";
    /**
     * This field and the next six make up the /api/waybill/ group. The preview and confirmGenerate
     * actions follow saveWaybill in the listing.
     */
    public static final String WB_CONFIG = "https://www.freight-app.example/api/waybill/config";
    public static final String WB_SAVE_CREATE = "https://www.freight-app.example/api/waybill/saveWaybill";
    public static final String WB_LIST_DELETE = "https://www.freight-app.example/api/waybill/delete";
    public static final String WB_PREVIEW = "https://www.freight-app.example/api/waybill/preview";
    public static final String WB_CONFIRM_CREATE = "https://www.freight-app.example/api/waybill/confirmGenerate";
    public static final String WB_INFO = "https://www.freight-app.example/api/waybill/waybillInfo";
    public static final String WB_LIST = "https://www.freight-app.example/api/waybill/waybillList";
    /**
     * This field and ORDER_CHANGE_CAR use the freightOrder segment with bindingDriver and
     * replaceVehicle actions.
     */
    public static final String ORDER_CHANGE_DRIVER = "https://www.freight-app.example/api/freightOrder/bindingDriver";
    public static final String ORDER_CHANGE_CAR = "https://www.freight-app.example/api/freightOrder/replaceVehicle";
    /**
     * The fuzzy-search constants point at three different segments: toBuy, to_goods and offer.
     */
    public static final String URL_FUZZYSEARCH_BUY = "https://www.freight-app.example/api/toBuy/search";
    public static final String USER_OFFER = "https://www.freight-app.example/api/user/offer";
    public static final String URL_FUZZYSEARCH_PRODUCT = "https://www.freight-app.example/api/to_goods/search";
    public static final String URL_FUZZYSEARCH_PRICE = "https://www.freight-app.example/api/offer/search";
    public static final String URL_HOME_PRODUCTLIST = "https://www.freight-app.example/api/to_goods/index";
    public static final String URL_HOME_GOODSRESOUCELIST = "https://www.freight-app.example/api/freight/freightList";
    /**
     * The action is screen under the lowercase tobuy segment, distinct from TOBUY_LIST under
     * toBuy.
     */
    public static final String URL_HOME_WANTBUYLIST = "https://www.freight-app.example/api/tobuy/screen";
    public static final String URL_INDEX_SPECIAL = "https://www.freight-app.example/api/index/special";
    public static final String URL_HELP_INDEX = "https://www.freight-app.example/api/index/help";
    public static final String URL_ABOUT_INDEX = "https://www.freight-app.example/api/about/about";
    public static final String URL_YUANYOU_INDEX = "https://www.freight-app.example/api/index/crudeOilData";
    public static final String URL_GETCITY = "https://www.freight-app.example/api/index/getArea";
    public static final String URL_PRICE_CATLIST = "https://www.freight-app.example/api/offer/catList";
    public static final String REGION_CATLIST = "https://www.freight-app.example/api/offer/classes";
    /**
     * This is the /api/freight/ notice endpoint. USER_FREIGHTNOTICE is a different /api/user/
     * path.
     */
    public static final String URL_FREIGHTNOTICE = "https://www.freight-app.example/api/freight/freightNotice";
    public static final String URL_FREIGHT_ORDER = "https://www.freight-app.example/api/freight/freightInfo";
    public static final String URL_FREIGHT_RECOMMEND = "https://www.freight-app.example/api/freight/recommend";
    public static final String URL_GOODSSOURCEORDER_CONFIRM_LOAD = "https://www.freight-app.example/api/user/confirmFreightOrder";
    /**
     * This field and URL_GOODSSOURCEORDER_CONFIRM_LOAD are under /api/user/, like
     * URL_GOODSSOURCEORDER_CANCEL.
     */
    public static final String URL_GOODSSOURCEORDER_DELETE = "https://www.freight-app.example/api/user/del_freight_order";
    public static final String URL_OFF_PRODUCT = "https://www.freight-app.example/api/user/productStateChange";
    public static final String URL_OFF_WANTBUY = "https://www.freight-app.example/api/user/buyStateChange";
    /**
     * The order list is under /api/user/, while URL_PLACE_ORDER just after it is under
     * /api/order/.
     */
    public static final String URL_ORDER_LIST = "https://www.freight-app.example/api/user/order_list";
    public static final String URL_PLACE_ORDER = "https://www.freight-app.example/api/order/place_order";
    /**
     * The three URL_PLUSSIGN_* constants differ only in the last segment: freight, tobuy and
     * togoods.
     */
    public static final String URL_PLUSSIGN_FREIGHT = "https://www.freight-app.example/api/plussign/freight";
    public static final String URL_PLUSSIGN_TOBUY = "https://www.freight-app.example/api/plussign/tobuy";
    public static final String URL_PLUSSIGN_TOGOODS = "https://www.freight-app.example/api/plussign/togoods";
    /**
     * The self-product order cancel, detail and list endpoints are under /api/user/, while
     * start_order and create_order use /api/product_order/.
     */
    public static final String URL_SELFPRODUCT_ORDER_CANCEL = "https://www.freight-app.example/api/user/cancelOrder";
    public static final String URL_SELFPRODUCT_ORDER_DETAIL = "https://www.freight-app.example/api/user/getProductOrderInfo";
    public static final String URL_SELFPRODUCT_ORDER_LIST = "https://www.freight-app.example/api/user/getProductOrder";
    public static final String URL_SELF_PRODUCTINFO = "https://www.freight-app.example/api/product_order/start_order";
    public static final String URL_SELF_PRODUC_SUB = "https://www.freight-app.example/api/product_order/create_order";
    /**
     * This duplicates DELETE_TOBUY exactly; see that field.
     */
    public static final String URL_USER_DELBUY = "https://www.freight-app.example/api/user/deletetobuy";
    /**
     * This field and XY_AGREE are /api/user/ actions declared last. Nothing in this class links
     * them to the other upload or agreement constants.
     */
    public static final String UPLOAD_AUDITINFO = "https://www.freight-app.example/api/user/uploadAuditInfo";
    public static final String XY_AGREE = "https://www.freight-app.example/api/user/carrierConsentAgreement";
    /**
     * No other constant here is built from this field. Its value only matches the literal v10
     * segment written into BANK_CITY_LIST.
     */
    public static final String version = "v10";
}
