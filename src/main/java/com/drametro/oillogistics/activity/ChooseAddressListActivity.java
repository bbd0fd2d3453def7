/*
 * Three-column picker for province, city and area that returns the chosen beans as the extras
 * "province", "city" and "area" with RESULT_OK. The tree is read from SharedPreUtil or, when that
 * is empty, fetched from the getArea endpoint and cached first. Provinces hold cities in children,
 * and cities hold areas in children. A click at one level clears selected flags at that level and
 * below, updates the select* fields and points the lower adapters at the clicked item's children.
 * For four fixed province ids the city column is hidden and the first city is chosen without a
 * tap.
 */
package com.drametro.oillogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseAreaListAdapter;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseCityListAdapter;
import com.drametro.oillogistics.adapter.chooseaddress.ChooseProvinceListAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.ListViewAdaptWidth;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressListActivity extends BaseActivity {

    @BindView(R.id.alist)
    ListViewAdaptWidth alist;
    @BindView(R.id.clist)
    ListViewAdaptWidth clist;
    @BindView(R.id.plist)
    ListViewAdaptWidth plist;
    @BindView(R.id.actionbar)
    Actionbar actionbar;

    /**
     * A click on a province or a city resets the lower choices to fresh empty beans. Their names
     * then stay empty until the user picks again, so confirming is refused until an area is
     * chosen.
     */
    private AllCityBean.DataBean.ThreeCityBean selectArea;
    private AllCityBean.DataBean.ThreeCityBean selectCity;
    private AllCityBean.DataBean.ThreeCityBean selectProvince;
    /**
     * After a click these point at child lists inside the shared tree, not copies. Selected flags
     * written through them change the tree itself.
     */
    private List<AllCityBean.DataBean.ThreeCityBean> areaList;
    private List<AllCityBean.DataBean.ThreeCityBean> cityList;

    private ChooseProvinceListAdapter pAdapter;
    private ChooseCityListAdapter cAdapter;
    private ChooseAreaListAdapter aAdapter;
    private List<AllCityBean.DataBean.ThreeCityBean> proList;

    @Override
    protected int setLayout() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The lists exist before the adapters are built, so each adapter starts on an empty list.
        proList = new ArrayList<>();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                // Confirming needs a province plus non-empty names at all three levels. Since
                // setdata preselects the first entry of each level, confirming straight away
                // returns the first province, city and area.
                if(selectProvince != null &&
                        !StringUtils.isNullOrEmpty(selectProvince.name)&&
                        !StringUtils.isNullOrEmpty(selectCity.name)&&
                        !StringUtils.isNullOrEmpty(selectArea.name)){
                    Intent intent = new Intent();
                    intent.putExtra("province", selectProvince);
                    intent.putExtra("city", selectCity);
                    intent.putExtra("area", selectArea);
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    MyToast.show(ChooseAddressListActivity.this ,"请选择完整地址");
                }

            }

            @Override
            public void leftOnClickListener(View view) {
                finish();
            }
        });
        pAdapter = new ChooseProvinceListAdapter(proList, ChooseAddressListActivity.this);
        cAdapter = new ChooseCityListAdapter(cityList, ChooseAddressListActivity.this);
        aAdapter = new ChooseAreaListAdapter(areaList, ChooseAddressListActivity.this);
        plist.setAdapter(pAdapter);
        clist.setAdapter(cAdapter);
        alist.setAdapter(aAdapter);

        plist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < proList.size(); i++) {
                    proList.get(i).selected = false;
                }
                proList.get(position).selected = true;
                pAdapter.notifyDataSetChanged();
                // The old city and area lists are cleared before being replaced, so stale ticks do
                // not remain if the user comes back to them.
                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }
                cAdapter.notifyDataSetChanged();
                for (int j = 0; j < areaList.size(); j++) {
                    areaList.get(j).selected = false;
                }
                aAdapter.notifyDataSetChanged();
                selectCity = new AllCityBean.DataBean.ThreeCityBean();
                selectArea = new AllCityBean.DataBean.ThreeCityBean();
                selectProvince = proList.get(position);
                int currentPosition = position;
                plist.smoothScrollToPositionFromTop(currentPosition, 0);
                int pId = proList.get(currentPosition).id;
                // The city list is swapped for the clicked province's children, and every city and
                // its areas are cleared. A city's area list may be null, which the inner loop
                // allows, but the province must have at least one city.
                cityList = proList.get(currentPosition).children;
                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                    List<AllCityBean.DataBean.ThreeCityBean> areas = cityList.get(i).children;
                    for (int j = 0; areas != null && j < areas.size(); j++) {
                        areas.get(j).selected = false;
                    }
                }
                // For these ids the areas of the first city are shown directly, the city column is
                // hidden and that city is taken as selected. The city adapter is left unchanged in
                // this branch.
                if (pId == 1 || pId == 19 || pId == 793 || pId == 2248) {
                    areaList = cityList.get(0).children;
                    aAdapter.setList(areaList);
                    clist.setVisibility(View.GONE);
                    selectCity = cityList.get(0);
                } else {
                    cAdapter.setList(cityList);
                    clist.setVisibility(View.VISIBLE);
                    // For other provinces the first city is ticked and its areas are listed, but
                    // no area is selected until one is tapped.
                    cityList.get(0).selected = true;
                    cAdapter.notifyDataSetChanged();
                    selectCity = cityList.get(0);
                    areaList = cityList.get(0).children;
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
                selectArea = new AllCityBean.DataBean.ThreeCityBean();
                selectCity = cityList.get(position);
                // Flags on the outgoing area list are cleared before it is replaced by the clicked
                // city's areas.
                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).selected = false;
                }
                areaList = cityList.get(position).children;
                aAdapter.setList(areaList);
                aAdapter.notifyDataSetChanged();
            }
        });
        alist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an area only changes the area column; the province and city choices stay
                // as they are.
                for (int i = 0; i < areaList.size(); i++) {
                    areaList.get(i).selected = false;
                }
                areaList.get(position).selected = true;
                aAdapter.notifyDataSetChanged();
                alist.smoothScrollToPositionFromTop(position, 0);
                selectArea = areaList.get(position);
            }
        });
        // A null or empty cache triggers a network load that fills the columns when it returns.
        // Otherwise the cached tree is shown at once.
        proList = SharedPreUtil.getInstance().getPCAData();
        if (proList == null||proList.size()==0) {
            proList = new ArrayList<>();
            getAdData();
        }else{
            setdata();
        }
    }

    @Override
    protected void initData() {
    }

    private void getAdData() {
        // Tagged with this activity. DialogCallback shows the message "正在获取地址信息" while the request
        // runs.
        OkGo.<BaseResponse<AllCityBean.DataBean>>get("https://www.oil-platform.example/api/index/getArea")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<AllCityBean.DataBean>>(this, "正在获取地址信息") {
                    @Override
                    public void onSuccess(Response<BaseResponse<AllCityBean.DataBean>> response) {
                        if (response.body().data != null) {
                            AllCityBean.DataBean listBean = response.body().data;
                            // Data is cached and shown only when both all and second are
                            // non-empty. Otherwise nothing happens and the columns stay empty.
                            if (listBean.all != null && listBean.all.size() > 0) {
                                if(listBean.second!=null&&listBean.second.size()>0) {
                                    SharedPreUtil.getInstance().savePCTwoListData(listBean.second);
                                    SharedPreUtil.getInstance().savePCAData(listBean.all);
                                    proList = listBean.all;
                                    setdata();
                                }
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

    /**
     * Preselects the first province, its first city and that city's first area, then hands all
     * three lists to the adapters. It needs at least one entry at each level, since get(0) is
     * taken on every level. For example, if the first province has id 19, the city column is
     * hidden, yet its first city and area are still selected.
     */
    private void setdata(){
        cityList = proList.get(0).children;
        int pId = proList.get(0).id;
        areaList = cityList.get(0).children;
        if (pId == 1 || pId == 19 || pId == 793 || pId == 2248) {
            clist.setVisibility(View.GONE);
        }else{
            clist.setVisibility(View.VISIBLE);
        }
        proList.get(0).selected = true;
        cityList.get(0).selected = true;
        areaList.get(0).selected = true;
        selectProvince = proList.get(0);
        selectCity = cityList.get(0);
        selectArea = areaList.get(0);
        pAdapter.setmList(proList);
        cAdapter.setmList(cityList);
        aAdapter.setmList(areaList);
        pAdapter.notifyDataSetChanged();
        cAdapter.notifyDataSetChanged();
        aAdapter.notifyDataSetChanged();
    }
}
