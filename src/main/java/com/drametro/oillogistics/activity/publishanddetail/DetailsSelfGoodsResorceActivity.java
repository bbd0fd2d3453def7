/*
 * Shows one goods source that is fetched by its id and lets the user call, order, collect,
 * navigate, copy the number and share it. initViewAction reads the id from the intent extras,
 * wires the clicks and prepares a map that ignores gestures. initData posts the detail request. A
 * successful reply is stored in goodsSourceListBean and drawn into the views by
 * setGoodsSourceListBean, which also starts the driving route search; the similar-goods request
 * follows. Every click handler that needs the goods returns early until that field is set.
 * Collecting or uncollecting reruns the whole detail load, so the shown state follows the server.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.MyWebActiity;
import com.drametro.oillogistics.activity.map.AMapUtil;
import com.drametro.oillogistics.activity.map.DrivingRouteOverlay;
import com.drametro.oillogistics.activity.order.GoodsSourceMakeOrderActivity;
import com.drametro.oillogistics.adapter.mainproduct.GoodsSourceListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.SelectMapDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 可下单货源详情 (self-run / platform goods of "orderID"): route with map preview, goods, freight
 * price with and without tax, remaining tonnage, payment; call, collect, navigate, copy the goods
 * number, share, similar goods, and 下单 behind the carrier gate.
 */
public class DetailsSelfGoodsResorceActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.goods_code)
    TextView goodsCode;
    @BindView(R.id.start_address)
    TextView startAddress;
    @BindView(R.id.end_address)
    TextView endAddress;
    @BindView(R.id.tv_goodsname)
    TextView tvGoodsnameOrderDetails;
    @BindView(R.id.tv_goodscate)
    TextView tvGoodscate;
    @BindView(R.id.tv_goodsnum_order_details)
    TextView tvGoodsnumOrderDetails;
    @BindView(R.id.tv_good_surplusquantity)
    TextView tvGoodSurplusquantity;
    @BindView(R.id.tv_goods_density)
    TextView tvGoodsDensity;
    @BindView(R.id.tv_goodsprice)
    TextView tvGoodsprice;
    @BindView(R.id.tv_goodsprice_tax)
    TextView tvGoodspriceTax;
    @BindView(R.id.tv_time_order_details)
    TextView tvTimeOrderDetails;
    @BindView(R.id.tv_time_orderend)
    TextView tvTimeOrderend;
    /**
     * This row wraps tvTimeOrderend and is shown only when end_time is positive.
     */
    @BindView(R.id.ll_zcjzrq)
    LinearLayout llZcjzrq;
    @BindView(R.id.tv_mark_order_details)
    TextView tvMarkOrderDetails;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_detailmap)
    TextView tvDetailmap;
    @BindView(R.id.ll_time_unload)
    LinearLayout llTimeUnload;
    @BindView(R.id.tv_time_unload)
    TextView tvTimeUnload;
    @BindView(R.id.tv_flag_limited)
    TextView tvFlagLimited;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    /**
     * Shown only when the detail request fails with status 1; nothing in this class hides it
     * again.
     */
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Shown in place of the order button whenever the goods are not open for ordering.
     */
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.ll_navigation)
    LinearLayout ll_navigation;
    @BindView(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_payment_method_explain)
    TextView tvPaymentMethodExplain;
    @BindView(R.id.tv_freight_friendly_tips_content)
    TextView tvFreightFriendlyTipsContent;
    @BindView(R.id.tv_freight_disclaimers_content)
    TextView tvFreightDisclaimersContent;
    @BindView(R.id.tv_freight_safety_tips_content)
    TextView tvFreightSafetyTipsContent;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    /**
     * Wraps the recommendation list; its visibility is set only when the recommend request
     * succeeds.
     */
    @BindView(R.id.cl_recommend)
    ConstraintLayout clRecommend;

    /**
     * The goods id from the intent extras. It stays null when the intent carries no extras, and it
     * is sent in both the detail and recommend requests.
     */
    private String orderID;
    /**
     * Null until the first successful detail reply and replaced on each reload; every handler that
     * reads it checks it first, directly or through its caller.
     */
    private GoodsSourceListBean goodsSourceListBean;
    /**
     * Taken once from mapView in setMap; markers, clearing and the route overlay all go through
     * it.
     */
    private AMap aMap;
    /**
     * Stays null if its constructor throws, and then showRoute places markers only.
     */
    private RouteSearch routeSearch;

    @Override
    protected int setLayout() {
        return R.layout.activity_selfgoods_details;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // MapView must get onCreate with the saved state before setMap asks it for the map; the
        // lifecycle overrides at the end forward the rest of the lifecycle.
        mapView.onCreate(savedInstanceState);
        BaseApplication.getInstance().point(this, 36);
        MobclickAgent.onEvent(this, "freight_detail_page");
        Bundle bundle = getIntent().getExtras();
        // Without extras orderID stays null and the detail request goes out with it.
        if (bundle != null) {
            orderID = bundle.getString("orderID");
        }
        // The right button shares and the left one closes; share does nothing until the details
        // have loaded.
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                share();
            }

            @Override
            public void leftOnClickListener(View view) {
                finish();
            }
        });
        // Both texts come from the init MMKV store; a missing key shows an empty text.
        tvFreightFriendlyTipsContent.setText(MMKV.mmkvWithID("init").getString("freight_friendly_tips", ""));
        tvFreightDisclaimersContent.setText(MMKV.mmkvWithID("init").getString("freight_disclaimers", ""));
        // One method reference serves all seven clickable views, and onClick tells them apart by
        // view id.
        View.OnClickListener clicks = this::onClick;
        llCall.setOnClickListener(clicks);
        llOrder.setOnClickListener(clicks);
        llAttention.setOnClickListener(clicks);
        ll_navigation.setOnClickListener(clicks);
        tv_copy.setOnClickListener(clicks);
        tvDetailmap.setOnClickListener(clicks);
        tvFreightSafetyTipsContent.setOnClickListener(clicks);
        // The map is prepared here but stays empty until a detail reply calls showRoute.
        setMap();
    }

    @Override
    protected void initData() {
        // The first detail load starts here; collectionGoods starts it again after each successful
        // collect or uncollect.
        getDetails();
    }

    private void onClick(View view) {
        // Ids without a case are ignored; the call, order and map cases return early while the
        // details are still missing.
        switch (view.getId()) {
            case R.id.ll_call:
                // Both events are logged before the null check, so taps made before the details
                // load still count.
                BaseApplication.getInstance().point(this, 10);
                MobclickAgent.onEvent(this, "freight_detail_call");
                if (goodsSourceListBean == null) {
                    return;
                }
                if (!StringUtils.isNullOrEmpty(goodsSourceListBean.getPhone())) {
                    // The dial count is reported right after the call starts, and only when a
                    // phone number exists.
                    CallPermission.callPhone(this, goodsSourceListBean.getPhone());
                    phonecount(goodsSourceListBean.getId());
                } else {
                    MyToast.show(this, "暂无联系电话");
                }
                break;
            case R.id.ll_order:
                // Ordering needs loaded details and a passed make-order check; if the check fails
                // the method returns and logs no event.
                if (goodsSourceListBean == null || !JudgeStatusUtils.checkMakeOrderStatus(this, 1)) {
                    return;
                }
                MobclickAgent.onEvent(this, "freight_detail_order");
                Bundle order = new Bundle();
                // The numeric id goes on as text, for example 42 becomes "42".
                order.putString("orderID", goodsSourceListBean.getId() + "");
                ActivitySkipUtil.skip(this, GoodsSourceMakeOrderActivity.class, order);
                break;
            case R.id.ll_attention:
                collection();
                break;
            case R.id.ll_navigation:
                toNavigation();
                break;
            case R.id.tv_copy:
                // Copying is silently skipped when the details or the goods number are missing.
                if (goodsSourceListBean != null && !StringUtils.isNullOrEmpty(goodsSourceListBean.getFreight_sn())) {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", goodsSourceListBean.getFreight_sn()));
                    MyToast.show(this, "复制成功");
                }
                break;
            case R.id.tv_detailmap:
                if (goodsSourceListBean == null) {
                    return;
                }
                Bundle map = new Bundle();
                // The coordinates are parsed to doubles for the map screen, while toNavigation
                // passes the raw values to the dialog.
                map.putDouble("startlatitude", DoubleUtil.getDouble(goodsSourceListBean.getS_latitude()));
                map.putDouble("startlongitude", DoubleUtil.getDouble(goodsSourceListBean.getS_longitude()));
                map.putDouble("endlatitude", DoubleUtil.getDouble(goodsSourceListBean.getE_latitude()));
                map.putDouble("endlongitude", DoubleUtil.getDouble(goodsSourceListBean.getE_longitude()));
                ActivitySkipUtil.skip(this, GoodsMapActivity.class, map);
                break;
            case R.id.tv_freight_safety_tips_content:
                Bundle web = new Bundle();
                // The page address comes from the same init store, so a missing key opens the web
                // screen with an empty url.
                web.putString("url", MMKV.mmkvWithID("init").getString("freight_safety_tips", ""));
                ActivitySkipUtil.skip(this, MyWebActiity.class, web);
                break;
        }
    }

    //获取详情
    private void getDetails() {
        // Posts orderID as a form field; the callback is given GoodsSourceListBean.class as the
        // type to read the reply into.
        OkGo.<BaseResponse<GoodsSourceListBean>>post("https://www.oil-freight.example/api/freight/freightInfo")
                .tag(this)
                .params("id", orderID)
                .execute(new DialogEncryptionCallback<BaseResponse<GoodsSourceListBean>>(this, "", GoodsSourceListBean.class) {
                    @Override
                    public void onError(Response<BaseResponse<GoodsSourceListBean>> response) {
                        // Status 1: the goods source was deleted.
                        if (response.getException() instanceof SuccessErrorCodeException
                                && ((SuccessErrorCodeException) response.getException()).status == 1) {
                            // This only reveals the deleted state; the rest of the page keeps
                            // whatever it showed before.
                            llDelete.setVisibility(View.VISIBLE);
                        } else {
                            // Any other failure gets the callback's default error handling.
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<GoodsSourceListBean>> response) {
                        // With no data the server message is shown, and the page and the stored
                        // goods stay unchanged.
                        if (response.body().data != null) {
                            goodsSourceListBean = response.body().data;
                            setGoodsSourceListBean(goodsSourceListBean);
                            // Recommendations are requested only after a successful load, because
                            // the request is built from the region ids of the loaded goods.
                            getRecommend();
                        } else {
                            MyToast.show(DetailsSelfGoodsResorceActivity.this, response.body().msg);
                        }
                    }
                });
    }

    private void setGoodsSourceListBean(GoodsSourceListBean bean) {
        // The share icon appears only after the details exist, which matches share() doing nothing
        // before then.
        actionbar.setRightBackground(R.mipmap.gray_share);
        tvTips.setText(bean.getTips());
        tvTips.setVisibility(StringUtils.isNullOrEmpty(bean.getTips()) ? View.GONE : View.VISIBLE);
        tvFlagLimited.setVisibility(bean.getHas_urgent() == 1 ? View.VISIBLE : View.GONE);
        goodsCode.setText(bean.getFreight_sn());
        // A missing freight type shows the contact-shipper text; otherwise the type is passed
        // through StringUtils.getNumber before it is shown.
        tvGoodscate.setText(StringUtils.isNullOrEmpty(bean.getFreight_type()) ? "联系货主" : StringUtils.getNumber(bean.getFreight_type()));
        // A null city or area is left out of the joined text, but the province is used without a
        // check.
        startAddress.setText(bean.getStart_province() + (bean.getStart_city() == null ? "" : bean.getStart_city()) + (bean.getStart_area() == null ? "" : bean.getStart_area()));
        endAddress.setText(bean.getEnd_province() + (bean.getEnd_city() == null ? "" : bean.getEnd_city()) + (bean.getEnd_area() == null ? "" : bean.getEnd_area()));
        // A null goods name leaves the text already in the view.
        if (bean.getGoodsname() != null) {
            tvGoodsnameOrderDetails.setText(bean.getGoodsname());
        }
        // The remaining tonnage is the string that DoubleUtil.sub gives from the total and sold
        // numbers.
        String surplusStr = DoubleUtil.sub(bean.getTotal_number(), bean.getSold_number());
        // Only the exact text "0.00" switches to the contact-shipper text; for example, a total of
        // "30.00" shows as "30.00吨".
        tvGoodsnumOrderDetails.setText("0.00".equals(bean.getTotal_number()) ? "联系货主" : bean.getTotal_number() + "吨");
        // This placeholder also depends on matching "0.00" exactly, so a different zero format
        // would be shown as a number.
        tvGoodSurplusquantity.setText("0.00".equals(surplusStr) ? "联系货主" : surplusStr + "吨");
        tvGoodsDensity.setText(bean.getDensity() + "ρ");
        // With a tax point the main price is the one after tax, the tax-inclusive one in small text.
        if (DoubleUtil.getDouble(bean.getTax_point()) > 0) {
            tvGoodspriceTax.setVisibility(View.VISIBLE);
            tvGoodspriceTax.setText("(含税价¥" + bean.getPrice() + "/吨)");
            tvGoodsprice.setText("¥" + bean.getPrice_after_tax() + "/吨");
        } else {
            tvGoodspriceTax.setVisibility(View.GONE);
            // Without a tax point, a price that parses to 0, such as "0.00", shows the negotiable
            // text instead of an amount.
            tvGoodsprice.setText(DoubleUtil.getDouble(bean.getPrice()) == 0 ? "议价" : "¥" + bean.getPrice() + "/吨");
        }
        if (bean.getTime() > 0) {
            // Appending "000" turns the seconds value into milliseconds for stampToDate, for
            // example 1700000000 becomes "1700000000000". A time of zero or less leaves the field
            // untouched.
            tvTimeOrderDetails.setText(DateTimeUtil.stampToDate("yyyy/MM/dd HH:mm", bean.getTime() + "000"));
        }
        if (bean.getEnd_time() > 0) {
            llZcjzrq.setVisibility(View.VISIBLE);
            tvTimeOrderend.setText(DateTimeUtil.stampToDate("yyyy/MM/dd HH:mm", bean.getEnd_time() + "000"));
        } else {
            llZcjzrq.setVisibility(View.GONE);
        }
        if (bean.getUnload_time() > 0) {
            llTimeUnload.setVisibility(View.VISIBLE);
            tvTimeUnload.setText(DateTimeUtil.stampToDate("yyyy/MM/dd HH:mm", bean.getUnload_time() + "000"));
        } else {
            llTimeUnload.setVisibility(View.GONE);
        }
        // An empty comment leaves the earlier text in place instead of clearing it.
        if (!StringUtils.isNullOrEmpty(bean.getComment())) {
            tvMarkOrderDetails.setText(bean.getComment());
        }
        // Mode 0 hides the row, mode 1 shows shipper payment, and any other non-zero value shows
        // platform payment.
        if (bean.getPayment_mode() != 0) {
            llPayMethod.setVisibility(View.VISIBLE);
            tvPayMethod.setText(bean.getPayment_mode() == 1 ? "货主支付" : "平台支付");
        } else {
            llPayMethod.setVisibility(View.GONE);
        }
        tvPaymentMethodExplain.setText(bean.getPayment_method_explain());
        tvPaymentMethodExplain.setVisibility(StringUtils.isNullOrEmpty(bean.getPayment_method_explain()) ? View.GONE : View.VISIBLE);
        // The collected flag switches both the label and the icon's selected state, and
        // collection() reads the same flag to choose its request.
        if (bean.isCollection()) {
            tvAttention.setText(R.string.uncollection);
            ivAttention.setSelected(true);
        } else {
            tvAttention.setText(R.string.collection);
            ivAttention.setSelected(false);
        }
        // Listed (statuss 1) and not yet sold out (goods_status 2) can be ordered; the publisher
        // neither calls nor orders on their own goods.
        boolean own = bean.getUid() == SharedPreUtil.getInstance().getUserInfo().getUserId();
        boolean open = bean.getStatuss() == 1 && bean.getGoods_status() != 2;
        // The owner never sees the call button, whatever the status.
        llCall.setVisibility(own ? View.GONE : View.VISIBLE);
        llOrder.setVisibility(open && !own ? View.VISIBLE : View.GONE);
        // The ended label depends only on status, so the owner sees it too; for example, statuss 1
        // with goods_status 2 hides ordering and shows this label.
        tvEnd.setVisibility(open ? View.GONE : View.VISIBLE);
        // Route drawing starts on every load, including the reloads after collecting.
        showRoute(bean);
    }

    private void setMap() {
        // Gestures are switched off on the UI settings of this map.
        aMap = mapView.getMap();
        // A fixed preview: no gestures; a tap opens navigation.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // A tap does nothing until the details are loaded, because toNavigation checks the bean.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                toNavigation();
            }
        });
        // RouteSearch's constructor can throw AMapException; the error is only printed and
        // routeSearch stays null.
        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /** Markers at both ends and the driving route between them; missing coordinates show none. */
    private void showRoute(GoodsSourceListBean bean) {
        double slat = DoubleUtil.getDouble(bean.getS_latitude());
        double slng = DoubleUtil.getDouble(bean.getS_longitude());
        double elat = DoubleUtil.getDouble(bean.getE_latitude());
        double elng = DoubleUtil.getDouble(bean.getE_longitude());
        // A coordinate of zero or below at either end skips both the markers and the route search.
        if (slat <= 0 || slng <= 0 || elat <= 0 || elng <= 0) {
            return;
        }
        LatLonPoint start = new LatLonPoint(slat, slng);
        LatLonPoint end = new LatLonPoint(elat, elng);
        // These markers stay until a successful route result clears the map.
        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(start))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.address_start_points)));
        aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(end))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.address_end_points)));
        if (routeSearch != null) {
            // Uses the default driving strategy with no waypoints or avoided areas, and ferries
            // are turned off; the result arrives asynchronously in onDriveRouteSearched.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    new RouteSearch.FromAndTo(start, end), RouteSearch.DrivingDefault, null, null, "");
            query.setUseFerry(false);
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // On an error code or an empty path list, the two markers stay on the map and no distance
        // text is set.
        if (errorCode != AMapException.CODE_AMAP_SUCCESS || result == null
                || result.getPaths() == null || result.getPaths().isEmpty()) {
            return;
        }
        // clear removes the showRoute markers and any earlier overlay, so repeated loads do not
        // stack drawings on the map.
        aMap.clear();
        // Only the first path returned is drawn.
        DrivePath drivePath = result.getPaths().get(0);
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(this, aMap, drivePath,
                result.getStartPos(), result.getTargetPos(), null);
        overlay.setNodeIconVisibility(false);
        overlay.setIsColorfulline(false);
        overlay.removeFromMap();
        overlay.setRouteWidth(15);
        overlay.addToMap();
        overlay.zoomToSpan();
        // The path distance is truncated to an int before formatting, for example 12345.6 becomes
        // 12345.
        tvDistance.setText("大约路程：" + AMapUtil.getFriendlyLength((int) drivePath.getDistance()));
    }

    /**
     * Only driving queries are issued, so the other route callbacks are left empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    //获取相似推荐
    private void getRecommend() {
        // The body holds the province, city and area ids of both ends, the first page of 20 items
        // and the current id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("start_point", new JSONArray().put(goodsSourceListBean.getSprov_id())
                    .put(goodsSourceListBean.getScity_id()).put(goodsSourceListBean.getSarea_id()));
            jsonObject.put("end_point", new JSONArray().put(goodsSourceListBean.getEprov_id())
                    .put(goodsSourceListBean.getEcity_id()).put(goodsSourceListBean.getEarea_id()));
            jsonObject.put("page", 1);
            jsonObject.put("page_size", 20);
            jsonObject.put("id", orderID);
        } catch (JSONException e) {
            // A JSON error is only printed, and the possibly partial body is still sent.
            e.printStackTrace();
        }
        OkGo.<BaseResponse<List<GoodsSourceListBean>>>post("https://www.oil-freight.example/api/freight/recommend")
                .tag(this)
                .upJson(jsonObject)
                .execute(new DialogCallback<BaseResponse<List<GoodsSourceListBean>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<GoodsSourceListBean>>> response) {
                        // Both a null list and an empty list fall to the else branch.
                        if (response.body().data != null && response.body().data.size() > 0) {
                            clRecommend.setVisibility(View.VISIBLE);
                            // A new layout manager and adapter are set on each successful load, so
                            // a reload replaces the list.
                            rvRecommend.setLayoutManager(new LinearLayoutManager(DetailsSelfGoodsResorceActivity.this));
                            rvRecommend.setAdapter(new GoodsSourceListAdapter(DetailsSelfGoodsResorceActivity.this, response.body().data, true));
                        } else {
                            // INVISIBLE hides the section but keeps the space it takes up.
                            clRecommend.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    private void toNavigation() {
        if (goodsSourceListBean != null) {
            // Unlike the header, both addresses here also append the street address.
            new SelectMapDialog(this,
                    goodsSourceListBean.getStart_province() + (goodsSourceListBean.getStart_city() == null ? "" : goodsSourceListBean.getStart_city()) + (goodsSourceListBean.getStart_area() == null ? "" : goodsSourceListBean.getStart_area()) + goodsSourceListBean.getStart_address(),
                    goodsSourceListBean.getEnd_province() + (goodsSourceListBean.getEnd_city() == null ? "" : goodsSourceListBean.getEnd_city()) + (goodsSourceListBean.getEnd_area() == null ? "" : goodsSourceListBean.getEnd_area()) + goodsSourceListBean.getEnd_address(),
                    goodsSourceListBean.getS_latitude(), goodsSourceListBean.getS_longitude(),
                    goodsSourceListBean.getE_latitude(), goodsSourceListBean.getE_longitude()).show();
        }
    }

    private void collection() {
        if (goodsSourceListBean == null) {
            return;
        }
        // Only uncollecting asks for confirmation; collecting posts at once.
        if (goodsSourceListBean.isCollection()) {
            DiyDialog.hintTweBtnDialog(this, "您确定要取消收藏吗", new DiyDialog.HintTweBtnListener() {
                @Override
                public void confirm() {
                    collectionGoods("https://www.oil-freight.example/api/collection/unCollection");
                }
            });
        } else {
            collectionGoods("https://www.oil-freight.example/api/collection/collection");
        }
    }

    /**
     * Relies on goodsSourceListBean being set; its only caller, collection(), checks that first.
     */
    private void collectionGoods(String url) {
        OkGo.<BaseResponse<String>>post(url)
                .tag(this)
                .params("freight_id", goodsSourceListBean.getId())
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // Reloaded so the collected state comes from the server.
                        getDetails();
                    }
                });
    }

    /**
     * 电话访问量
     */
    private void phonecount(int id) {
        // Reports a dial for this id; the value 3 is sent as given.
        OkGo.<BaseResponse<String>>post("https://www.oil-freight.example/api/index/dial")
                .tag(this)
                .params("id", id)
                .params("type", 3)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    // Both handlers are empty, so the result is ignored; overriding onError
                    // without calling super skips the base callback's error handling.
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                    }
                });
    }

    private void share() {
        if (goodsSourceListBean == null) {
            return;
        }
        // The share count is reported before the dialog opens, so it counts even if the user then
        // cancels.
        ShareNum.shareNum(this, "" + goodsSourceListBean.getId(), 3);
        String route = goodsSourceListBean.getStart_province() + (goodsSourceListBean.getStart_city() == null ? "" : goodsSourceListBean.getStart_city()) + (goodsSourceListBean.getStart_area() == null ? "" : goodsSourceListBean.getStart_area())
                + "-" + goodsSourceListBean.getEnd_province() + (goodsSourceListBean.getEnd_city() == null ? "" : goodsSourceListBean.getEnd_city()) + (goodsSourceListBean.getEnd_area() == null ? "" : goodsSourceListBean.getEnd_area());
        // The link is the stored share path followed by the id; the message contains the same
        // region route that the header shows, joined by a dash.
        DiyDialog.shareDialog(this, MMKVUtils.INSTANCE.getShareFreightPath() + goodsSourceListBean.getId(),
                "/share/freight?id=" + goodsSourceListBean.getId(), goodsSourceListBean.getGoodsname(),
                "一条【" + route + "】的新货源产生了，快来下单抢购吧！", new DiyDialog.ShareListener() {
                    // All three channels log the same event and show the same toast.
                    @Override
                    public void friend() {
                        MobclickAgent.onEvent(DetailsSelfGoodsResorceActivity.this, "w_GoodsShare");
                        MyToast.show(DetailsSelfGoodsResorceActivity.this, "分享成功");
                    }

                    @Override
                    public void circle() {
                        MobclickAgent.onEvent(DetailsSelfGoodsResorceActivity.this, "w_GoodsShare");
                        MyToast.show(DetailsSelfGoodsResorceActivity.this, "分享成功");
                    }

                    @Override
                    public void qq() {
                        MobclickAgent.onEvent(DetailsSelfGoodsResorceActivity.this, "w_GoodsShare");
                        MyToast.show(DetailsSelfGoodsResorceActivity.this, "分享成功");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class runs its own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }
}
