/*
 * Shows a full-screen popup with three lists for choosing a province, a city and a district for a
 * waybill address, and reports the choice through SelectCallBack. The constructor reads the
 * province tree from SharedPreUtil, fills the three lists, preselects the first row of each level
 * and wires the click listeners. Each listener clears the old selected flags, marks the tapped row
 * and swaps the data of the lists below it. For four province ids the city list is skipped and the
 * districts of the first city are shown at once. Placeholder rows with id 0, named 全省 and 全市, are
 * put at the head of city and district lists the first time those lists are used.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 运单地址的省市区选择
 */
public class WayBillSelectCityPop extends BasePopup {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.plist)
    ListViewAdaptWidth plist;
    @BindView(R.id.clist)
    ListViewAdaptWidth clist;
    @BindView(R.id.alist)
    ListViewAdaptWidth alist;
    @BindView(R.id.bg)
    View bg;
    /**
     * All three levels point into one tree: cityList and areaList are the children lists of the
     * chosen entries, so inserting a placeholder changes the tree itself, which is why every
     * insert first checks that the head id is not already 0.
     */
    private List<AllCityBean.DataBean.ThreeCityBean> proList;
    private List<AllCityBean.DataBean.ThreeCityBean> cityList;
    private List<AllCityBean.DataBean.ThreeCityBean> areaList;
    private ChooseProvinceListAdapter pAdapter;
    private ChooseCityListAdapter cAdapter;
    private ChooseAreaListAdapter aAdapter;
    private String title;

    /**
     * The callback and title are stored before initData because it reads title; initData also uses
     * the bound views, so they must already be bound when the constructor reaches it.
     */
    public WayBillSelectCityPop(Activity activity, String title, SelectCallBack callBack) {
        super(activity, R.layout.pop_waybill_selectcity);
        this.callBack = callBack;
        this.title = title;
        initData();
    }

    /**
     * The current choice at each level; a higher-level tap replaces the lower ones with fresh
     * empty beans until the user taps a row at that level.
     */
    private AllCityBean.DataBean.ThreeCityBean selectProvince;
    private AllCityBean.DataBean.ThreeCityBean selectCity;
    private AllCityBean.DataBean.ThreeCityBean selectArea;

    @Override
    public void initView() {
        super.initView();
        // Fills the @BindView fields from the inflated contentView; they stay null until this
        // runs.
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Asks the application to reset its city data with depth 3; initData then reads the
        // province tree from SharedPreUtil.
        BaseApplication.getInstance().resetCityData(activity, 3);
    }

    private void initData() {
        tvTitle.setText("请选择" + title);
        // Tapping the dimmed background outside the lists closes the popup.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        proList = SharedPreUtil.getInstance().getPCAData();
        // With no province data, nothing below runs: the lists stay empty and neither the lists
        // nor the close button get click listeners.
        if (proList != null && proList.size() != 0) {
            // Starts from the first province's first city; get(0) is called without a size check,
            // so the first province needs at least one city and that city at least one district.
            cityList = proList.get(0).children;
            int id = proList.get(0).id;
            areaList = cityList.get(0).children;
            if (areaList.get(0).id != 0) {//还没有全市选项
                AllCityBean.DataBean.ThreeCityBean threeCityBean = new AllCityBean.DataBean.ThreeCityBean();
                threeCityBean.name = "全市";
                threeCityBean.id = 0;
                areaList.add(0, threeCityBean);//添加全市选项
            }

            // For these four ids the city list is hidden and alist keeps its layout visibility;
            // otherwise the district list stays hidden until a city is tapped.
            if (id == 1 || id == 19 || id == 793 || id == 2248) {//这些省级id不显示二级列表
                clist.setVisibility(View.GONE);
            } else {
                if (cityList.get(0).id != 0) {//还没有全省选项
                    AllCityBean.DataBean.ThreeCityBean threeCityBean = new AllCityBean.DataBean.ThreeCityBean();
                    threeCityBean.name = "全省";
                    threeCityBean.id = 0;
                    cityList.add(0, threeCityBean);//添加全省选项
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

            // Preselects the first row at each level, which is the placeholder wherever one was
            // inserted, and records these rows as the current choice.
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
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Clears the selected flags in the old province, city and district lists, so a
                    // later return to them shows no stale highlight.
                    for (int j = 0; j < proList.size(); j++) {
                        proList.get(j).selected = false;
                    }
                    proList.get(i).selected = true;
                    pAdapter.notifyDataSetChanged();

                    for (int j = 0; j < cityList.size(); j++) {
                        cityList.get(j).selected = false;
                    }
                    cAdapter.notifyDataSetChanged();
                    for (int j = 0; j < areaList.size(); j++) {
                        areaList.get(j).selected = false;
                    }
                    aAdapter.notifyDataSetChanged();
                    // Forgets the lower levels; for provinces that show the city list the district
                    // list is hidden, so no district can be reported before a city is tapped.
                    selectCity = new AllCityBean.DataBean.ThreeCityBean();
                    selectArea = new AllCityBean.DataBean.ThreeCityBean();
                    selectProvince = proList.get(i);
                    plist.smoothScrollToPositionFromTop(i, 0);
                    int id = proList.get(i).id;
                    cityList = proList.get(i).children;
                    // Example: tapping the province with id 19 hides the city list, shows the
                    // districts of its first city with 全市 at the head, and sets selectCity to that
                    // first city so the district callback still has a city id.
                    if (id == 1 || id == 19 || id == 793 || id == 2248) {//这些省级id不显示二级列表
                        areaList = cityList.get(0).children;
                        if (areaList.get(0).id != 0) {//还没有全市选项
                            AllCityBean.DataBean.ThreeCityBean threeCityBean = new AllCityBean.DataBean.ThreeCityBean();
                            threeCityBean.name = "全市";
                            threeCityBean.id = 0;
                            areaList.add(0, threeCityBean);
                        }
                        aAdapter.setList(areaList);
                        alist.setVisibility(View.VISIBLE);
                        clist.setVisibility(View.GONE);
                        selectCity = cityList.get(0);
                    } else {
                        // Other provinces get a 全省 row at the head of their city list, and the
                        // district list is hidden until a city is chosen.
                        if (cityList.get(0).id != 0) {//还没有全省选项
                            AllCityBean.DataBean.ThreeCityBean threeCityBean = new AllCityBean.DataBean.ThreeCityBean();
                            threeCityBean.name = "全省";
                            threeCityBean.id = 0;
                            cityList.add(0, threeCityBean);
                        }
                        cAdapter.setList(cityList);
                        clist.setVisibility(View.VISIBLE);
                        alist.setVisibility(View.GONE);
                    }
                }
            });

            clist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    for (int j = 0; j < cityList.size(); j++) {
                        cityList.get(j).selected = false;
                    }
                    cityList.get(i).selected = true;
                    cAdapter.notifyDataSetChanged();
                    clist.smoothScrollToPositionFromTop(i, 0);
                    selectArea = new AllCityBean.DataBean.ThreeCityBean();
                    selectCity = cityList.get(i);
                    // Tapping the 全省 placeholder ends the choice at province level: the callback
                    // gets 全省 as the city name, an empty district and the ids (province id, 0, 0).
                    if (selectCity.id == 0) {//选择全省
                        alist.setVisibility(View.GONE);
                        String province = selectProvince.name;
                        String city = selectCity.name;
                        if (callBack != null)
                            callBack.onSelected(province, city, "", selectProvince.id, selectCity.id, 0);
                    } else {
                        // A real city shows its districts with a 全市 row at the head; the callback
                        // waits for a district tap.
                        alist.setVisibility(View.VISIBLE);
                        areaList = cityList.get(i).children;
                        if (areaList.get(0).id != 0) {//还没有全市选项
                            AllCityBean.DataBean.ThreeCityBean threeCityBean = new AllCityBean.DataBean.ThreeCityBean();
                            threeCityBean.name = "全市";
                            threeCityBean.id = 0;
                            areaList.add(0, threeCityBean);
                        }
                        aAdapter.setList(areaList);
                        aAdapter.notifyDataSetChanged();
                    }
                }
            });
            alist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    for (int j = 0; j < areaList.size(); j++) {
                        areaList.get(j).selected = false;
                    }
                    areaList.get(i).selected = true;
                    aAdapter.notifyDataSetChanged();
                    alist.smoothScrollToPositionFromTop(i, 0);
                    selectArea = areaList.get(i);
                    String province = selectProvince.name;
                    String city = "";
                    String area = selectArea.name;
                    // The city name is passed only for provinces that show the city list; for the
                    // four skipped ids it is empty, but city_id is still the first city's id, e.g.
                    // tapping 全市 under province 19 reports (name, "", 全市, 19, first city id, 0).
                    if (selectProvince.id != 1 && selectProvince.id != 19 && selectProvince.id != 793 && selectProvince.id != 2248) {//显示二级列表的省份才带上市名
                        city = selectCity.name;
                    }
                    if (callBack != null)
                        callBack.onSelected(province, city, area, selectProvince.id, selectCity.id, selectArea.id);
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    /**
     * May be null; the city and district listeners check it before calling.
     */
    private SelectCallBack callBack;

    /**
     * Receives names and ids; an id of 0 marks a 全省 or 全市 placeholder, and an empty string marks a
     * level that is not reported.
     */
    public interface SelectCallBack {
        void onSelected(String province, String city, String area, int province_id, int city_id, int area_id);
    }


}
