/*
 * Builds, edits or copies a waybill through a long form of bound items, and keeps one
 * AddOrEditWayBillBean that collects every value before a request is sent. Pickers and popups
 * write their values straight into the bean, and getSubmitData copies the free-text items into it
 * just before each request. The mode comes from the flag extra: edit and copy fetch the stored
 * record and fill the form through setInfo, and a chosen source order or car fills parts of it
 * through onActivityResult. Creating validates the form, then asks the server for a preview URL
 * and opens it; saving a draft posts the bean with status 2. After a successful save, or when a
 * WayBillEvent arrives, saveCache stores the contact groups as local history and closes the
 * screen.
 */
package com.drametro.oillogistics.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.cardriver.ChoosePublishRouteCarActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AddOrEditWayBillBean;
import com.drametro.oillogistics.bean.WayBillResultBean;
import com.drametro.oillogistics.bean.WbCatchBean;
import com.drametro.oillogistics.bean.WbConfigBean;
import com.drametro.oillogistics.bean.cardriverbean.MyCarBean;
import com.drametro.oillogistics.bean.orderbean.GoodsSourceOrderDetailBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.SelectPickerDialog;
import com.drametro.oillogistics.customview.WayBillItem;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.myPopup.WayBillSelectCityPop;
import com.drametro.oillogistics.customview.myPopup.WbHistoryPop;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.RefreshWayBillListEvent;
import com.drametro.oillogistics.event.WayBillEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bound WayBillItem fields below are the form. Most are read back only in getSubmitData, while
 * picker-driven items get their values through callbacks.
 */
public class AddOrEditWayBillActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    /**
     * This stays 0 when the intent has no extras. Any nonzero value makes initData fetch the
     * stored waybill, and only 1 copies waybill_id into the bean in setInfo, so a copy is sent
     * without an id the code set.
     */
    private int flag;                                  //0新增1编辑2复制
    /**
     * This is read from the extras and sent as the only parameter of the detail request. It is
     * written back into the bean only in edit mode.
     */
    private String waybill_id;
    @BindView(R.id.wb_tyr_mc)
    WayBillItem wbTyrMc;
    @BindView(R.id.wb_tyr_lxr)
    WayBillItem wbTyrLxr;
    @BindView(R.id.wb_tyr_lxdh)
    WayBillItem wbTyrLxdh;
    @BindView(R.id.wb_shr_mc)
    WayBillItem wbShrMc;
    @BindView(R.id.wb_shr_lxdh)
    WayBillItem wbShrLxdh;
    @BindView(R.id.wb_zhr_mc)
    WayBillItem wbZhrMc;
    @BindView(R.id.wb_zhr_lxdh)
    WayBillItem wbZhrLxdh;
    @BindView(R.id.wb_zhr_qyrq)
    WayBillItem wbZhrQyrq;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.wb_zhr_qyd)
    WayBillItem wbZhrQyd;
    @BindView(R.id.wb_zhr_qyd_xxdz)
    WayBillItem wbZhrQydXxdz;
    @BindView(R.id.wb_zhr_mdd)
    WayBillItem wbZhrMdd;
    @BindView(R.id.wb_zhr_mdd_xxdz)
    WayBillItem wbZhrMddXxdz;
    @BindView(R.id.wb_cyr_dwmc)
    WayBillItem wbCyrDwmc;
    @BindView(R.id.wb_cyr_lxdh)
    WayBillItem wbCyrLxdh;
    @BindView(R.id.wb_cyr_xkzh)
    WayBillItem wbCyrXkzh;
    @BindView(R.id.wb_clxx_cph)
    WayBillItem wbClxxCph;
    @BindView(R.id.wb_clxx_cllx)
    WayBillItem wbClxxCllx;
    @BindView(R.id.wb_clxx_cpys)
    WayBillItem wbClxxCpys;
    @BindView(R.id.wb_clxx_cldlyszh)
    WayBillItem wbClxxCldlyszh;
    @BindView(R.id.wb_clxx_gch)
    WayBillItem wbClxxGch;
    @BindView(R.id.wb_clxx_gcdlyszh)
    WayBillItem wbClxxGcdlyszh;
    @BindView(R.id.wb_clxx_gtbh)
    WayBillItem wbClxxGtbh;
    @BindView(R.id.wb_clxx_gtrj)
    WayBillItem wbClxxGtrj;
    @BindView(R.id.wb_clxx_sjxm)
    WayBillItem wbClxxSjxm;
    @BindView(R.id.wb_clxx_sjcyzgz)
    WayBillItem wbClxxSjcyzgz;
    @BindView(R.id.wb_clxx_sjdh)
    WayBillItem wbClxxSjdh;
    @BindView(R.id.wb_clxx_yyyxm)
    WayBillItem wbClxxYyyxm;
    @BindView(R.id.wb_clxx_yyyzgz)
    WayBillItem wbClxxYyyzgz;
    @BindView(R.id.wb_clxx_yyydh)
    WayBillItem wbClxxYyydh;
    @BindView(R.id.wb_hwxx_ysmc)
    WayBillItem wbHwxxYsmc;
    @BindView(R.id.wb_hwxx_unbh)
    WayBillItem wbHwxxUnbh;
    @BindView(R.id.wb_hwxx_lb)
    WayBillItem wbHwxxLb;
    @BindView(R.id.wb_hwxx_bzgg)
    WayBillItem wbHwxxBzgg;
    @BindView(R.id.wb_hwxx_bzlb)
    WayBillItem wbHwxxBzlb;
    @BindView(R.id.wb_hwxx_zl)
    WayBillItem wbHwxxZl;
    @BindView(R.id.wb_hwxx_sl)
    WayBillItem wbHwxxSl;
    @BindView(R.id.wb_hwxx_dw)
    WayBillItem wbHwxxDw;
    @BindView(R.id.wb_qt_ddr)
    WayBillItem wbQtDdr;
    @BindView(R.id.wb_qt_ddrq)
    WayBillItem wbQtDdrq;
    @BindView(R.id.wb_qt_bz)
    WayBillItem wbQtBz;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rg_check)
    RadioGroup rgCheck;
    @BindView(R.id.ll_choose_order)
    LinearLayout llChooseOrder;

    /**
     * These six keys name the preference lists that hold history for each contact group. Each is
     * also stored as the type of a WbCatchBean, which lets setCacheData send a picked entry back
     * to the right group of items.
     */
    private String KEY_TYR = "key_tyr";
    private String KEY_SHR = "key_shr";
    private String KEY_ZHR = "key_zhr";
    private String KEY_CYR = "key_cyr";
    private String KEY_CLXX_SJ = "key_clxx_sj";
    private String KEY_CLXX_YYY = "key_clxx_yyy";

    private SharedPreUtil sharedPreUtil;
    /**
     * This is the single object that objToHash turns into request parameters. When a stored record
     * loads, setInfo replaces it with the fetched instance, and from then on the pickers and
     * getSubmitData write into that one.
     */
    private AddOrEditWayBillBean wayBillBean = new AddOrEditWayBillBean();//提交的实体

    /**
     * The two city popups are built on the first tap of their item and then reused, so a later tap
     * only shows them again.
     */
    private WayBillSelectCityPop startSelectCityPop;
    private WayBillSelectCityPop endSelectCityPop;
    private WbHistoryPop wbHistoryPop;//历史
    /**
     * The four option pickers stay null until getConfig succeeds. onClick treats null as the sign
     * to show a toast and fetch the config again.
     */
    private OptionsPickerView cllxPicker;//车辆类型
    private OptionsPickerView hwlbPicker;//货物类别
    private OptionsPickerView bzlbPicker;//包装类别
    private OptionsPickerView dwPicker;//单位
    /**
     * This array is filled in initView. Its order decides which empty required item
     * checkSubmitDate scrolls to.
     */
    private WayBillItem[] wayBillViewList;
    /**
     * This value is taken from the chosen source order and passed to the car chooser when the
     * plate item's right icon is tapped.
     */
    private String order_vehicle_ids;
    /**
     * This stays 0 until a source order is picked in onActivityResult. It is passed to the order
     * list so that screen receives the current choice.
     */
    private int freight_order_id;//货源订单

    @Override
    protected void initData() {
        // Only edit and copy modes (flag nonzero) load the stored waybill. The config fetch runs
        // on every start so the four pickers can be built.
        if (flag != 0) getWbInfo();
        getConfig();
        initPop();

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registering is needed for onAddressEvent to receive events, and the matching unregister
        // is done in onDestroy.
        EventBus.getDefault().register(this);
        // initView puts the bound views into wayBillViewList, so it must run after the views are
        // bound or the array would hold nulls.
        initView();
        sharedPreUtil = SharedPreUtil.getInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, so extras without a flag still mean
            // create mode.
            flag = bundle.getInt("flag");
            waybill_id = bundle.getString("waybill_id");
            if (flag == 1) actionbar.setTitleTxt("修改运单");
            else if (flag == 2) {
                actionbar.setTitleTxt("复制运单");
                // Copy mode hides the source-order chooser, so freight_order_id and
                // order_vehicle_ids stay at their defaults.
                llChooseOrder.setVisibility(View.GONE);
            }
        } else actionbar.setTitleTxt("创建运单");
        // The left action asks the same question as onBackPressed. Confirm reads the form, marks
        // it as a draft with status 2 and saves it; cancel closes the screen without a request.
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                AppTools.hideSoftInput(AddOrEditWayBillActivity.this);
                DiyDialog.orderViewDialog(AddOrEditWayBillActivity.this, "您填写的内容尚未保存，是否保存草稿？", "取消", "保存", new DiyDialog.TweBtnListener() {
                    @Override
                    public void confirm() {
                        getSubmitData();
                        wayBillBean.setWaybill_status(2);
                        saveWayBill();
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
            }

            @Override
            public void rightOnClickListener(View v) {
            }
        });
        // The dispatch date defaults to today on screen, and the bean gets the same moment on the
        // next line.
        wbQtDdrq.setOptionContent(DateTimeUtil.getNowTime("yyyy-MM-dd"));
        // The bean holds dates as epoch seconds. setInfo and onActivityResult turn them back into
        // milliseconds by appending "000" before formatting, so a stored 86400 becomes "86400000".
        wayBillBean.setDispatcher_date(DateTimeUtil.getLongDateSecTime(Calendar.getInstance().getTime().getTime()));
        // The plate item's right icon opens the car chooser with request code 1304.
        // onActivityResult then fills the plate, driver name and driver phone from the returned
        // car.
        wbClxxCph.setOnRightClickListener(new WayBillItem.onRightClickListener() {
            @Override
            public void onRightListener() {
                AppTools.hideSoftInput(AddOrEditWayBillActivity.this);
                Bundle bundle = new Bundle();
                bundle.putString("order_vehicle_ids", order_vehicle_ids);
                ActivitySkipUtil.skipForResult(AddOrEditWayBillActivity.this, ChoosePublishRouteCarActivity.class, bundle, 1304);
            }
        });
        // Yes sets is_city_distribution to 1 and any other checked id sets it to 0. When setInfo
        // checks a button, RadioGroup fires this listener too, so the bean field is written again
        // from the loaded value.
        rgCheck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_yes) wayBillBean.setIs_city_distribution(1);
                else wayBillBean.setIs_city_distribution(0);
            }
        });

    }

    /**
     * One history popup is shared by six items. A picked entry goes to setCacheData, which uses
     * the entry's type rather than the tapped item to decide which items to fill.
     */
    private void initPop() {
        wbHistoryPop = new WbHistoryPop(this, new WbHistoryPop.SelectCallBack() {
            @Override
            public void onSelected(WbCatchBean bean) {
                setCacheData(bean);
            }
        });
        setShowHistory(KEY_TYR, wbTyrMc);
        setShowHistory(KEY_SHR, wbShrMc);
        setShowHistory(KEY_ZHR, wbZhrMc);
        setShowHistory(KEY_CYR, wbCyrDwmc);
        setShowHistory(KEY_CLXX_SJ, wbClxxSjxm);
        setShowHistory(KEY_CLXX_YYY, wbClxxYyyxm);
    }

    @OnClick({R.id.ll_choose_order, R.id.tv_create, R.id.wb_qt_ddrq, R.id.wb_clxx_cllx, R.id.wb_clxx_cph, R.id.wb_hwxx_lb, R.id.wb_hwxx_bzlb, R.id.wb_hwxx_dw, R.id.wb_zhr_qyd, R.id.wb_zhr_mdd, R.id.wb_zhr_qyrq, R.id.tv_save_draft})
    public void onClick(View v) {
        // The keyboard is hidden before any branch so it does not cover the popups and pickers
        // opened below.
        AppTools.hideSoftInput(this);
        switch (v.getId()) {
            //选择货源单子
            case R.id.ll_choose_order:
                Bundle bundle = new Bundle();
                bundle.putInt("freight_order_id", freight_order_id);
                // Request code 1305 is handled in onActivityResult, which fills the loading and
                // destination data from the picked order.
                ActivitySkipUtil.skipForResult(AddOrEditWayBillActivity.this, WayBillGoodsOrderListActivity.class, bundle, 1305);
                break;
            case R.id.tv_create:
                // checkSubmitDate returns true when a required item is still empty. In that case
                // the form has already been scrolled to that item, and the preview request is
                // skipped.
                if (checkSubmitDate()) break;
                // The bean must be filled before previewWayBill, because objToHash reads only the
                // bean and never the views.
                getSubmitData();
                previewWayBill();
                break;
            case R.id.tv_save_draft:
                // A draft skips checkSubmitDate, so partly filled forms can be saved. Status 2 is
                // what marks it as a draft in every save path in this class.
                getSubmitData();
                wayBillBean.setWaybill_status(2);
                saveWayBill();
                break;
            case R.id.wb_zhr_qyrq:
                SelectPickerDialog.showWBTimePicker(AddOrEditWayBillActivity.this, new SelectPickerDialog.TimeListener() {
                    @Override
                    public void TimeSelect(String year, String month, String day, long s) {
                        // The screen shows year/month/day with slashes, while the bean gets the
                        // picker's long value s.
                        wbZhrQyrq.setOptionContent(year + "/" + month + "/" + day);
                        wayBillBean.setLoad_date(s);
                    }
                });
                break;
            case R.id.wb_zhr_qyd:
                if (startSelectCityPop == null) {
                    // The callback stores the three ids as strings built with + "". It also builds
                    // the location text that getSubmitData does not read, so this is the only
                    // place in onClick that sets the loading location.
                    startSelectCityPop = new WayBillSelectCityPop(this, "起运地", new WayBillSelectCityPop.SelectCallBack() {
                        @Override
                        public void onSelected(String pro, String city, String area, int p_id, int c_id, int a_id) {
                            wayBillBean.setLoad_province_id(p_id + "");
                            wayBillBean.setLoad_city_id(c_id + "");
                            wayBillBean.setLoad_area_id(a_id + "");
                            // When the city name is empty, only province and area are joined. For
                            // example, pro "A", city "" and area "C" give "AC" instead of "A" + ""
                            // + "C" with a city part.
                            if (StringUtils.isNullOrEmpty(city)) {
                                wbZhrQyd.setOptionContent(pro + area);
                                wayBillBean.setLoad_location(pro + area);
                            } else {
                                wbZhrQyd.setOptionContent(pro + city + area);
                                wayBillBean.setLoad_location(pro + city + area);
                            }
                            // The popup dismisses itself once a choice is made, so a single tap
                            // both records the choice and closes the list.
                            startSelectCityPop.dismiss();
                        }
                    });
                }
                startSelectCityPop.showAsDropDown(v);
                break;
            case R.id.wb_zhr_mdd:
                if (endSelectCityPop == null) {
                    endSelectCityPop = new WayBillSelectCityPop(this, "目的地", new WayBillSelectCityPop.SelectCallBack() {
                        @Override
                        public void onSelected(String pro, String city, String area, int p_id, int c_id, int a_id) {
                            wayBillBean.setDestination_province_id(p_id + "");
                            wayBillBean.setDestination_city_id(c_id + "");
                            wayBillBean.setDestination_area_id(a_id + "");
                            if (StringUtils.isNullOrEmpty(city)) {
                                wbZhrMdd.setOptionContent(pro + area);
                                wayBillBean.setDestination_location(pro + area);
                            } else {
                                wbZhrMdd.setOptionContent(pro + city + area);
                                wayBillBean.setDestination_location(pro + city + area);
                            }
                            endSelectCityPop.dismiss();
                        }
                    });
                }
                endSelectCityPop.showAsDropDown(v);
                break;
            case R.id.wb_clxx_cllx:
                // A null picker means the config has not arrived yet or has failed. The user is
                // told, and getConfig is called again so that a later tap can find the picker
                // built.
                if (cllxPicker != null) cllxPicker.show();
                else {
                    MyToast.show(this, "获取网络数据失败，请重试");
                    getConfig();
                }
                break;
            case R.id.wb_hwxx_lb:
                if (hwlbPicker != null) hwlbPicker.show();
                else {
                    MyToast.show(this, "获取网络数据失败，请重试");
                    getConfig();
                }
                break;
            case R.id.wb_hwxx_bzlb:
                if (bzlbPicker != null) bzlbPicker.show();
                else {
                    MyToast.show(this, "获取网络数据失败，请重试");
                    getConfig();
                }
                break;
            case R.id.wb_hwxx_dw:
                if (dwPicker != null) dwPicker.show();
                else {
                    MyToast.show(this, "获取网络数据失败，请重试");
                    getConfig();
                }
                break;
            case R.id.wb_qt_ddrq:
                SelectPickerDialog.showWBTimePicker(this, new SelectPickerDialog.TimeListener() {
                    @Override
                    public void TimeSelect(String year, String month, String day, long s) {
                        // The dispatch date picked here replaces the default time set in
                        // initViewAction.
                        wbQtDdrq.setOptionContent("" + year + "/" + month + "/" + day);
                        wayBillBean.setDispatcher_date(s);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 获取提交的实体
     */
    private void getSubmitData() {
        wayBillBean.setShipper_name(wbTyrMc.getOptionContent());
        wayBillBean.setShipper_contact(wbTyrLxr.getOptionContent());
        wayBillBean.setShipper_mobile(wbTyrLxdh.getOptionContent());
        wayBillBean.setConsignee_name(wbShrMc.getOptionContent());
        wayBillBean.setConsignee_mobile(wbShrLxdh.getOptionContent());
        wayBillBean.setLoad_name(wbZhrMc.getOptionContent());
        wayBillBean.setLoad_mobile(wbZhrLxdh.getOptionContent());
        wayBillBean.setLoad_address(wbZhrQydXxdz.getOptionContent());
        wayBillBean.setDestination_address(wbZhrMddXxdz.getOptionContent());

        wayBillBean.setCarrier_company(wbCyrDwmc.getOptionContent());
        wayBillBean.setCarrier_mobile(wbCyrLxdh.getOptionContent());
        wayBillBean.setCarrier_license_sn(wbCyrXkzh.getOptionContent());
        wayBillBean.setVehicle_license_plate_number(wbClxxCph.getOptionContent());
        wayBillBean.setVehicle_license_plate_color(wbClxxCpys.getOptionContent());
        wayBillBean.setVehicle_road_licence(wbClxxCldlyszh.getOptionContent());
        wayBillBean.setTrailer_sn(wbClxxGch.getOptionContent());
        wayBillBean.setTrailer_road_licence(wbClxxGcdlyszh.getOptionContent());
        wayBillBean.setTank_sn(wbClxxGtbh.getOptionContent());
        wayBillBean.setTank_volume(wbClxxGtrj.getOptionContent());
        wayBillBean.setDriver_name(wbClxxSjxm.getOptionContent());
        wayBillBean.setDriver_mobile(wbClxxSjdh.getOptionContent());
        wayBillBean.setDriver_employment_licence(wbClxxSjcyzgz.getOptionContent());
        wayBillBean.setEscort_name(wbClxxYyyxm.getOptionContent());
        wayBillBean.setEscort_employment_licence(wbClxxYyyzgz.getOptionContent());
        wayBillBean.setEscort_mobile(wbClxxYyydh.getOptionContent());

        wayBillBean.setGoods_name(wbHwxxYsmc.getOptionContent());
        wayBillBean.setUn_sn(wbHwxxUnbh.getOptionContent());
        wayBillBean.setPackage_spec(wbHwxxBzgg.getOptionContent());
        wayBillBean.setGoods_weight(wbHwxxZl.getOptionContent());
        wayBillBean.setGoods_number(wbHwxxSl.getOptionContent());
        wayBillBean.setDispatcher(wbQtDdr.getOptionContent());
        wayBillBean.setRemark(wbQtBz.getOptionContent());
    }

    /**
     * 检查提交数据. Returns whether a required item is still empty.
     */
    private boolean checkSubmitDate() {
        for (int i = 0; i < wayBillViewList.length; i++) {
            WayBillItem wayBillItem = wayBillViewList[i];
            if (wayBillItem.isMust() && StringUtils.isNullOrEmpty(wayBillItem.getOptionContent())) {
                wayBillItem.setHintColor(getResources().getColor(R.color.main_red_color));
            }
        }

        int positon = -1;
        for (int i = 0; i < wayBillViewList.length; i++) {
            if (wayBillViewList[i].isMust() && StringUtils.isNullOrEmpty(wayBillViewList[i].getOptionContent())) {
                positon = i;
                break;
            }
        }
        //没有未填的必填项则不滚动
        if (positon == -1) return false;
        final int finalPositon = positon;
        // View.getTop is measured from the item's parent, and smoothScrollTo uses that number as
        // the vertical offset.
        int top = wayBillViewList[finalPositon].getTop();
        scrollView.smoothScrollTo(0, top);
        return true;
    }

    /**
     * 编辑填充数据
     */
    private void setInfo(AddOrEditWayBillBean bean) {
        // The fetched bean replaces the working one, so every later picker choice and
        // getSubmitData write into this instance.
        wayBillBean = bean;
        if (flag == 1) bean.setWaybill_id(waybill_id);
        wbTyrMc.setOptionContent(bean.getShipper_name());
        wbTyrLxr.setOptionContent(bean.getShipper_contact());
        wbTyrLxdh.setOptionContent(bean.getShipper_mobile());
        wbShrMc.setOptionContent(bean.getConsignee_name());
        wbShrLxdh.setOptionContent(bean.getConsignee_mobile());
        wbZhrMc.setOptionContent(bean.getLoad_name());
        wbZhrLxdh.setOptionContent(bean.getLoad_mobile());
        // A load_date of 0 counts as not set and leaves the item blank. Otherwise the seconds
        // value gets "000" appended and is formatted with dashes.
        if (bean.getLoad_date() != 0)
            wbZhrQyrq.setOptionContent(DateTimeUtil.stampToDate("yyyy-MM-dd", bean.getLoad_date() + "000"));

        // Any value other than 1, including 0, checks the "no" button.
        if (bean.getIs_city_distribution() == 1) rbYes.setChecked(true);
        else rbNo.setChecked(true);

        wbZhrQyd.setOptionContent(bean.getLoad_location());
        wbZhrQydXxdz.setOptionContent(bean.getLoad_address());
        wbZhrMdd.setOptionContent(bean.getDestination_location());
        wbZhrMddXxdz.setOptionContent(bean.getDestination_address());

        wbCyrDwmc.setOptionContent(bean.getCarrier_company());
        wbCyrLxdh.setOptionContent(bean.getCarrier_mobile());
        wbCyrXkzh.setOptionContent(bean.getCarrier_license_sn());
        wbClxxCph.setOptionContent(bean.getVehicle_license_plate_number());
        wbClxxCllx.setOptionContent(bean.getVehicle_type_name());
        wbClxxCpys.setOptionContent(bean.getVehicle_license_plate_color());
        wbClxxCldlyszh.setOptionContent(bean.getVehicle_road_licence());
        wbClxxGch.setOptionContent(bean.getTrailer_sn());
        wbClxxGcdlyszh.setOptionContent(bean.getTrailer_road_licence());
        wbClxxGtbh.setOptionContent(bean.getTank_sn());
        // Tank volume, goods weight and goods count are shown only when DoubleUtil reads them as
        // greater than 0, so 0 leaves the item showing its hint.
        if (DoubleUtil.getDouble(bean.getTank_volume()) > 0)
            wbClxxGtrj.setOptionContent(bean.getTank_volume());
        wbClxxSjxm.setOptionContent(bean.getDriver_name());
        wbClxxSjcyzgz.setOptionContent(bean.getDriver_employment_licence());
        wbClxxSjdh.setOptionContent(bean.getDriver_mobile());
        wbClxxYyyxm.setOptionContent(bean.getEscort_name());
        wbClxxYyyzgz.setOptionContent(bean.getEscort_employment_licence());
        wbClxxYyydh.setOptionContent(bean.getEscort_mobile());

        wbHwxxYsmc.setOptionContent(bean.getGoods_name());
        wbHwxxUnbh.setOptionContent(bean.getUn_sn());
        wbHwxxLb.setOptionContent(bean.getGoods_type_name());
        wbHwxxBzgg.setOptionContent(bean.getPackage_spec());
        wbHwxxBzlb.setOptionContent(bean.getPackage_type_name());
        if (DoubleUtil.getDouble(bean.getGoods_weight()) > 0)
            wbHwxxZl.setOptionContent(bean.getGoods_weight());
        if (DoubleUtil.getDouble(bean.getGoods_number()) > 0)
            wbHwxxSl.setOptionContent(bean.getGoods_number());
        wbHwxxDw.setOptionContent(bean.getGoods_unit_name());
        wbQtDdr.setOptionContent(bean.getDispatcher());
        // When the dispatch date is 0, the screen shows today's date while the bean keeps 0 until
        // the date picker is used.
        if (bean.getDispatcher_date() == 0)
            wbQtDdrq.setOptionContent(DateTimeUtil.getNowTime("yyyy-MM-dd"));
        else
            wbQtDdrq.setOptionContent(DateTimeUtil.stampToDate("yyyy-MM-dd", bean.getDispatcher_date() + "000"));

        wbQtBz.setOptionContent(bean.getRemark());
    }

    /**
     * 设置是否显示历史缓存
     */
    private void setShowHistory(String KEY_TYPE, final WayBillItem wbView) {
        wbView.setOnViewTouchListener(new WayBillItem.OnViewTouchListener() {
            @Override
            public void onViewTouchListener(boolean b) {
                // The cache is read again on each call, so entries stored by dealWithCache after
                // initPop show up without rebuilding anything.
                if (sharedPreUtil.getWbCache(KEY_TYPE) == null || sharedPreUtil.getWbCache(KEY_TYPE).size() <= 0) {
                    wbHistoryPop.dismiss();
                } else if (b) {
                    wbHistoryPop.setList(sharedPreUtil.getWbCache(KEY_TYPE));
                    wbHistoryPop.showAsCenterDropDown(wbView);
                } else {
                    wbHistoryPop.dismiss();
                }
            }
        });
    }

    /**
     * 保存历史缓存
     */
    private void saveCache() {
        if (!StringUtils.isNullOrEmpty(wbTyrMc.getOptionContent()) && !StringUtils.isNullOrEmpty(wbTyrLxr.getOptionContent()) && !StringUtils.isNullOrEmpty(wbTyrLxdh.getOptionContent())) {
            WbCatchBean bean = new WbCatchBean();
            bean.setType(KEY_TYR);
            bean.setTitle_name(wbTyrMc.getOptionContent());
            bean.setPerson_name(wbTyrLxr.getOptionContent());
            bean.setMobile(wbTyrLxdh.getOptionContent());
            dealWithCache(KEY_TYR, bean);
        }
        if (!StringUtils.isNullOrEmpty(wbShrMc.getOptionContent()) && !StringUtils.isNullOrEmpty(wbShrLxdh.getOptionContent())) {
            WbCatchBean bean = new WbCatchBean();
            bean.setType(KEY_SHR);
            bean.setTitle_name(wbShrMc.getOptionContent());
            bean.setMobile(wbShrLxdh.getOptionContent());
            dealWithCache(KEY_SHR, bean);
        }
        if (!StringUtils.isNullOrEmpty(wbZhrMc.getOptionContent()) && !StringUtils.isNullOrEmpty(wbZhrLxdh.getOptionContent())) {
            WbCatchBean bean = new WbCatchBean();
            bean.setType(KEY_ZHR);
            bean.setTitle_name(wbZhrMc.getOptionContent());
            bean.setMobile(wbZhrLxdh.getOptionContent());
            dealWithCache(KEY_ZHR, bean);
        }
        if (!StringUtils.isNullOrEmpty(wbCyrDwmc.getOptionContent()) && !StringUtils.isNullOrEmpty(wbCyrLxdh.getOptionContent()) && !StringUtils.isNullOrEmpty(wbCyrXkzh.getOptionContent())) {
            WbCatchBean bean = new WbCatchBean();
            bean.setType(KEY_CYR);
            bean.setTitle_name(wbCyrDwmc.getOptionContent());
            bean.setMobile(wbCyrLxdh.getOptionContent());
            bean.setId_no(wbCyrXkzh.getOptionContent());
            dealWithCache(KEY_CYR, bean);
        }
        if (!StringUtils.isNullOrEmpty(wbClxxSjxm.getOptionContent()) && !StringUtils.isNullOrEmpty(wbClxxSjcyzgz.getOptionContent()) && !StringUtils.isNullOrEmpty(wbClxxSjdh.getOptionContent())) {
            WbCatchBean bean = new WbCatchBean();
            bean.setType(KEY_CLXX_SJ);
            bean.setPerson_name(wbClxxSjxm.getOptionContent());
            bean.setId_no(wbClxxSjcyzgz.getOptionContent());
            bean.setMobile(wbClxxSjdh.getOptionContent());
            dealWithCache(KEY_CLXX_SJ, bean);
        }
        if (!StringUtils.isNullOrEmpty(wbClxxYyyxm.getOptionContent()) && !StringUtils.isNullOrEmpty(wbClxxYyyzgz.getOptionContent()) && !StringUtils.isNullOrEmpty(wbClxxYyydh.getOptionContent())) {
            WbCatchBean bean = new WbCatchBean();
            bean.setType(KEY_CLXX_YYY);
            bean.setPerson_name(wbClxxYyyxm.getOptionContent());
            bean.setId_no(wbClxxYyyzgz.getOptionContent());
            bean.setMobile(wbClxxYyydh.getOptionContent());
            dealWithCache(KEY_CLXX_YYY, bean);
        }
        finish();
    }

    /**
     * 将选中的缓存添加进输入框
     */
    private void setCacheData(WbCatchBean bean) {
        if (bean.getType().equals(KEY_TYR)) {
            wbTyrMc.setOptionContent(bean.getTitle_name());
            wbTyrLxr.setOptionContent(bean.getPerson_name());
            wbTyrLxdh.setOptionContent(bean.getMobile());
        } else if (bean.getType().equals(KEY_SHR)) {
            wbShrMc.setOptionContent(bean.getTitle_name());
            wbShrLxdh.setOptionContent(bean.getMobile());
        } else if (bean.getType().equals(KEY_ZHR)) {
            wbZhrMc.setOptionContent(bean.getTitle_name());
            wbZhrLxdh.setOptionContent(bean.getMobile());
        } else if (bean.getType().equals(KEY_CYR)) {
            wbCyrDwmc.setOptionContent(bean.getTitle_name());
            wbCyrLxdh.setOptionContent(bean.getMobile());
            wbCyrXkzh.setOptionContent(bean.getId_no());
        } else if (bean.getType().equals(KEY_CLXX_SJ)) {
            wbClxxSjxm.setOptionContent(bean.getPerson_name());
            wbClxxSjcyzgz.setOptionContent(bean.getId_no());
            wbClxxSjdh.setOptionContent(bean.getMobile());
        } else if (bean.getType().equals(KEY_CLXX_YYY)) {
            wbClxxYyyxm.setOptionContent(bean.getPerson_name());
            wbClxxYyyzgz.setOptionContent(bean.getId_no());
            wbClxxYyydh.setOptionContent(bean.getMobile());
        }
    }

    /**
     * 替换缓存
     */
    private void dealWithCache(String keyWords, WbCatchBean bean) {
        List<WbCatchBean> list = sharedPreUtil.getWbCache(keyWords);
        // A missing list starts empty, so the first save for a key stores one entry.
        if (list == null) list = new ArrayList<>();
        if (list.contains(bean)) list.remove(bean);
        if (list.size() == 10) list.remove(9);
        list.add(0, bean);
        sharedPreUtil.saveWbCache(list, keyWords);
    }

    /**
     * 保存运单
     */
    private void saveWayBill() {
        Map<String, String> map = null;
        try {
            // If reflection throws, the stack trace is printed and map keeps its null value.
            map = objToHash(wayBillBean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        OkGo.<BaseResponse<WayBillResultBean>>post("https://www.waybill-service.example/api/waybill/saveWaybill").tag(this)
                .params(map, true)
                .execute(new DialogCallback<BaseResponse<WayBillResultBean>>(this, "正在提交...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<WayBillResultBean>> response) {
                        EventBus.getDefault().post(new RefreshWayBillListEvent());
                        saveCache();
                    }
                });
    }

    /**
     * 预览运单
     */
    private void previewWayBill() {
        Map<String, String> map = null;
        try {
            map = objToHash(wayBillBean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        OkGo.<BaseResponse<String>>post("https://www.waybill-service.example/api/waybill/preview").tag(this)
                .params(map, true)
                .execute(new DialogCallback<BaseResponse<String>>(this, "正在生成...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("flag", 1);
                        bundle.putString("url", response.body().data);
                        bundle.putSerializable("bean", wayBillBean);
                        ActivitySkipUtil.skip(AddOrEditWayBillActivity.this, WayBillWebActiity.class, bundle);
                    }
                });
    }

    /**
     * 获取运单详情
     */
    private void getWbInfo() {
        OkGo.<BaseResponse<AddOrEditWayBillBean>>post("https://www.waybill-service.example/api/waybill/waybillInfo").tag(this)
                .params("waybill_id", waybill_id).execute(new DialogCallback<BaseResponse<AddOrEditWayBillBean>>(this, "") {
            @Override
            public void onSuccess(Response<BaseResponse<AddOrEditWayBillBean>> response) {
                // setInfo runs only for non-null data, so a failed or empty lookup never replaces
                // the working bean.
                if (response.body().data != null)
                    setInfo(response.body().data);
            }
        });
    }

    /**
     * 获取配置
     */
    private void getConfig() {
        OkGo.<BaseResponse<WbConfigBean>>get("https://www.waybill-service.example/api/waybill/config").tag(this)
                .execute(new DialogCallback<BaseResponse<WbConfigBean>>(this, "正在获取信息...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<WbConfigBean>> response) {
                        if (response.body().data != null) {
                            cllxPicker = SelectPickerDialog.initWbTypePicker(AddOrEditWayBillActivity.this, response.body().data.getVehicle_type(), new SelectPickerDialog.OnWbTypeSelectListener() {
                                @Override
                                public void OnWbTypeSelect(String name, String id) {
                                    wbClxxCllx.setOptionContent(name);
                                    wayBillBean.setVehicle_type(id);
                                }
                            });
                            hwlbPicker = SelectPickerDialog.initWbTypePicker(AddOrEditWayBillActivity.this, response.body().data.getGoods_type(), new SelectPickerDialog.OnWbTypeSelectListener() {
                                @Override
                                public void OnWbTypeSelect(String name, String id) {
                                    wbHwxxLb.setOptionContent(name);
                                    wayBillBean.setGoods_type(id);
                                }
                            });
                            bzlbPicker = SelectPickerDialog.initWbTypePicker(AddOrEditWayBillActivity.this, response.body().data.getPackage_spec(), new SelectPickerDialog.OnWbTypeSelectListener() {
                                @Override
                                public void OnWbTypeSelect(String name, String id) {
                                    wbHwxxBzlb.setOptionContent(name);
                                    wayBillBean.setPackage_type(id);
                                }
                            });
                            dwPicker = SelectPickerDialog.initWbTypePicker(AddOrEditWayBillActivity.this, response.body().data.getGoods_unit(), new SelectPickerDialog.OnWbTypeSelectListener() {
                                @Override
                                public void OnWbTypeSelect(String name, String id) {
                                    wbHwxxDw.setOptionContent(name);
                                    wayBillBean.setGoods_unit(id);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_add_waybill;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择车辆信息
                case 1304:
                    if (data != null) {
                        MyCarBean.ListBean carItem = (MyCarBean.ListBean) data.getExtras().getSerializable("carItem");
                        if (carItem != null) {
                            // The plate number goes through + "" so the item always receives a
                            // String, while the driver name and phone are set as returned.
                            wbClxxCph.setOptionContent(carItem.getLicense_plate_number() + "");
                            wbClxxSjxm.setOptionContent(carItem.getDriver_name());
                            wbClxxSjdh.setOptionContent(carItem.getDriver_mobile());
                        }
                    }
                    break;
                //选择货源单子
                case 1305:
                    if (data != null) {
                        GoodsSourceOrderDetailBean orderBean = (GoodsSourceOrderDetailBean) data.getExtras().getSerializable("orderBean");
                        if (orderBean != null) {
                            //设置货源id
                            freight_order_id = orderBean.getFreight_order_id();
                            //设置车辆id
                            order_vehicle_ids = orderBean.getUser_vehicle_ids();
                            //设置其他
                            wbZhrQyrq.setOptionContent(DateTimeUtil.stampToDate("yyyy/MM/dd", orderBean.getFreight_time() + "000"));
                            wbZhrQyd.setOptionContent(orderBean.getStart_point());
                            wbZhrQydXxdz.setOptionContent(orderBean.getStart_address());
                            wbZhrMdd.setOptionContent(orderBean.getEnd_point());
                            wbZhrMddXxdz.setOptionContent(orderBean.getEnd_address());
                            wbHwxxYsmc.setOptionContent(orderBean.getFreight_goodsname());
                            // The goods name and carrier items are only shown here, and
                            // getSubmitData copies them into the bean later. The location names
                            // and ids are written to the bean directly because getSubmitData does
                            // not read those items.
                            wbCyrDwmc.setOptionContent(orderBean.getCompanyname());
                            wbCyrLxdh.setOptionContent(orderBean.getUser_mobile());

                            wayBillBean.setLoad_date(orderBean.getFreight_time());
                            wayBillBean.setLoad_location(orderBean.getStart_point());
                            wayBillBean.setLoad_province_id(orderBean.getSprov_id());
                            wayBillBean.setLoad_city_id(orderBean.getScity_id());
                            wayBillBean.setLoad_area_id(orderBean.getSarea_id());

                            wayBillBean.setDestination_location(orderBean.getEnd_point());
                            wayBillBean.setDestination_province_id(orderBean.getEprov_id());
                            wayBillBean.setDestination_city_id(orderBean.getEcity_id());
                            wayBillBean.setDestination_area_id(orderBean.getEarea_id());

                        }
                    }
                    break;
            }
        }
    }


    /**
     * The runtime class and each superclass up to, but not including, Object are collected with
     * the subclass first. Every declared field, static ones included, is opened with setAccessible
     * and stored by name as toString() when not null. Primitive fields are boxed, so an int 0 is
     * sent as "0". If a superclass declares a field with the same name, it is put later and its
     * value wins in the HashMap.
     */
    public Map<String, String> objToHash(Object obj) throws IllegalArgumentException, IllegalAccessException {
        Map<String, String> map = new HashMap<>();
        Class<?> clazz = obj.getClass();
        List<Class> clazzs = new ArrayList<>();
        do {
            clazzs.add(clazz);
            clazz = clazz.getSuperclass();
        } while (!clazz.equals(Object.class));
        for (Class c : clazzs) {
            Field[] fields = c.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                Object object = field.get(obj);
                if (object != null)
                    map.put(field.getName(), object.toString());
            }
        }
        return map;
    }

    @Override
    public void onBackPressed() {
        DiyDialog.orderViewDialog(this, "您填写的内容尚未保存，是否保存草稿？", "取消", "保存", new DiyDialog.TweBtnListener() {
            @Override
            public void confirm() {
                getSubmitData();
                wayBillBean.setWaybill_status(2);
                saveWayBill();
            }

            @Override
            public void cancel() {
                finish();
            }
        });
    }

    private void initView() {
        // The array follows the order of the form's sections, so checkSubmitDate scrolls to the
        // topmost empty required item.
        wayBillViewList = new WayBillItem[]{wbTyrMc, wbTyrLxr, wbTyrLxdh, wbShrMc, wbShrLxdh, wbZhrMc, wbZhrLxdh, wbZhrQyrq, wbZhrQyd, wbZhrQydXxdz, wbZhrMdd, wbZhrMddXxdz, wbCyrDwmc, wbCyrLxdh, wbCyrXkzh, wbClxxCph, wbClxxCllx, wbClxxCpys, wbClxxCldlyszh, wbClxxGch, wbClxxGcdlyszh, wbClxxGtbh, wbClxxGtrj, wbClxxSjxm, wbClxxSjcyzgz, wbClxxSjdh, wbClxxYyyxm, wbClxxYyyzgz, wbClxxYyydh, wbHwxxYsmc, wbHwxxUnbh, wbHwxxLb, wbHwxxBzgg, wbHwxxBzlb, wbHwxxZl, wbHwxxSl, wbHwxxDw, wbQtDdr, wbQtDdrq, wbQtBz};
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(WayBillEvent myEvent) {
        saveCache();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initViewAction, so the bus stops
        // delivering to this destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
