/*
 * Collects a freight listing and posts it to the server, either as a new listing or as a change to
 * a stored one. The listing covers origin and destination regions, goods name, tonnage, price,
 * invoicing switch, goods type, settlement mode, remark, phone and loading date. Intent extras set
 * flag and id. initViewAction builds the region popups, input filters and settlement dialog;
 * initData then loads the user, the tips info and, when flag is 4213, the stored record, which
 * setData copies into the widgets and may lock through changeSet. Popup and dialog callbacks write
 * shared fields (region names and ids, freight_type, method, UNLOAD_UNIT_PRICE) that publicGoods
 * validates and sends, with the submit button kept unclickable while a submission is being checked
 * or is in flight.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateLicensorActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.TypeInfo;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.main.GoodsSourceListBean;
import com.drametro.oillogistics.bean.main.PopInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.AutoFitTextView;
import com.drametro.oillogistics.customview.SelectPickerDialog;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.ActivityDialog;
import com.drametro.oillogistics.customview.dialog.SelectCarTypeDialog;
import com.drametro.oillogistics.customview.dialog.SelectSettlementModeDialog;
import com.drametro.oillogistics.customview.myPopup.PublishGoodsSourceSelectCityPop;
import com.drametro.oillogistics.customview.switchbutton.SwitchButton;
import com.drametro.oillogistics.event.RefreshMyListEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.DoubleUtil;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.SoftKeyInputHidWidget;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.TextWatcherListener;

import org.greenrobot.eventbus.EventBus;

public class PublishOrEditAuthGoodsSourceActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.edit_star_arae)
    AutoFitTextView editStarArae;
    @BindView(R.id.edit_end_arae)
    AutoFitTextView editEndArae;
    @BindView(R.id.tv_goodsName)
    EditText etGoodsName;
    @BindView(R.id.tv_star_time)
    TextView tvStarTime;
    @BindView(R.id.edit_goodsNum)
    EditText editGoodsNum;
    @BindView(R.id.sb_kp)
    SwitchButton sbKp;
    @BindView(R.id.edit_goodsPrice)
    EditText editGoodsPrice;
    @BindView(R.id.edit_marker)
    EditText editMarker;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_tips_content)
    TextView tvTipsContent;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.ll_kp)
    LinearLayout llKp;
    @BindView(R.id.tv_edit_tips)
    TextView tvEditTips;
    @BindView(R.id.ll_goods_type)
    LinearLayout llGoodsType;
    @BindView(R.id.ll_jsfs)
    LinearLayout llJsfs;
    @BindView(R.id.tv_payway)
    TextView tvPayway;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    private SelectCarTypeDialog selectCarTypeDialog;
    /**
     * Region names and their ids are filled either by the region popup callbacks or by setData,
     * and are sent unchanged in publicGoods; ids are stored as text by appending "" to the int, so
     * id 12 becomes "12".
     */
    private String sprovince = "";
    private String scity = "";
    private String sarea = "";
    private String eprovince = "";
    private String ecity = "";
    private String earea = "";
    private String sprov_id = "";
    private String scity_id = "";
    private String sarea_id = "";
    private String eprov_id = "";
    private String ecity_id = "";
    private String earea_id = "";
    private PublishGoodsSourceSelectCityPop startSelectCityPop;
    private PublishGoodsSourceSelectCityPop endSelectCityPop;
    /**
     * Read from the intent extras; 4213 loads the stored record and relabels the screen, 4214 only
     * relabels it, and any other value gives the plain publish labels.
     */
    private int flag = 0;
    /**
     * Record id from the extras, 0 when the key is absent; it is always sent as "id" in
     * publicGoods, so a new listing posts 0.
     */
    private int id = 0;
    /**
     * Set by the goods type dialog or by setData, and stays null until one of them runs.
     */
    private String freight_type;
    //结算方式 1:卸结
    private int method = 0;
    /**
     * Starts at 1 and is not reassigned in this class; at 1 each popup writes its own side, and
     * any other value makes it write the opposite side.
     */
    private int changeType = 1;
    private SelectSettlementModeDialog mSelectSettlementModeDialog;
    /**
     * Holds a price only while method is 1; publicGoods sends "0" when it is empty.
     */
    private String UNLOAD_UNIT_PRICE = "";
    /**
     * Copied from the loaded record; publicGoods uses it to skip the loading-date check when
     * editing with value 3.
     */
    private int place_order_mode;

    /**
     * Stays null until getPopInfo succeeds, so the tips button does nothing before then.
     */
    private PopInfoBean popInfoBean;


    @Override
    protected void initViewAction(final Bundle savedInstanceState) {
        SoftKeyInputHidWidget.assistActivity(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a launch without extras takes the
            // publish branch with id 0.
            flag = bundle.getInt("flag");
            id = bundle.getInt("id");
        }

        // Only the button and title text differ between these three branches; loading the record
        // happens in initData and only for 4213.
        if (flag == 4213) {
            actionbar.setTitleTxt("编辑货源信息");
            tvSub.setText("修改提交");
        } else if (flag == 4214) {
            actionbar.setTitleTxt("编辑货源信息");
            tvSub.setText("保存");
        } else {
            tvSub.setText("发布");
        }

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                AppTools.hideSoftInput(PublishOrEditAuthGoodsSourceActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });


        //出发地
        startSelectCityPop = new PublishGoodsSourceSelectCityPop(this, new PublishGoodsSourceSelectCityPop.SelectCallBack() {
            @Override
            public void onSelected(String province, String city, String area, int provId, int cityId, int areaId) {
                // With changeType 1 a pick here fills the origin fields and the origin label; the
                // label is province, city and area joined with no separator.
                if (changeType == 1) {
                    sprovince = province;
                    scity = city;
                    sarea = area;
                    sprov_id = provId + "";
                    scity_id = cityId + "";
                    sarea_id = areaId + "";

                    editStarArae.setText(sprovince + scity + sarea);
                } else {
                    eprovince = province;
                    ecity = city;
                    earea = area;
                    eprov_id = provId + "";
                    ecity_id = cityId + "";
                    earea_id = areaId + "";

                    editEndArae.setText(eprovince + ecity + earea);
                }
                // The popup is closed only after the fields and label are written, so the label
                // already shows the pick when the popup goes away.
                startSelectCityPop.dismiss();


            }
        });

        //目的地
        endSelectCityPop = new PublishGoodsSourceSelectCityPop(this, new PublishGoodsSourceSelectCityPop.SelectCallBack() {

            @Override
            public void onSelected(String province, String city, String area, int provId, int cityId, int areaId) {

                // Mirror of the origin popup: with changeType 1 a pick fills the destination
                // fields and label.
                if (changeType == 1) {
                    eprovince = province;
                    ecity = city;
                    earea = area;
                    eprov_id = provId + "";
                    ecity_id = cityId + "";
                    earea_id = areaId + "";

                    editEndArae.setText(eprovince + ecity + earea);

                } else {
                    sprovince = province;
                    scity = city;
                    sarea = area;
                    sprov_id = provId + "";
                    scity_id = cityId + "";
                    sarea_id = areaId + "";

                    editStarArae.setText(sprovince + scity + sarea);
                }
                endSelectCityPop.dismiss();
            }
        });

        //处理特殊输入：不允许以0或.开头
        editGoodsNum.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                // Any text that begins with "0" is wiped whole, so typing "0" or "05" leaves the
                // field empty while "10" stays; clearing fires this watcher again with empty text,
                // which passes both checks, so it does not loop.
                if (data.startsWith("0")) {
                    s.clear();
                }
                if (data.startsWith(".")) {
                    s.clear();
                }
            }
        });

        // Same rule for the price field: a leading "0" or "." clears all of it.
        editGoodsPrice.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                if (data.startsWith("0")) {
                    s.clear();
                }
                if (data.startsWith(".")) {
                    s.clear();
                }
            }
        });

        // Builds the settlement dialog here because initData and setData call initData on it, and
        // they would hit a null field if this had not run first.
        initSettlementMode();

        StringUtils.inputEmoji(editMarker);

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_publish_goods;
    }

    @Override
    protected void initData() {
        // The tips row is hidden and the invoicing row shown for every flag value.
        llTips.setVisibility(View.GONE);
        llKp.setVisibility(View.VISIBLE);

        // Stored so the auth button in onClick can read the licensor status.
        userInfo = SharedPreUtil.getInstance().getUserInfo();
        // Fetched for every flag; the result feeds only the tips dialog.
        getPopInfo();
        if (flag == 4213) {
            //编辑货源
            BaseApplication.getInstance().point(PublishOrEditAuthGoodsSourceActivity.this, 35);
            MobclickAgent.onEvent(this, "update_freight_page");
            // The record arrives asynchronously, so the form stays empty until setData runs from
            // the response.
            getDetailData(id);

        } else {
            //认证发布货源
            BaseApplication.getInstance().point(PublishOrEditAuthGoodsSourceActivity.this, 34);
            MobclickAgent.onEvent(this, "create_freight_page");
            // A new listing starts with the stored user phone and a settlement dialog primed with
            // method 0.
            etPhone.setText(SharedPreUtil.getInstance().getUserPhone());
            mSelectSettlementModeDialog.initData(method);
        }

        sbKp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BaseApplication.getInstance().point(PublishOrEditAuthGoodsSourceActivity.this, 6);
                MobclickAgent.onEvent(PublishOrEditAuthGoodsSourceActivity.this, "create_freight_switch");
            }
        });


    }


    @OnClick({R.id.ll_start, R.id.ll_end, R.id.ll_start_time, R.id.tv_auth, R.id.iv_tips, R.id.tv_sub, R.id.ll_goods_type, R.id.ll_jsfs, 2131297381})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tips:
                //提个气泡展示内容
                if (popInfoBean != null) {
                    new ActivityDialog(this, 2, popInfoBean.getInvoicing_tips()).show();
                }
                break;
            case R.id.ll_start:
                AppTools.hideSoftInput(PublishOrEditAuthGoodsSourceActivity.this);
                // Hides the keyboard first so the dropdown anchored under the row is not covered
                // by it.
                startSelectCityPop.showAsDropDown(llStart, 0, 0);
                break;
            case R.id.ll_end:
                AppTools.hideSoftInput(PublishOrEditAuthGoodsSourceActivity.this);
                endSelectCityPop.showAsDropDown(llEnd, 0, 0);
                break;
            case R.id.ll_start_time:
                AppTools.hideSoftInput(PublishOrEditAuthGoodsSourceActivity.this);
                SelectPickerDialog.showTimePicker(this, new SelectPickerDialog.TimeSelectListener() {
                    @Override
                    public void TimeSelect(int year, int month, int day) {
                        // Month and day are written without zero padding, giving text of the form
                        // year/month/day; publicGoods later parses it with the pattern
                        // "yyyy/MM/dd".
                        tvStarTime.setText(year + "/" + month + "/" + day);
                    }
                });
                break;
            case R.id.tv_sub:
                if (flag == 4213) {
                    BaseApplication.getInstance().point(PublishOrEditAuthGoodsSourceActivity.this, 9);
                    MobclickAgent.onEvent(this, "update_freight_submit");
                } else {

                    BaseApplication.getInstance().point(PublishOrEditAuthGoodsSourceActivity.this, 7);
                    MobclickAgent.onEvent(this, "create_freight_licensor_submit");
                }
                // The button is disabled before validation; every early return in publicGoods
                // re-enables it, and after a request onFinish does.
                tvSub.setClickable(false);
                publicGoods();
                break;
            case R.id.tv_auth:
                // Any licensor status other than 2 opens the licensor authentication screen; with
                // status 2 the tap does nothing.
                if (userInfo.getLicensor_status() != 2)
                    ActivitySkipUtil.skip(this, AuthenticateLicensorActivity.class);
                break;

            case R.id.ll_goods_type:
                showTypePop();
                break;
            case R.id.ll_jsfs:
                AppTools.hideSoftInput(PublishOrEditAuthGoodsSourceActivity.this);
                mSelectSettlementModeDialog.show();
                break;
        }
    }

    private void showTypePop() {
        // Created once and reused; its confirm shows the readable type name and keeps the raw type
        // string in freight_type for submission.
        if (selectCarTypeDialog == null) {
            selectCarTypeDialog = new SelectCarTypeDialog(PublishOrEditAuthGoodsSourceActivity.this, 1, new SelectCarTypeDialog.SelectSingleCarTypeListener() {
                @Override
                public void confirm(String typeStr, String typeName) {
                    tvGoodsType.setText(typeName);
                    freight_type = typeStr;
                }
            });

        }

        selectCarTypeDialog.show();

    }

    /**
     * 初始化选择结算方式弹窗
     */
    private void initSettlementMode() {
        // The confirm callback keeps method, UNLOAD_UNIT_PRICE and the payment label in step with
        // each other.
        if (mSelectSettlementModeDialog == null) {
            mSelectSettlementModeDialog = new SelectSettlementModeDialog(this, new SelectSettlementModeDialog.SelectListener() {
                @Override
                public void confirm(TypeInfo typeInfo, String unload_unit_price) {
                    mSelectSettlementModeDialog.dismiss();
                    // No type picked clears all three, so publicGoods sends method 0 and an unload
                    // price of "0".
                    if (typeInfo == null) {
                        method = 0;
                        UNLOAD_UNIT_PRICE = "";
                        tvPayway.setText("");
                    } else {
                        method = typeInfo.getType();
                        UNLOAD_UNIT_PRICE = unload_unit_price;
                        tvPayway.setText(typeInfo.getName());
                        // Only type 1 keeps the unload price and appends it to the label, so a
                        // type named X with price "50" shows "X (50)", while an empty price shows
                        // just "X".
                        if (typeInfo.getType() == 1) {
                            tvPayway.setText(tvPayway.getText() + (unload_unit_price.equals("") ? "" : (" (" + unload_unit_price + ")")));
                        } else {
                            // Every other type drops the unload price, even if the dialog returned
                            // one.
                            UNLOAD_UNIT_PRICE = "";
                        }

                    }
                }
            });
        }
    }


    private void getDetailData(int id) {
        // Posts only the record id; a body with data is copied into the form by setData, a body
        // without data shows the server message and leaves the form empty.
        PostRequest<BaseResponse<GoodsSourceListBean>> request = OkGo.<BaseResponse<GoodsSourceListBean>>post("https://app.example/api/freight/freightInfo")
                .tag(this)
                .params("id", id);
        request.execute(new DialogEncryptionCallback<BaseResponse<GoodsSourceListBean>>(PublishOrEditAuthGoodsSourceActivity.this, "", GoodsSourceListBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<GoodsSourceListBean>> response) {
                if (response.body().data != null) {
                    GoodsSourceListBean goodsSourceListBean = response.body().data;
                    setData(goodsSourceListBean);

                } else {
                    MyToast.show(PublishOrEditAuthGoodsSourceActivity.this, response.body().msg);
                }
            }

            @Override
            public void onError(Response<BaseResponse<GoodsSourceListBean>> response) {
                // Error handling is left entirely to DialogEncryptionCallback.
                super.onError(response);
            }
        });
    }

    /**
     * Turns off enabling, focus and the key listener, so neither taps nor keyboard input can
     * change the text; nothing in this class restores the key listener, so a locked field stays
     * locked for the screen's lifetime.
     */
    private void setEnableEdit(EditText editText) {
        editText.setEnabled(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setKeyListener(null);
    }

    private void setData(GoodsSourceListBean goodsSourceListBean) {
        // City and area are replaced by "" when null so the label never contains the word null;
        // the province is joined without that check.
        editStarArae.setText(goodsSourceListBean.getStart_province() + (goodsSourceListBean.getStart_city() == null ? "" : goodsSourceListBean.getStart_city()) + (goodsSourceListBean.getStart_area() == null ? "" : goodsSourceListBean.getStart_area()));
        editEndArae.setText(goodsSourceListBean.getEnd_province() + (goodsSourceListBean.getEnd_city() == null ? "" : goodsSourceListBean.getEnd_city()) + (goodsSourceListBean.getEnd_area() == null ? "" : goodsSourceListBean.getEnd_area()));
        sprovince = goodsSourceListBean.getStart_province();
        scity = goodsSourceListBean.getStart_city();
        sarea = goodsSourceListBean.getStart_area();
        eprovince = goodsSourceListBean.getEnd_province();
        ecity = goodsSourceListBean.getEnd_city();
        earea = goodsSourceListBean.getEnd_area();

        // Ids are turned into text the same way the popup callbacks do, so publicGoods sends the
        // same shape whether the region came from the server or a pick.
        sprov_id = goodsSourceListBean.getSprov_id() + "";
        scity_id = goodsSourceListBean.getScity_id() + "";
        sarea_id = goodsSourceListBean.getSarea_id() + "";
        eprov_id = goodsSourceListBean.getEprov_id() + "";
        ecity_id = goodsSourceListBean.getEcity_id() + "";
        earea_id = goodsSourceListBean.getEarea_id() + "";

        etGoodsName.setText(goodsSourceListBean.getGoodsname());
        // Appending "000" to the stamp text multiplies it by 1000 as a string, so a stamp of 1
        // becomes "1000" before formatting as yyyy/MM/dd.
        tvStarTime.setText(DateTimeUtil.stampToDate("yyyy/MM/dd", goodsSourceListBean.getTime() + "000"));
        editGoodsNum.setText(goodsSourceListBean.getNumber() + "");
        // A price that is empty or parses to zero leaves the field blank, so "0" or "0.00" shows
        // as no price.
        if (!StringUtils.isNullOrEmpty(goodsSourceListBean.getPrice())&&Double.parseDouble(goodsSourceListBean.getPrice())!=0){
            editGoodsPrice.setText(goodsSourceListBean.getPrice());
        }

        // The label shows text derived from freight_type, while the raw value is kept in
        // freight_type for submission.
        tvGoodsType.setText(StringUtils.getNumber(goodsSourceListBean.getFreight_type()));
        freight_type = goodsSourceListBean.getFreight_type();


        // Restores the settlement state and primes the dialog with it, but shows the server's
        // method_text label instead of rebuilding it the way the confirm callback does.
        method = goodsSourceListBean.getMethod();
        UNLOAD_UNIT_PRICE = goodsSourceListBean.getUnload_unit_price();
        mSelectSettlementModeDialog.initData(method, UNLOAD_UNIT_PRICE);
        tvPayway.setText(goodsSourceListBean.getMethod_text());


        // The switch is on only when is_invoicing is exactly 1.
        sbKp.setChecked(goodsSourceListBean.getIs_invoicing() == 1);
        editMarker.setText(goodsSourceListBean.getComment());
        etPhone.setText(goodsSourceListBean.getPhone());


        // Locking applies only when place_order_mode is 3 and audit_status is 2; in that case each
        // branch below ends in changeSet(0) or changeSet(1), and in every other case all fields
        // stay editable.
        place_order_mode = goodsSourceListBean.getPlace_order_mode();
        if (goodsSourceListBean.getPlace_order_mode() == 3) {
            if (goodsSourceListBean.getAudit_status() != 1 && goodsSourceListBean.getAudit_status() == 2) {
                if (goodsSourceListBean.getStatuss() == 2) {
                    if (goodsSourceListBean.getDisabled_mode() != 0) {
                        changeSet(0);
                    } else {
                        // With statuss 2 and disabled_mode 0, a remaining number below 18 locks
                        // with the tips shown (mode 0) and 18 or more uses mode 1, so 20 tons
                        // gives changeSet(1) and 10 tons gives changeSet(0).
                        if (DoubleUtil.getDouble(goodsSourceListBean.getNumber())<18){
                            changeSet(0);

                        }else {
                            changeSet(1);
                        }

                    }
                } else {
                    // When statuss is not 2, goods_status 2 selects mode 1 and anything else mode
                    // 0.
                    if (goodsSourceListBean.getGoods_status() == 2) {
                        changeSet(1);
                    } else {
                        changeSet(0);
                    }
                }
            }

            // The sold and remaining tonnage line appears for every mode-3 record, whatever its
            // audit state.
            tvSy.setVisibility(View.VISIBLE);
            tvSy.setText("（已售出" + goodsSourceListBean.getSold_number() + "吨，剩余" + goodsSourceListBean.getNumber() + "吨）");
        }
    }

    /**
     * 修改货源信息设置
     *
     * @param mode 0:仅可修改货量和备注，并显示编辑提示 1：仅可修改货量
     */
    private void changeSet(int mode) {
        // Both modes disable the same rows, switch and fields, leaving the tonnage field editable;
        // mode 0 also shows the edit tips, and mode 1 also locks the remark.
        if (mode == 0) {
            tvEditTips.setVisibility(View.VISIBLE);
            llStart.setEnabled(false);
            llEnd.setEnabled(false);
            llStartTime.setEnabled(false);
            llGoodsType.setEnabled(false);
            sbKp.setEnabled(false);
            llJsfs.setEnabled(false);

            setEnableEdit(etGoodsName);
            setEnableEdit(editGoodsPrice);
            setEnableEdit(etPhone);
        } else {
            //禁用发布城市  时间 货物类型
            llStart.setEnabled(false);
            llEnd.setEnabled(false);
            llStartTime.setEnabled(false);
            llGoodsType.setEnabled(false);
            sbKp.setEnabled(false);
            llJsfs.setEnabled(false);

            setEnableEdit(etGoodsName);
            setEnableEdit(editGoodsPrice);
            setEnableEdit(etPhone);

            setEnableEdit(etGoodsName);
            setEnableEdit(editMarker);
        }
    }

    /**
     * Read in initData; onClick reads it for the auth button, so a tap before initData runs would
     * find it null.
     */
    private UserInfoBean userInfo;

    /**
     * Checks run in a fixed order and stop at the first failure, each showing a message and
     * re-enabling the submit button: regions, goods name, date, tonnage, unload price, phone, then
     * the date window.
     */
    private void publicGoods() {

        if (StringUtils.isNullOrEmpty(editStarArae.getText().toString())) {
            MyToast.show(PublishOrEditAuthGoodsSourceActivity.this, "请选择出发城市");
            tvSub.setClickable(true);
            return;
        } else if (StringUtils.isNullOrEmpty(editEndArae.getText().toString())) {
            MyToast.show(PublishOrEditAuthGoodsSourceActivity.this, "请选择到达城市");
            tvSub.setClickable(true);
            return;
        } else if (StringUtils.isNullOrEmpty(etGoodsName.getText().toString())) {
            MyToast.show(PublishOrEditAuthGoodsSourceActivity.this, "请输入货物名称");
            tvSub.setClickable(true);
            return;
        }
        // The date field is empty until the picker or setData fills it.
        if (tvStarTime.getText().toString().equals("")) {
            MyToast.show(PublishOrEditAuthGoodsSourceActivity.this, "请选择起运日期");
            tvSub.setClickable(true);
            return;
        }

        //是否是开票货源
        String isKp;
        // The switch is sent as the string "1" or "0".
        if (sbKp.isChecked()) {
            isKp = "1";
        } else {
            isKp = "0";
        }
        // With invoicing on, a price without tonnage is rejected here; the later check repeats
        // this for any numeric price.
        if (sbKp.isChecked() && !TextUtils.isEmpty(editGoodsPrice.getText().toString()) &&
                TextUtils.isEmpty(editGoodsNum.getText().toString())) {
            MyToast.show(PublishOrEditAuthGoodsSourceActivity.this, "请输入货量");
            tvSub.setClickable(true);
            return;
        }
        //判断卸结价格是否异常
        if (method == 1 && !"".equals(UNLOAD_UNIT_PRICE)) {
            //金额不能为空
            if(!DoubleUtil.isDouble(editGoodsPrice.getText().toString())){
                // A settlement type 1 with an unload price needs a numeric price to compare
                // against.
                MyToast.show(this, "请填写起运单价");
                tvSub.setClickable(true);
                return;
            }

            // Rejects when the price is below the unload price: price 100 with unload 120 stops
            // here, while 120 with unload 100 passes.
            if (Double.parseDouble(editGoodsPrice.getText().toString()) < Double.parseDouble(UNLOAD_UNIT_PRICE)) {
                MyToast.show(this, "卸结价格不能大于起运单价");
                tvSub.setClickable(true);
                return;
            }
        }

        //有金额数据但无重量时提示输入重量
        if (DoubleUtil.isDouble(editGoodsPrice.getText().toString())&&TextUtils.isEmpty(editGoodsNum.getText().toString())) {
            // Applies whether invoicing is on or off: any numeric price with empty tonnage is
            // refused.
            MyToast.show(PublishOrEditAuthGoodsSourceActivity.this, "请输入货物重量");
            tvSub.setClickable(true);
            return;
        }

        // An empty phone is accepted; otherwise the untrimmed text must be exactly 11 characters,
        // while the trimmed text is what gets sent.
        if (StringUtils.isNullOrEmpty(etPhone.getText().toString())) {
        } else if (etPhone.getText().toString().length() != 11) {
            MyToast.show(PublishOrEditAuthGoodsSourceActivity.this, "联系电话应为11位数");
            tvSub.setClickable(true);
            return;
        }

        // Editing a mode-3 record skips the date window check, since that record's date row may be
        // locked; all other cases abort when judgeTime returns true.
        if (flag == 4213 && place_order_mode == 3) {

        } else {
            if (DateTimeUtil.judgeTime(this, tvStarTime.getText().toString())) {
                tvSub.setClickable(true);
                return;
            }
        }

        // An empty remark is sent as "无" so the comment parameter is never blank.
        String marker = StringUtils.isNullOrEmpty(editMarker.getText().toString()) ? "无" : editMarker.getText().toString();
        // Price and tonnage are sent as raw field text, possibly empty; the date text is turned
        // back into a stamp with the same yyyy/MM/dd pattern used when displaying it.
        PostRequest<BaseResponse<GoodsSourceListBean>> request = OkGo.<BaseResponse<GoodsSourceListBean>>post("https://app.example/api/plussign/freight")
                .tag(this)
                .params("id", id)
                .params("sprovince", sprovince)
                .params("scity", scity)
                .params("sarea", sarea)
                .params("eprovince", eprovince)
                .params("ecity", ecity)
                .params("earea", earea)
                .params("sprov_id", sprov_id)
                .params("scity_id", scity_id)
                .params("sarea_id", sarea_id)
                .params("eprov_id", eprov_id)
                .params("ecity_id", ecity_id)
                .params("earea_id", earea_id)
                .params("goodsname", etGoodsName.getText().toString())
                .params("number", editGoodsNum.getText().toString())
                .params("is_invoicing", isKp)
                .params("price", editGoodsPrice.getText().toString())
                .params("freight_type", freight_type)
                .params("method", method)
                .params("unload_unit_price", UNLOAD_UNIT_PRICE.equals("") ? ("0") : UNLOAD_UNIT_PRICE)
                .params("comment", marker)
                .params("phone",
                        etPhone.getText().toString().trim())
                .params("time", DateTimeUtil.dateToStamp("yyyy/MM/dd", tvStarTime.getText().toString()));
        request.execute(new DialogCallback<BaseResponse<GoodsSourceListBean>>(PublishOrEditAuthGoodsSourceActivity.this, "正在发布...") {
            @Override
            public void onSuccess(Response<BaseResponse<GoodsSourceListBean>> response) {
                // An edit posts RefreshMyListEvent(11, 3) so lists showing this record refresh. A
                // publish opens the success page with share data. With null data the server
                // message is shown and the form stays open.
                if (response.body().data != null) {
                    if (flag == 4213) {
                        MyToast.show(PublishOrEditAuthGoodsSourceActivity.this, response.body().msg);
                        RefreshMyListEvent refreshMyListEvent = new RefreshMyListEvent(11, 3);
                        EventBus.getDefault().post(refreshMyListEvent);


                    } else {
                        // The share title and content are built from the saved record in the
                        // response, not from the form fields.
                        String goodsInfo = StringUtils.getShareText(response.body().data.getStart_province(), response.body().data.getStart_city(), response.body().data.getStart_area(),
                                response.body().data.getEnd_province(), response.body().data.getEnd_city(), response.body().data.getEnd_area(), response.body().data.getGoodsname());

                        Bundle bundle = new Bundle();
                        //小程序分享
                        bundle.putBoolean("isApplets",true);
                        // The mini-program path is the stored share prefix followed directly by
                        // the new record's id.
                        bundle.putString("appletsUrl", MMKVUtils.INSTANCE.getShareFreightPath()+response.body().data.getId());

                        //app h5分享
                        bundle.putString("url", "/share/freight?id=" + response.body().data.getId());
                        bundle.putString("title", goodsInfo);
                        bundle.putString("content", "我发布了一条【" + response.body().data.getStart_province() + response.body().data.getStart_city() + response.body().data.getStart_area() + "-"
                                + response.body().data.getEnd_province() + response.body().data.getEnd_city() + response.body().data.getEnd_area() + "】的货源信息,赶快来看看吧！");
                        bundle.putString("img", "");
                        // The success page's isKp flag follows whether a price was typed, not the
                        // invoicing switch.
                        if (!TextUtils.isEmpty(editGoodsPrice.getText().toString())) {
                            bundle.putBoolean("isKp", true);
                        }
                        ActivitySkipUtil.skip(PublishOrEditAuthGoodsSourceActivity.this, PublishSuccessActivity.class, bundle);
                    }
                } else {
                    // Returning here skips the analytics and finish below, so the user can correct
                    // the form; onFinish still re-enables the button.
                    MyToast.show(PublishOrEditAuthGoodsSourceActivity.this, response.body().msg);
                    return;
                }
                // Only a successful body reaches this point, so these events and the finish happen
                // once per saved listing.
                if (flag == 4213) {
                    MobclickAgent.onEvent(PublishOrEditAuthGoodsSourceActivity.this, "w_GoodsModify");

                } else {
                    MobclickAgent.onEvent(PublishOrEditAuthGoodsSourceActivity.this, "f_GoodsSure");
                }
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the button is usable again if the screen stays
                // open.
                tvSub.setClickable(true);
            }
        });
    }


    /**
     * Asks for the app init info and keeps only its data, which supplies the invoicing tips text
     * for the tips dialog; a body without data leaves popInfoBean null.
     */
    private void getPopInfo() {
        PostRequest<BaseResponse<PopInfoBean>> response = OkGo.<BaseResponse<PopInfoBean>>post("https://app.example/api/index/init")
                .tag(this);
        response.execute(new DialogCallback<BaseResponse<PopInfoBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<PopInfoBean>> response) {
                if (response.body().data != null) {
                    popInfoBean = response.body().data;
                }
            }
        });
    }


}
