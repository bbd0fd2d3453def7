/*
 * Shows a full-screen popup in which the user drills down from a province grid to a city grid to
 * an area grid and reports the chosen names and ids through SelectCallBack. Each grid click
 * updates the shared selection fields and swaps the next grid's list for the children of the
 * clicked entry. visbleView tracks which grid setView shows, and the back button uses it to step
 * up a level. Before a city or area list is shown, a whole-province or whole-city entry with id 0
 * is put at its front, which changes the caller's own data.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseAreaGridAdapter;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseCityGridAdapter;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseProvinceGridAdapter;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.AllCityBean;

import java.util.ArrayList;
import java.util.List;

public class ThreeSelectCityPop extends BasePopup {
    @BindView(R.id.choose_tilte)
    TextView chooseTilte;
    @BindView(R.id.choose_address)
    TextView chooseAddress;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.gridviewone)
    GridView gridviewone;
    @BindView(R.id.gridviewtwo)
    GridView gridviewtwo;
    @BindView(R.id.gridviewthree)
    GridView gridviewthree;
    @BindView(R.id.bg)
    View bg;
    /**
     * May be null; then no pick is reported and the popup stays open after the final click.
     */
    private SelectCallBack callBack;
    /**
     * cityList and areaList end up pointing at children lists inside firstList entries, so
     * selected flags and inserted entries are written into the caller's data.
     */
    private List<AllCityBean.DataBean.ThreeCityBean> cityList;
    private List<AllCityBean.DataBean.ThreeCityBean> areaList;
    private List<AllCityBean.DataBean.ThreeCityBean> firstList;

    private ChooseProvinceGridAdapter pAdapter;
    private ChooseCityGridAdapter cAdapter;
    private ChooseAreaGridAdapter aAdapter;
    private String title = "";//标题
    private String province = "";//省
    private String city = "";//市
    private String area = "";//区县
    /**
     * An id of 0 means nothing picked at that level, or the whole-region entry with id 0.
     */
    private int province_id = 0;//省id
    private int city_id = 0;//市id
    private int area_id = 0;//区id
    /**
     * 1 is the province grid, 2 the city grid, 3 the area grid reached from a city, and 4 the area
     * grid reached straight from a province; back relies on telling 3 and 4 apart.
     */
    private int visbleView = 1;

    public ThreeSelectCityPop(Activity activity, String title, List<AllCityBean.DataBean.ThreeCityBean> firstList, SelectCallBack callBack) {
        super(activity, R.layout.pop_three_selectcity);
        this.callBack = callBack;
        this.firstList = firstList;
        this.title = title;
        // initData uses the bound views, so binding in initView must have happened by this point.
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        BaseApplication.getInstance().resetCityData(activity, 3);

    }

    private void initData() {
        // With no provinces nothing is wired at all, so the grids stay empty and tapping the
        // background does not dismiss.
        if (firstList == null || firstList.size() == 0) {
            return;
        }
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        chooseTilte.setText(title);
        // Empty lists give the city and area adapters something to hold until setList hands them
        // real children.
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        pAdapter = new ChooseProvinceGridAdapter(firstList, activity);
        cAdapter = new ChooseCityGridAdapter(cityList, activity);
        aAdapter = new ChooseAreaGridAdapter(areaList, activity);
        gridviewone.setAdapter(pAdapter);
        pAdapter.notifyDataSetChanged();
        gridviewtwo.setAdapter(cAdapter);
        gridviewthree.setAdapter(aAdapter);


        gridviewone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any province click starts a fresh pick, so a city or area chosen earlier is
                // dropped.
                province = "";
                city = "";
                area = "";
                province_id = 0;
                city_id = 0;
                area_id = 0;

                for (int i = 0; i < firstList.size(); i++) {
                    firstList.get(i).selected = false;
                }

                // These clear the flags on the previously shown province's cities and areas before
                // cityList is pointed at the new province's children.
                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }

                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).selected = false;
                }

                province = firstList.get(position).getPickerViewText();
                province_id = firstList.get(position).id;
                chooseAddress.setText(province);
                firstList.get(position).selected = true;
                pAdapter.notifyDataSetChanged();
                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }

                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).selected = false;
                }

                cityList = firstList.get(position).children;
                int first_id = firstList.get(position).id;


                // A province with no cities stays on the province grid with its name shown, and no
                // callback fires.
                if (cityList == null || cityList.size() <= 0) {
                    return;
                }
                // These province ids skip the city grid and open the first city's areas; city_id
                // is that city's id while the city name stays empty, and back from here returns to
                // the provinces.
                if (first_id == 1 || first_id == 19 || first_id == 793 || first_id==2248) {
                    //这些省级id跳过市级，直接显示第一个市的区县
                    areaList = cityList.get(0).children;
                    city_id = cityList.get(0).id;
                    // The id check keeps repeat clicks from adding a second whole-city entry,
                    // since the entry stays in the shared list.
                    if (areaList.get(0).id != 0) {
                        AllCityBean.DataBean.ThreeCityBean bean = new AllCityBean.DataBean.ThreeCityBean();
                        bean.id = 0;
                        bean.name = "全市";
                        areaList.add(0, bean);
                    }
                    aAdapter.setList(areaList);
                    visbleView = 4;
                    setView(visbleView);
                    aAdapter.notifyDataSetChanged();

                } else {
                    // Example: cities [A id 5, B id 6] become [whole-province id 0, A, B]; a
                    // second click on the same province finds id 0 first and adds nothing.
                    if (cityList.get(0).id != 0) {
                        AllCityBean.DataBean.ThreeCityBean bean = new AllCityBean.DataBean.ThreeCityBean();
                        bean.name = "全省";
                        bean.id = 0;
                        cityList.add(0, bean);
                    }
                    cAdapter.setList(cityList);
                    visbleView = 2;
                    setView(visbleView);
                    cAdapter.notifyDataSetChanged();

                }

            }
        });


        gridviewtwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }

                cityList.get(position).selected = true;
                cAdapter.notifyDataSetChanged();

                city = cityList.get(position).getPickerViewText();
                city_id = cityList.get(position).id;
                chooseAddress.setText(city);
                 // City id 0 is the whole-province entry, which ends the pick with diff true,
                 // city_id 0 and an empty area.
                 if (city_id != 0) {
                    // A real city with areas opens the area grid; one without areas ends the pick
                    // right away with an empty area.
                    if (cityList.get(position).children != null && cityList.get(position).children.size() > 0) {
                        areaList = cityList.get(position).children;

                        if (areaList.get(0).id != 0) {
                            AllCityBean.DataBean.ThreeCityBean bean = new AllCityBean.DataBean.ThreeCityBean();
                            bean.id = 0;
                            bean.name = "全市";
                            areaList.add(0, bean);
                        }

                        for (int i = 0; i < areaList.size(); i++) {
                            areaList.get(i).selected = false;
                        }

                        aAdapter.setList(areaList);
                        visbleView = 3;
                        setView(visbleView);
                        aAdapter.notifyDataSetChanged();
                    } else {
                        if (callBack != null) {
                            callBack.onSelected(province, city, area, province_id, city_id, area_id, false);
                            dismiss();
                        }
                    }
                } else {
                    if (callBack != null) {
                        callBack.onSelected(province, city, area, province_id, city_id, area_id, true);
                        dismiss();
                    }
                }

            }
        });


        gridviewthree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pick may be the whole-city entry, giving area_id 0; it is still reported
                // with diff false.
                area = areaList.get(position).getPickerViewText();
                area_id = areaList.get(position).id;
                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).selected = false;
                }

                areaList.get(position).selected = true;
                aAdapter.notifyDataSetChanged();
                if (callBack != null) {
                    callBack.onSelected(province, city, area, province_id, city_id, area_id, false);
                    dismiss();
                }
            }
        });
    }

    /**
     * All grids are hidden first so exactly one stays visible for values 1 to 4; any other value
     * leaves all hidden. Modes 3 and 4 look the same and differ only in where back goes.
     */
    private void setView(int i) {
        gridviewone.setVisibility(View.GONE);
        gridviewtwo.setVisibility(View.GONE);
        gridviewthree.setVisibility(View.GONE);
        switch (i) {
            case 1:
                gridviewone.setVisibility(View.VISIBLE);
                back.setVisibility(View.GONE);
                break;
            case 2:
                gridviewtwo.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                break;
            case 3:
                gridviewthree.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                break;
            case 4:
                gridviewthree.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                break;
        }

    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Mode 4 goes back to provinces because the city grid was never shown; in mode 1
                // back is hidden and a click does nothing.
                switch (visbleView) {
                    case 2:
                        visbleView = 1;
                        setView(visbleView);
                        break;
                    case 3:
                        visbleView = 2;
                        setView(visbleView);
                        break;
                    case 4:
                        visbleView = 1;
                        setView(visbleView);
                        break;
                }
                break;
        }
    }

    /**
     * diff is true only when the whole-province entry is picked in the city grid; every other
     * completed pick passes false.
     */
    public interface SelectCallBack {
        void onSelected(String province, String city, String area, int province_id, int city_id, int area_id, boolean diff);
    }


}
