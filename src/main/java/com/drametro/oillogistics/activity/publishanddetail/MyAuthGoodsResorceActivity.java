/*
 * Shows the detail screen for one of the user's own goods-source listings and lets the owner
 * share, refresh, take down, relist, edit or open orders for it. getDetails loads the listing by
 * the id passed in the launching intent, and setGoodsSourceListBean fills the text views, chooses
 * which action buttons appear and stores the coordinates. It then calls setMap, which drops start
 * and end markers and starts an asynchronous driving-route search that onDriveRouteSearched draws.
 * Refresh and take-down/relist requests post a RefreshMyListEvent, which this activity also
 * receives, so the details are reloaded and redrawn after each change. The embedded MapView is
 * driven through the activity lifecycle callbacks.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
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
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.map.AMapUtil;
import com.drametro.oillogistics.activity.map.DrivingRouteOverlay;
import com.drametro.oillogistics.activity.mine.main.MyGoodsOrderListActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.CarriageNoticeDialog;
import com.drametro.oillogistics.customview.dialog.SelectMapDialog;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshMyListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.ShareNum;
import com.drametro.oillogistics.net.SuccessErrorCodeException;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own route-search listener and map click, marker click and info-window handler, so
 * all map and route callbacks come back to this activity.
 */
public class MyAuthGoodsResorceActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener , AMap.OnMapClickListener, AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.goods_code)
    TextView goodsCode;
    @BindView(R.id.start_address)
    TextView startAddress;
    @BindView(R.id.end_address)
    TextView endAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_goodscate)
    TextView tvGoodscate;
    @BindView(R.id.tv_goodsname)
    TextView tvGoodsnameOrderDetails;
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
    @BindView(R.id.tv_time_unload)
    TextView tvTimeUnload;
    @BindView(R.id.tv_mark_order_details)
    TextView tvMarkOrderDetails;
    @BindView(R.id.ll_zcjzrq)
    LinearLayout llZcjzrq;
    @BindView(R.id.ll_time_unload)
    LinearLayout llTimeUnload;
    @BindView(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_off)
    TextView tvOff;
    @BindView(R.id.tv_reon)
    TextView tvReon;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_order)
    TextView tvOrder;


    /**
     * Listing id read from the launching intent's "orderID" extra and sent as the "id" parameter
     * of each detail request.
     */
    private String orderID;
    /**
     * Order number from the last loaded listing; copying is only offered when it is non-empty.
     */
    private String freight_sn;
    /**
     * Created anew in every setMap call, so each detail reload gets a fresh route search bound to
     * this activity.
     */
    private RouteSearch mRouteSearch;

    /**
     * Obtained lazily from the MapView the first time setMap runs, then reused on later reloads.
     */
    private AMap aMap;
    /**
     * Parsed in setGoodsSourceListBean from the listing's string coordinates; setMap and the
     * full-map screen read them, and they stay 0 until the first load succeeds.
     */
    private double startlatitude, startlongitude;//货源经纬度
    private double endlatitude, endlongitude;//货源经纬度
    /**
     * Both points are created here and updated in place by setMap, so the route query always gets
     * non-null objects.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(0, 0);//起点
    private LatLonPoint mEndPoint = new LatLonPoint(0, 0);//终点
    /**
     * Null until getDetails succeeds; the action handlers that read its id depend on that first
     * load.
     */
    private GoodsSourceListBean goodsSourceListBean;
    /**
     * Built on the first showTipDialog call and reused after that.
     */
    private CarriageNoticeDialog carriageNoticeDialog;//送车提示窗口

    @Override
    protected int setLayout() {
        // Layout whose views ButterKnife binds to the annotated fields above.
        return R.layout.activity_my_authgoods_details;
    }

    @Override
    protected void initData() {
        // Loads the listing; the request uses orderID, which initViewAction reads from the intent.
        getDetails();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The AMap MapView needs its onCreate with the saved state before the map is used; the
        // other lifecycle overrides below forward the rest.
        mapView.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive the RefreshMyListEvent this screen posts after
        // refresh or status changes; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(MyAuthGoodsResorceActivity.this, "g_list");
        // The launching intent must carry extras that contain "orderID"; getExtras returns null
        // when no extras were put.
        orderID = getIntent().getExtras().getString("orderID");
        actionbar.setTitleTxt("货源详情");
        // All five bottom buttons get the same computed width, so four of them fill the row after
        // a fixed 75 dp margin.
        setViewLayoutParams(this, tvRefresh);
        setViewLayoutParams(this, tvOff);
        setViewLayoutParams(this, tvReon);
        setViewLayoutParams(this, tvEdit);
        setViewLayoutParams(this, tvOrder);

        // The right button shares the listing and the left one closes the screen; the right icon
        // is set later by setGoodsSourceListBean.
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View v) {
                share();
            }

            @Override
            public void leftOnClickListener(View v) {
                finish();
            }
        });
    }

    /**
     * 设置tv宽度占页面大小的四分之一
     *
     * @param context
     * @param view
     */
    private void setViewLayoutParams(Context context, View view) {
        // Reads the full display width in pixels from the window manager's default display.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Example: a 1080 px wide screen where 75 dp is 225 px gives (1080 − 225) / 4 = 213.75,
        // stored as 213 px after the int cast below.
        float itemWidth = (outMetrics.widthPixels - DensityUtils.dp2px(context, 75)) / 4;
        // The cast requires the view's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = (int) itemWidth;// 控件的宽强制设成itemWidth
        view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
    }

    @OnClick({R.id.tv_edit, R.id.tv_order, R.id.ll_navigation, R.id.tv_refresh, R.id.tv_off, R.id.tv_reon, R.id.tv_copy, R.id.tv_detailmap})
    public void onClick(View view) {
        // The edit, refresh, take-down, relist and order branches read goodsSourceListBean
        // directly, so they depend on a completed detail load.
        switch (view.getId()) {
            case R.id.ll_navigation://调用导航
                toNavigation();
                break;
            case R.id.tv_copy://复制订单号
                // Skips copying when the order number is still null or empty, for example before
                // the details have arrived.
                if (!StringUtils.isNullOrEmpty(freight_sn)) copyOrderNum(freight_sn);
                break;
            case R.id.tv_detailmap://详情地图
                // Passes the four parsed coordinates to the full map screen; before a successful
                // load they are all 0.
                Bundle map = new Bundle();
                map.putDouble("startlatitude", startlatitude);
                map.putDouble("startlongitude", startlongitude);
                map.putDouble("endlatitude", endlatitude);
                map.putDouble("endlongitude", endlongitude);
                ActivitySkipUtil.skip(MyAuthGoodsResorceActivity.this, GoodsMapActivity.class, map);
                break;
            // Opens the edit screen with this listing's id and a fixed flag value.
            case R.id.tv_edit://编辑
                Bundle bundle = new Bundle();
                bundle.putInt("id", goodsSourceListBean.getId());
                bundle.putInt("flag", 4213);
                ActivitySkipUtil.skip(MyAuthGoodsResorceActivity.this, PublishOrEditAuthGoodsSourceActivity.class, bundle);
                break;
            case R.id.tv_refresh://刷新
                // A refresh_status of 1 means the listing has already been refreshed, so a
                // once-per-day toast is shown locally and no request is sent.
                if (goodsSourceListBean.getRefresh_status() == 1) {
                    MyToast.show(MyAuthGoodsResorceActivity.this, "一天只能刷新一次");
                } else {
                    refreshItem(goodsSourceListBean.getId());
                }
                break;
            case R.id.tv_off://下架
                // Status 2 takes the listing down and status 1 below puts it back up, matching the
                // statu parameter of offProduct.
                offProduct(2, goodsSourceListBean.getId());
                break;
            case R.id.tv_reon://重新上架
                offProduct(1, goodsSourceListBean.getId());
                break;
            case R.id.tv_order://查看订单
                Bundle bundle1 = new Bundle();
                bundle1.putInt("freight_id", goodsSourceListBean.getId());
                ActivitySkipUtil.skip(MyAuthGoodsResorceActivity.this, MyGoodsOrderListActivity.class, bundle1);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新
     *
     * @param ids 货源id
     */
    private void refreshItem(int ids) {
        // Sends the listing id and the logged-in user's id; the DialogCallback shows a loading
        // dialog while the request runs.
        OkGo.<BaseResponse<String>>post("https://www.oiltrade.example/api/user/supplyRefresh")
                .tag(this).params("id", ids)
                .params("uid", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .execute(new DialogCallback<BaseResponse<String>>(this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MobclickAgent.onEvent(MyAuthGoodsResorceActivity.this, "w_GoodsRefresh");
                        // This activity is a subscriber, so the event also makes it reload the
                        // details, which switches the button to its refreshed state.
                        EventBus.getDefault().post(new RefreshMyListEvent(11, 3));
                        MyToast.show(MyAuthGoodsResorceActivity.this, response.body().msg);
                    }
                });
    }

    /**
     * 上架/下架
     *
     * @param statu 上架1，下架2
     * @param ids   货源id
     */
    private void offProduct(final int statu, final int ids) {
        // Sends the new status under the "statuss" key together with the listing id.
        OkGo.<BaseResponse<String>>post("https://www.oiltrade.example/api/user/supplyStateChange")
                .tag(this).params("id", ids)
                .params("statuss", statu)
                .execute(new DialogCallback<BaseResponse<String>>(MyAuthGoodsResorceActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(MyAuthGoodsResorceActivity.this, response.body().msg);
                        // Posting the event reloads this screen through onMessageEvent, which
                        // recomputes the take-down and relist buttons for the new status.
                        EventBus.getDefault().post(new RefreshMyListEvent(ids, 11, 2));
                    }
                });
    }

    //监听刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMyListEvent event) {
        // Any non-null RefreshMyListEvent reloads the details, whatever values it carries.
        if (null != event) {
            getDetails();//刷新到详情
        }
    }

    private void setMap() {
        // Keeps the same AMap instance across reloads, because setMap runs after each successful
        // detail load.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // All gestures and controls are turned off, so the map is a static preview; a tap goes to
        // onMapClick, which opens navigation.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // A negative bottom margin moves the map logo down past the bottom edge of the view.
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setZoomGesturesEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);
        try {
            // RouteSearch's constructor declares AMapException, which is only printed here.
            mRouteSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Results of calculateDriveRouteAsyn come back to onDriveRouteSearched on this activity.
        mRouteSearch.setRouteSearchListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
        // Markers are drawn only for coordinates greater than zero; a missing start skips both
        // markers and the route, and the end point is only checked when the start is valid.
        if (startlatitude > 0 && startlongitude > 0) {
            mStartPoint.setLatitude(startlatitude);
            mStartPoint.setLongitude(startlongitude);
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mStartPoint))//位置
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.address_start_points)));
            // A route search runs only when both points are present, since it needs a start and an
            // end.
            if (endlatitude > 0 && endlongitude > 0) {
                mEndPoint.setLatitude(endlatitude);
                mEndPoint.setLongitude(endlongitude);
                aMap.addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(mEndPoint))//位置
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.address_end_points)));
                // Route type 2 picks the driving branch of searchRouteResult, with the SDK's
                // default driving strategy.
                searchRouteResult(2, RouteSearch.DrivingDefault);
            }
        }
    }

    /**
     * Only routeType 2 (driving) starts a query; any other value builds the from/to pair and
     * returns without searching.
     */
    public void searchRouteResult(int routeType, int mode) {
        if (mStartPoint == null) {
            MyToast.show(this, "起点错误");
            return;
        }
        if (mEndPoint == null) {
            MyToast.show(this, "终点错误");
        }
        // Wraps the shared start and end points; their current values are read when the query is
        // built.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == 2) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            // Excludes ferries from the driving route; waypoints, avoid areas and the avoid road
            // were passed empty above.
            query.setUseFerry(false);
            // Returns at once; the result is delivered to onDriveRouteSearched.
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    //去导航
    private void toNavigation() {
        // Does nothing until the details have loaded.
        if (goodsSourceListBean != null) {
            // Each address is province + city + area with null city or area left out, and the raw
            // coordinate strings go to the dialog that opens an external map app.
            SelectMapDialog selectMapDialog = new SelectMapDialog(this,
                    goodsSourceListBean.getStart_province() + (goodsSourceListBean.getStart_city() == null ? "" : goodsSourceListBean.getStart_city()) + (goodsSourceListBean.getStart_area() == null ? "" : goodsSourceListBean.getStart_area()),
                    goodsSourceListBean.getEnd_province() + (goodsSourceListBean.getEnd_city() == null ? "" : goodsSourceListBean.getEnd_city()) + (goodsSourceListBean.getEnd_area() == null ? "" : goodsSourceListBean.getEnd_area()),
                    goodsSourceListBean.getS_latitude(), goodsSourceListBean.getS_longitude(),
                    goodsSourceListBean.getE_latitude(), goodsSourceListBean.getE_longitude());
            selectMapDialog.show();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {//点击地图
        // Because map gestures are off, a tap on the preview acts as a shortcut to the navigation
        // dialog.
        toNavigation();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the tap, so the SDK does not open the default info window or
        // move the camera.
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null provides no custom info-window view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Clears every overlay, including the markers setMap just added and any route from an
        // earlier load, before the new route is drawn.
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // Non-success error codes, a null result or an empty path list leave the map cleared
            // and the distance text unchanged.
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first of the returned driving paths is drawn.
                    final DrivePath drivePath = result.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath, result.getStartPos(),
                            result.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(false);
                    // Removes anything this overlay already placed before re-adding it with the
                    // thinner, single-colour, node-free styling set around it.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.setRouteWidth(15);
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // The path distance is cast to whole metres, e.g. 12345.6 becomes 12345, then
                    // passed to AMapUtil.getFriendlyLength to format the label.
                    int dis = (int) drivePath.getDistance();
                    tvDistance.setText("大约路程：" + AMapUtil.getFriendlyLength(dis));
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive resume, pause, save-state and destroy calls together with the
        // activity so the map runs and releases resources correctly.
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
        // Saves the map's state into the same bundle that initViewAction later gives to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 获取货源详情
     */
    private void getDetails() {
        // The response is decoded by DialogEncryptionCallback into a GoodsSourceListBean, and a
        // loading dialog is shown while the request runs.
        OkGo.<BaseResponse<GoodsSourceListBean>>post("https://www.oiltrade.example/api/freight/freightInfo")
                .tag(this)
                .params("id", orderID).execute(new DialogEncryptionCallback<BaseResponse<GoodsSourceListBean>>(MyAuthGoodsResorceActivity.this, "", GoodsSourceListBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<GoodsSourceListBean>> response) {
                // A success response with no data leaves the previous listing and views unchanged
                // and shows the server's message.
                if (response.body().data != null) {
                    goodsSourceListBean = response.body().data;
                    setGoodsSourceListBean(goodsSourceListBean);
                } else {
                    MyToast.show(MyAuthGoodsResorceActivity.this, response.body().msg);
                }
            }

            @Override
            public void onError(Response<BaseResponse<GoodsSourceListBean>> response) {
                // Any other status, and any other exception type, is passed to the base callback's
                // default error handling.
                if (response.getException() instanceof SuccessErrorCodeException) {
                    int code = ((SuccessErrorCodeException) response.getException()).status;
                    // status 1 is ignored silently
                    if (code != 1) {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }
        });
    }

    private void setGoodsSourceListBean(GoodsSourceListBean bean) {
        // Mode 2 shows share, refresh and view-orders and leaves the other buttons in the state
        // set by the layout or an earlier load.
        if (bean.getPlace_order_mode() == 2) {
            actionbar.setRightBackground(R.mipmap.gray_share);//右边按钮分享
            tvRefresh.setVisibility(View.VISIBLE);//刷新
            tvOrder.setVisibility(View.VISIBLE);//查看订单
        } else {
            // Passing 0 instead of the share icon; the share handler itself still runs if the
            // right button is tapped.
            actionbar.setRightBackground(0);//右边按钮
            tvRefresh.setVisibility(View.GONE);//刷新
            tvOrder.setVisibility(View.GONE);//查看订单
            tvReon.setVisibility(View.GONE);//重新上架
            // Edit and take-down follow the server's per-listing flags; refresh, view-orders and
            // relist start hidden and are reopened by the audit and status checks below.
            tvEdit.setVisibility(bean.isUpdate_flag() ? View.VISIBLE : View.GONE);//编辑
            tvOff.setVisibility(bean.isDisabled_flag() ? View.VISIBLE : View.GONE);//下架
            // Audit status 1 keeps view-orders hidden; 2 depends on the listing and goods status;
            // any other value shows view-orders.
            if (bean.getAudit_status() == 1) {
                tvOrder.setVisibility(View.GONE);
            } else if (bean.getAudit_status() == 2) {
                // A taken-down listing can be relisted only when disabled_mode is 2.
                if (bean.getStatuss() == 2) {//已下架
                    tvOrder.setVisibility(View.VISIBLE);//查看订单
                    tvReon.setVisibility(bean.getDisabled_mode() == 2 ? View.VISIBLE : View.GONE);//重新上架
                } else {//上架
                    // A listed item with goods_status 2 shows only view-orders; any other goods
                    // status also gets share and refresh.
                    if (bean.getGoods_status() == 2) {
                        tvOrder.setVisibility(View.VISIBLE);//查看订单
                    } else {//上架且未成交
                        actionbar.setRightBackground(R.mipmap.gray_share);//右边按钮
                        tvRefresh.setVisibility(View.VISIBLE);//刷新
                        tvOrder.setVisibility(View.VISIBLE);//查看订单
                    }
                }

            } else {
                // Audit statuses other than 1 and 2 show view-orders only.
                tvOrder.setVisibility(View.VISIBLE);//查看订单
            }
        }
        // The same refresh_status drives both this label and the once-a-day check in onClick.
        if (bean.getRefresh_status() == 1) {
            tvRefresh.setText("已刷新");
            tvRefresh.setTextColor(getResources().getColor(R.color.gray99));
        } else {
            tvRefresh.setText("刷新");
            tvRefresh.setTextColor(getResources().getColor(R.color.gray66));
        }
        // Stored so the copy action has the order number without reading the bean again.
        freight_sn = bean.getFreight_sn();//订单号
        goodsCode.setText(bean.getFreight_sn());//订单号
        // An empty freight type shows the contact-owner text; otherwise StringUtils.getNumber
        // converts the value for display.
        tvGoodscate.setText("".equals(bean.getFreight_type()) ? "联系货主" : StringUtils.getNumber(bean.getFreight_type()));//货物分类
        startAddress.setText(bean.getStart_province() + (bean.getStart_city() == null ? "" : bean.getStart_city()) + (bean.getStart_area() == null ? "" : bean.getStart_area()));//起点
        endAddress.setText(bean.getEnd_province() + (bean.getEnd_city() == null ? "" : bean.getEnd_city()) + (bean.getEnd_area() == null ? "" : bean.getEnd_area()));//终点
        if (bean.getGoodsname() != null) tvGoodsnameOrderDetails.setText(bean.getGoodsname());//品名

        // Remaining quantity is total minus sold, computed from the bean's strings by
        // DoubleUtil.sub.
        String surplusStr = DoubleUtil.sub(bean.getTotal_number(), bean.getSold_number());
        // A total or remainder equal to the string "0.00" is shown as the contact-owner text
        // instead of a tonnage.
        tvGoodsnumOrderDetails.setText("0.00".equals(bean.getTotal_number()) ? "联系货主" : bean.getTotal_number() + "吨");//数量
        tvGoodSurplusquantity.setText("0.00".equals(surplusStr) ? "联系货主" : surplusStr + "吨");//剩余量
        tvGoodsDensity.setText(bean.getDensity() + "ρ");//密度
        // A positive tax point shows the after-tax price as the main price and the tax-included
        // price in the small label.
        if (DoubleUtil.getDouble(bean.getTax_point()) > 0) {
            tvGoodspriceTax.setVisibility(View.VISIBLE);
            tvGoodspriceTax.setText("(含税价¥" + bean.getPrice() + "/吨)");//含税价
            tvGoodsprice.setText("¥" + bean.getPrice_after_tax() + "/吨");//不含税价
        } else {
            tvGoodspriceTax.setVisibility(View.GONE);
            // With no tax point, a price of 0 is shown as the negotiable-price label rather than a
            // zero price.
            if (DoubleUtil.getDouble(bean.getPrice()) == 0) {
                tvGoodsprice.setText("议价");
            } else {
                tvGoodsprice.setText("¥" + bean.getPrice() + "/吨");
            }
        }
        // Times are in seconds; appending "000" turns them into millisecond strings, e.g. 86400
        // becomes "86400000". A time of 0 or below leaves the field as it was, and the end and
        // unload rows are hidden.
        if (bean.getTime() > 0)
            tvTimeOrderDetails.setText(DateTimeUtil.stampToDate("yyyy/MM/dd HH:mm", bean.getTime() + "000"));//装车日期
        if (bean.getEnd_time() > 0) {
            llZcjzrq.setVisibility(View.VISIBLE);
            tvTimeOrderend.setText(DateTimeUtil.stampToDate("yyyy/MM/dd HH:mm", bean.getEnd_time() + "000"));//截止日期
        } else {
            llZcjzrq.setVisibility(View.GONE);
        }
        if (bean.getUnload_time() > 0) {
            llTimeUnload.setVisibility(View.VISIBLE);
            tvTimeUnload.setText(DateTimeUtil.stampToDate("yyyy/MM/dd HH:mm", bean.getUnload_time() + "000"));//预计到厂时间
        } else {
            llTimeUnload.setVisibility(View.GONE);
        }
        if (!StringUtils.isNullOrEmpty(bean.getComment()))
            tvMarkOrderDetails.setText(bean.getComment());//备注
        // The coordinates must be set before setMap below, which decides from them whether to draw
        // markers and a route.
        startlatitude = DoubleUtil.getDouble(bean.getS_latitude());
        startlongitude = DoubleUtil.getDouble(bean.getS_longitude());
        endlatitude = DoubleUtil.getDouble(bean.getE_latitude());
        endlongitude = DoubleUtil.getDouble(bean.getE_longitude());
        // Payment mode 0 hides the row, 1 shows owner payment, and any other non-zero value shows
        // platform payment.
        if (bean.getPayment_mode() != 0) {
            llPayMethod.setVisibility(View.VISIBLE);//支付方式
            tvPayMethod.setText(bean.getPayment_mode() == 1 ? "货主支付" : "平台支付");//支付方式
        } else {
            llPayMethod.setVisibility(View.GONE);//支付方式
        }
        // Redraws the map on every successful load, including reloads triggered by
        // RefreshMyListEvent.
        setMap();
    }

    /**
     * 分享
     */
    private void share() {
        // Sharing before the details load does nothing.
        if (goodsSourceListBean != null) {
            // Records the share with the listing id as a string and the fixed type value 3.
            ShareNum.shareNum(MyAuthGoodsResorceActivity.this, goodsSourceListBean.getId() + "", 3);
            // The link is the stored share path followed by the listing id, and the title and
            // description come from the goods name and the start-to-end address.
            DiyDialog.shareDialog(MyAuthGoodsResorceActivity.this, MMKVUtils.INSTANCE.getShareFreightPath() + goodsSourceListBean.getId(), "/share/freight?id=" + goodsSourceListBean.getId(),
                    goodsSourceListBean.getGoodsname(), "一条【" + goodsSourceListBean.getStart_province() + (goodsSourceListBean.getStart_city() == null ? "" : goodsSourceListBean.getStart_city()) + (goodsSourceListBean.getStart_area() == null ? "" : goodsSourceListBean.getStart_area()) +
                            "-" + goodsSourceListBean.getEnd_province() + (goodsSourceListBean.getEnd_city() == null ? "" : goodsSourceListBean.getEnd_city()) + (goodsSourceListBean.getEnd_area() == null ? "" : goodsSourceListBean.getEnd_area()) + "】的新货源产生了，快来下单抢购吧！", new DiyDialog.ShareListener() {
                        // Friend, circle and QQ callbacks all log the same analytics event and
                        // show the same success toast.
                        @Override
                        public void friend() {
                            MobclickAgent.onEvent(MyAuthGoodsResorceActivity.this, "w_GoodsShare");
                            MyToast.show(MyAuthGoodsResorceActivity.this, "分享成功");
                        }

                        @Override
                        public void circle() {
                            MobclickAgent.onEvent(MyAuthGoodsResorceActivity.this, "w_GoodsShare");
                            MyToast.show(MyAuthGoodsResorceActivity.this, "分享成功");
                        }

                        @Override
                        public void qq() {
                            MobclickAgent.onEvent(MyAuthGoodsResorceActivity.this, "w_GoodsShare");
                            MyToast.show(MyAuthGoodsResorceActivity.this, "分享成功");
                        }
                    });
        }
    }

    /**
     * 显示送车提示弹窗
     */
    private void showTipDialog() {
        // The dialog is created once and reused on later calls; its confirm callback does nothing.
        if (null != carriageNoticeDialog) carriageNoticeDialog.show();
        else {
            carriageNoticeDialog = new CarriageNoticeDialog(this, new CarriageNoticeDialog.BtnClickListener() {
                @Override
                public void confirm() {
                }
            });
            carriageNoticeDialog.show();
        }
    }

    /**
     * 复制单号
     *
     * @param orderNum 单号
     */
    private void copyOrderNum(String orderNum) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the order number on the clipboard as plain text under the label "text".
        ClipData clipData = ClipData.newPlainText("text", orderNum);
        clipboardManager.setPrimaryClip(clipData);
        MyToast.show(this, "复制成功");
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before super.onDestroy, matching the other forwarded lifecycle
        // calls.
        mapView.onDestroy();
        // Unregistering keeps EventBus from delivering further refresh events to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
