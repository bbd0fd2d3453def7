/*
 * Lets the user pick a province, city and district from three side-by-side lists and returns the
 * three chosen beans to the caller with RESULT_OK. The lists come from the stored province data.
 * Each bean carries its own selected flag, which the adapters draw, while selectProvince,
 * selectCity and selectArea hold the current choice. Clicking a province swaps the city and
 * district lists, clicking a city swaps the district list, and clicking a district only records
 * it. For four province ids the city list is hidden and the first city is chosen without being
 * shown.
 */
package com.drametro.oillogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseAreaListAdapter;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseCityListAdapter;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseProvinceListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.customview.ListViewAdaptWidth;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.List;

public class PublishChooseAddressListActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.plist)
    ListViewAdaptWidth plist;
    @BindView(R.id.clist)
    ListViewAdaptWidth clist;
    @BindView(R.id.alist)
    ListViewAdaptWidth alist;

    private ChooseProvinceListAdapter pAdapter;
    private ChooseCityListAdapter cAdapter;
    private ChooseAreaListAdapter aAdapter;
    /**
     * These lists point at the beans' own nested children lists, so selected flags and inserted
     * items stay on the beans across clicks.
     */
    private List<AllCityBean.DataBean.ThreeCityBean> proList;
    private List<AllCityBean.DataBean.ThreeCityBean> cityList;
    private List<AllCityBean.DataBean.ThreeCityBean> areaList;

    /**
     * Current choice at each level; the confirm button returns these three.
     */
    private AllCityBean.DataBean.ThreeCityBean selectProvince;
    private AllCityBean.DataBean.ThreeCityBean selectCity;
    private AllCityBean.DataBean.ThreeCityBean selectArea;

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // City data is reset with argument 3 before getPCAData reads it below.
        BaseApplication.getInstance().resetCityData(this, 3);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View r) {
                // All three names must be non-empty; otherwise a toast asks for a full address and
                // the screen stays open.
                if (StringUtils.isNullOrEmpty(selectProvince.name)
                        || StringUtils.isNullOrEmpty(selectCity.name) || StringUtils.isNullOrEmpty(selectArea.name)) {
                    MyToast.show(PublishChooseAddressListActivity.this, "请选择完整地址");
                    return;
                }
                Intent intent = new Intent();
                // putExtra accepts the beans directly, and the caller reads them back under the
                // keys "province", "city" and "area".
                intent.putExtra("province", selectProvince);
                intent.putExtra("city", selectCity);
                intent.putExtra("area", selectArea);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void leftOnClickListener(View v) {
                finish();
            }
        });
        proList = SharedPreUtil.getInstance().getPCAData();
        // The first province, its first city and that city's districts are shown at start; each of
        // these lists must hold at least one item, or get(0) throws.
        cityList = proList.get(0).children;
        final int id = proList.get(0).id;
        areaList = cityList.get(0).children;
        //首项不是"全市"时在最前面插入"全市"
        if (areaList.get(0).id != 0) {
            // A district with id 0 named "全市" goes at the head. Because it is inserted into the
            // bean's own children list, the id-0 check stops a second copy when that city is shown
            // again.
            AllCityBean.DataBean.ThreeCityBean allCity = new AllCityBean.DataBean.ThreeCityBean();
            allCity.name = "全市";
            allCity.id = 0;
            areaList.add(0, allCity);
        }

        // For these province ids the city level is skipped: the city list is hidden and only the
        // first city's districts are shown.
        if (id == 1 || id == 19 || id == 793 || id == 2248) {//这些省级id不显示市列表
            clist.setVisibility(View.GONE);
        } else {
            clist.setVisibility(View.VISIBLE);
        }
        // The adapters are built before the default flags are set, so notifyDataSetChanged is
        // needed to draw the first rows as selected.
        pAdapter = new ChooseProvinceListAdapter(proList, this);
        cAdapter = new ChooseCityListAdapter(cityList, this);
        aAdapter = new ChooseAreaListAdapter(areaList, this);
        plist.setAdapter(pAdapter);
        clist.setAdapter(cAdapter);
        alist.setAdapter(aAdapter);
        //默认选中第一项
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                for (int i = 0; i < proList.size(); i++) {
                    proList.get(i).selected = false;
                }
                proList.get(position).selected = true;
                pAdapter.notifyDataSetChanged();
                //清除市的选中状态
                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }
                // The outgoing city and district lists lose their flags before they are replaced,
                // so a revisited province starts unmarked.
                cAdapter.notifyDataSetChanged();
                //清除区/县的选中状态
                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).selected = false;
                }
                aAdapter.notifyDataSetChanged();

                //保存条目对应的对象
                selectCity = new AllCityBean.DataBean.ThreeCityBean();
                // Fresh beans replace the old city and district choice, so nothing from the
                // previous province can be returned; the city is set again below, while the
                // district must be picked anew.
                selectArea = new AllCityBean.DataBean.ThreeCityBean();
                selectProvince = proList.get(position);
                plist.smoothScrollToPositionFromTop(position, 0);
                //点击某个省份,拿到这个省份对应的城市
                int id = proList.get(position).id;
                cityList = proList.get(position).children;
                // In this branch the first city becomes selectCity without its flag being set,
                // since the city list is hidden.
                if (id == 1 || id == 19 || id == 793 || id == 2248) {//这些省级id不显示市列表
                    areaList = cityList.get(0).children;//children为List<DataBean.ThreeCityBean>
                    //首项不是"全市"时在最前面插入"全市"
                    if (areaList.get(0).id != 0) {
                        AllCityBean.DataBean.ThreeCityBean allCity = new AllCityBean.DataBean.ThreeCityBean();
                        allCity.name = "全市";
                        allCity.id = 0;
                        areaList.add(0, allCity);
                    }
                    aAdapter.setList(areaList);
                    clist.setVisibility(View.GONE);
                    selectCity = cityList.get(0);
                } else {
                    cAdapter.setList(cityList);
                    clist.setVisibility(View.VISIBLE);
                    // The new province's first city is marked and chosen by default, and its
                    // districts fill the district list.
                    cityList.get(0).selected = true;
                    cAdapter.notifyDataSetChanged();
                    selectCity = cityList.get(0);
                    areaList = cityList.get(0).children;
                    //判断是否已添加"全市"
                    if (areaList.get(0).id != 0) {
                        AllCityBean.DataBean.ThreeCityBean allCity = new AllCityBean.DataBean.ThreeCityBean();
                        allCity.name = "全市";
                        allCity.id = 0;
                        areaList.add(0, allCity);
                    }
                    aAdapter.setList(areaList);
                    aAdapter.notifyDataSetChanged();
                }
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

                //保存条目对应的对象
                selectArea = new AllCityBean.DataBean.ThreeCityBean();
                // Only the district choice is reset here; the province stays as chosen.
                selectCity = cityList.get(position);

                //清除区/县的选中状态
                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).selected = false;
                }
                // The outgoing district list had its flags cleared just above, so returning to
                // that city later shows no stale mark.
                areaList = cityList.get(position).children;
                //判断是否添加
                if (areaList.get(0).id != 0) {
                    AllCityBean.DataBean.ThreeCityBean allCity = new AllCityBean.DataBean.ThreeCityBean();
                    allCity.name = "全市";
                    allCity.id = 0;
                    areaList.add(0, allCity);
                }
                aAdapter.setList(areaList);
                aAdapter.notifyDataSetChanged();
            }
        });

        alist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every flag is cleared, then only the clicked row is set.
                // Picking row 0 returns the inserted "全市" bean with id 0.
                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).selected = false;
                }
                areaList.get(position).selected = true;
                aAdapter.notifyDataSetChanged();
                alist.smoothScrollToPositionFromTop(position, 0);

                //保存条目对应的对象
                selectArea = areaList.get(position);
            }
        });
    }

}
