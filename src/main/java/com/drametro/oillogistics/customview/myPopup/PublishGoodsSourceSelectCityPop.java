/*
 * Shows a full-screen popup with up to three side-by-side lists for picking a province, a city and
 * an area from the tree returned by SharedPreUtil.getPCAData(). Each list's click handler clears
 * the selected flags on its own level and marks the tapped row. It then repoints the lists below
 * that level to the tapped item's children and shows or hides the city and area lists. For the
 * four province ids tested in the code, the city list stays hidden and areas come straight from
 * the province's first child. The caller receives the choice through SelectCallBack when a city
 * row with id 0 is tapped or when any area row is tapped.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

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

public class PublishGoodsSourceSelectCityPop extends BasePopup {
    @BindView(R.id.plist)
    ListViewAdaptWidth plist;
    @BindView(R.id.clist)
    ListViewAdaptWidth clist;
    @BindView(R.id.alist)
    ListViewAdaptWidth alist;
    @BindView(R.id.bg)
    View bg;

    /**
     * Current rows for each level. cityList and areaList are reassigned to a parent's children
     * field, so inserting the id-0 entry below changes the child lists of the beans held in
     * proList itself.
     */
    private List<AllCityBean.DataBean.ThreeCityBean> proList;
    private List<AllCityBean.DataBean.ThreeCityBean> cityList;
    private List<AllCityBean.DataBean.ThreeCityBean> areaList;

    private ChooseProvinceListAdapter pAdapter;
    private ChooseCityListAdapter cAdapter;
    private ChooseAreaListAdapter aAdapter;

    /**
     * Current pick per level, read by the callbacks. A higher-level tap replaces the lower picks
     * with new, unfilled beans until a row on that level is tapped.
     */
    private AllCityBean.DataBean.ThreeCityBean selectProvince;
    private AllCityBean.DataBean.ThreeCityBean selectCity;
    private AllCityBean.DataBean.ThreeCityBean selectArea;

    private SelectCallBack callBack;

    /**
     * A city or area id of 0 marks the inserted 全省 or 全市 row. A city pick with id 0 reports an
     * empty area name and area id 0.
     */
    public interface SelectCallBack {
        void onSelected(String p, String c, String a, int pId, int cId, int aId);
    }

    /**
     * initData reads bg and the three lists, so they must already be bound when this constructor
     * body runs.
     */
    public PublishGoodsSourceSelectCityPop(Activity activity, SelectCallBack callBack) {
        super(activity, R.layout.pop_publish_selectcity);
        this.callBack = callBack;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        // Fills plist, clist, alist and bg through the generated binding class before initData
        // uses them.
        ButterKnife.bind(this, contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        BaseApplication.getInstance().resetCityData(activity, 3);
    }

    /**
     * Seeds the lists from the first province and its first city, preselects row 0 on every level
     * and installs the three click handlers. If no data is cached it returns early, leaving only
     * the background tap that dismisses the popup.
     */
    private void initData() {
        bg.setOnClickListener(v -> dismiss());
        proList = SharedPreUtil.getInstance().getPCAData();
        if (null == proList || proList.size() == 0) {
            return;
        }
        cityList = proList.get(0).children;
        int proId = proList.get(0).id;
        areaList = cityList.get(0).children;
        // Adds a 全市 row with id 0 only when row 0 is not already id 0. The child lists are changed
        // in place, so this guard keeps a second pass from inserting the row twice.
        if (areaList.get(0).id != 0) {
            AllCityBean.DataBean.ThreeCityBean auqan = new AllCityBean.DataBean.ThreeCityBean();
            auqan.name = "全市";
            auqan.id = 0;
            areaList.add(0, auqan);
        }
        // For these four ids the city level is skipped: clist is hidden and alist shows the first
        // city's areas. Any other province shows clist with a leading 全省 row and hides alist until
        // a city is tapped.
        if (proId == 1 || proId == 19 || proId == 793 || proId == 2248) {
            clist.setVisibility(View.GONE);
        } else {
            if (cityList.get(0).id != 0) {
                AllCityBean.DataBean.ThreeCityBean auqan = new AllCityBean.DataBean.ThreeCityBean();
                auqan.name = "全省";
                auqan.id = 0;
                cityList.add(0, auqan);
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
        // After the insertions above, row 0 on each level is the id-0 entry wherever one was
        // added. For example, a regular province starts with 全省 selected in the city list.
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
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Clears every province flag before setting the tapped one, so only one province
                // row stays highlighted.
                for (int j = 0; j < proList.size(); j++) {
                    proList.get(j).selected = false;
                }
                proList.get(i).selected = true;
                pAdapter.notifyDataSetChanged();
                //将第二级、第三级清空
                for (int j = 0; j < cityList.size(); j++) {
                    cityList.get(j).selected = false;
                }
                cAdapter.notifyDataSetChanged();
                for (int j = 0; j < areaList.size(); j++) {
                    areaList.get(j).selected = false;
                }
                aAdapter.notifyDataSetChanged();
                selectCity = new AllCityBean.DataBean.ThreeCityBean();
                selectArea = new AllCityBean.DataBean.ThreeCityBean();
                selectProvince = proList.get(i);
                plist.smoothScrollToPositionFromTop(i, 0);
                int proId = proList.get(i).id;
                cityList = proList.get(i).children;
                // Same four-id branch as in initData. Areas come from the first child, which is
                // stored as selectCity because the city list is hidden.
                if (proId == 1 || proId == 19 || proId == 793 || proId == 2248) {
                    alist.setVisibility(View.VISIBLE);
                    areaList = cityList.get(0).children;
                    if (areaList.get(0).id != 0) {
                        AllCityBean.DataBean.ThreeCityBean auqan = new AllCityBean.DataBean.ThreeCityBean();
                        auqan.name = "全市";
                        auqan.id = 0;
                        areaList.add(0, auqan);
                    }
                    aAdapter.setList(areaList);
                    clist.setVisibility(View.GONE);
                    selectCity = cityList.get(0);
                    alist.smoothScrollToPosition(0);
                } else {
                    alist.setVisibility(View.GONE);
                    // Same duplicate guard, applied to the 全省 row.
                    if (cityList.get(0).id != 0) {
                        AllCityBean.DataBean.ThreeCityBean auqan = new AllCityBean.DataBean.ThreeCityBean();
                        auqan.name = "全省";
                        auqan.id = 0;
                        cityList.add(0, auqan);
                    }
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
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Single-selection within the city list, repeated in the same way for each level.
                for (int j = 0; j < cityList.size(); j++) {
                    cityList.get(j).selected = false;
                }
                cityList.get(i).selected = true;
                cAdapter.notifyDataSetChanged();
                clist.smoothScrollToPositionFromTop(i, 0);
                selectArea = new AllCityBean.DataBean.ThreeCityBean();
                selectCity = cityList.get(i);
                // Tapping 全省 (id 0) ends the choice at province level and reports it immediately
                // without opening the area list.
                if (selectCity.id == 0) {
                    alist.setVisibility(View.GONE);
                    String p = selectProvince.name;
                    String c = selectCity.name;
                    if (null != callBack) {
                        callBack.onSelected(p, c, "", selectProvince.id, selectCity.id, 0);
                    }
                } else {
                    // Any other city loads its areas behind a leading 全市 row and waits for an area
                    // tap before reporting.
                    areaList = cityList.get(i).children;
                    AllCityBean.DataBean.ThreeCityBean qs = new AllCityBean.DataBean.ThreeCityBean();
                    qs.name = "全市";
                    qs.id = 0;
                    // An empty children list still gets 全市, so alist shows at least one row in
                    // this branch.
                    if (areaList.size() > 0) {
                        if (areaList.get(0).id != 0) {
                            areaList.add(0, qs);
                        }
                    } else {
                        areaList.add(0, qs);
                    }
                    aAdapter.setList(areaList);
                    aAdapter.notifyDataSetChanged();
                    alist.setVisibility(View.VISIBLE);
                    alist.smoothScrollToPosition(0);
                }

            }
        });
        alist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                for (int j = 0; j < areaList.size(); j++) {
                    areaList.get(j).selected = false;
                }
                areaList.get(i).selected = true;
                aAdapter.notifyDataSetChanged();
                alist.smoothScrollToPositionFromTop(i, 0);
                // Tapping any area reports at once, whichever row it is, including 全市 with id 0.
                selectArea = areaList.get(i);
                String p = "";
                String c = "";
                String a = "";
                // For the four listed ids the first name slot carries the province name and the
                // city slot stays empty. Otherwise the first slot stays empty and the city name is
                // sent. All three ids are passed in both cases.
                if (selectProvince.id == 1 || selectProvince.id == 19 || selectProvince.id == 793 || selectProvince.id == 2248) {
                    //直辖市
                    p = selectProvince.name;
                    a = selectArea.name;
                } else {
                    c = selectCity.name;
                    a = selectArea.name;
                }
                if (null != callBack) {
                    callBack.onSelected(p, c, a, selectProvince.id, selectCity.id, selectArea.id);
                }
            }
        });
    }
}
