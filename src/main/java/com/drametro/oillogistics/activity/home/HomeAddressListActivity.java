/*
 * Lets the user pick an address in one of four ways: walking a province, city and county tree,
 * keyword search, a stored history grid, or a one-shot device location fix. The area tree comes
 * from a SharedPreUtil cache, or from a network request whose result is then cached. Each list
 * click swaps the next level's rows into its adapter and moves tabIndex, and updateIndicator
 * redraws the tabs. Every way of choosing ends in setAddress, which stores the choice, posts
 * SelectAddressEvent, returns it as the activity result and finishes. An optional initialBean
 * extra replays row clicks to preselect a stored address without closing the screen.
 */
package com.drametro.oillogistics.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.AddressHistroyAdapter;
import com.drametro.oillogistics.adapter.SearchAddressAdapter;
import com.drametro.oillogistics.adapter.chooseaddress.JDChooseCityListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.LocationHistoryBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.SearchClearDelEditText;
import com.drametro.oillogistics.customview.UninterceptableListView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.event.LocationEvent;
import com.drametro.oillogistics.event.SelectAddressEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.JudgeUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.PermissionsUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class HomeAddressListActivity extends BaseActivity {
    /**
     * Sentinel for "no row chosen"; it is the start value of the three row index fields below.
     */
    private static final int INDEX_INVALID = -1;
    /**
     * Values of tabIndex; updateIndicator switches on them, and the tab label of the current value
     * is disabled while the other two are enabled.
     */
    private static final int INDEX_TAB_PROVINCE = 0;
    private static final int INDEX_TAB_CITY = 1;
    private static final int INDEX_TAB_COUNTY = 2;
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_Province)
    TextView tvProvince;
    @BindView(R.id.line_p)
    View lineP;
    @BindView(R.id.tv_City)
    TextView tvCity;
    @BindView(R.id.line_c)
    View lineC;
    @BindView(R.id.tv_County)
    TextView tvCounty;
    @BindView(R.id.line_a)
    View lineA;
    @BindView(R.id.et_search)
    SearchClearDelEditText etSearch;
    /**
     * The three level lists share one area of the screen; the click handlers and updateIndicator
     * leave exactly one of them VISIBLE.
     */
    @BindView(R.id.listView_province)
    UninterceptableListView listViewProvince;
    /**
     * Hidden by updateIndicator when the county tab is shown with an empty city name or the city
     * name "市辖区".
     */
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.listView_city)
    UninterceptableListView listViewCity;
    @BindView(R.id.listView_county)
    UninterceptableListView listViewArea;
    /**
     * Visible only while the search box holds text; see setSearch.
     */
    @BindView(R.id.search_recyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ll_failed)
    LinearLayout llFailed;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.recyclerView_history)
    RecyclerView recyclerViewHistory;
    /**
     * Read inside the Runnable that updateIndicator posts, so the value at the time that Runnable
     * runs decides which tab is drawn.
     */
    private int tabIndex = INDEX_TAB_PROVINCE; //选项卡索引
    private int provinceIndex = INDEX_INVALID;
    private int cityIndex = INDEX_INVALID;
    private int countyIndex = INDEX_INVALID;
    /**
     * These fields are reassigned, not refilled: cityList and areaList end up pointing at the
     * children lists of the clicked nodes, so setting selected flags through them changes those
     * tree nodes.
     */
    private List<AllCityBean.DataBean.ThreeCityBean> proList = new ArrayList<>();
    private List<AllCityBean.DataBean.ThreeCityBean> cityList = new ArrayList<>();
    private List<AllCityBean.DataBean.ThreeCityBean> areaList = new ArrayList<>();
    /**
     * Built on the initial empty lists; because the list fields are later reassigned, each adapter
     * is handed its new list with setmList or setList before notifyDataSetChanged.
     */
    private JDChooseCityListAdapter pAdapter;
    private JDChooseCityListAdapter cAdapter;
    private JDChooseCityListAdapter aAdapter;
    /**
     * The current pick at each level, passed to getAddressLatLon. Clicking a higher level replaces
     * the lower pick with a fresh bean, which stands for "not chosen yet".
     */
    private AllCityBean.DataBean.ThreeCityBean selectProvince;
    private AllCityBean.DataBean.ThreeCityBean selectCity;
    private AllCityBean.DataBean.ThreeCityBean selectArea;
    private AMapLocationClient mLocationClient;//初始化一个定位客户端
    private AMapLocationClientOption mLocationOption;//声明一个定位参数配置类
    /**
     * Built from the last successful fix; the ll_location click uses it only while locationSuc is
     * true.
     */
    private LocationHistoryBean locationBean;
    private boolean locationSuc;//定位成功
    /**
     * Non-null only while a preselection replay is running; getAddressLatLon and initViewAction
     * both clear it.
     */
    private LocationHistoryBean mInitialBean;//初始地址

    @Override
    protected int setLayout() {
        return R.layout.activity_home_address;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The caller may pass a serialized LocationHistoryBean under "initialBean" to preselect
        // its province, city and area.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mInitialBean = (LocationHistoryBean) extras.getSerializable("initialBean");
        }
        actionbar.setLeftListener(new Actionbar.ActionbarLeftClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                // Back posts a LocationEvent with an empty string and finishes without setting a
                // result, so the caller gets the default cancelled result.
                EventBus.getDefault().post(new LocationEvent(""));
                finish();
            }
        });
        tabIndex = INDEX_TAB_PROVINCE;
        // changetext false at the province tab shows the province list and hides the city and
        // county lists.
        updateIndicator(false, null, null, null);
        pAdapter = new JDChooseCityListAdapter(proList, HomeAddressListActivity.this);
        cAdapter = new JDChooseCityListAdapter(cityList, HomeAddressListActivity.this);
        aAdapter = new JDChooseCityListAdapter(areaList, HomeAddressListActivity.this);
        listViewProvince.setAdapter(pAdapter);
        listViewCity.setAdapter(cAdapter);
        listViewArea.setAdapter(aAdapter);
        // getAdData runs before the replay below because the replay searches proList and relies on
        // the row listeners that setItemData installs once the data is loaded.
        getAdData();
        initLocation();
        setHistory();
        setSearch();
        // Clearing here covers replays that stop before reaching an area row; a replay that
        // reaches an area row has already cleared it in getAddressLatLon.
        if(mInitialBean!=null){
            setSelectAddress(proList,listViewProvince,mInitialBean.getProv_id());
            mInitialBean = null;
        }
    }

    @Override
    public void finish() {
        // Every exit (back, setAddress, system finish calls) passes through this override, so the
        // soft keyboard is hidden before the screen closes.
        AppTools.hideSoftInput(this);
        super.finish();
    }
    private SearchAddressAdapter searchAddressAdapter;

    /**
     * Wires the search box to the results list; results are only fetched, never cached.
     */
    private void setSearch() {
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchRecyclerView.setHasFixedSize(true);
        searchAddressAdapter = new SearchAddressAdapter();
        searchRecyclerView.setAdapter(searchAddressAdapter);
        searchAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A search hit is final: setAddress saves it and closes the screen.
                setAddress(searchAddressAdapter.getData().get(position));
            }
        });
        etSearch.setAfterTextChangedListener(new SearchClearDelEditText.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(SearchClearDelEditText searchEditText, String text, boolean hasFocus) {
                // Empty text clears and hides the results instead of sending an empty query; every
                // other text change sends one request, with no delay or merging of keystrokes.
                if (text.length() == 0) {
                    searchAddressAdapter.setNewData(null);
                    searchRecyclerView.setVisibility(View.GONE);
                } else {
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    searchAddress(text);
                }
            }
        });
    }

    /**
     * POSTs the keywords and shows the hits; the request is tagged with this activity, grouping it
     * with the other requests made here.
     */
    private void searchAddress(String text) {
        OkGo.<BaseResponse<List<LocationHistoryBean>>>post("https://api.example/api/index/areaSearch")
                .tag(this)
                .params("keywords", text)
                .execute(new DialogCallback<BaseResponse<List<LocationHistoryBean>>>(HomeAddressListActivity.this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<LocationHistoryBean>>> response) {
                        // A null data field leaves the list untouched. An empty list shows a toast
                        // but also leaves the previous results on screen, because setNewData is
                        // not called.
                        if (null != response.body().data) {
                            List<LocationHistoryBean> dataBean = response.body().data;
                            if (dataBean != null && dataBean.size() > 0) {
                                searchAddressAdapter.setNewData(dataBean);
                            } else {
                                MyToast.show(HomeAddressListActivity.this, "搜索不到您输入的关键字");
                            }
                        }
                    }
                });
    }

    private void setHistory() {
        // Reads the stored history that setAddress appends to; with no entries the whole history
        // block is hidden.
        List<LocationHistoryBean> locationAddressList = SharedPreUtil.getInstance().getLocationAddressList();
        if (locationAddressList != null && locationAddressList.size() > 0) {
            llHistory.setVisibility(View.VISIBLE);
            recyclerViewHistory.setHasFixedSize(true);
            recyclerViewHistory.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(this, 10), false));
            // Four history entries per row, with 10 dp spacing between cells.
            recyclerViewHistory.setLayoutManager(new GridLayoutManager(this, 4));
            AddressHistroyAdapter addressHistroyAdapter = new AddressHistroyAdapter(locationAddressList);
            recyclerViewHistory.setAdapter(addressHistroyAdapter);
            addressHistroyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Uses the list captured at build time, so positions match the adapter's rows.
                    setAddress(locationAddressList.get(position));
                }
            });
        } else {
            llHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up a one-shot, high-accuracy fix that also returns address fields, then starts the
     * permission check.
     */
    private void initLocation() {
        try {
            //实例化定位客户端
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            // A failing client constructor becomes an unchecked exception, so initViewAction stops
            // here and the later setup steps do not run.
            throw new RuntimeException(e);
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Runs last so that startLocation finds mLocationClient already configured.
        getLocation();
    }

    private void getLocation() {
        // Either fine or coarse location is enough to try a fix.
        List<String> permissionsList = Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PermissionsUtils.check(activity, permissionsList, new PermissionsUtils.PermissionsListener() {
            @Override
            public void success() {
                startLocation();
            }

            @Override
            public void fail(List<String> deniedList) {
                // Only when both permissions are denied does the location label become a
                // tap-to-request prompt; with one of two denied, the fix starts with the one
                // granted.
                if (deniedList.size() == permissionsList.size()) {
                    tvLocation.setText("点击获取位置");
                    tvLocation.setOnClickListener((View v) ->
                            PermissionsUtils.request(activity, deniedList, new PermissionsUtils.PermissionsListener() {
                                @Override
                                public void success() {
                                    // The fix follows an explicit user tap, so resetLocation makes
                                    // the listener apply the result at once through setAddress,
                                    // which closes the screen.
                                    resetLocation = true;
                                    startLocation();
                                }

                                @Override
                                public void fail(List<String> deniedList) {
                                    // The second refusal of both permissions leaves a failure
                                    // message; partial approval still starts the fix.
                                    if (deniedList.size() == permissionsList.size()) {
                                        tvLocation.setText("获取位置失败");
                                    } else {
                                        startLocation();
                                    }
                                }
                            })
                    );
                } else {
                    startLocation();
                }
            }
        });
    }

    /**
     * When true, the next successful fix is taken as the chosen address; setAddress clears it.
     */
    boolean resetLocation;

    private void setLocationFailed() {
        llFailed.setVisibility(View.VISIBLE);
    }

    /**
     * Guarded so that nothing happens when the client was never created.
     */
    final void startLocation() {
        if (null != mLocationClient) {
            tvLocation.setText("定位中...");
            //启动定位
            mLocationClient.startLocation();
        }
    }

    /**
     * Handles each fix result: success records locationBean and stops the client; an error is only
     * logged, and the label keeps its last text.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                // 如果定位成功
                if (aMapLocation.getErrorCode() == 0) {
                    // Gates the ll_location click, which uses locationBean only after a successful
                    // fix.
                    locationSuc = true;
                    llFailed.setVisibility(View.GONE);
                    // An empty district keeps the "定位中..." label, but locationBean is still built,
                    // with the empty district as its name.
                    tvLocation.setText(aMapLocation.getDistrict().isEmpty() ? "定位中..." : aMapLocation.getDistrict());
                    locationBean = new LocationHistoryBean(aMapLocation.getDistrict(), aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "");
                    // The adcode from the fix is kept alongside the coordinates, as in the beans
                    // built by getAddressLatLon.
                    locationBean.setAd_code(aMapLocation.getAdCode());
                    //如果是重新定位，则设置值
                    if (resetLocation) {
                        setAddress(locationBean);
                    }
                    //定位完成关闭
                    mLocationClient.stopLocation();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
                // Logs the whole location object as JSON for both success and error results.
                LogUtil.e("定位：" + JSON.toJSONString(aMapLocation));
            }
        }
    };

    /**
     * Loads the area tree, preferring the cache; setItemData runs only once rows exist, so list
     * clicks do nothing before the data arrives.
     */
    private void getAdData() {
        List<AllCityBean.DataBean.ThreeCityBean> pcaData = SharedPreUtil.getInstance().getPCAData();
        if (pcaData != null) {
            // proList is reassigned rather than filled, which is why the adapter must be handed
            // the new list.
            proList = pcaData;
            //有缓存，直接设置
            pAdapter.setmList(pcaData);
            pAdapter.notifyDataSetChanged();
            setItemData();
        } else {
            //没缓存请求网络并存入缓存，下次就能直接用了
            OkGo.<BaseResponse<AllCityBean.DataBean>>get("https://api.example/api/index/getArea")
                    .tag(this)
                    .execute(new DialogCallback<BaseResponse<AllCityBean.DataBean>>(HomeAddressListActivity.this, "正在获取地址信息") {
                        @Override
                        public void onSuccess(Response<BaseResponse<AllCityBean.DataBean>> response) {
                            if (null != response.body().data) {
                                AllCityBean.DataBean dataBean = response.body().data;
                                // Both the full tree (all) and the second list must be non-empty;
                                // otherwise nothing is cached and the province list stays empty.
                                if (dataBean.all != null && dataBean.all.size() > 0
                                        && dataBean.second != null && dataBean.second.size() > 0) {
                                    // The second list is cached under its own key and is not used
                                    // elsewhere in this activity.
                                    SharedPreUtil.getInstance().savePCTwoListData(dataBean.second);
                                    SharedPreUtil.getInstance().savePCAData(dataBean.all);
                                    proList = dataBean.all;
                                    pAdapter.setmList(proList);
                                    pAdapter.notifyDataSetChanged();
                                    setItemData();
                                }
                            }
                        }

                        // Both overrides only delegate to DialogCallback and add no behaviour.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onError(Response<BaseResponse<AllCityBean.DataBean>> response) {
                            super.onError(response);
                        }
                    });
        }

    }

    /**
     * Installs the click chain province → city → county, where each level's handler loads the next
     * level's list, switches the visible list and updates tabIndex and the labels.
     */
    public void setItemData() {
        listViewProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag first so that only the clicked row shows as selected.
                for (int m = 0; m < proList.size(); m++) {
                    proList.get(m).selected = false;
                }
                proList.get(position).selected = true;//设置选中
                pAdapter.notifyDataSetChanged();
                // A new province discards any earlier city pick.
                selectCity = new AllCityBean.DataBean.ThreeCityBean();
                selectProvince = proList.get(position);
                listViewProvince.smoothScrollToPositionFromTop(position, 0);
                int code = proList.get(position).id;
                // The clicked province's children become the city list; their selected flags are
                // reset so a previously visited province shows no stale highlight.
                cityList = proList.get(position).children;
                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }
                cAdapter.notifyDataSetChanged();
                // 直辖市：跳过市级列表，直接进入区县列表
                if (code == 1 || code == 19 || code == 793 || code == 2248) {
                    // 模拟选择第一个市级
                    areaList = cityList.get(0).children;
                    for (int i = 0; i < areaList.size(); i++) {
                        areaList.get(i).selected = false;
                    }
                    aAdapter.setList(areaList);
                    aAdapter.notifyDataSetChanged();
                    // The first child stands in as the chosen city, so selectCity is never blank
                    // for these provinces.
                    selectCity = cityList.get(0);
                    listViewProvince.setVisibility(View.GONE);
                    listViewCity.setVisibility(View.GONE);
                    listViewArea.setVisibility(View.VISIBLE);
                    tabIndex = INDEX_TAB_COUNTY;
                    // The "市辖区" label makes updateIndicator hide the city tab and llCity.
                    updateIndicator(true, selectProvince.getPickerViewText(), "市辖区", null);
                } else {
                    cAdapter.setList(cityList);
                    cAdapter.notifyDataSetChanged();
                    listViewProvince.setVisibility(View.GONE);
                    listViewCity.setVisibility(View.VISIBLE);
                    listViewArea.setVisibility(View.GONE);
                    tabIndex = INDEX_TAB_CITY;
                    updateIndicator(true, selectProvince.getPickerViewText(), null, null);
                }
            }
        });
        listViewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int m = 0; m < cityList.size(); m++) {
                    cityList.get(m).selected = false;
                }
                cityList.get(position).selected = true;
                cAdapter.notifyDataSetChanged();
                listViewCity.smoothScrollToPositionFromTop(position, 0);
                // Picking a city clears any earlier area pick.
                selectArea = new AllCityBean.DataBean.ThreeCityBean();
                selectCity = cityList.get(position);
                areaList = cityList.get(position).children;
                aAdapter.setList(areaList);
                aAdapter.notifyDataSetChanged();
                listViewProvince.setVisibility(View.GONE);
                listViewCity.setVisibility(View.GONE);
                listViewArea.setVisibility(View.VISIBLE);
                tabIndex = INDEX_TAB_COUNTY;
                // The county label is left null, so updateIndicator shows "请选择" until an area is
                // clicked.
                updateIndicator(true, selectProvince.getPickerViewText(), selectCity.getPickerViewText(), null);
            }
        });
        listViewArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int m = 0; m < areaList.size(); m++) {
                    areaList.get(m).selected = false;
                }
                areaList.get(position).selected = true;
                aAdapter.notifyDataSetChanged();
                listViewArea.smoothScrollToPositionFromTop(position, 0);
                selectArea = areaList.get(position);
                // The tab stays on county, so only the labels change here.
                tabIndex = INDEX_TAB_COUNTY;
                updateIndicator(true, selectProvince.getPickerViewText(), selectCity.getPickerViewText(), selectArea.getPickerViewText());
                // An area click is the only list click that produces a result; province and city
                // clicks just move down a level.
                getAddressLatLon(selectProvince, selectCity, selectArea);
            }
        });
    }

    /**
     * Builds the result from the most specific level chosen. Example: a non-municipality with an
     * area picked takes name, coordinates and code from the area but city_name from the city, and
     * all three ids as strings.
     */
    private void getAddressLatLon(AllCityBean.DataBean.ThreeCityBean province, AllCityBean.DataBean.ThreeCityBean city, AllCityBean.DataBean.ThreeCityBean area) {
        LocationHistoryBean locationHistoryBean = new LocationHistoryBean();
        if (JudgeUtils.isMunicipalityCity(province.id)) {
            //直辖市，省就是城市
            if (area.id == 0) {
                //未选区，使用省
                locationHistoryBean.setName(province.name);
                locationHistoryBean.setLongitude(province.longitude);
                locationHistoryBean.setLatitude(province.latitude);
                locationHistoryBean.setCity_name(province.name);
                // The same code value fills both code and ad_code in every branch.
                locationHistoryBean.setCode(province.code);
                locationHistoryBean.setAd_code(province.code);
            } else {
                //选择区，则使用区
                locationHistoryBean.setName(area.name);
                locationHistoryBean.setLongitude(area.longitude);
                locationHistoryBean.setLatitude(area.latitude);
                locationHistoryBean.setCity_name(area.name);
                locationHistoryBean.setCode(area.code);
                locationHistoryBean.setAd_code(area.code);
            }
        } else {
            // An area id of 0 counts as "no area chosen", and the city's data is used instead.
            if (area.id == 0) {
                //未选区，使用城市
                locationHistoryBean.setName(city.name);
                locationHistoryBean.setLongitude(city.longitude);
                locationHistoryBean.setLatitude(city.latitude);
                locationHistoryBean.setCode(city.code);
                locationHistoryBean.setAd_code(city.code);
            } else {
                //选择区，则使用区
                locationHistoryBean.setName(area.name);
                locationHistoryBean.setLongitude(area.longitude);
                locationHistoryBean.setLatitude(area.latitude);
                locationHistoryBean.setCode(area.code);
                locationHistoryBean.setAd_code(area.code);
            }
            locationHistoryBean.setCity_name(city.name);
        }
        // The ids are stored as strings, which is the form setSelectAddress compares against when
        // it replays them.
        locationHistoryBean.setProv_id(province.id + "");
        locationHistoryBean.setCity_id(city.id + "");
        locationHistoryBean.setArea_id(area.id + "");
        // During a preselection replay the area click lands here with mInitialBean set; clearing
        // it instead of calling setAddress keeps the replay from closing the screen, and the
        // user's next area click then goes through.
        if(mInitialBean!=null){
            mInitialBean = null;
        }else {
            setAddress(locationHistoryBean);
        }

    }

    /**
     * The single exit for a chosen address; a null bean is ignored and the screen stays open.
     */
    private void setAddress(LocationHistoryBean bean) {
        if (null != bean) {
            // Clears resetLocation so a later fix does not re-apply an address.
            resetLocation=false;
            // Stores the choice in history first, then as the current selection, then notifies
            // EventBus listeners, then returns it to the caller and closes.
            SharedPreUtil.getInstance().saveLocationAddressList(bean);
            SharedPreUtil.getInstance().saveSelectAddress(bean);
            EventBus.getDefault().post(new SelectAddressEvent());
            Intent data = new Intent();
            data.putExtra("address", bean);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * changetext true rewrites the tab labels from the given names after a list click; false only
     * switches the visible list, for tab taps and the initial setup.
     */
    private void updateIndicator(boolean changetext, final String province, final String city, final String area) {
        // The enabled states change at once, but the rest is posted to tvProvince's message queue
        // and runs after the current click handling returns.
        tvProvince.setEnabled(tabIndex == INDEX_TAB_PROVINCE ? false : true);
        tvCity.setEnabled(tabIndex == INDEX_TAB_CITY ? false : true);
        tvCounty.setEnabled(tabIndex == INDEX_TAB_COUNTY ? false : true);
        tvProvince.post(new Runnable() {
            @Override
            public void run() {
                switch (tabIndex) {
                    case INDEX_TAB_PROVINCE:
                        // Tapping back to the province tab shows the province list again and
                        // re-shows llCity, which the county branch may have hidden.
                        if (!changetext) {
                            listViewProvince.setVisibility(View.VISIBLE);
                            listViewCity.setVisibility(View.GONE);
                            listViewArea.setVisibility(View.GONE);
                            llCity.setVisibility(View.VISIBLE);
                        }
                        lineP.setVisibility(View.VISIBLE);
                        lineC.setVisibility(View.GONE);
                        lineA.setVisibility(View.GONE);
                        break;
                    case INDEX_TAB_CITY:
                        if (changetext) {
                            // A new province resets both lower labels to "请选择" and hides the
                            // county tab until a city is picked.
                            tvProvince.setText(province);
                            tvCity.setVisibility(View.VISIBLE);
                            tvCounty.setVisibility(View.GONE);
                            tvCity.setText("请选择");
                            tvCounty.setText("请选择");
                        } else {
                            listViewProvince.setVisibility(View.GONE);
                            listViewCity.setVisibility(View.VISIBLE);
                            listViewArea.setVisibility(View.GONE);
                        }
                        lineP.setVisibility(View.GONE);
                        lineC.setVisibility(View.VISIBLE);
                        llCity.setVisibility(View.VISIBLE);
                        lineA.setVisibility(View.GONE);
                        break;
                    case INDEX_TAB_COUNTY:
                        if (changetext) {
                            tvProvince.setText(province);
                            tvCity.setText(city);
                            // A null or empty area name shows "请选择", which is the state right
                            // after a city click.
                            if (StringUtils.isNullOrEmpty(area)) {
                                tvCounty.setText("请选择");
                            } else {
                                tvCounty.setText(area);
                            }
                            if (StringUtils.isNullOrEmpty(city) || city.equals("市辖区")) {
                                tvCity.setVisibility(View.GONE);
                                llCity.setVisibility(View.GONE);
                            } else {
                                tvCity.setVisibility(View.VISIBLE);
                                llCity.setVisibility(View.VISIBLE);
                            }
                            tvCounty.setVisibility(View.VISIBLE);
                        } else {
                            // A tab tap only swaps lists; the labels keep whatever the last click
                            // wrote.
                            listViewProvince.setVisibility(View.GONE);
                            listViewCity.setVisibility(View.GONE);
                            listViewArea.setVisibility(View.VISIBLE);
                        }
                        lineP.setVisibility(View.GONE);
                        lineC.setVisibility(View.GONE);
                        lineA.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    /**
     * Handles the location row, both retry targets and the three level tabs.
     */
    @OnClick({R.id.ll_location, R.id.ll_reset, R.id.tv_Province, R.id.tv_City, R.id.tv_County, R.id.tv_location_failed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                //使用定位到的地址
                if(locationSuc&&locationBean!=null){
                    setAddress(locationBean);
                }
                break;
            case R.id.ll_reset:
            case R.id.tv_location_failed:
                // Both retry targets set resetLocation first, so the fix they trigger is applied
                // as the address and closes the screen.
                resetLocation = true;
                getLocation();
                break;
            case R.id.tv_Province:
                // Each tab tap is ignored when that tab is already current, which avoids a
                // needless redraw.
                if (tabIndex != INDEX_TAB_PROVINCE) {
                    tabIndex = INDEX_TAB_PROVINCE;
                    updateIndicator(false, null, null, null);
                }
                break;
            case R.id.tv_City:
                if (tabIndex != INDEX_TAB_CITY) {
                    tabIndex = INDEX_TAB_CITY;
                    updateIndicator(false, null, null, null);
                }
                break;
            case R.id.tv_County:
                if (tabIndex != INDEX_TAB_COUNTY) {
                    tabIndex = INDEX_TAB_COUNTY;
                    updateIndicator(false, null, null, null);
                }
                break;
        }
    }
    /**
     * Replays mInitialBean's province, city and area ids as row clicks. For municipalities it
     * jumps from the province straight to the area list, which the province click has already
     * filled; for other provinces it goes through the city list first. A missing city or area id
     * stops the descent at that level.
     */
    public void setSelectAddress() {
        if(mInitialBean==null){
            return;
        }
        for (int i = 0; i < proList.size(); i++) {
            // ids are compared as decimal strings, so the bean's ids have to be in the same form
            // that getAddressLatLon writes.
            if (mInitialBean.getProv_id().equals(proList.get(i).id+"")) {
                listViewProvince.performItemClick(listViewProvince.getChildAt(i), i, listViewProvince.getItemIdAtPosition(i));
                //假如是直辖市
                if(JudgeUtils.isMunicipalityCity(mInitialBean.getProv_id())){
                    //如果传的有区域，就去选中区
                    if(mInitialBean.getArea_id()!=null){
                        for (int j = 0; j < areaList.size(); j++) {
                            if (mInitialBean.getArea_id().equals(areaList.get(j).id+"")) {
                                listViewArea.performItemClick(listViewArea.getChildAt(j), j, listViewArea.getItemIdAtPosition(j));
                                break;
                            }
                        }
                    }
                }else{
                    //假如有城市，选中城市
                    if(mInitialBean.getCity_id()!=null){
                        for (int j = 0; j < cityList.size(); j++) {
                            if (mInitialBean.getCity_id().equals(cityList.get(j).id+"")) {
                                listViewCity.performItemClick(listViewCity.getChildAt(j), j, listViewCity.getItemIdAtPosition(j));
                                //如果有区域，就去选中区
                                if(mInitialBean.getArea_id()!=null){
                                    for (int k = 0; k < areaList.size(); k++) {
                                        if (mInitialBean.getArea_id().equals(areaList.get(k).id+"")) {
                                            listViewArea.performItemClick(listViewArea.getChildAt(k), k, listViewArea.getItemIdAtPosition(k));
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * This relies on performItemClick running the row listener right away. That listener replaces
     * cityList or areaList before the recursive call reads them. A province match goes on to the
     * city list with the city id; a city match goes on to the area list with the area id. A null
     * id matches no row.
     */
    public void setSelectAddress(List<AllCityBean.DataBean.ThreeCityBean> addressList,UninterceptableListView listView,String id){
        // Stops at the first row whose id matches; a list with no match leaves every lower level
        // unselected.
        for (int i = 0; i <addressList.size() ; i++) {
            if (id != null && id.equals(addressList.get(i).id+"")) {
                listView.performItemClick(listView.getChildAt(i), i, listView.getItemIdAtPosition(i));
                // A matched row without children ends the descent, since there is no lower list to
                // search.
                if(addressList.get(i).children!=null&&addressList.get(i).children.size()>0){
                    if(id==mInitialBean.getProv_id()){
                        setSelectAddress(cityList,listViewCity,mInitialBean.getCity_id());
                    }else if(id==mInitialBean.getCity_id()){
                        setSelectAddress(areaList,listViewArea,mInitialBean.getArea_id());
                    }
                }
                break;
            }
        }
    }

    /**
     * Releases the location client along with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.onDestroy();
    }
}
