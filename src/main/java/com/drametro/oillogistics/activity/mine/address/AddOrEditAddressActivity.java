/*
 * Form for creating, editing or deleting a receiving address. initViewAction picks the mode from
 * the launch extras: flag 1310 presets only the province, city and area; any other bundle holds an
 * existing ReceiveAddressListBean to edit; no extras means a new address. The region comes from
 * AddressSelectCityPop. The street detail and coordinates come back from
 * EditDetailsAddressActivity through onActivityResult with request code 1300. tv_save checks the
 * form and posts everything to the save endpoint. A successful save or delete is posted on
 * EventBus as an OrderAddressEvent before the screen finishes.
 */
package com.drametro.oillogistics.activity.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.ReceiveAddressListBean;
import com.drametro.oillogistics.bean.SearchPoiAdressBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.myPopup.AddressSelectCityPop;
import com.drametro.oillogistics.customview.switchbutton.SwitchButton;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.OrderAddressEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class AddOrEditAddressActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddressDetail;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.swbt)
    SwitchButton swbt;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_choose)
    TextView tvChoose;

    //地址id
    private String user_address_id;
    /**
     * Created once in initViewAction and reused; each selection overwrites all region fields,
     * clears the detail and dismisses the popup.
     */
    private AddressSelectCityPop selectCityPop;
    /**
     * Set only in edit mode; its id is copied into user_address_id.
     */
    private ReceiveAddressListBean addressInfo;
    //省份id
    private int province_id;
    //城市id
    private int city_id;
    //区id
    private int area_id;
    private String province;
    private String city;
    private String area;

    /**
     * Region code from the extras, the stored address or the popup; it is sent as "code" on save
     * and passed to EditDetailsAddressActivity as "areaCode".
     */
    private String areaCode;
    private String addressDetail;
    /**
     * Coordinates of the detail address. They stay 0.0 until setData or onActivityResult assigns
     * them, and they are sent as latitude and longitude on save.
     */
    private double addressLatitude;
    private double addressLongitude;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * 布局文件
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_addaddress;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Mode comes from the extras: a null bundle means add, flag 1310 means add with a preset
        // region, and anything else means edit.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when "flag" is absent, so an edit bundle without a flag falls to
            // the else branch.
            if (bundle.getInt("flag") == 1310) {
                // The end_* keys carry a region chosen elsewhere. Only the region is preset, and
                // user_address_id stays null, so onSuccess takes the new-address branch.
                areaCode = bundle.getString("end_code");
                province = bundle.getString("end_province");
                city = bundle.getString("end_city");
                area = bundle.getString("end_address");
                province_id = bundle.getInt("end_province_id");
                city_id = bundle.getInt("end_city_id");
                area_id = bundle.getInt("end_area_id");
                tvChoose.setText(province + " " + city + " " + area);
            } else {
                addressInfo = (ReceiveAddressListBean) bundle.getSerializable("addressDetail");
                // Concatenation turns the id into a string, e.g. 42 becomes "42". A non-empty id
                // is sent with the save request and also makes onSuccess post the edited bean.
                user_address_id = addressInfo.getUser_address_id() + "";
                // The titles read "Edit receiving address" and "Delete". The right label is set
                // only in this branch, and tapping it asks for confirmation before deleteAddress
                // runs.
                actionbar.setTitleTxt("编辑收货地址");
                actionbar.setRightTxt("删除");
                setData(addressInfo);
            }
        } else {
            actionbar.setTitleTxt("添加收货地址");
        }
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                AppTools.hideSoftInput(AddOrEditAddressActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {
                // Two-button dialog asking whether to delete; only the confirm button calls
                // deleteAddress, with the id held at that moment.
                DiyDialog.hintTweBtnDialog(AddOrEditAddressActivity.this, "是否删除此地址", "取消", "确认", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        deleteAddress(user_address_id);
                    }
                });
            }
        });
        selectCityPop = new AddressSelectCityPop(AddOrEditAddressActivity.this, new AddressSelectCityPop.SelectCallBack() {
            @Override
            public void onSelected(String provinceText, String cityText, String areaText, int provinceId, int cityId, int areaId, String code) {
                province = provinceText;
                city = cityText;
                area = areaText;
                province_id = provinceId;
                city_id = cityId;
                area_id = areaId;
                areaCode = code;
                tvChoose.setText(province + " " + city + " " + area);
                // A new region invalidates the old street detail. Clearing it makes save reject
                // the form until a detail is picked again for the new region.
                tvAddressDetail.setText(null);
                selectCityPop.dismiss();
            }
        });
    }

    @OnClick({R.id.ll_choose, R.id.ll_choose_address, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose:
                AppTools.hideSoftInput(AddOrEditAddressActivity.this);
                selectCityPop.showAsDropDown(llChoose, 0, 0);
                break;
            case R.id.ll_choose_address:
                // The detail search needs the region, so province must be set first, either from
                // the extras, from setData or from the popup.
                if (StringUtils.isNullOrEmpty(province)) {
                    MyToast.show(this, "请先选择收货地址所在省市区");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("province", province);
                bundle.putString("city", city);
                bundle.putString("area", area);
                bundle.putString("areaCode", areaCode);
                // Request code 1300 is the value onActivityResult checks before reading the
                // returned address.
                ActivitySkipUtil.skipForResult(this, EditDetailsAddressActivity.class, bundle, 1300);
                break;
            case R.id.tv_save:
                // The checks run in the order name, phone, detail and stop at the first empty
                // field, showing one toast for it.
                if (StringUtils.isNullOrEmpty(etName.getText().toString())) {
                    MyToast.show(this, "请填写收货人姓名");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etPhone.getText().toString())) {
                    MyToast.show(this, "请填写联系电话");
                    return;
                }
                if (StringUtils.isNullOrEmpty(tvAddressDetail.getText().toString())) {
                    MyToast.show(this, "请填写收货地址");
                    return;
                }
                // Save stays disabled until the request's onFinish re-enables it, so repeated taps
                // cannot send duplicate saves.
                tvSave.setClickable(false);
                saveOrUpdateAddress();
                break;
        }
    }


    /**
     * 添加修改地址接口
     */
    private void saveOrUpdateAddress() {
        // Region ids default to 0 and coordinates to 0.0 when never set; is_default maps the
        // switch to 1 when on and 0 when off.
        OkGo.<BaseResponse<String>>post("https://www.logistics-app.example/api/userAddress/saveAddress")
                .tag(this)
                .params("user_address_id", user_address_id) //地址id 新增时为空
                .params("province_id", province_id)                //省份id
                .params("city_id", city_id)                //城市id
                .params("area_id", area_id)                //区域id
                .params("province_name", province)
                .params("city_name", city)
                .params("area_name", area)
                .params("code", areaCode)
                .params("address_detail", tvAddressDetail.getText().toString().trim())  //详细地址
                .params("consignee_name", etName.getText().toString().trim())  //收货人
                .params("consignee_mobile", etPhone.getText().toString().trim())    //收货人号码
                .params("longitude", addressLongitude)
                .params("latitude", addressLatitude)
                .params("is_default", swbt.isChecked() ? 1 : 0)            //是否默认(1是 0否)
                .execute(new DialogCallback<BaseResponse<String>>(AddOrEditAddressActivity.this, "正在修改收货地址...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // An empty id means a new address, so only the id and a false delete flag
                        // are posted. Otherwise a bean rebuilt from the current form and region
                        // fields is attached to the event.
                        if (StringUtils.isNullOrEmpty(user_address_id)) {
                            EventBus.getDefault().post(new OrderAddressEvent(user_address_id, false));
                        } else {
                            ReceiveAddressListBean receiveAddressInfo = new ReceiveAddressListBean();
                            receiveAddressInfo.setUser_address_id(Integer.parseInt(user_address_id));
                            receiveAddressInfo.setConsignee_name(etName.getText().toString().trim());
                            receiveAddressInfo.setConsignee_mobile(etPhone.getText().toString().trim());
                            receiveAddressInfo.setProvince_name(province);
                            receiveAddressInfo.setCity_name(city);
                            receiveAddressInfo.setArea_name(area);
                            receiveAddressInfo.setAddress_detail(tvAddressDetail.getText().toString().trim());
                            receiveAddressInfo.setCode(areaCode);
                            EventBus.getDefault().post(new OrderAddressEvent(user_address_id, false, receiveAddressInfo));
                        }
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after success and after failure, so the save button
                        // is re-enabled either way.
                        super.onFinish();
                        tvSave.setClickable(true);
                    }
                });
    }

    /**
     * 删除收货地址
     */
    private void deleteAddress(final String user_address_id) {
        OkGo.<BaseResponse<String>>post("https://www.logistics-app.example/api/userAddress/deleteAddress")
                .tag(this)
                .params("user_address_id", user_address_id)
                .execute(new DialogCallback<BaseResponse<String>>(AddOrEditAddressActivity.this, "") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // The true flag marks the event as a deletion, unlike the false flag
                        // posted after a save.
                        EventBus.getDefault().post(new OrderAddressEvent(user_address_id, true));
                        finish();
                    }
                });
    }

    /**
     * 编辑收货地址成功返回
     *
     * @param requestCode 1300
     * @param resultCode
     * @param data        地址信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three checks skip a cancelled pick, a result for another request, and a missing
        // intent.
        if (resultCode == RESULT_OK && requestCode == 1300 && data != null) {
            Bundle bundle = data.getExtras();
            SearchPoiAdressBean selectAddressBean = (SearchPoiAdressBean) bundle.getSerializable("address");
            if (selectAddressBean != null) {
                // The text, cached detail and coordinates are updated together, so the saved
                // detail and its position come from the same pick.
                tvAddressDetail.setText(selectAddressBean.getAdressDetail());
                addressDetail = selectAddressBean.getAdressDetail();
                addressLatitude = selectAddressBean.getLat();
                addressLongitude = selectAddressBean.getLon();
            }
        }
    }

    /**
     * Copies the stored address into the form fields and the region state. It is called only in
     * edit mode, before any popup selection.
     */
    private void setData(ReceiveAddressListBean addressInfo) {
        etName.setText(addressInfo.getConsignee_name());
        etPhone.setText(addressInfo.getConsignee_mobile());
        tvAddressDetail.setText(addressInfo.getAddress_detail());
        addressDetail = addressInfo.getAddress_detail();
        province = addressInfo.getProvince_name();
        city = addressInfo.getCity_name();
        area = addressInfo.getArea_name();
        province_id = addressInfo.getProvince_id();
        city_id = addressInfo.getCity_id();
        area_id = addressInfo.getArea_id();
        addressLatitude = addressInfo.getLatitude();
        addressLongitude = addressInfo.getLongitude();
        areaCode = addressInfo.getCode();
        // An is_default of 1 turns the switch on; any other value turns it off.
        swbt.setChecked(addressInfo.getIs_default() == 1 ? true : false);
        // The region label is written only when a province is stored, which avoids showing text
        // like "null null null".
        if (!StringUtils.isNullOrEmpty(province)) {
            tvChoose.setText(province + " " + city + " " + area);
        }
    }
}
