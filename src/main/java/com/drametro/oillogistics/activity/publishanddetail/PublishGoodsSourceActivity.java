/*
 * Collects a freight listing (route, goods name, quantity, price, goods type, settlement method,
 * loading date, phone, remark) and either posts it to the server or returns it to the calling
 * screen, depending on the integer flag from the launching Intent. initViewAction must run before
 * initData: it reads flag and id, sets the title and button text, builds the two city pops and the
 * settlement dialog, and installs input filters. initData then fills the form: from the server by
 * id when flag is 4213, from the serialized "item" extra when it is 4214, or with the stored user
 * phone otherwise. Picker callbacks and both setData overloads write into shared fields (location
 * names and ids, freight_type, method), which publicGoods and setResultInfo read when tvSub is
 * tapped.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.BatchResult;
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
import com.drametro.oillogistics.utils.AuthUtils;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.SoftKeyInputHidWidget;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.TextWatcherListener;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 发布货源信息
 */
public class PublishGoodsSourceActivity extends BaseActivity
{
    @BindView(R.id.edit_star_arae)
    AutoFitTextView      editStarArae;
    @BindView(R.id.ll_start)
    LinearLayout         llStart;
    @BindView(R.id.ll_end)
    LinearLayout         llEnd;
    @BindView(R.id.edit_end_arae)
    AutoFitTextView      editEndArae;
    @BindView(R.id.tv_goodsName)
    EditText             etGoodsName;
    @BindView(R.id.ll_start_time)
    LinearLayout         llStartTime;
    @BindView(R.id.edit_goodsNum)
    EditText             editGoodsNum;
    @BindView(R.id.sb_kp)
    SwitchButton         sbKp;
    @BindView(R.id.edit_goodsPrice)
    EditText             editGoodsPrice;
    @BindView(R.id.ll_goods_type)
    LinearLayout         llGoodsType;
    @BindView(R.id.tv_goods_type)
    TextView             tvGoodsType;
    @BindView(R.id.tv_sub)
    TextView             tvSub;
    @BindView(R.id.edit_marker)
    EditText             editMarker;
    @BindView(R.id.tv_star_time)
    TextView             tvStarTime;
    @BindView(R.id.ll_kp)
    LinearLayout         llKp;
    @BindView(R.id.ll_jsfs)
    LinearLayout         llJsfs;
    @BindView(R.id.tv_payway)
    TextView             tvPayway;
    @BindView(R.id.et_phone)
    EditText             etPhone;
    @BindView(R.id.actionbar)
    com.drametro.oillogistics.customview.actionbar.Actionbar actionbar;
    @BindView(R.id.tv_tips_content)
    TextView             tvTipsContent;
    @BindView(R.id.tv_edit_tips)
    TextView tvEditTips;
    @BindView(R.id.iv_tips)
    ImageView            ivTips;
    @BindView(R.id.ll_tips)
    LinearLayout         llTips;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    /**
     * Two separate city pops, one anchored under llStart and one under llEnd, so each keeps its
     * own selection state between openings.
     */
    private PublishGoodsSourceSelectCityPop startSelectCityPop;
    private PublishGoodsSourceSelectCityPop endSelectCityPop;
    /**
     * Location names and ids start as "" rather than null, so a request sent before any city is
     * picked carries empty strings.
     */
    private String sprovince = "", scity = "", sarea = ""; //发货地点
    private String eprovince   = "", ecity = "", earea = ""; //到达地点
    /**
     * Region ids are kept as strings because the pop callback hands back ints that are turned into
     * text with pId + "", and the same string form is sent as request params and stored in
     * BatchResult.ListBean.
     */
    private String sprov_id    = "", scity_id = "", sarea_id = ""; //发货地点id
    private String eprov_id    = "", ecity_id = "", earea_id = ""; //到达地点id
    private UserInfoBean userInfo;
    private PopInfoBean popinfo;
    private String freight_type;
    private SelectCarTypeDialog selectCarTypeDialog;
    /**
     * Set only from the "flag" Intent extra in initViewAction; 4213 and 4214 pick the two edit
     * paths, and any other value, including the default 0 when the extra is absent, takes the
     * publish path.
     */
    private int                     flag        = 0;//标记是创建发布货源还是编辑货源
    /**
     * Record id from the "id" extra; it is sent as the "id" param on every publish, so on the
     * create path it stays 0 unless the launcher supplies one.
     */
    private int                     id          = 0;
    /**
     * Settlement method code; 0 when nothing has been chosen or the dialog is confirmed with no
     * item.
     */
    private int                     method      = 0;
    private SelectSettlementModeDialog mSelectSettlementModeDialog;
    /**
     * Only ever 1 in this class, so the start pop always writes the start fields and the end pop
     * the end fields.
     */
    private int changeType = 1;

    @Override
    protected void initData()
    {
        // userInfo must be loaded here, before getPopInfo runs, because its success callback reads
        // the licensor status from it.
        userInfo = SharedPreUtil.getInstance().getUserInfo();

        llKp.setVisibility(View.GONE);
        llJsfs.setVisibility(View.VISIBLE);
        // Depends on initViewAction having set flag already; if initData ran first, flag would
        // still be 0 and the edit paths would never be taken.
        if (flag == 4213) {//编辑货源
            BaseApplication.getInstance().point(this,35);
            MobclickAgent.onEvent(this, "update_freight_page");
            getDetailData(id);
            getPopInfo();
        } else if (flag == 4214) {
            // The whole record comes from the Intent, so no network call is made and getPopInfo is
            // not run on this path.
            setData((BatchResult.ListBean) getIntent().getSerializableExtra("item"));
        } else {
            BaseApplication.getInstance().point(this,34);

            MobclickAgent.onEvent(this, "create_freight_page");
            getPopInfo();
            etPhone.setText(SharedPreUtil.getInstance().getUserPhone());
        }
        // mSelectSettlementModeDialog is created in initViewAction via initSettlementMode, so this
        // call needs that method to have run first or it would hit null.
        mSelectSettlementModeDialog.isShowEdit(false);
    }

    @Override
    protected int setLayout()
    {
        return R.layout.activity_publish_goods;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState)
    {
        SoftKeyInputHidWidget.assistActivity(this);

        // getInt returns 0 for a missing key, so a bundle without "flag" or "id" leaves both at 0.
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            flag = bundleExtra.getInt("flag");
            id = bundleExtra.getInt("id");
        }
        if (flag == 4213) {//编辑货源
            actionbar.setTitleTxt("编辑货源信息");
            tvSub.setText("修改提交");
        } else if (flag == 4214) {
            actionbar.setTitleTxt("编辑货源信息");
            tvSub.setText("保存");
        }else{
            tvSub.setText("发布");
        }

        actionbar.setListener(new Actionbar.ActionbarOnClickListener()
        {
            @Override
            public void leftOnClickListener(View view)
            {
                AppTools.hideSoftInput(PublishGoodsSourceActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View view)
            {
            }
        });

        // Each selection stores the three names and three ids together and shows the concatenated
        // names, so the displayed text and the submitted fields stay in step.
        startSelectCityPop = new PublishGoodsSourceSelectCityPop(this, new PublishGoodsSourceSelectCityPop.SelectCallBack()
        {
            @Override
            public void onSelected(String province, String city, String area, int pId, int cId, int aId)
            {
                if (changeType == 1){
                    sprovince = province;
                    scity = city;
                    sarea = area;
                    sprov_id = pId + "";
                    scity_id = cId + "";
                    sarea_id = aId + "";
                    editStarArae.setText(sprovince + scity + sarea);
                    startSelectCityPop.dismiss();
                }else {
                    eprovince = province;
                    ecity = city;
                    earea = area;
                    eprov_id = pId + "";
                    ecity_id = cId + "";
                    earea_id = aId + "";
                    editEndArae.setText(eprovince + ecity + earea);
                    startSelectCityPop.dismiss();
                }
            }
        });

        // Mirrors the start pop's callback; since changeType stays 1, this one fills the end
        // fields.
        endSelectCityPop = new PublishGoodsSourceSelectCityPop(this, new PublishGoodsSourceSelectCityPop.SelectCallBack()
        {
            @Override
            public void onSelected(String province, String city, String area, int pId, int cId, int aId)
            {
                if (changeType == 1){
                    eprovince = province;
                    ecity = city;
                    earea = area;
                    eprov_id = pId + "";
                    ecity_id = cId + "";
                    earea_id = aId + "";
                    editEndArae.setText(eprovince + ecity + earea);
                    endSelectCityPop.dismiss();
                }else {
                    sprovince = province;
                    scity = city;
                    sarea = area;
                    sprov_id = pId + "";
                    scity_id = cId + "";
                    sarea_id = aId + "";
                    editStarArae.setText(sprovince + scity + sarea);
                    endSelectCityPop.dismiss();
                }
            }
        });

        editGoodsNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (s.startsWith("0")) {
                    editable.clear();
                }
                if (s.startsWith(".")) {
                    editable.clear();
                }
            }
        });

        editGoodsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (s.startsWith("0")) {
                    editable.clear();
                }
                if (s.startsWith(".")) {
                    editable.clear();
                }
            }
        });

        etGoodsName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Longer input is cut to its first 10 characters; clear plus append fires this
                // callback once more with length 10, which no longer triggers the cut, so it does
                // not loop.
                if (editable.length() > 10) {
                    MyToast.show(PublishGoodsSourceActivity.this,"货物名称最长十个字");
                    CharSequence charSequence = editable.subSequence(0, 10);
                    editable.clear();
                    editable.append(charSequence);
                }
            }
        });

        initSettlementMode();

        // Applies the StringUtils emoji handling to the remark field only.
        StringUtils.inputEmoji(editMarker);
    }

    /**
     * Creates the settlement dialog once; later calls keep the existing instance, so its selection
     * survives being reopened.
     */
    private void initSettlementMode() {
        if (mSelectSettlementModeDialog == null) {
            mSelectSettlementModeDialog = new SelectSettlementModeDialog(this, new SelectSettlementModeDialog.SelectListener() {
                @Override
                public void confirm(TypeInfo item, String text) {
                    mSelectSettlementModeDialog.dismiss();
                    // A confirm with no item resets method to 0 and blanks the label instead of
                    // keeping the earlier choice.
                    if (item == null) {
                        method = 0;
                        tvPayway.setText("");
                    } else {
                        method = item.getType();
                        tvPayway.setText(item.getName());
                    }
                }
            });
        }
    }

    /**
     * ButterKnife routes taps on these seven views to this one handler, which branches on the view
     * id.
     */
    @OnClick({R.id.ll_start, R.id.ll_end, R.id.ll_start_time, R.id.tv_sub, R.id.ll_goods_type, R.id.ll_jsfs,R.id.tv_auth})
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.tv_auth:  //立即认证
                AuthUtils.INSTANCE.user_licensor_auth(this);
                break;
            case R.id.ll_start:  //发货城市
                AppTools.hideSoftInput(PublishGoodsSourceActivity.this);
                // The keyboard is hidden first so the drop-down appears under llStart without the
                // input method covering it.
                startSelectCityPop.showAsDropDown(llStart, 0, 0);
                break;
            case R.id.ll_end:  //到达城市
                AppTools.hideSoftInput(PublishGoodsSourceActivity.this);  //隐藏键盘
                endSelectCityPop.showAsDropDown(llEnd, 0, 0);
                break;
            case R.id.ll_start_time:
                AppTools.hideSoftInput(PublishGoodsSourceActivity.this);
                //选择时间dialog
                SelectPickerDialog.showTimePicker(this, new SelectPickerDialog.TimeSelectListener()
                {
                    @Override
                    public void TimeSelect(int year, int month, int day)
                    {
                        // Month and day are written without zero padding, so month 3 and day 5
                        // give a text ending in "/3/5"; this text is later read back with the
                        // "yyyy/MM/dd" pattern.
                        tvStarTime.setText(year + "/" + month + "/" + day);
                    }
                });
                break;
            case R.id.tv_sub:  //保存
                // With flag 4214 nothing is sent to the server; the form is validated and handed
                // back to the caller through setResultInfo.
                if (flag == 4214) {  //编辑未提交的货源，回传结果
                    setResultInfo();
                } else {
                    if (flag == 4213){  //编辑
                        BaseApplication.getInstance().point(this,9);
                        MobclickAgent.onEvent(this, "update_freight_submit");
                    }else{
                        BaseApplication.getInstance().point(this,8);
                        MobclickAgent.onEvent(this, "create_freight_not_licensor_submit");
                    }
                    // The button is disabled before publicGoods runs; each early return in
                    // publicGoods and the request's onFinish turn it back on, which blocks double
                    // submissions while a request is in flight.
                    tvSub.setClickable(false);
                    publicGoods();//发布货源
                }
                break;
            case R.id.ll_goods_type://货物类型
                showTypePop();
                break;
            case R.id.ll_jsfs:
                AppTools.hideSoftInput(this);
                mSelectSettlementModeDialog.show();
                break;

        }
    }

    /**
     * Builds the goods-type dialog on first use and reuses it; confirm keeps the raw item value
     * for submission in freight_type and shows the text label.
     */
    private void showTypePop() {
        if (selectCarTypeDialog == null) {
            selectCarTypeDialog = new SelectCarTypeDialog(this, 1, new SelectCarTypeDialog.SelectSingleCarTypeListener() {
                @Override
                public void confirm(String item, String text) {
                    tvGoodsType.setText(text);
                    freight_type = item;
                }
            });
        }
        selectCarTypeDialog.show();
    }

    /**
     * Loads an existing listing by id for the 4213 edit path; the encrypted callback is given
     * GoodsSourceListBean.class to decode the body, and a non-null data object fills the form
     * through setData, otherwise the server message is shown.
     */
    private void getDetailData(int goodsid)
    {
        OkGo.<BaseResponse<GoodsSourceListBean>>post("https://www.freight-host.example/api/freight/freightInfo")
                .tag(this)
                .params("id", goodsid)
                .execute(new DialogEncryptionCallback<BaseResponse<GoodsSourceListBean>>(this, "", GoodsSourceListBean.class)
                {
                    @Override
                    public void onSuccess(Response<BaseResponse<GoodsSourceListBean>> response)
                    {
                        if (response.body().data != null) {
                            GoodsSourceListBean data = response.body().data;
                            setData(data);
                        } else {
                            MyToast.show(PublishGoodsSourceActivity.this,response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<GoodsSourceListBean>> response)
                    {
                        super.onError(response);
                    }
                });
    }

    /**
     * Fills every input and the shared location, type and method fields from a server record, so
     * that submitting unchanged data sends the same values back.
     */
    private void setData(GoodsSourceListBean data)
    {
        // City and area are null-checked so a province-only record shows just the province; the
        // province itself is concatenated unguarded.
        editStarArae.setText(data.getStart_province() + (data.getStart_city() == null ? "" : data.getStart_city()) + (data.getStart_area() == null ? "" : data.getStart_area()));
        editEndArae.setText(data.getEnd_province() + (data.getEnd_city() == null ? "" : data.getEnd_city()) + (data.getEnd_area() == null ? "" : data.getEnd_area()));

        sprovince = data.getStart_province();
        scity = data.getStart_city();
        sarea = data.getStart_area();

        eprovince = data.getEnd_province();
        ecity = data.getEnd_city();
        earea = data.getEnd_area();

        sprov_id = data.getSprov_id()+"";
        scity_id = data.getScity_id()+"";
        sarea_id = data.getSarea_id()+"";
        eprov_id = data.getEprov_id()+"";
        ecity_id = data.getEcity_id()+"";
        earea_id = data.getEarea_id()+"";

        etGoodsName.setText(data.getGoodsname());

        // The record's time is in seconds; appending "000" makes a millisecond string, for example
        // 1600000000 becomes "1600000000000".
        tvStarTime.setText(DateTimeUtil.stampToDate("yyyy/MM/dd", data.getTime() + "000"));

        editGoodsNum.setText(data.getNumber() + "");

        // A price that is empty or parses to zero, such as "0" or "0.00", leaves the price field
        // blank instead of showing 0.
        if (!StringUtils.isNullOrEmpty(data.getPrice()) && Double.parseDouble(data.getPrice()) != 0) {
            editGoodsPrice.setText(data.getPrice());
        }
        // The visible label is StringUtils.getNumber of the type value, while the unmodified value
        // goes into freight_type for resubmission.
        tvGoodsType.setText(StringUtils.getNumber(data.getFreight_type()));
        freight_type = data.getFreight_type();

        // The dialog is preset with the stored method so reopening it shows the current choice,
        // and the label uses the server's method_text.
        method = data.getMethod();
        mSelectSettlementModeDialog.initData(method);
        tvPayway.setText(data.getMethod_text());
        editMarker.setText(data.getComment());
        etPhone.setText(data.getPhone());
    }

    /**
     * Fills the form from a BatchResult.ListBean passed in the Intent; unlike the server overload,
     * the location parts are concatenated without null checks and the payment label is derived
     * locally from the method code.
     */
    private void setData(BatchResult.ListBean data) {
        editStarArae.setText(data.getSprovince() + data.getScity() + data.getSarea());
        editEndArae.setText(data.getEprovince() + data.getEcity() + data.getEarea());

        sprovince = data.getSprovince();
        scity = data.getScity();
        sarea = data.getSarea();

        eprovince = data.getEprovince();
        ecity = data.getEcity();
        earea = data.getEarea();

        sprov_id = data.getSprov_id()+"";
        scity_id = data.getScity_id()+"";
        sarea_id = data.getSarea_id()+"";
        eprov_id = data.getEprov_id()+"";
        ecity_id = data.getEcity_id()+"";
        earea_id = data.getEarea_id()+"";


        etGoodsName.setText(data.getGoodsname());

        tvStarTime.setText(DateTimeUtil.stampToDate("yyyy/MM/dd", data.getTime() + "000"));

        if (!StringUtils.isNullOrEmpty(data.getPrice()) && Double.parseDouble(data.getPrice()) != 0) {
            editGoodsPrice.setText(data.getPrice());
        }
        tvGoodsType.setText(StringUtils.getNumber(data.getFreight_type()));
        freight_type = data.getFreight_type();

        // Quantity is copied only when present, so an empty number leaves the field untouched.
        if (!StringUtils.isNullOrEmpty(data.getNumber())) {
            editGoodsNum.setText(data.getNumber());
        }
        method = data.getMethod();
        mSelectSettlementModeDialog.initData(method);
        // Codes 0 to 4 map to fixed labels; any other code leaves tvPayway as it was, while method
        // still holds the raw value.
        if (data.getMethod() == 0) {
            tvPayway.setText("协商");
        } else if (data.getMethod() == 1) {
            tvPayway.setText("卸结");
        } else if (data.getMethod() == 2) {
            tvPayway.setText("周结");
        } else if (data.getMethod() == 3) {
            tvPayway.setText("月结");
        } else if (data.getMethod() == 4) {
            tvPayway.setText("见单结");
        }

        // The invoicing switch is set from is_invoicing == 1 even though its row llKp is hidden in
        // initData.
        sbKp.setChecked(data.getIs_invoicing() == 1);
        // An empty phone in the record falls back to the phone stored for the current user.
        etPhone.setText(StringUtils.isNullOrEmpty(data.getPhone()) ? SharedPreUtil.getInstance().getUserPhone() : data.getPhone());
        editMarker.setText(data.getComment());
    }

    /**
     * Validates the form for the 4214 path, packs it into a new BatchResult.ListBean and returns
     * it as the "item" extra with RESULT_OK, then closes; the caller receives it in its activity
     * result.
     */
    private void setResultInfo()
    {
        if (StringUtils.isNullOrEmpty(etGoodsName.getText().toString())) {
            MyToast.show(PublishGoodsSourceActivity.this,"请输入货物名称");
            return;
        }
        // This path requires at least 11 characters after trimming, whereas publicGoods treats the
        // phone as optional but, when it is given, requires exactly 11 characters.
        if (etPhone.getText().toString().trim().length() < 11) {
            MyToast.show(PublishGoodsSourceActivity.this,"请输入正确的手机号码");
            return;
        }
        BatchResult.ListBean listBean = new BatchResult.ListBean();
        listBean.setGoodsname(etGoodsName.getText().toString().trim());
        // Parses the date text back with the same "yyyy/MM/dd" pattern used when it was displayed.
        listBean.setTime(DateTimeUtil.dateToLongTime("yyyy/MM/dd", tvStarTime.getText().toString()));
        listBean.setNumber(editGoodsNum.getText().toString().trim());
        // An empty price is stored as "0", which setData later treats as no price and leaves
        // blank.
        listBean.setPrice(!StringUtils.isNullOrEmpty(editGoodsPrice.getText().toString()) ? editGoodsPrice.getText().toString() : "0");
        listBean.setComment(editMarker.getText().toString().trim());
        listBean.setMethod(method);
        listBean.setPhone(etPhone.getText().toString().trim());

        listBean.setSprovince(sprovince);
        listBean.setScity(scity);
        listBean.setSarea(sarea);
        listBean.setSprov_id(sprov_id);
        listBean.setScity_id(scity_id);
        listBean.setSarea_id(sarea_id);
        listBean.setEprovince(eprovince);
        listBean.setEcity(ecity);
        listBean.setEarea(earea);
        listBean.setEprov_id(eprov_id);
        listBean.setEcity_id(ecity_id);
        listBean.setEarea_id(earea_id);

        listBean.setFreight_type(freight_type);
        listBean.setNumber(editGoodsNum.getText().toString());

        Intent intent = new Intent();
        intent.putExtra("item", listBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Checks the start city, end city, goods name, phone and date in that order, stopping at the
     * first failure, then posts the whole form; every failure re-enables tvSub because onClick
     * disabled it before calling here.
     */
    private void publicGoods()
    {
        // Emptiness is judged from the displayed text, which is only set together with the
        // location fields by the pops or setData.
        if (StringUtils.isNullOrEmpty(editStarArae.getText().toString())) {
            MyToast.show(PublishGoodsSourceActivity.this,"请选择出发城市");
            tvSub.setClickable(true);
            return;
        }
        if (StringUtils.isNullOrEmpty(editEndArae.getText().toString())) {
            MyToast.show(PublishGoodsSourceActivity.this,"请选择到达城市");
            tvSub.setClickable(true);
            return;
        }
        if (StringUtils.isNullOrEmpty(etGoodsName.getText().toString())) {
            MyToast.show(PublishGoodsSourceActivity.this,"请输入货物名称");
            tvSub.setClickable(true);
            return;
        }
        // The phone may be left empty; a non-empty value must be exactly 11 characters, counted
        // without trimming, so a space would make "12345678901 " fail.
        if (!StringUtils.isNullOrEmpty(etPhone.getText().toString())) {
            if (etPhone.getText().toString().length() != 11) {
                MyToast.show(PublishGoodsSourceActivity.this,"联系电话应为11位数");
                tvSub.setClickable(true);
                return;
            }
        }
        // When DateTimeUtil.judgeTime returns true the submission stops here and the button is
        // re-enabled.
        if (DateTimeUtil.judgeTime(this,tvStarTime.getText().toString())){
            tvSub.setClickable(true);
            return;
        }
        //留言为空时默认为无
        String comment;
        // An empty remark is sent as "无", as the note above says, so the server never receives an
        // empty comment.
        if (!StringUtils.isNullOrEmpty(editMarker.getText().toString())) {
            comment = editMarker.getText().toString();
        }else {
                comment = "无";
        }

        // The same request is used for create and edit; the "id" param (0 unless supplied by the
        // launcher) and the flag-dependent branches in the callback are what separate the two.
        OkGo.<BaseResponse<GoodsSourceListBean>>post("https://www.freight-host.example/api/plussign/freight")
                .tag(this)
                .params("id", id) //修改货源id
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
                .params("goodsname", etGoodsName.getText().toString())//货物名称
                .params("number", editGoodsNum.getText().toString())
                .params("price", editGoodsPrice.getText().toString())//价格
                .params("freight_type", freight_type)//货物类型
                .params("method", method)//结算方式
                .params("comment", comment)
                .params("phone", etPhone.getText().toString().trim())
                .params("time", DateTimeUtil.dateToStamp("yyyy/MM/dd", tvStarTime.getText().toString()))
                .execute(new DialogCallback<BaseResponse<GoodsSourceListBean>>(this, "正在发布...")
                {
                    // Uses the returned data object to decide success: an edit shows the message
                    // and posts a RefreshMyListEvent, while a new listing builds share text from
                    // the returned route and opens PublishSuccessActivity with it.
                    @Override
                    public void onSuccess(Response<BaseResponse<GoodsSourceListBean>> response)
                    {
                        if (response.body().data != null) {
                            if (flag == 4213) {
                                MyToast.show(PublishGoodsSourceActivity.this,response.body().msg);
                                RefreshMyListEvent event = new RefreshMyListEvent(11, 3);
                                EventBus.getDefault().post(event);
                            } else {
                                String shareText = StringUtils.getShareText(response.body().data.getStart_province(), response.body().data.getStart_city(), response.body().data.getStart_area(),
                                        response.body().data.getEnd_province(), response.body().data.getEnd_city(), response.body().data.getEnd_area(), response.body().data.getGoodsname());
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isApplets", true);
                                // The share paths end with the new record's id, so the success
                                // screen can link to exactly the listing just created.
                                bundle.putString("appletsUrl", MMKVUtils.INSTANCE.getShareFreightPath() + response.body().data.getId());
                                bundle.putString("url", "/share/freight?id=" + response.body().data.getId());
                                bundle.putString("title", shareText);
                                bundle.putString("content", "我发布了一条【" + response.body().data.getStart_province() + response.body().data.getStart_city() + response.body().data.getStart_area() + "-" + response.body().data.getEnd_province() + response.body().data.getEnd_city() + response.body().data.getEnd_area() + "】的货源信息,赶快来看看吧！");
                                bundle.putString("img", "");
                                ActivitySkipUtil.skip(PublishGoodsSourceActivity.this, PublishSuccessActivity.class, bundle);
                            }
                        } else {
                            MyToast.show(PublishGoodsSourceActivity.this,response.body().msg);
                            return;
                        }

                        // Only reached when data was non-null, since the else branch returns
                        // earlier, so these analytics events count successful submissions only.
                        if (flag == 4213) {
                            MobclickAgent.onEvent(PublishGoodsSourceActivity.this, "w_GoodsModify");
                        } else {
                            MobclickAgent.onEvent(PublishGoodsSourceActivity.this, "f_GoodsSure");
                        }
                        // The screen closes when data is returned. With null data the server
                        // message is shown and the form stays open.
                        finish();
                    }

                    // onFinish runs after both success and error, so the button is re-enabled
                    // however the request ends, including while the success path is closing the
                    // screen.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        tvSub.setClickable(true);
                    }
                });
    }

    /**
     * Fetches initial promotion data; it decides whether the tips row is shown and whether the
     * promotion dialog pops up, using a counter stored through SharedPreUtil to limit how often it
     * appears.
     */
    private void getPopInfo()
    {
        OkGo.<BaseResponse<PopInfoBean>>post("https://www.freight-host.example/api/index/init")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<PopInfoBean>>(this)
                {
                    @Override
                    public void onSuccess(Response<BaseResponse<PopInfoBean>> response)
                    {

                        if (response.body().data != null) {
                            popinfo = response.body().data;

                            // A licensor status of 2 hides the tips row and skips the dialog
                            // entirely; any other status shows the tips text from the response.
                            if (userInfo.getLicensor_status() == 2) {
                                llTips.setVisibility(View.GONE);
                            } else {
                                llTips.setVisibility(View.VISIBLE);
                                tvTipsContent.setText(popinfo.getActivity_tips());

                                // Only when activity_status is 1 does the dialog logic run,
                                // counting shows against popup_frequency.
                                if (popinfo.getActivity_status() == 1) {
                                    int popup_frequency = popinfo.getPopup_frequency();
                                    // Counter trace with popup_frequency 3: first visit (count 0)
                                    // takes the else branch, shows and sets 1; later visits show
                                    // at 1 and 2, raising the count to 2 and then 3; at 3 the
                                    // check fails, so the dialog shows 3 times in all.
                                    if (SharedPreUtil.getInstance().getACTime() > 0) {
                                        int actime = SharedPreUtil.getInstance().getACTime();
                                        if (actime < popup_frequency) {
                                            SharedPreUtil.getInstance().setACTime(actime + 1);
                                            new ActivityDialog(PublishGoodsSourceActivity.this, 1, popinfo.getLicensor_attestation()).show();
                                        }
                                    } else {
                                        // The first show happens whenever the stored count is not
                                        // above 0, even if popup_frequency is 0 or 1, so the
                                        // dialog always appears at least once.
                                        new ActivityDialog(PublishGoodsSourceActivity.this, 1, popinfo.getLicensor_attestation()).show();
                                        SharedPreUtil.getInstance().setACTime(1);
                                    }
                                }
                            }
                        } else {
                            MyToast.show(PublishGoodsSourceActivity.this,response.body().msg);
                        }
                    }
                });
    }
}
