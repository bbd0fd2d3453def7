/*
 * Shows a full-screen picker with province, city and area columns, filled from the province tree
 * that SharedPreUtil returns. The chosen names and ids are reported through SelectCallBack. The
 * three click listeners share the list fields and the selection fields. A province click swaps in
 * that province's children. A city click either swaps in that city's areas or reports a
 * whole-province choice. An area click reports the final choice. For the four province ids tested
 * below, the city column is skipped and the first city's areas are shown directly. An id-0 row is
 * put at the head of a city or area list to stand for the whole province or the whole city.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseAreaListAdapter;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseCityListAdapter;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseProvinceListAdapter;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.customview.ListViewAdaptWidth;
import com.drametro.oillogistics.utils.SharedPreUtil;

import java.util.List;

/**
 * Uses the activity and contentView fields it inherits from BasePopup.
 */
public class PublishRouteSourceSelectCityPop extends BasePopup {

    @BindView(R.id.plist)
    ListViewAdaptWidth plist;
    @BindView(R.id.clist)
    ListViewAdaptWidth clist;
    @BindView(R.id.alist)
    ListViewAdaptWidth alist;
    @BindView(R.id.bg)
    View bg;

    private ChooseProvinceListAdapter pAdapter;
    private ChooseCityListAdapter cAdapter;
    private ChooseAreaListAdapter aAdapter;

    /**
     * cityList and areaList point at the current bean's own children list, so an id-0 row added to
     * them stays in that bean's list for later clicks.
     */
    private List<AllCityBean.DataBean.ThreeCityBean> proList;//省列表
    private List<AllCityBean.DataBean.ThreeCityBean> cityList;
    private List<AllCityBean.DataBean.ThreeCityBean> areaList;

    /**
     * Current choices read when the callback is built. A province click resets city and area, and
     * a city click resets area.
     */
    private AllCityBean.DataBean.ThreeCityBean selectProvince;//选中的省
    private AllCityBean.DataBean.ThreeCityBean selectCity;
    private AllCityBean.DataBean.ThreeCityBean selectArea;

    private SelectCallBack callBack;

    /**
     * The views bound here are used by initData, so they must be bound before the constructor
     * reaches initData.
     */
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        BaseApplication.getInstance().resetCityData(activity, 3);
    }

    public PublishRouteSourceSelectCityPop(Activity activity, SelectCallBack callBack) {
        super(activity, R.layout.pop_publish_selectcity);
        this.callBack = callBack;
        initData();
    }

    /**
     * Wires the backdrop to close the popup, then selects the first province, its first city and
     * that city's first area.
     */
    private void initData() {
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        proList = SharedPreUtil.getInstance().getPCAData();
        // With no data, only the backdrop listener is set, and the lists get no adapter or click
        // handling.
        if (proList == null || proList.size() == 0) {
            return;
        }

        // Assumes the first province has at least one city and that city has at least one area;
        // get(0) throws on an empty child list.
        cityList = proList.get(0).children;
        int proId=proList.get(0).id;

        areaList = cityList.get(0).children;

        // The id check stops a second id-0 row being added when the same children list is shown
        // again, for example when this city is clicked a second time.
        if (areaList.get(0).id != 0) {
            AllCityBean.DataBean.ThreeCityBean noCity = new AllCityBean.DataBean.ThreeCityBean();
            noCity.name = "全市";
            noCity.id = 0;
            areaList.add(0, noCity);
        }
        // These four province ids get no city column, so the area column becomes the next level.
        if(proId==1||proId==19||proId==793||proId==2248){
            clist.setVisibility(View.GONE);
        }else{
            // Other provinces get a whole-province row at the head of the city list, and the area
            // column stays hidden until a city is picked.
            if (cityList.get(0).id != 0) {
                AllCityBean.DataBean.ThreeCityBean noCity = new AllCityBean.DataBean.ThreeCityBean();
                noCity.name = "全省";
                noCity.id = 0;
                cityList.add(0, noCity);
            }
            clist.setVisibility(View.VISIBLE);
            alist.setVisibility(View.GONE);
        }
        pAdapter = new ChooseProvinceListAdapter(proList, activity);
        cAdapter = new ChooseCityListAdapter(cityList, activity);
        aAdapter = new ChooseAreaListAdapter(areaList, activity);

        plist.setAdapter(pAdapter);
        clist.setAdapter(cAdapter);
        alist.setAdapter(aAdapter);

        // The selected flags live on the beans and drive each adapter's highlighting, so the first
        // row of each column starts highlighted.
        proList.get(0).selected = true;
        cityList.get(0).selected = true;
        areaList.get(0).selected = true;

        selectProvince = proList.get(0);
        selectCity = cityList.get(0);
        selectArea = areaList.get(0);

        pAdapter.notifyDataSetChanged();
        cAdapter.notifyDataSetChanged();
        aAdapter.notifyDataSetChanged();

        plist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < proList.size(); i++) {
                    proList.get(i).selected = false;
                }
                proList.get(position).selected = true;
                pAdapter.notifyDataSetChanged();

                // The old city and area flags are cleared before the lists are swapped, so
                // returning to a visited province or city shows no stale highlight.
                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }
                cAdapter.notifyDataSetChanged();

                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).selected = false;
                }
                aAdapter.notifyDataSetChanged();

                // The city and area choices become empty beans until a lower level is picked.
                selectCity = new AllCityBean.DataBean.ThreeCityBean();
                selectArea = new AllCityBean.DataBean.ThreeCityBean();
                selectProvince = proList.get(position);
                plist.smoothScrollToPositionFromTop(position, 0);
                int proId=proList.get(position).id;
                cityList = proList.get(position).children;
                // In a special province, the first city's areas are shown under an id-0 row, and
                // that first city is kept as selectCity so that an area click still has a city id
                // to report.
                if(proId==1||proId==19||proId==793||proId==2248){
                    areaList = cityList.get(0).children;
                    if (areaList.get(0).id != 0) {
                        AllCityBean.DataBean.ThreeCityBean noCity = new AllCityBean.DataBean.ThreeCityBean();
                        noCity.name = "全市";
                        noCity.id = 0;
                        areaList.add(0, noCity);
                    }
                    aAdapter.setList(areaList);
                    alist.setVisibility(View.VISIBLE);
                    clist.setVisibility(View.GONE);
                    selectCity = cityList.get(0);
                    return;
                }
                // Other provinces show their cities headed by the whole-province row. areaList
                // keeps the previous areas until a city is clicked.
                if (cityList.get(0).id != 0) {
                    AllCityBean.DataBean.ThreeCityBean noCity = new AllCityBean.DataBean.ThreeCityBean();
                    noCity.name = "全省";
                    noCity.id = 0;
                    cityList.add(0, noCity);
                }
                cAdapter.setList(cityList);
                clist.setVisibility(View.VISIBLE);
                alist.setVisibility(View.GONE);
            }
        });

        clist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }
                cityList.get(position).selected = true;
                cAdapter.notifyDataSetChanged();
                clist.smoothScrollToPositionFromTop(position, 0);

                selectArea = new AllCityBean.DataBean.ThreeCityBean();
                selectCity = cityList.get(position);
                // Picking the id-0 row reports the province name, that row's name, an empty area
                // name and area id 0. It then returns without opening the area column or closing
                // the popup.
                if (selectCity.id == 0) {
                    alist.setVisibility(View.GONE);
                    if (callBack != null) {
                        String provinceName = selectProvince.name;
                        String cityName = selectCity.name;
                        callBack.onSelected(provinceName, cityName, "", selectProvince.id, selectCity.id, 0);
                    }
                    return;
                }
                alist.setVisibility(View.VISIBLE);
                // Any other city shows its own areas, headed by one whole-city row.
                areaList = cityList.get(position).children;
                if (areaList.get(0).id != 0) {
                    AllCityBean.DataBean.ThreeCityBean noCity = new AllCityBean.DataBean.ThreeCityBean();
                    noCity.name = "全市";
                    noCity.id = 0;
                    areaList.add(0, noCity);
                }
                aAdapter.setList(areaList);
                // setList hands over the new list, and this call redraws the column with it.
                aAdapter.notifyDataSetChanged();
            }
        });

        alist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).selected = false;
                }
                areaList.get(position).selected = true;
                aAdapter.notifyDataSetChanged();
                alist.smoothScrollToPositionFromTop(position, 0);

                // This handler does not dismiss the popup, so the user can pick another area.
                selectArea = areaList.get(position);
                String provinceName = "";
                String cityName = "";
                String areaName = "";
                // Special provinces report the province name and the area name with an empty city
                // name. Others report the city name and the area name with an empty province name.
                // All three ids are passed either way, so picking the whole-city row in a special
                // province gives that province's first city id with area id 0.
                if (selectProvince.id == 1 || selectProvince.id == 19||selectProvince.id == 793||selectProvince.id == 2248){//这些省份返回省名和区名，不返回市名
                    provinceName = selectProvince.name;
                    areaName = selectArea.name;
                }else{
                    cityName = selectCity.name;
                    areaName = selectArea.name;
                }
                if(callBack!=null){
                    callBack.onSelected(provinceName, cityName, areaName, selectProvince.id, selectCity.id, selectArea.id);
                }
            }
        });
    }

    /**
     * Names may be empty strings as described above, and an id of 0 marks a whole-province or
     * whole-city row.
     */
    public interface SelectCallBack {
        void onSelected(String provinceName, String cityName, String areaName, int provinceId, int cityId, int areaId);
    }
}
