/*
 * Shows a goods filter popup and reports the chosen filters through SelectCallBack. It offers a
 * four-column grid of nine car types, a single-choice price flag with an optional min/max range,
 * and two single-choice date groups. Item clicks update priceFlag, loadingTime and unloadTime as
 * they happen. Confirm reads those fields, joins every selected car type, reads the price inputs,
 * converts everything to filter strings and passes them to onSelected. Reset calls onReset
 * instead; both, like a tap on the background, dismiss the popup, while the more row only toggles
 * the car grid.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.GoodsCarTypesAdapter;
import com.drametro.oillogistics.adapter.GoodsSingleAdapter;
import com.drametro.oillogistics.bean.GoodsSingleBean;
import com.drametro.oillogistics.bean.cardriverbean.CarTypeBean;
import com.drametro.oillogistics.utils.DateTimeUtils;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源界面筛选框
 */
public class GoodsTopMultiFilterPop extends BasePopup {
    /**
     * Passed to carTypesAdapter; the confirm handler reads the isSelect flag of these same beans
     * to build the car type filter.
     */
    private List<CarTypeBean> carList = new ArrayList<>();
    private GoodsCarTypesAdapter carTypesAdapter;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    /**
     * Each holds the type of the selected item as a string, or null when nothing in that group is
     * selected; every item click sets it to null first and then assigns it again only if an item
     * ends up selected.
     */
    private String priceFlag;
    private String loadingTime;
    private String unloadTime;

    @BindView(R.id.ll_yj)
    LinearLayout llYj;
    @BindView(R.id.et_min)
    EditText etMin;
    @BindView(R.id.et_max)
    EditText etMax;
    @BindView(R.id.recyclerView_hwlx)
    RecyclerView recyclerViewHwlx;
    @BindView(R.id.recyclerView_yj)
    RecyclerView recyclerViewYj;
    @BindView(R.id.recyclerView_zcrq)
    RecyclerView recyclerViewZcrq;
    @BindView(R.id.recyclerView_xcrq)
    RecyclerView recyclerViewXcrq;
    /**
     * May be null; every use checks it before calling.
     */
    private SelectCallBack callBack;

    public interface SelectCallBack {
        /**
         * goodType is a comma-separated list of car type numbers such as "2,5", or null when none
         * is selected.
         */
        void onSelected(String goodType,
                        String priceFlag,
                        String loadingTime,
                        String unloadTime);

        void onReset();
    }

    public GoodsTopMultiFilterPop(Activity activity, SelectCallBack callBack) {
        // The superclass is given the layout first, and the callback is stored before initData
        // builds the grids.
        super(activity, R.layout.pop_top_goodsmulti_filter);
        this.callBack = callBack;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        // Fills the @BindView fields; initData uses these views, so this binding must have run
        // before initData.
        ButterKnife.bind(this, contentView);
    }

    private void initData() {
        // Creates types 1 to 9 (i + 1), so the joined filter never contains 0.
        for (int i = 0; i < 9; i++) {
            CarTypeBean carTypeBean = new CarTypeBean(i + 1);
            carList.add(carTypeBean);
        }
        int spanCount = 4;
        // Each grid uses four columns with a 10dp gap converted to pixels for the decoration.
        int spacing = DensityUtils.dp2px(activity, 10);
        boolean includeEdge = false;
        recyclerViewHwlx.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        recyclerViewHwlx.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerViewHwlx.setHasFixedSize(true);
        carTypesAdapter = new GoodsCarTypesAdapter(carList);
        recyclerViewHwlx.setAdapter(carTypesAdapter);

        initYJ();
        initZCRQ();
    }

    private void initZCRQ() {
        List<GoodsSingleBean> singleBeans = new ArrayList<>();
        singleBeans.add(new GoodsSingleBean(1, "今天"));
        singleBeans.add(new GoodsSingleBean(2, "明天"));
        singleBeans.add(new GoodsSingleBean(3, "三日内"));
        singleBeans.add(new GoodsSingleBean(4, "七日内"));
        int spanCount = 4;
        int spacing = DensityUtils.dp2px(activity, 10);
        boolean includeEdge = false;
        recyclerViewZcrq.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        recyclerViewZcrq.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerViewZcrq.setHasFixedSize(true);
        GoodsSingleAdapter singleAdapter = new GoodsSingleAdapter(singleBeans);
        recyclerViewZcrq.setAdapter(singleAdapter);
        singleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing first makes a deselect leave null. For example, tapping "明天" with
                // nothing selected sets loadingTime to "2", and tapping it again sets it back to
                // null.
                loadingTime = null;
                GoodsSingleBean bean = singleBeans.get(position);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    // Keeps the group single-choice by clearing every flag before selecting the
                    // tapped bean.
                    for (int i = 0; i < singleBeans.size(); i++) {
                        singleBeans.get(i).setSelect(false);
                    }
                    bean.setSelect(true);
                    loadingTime = bean.getType() + "";
                }
                // A full refresh is used because both the old and the new item may have changed.
                singleAdapter.notifyDataSetChanged();
            }
        });

        // A separate list of beans keeps the unload group's selection flags independent of the
        // loading group's.
        List<GoodsSingleBean> singleBeans1 = new ArrayList<>();
        singleBeans1.add(new GoodsSingleBean(1, "今天"));
        singleBeans1.add(new GoodsSingleBean(2, "明天"));
        singleBeans1.add(new GoodsSingleBean(3, "三日内"));
        singleBeans1.add(new GoodsSingleBean(4, "七日内"));
        int spanCount1 = 4;
        int spacing1 = DensityUtils.dp2px(activity, 10);
        boolean includeEdge1 = false;
        recyclerViewXcrq.addItemDecoration(new GridSpacingItemDecoration(spanCount1, spacing1, includeEdge1));
        recyclerViewXcrq.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerViewXcrq.setHasFixedSize(true);
        GoodsSingleAdapter singleAdapter1 = new GoodsSingleAdapter(singleBeans1);
        recyclerViewXcrq.setAdapter(singleAdapter1);
        singleAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                unloadTime = null;
                GoodsSingleBean bean = singleBeans1.get(position);
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    for (int i = 0; i < singleBeans1.size(); i++) {
                        singleBeans1.get(i).setSelect(false);
                    }
                    bean.setSelect(true);
                    unloadTime = bean.getType() + "";
                }
                singleAdapter1.notifyDataSetChanged();
            }
        });
    }

    private void initYJ() {
        List<GoodsSingleBean> singleBeans = new ArrayList<>();
        singleBeans.add(new GoodsSingleBean(1, "有运价"));
        // Type 0 makes "无运价" yield priceFlag "0", while "有运价" yields "1".
        singleBeans.add(new GoodsSingleBean(0, "无运价"));
        int spanCount = 4;
        int spacing = DensityUtils.dp2px(activity, 10);
        boolean includeEdge = false;
        recyclerViewYj.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        recyclerViewYj.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerViewYj.setHasFixedSize(true);
        GoodsSingleAdapter singleAdapter = new GoodsSingleAdapter(singleBeans);
        recyclerViewYj.setAdapter(singleAdapter);
        singleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsSingleBean bean = singleBeans.get(position);
                priceFlag = null;
                if (bean.isSelect()) {
                    bean.setSelect(false);
                } else {
                    for (int i = 0; i < singleBeans.size(); i++) {
                        singleBeans.get(i).setSelect(false);
                    }
                    bean.setSelect(true);
                    priceFlag = bean.getType() + "";
                }
                // The min/max row is shown only while the first item, "有运价", is selected.
                // Deselecting it or picking "无运价" hides the row.
                if (position == 0 && bean.isSelect()) {
                    llYj.setVisibility(View.VISIBLE);
                } else {
                    llYj.setVisibility(View.GONE);
                }
                singleAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.bg, R.id.ll_more, R.id.tv_confirm, R.id.tv_reset})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.bg:
                dismiss();
                break;
            case R.id.ll_more:
                // Toggles the adapter's expanded state, and the label and arrow icon follow it:
                // "收起" when expanded, "展开" when collapsed.
                if (carTypesAdapter.isMore()) {
                    carTypesAdapter.setMore(false);
                    tvMore.setText("展开");
                    ivMore.setImageResource(R.mipmap.home_down_no_check);
                } else {
                    carTypesAdapter.setMore(true);
                    tvMore.setText("收起");
                    ivMore.setImageResource(R.mipmap.home_down_checked);
                }
                break;
            case R.id.tv_confirm:
                // Starts as null, so with no car type selected the callback receives null rather
                // than an empty string.
                String carType = null;

                for (int i = 0; i < carList.size(); i++) {
                    if (carList.get(i).isSelect()) {
                        if (StringUtils.isNullOrEmpty(carType)) {
                            carType = carList.get(i).getType() + "";
                        } else {
                            // Appends with a comma after the first match; selected types 2 and 5
                            // build "2", then "2,5".
                            carType = carType + "," + carList.get(i).getType();
                        }
                    }
                }
                // The filter defaults to the bare flag. Only when the flag is "1" and either
                // parsed bound is above 0 is it replaced by the two parsed numbers joined with
                // "_", e.g. min 100 and max 200. If both bounds are 0 or less, it stays "1".
                String priceFilter = priceFlag;
                if (!StringUtils.isNullOrEmpty(priceFlag) && priceFlag.equals("1")) {
                    if (DoubleUtil.getDouble(etMin.getText().toString()) > 0
                            || DoubleUtil.getDouble(etMax.getText().toString()) > 0) {
                        priceFilter = DoubleUtil.getDouble(etMin.getText().toString()) + "_" + DoubleUtil.getDouble(etMax.getText().toString());
                    }
                }
                String loadingFilterTime = null;
                // The stored selection type is converted by DateTimeUtils.getFilterTime; with no
                // selection, null is passed on.
                if (!StringUtils.isNullOrEmpty(loadingTime)) {
                    loadingFilterTime = DateTimeUtils.getFilterTime(loadingTime);
                }
                String unloadFilterTime = null;
                if (!StringUtils.isNullOrEmpty(unloadTime)) {
                    unloadFilterTime = DateTimeUtils.getFilterTime(unloadTime);
                }
                if (callBack != null) {
                    callBack.onSelected(
                            carType,
                            priceFilter,
                            loadingFilterTime,
                            unloadFilterTime
                    );
                }
                // Dismissed after the callback, so the listener runs while the popup is still
                // showing.
                dismiss();
                break;
            case R.id.tv_reset:
                if (callBack != null)
                    callBack.onReset();
                dismiss();
                break;
        }
    }
}
