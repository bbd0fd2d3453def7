/*
 * Shows a full-screen popup with three side-by-side lists for picking a province, then a city,
 * then an area, from province data read through SharedPreUtil, and reports the pick through
 * SelectCallBack. The constructor runs initData, which fills the lists from the first province and
 * wires the click listeners. Each level's click clears the selection flags below it, swaps the
 * next list's data and scrolls that list to the top. Four province ids skip the city level: the
 * city list is hidden and the province's first child is used as the city. Selection state lives
 * both in the beans' selected flags and in the selectProvince, selectCity and selectArea fields.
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

public class AddressSelectCityPop extends BasePopup {
    @BindView(R.id.plist)
    ListViewAdaptWidth plist;
    @BindView(R.id.clist)
    ListViewAdaptWidth clist;
    @BindView(R.id.alist)
    ListViewAdaptWidth alist;
    @BindView(R.id.bg)
    View bg;
    /**
     * Receives the final choice; when null, area taps only update the lists.
     */
    private SelectCallBack callBack;
    private ChooseProvinceListAdapter pAdapter;
    private ChooseCityListAdapter cAdapter;
    private ChooseAreaListAdapter aAdapter;
    /**
     * proList holds the whole tree; cityList and areaList point at the children of the current
     * province and city, and are replaced as clicks move down the tree.
     */
    private List<AllCityBean.DataBean.ThreeCityBean> proList;
    private List<AllCityBean.DataBean.ThreeCityBean> cityList;
    private List<AllCityBean.DataBean.ThreeCityBean> areaList;
    /**
     * Current path through the tree; the city and area are reset to fresh empty beans whenever a
     * higher level changes, so an earlier pick is not reported.
     */
    private AllCityBean.DataBean.ThreeCityBean selectProvince;
    private AllCityBean.DataBean.ThreeCityBean selectCity;
    private AllCityBean.DataBean.ThreeCityBean selectArea;

    /**
     * initData runs right after super and uses bg and all three lists, so their views must already
     * be bound by then.
     */
    public AddressSelectCityPop(Activity activity, SelectCallBack callBack) {
        super(activity, R.layout.pop_publish_selectcity);
        this.callBack = callBack;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        BaseApplication.getInstance().resetCityData(activity,3);
    }

    private void initData() {
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With no stored province data the method stops here: no adapters or item listeners are
        // set, and only the bg tap works.
        proList = SharedPreUtil.getInstance().getPCAData();
        if(proList == null||proList.size() == 0){
            return;
        }
        // Starts on the first province and its first city, so each of those must have at least one
        // child.
        cityList = proList.get(0).children;
        int cityId = proList.get(0).id;
        areaList = cityList.get(0).children;

        // These provinces have no city level, so the city list is hidden
        if (cityId == 1|| cityId == 19|| cityId == 793|| cityId == 2248) {
            clist.setVisibility(View.GONE);
        }else{
            clist.setVisibility(View.VISIBLE);
        }

        pAdapter = new ChooseProvinceListAdapter(proList, activity);
        cAdapter = new ChooseCityListAdapter(cityList, activity);
        aAdapter = new ChooseAreaListAdapter(areaList, activity);
        plist.setAdapter(pAdapter);
        clist.setAdapter(cAdapter);
        alist.setAdapter(aAdapter);

        // The first province and city are marked before the first draw; no area is marked, and
        // selectArea stays null until an area is tapped.
        proList.get(0).selected = true;
        cityList.get(0).selected = true;
        selectProvince = proList.get(0);
        selectCity = cityList.get(0);
        pAdapter.notifyDataSetChanged();
        cAdapter.notifyDataSetChanged();
        aAdapter.notifyDataSetChanged();

        plist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flags at all three levels are cleared, since a new province makes the shown city
                // and area choices stale.
                for (int i = 0; i < proList.size(); i++) {
                    proList.get(i).selected = false;
                }
                proList.get(position).selected = true;
                pAdapter.notifyDataSetChanged();

                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }
                cAdapter.notifyDataSetChanged();

                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).selected = false;
                }
                aAdapter.notifyDataSetChanged();

                // Empty beans keep the callback from carrying a city or area from the previous
                // province; the special-id branch below sets selectCity again.
                selectCity = new AllCityBean.DataBean.ThreeCityBean();
                selectArea = new AllCityBean.DataBean.ThreeCityBean();
                selectProvince = proList.get(position);

                plist.smoothScrollToPositionFromTop(position, 0);

                int cityId = proList.get(position).id;
                cityList = proList.get(position).children;
                // For the four ids without a city level, the first child stands in as the city and
                // its children go straight to the area list; otherwise the city list is shown and
                // the area list hidden until a city is tapped. Example: tapping a province with id
                // 19 hides clist and shows the areas of its first child.
                if (cityId == 1 || cityId == 19 || cityId == 793||cityId == 2248) {
                    alist.setVisibility(View.VISIBLE);
                    areaList = cityList.get(0).children;
                    aAdapter.setList(areaList);
                    clist.setVisibility(View.GONE);
                    selectCity = cityList.get(0);
                    alist.smoothScrollToPosition(0);
                } else {
                    alist.setVisibility(View.GONE);
                    cAdapter.setList(cityList);
                    cAdapter.notifyDataSetChanged();
                    clist.setVisibility(View.VISIBLE);
                    clist.smoothScrollToPosition(0);
                    alist.smoothScrollToPosition(0);
                }
            }
        });
        clist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the city and area levels are cleared; the province choice stays.
                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }
                cityList.get(position).selected = true;
                cAdapter.notifyDataSetChanged();
                clist.smoothScrollToPositionFromTop(position, 0);

                selectCity = cityList.get(position);
                selectArea = new AllCityBean.DataBean.ThreeCityBean();
                // Area flags are cleared before setList so a list visited earlier shows no stale
                // selection.
                areaList = cityList.get(position).children;
                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).selected = false;
                }
                aAdapter.setList(areaList);
                aAdapter.notifyDataSetChanged();
                alist.setVisibility(View.VISIBLE);
                alist.smoothScrollToPosition(0);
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
                selectArea = areaList.get(position);
                String province;
                String city;
                String area;
                // For the four ids without a city level, the city name is sent as an empty string,
                // while cityId still carries the id of the implicit first child.
                if (selectProvince.id==1 || selectProvince.id==19 || selectProvince.id==793||selectProvince.id==2248) {
                    province = selectProvince.name;
                    city = "";
                    area = selectArea.name;
                }else{
                    province = selectProvince.name;
                    city = selectCity.name;
                    area = selectArea.name;
                }

                // Nothing here dismisses the popup after reporting, so further area taps report
                // again.
                if (callBack != null) {
                    callBack.onSelected(province, city, area, selectProvince.id, selectCity.id, selectArea.id,selectArea.code);
                }
            }
        });
    }

    /**
     * Called once per area tap with the names, ids and the area's code.
     */
    public interface SelectCallBack {
        void onSelected(String province, String city, String area, int provinceId, int cityId, int areaId,String code);
    }
}
