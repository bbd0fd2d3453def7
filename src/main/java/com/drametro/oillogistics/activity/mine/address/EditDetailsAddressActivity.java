/*
 * Lets the user pick a detailed address inside the province, city and area passed in the starting
 * Intent, either by typing a keyword or by panning the map. Typed text runs a keyword POI search
 * limited to areaCode and fills the upper list. Each finished camera move runs a 1000 m nearby
 * search around the map centre and fills the bottom list. The shared isMap flag tells
 * onPoiSearched which list a result belongs to. On start, a district search centres the map on the
 * area and draws its outline; a picked item is range-checked, saved to history and returned with
 * RESULT_OK.
 */
package com.drametro.oillogistics.activity.mine.address;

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
import android.widget.LinearLayout;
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
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the POI listener for both search paths, so the single onPoiSearched callback
 * serves keyword results and map results alike.
 */
public class EditDetailsAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.et_address_detail)
    ClearDelEditText etAddressDetail;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.listviewbottom)
    ListView listviewbottom;
    private OrderCityAdapter mAdapter;
    private OrderCityAdapter mapAdapter;
    /**
     * Both colours have alpha 0, so the accuracy circle around the location dot gets no visible
     * border or fill.
     */
    private final int STROKE_COLOR = Color.argb(0, 0, 0, 0);
    private final int FILL_COLOR = Color.argb(0, 0, 0, 0);
    /**
     * Looked up by hand in onCreate, apart from the bound field map; initAmap and every lifecycle
     * forward use this reference.
     */
    private MapView mapView;

    @Override
    protected int setLayout() {
        return R.layout.activity_order_tradeaddress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViewById needs the content view in place, so the map lookup follows super.onCreate,
        // and initAmap needs mapView.onCreate to have run before it asks for the map.
        super.onCreate(savedInstanceState);
        //获取地图控件引用
        mapView = (MapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        initAmap();
    }

    /**
     * Replaced on every keyword or map search; listeners are set on each new PoiSearch, and
     * onPoiSearched does not check which object answered.
     */
    private PoiSearch.Query query;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;

    private String province;
    private String city;
    private String area;
    /**
     * Limits every POI search to this area code and picks the matching district when the district
     * search by area name returns several.
     */
    private String areaCode;
    private PoiSearch poiSearch;
    /**
     * Pipe-separated category filter passed as the type argument of both the keyword query and the
     * nearby query.
     */
    private final String POI_LIMIT = "汽车服务|生活服务|商务住宅|交通设施服务|公司企业|道路附属设施|地名地址信息|通行设施";
    /**
     * mList backs the upper list (keyword results or history) and mapList backs the bottom list
     * (map results); both adapters wrap these exact instances, so they are only cleared and
     * refilled, never reassigned.
     */
    private List<SearchPoiAdressBean> mList = new ArrayList<>();
    private List<SearchPoiAdressBean> mapList = new ArrayList<>();
    @BindView(R.id.actionbar)
    Actionbar actionbar;

    /**
     * Puts the field back into its untouched state: unfocusable, keyboard hidden, cancel and
     * suggestion list gone, so the next touch is what reopens editing.
     */
    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                etAddressDetail.setFocusable(false);
                AppTools.hideSoftInput(this);
                tvCancel.setVisibility(View.GONE);
                listview.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // flag 1 only changes the title; province, city, area and areaCode define the allowed
        // range used by every search and by the selection checks, and the label is only set when
        // province is non-empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int flag = extras.getInt("flag");
            if (flag == 1) {
                actionbar.setTitleTxt("详细地址");
            }
            province = extras.getString("province");
            city = extras.getString("city");
            area = extras.getString("area");
            areaCode = extras.getString("areaCode");
            if (!StringUtils.isNullOrEmpty(province))
                tvChoose.setText(province + " " + city + " " + area);
        }

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                AppTools.hideSoftInput(EditDetailsAddressActivity.this);
                EditDetailsAddressActivity.this.finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

        // Starting unfocusable keeps the keyboard closed on entry; the first touch enables focus
        // and shows the list, and returning false lets the field still handle the touch itself,
        // such as placing the cursor.
        etAddressDetail.setFocusable(false);
        etAddressDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etAddressDetail.setFocusable(true);//设置输入框可聚集
                etAddressDetail.requestFocus();//请求焦点
                etAddressDetail.setFocusableInTouchMode(true);//设置触摸聚焦
                listview.setVisibility(View.VISIBLE);

                return false;
            }
        });

        etAddressDetail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done closes the keyboard and the suggestion list and consumes the action; other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppTools.hideSoftInput(EditDetailsAddressActivity.this);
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
                // Clearing isMap marks the next result as a keyword result, so onPoiSearched fills
                // the upper list and leaves the map list alone.
                isMap = false;
                if (!StringUtils.isNullOrEmpty(s.toString())) {
                    // A new search starts on every text change: page 0, up to 20 items, full
                    // extensions, with setCityLimit keeping results inside areaCode.
                    query = new PoiSearch.Query(s.toString(), POI_LIMIT, areaCode);//keyWord表示搜索字符串，
                    query.setCityLimit(true);
                    query.setExtensions("all");//返回扩展信息
                    query.setPageSize(20);// 设置每页最多返回多少条poiitem
                    query.setPageNum(0);//设置查询页码
                    //构造 PoiSearch 对象，并设置监听。
                    try {
                        poiSearch = new PoiSearch(EditDetailsAddressActivity.this, query);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                    poiSearch.setOnPoiSearchListener(EditDetailsAddressActivity.this);
                    poiSearch.searchPOIAsyn();//异步搜索
                } else {
                    // 输入为空时显示历史地址
                    List<SearchPoiAdressBean> poiAddressList = SharedPreUtil.getInstance().getPoiAddressList();
                    // An empty field shows the saved address history instead of searching; with no
                    // history the list is hidden.
                    if (poiAddressList != null && poiAddressList.size() > 0) {
                        listview.setVisibility(View.VISIBLE);
                        mList.clear();
                        mList.addAll(poiAddressList);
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
                // Gaining focus with empty text shows the same history as clearing the text does;
                // the cancel button appears on every focus gain.
                if (hasFocus) {
                    //焦点在本View中
                    if (etAddressDetail.getText().toString().length() == 0) {
                        List<SearchPoiAdressBean> poiAddressList = SharedPreUtil.getInstance().getPoiAddressList();
                        if (poiAddressList != null && poiAddressList.size() > 0) {
                            listview.setVisibility(View.VISIBLE);
                            mList.clear();
                            mList.addAll(poiAddressList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            listview.setVisibility(View.GONE);
                        }
                    }
                    tvCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        // The adapters are created after the listeners above are attached, which only reach
        // mAdapter when they fire.
        mAdapter = new OrderCityAdapter(mList, this);
        mapAdapter = new OrderCityAdapter(mapList, this);
        listview.setAdapter(mAdapter);
        listviewbottom.setAdapter(mapAdapter);

        //地址选择
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppTools.hideSoftInput(EditDetailsAddressActivity.this);
                // position indexes mList directly, so it relies on the adapter showing mList in
                // order.
                SearchPoiAdressBean searchPoiAdressBean = mList.get(position);
                if (searchPoiAdressBean != null) {
                    // Items lacking an adcode or district name are refused with a toast asking for
                    // an address inside the delivery range.
                    if (TextUtils.isEmpty(searchPoiAdressBean.getAdcode()) || TextUtils.isEmpty(searchPoiAdressBean.getAd_name())) {
                        MyToast.show(EditDetailsAddressActivity.this, "请选择配送范围内的地址");
                        return;
                    }

                    // Refused only when both tests fail: an item whose adcode equals areaCode
                    // passes whatever its name, and an item with another adcode passes if its
                    // ad_name contains area.
                    if (!searchPoiAdressBean.getAdcode().equals(areaCode) && !searchPoiAdressBean.getAd_name().contains(area)) {
                        MyToast.show(EditDetailsAddressActivity.this, "请选择配送范围内的地址");
                        return;
                    }
                    // Accepted items go into the address history first, so they show up the next
                    // time the field is empty, then return as the "address" extra.
                    SharedPreUtil.getInstance().savePoiAddressList(searchPoiAdressBean);
                    Intent intent = new Intent();
                    intent.putExtra("address", searchPoiAdressBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        listviewbottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppTools.hideSoftInput(EditDetailsAddressActivity.this);
                // Same checks and result as the upper list, reading from mapList instead.
                SearchPoiAdressBean searchPoiAdressBean = mapList.get(position);
                if (searchPoiAdressBean != null) {
                    if (TextUtils.isEmpty(searchPoiAdressBean.getAdcode()) || TextUtils.isEmpty(searchPoiAdressBean.getAd_name())) {
                        MyToast.show(EditDetailsAddressActivity.this, "请选择配送范围内的地址");
                        return;
                    }

                    if (!searchPoiAdressBean.getAdcode().equals(areaCode) && !searchPoiAdressBean.getAd_name().contains(area)) {
                        MyToast.show(EditDetailsAddressActivity.this, "请选择配送范围内的地址");
                        return;
                    }

                    SharedPreUtil.getInstance().savePoiAddressList(searchPoiAdressBean);

                    Intent intent = new Intent();
                    intent.putExtra("address", searchPoiAdressBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * While false, a finished camera move only sets it true and searches nothing; the district
     * search sets it true before moving the camera.
     */
    private boolean isFirstMove;
    /**
     * true means the latest search came from the map, false means from typed text; onPoiSearched
     * reads it when the result arrives.
     */
    private boolean isMap = false;

    /**
     * The map is fetched and styled once; the camera listener and district search are set up on
     * each call.
     */
    private void initAmap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setupLocationStyle();
        }

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The first finished move after start runs no search unless the district result
                // has already set the flag.
                if (!EditDetailsAddressActivity.this.isFirstMove) {
                    isFirstMove = true;
                    return;
                }

                // With isMap true the result fills the bottom list and sets tvAddress from the
                // first item.
                isMap = true;
                query = new PoiSearch.Query("", POI_LIMIT, areaCode);//keyWord表示搜索字符串，
                query.setPageSize(20);// 设置每页最多返回多少条poiitem
                query.setPageNum(0);//设置查询页码
                query.setExtensions("all");//返回扩展信息
                query.setCityLimit(true);
                try {
                    poiSearch = new PoiSearch(EditDetailsAddressActivity.this, query);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                // An empty keyword plus a 1000 m circle around the camera target makes this a
                // nearby search centred on what the user sees.
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 1000));//设置周边搜索的中心点以及半径
                poiSearch.setOnPoiSearchListener(EditDetailsAddressActivity.this);
                poiSearch.searchPOIAsyn();//异步搜索
            }
        });

        // Runs last so aMap and the camera listener exist before the district result moves the
        // camera.
        getLatLon();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only the success code is handled; other codes and a null result leave both lists as they
        // were.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null) {
                ArrayList<PoiItem> poiItems = poiResult.getPois();
                if (poiItems.size() > 0) {
                    // isMap is read when the result arrives, so it reflects the kind of search
                    // most recently started.
                    if (isMap) {
                        listview.setVisibility(View.GONE);
                        // Shows the first result's toString as the address under the map centre.
                        tvAddress.setText(poiItems.get(0).toString());
                        mapList.clear();
                        for (int j = 0; j < poiItems.size(); j++) {
                            PoiItem poiItem = poiItems.get(j);
                            SearchPoiAdressBean searchPoiAdressBean = new SearchPoiAdressBean();
                            searchPoiAdressBean.setSearchPoiAdressBean(poiItem);
                            mapList.add(searchPoiAdressBean);
                        }
                        mapAdapter.notifyDataSetChanged();
                        // Scrolls back to the top so the new first result is visible.
                        listviewbottom.smoothScrollToPosition(0);
                    } else {
                        listview.setVisibility(View.VISIBLE);
                        mList.clear();
                        for (int j = 0; j < poiItems.size(); j++) {
                            PoiItem poiItem = poiItems.get(j);
                            SearchPoiAdressBean searchPoiAdressBean = new SearchPoiAdressBean();
                            searchPoiAdressBean.setSearchPoiAdressBean(poiItem);
                            mList.add(searchPoiAdressBean);
                        }
                        mAdapter.notifyDataSetChanged();
                        listview.smoothScrollToPosition(0);
                    }
                } else {
                    // Zero results clear only the list of the active mode, then toast asking for
                    // an address inside the chosen area.
                    if (isMap) {
                        mapList.clear();
                        mapAdapter.notifyDataSetChanged();
                    } else {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    MyToast.show(EditDetailsAddressActivity.this, "请在选择的省市区内搜索地址");
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * Searches the district by area name with boundaries, then centres the map on it and outlines
     * it.
     */
    private void getLatLon() {
        DistrictSearch districtSearch = null;
        try {
            districtSearch = new DistrictSearch(getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords(area);
        districtSearchQuery.setShowBoundary(true);
        // If the constructor threw, districtSearch stays null and no district search runs, so the
        // map keeps its default position and no outline is drawn.
        if (districtSearch == null) {
            return;
        }
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                if (districtResult == null || districtResult.getDistrict() == null) {
                    return;
                }
                final DistrictItem item;
                // Only the success code is treated as a result. A null result or district list
                // returns before this, and any other code draws nothing.
                if (districtResult.getAMapException() != null && districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                    // With several districts the loop keeps the last one whose adcode equals
                    // areaCode; if none match, item is null and nothing is drawn.
                    int size = districtResult.getDistrict().size();
                    if (size > 1) {//返回为多个，通过区域编码找到相应的地区
                        DistrictItem matchedItem = null;
                        for (int i = 0; i < size; i++) {
                            DistrictItem districtItem = districtResult.getDistrict().get(i);
                            if (districtItem.getAdcode().equals(areaCode)) {
                                matchedItem = districtItem;
                            }
                        }
                        item = matchedItem;
                    } else {
                        //返回为单个区域
                        item = size > 0 ? districtResult.getDistrict().get(0) : null;
                    }

                    if (item == null) {
                        return;
                    }

                    // 获取行政区域中心的点的经纬度
                    LatLonPoint latLonPoint = item.getCenter();
                    if (latLonPoint != null) {
                        // Setting the flag before the move means the camera finish caused by this
                        // move is not swallowed, so it runs a nearby search around the district
                        // centre at zoom 11.
                        isFirstMove = true;
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(),
                                latLonPoint.getLongitude()), 11));// 移动到指定的点
                    }

                    // 通过districtBoundary()获取行政区域的轮廓集合
                    ThreadUtil.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Each string is one ring of points separated by ";", each point
                            // "lng,lat", so index 1 becomes latitude and index 0 longitude;
                            // "116.3,39.9;116.4,39.9" yields (39.9,116.3), (39.9,116.4) and then
                            // (39.9,116.3) again, which closes the ring.
                            String[] strings = item.districtBoundary();

                            if (strings != null && strings.length != 0) {
                                for (String string : strings) {
                                    String[] split = string.split(";");
                                    PolygonOptions polygonOption = new PolygonOptions();
                                    LatLng first = null;
                                    boolean isFirstPoint = true;
                                    for (String s : split) {
                                        String[] latLngD = s.split(",");
                                        if (isFirstPoint) {
                                            isFirstPoint = false;
                                            //第一个点
                                            first = new LatLng(Double.parseDouble(latLngD[1]),
                                                    Double.parseDouble(latLngD[0]));
                                        }
                                        polygonOption.add(new LatLng(Double.parseDouble(latLngD[1]),
                                                Double.parseDouble(latLngD[0])));
                                    }

                                    if (first != null)
                                        polygonOption.add(first);

                                    // One polygon per ring, 3 px stroke, colours from resources.
                                    polygonOption
                                            .strokeWidth(3)
                                            .strokeColor(EditDetailsAddressActivity.this.getResources().getColor(R.color.blue36))
                                            .fillColor(EditDetailsAddressActivity.this.getResources().getColor(R.color.blue36_tran10));
                                    aMap.addPolygon(polygonOption);
                                }
                            }
                        }
                    });
                } else {
                    // The exception is fetched but its value is not used.
                    districtResult.getAMapException();
                }
            }
        });
        districtSearch.searchDistrictAsyn();//异步搜索
    }

    /**
     * Zooms to 16, turns on the location layer, hides the location button and zoom controls, moves
     * the logo with a negative bottom margin, and draws the location dot with a custom icon and a
     * transparent circle.
     */
    private void setupLocationStyle() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));// 设置地图的缩放级别
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        uiSettings.setLogoBottomMargin(-100);//隐藏logo
        uiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮

        myLocationStyle = new MyLocationStyle();
        // 自定义系统定位蓝点
        myLocationStyle.myLocationType(0);
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.map_location));
        // 自定义定位圆形边框颜色  透明
        myLocationStyle.strokeColor(STROKE_COLOR);
        // 自定义定位圆形边框宽度
        myLocationStyle.strokeWidth(1.0f);
        // 设置圆形的填充颜色  透明
        myLocationStyle.radiusFillColor(FILL_COLOR);

        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    protected void onResume() {
        // Each lifecycle method forwards to mapView after super; the map view relies on these
        // calls to pause, resume, save its state and release itself.
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }
}
