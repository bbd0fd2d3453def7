/*
 * Lets the user pick an address from a keyword POI search shown in the top list, or from POIs
 * within 1000 m of the map centre shown in the bottom list. The chosen item is saved to the search
 * history and returned under "address" with RESULT_OK. An empty search field shows that history
 * instead. Keyword searches report to the activity itself and map searches to their own listener,
 * and both pass through showPois with a flag that picks the list. On start, a district search
 * centres the camera and outlines the district, and isFirstMove decides whether a finished camera
 * move triggers a nearby search.
 */
package com.drametro.oillogistics.other.map;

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

/*
 * 描述   : 详细地址选择
 */

public class SelectAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.ll_province_city_area)
    LinearLayout ll_province_city_area;
    @BindView(R.id.actionbar)
    Actionbar actionbar;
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
    @BindView(R.id.listviewbottom)
    ListView listviewbottom;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Taken from mapView once in onCreate; every camera, polygon and location-style call goes
     * through it.
     */
    private AMap aMap;
    /**
     * Starts false. While it is false, onCameraChangeFinish only flips it to true and skips the
     * search, so only moves finishing after it is set (here or in getLatLon) query nearby POIs.
     */
    private boolean isFirstMove;
    private MyLocationStyle myLocationStyle;
    /**
     * Found by the same id as the bound map field and used to forward the activity lifecycle to
     * the map.
     */
    private MapView mapView;
    /**
     * Alpha is 0 in both colours, so the accuracy circle around the location icon is fully
     * transparent.
     */
    private final int STROKE_COLOR = Color.argb(0, 0, 0, 0);
    private final int FILL_COLOR = Color.argb(0, 0, 0, 0);
    /**
     * query and poiSearch are shared by keyword and map searches; each new search replaces both,
     * so they only ever hold the latest request.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Category filter passed as the type argument of every POI query, with categories separated by
     * "|".
     */
    private final String POI_LIMIT = "汽车服务|生活服务|商务住宅|交通设施服务|公司企业|道路附属设施|地名地址信息|通行设施";
    /**
     * The top list (history or keyword results) is backed by mList and the bottom list (nearby map
     * POIs) by mapList; both lists are only changed in place with clear and add, never reassigned,
     * and each change is followed by notifyDataSetChanged.
     */
    private OrderCityAdapter mAdapter;
    private List<SearchPoiAdressBean> mList = new ArrayList<>();
    private OrderCityAdapter mapAdapter;
    private List<SearchPoiAdressBean> mapList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = this.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // Map setup and location style run once, before initAmap registers the camera listener.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupLocationStyle();
        }
        initAmap();
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 when "flag" is absent, so the title changes only when a caller
            // passes flag 1.
            if (bundle.getInt("flag") == 1) {
                actionbar.setTitleTxt("详细地址");
            }
        }
        ll_province_city_area.setVisibility(View.GONE);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                AppTools.hideSoftInput(SelectAddressActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });
        // The field starts non-focusable so it does not take focus on entry; the touch listener
        // below makes it focusable on the first touch.
        etAddressDetail.setFocusable(false);
        etAddressDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etAddressDetail.setFocusable(true);
                etAddressDetail.requestFocus();
                etAddressDetail.setFocusableInTouchMode(true);
                listview.setVisibility(View.VISIBLE);
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally after focus is enabled.
                return false;
            }
        });
        etAddressDetail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed: it closes the keyboard and hides the top list
                // while keeping the typed text; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppTools.hideSoftInput(SelectAddressActivity.this);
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
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each non-empty change starts a new asynchronous search for the whole text, e.g.
                // typing "ab" runs one search for "a" and another for "ab", and each reply refills
                // mList.
                if (!StringUtils.isNullOrEmpty(charSequence.toString())) {
                    query = new PoiSearch.Query(charSequence.toString(), POI_LIMIT, "");
                    query.setCityLimit(true);
                    query.setExtensions("all");
                    // First page of up to 20 results.
                    query.setPageSize(20);
                    query.setPageNum(0);
                    try {
                        // If construction throws, no search runs.
                        poiSearch = new PoiSearch(SelectAddressActivity.this, query);
                    } catch (AMapException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Results come back through this activity's onPoiSearched, which calls
                    // showPois with isMap false.
                    poiSearch.setOnPoiSearchListener(SelectAddressActivity.this);
                    poiSearch.searchPOIAsyn();
                } else {
                    //显示历史搜索
                    List<SearchPoiAdressBean> poiAddressList = SharedPreUtil.getInstance().getPoiAddressList();
                    // A missing or empty history hides the top list rather than showing it empty.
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
                // Only gaining focus acts: with an empty field the history is shown just as when
                // the text is cleared, and the cancel button appears either way.
                if (hasFocus) {
                    if (etAddressDetail.getText().toString().length() == 0) {
                        //显示历史搜索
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


        // Created after the listeners that refer to mAdapter; those listeners read the field only
        // when they fire.
        mAdapter = new OrderCityAdapter(mList, this);
        mapAdapter = new OrderCityAdapter(mapList, this);
        listview.setAdapter(mAdapter);
        listviewbottom.setAdapter(mapAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppTools.hideSoftInput(SelectAddressActivity.this);
                //选择历史或搜索列表中的地址
                SearchPoiAdressBean data = mList.get(position);
                // position indexes mList directly, so this relies on the top list showing exactly
                // mList.
                if (data != null) {
                    // Items missing an adcode or ad_name are not returned; a toast asks the user
                    // to choose an address and the screen stays open.
                    if (!TextUtils.isEmpty(data.getAdcode()) && !TextUtils.isEmpty(data.getAd_name())) {
                        //保存地址到缓存
                        SharedPreUtil.getInstance().savePoiAddressList(data);
                        //从详细地址返回
                        Intent intent = new Intent();
                        // The whole bean goes back under "address"; it was stored in the history
                        // first, so it appears the next time the field is empty.
                        intent.putExtra("address", data);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        MyToast.show(SelectAddressActivity.this, "请选择地址");
                    }

                }
            }
        });
        listviewbottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                AppTools.hideSoftInput(SelectAddressActivity.this);
                //选择地图上的地址
                SearchPoiAdressBean data = mapList.get(position);
                // Same checks and result as the top list, but indexing mapList.
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getAdcode()) && !TextUtils.isEmpty(data.getAd_name())) {
                        //保存地址到缓存
                        SharedPreUtil.getInstance().savePoiAddressList(data);
                        //从详细地址返回
                        Intent intent = new Intent();
                        intent.putExtra("address", data);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        MyToast.show(SelectAddressActivity.this, "请选择地址");
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Making the field non-focusable again sends the next touch back through the touch
                // listener, which re-enables focus and shows the top list.
                etAddressDetail.setFocusable(false);
                AppTools.hideSoftInput(SelectAddressActivity.this);
                tvCancel.setVisibility(View.GONE);
                listview.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Registers the camera listener that runs a nearby POI search after each finished move, then
     * starts the district lookup.
     */
    private void initAmap() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (!isFirstMove) {
                    isFirstMove = true;
                    return;
                }
                // Empty keyword: the bound set below drives the search, returning up to 20 POIs of
                // the POI_LIMIT categories around the camera target.
                query = new PoiSearch.Query("", POI_LIMIT, "");
                query.setPageSize(20);
                query.setPageNum(0);
                query.setExtensions("all");
                query.setCityLimit(true);
                try {
                    poiSearch = new PoiSearch(SelectAddressActivity.this, query);
                } catch (AMapException e) {
                    e.printStackTrace();
                    return;
                }
                // A 1000 m circle around where the camera stopped, e.g. dragging the map to a new
                // spot lists POIs within 1 km of the new centre.
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 1000));
                // Its own listener sends the result to the bottom list, even when a keyword search
                // started later.
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {
                        showPois(poiResult, i, true);
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                poiSearch.searchPOIAsyn();
            }
        });
        getLatLon();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Keyword-search results from the search started in onTextChanged.
        showPois(poiResult, i, false);
    }

    /**
     * isMap true targets mapList and the address line, false targets mList and shows the top list.
     */
    private void showPois(PoiResult poiResult, int resultCode, boolean isMap) {
        // Only CODE_AMAP_SUCCESS is handled. Any other code leaves both lists and the address text
        // as they were, with no message.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null) {
                ArrayList<PoiItem> pois = poiResult.getPois();
                if (pois.size() > 0) {
                    if (isMap) {
                        // A map result hides the keyword list so the refreshed bottom list is
                        // visible.
                        listview.setVisibility(View.GONE);
                        // Shows the first returned POI in its string form.
                        tvAddress.setText(pois.get(0).toString());
                        //展示列表
                        mapList.clear();
                        for (int index = 0; index < pois.size(); index++) {
                            PoiItem poiItem = pois.get(index);
                            SearchPoiAdressBean bean = new SearchPoiAdressBean();
                            bean.setSearchPoiAdressBean(poiItem);
                            mapList.add(bean);
                        }
                        mapAdapter.notifyDataSetChanged();
                        // Scrolls back to the top so the new first item is in view.
                        listviewbottom.smoothScrollToPosition(0);
                    } else {
                        listview.setVisibility(View.VISIBLE);
                        //列表
                        mList.clear();
                        for (int index = 0; index < pois.size(); index++) {
                            PoiItem poiItem = pois.get(index);
                            SearchPoiAdressBean bean = new SearchPoiAdressBean();
                            bean.setSearchPoiAdressBean(poiItem);
                            mList.add(bean);
                        }
                        mAdapter.notifyDataSetChanged();
                        listview.smoothScrollToPosition(0);
                    }
                } else {
                    // A successful search with no POIs empties only the list that asked, then
                    // shows a toast asking the user to search within the selected province, city
                    // and district.
                    if (isMap) {
                        mapList.clear();
                        mapAdapter.notifyDataSetChanged();
                    } else {
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    MyToast.show(SelectAddressActivity.this, "请在选择的省市区内搜索地址");
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Looks up a district with boundary data, centres the camera on it at zoom 11 and draws each
     * boundary ring as a polygon from a worker thread.
     */
    private void getLatLon() {
        DistrictSearch search = null;
        try {
            search = new DistrictSearch(this.getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // No keyword is set on the query; only boundary output is requested.
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setShowBoundary(true);// 是否返回边界值
        // A failed constructor leaves search null, and the lookup is dropped without retry.
        if (search == null) {
            return;
        }
        search.setQuery(query);
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {

            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                if (districtResult == null || districtResult.getDistrict() == null) {
                    return;
                }
                // Success is read from the attached exception object: the code continues only when
                // it is present and carries CODE_AMAP_SUCCESS, so a missing exception also stops
                // here.
                if (districtResult.getAMapException() != null) {
                    if (districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                    } else {
                        return;
                    }
                } else {
                    return;
                }

                DistrictItem item = null;
                int size = districtResult.getDistrict().size();
                // With several districts the loop leaves item at the last one, e.g. 3 results
                // yield index 2; with one result index 0 is used.
                if (size > 1) {
                    for (int i = 0; i < size; i++) {
                        item = districtResult.getDistrict().get(i);
                    }
                } else {
                    item = districtResult.getDistrict().get(0);
                }
                if (item == null) {
                    return;
                }
                LatLonPoint center = item.getCenter();
                if (center != null) {
                    // Set before moving, so the camera-finish event from this move is not skipped
                    // and a nearby search runs around the district centre.
                    isFirstMove = true;
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(center.getLatitude(), center.getLongitude()), 11));
                }
                final DistrictItem finalItem = item;
                // Boundary parsing runs off the main thread via ThreadUtil.
                ThreadUtil.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Each string is one ring of "lng,lat" pairs separated by ";".
                        String[] strings = finalItem.districtBoundary();
                        if (strings == null || strings.length == 0) {
                            return;
                        }
                        for (String s : strings) {
                            String[] split = s.split(";");
                            PolygonOptions polygonOptions = new PolygonOptions();
                            LatLng latLng = null;
                            boolean isFirst = true;
                            for (String dot : split) {
                                String[] pointDot = dot.split(",");
                                if (isFirst) {
                                    isFirst = false;
                                    // Index 1 is latitude and index 0 longitude; the first point
                                    // is kept so the ring can be closed.
                                    latLng = new LatLng(Double.parseDouble(pointDot[1]), Double.parseDouble(pointDot[0]));
                                }
                                polygonOptions.add(new LatLng(Double.parseDouble(pointDot[1]), Double.parseDouble(pointDot[0])));
                            }
                            // Re-adding the first point closes the ring, e.g.
                            // "116.1,39.9;116.2,39.9;116.2,40.0" gives four points, the last equal
                            // to (39.9, 116.1).
                            if (latLng != null) {
                                polygonOptions.add(latLng);
                            }
                            polygonOptions.strokeWidth(3f)
                                    .strokeColor(getResources().getColor(R.color.blue36))
                                    .fillColor(getResources().getColor(R.color.blue36_tran10));
                            aMap.addPolygon(polygonOptions);
                        }
                    }
                });
            }
        });
        search.searchDistrictAsyn();

    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        // 自定义系统定位小蓝点
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        //显示用户定位图标
        aMap.setMyLocationEnabled(true);
        //地图默认显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //设置地图logo控件距离底部的边距
        aMap.getUiSettings().setLogoBottomMargin(-100);
        //地图默认显示缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // Type 0, together with the transparent stroke and fill, leaves only the map_location icon
        // visible at the user's position.
        myLocationStyle = new MyLocationStyle();
        //只显示定位点，不移动视角
        myLocationStyle.myLocationType(0);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location));
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(1.0f);
        myLocationStyle.radiusFillColor(FILL_COLOR);

        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        // The MapView relies on the activity forwarding its lifecycle; each override here passes
        // the matching call on after super.
        super.onResume();
        mapView.onResume();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map stores its own state in the same bundle that onCreate later hands to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Map resources are released after the base class's own teardown.
        mapView.onDestroy();
    }

}
