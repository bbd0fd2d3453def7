/*
 * Shows a full-screen two-level picker: a grid of first-level entries, and, after one is tapped, a
 * grid of its children headed by a catch-all entry with id 0. Tapping a first-level entry records
 * its name and id and swaps to the second grid. Tapping a child records its name and id, reports
 * both levels through SelectCallBack and dismisses. Back returns from the second grid to the
 * first, and reset reports empty names with ids of -1. The selected flags on the shared beans
 * drive the adapters' highlighting, so each tap clears the others before marking one.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.chooseaddress.TwoChooseCityAdapter;
import com.drametro.oillogistics.adapter.chooseaddress.TwoChooseProvinceAdapter;
import com.drametro.oillogistics.bean.AllCityBean;

import java.util.ArrayList;
import java.util.List;

//两级省市选择器
public class TwoSelectCityPop extends BasePopup {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.choose_tilte)
    TextView chooseTilte;
    @BindView(R.id.choose_address)
    TextView chooseAddress;
    @BindView(R.id.gridviewone)
    GridView gridviewone;
    @BindView(R.id.gridviewtwo)
    GridView gridviewtwo;
    @BindView(R.id.gridviewthree)
    GridView gridviewthree;
    private String title = "";

    private List<AllCityBean.DataBean.TwoCityBean> firstList;//第一级菜单实体集合
    /**
     * Children of the current first-level entry. After the first tap it is that entry's own
     * children list, not a copy, so the catch-all inserted here stays in the bean.
     */
    private List<AllCityBean.DataBean.TwoCityBean> cityList;
    /**
     * Last tapped entries at each level, kept so reset can clear their selected flags.
     */
    private AllCityBean.DataBean.TwoCityBean selectP;
    private AllCityBean.DataBean.TwoCityBean selectC;

    /**
     * Values handed to the callback; they hold the last tapped entries, and picking the catch-all
     * child gives a city_id of 0.
     */
    private String province = "";
    private String city = "";
    private int province_id = 0;
    private int city_id = 0;

    private TwoChooseProvinceAdapter pAdapter;
    private TwoChooseCityAdapter cAdapter;

    /**
     * Which grid is showing: 1 for the first level, 2 for the second. Back acts only when it is 2.
     */
    private int visbleView = 1;

    private SelectCallBack callBack;

    /**
     * initData runs here, after super, and uses the bound views, so they must already be bound by
     * then. A null or empty list returns early, leaving the pop with no adapters or listeners.
     */
    public TwoSelectCityPop(Activity activity, String title, List<AllCityBean.DataBean.TwoCityBean> list, SelectCallBack callBack) {
        super(activity, R.layout.pop_three_selectcity);
        this.callBack = callBack;
        this.firstList = list;
        this.title = title;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the pop covers the whole window.
        setWidth(-1);
        setHeight(-1);
    }

    private void initData() {
        if (null == firstList || firstList.size() == 0) return;
        //点击空白处取消
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //title
        chooseTilte.setText(title);

        //第二级菜单List
        cityList = new ArrayList<>();

        // Clears flags left on these beans by an earlier use, so nothing starts highlighted.
        for (int i = 0; i < firstList.size(); i++) {
            firstList.get(i).selected = false;
        }

        pAdapter = new TwoChooseProvinceAdapter(firstList, activity);
        cAdapter = new TwoChooseCityAdapter(cityList, activity);

        //第一级菜单
        gridviewone.setAdapter(pAdapter);
        pAdapter.notifyDataSetChanged();
        //第二级菜单
        gridviewtwo.setAdapter(cAdapter);

        //第一级点击事件
        gridviewone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                province = firstList.get(position).getPickerViewText();
                province_id = firstList.get(position).id;
                chooseAddress.setText(province);
                //取消选中
                for (int i = 0; i < firstList.size(); i++) {
                    firstList.get(i).selected = false;
                }
                //添加选中一级菜单
                selectP = firstList.get(position);
                selectP.selected = true;
                pAdapter.notifyDataSetChanged();

                // Unmarks the previous entry's children before cityList is repointed; the null
                // check covers an entry whose children list was null.
                for (int i = 0; cityList != null && i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }

                //添加二级列表
                cityList = selectP.children;

                //添加List首项为“全市/全省”
                //判断二级菜单第一项是否已添加
                //防止两次点击同一菜单时,重复添加

                selectP.getPickerViewText();
                // An id of 0 at index 0 means the catch-all was already inserted on an earlier
                // tap, so repeat taps on the same entry add it only once. An entry with no
                // children keeps the first grid showing and leaves the second adapter untouched.
                if (cityList != null && cityList.size() > 0) {
                    if (cityList.get(0).id != 0) {
                        AllCityBean.DataBean.TwoCityBean childBean = new AllCityBean.DataBean.TwoCityBean();
                        // For ids 1, 19, 793 and 2248 the catch-all is named 全市, and for every
                        // other id 全省. Both use id 0.
                        if (selectP.id == 1 || selectP.id == 19 || selectP.id == 793 || selectP.id == 2248) {
                            childBean.id = 0;
                            childBean.name = "全市";
                        } else {
                            childBean.id = 0;
                            childBean.name = "全省";
                        }
                        cityList.add(0, childBean);
                    }
                    // The adapter gets the new list before the grid swaps to level 2.
                    cAdapter.setList(cityList);
                    visbleView = 2;
                    setView(visbleView);

                    cAdapter.notifyDataSetChanged();
                }
            }
        });

        //第二级点击事件
        gridviewtwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // province and province_id still hold the earlier first-level tap, so they pair
                // with this child in the callback.
                city = cityList.get(position).getPickerViewText();
                city_id = cityList.get(position).id;
                //取消选中
                for (int i = 0; i < cityList.size(); i++) {
                    cityList.get(i).selected = false;
                }
                //添加选中
                selectC = cityList.get(position);
                selectC.selected = true;
                cAdapter.notifyDataSetChanged();
                // Without a callback the tap only highlights the child and the pop stays open.
                if (callBack != null) {
                    callBack.onSelected(province, city, province_id, city_id);
                    dismiss();
                }
            }
        });
    }

    /**
     * 当前显示的gridview
     */
    private void setView(int position) {
        // Both grids are hidden first, then only the one for position is shown, with back visible
        // only at level 2. Any other value leaves both grids hidden.
        gridviewone.setVisibility(View.GONE);
        gridviewtwo.setVisibility(View.GONE);
        switch (position) {
            case 1:
                gridviewone.setVisibility(View.VISIBLE);
                back.setVisibility(View.GONE);
                break;

            case 2:
                gridviewtwo.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.back, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (visbleView == 2) {
                    visbleView = 1;
                    setView(visbleView);
                }
                break;
            case R.id.tv_reset:
                // Reset clears only the two remembered flags, shows level 1 and blanks the label.
                // It then reports empty names with ids of -1, which differ from the 0 used by the
                // catch-all.
                if (selectP != null) {
                    selectP.selected = false;
                }
                if (selectC != null) {
                    selectC.selected = false;
                }
                setView(1);
                chooseAddress.setText("");
                if (callBack != null) {
                    callBack.onSelected("", "", -1, -1);
                    dismiss();
                }
                break;
        }
    }

    public interface SelectCallBack {
        void onSelected(String province, String city, int province_id, int city_id);
    }
}
