/*
 * Lets the user pick a delivery address inside one target area, which arrives as intent extras,
 * either by typing a keyword or by panning a map. Typed text and each settled camera position both
 * start an asynchronous POI search. The shared isMap flag is set just before each search and tells
 * onPoiSearched which list to fill: the keyword list over the page or the list below the map. A
 * district search centres the map on the target area and draws its boundary. Choosing an item from
 * either list checks it against the target area, saves it through SharedPreUtil and returns it as
 * the activity result.
 */
package com.drametro.oillogistics.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.order.OrderCityAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.SearchPoiAdressBean;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址搜索与地图选点界面
 */
public class OrderTradeAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @Override
    protected int setLayout() {
        return R.layout.activity_order_tradeaddress;
    }

    @BindView(R.id.et_address_detail)
    ClearDelEditText etAddressDetail;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.listviewbottom)
    ListView listviewbottom;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Target area taken from the extras: end_code is the area code used to limit POI searches and
     * match items, and end_address is the area name used as the district search keyword and for
     * name matching.
     */
    private String end_address_details;
    private String end_address;
    private String end_code;

    /**
     * mAdapter shows mList (typed-keyword results or saved history), and mapAdapter shows mapList
     * (POIs around the map centre).
     */
    private OrderCityAdapter mAdapter;
    private OrderCityAdapter mapAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView is looked up by hand rather than bound, and its onCreate must run before
        // initAmap calls getMap.
        mapView = findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        initAmap();
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back hides the keyboard before leaving.
            case R.id.iv_back:
                AppTools.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_cancel:
                // Cancel makes the box non-focusable again, so it stays out of focus until the
                // touch listener restores focusability, and it hides the cancel button and the
                // keyword list.
                etAddressDetail.setFocusable(false);
                AppTools.hideSoftInput(this);
                tvCancel.setVisibility(View.GONE);
                listview.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            end_address_details = extras.getString("end_address_details");
            end_address = extras.getString("end_address");
            end_code = extras.getString("end_code");
        }
        // The box starts non-focusable so the keyboard does not open on entry, and only a touch
        // makes it focusable.
        etAddressDetail.setFocusable(false);
        etAddressDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etAddressDetail.setFocusable(true);
                etAddressDetail.requestFocus();
                etAddressDetail.setFocusableInTouchMode(true);

                listview.setVisibility(View.VISIBLE);
                // Returning false lets the EditText still handle the touch itself, for example
                // placing the cursor.
                return false;
            }
        });
        etAddressDetail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key closes the keyboard and the keyword list, and returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppTools.hideSoftInput(OrderTradeAddressActivity.this);
                    listview.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        etAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is cleared before searching so the results land in the keyword list,
                // not the map list.
                isMap = false;
                if (!StringUtils.isNullOrEmpty(s.toString())) {
                    //按输入的关键字在目标城市内搜索限定类型的POI
                    query = new PoiSearch.Query(s.toString(), POI_LIMIT, end_code);
                    // City limit keeps results inside end_code, and only the first page of 20 is
                    // fetched.
                    query.setCityLimit(true);
                    query.setExtensions("all");
                    query.setPageSize(20);
                    query.setPageNum(0);//设置查询页码
                    try {
                        poiSearch = new PoiSearch(OrderTradeAddressActivity.this, query);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                    poiSearch.setOnPoiSearchListener(OrderTradeAddressActivity.this);
                    poiSearch.searchPOIAsyn();
                } else {
                    // Empty text runs no search and shows the saved history instead, and the list
                    // is hidden when there is no history.
                    List<SearchPoiAdressBean> list = SharedPreUtil.getInstance().getPoiAddressList();
                    if (list != null && list.size() > 0) {
                        listview.setVisibility(View.VISIBLE);
                        mList.clear();
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        listview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etAddressDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On gaining focus with an empty box, the same saved history is shown, and the
                    // cancel button appears whatever the text is.
                    if (etAddressDetail.getText().toString().length() == 0) {
                        List<SearchPoiAdressBean> list = SharedPreUtil.getInstance().getPoiAddressList();
                        if (list != null && list.size() > 0) {
                            listview.setVisibility(View.VISIBLE);
                            mList.clear();
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            listview.setVisibility(View.GONE);
                        }
                    }
                    tvCancel.setVisibility(View.VISIBLE);
                }

            }
        });

        // Each adapter keeps the list instance it is given, so later updates clear and refill
        // mList and mapList in place and then notify, and these lists must never be reassigned.
        mAdapter = new OrderCityAdapter(mList, this);
        mapAdapter = new OrderCityAdapter(mapList, this);
        listview.setAdapter(mAdapter);
        listviewbottom.setAdapter(mapAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppTools.hideSoftInput(OrderTradeAddressActivity.this);
                // The position indexes mList, the same list the keyword adapter shows.
                SearchPoiAdressBean bean = mList.get(position);
                if (bean != null) {
                    // An item with no area code or area name is always rejected.
                    if (TextUtils.isEmpty(bean.getAdcode()) || TextUtils.isEmpty(bean.getAd_name())) {
                        MyToast.show(OrderTradeAddressActivity.this, "请选择配送范围内的地址");
                        return;
                    }

                    // An item is rejected only when both checks fail: its area code differs from
                    // end_code and its area name does not contain end_address. So an item with
                    // another code whose name contains end_address is accepted.
                    if (!bean.getAdcode().equals(end_code) && !bean.getAd_name().contains(end_address)) {
                        MyToast.show(OrderTradeAddressActivity.this, "请选择配送范围内的地址");
                        return;
                    }
                    // The accepted item is added to the saved history, then returned under the
                    // extra "address" with RESULT_OK.
                    SharedPreUtil.getInstance().savePoiAddressList(bean);
                    Intent intent = new Intent();
                    intent.putExtra("address", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        listviewbottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppTools.hideSoftInput(OrderTradeAddressActivity.this);

                // Map-list choices follow the same acceptance rules as keyword choices.
                SearchPoiAdressBean bean = mapList.get(position);
                if (bean != null) {
                    if (TextUtils.isEmpty(bean.getAdcode()) || TextUtils.isEmpty(bean.getAd_name())) {
                        MyToast.show(OrderTradeAddressActivity.this, "请选择配送范围内的地址");
                        return;
                    }

                    if (!bean.getAdcode().equals(end_code) && !bean.getAd_name().contains(end_address)) {
                        MyToast.show(OrderTradeAddressActivity.this, "请选择配送范围内的地址");
                        return;
                    }
                    SharedPreUtil.getInstance().savePoiAddressList(bean);
                    Intent intent = new Intent();
                    intent.putExtra("address", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Each search replaces these, and keyword and map searches share them.
     */
    private PoiSearch poiSearch;
    private PoiSearch.Query query;


    private AMap aMap;
    private MapView mapView;
    private MyLocationStyle myLocationStyle;
    /**
     * Both colours have alpha 0, so the location accuracy circle is drawn invisible.
     */
    private final int STROKE_COLOR = Color.argb(0, 0, 0, 0);
    private final int FILL_COLOR = Color.argb(0, 0, 0, 0);

    /**
     * 初始化AMap对象
     */
    private void initAmap() {

        // The map is fetched and styled only once, while the camera listener is set on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupLocationStyle();
        }

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPostion) {

                // isFirstMove starts false, so a camera settle before the district result only
                // sets it and searches nothing. getLatLon also sets it true before moving to the
                // district centre, so from then on every settle, including the move to that
                // centre, searches around the new camera target.
                if (!isFirstMove) {
                    isFirstMove = true;
                } else {
                    // The map search uses an empty keyword, so results come only from POI_LIMIT,
                    // end_code and the 1000 m circle set below.
                    isMap = true;
                    //构造PoiSearch对象，并设置监听
                    query = new PoiSearch.Query("", POI_LIMIT, end_code);
                    //第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
                    query.setPageSize(20);
                    query.setPageNum(0);
                    query.setExtensions("all");
                    query.setCityLimit(true);
                    try {
                        poiSearch = new PoiSearch(OrderTradeAddressActivity.this, query);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }

                    //搜索地图中心点周围1000米内的POI
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(cameraPostion.target.latitude, cameraPostion.target.longitude), 1000));
                    // The listener and the async call are both repeated for each new PoiSearch
                    // instance.
                    poiSearch.setOnPoiSearchListener(OrderTradeAddressActivity.this);
                    poiSearch.searchPOIAsyn();

                }
            }
        });

        // The district lookup starts after the listener is in place, so its camera move reaches
        // the listener.
        getLatLon();
    }

    /**
     * A pipe-separated list of POI type names passed as the type argument of both searches.
     */
    private final String POI_LIMIT = "汽车服务|生活服务|商务住宅|交通设施服务|公司企业|道路附属设施|地名地址信息|通行设施";
    private List<SearchPoiAdressBean> mList = new ArrayList<>();
    private List<SearchPoiAdressBean> mapList = new ArrayList<>();
    /**
     * true means the search in flight came from the map, and false means it came from the keyword
     * box.
     */
    private boolean isMap = false;
    private boolean isFirstMove;

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only result code 1000 with a non-null result is handled. Any other code leaves both
        // lists as they were and shows no message.
        if (rCode == 1000 && poiResult != null) {
            ArrayList<PoiItem> poiItems = poiResult.getPois();
            if (poiItems.size() > 0) {
                // Map results hide the keyword list, show the first POI's text in tvAddress,
                // rebuild mapList and scroll it to the top.
                if (isMap) {
                    listview.setVisibility(View.GONE);
                    tvAddress.setText(poiItems.get(0).toString());
                    mapList.clear();
                    for (int i = 0; i < poiItems.size(); i++) {
                        PoiItem poiItem = poiItems.get(i);
                        SearchPoiAdressBean bean = new SearchPoiAdressBean();
                        bean.setSearchPoiAdressBean(poiItem);
                        mapList.add(bean);
                    }
                    mapAdapter.notifyDataSetChanged();
                    listviewbottom.smoothScrollToPosition(0);
                } else {
                    // Keyword results show the keyword list, replace its content and scroll to the
                    // top.
                    listview.setVisibility(View.VISIBLE);
                    mList.clear();
                    for (int i = 0; i < poiItems.size(); i++) {
                        PoiItem poiItem = poiItems.get(i);
                        SearchPoiAdressBean bean = new SearchPoiAdressBean();
                        bean.setSearchPoiAdressBean(poiItem);
                        mList.add(bean);
                    }
                    mAdapter.notifyDataSetChanged();
                    listview.smoothScrollToPosition(0);
                }
            } else {
                // An empty result clears only the list chosen by isMap before the toast.
                if (isMap) {
                    mapList.clear();
                    mapAdapter.notifyDataSetChanged();
                } else {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                MyToast.show(this, "请在选择的省市区内搜索地址");
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * 查询目标区域，移动地图到区域中心并绘制区域边界
     */
    private void getLatLon() {
        // Searches the district named end_address, with boundary coordinates included in the
        // result.
        DistrictSearch search = null;
        try {
            search = new DistrictSearch(getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(end_address);
        query.setShowBoundary(true);
        search.setQuery(query);
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                if (districtResult != null && districtResult.getDistrict() != null) {
                    // Only error code 1000 is handled as success.
                    if (districtResult.getAMapException() != null && districtResult.getAMapException().getErrorCode() == 1000) {


                        DistrictItem districtItem = null;
                        int size = districtResult.getDistrict().size();
                        // Several districts can share a name, so the one whose code equals
                        // end_code is taken, and the last one wins if several match. Example:
                        // three results where only the second has end_code give that second item.
                        // A single result is taken without checking its code.
                        if (size > 1) {
                            for (int i = 0; i < size; i++) {
                                DistrictItem item = districtResult.getDistrict().get(i);
                                if (item.getAdcode().equals(end_code)) {
                                    districtItem = item;
                                }
                            }
                        } else if (size == 1) {
                            districtItem = districtResult.getDistrict().get(0);
                        }

                        // When no district matches, the map is neither moved nor outlined.
                        if (districtItem == null) {
                            return;
                        }

                        LatLonPoint point = districtItem.getCenter();
                        if (point != null) {
                            // The flag is set before the move so the settle that follows searches
                            // POIs around the district centre at zoom 11.
                            isFirstMove = true;
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 11));
                        }
                        DistrictItem finalDistrictItem = districtItem;
                        // Boundary strings are parsed off the main thread on ThreadUtil's
                        // executor.
                        ThreadUtil.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {

                                // Each boundary string is one ring and becomes its own polygon.
                                String[] boundarys = finalDistrictItem.districtBoundary();
                                if (boundarys == null || boundarys.length == 0) {
                                    return;
                                }
                                for (String boundary : boundarys) {
                                    //边界点格式为"经度,纬度;经度,纬度;..."
                                    String[] strings = boundary.split(";");
                                    PolygonOptions polygonOptions = new PolygonOptions();
                                    LatLng latLngSame = null;
                                    boolean isFer = true;
                                    for (String pair : strings) {
                                        String[] point = pair.split(",");
                                        if (isFer) {
                                            isFer = false;
                                            // The first pair is kept so the ring can be closed.
                                            // Example: "116.3,39.9" gives point[0] = longitude
                                            // 116.3 and point[1] = latitude 39.9, so the code
                                            // builds LatLng(39.9, 116.3), latitude first.
                                            latLngSame = new LatLng(Double.parseDouble(point[1]), Double.parseDouble(point[0]));
                                        }
                                        polygonOptions.add(new LatLng(Double.parseDouble(point[1]), Double.parseDouble(point[0])));
                                    }
                                    //首尾相连闭合多边形
                                    if (latLngSame != null) {
                                        // Adding the first point again at the end closes the ring.
                                        polygonOptions.add(latLngSame);
                                    }
                                    // The outline is 3 px in blue36 and filled with blue36_tran10.
                                    polygonOptions.strokeWidth(3)
                                            .strokeColor(getResources().getColor(R.color.blue36))
                                            .fillColor(getResources().getColor(R.color.blue36_tran10));
                                    aMap.addPolygon(polygonOptions);
                                }
                            }
                        });

                    } else {
                        districtResult.getAMapException();
                    }
                }


            }
        });
        search.searchDistrictAsyn();
    }

    /**
     * 设置定位蓝点的样式
     */
    private void setupLocationStyle() {
        //移动到指定位置，不添加动画（16表示放大的级别）
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // The blue dot is on, while the built-in location button and the zoom controls are hidden.
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点

        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        settings.setLogoBottomMargin(-100);
        settings.setZoomControlsEnabled(false);

        // The style is kept in a field, and the two transparent colours above hide its circle, so
        // only the custom icon shows.
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(0);//设置定位蓝点模式
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location));//设置小蓝点的图标
        myLocationStyle.strokeColor(STROKE_COLOR);//设置圆形的边框颜色
        myLocationStyle.strokeWidth(1);//设置圆形的边框粗细
        myLocationStyle.radiusFillColor(FILL_COLOR);//设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);

    }

    @Override
    protected void initData() {

    }

    /**
     * MapView needs each activity lifecycle call forwarded to it: resume, pause, save state and
     * destroy.
     */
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
        super.onDestroy();
        mapView.onDestroy();
    }

}
