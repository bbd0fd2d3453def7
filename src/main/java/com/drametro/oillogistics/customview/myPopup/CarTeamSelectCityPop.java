/*
 * Drives a three-tab province, city and county picker inside a BasePopup and returns the chosen
 * place as a LocationHistoryBean through SelectCallBack. The province list comes from
 * SharedPreUtil's cache, or else from a network request whose result is then cached, and
 * setItemData wires the three list views. Each item click updates the shared selection fields and
 * tabIndex, and updateIndicator redraws tabs, underlines and list visibility from tabIndex.
 * Provinces with one of four listed ids skip the city list and go straight to their first city's
 * children. A finished city or county pick goes through getAddressLatLon to the callback, which
 * also dismisses the popup.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.chooseaddress.JDChooseCityListAdapter;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.AllCityBean.DataBean;
import com.drametro.oillogistics.bean.LocationHistoryBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.UninterceptableListView;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CarTeamSelectCityPop extends BasePopup {
    private SelectCallBack callBack;

    public interface SelectCallBack {
        void onSelected(LocationHistoryBean bean);
    }

    private static final int INDEX_INVALID = -1;
    private static final int INDEX_TAB_PROVINCE = 0;
    private static final int INDEX_TAB_CITY = 1;
    private static final int INDEX_TAB_COUNTY = 2;

    /**
     * Names the current tab; updateIndicator reads it, so every click handler sets it before
     * calling that method.
     */
    private int tabIndex = INDEX_TAB_PROVINCE;  //当前所停留在那个索引

    private int provinceIndex = INDEX_INVALID;
    private int cityIndex = INDEX_INVALID;
    private int countyIndex = INDEX_INVALID;

    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.listView_province)
    UninterceptableListView listViewProvince;
    @BindView(R.id.listView_city)
    UninterceptableListView listViewCity;
    @BindView(R.id.listView_area)
    UninterceptableListView listViewArea;
    @BindView(R.id.line_p)
    View lineP;
    @BindView(R.id.line_c)
    View lineC;
    @BindView(R.id.line_a)
    View lineA;
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;
    @BindView(R.id.ll_city)
    LinearLayout llCity;

    private JDChooseCityListAdapter pAdapter;
    private JDChooseCityListAdapter cAdapter;
    private JDChooseCityListAdapter aAdapter;
    /**
     * These lists are replaced wholesale rather than filled. initData swaps proList for the cached
     * or downloaded list, and the province click swaps cityList and areaList for the chosen node's
     * children lists, so items added to them also change the shared tree.
     */
    private List<DataBean.ThreeCityBean> proList = new ArrayList<DataBean.ThreeCityBean>();
    private List<DataBean.ThreeCityBean> cityList = new ArrayList<DataBean.ThreeCityBean>();
    private List<DataBean.ThreeCityBean> areaList = new ArrayList<DataBean.ThreeCityBean>();
    /**
     * Selection state shared by the three item listeners and passed to getAddressLatLon.
     * selectArea keeps an earlier county pick until another county is tapped.
     */
    private DataBean.ThreeCityBean selectCity;
    private DataBean.ThreeCityBean selectProvince;
    private DataBean.ThreeCityBean selectArea;

    public CarTeamSelectCityPop(Activity activity, SelectCallBack callBack) {
        super(activity, R.layout.pop_carteam_selectcity);
        this.callBack = callBack;
        // Runs after initView, which the superclass constructor already called, so the adapters
        // exist when initData hands them the province list.
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must happen before the adapters and indicator touch the bound views, and it uses
        // contentView because the views live in the inflated layout, not in an activity.
        ButterKnife.bind(this, contentView);
        tabIndex = INDEX_TAB_PROVINCE;
        updateIndicator(false, null, null, null);
        pAdapter = new JDChooseCityListAdapter(proList, activity);
        cAdapter = new JDChooseCityListAdapter(cityList, activity);
        aAdapter = new JDChooseCityListAdapter(areaList, activity);
        listViewProvince.setAdapter(pAdapter);
        listViewCity.setAdapter(cAdapter);
        listViewArea.setAdapter(aAdapter);

    }


    private void initData() {
        // A non-null cached list skips the network; null triggers the request below.
        proList = SharedPreUtil.getInstance().getPCAData();
        if (proList != null) {
            pAdapter.setmList(proList);
            pAdapter.notifyDataSetChanged();
            setItemData();
        } else {
            OkGo.<BaseResponse<AllCityBean.DataBean>>get("https://app.example/api/index/getArea")
                    .tag(this)
                    .execute(new DialogCallback<BaseResponse<AllCityBean.DataBean>>(activity, "正在获取地址信息") {
                        @Override
                        public void onSuccess(Response<BaseResponse<AllCityBean.DataBean>> response) {
                            // Both data.all and data.second must be non-empty; otherwise nothing
                            // is cached, the province list stays as it was, and no item listeners
                            // are set.
                            if (response.body().data != null) {
                                AllCityBean.DataBean data = response.body().data;
                                if (data.all == null || data.all.size() <= 0) {
                                    return;
                                } else if (data.second == null || data.second.size() <= 0) {
                                    return;
                                } else {
                                    // Both lists are saved before use so the next popup can take
                                    // the cached branch.
                                    SharedPreUtil.getInstance().savePCTwoListData(data.second);
                                    SharedPreUtil.getInstance().savePCAData(data.all);
                                    proList = data.all;
                                    pAdapter.setmList(proList);
                                    pAdapter.notifyDataSetChanged();
                                    setItemData();
                                }
                            }
                        }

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
     * updateIndicator 刷新用户选择指定
     */
    private void updateIndicator(boolean showText, String province, String city, String area) {
        // The current tab's label is disabled, so it ignores taps while the other tabs stay
        // active.
        tvProvince.setEnabled(tabIndex != INDEX_TAB_PROVINCE);
        tvCity.setEnabled(tabIndex != INDEX_TAB_CITY);
        tvArea.setEnabled(tabIndex != INDEX_TAB_COUNTY);

        // The work is posted to the label's message queue, so the visibility and text changes
        // apply after the current call returns and read tabIndex at that later time.
        tvProvince.post(new Runnable() {
            @Override
            public void run() {
                // With showText false, each case switches which list is visible; with true, it
                // rewrites tab labels instead. The underline always follows the tab.
                switch (tabIndex) {
                    case INDEX_TAB_PROVINCE:
                        if (!showText) {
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
                        if (showText) {
                            tvProvince.setText(province);
                            tvCity.setVisibility(View.VISIBLE);
                            tvArea.setVisibility(View.GONE);
                            // Entering the city tab resets the later labels to the prompt text and
                            // hides the county label.
                            tvCity.setText("请选择");
                            tvArea.setText("请选择");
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
                        if (showText) {
                            tvProvince.setText(province);
                            tvCity.setText(city);
                            if (StringUtils.isNullOrEmpty(area)) {
                                tvArea.setText("请选择");
                            } else {
                                tvArea.setText(area);
                            }
                            // When the city is missing or equals the fixed city label that the
                            // province click passes for the four listed ids, the city tab and its
                            // container are hidden, so the row shows only province and county.
                            if (StringUtils.isNullOrEmpty(city) || city.equals("市辖区")) {
                                tvCity.setVisibility(View.GONE);
                                llCity.setVisibility(View.GONE);
                            } else {
                                tvCity.setVisibility(View.VISIBLE);
                                llCity.setVisibility(View.VISIBLE);
                            }
                            tvArea.setVisibility(View.VISIBLE);
                        } else {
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

    @OnClick({R.id.tv_city, R.id.tv_area, R.id.tv_province, R.id.bg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_province:
                // Tab taps only switch the visible list; they clear no selection.
                if (tabIndex != INDEX_TAB_PROVINCE) {
                    tabIndex = INDEX_TAB_PROVINCE;
                    updateIndicator(false, null, null, null);
                }
                break;
            case R.id.tv_city:
                if (tabIndex != INDEX_TAB_CITY) {
                    tabIndex = INDEX_TAB_CITY;
                    updateIndicator(false, null, null, null);
                }
                break;
            case R.id.tv_area:
                if (tabIndex != INDEX_TAB_COUNTY) {
                    tabIndex = INDEX_TAB_COUNTY;
                    updateIndicator(false, null, null, null);
                }
                break;
            case R.id.bg:
                // Tapping the backdrop view closes the popup without invoking the callback.
                dismiss();
                break;
        }
    }

    /**
     * Must run after proList is set, since each listener reads the list fields at click time;
     * initData calls it once per load.
     */
    public void setItemData() {
        listViewProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every province's selected flag so exactly one is marked after this click.
                for (int j = 0; j < proList.size(); j++) {
                    proList.get(j).selected = false;
                }
                proList.get(i).selected = true;
                pAdapter.notifyDataSetChanged();
                // Resets the city selection for the newly chosen province; selectArea is not
                // reset.
                selectCity = new DataBean.ThreeCityBean();
                selectProvince = proList.get(i);
                listViewProvince.smoothScrollToPositionFromTop(i, 0);

                // cityList now aliases the province's children list, so the id-0 entry inserted
                // below is added to that cached tree.
                cityList = proList.get(i).children;
                for (int h = 0; h < cityList.size(); h++) {
                    cityList.get(h).selected = false;
                }
                cAdapter.notifyDataSetChanged();

                // For these four ids the city level is skipped: the first child city's children
                // become the county list, and the tab jumps to county with the city label fixed.
                if (proList.get(i).id == 1 || proList.get(i).id == 19 || proList.get(i).id == 793 || proList.get(i).id == 2248) {
                    areaList = cityList.get(0).children;
                    // An id-0 entry carrying the province coordinates is prepended only when the
                    // first entry is not already id 0, so clicking the same province again does
                    // not add a second one.
                    if (areaList.get(0).id != 0) {
                        AllCityBean.DataBean.ThreeCityBean only = new AllCityBean.DataBean.ThreeCityBean();
                        only.name = "全市";
                        only.longitude = selectProvince.longitude;
                        only.latitude = selectProvince.latitude;
                        only.id = 0;
                        areaList.add(0, only);
                    }
                    for (int j = 0; j < areaList.size(); j++) {
                        areaList.get(j).selected = false;
                    }
                    aAdapter.setList(areaList);
                    aAdapter.notifyDataSetChanged();
                    // selectCity becomes that first child city, so the county listener can read
                    // its name and getAddressLatLon has a city.
                    selectCity = cityList.get(0);
                    listViewProvince.setVisibility(View.GONE);
                    listViewCity.setVisibility(View.GONE);
                    listViewArea.setVisibility(View.VISIBLE);
                    tabIndex = INDEX_TAB_COUNTY;
                    updateIndicator(true, selectProvince.getPickerViewText(), "市辖区", null);
                } else {
                    // Same guard as above: the id-0 whole-province entry, carrying the province's
                    // coordinates, is inserted at most once at the head of the city list.
                    if (cityList.get(0).id != 0) {
                        AllCityBean.DataBean.ThreeCityBean only = new AllCityBean.DataBean.ThreeCityBean();
                        only.name = "全省";
                        only.longitude = selectProvince.longitude;
                        only.latitude = selectProvince.latitude;
                        only.id = 0;
                        cityList.add(0, only);
                    }
                    // setList points the city adapter at the new children list. A province click
                    // never calls the callback; that waits for a city or county tap.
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < cityList.size(); j++) {
                    cityList.get(j).selected = false;
                }
                // Any city tap, including the id-0 entry, completes the selection:
                // getAddressLatLon builds the result and the popup is dismissed, so these
                // provinces have no county step.
                selectCity = cityList.get(i);
                selectCity.selected = true;
                cAdapter.notifyDataSetChanged();
                listViewCity.smoothScrollToPositionFromTop(i, 0);
                getAddressLatLon(selectProvince, selectCity, selectArea);
                // Runs after the callback and dismiss, updating the label on the closed popup.
                tvCity.setText(selectCity.name);
            }
        });

        listViewArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < areaList.size(); j++) {
                    areaList.get(j).selected = false;
                }
                areaList.get(i).selected = true;
                aAdapter.notifyDataSetChanged();
                listViewArea.smoothScrollToPositionFromTop(i, 0);
                // A county tap also completes the selection; the indicator is refreshed first with
                // all three names.
                selectArea = areaList.get(i);
                tabIndex = INDEX_TAB_COUNTY;
                updateIndicator(true, selectProvince.getPickerViewText(), selectCity.getPickerViewText(), selectArea.getPickerViewText());
                getAddressLatLon(selectProvince, selectCity, selectArea);
            }
        });
    }

    /**
     * getAddressLatLon 选择的地址列表获取
     */
    private void getAddressLatLon(DataBean.ThreeCityBean proBean, DataBean.ThreeCityBean cityBean, DataBean.ThreeCityBean areaBean) {
        LocationHistoryBean location = new LocationHistoryBean();
        // A city id of 0 means the whole-province entry, so names, ids and coordinates come from
        // the province and city_id is "0". For example, province id 5 with the id-0 city gives
        // prov_id "5" and city_id "0".
        if (cityBean.id == 0) { //全省
            location.setAddress_name(proBean.name);
            location.setParent_name_path(proBean.name);
            location.setProv_id(proBean.id + "");
            location.setCity_id(cityBean.id + "");
            location.setLongitude(proBean.longitude + "");
            location.setLatitude(proBean.latitude + "");
        } else if (proBean.id != 1 && proBean.id != 19 && proBean.id != 793 && proBean.id != 2248) {
            location.setAddress_name(cityBean.name);
            location.setParent_name_path(proBean.name + cityBean.name);
            location.setProv_id(proBean.id + "");
            location.setCity_id(cityBean.id + "");
            location.setLongitude(cityBean.longitude + "");
            location.setLatitude(cityBean.latitude + "");
        } else {
            // For the four listed ids the county decides: the id-0 whole-city entry falls back to
            // the province, and any other county supplies its own name, coordinates and id in
            // city_id.
            if (areaBean.id == 0) { //全市
                location.setAddress_name(proBean.name);
                location.setParent_name_path(proBean.name);
                location.setProv_id(proBean.id + "");
                location.setCity_id(areaBean.id + "");
                location.setLongitude(proBean.longitude + "");
                location.setLatitude(proBean.latitude + "");
            } else {
                location.setAddress_name(areaBean.name);
                location.setParent_name_path(proBean.name + areaBean.name);
                location.setProv_id(proBean.id + "");
                location.setCity_id(areaBean.id + "");
                location.setLongitude(areaBean.longitude + "");
                location.setLatitude(areaBean.latitude + "");
            }
        }
        setAddress(location);
    }

    /**
     * 地址选择完成
     */
    private void setAddress(LocationHistoryBean address) {
        // A null callback drops the result and leaves the popup open.
        if (address != null && callBack != null) {
            callBack.onSelected(address);
            dismiss();
        }
    }


}
