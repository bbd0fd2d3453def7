/*
 * Shows and edits the logged-in user's profile: name, head image, phone, real-name status, and a
 * province/city/area address with a detail line. On creation it shows cached user info from
 * SharedPreUtil, then refreshes it from the user_info endpoint and fills the views through
 * setInfo. The actionbar's right button toggles canEdit. A second press validates the form and
 * posts it through setPersonalInfo, which also runs when a new head image finishes uploading to
 * OSS. Address and image choices come back through onActivityResult, which updates the
 * province/city/area fields that setPersonalInfo later sends.
 */
package com.drametro.oillogistics.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.ChooseAddressListActivity;
import com.drametro.oillogistics.baiduface.RealNameAuthHomeActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.ImgePathBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.CustomLinearlayoutItem;
import com.drametro.oillogistics.customview.NavItem;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.MainEvent;
import com.drametro.oillogistics.ext.ImageLoadExtKt;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.oss.MyOSSCallBack;
import com.drametro.oillogistics.oss.MyOSSUtils;
import com.drametro.oillogistics.oss.service.OssService;
import com.drametro.oillogistics.utils.AESUtils;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ViewPersonalInfoActivity extends BaseActivity {


    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.riv_headimg)
    RoundImageView rivHeadimg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.address)
    NavItem address;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.dizhi)
    LinearLayout dizhi;
    @BindView(R.id.phone)
    CustomLinearlayoutItem phone;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_name)
    ImageView ivName;

    /**
     * Local file path of the last picked head image, set in onActivityResult at the same time the
     * upload starts.
     */
    private String headerPath = "";
    private String headUrl = "";
    /**
     * Address names sent by setPersonalInfo; city is left empty for the four province ids singled
     * out in onActivityResult, so both the label and the saved city omit it.
     */
    private String province = "", city = "", area = "";
    /**
     * String forms of the address ids, made by appending "" to the numeric ids from the bean or
     * from the chosen city beans, so they can go into the request map unchanged.
     */
    private String province_id = "", city_id = "", area_id = "";
    private OssService ossService;
    /**
     * Current profile, seeded from the cache in initViewAction and replaced by the server copy in
     * getUserInfo; its userId and face feed setPersonalInfo.
     */
    private UserInfoBean personInfo;
    /**
     * Mode flag for the right actionbar button: false shows "编辑" and locks the inputs, true shows
     * "提交" and unlocks them; it goes back to false after a successful save.
     */
    private boolean canEdit = false;

    @Override
    public void onResume() {
        super.onResume();
        SharedPreUtil.getInstance().getLoginStatus();
    }

    /**
     * Posts the stored token through an encrypting callback that parses the reply into
     * UserInfoBean. With data, it caches and displays the bean. With null data, it caches an empty
     * bean and sets the login status to false.
     */
    private void getUserInfo() {
        OkGo.<BaseResponse<UserInfoBean>>post("https://www.oil-logistics.example/api/user/user_info")
                .tag(this)
                .params("token", SharedPreUtil.getInstance().getToken())
                .execute(new DialogEncryptionCallback<BaseResponse<UserInfoBean>>(this, UserInfoBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                        if (response.body().data != null) {
                            personInfo = response.body().data;
                            SharedPreUtil.getInstance().saveUserInfo(personInfo);
                            setInfo(personInfo);

                        } else {
                            SharedPreUtil.getInstance().saveUserInfo(new UserInfoBean());
                            SharedPreUtil.getInstance().setLoginStatus(false);
                        }
                    }
                });
    }

    /**
     * Copies the bean into the views and the address fields. userType 2 hides the address block.
     * The name label shows the verified name in gray only when a name exists and
     * authentication_status is 1; otherwise it shows the unverified prompt in red with the icon
     * visible.
     */
    private void setInfo(UserInfoBean bean) {
        if (bean.getUserType() == 2) {
            dizhi.setVisibility(View.GONE);
        } else {
            dizhi.setVisibility(View.VISIBLE);
        }
        phone.setTvActionState(bean.getPhone());
        if (!StringUtils.isNullOrEmpty(bean.getAuthentication_name()) && bean.getAuthentication_status() == 1) {
            tvName.setText(bean.getAuthentication_name());
            tvName.setTextColor(getResources().getColor(R.color.gray66));
            ivName.setVisibility(View.GONE);
        } else {
            tvName.setText("未实名认证");
            ivName.setVisibility(View.VISIBLE);
            tvName.setTextColor(getResources().getColor(R.color.main_red_color));
        }
        // The head image is loaded only for a non-empty face, with head_default as placeholder; an
        // empty face keeps whatever image is already shown.
        if (!StringUtils.isNullOrEmpty(bean.getFace())) {
            ImageLoadExtKt.loadImage(rivHeadimg, "http://img.oil-logistics.example/" + bean.getFace(), R.mipmap.head_default, 0f);
        }
        etName.setText(bean.getRelname());
        // The label joins the three names with single spaces, e.g. province "A", city "B", area
        // "C" gives "A B C".
        address.setTvActionState(bean.getProvince() + " " + bean.getCity() + " " + bean.getArea());
        province = bean.getProvince();
        city = bean.getCity();
        area = bean.getArea();
        province_id = bean.getProvince_id() + "";
        city_id = bean.getCity_id() + "";
        area_id = bean.getArea_id() + "";
        et_address_detail.setText(bean.getToaddress());
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_lookpersonalinfo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The OSS client has to exist before any head image is picked, because upLoadImage uses it
        // directly.
        ossService = MyOSSUtils.initOSS();
        personInfo = SharedPreUtil.getInstance().getUserInfo();
        //姓名最多二十个字，且只能输入汉字
        InputFilter[] filters = {new InputFilter.LengthFilter(20), filter};
        etName.setFilters(filters);
        // Starts locked, since canEdit is still false here.
        setCanEdit(canEdit);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                // The first press only unlocks the form. The second runs the checks in order and
                // stops at the first failure, e.g. a one-character name shows the 2-20 message.
                // When all checks pass, the save reuses the current face unchanged.
                if (!canEdit) {
                    canEdit = true;
                    setCanEdit(canEdit);
                } else {
                    if (StringUtils.isNullOrEmpty(etName.getText().toString())) {
                        MyToast.show(ViewPersonalInfoActivity.this, "请输入真实姓名");
                    } else if (etName.getText().toString().length() < 2) {
                        MyToast.show(ViewPersonalInfoActivity.this, "姓名请输入2-20个汉字");
                    } else if (StringUtils.isNullOrEmpty(address.getTvActionState())) {
                        MyToast.show(ViewPersonalInfoActivity.this, "请选择地址");
                    } else if (StringUtils.isNullOrEmpty(et_address_detail.getText().toString())) {
                        MyToast.show(ViewPersonalInfoActivity.this, "请输入详细地址");
                    } else {
                        setPersonalInfo(personInfo.getFace());
                    }
                }
            }

            @Override
            public void leftOnClickListener(View view) {
                finish();
                // finish() only schedules closing, so the activity is still usable here for hiding
                // the keyboard.
                AppTools.hideSoftInput(ViewPersonalInfoActivity.this);
            }
        });

        needCutUpLoadPics();
        // The network result replaces the cached info shown a moment earlier, and it reassigns
        // personInfo.
        getUserInfo();

    }

    /**
     * Applies the mode to the name field, the detail field and the address row. Unlocking also
     * moves focus to the detail field. Locking makes both inputs non-focusable, so taps no longer
     * open the keyboard.
     */
    private void setCanEdit(boolean canEdit) {
        etName.setCursorVisible(canEdit);// 设置光标可见
        etName.setFocusable(canEdit);
        etName.setFocusableInTouchMode(canEdit);
        etName.setClickable(canEdit);
        address.setClickable(canEdit);
        if (canEdit) {
            actionbar.setRightTxt("提交");
            address.setMesgVisibility(View.VISIBLE);

            et_address_detail.setFocusable(true);
            et_address_detail.setCursorVisible(true);
            et_address_detail.setFocusableInTouchMode(true);
            et_address_detail.requestFocus();
        } else {
            actionbar.setRightTxt("编辑");
            address.setMesgVisibility(View.GONE);

            et_address_detail.setCursorVisible(false);
            et_address_detail.setFocusable(false); // 无焦点
            et_address_detail.setFocusableInTouchMode(false);
            et_address_detail.setClickable(false);
        }
    }

    /**
     * Accepts an insertion only if every character in source from start to end passes
     * StringUtils.isChinese. Returning "" drops the whole insertion and null keeps it, so pasting
     * "张a" inserts nothing while "张三" is kept.
     */
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!StringUtils.isChinese(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }

    };


    /**
     * tv_name opens real-name authentication only when personInfo exists and its status is 0.
     * address opens the picker with request code 1300, which onActivityResult handles.
     */
    @OnClick({R.id.ll_headimg, R.id.tv_name, R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_headimg:
                takePic();
                break;
            case R.id.tv_name:
                if (personInfo != null && personInfo.getAuthentication_status() == 0) {
                    ActivitySkipUtil.skip(this, RealNameAuthHomeActivity.class);
                }
                break;
            case R.id.address:
                ActivitySkipUtil.skipForResult(this, ChooseAddressListActivity.class, 1300);
                break;
        }
    }

    /**
     * Both choices record picSeletorType (2 for camera, 1 for gallery) before launching
     * customHelper; bigImg does nothing.
     */
    private void takePic() {
        DiyDialog.selectPicDialog(this, false, new DiyDialog.PicListener() {
            @Override
            public void takeCamera() {
                picSeletorType = 2;
                customHelper.onClick(ViewPersonalInfoActivity.this, 2, 1, 1);
            }

            @Override
            public void takePic() {
                picSeletorType = 1;
                customHelper.onClick(ViewPersonalInfoActivity.this, 1, 1, 1);
            }

            @Override
            public void bigImg() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick leaves every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picked media arrive under 188, and only the first item is used. Its path is the
                // compressed one if present, else the cropped one, else the real one. The image is
                // previewed at once and uploaded.
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    ImgePathBean imgePathBean = new ImgePathBean();
                    if (selectList != null && selectList.size() > 0) {
                        String path = "";
                        if (selectList.get(0).isCompressed()) {
                            path = selectList.get(0).getCompressPath();
                        } else if (selectList.get(0).isCut()) {
                            path = selectList.get(0).getCutPath();
                        } else {
                            path = selectList.get(0).getRealPath();
                        }
                        imgePathBean.imgPath = path;
                        imgePathBean.flag = "head";
                        GlideLoad.loadPath(this, path, rivHeadimg);
                        headerPath = path;
                        upLoadImage(path);
                    }
                    break;
                // 1300 returns three serializable city beans. For the four listed province ids the
                // label becomes "province area" and city is blanked; any other province gives
                // "province city area". In both cases all three id fields are set from the beans.
                case 1300:
                    if (data != null) {
                        AllCityBean.DataBean.ThreeCityBean province0 = (AllCityBean.DataBean.ThreeCityBean) data.getSerializableExtra("province");
                        AllCityBean.DataBean.ThreeCityBean city0 = (AllCityBean.DataBean.ThreeCityBean) data.getSerializableExtra("city");
                        AllCityBean.DataBean.ThreeCityBean area0 = (AllCityBean.DataBean.ThreeCityBean) data.getSerializableExtra("area");
                        String addressStr = "";
                        if (province0.id == 1 || province0.id == 19 || (province0.id == 793) || (province0.id == 2248)) {
                            addressStr = province0.name + " " + area0.name;
                            city = "";
                        } else {
                            //不是直辖市
                            addressStr = province0.name + " " + city0.name + " " + area0.name;
                            city = city0.name;
                        }
                        province = province0.name;
                        area = area0.name;
                        province_id = province0.id + "";
                        city_id = city0.id + "";
                        area_id = area0.id + "";
                        address.setTvActionState(addressStr);

                    }
                    break;
            }
        }
    }

    /**
     * Uploads under the uploads/face prefix. On success it calls setPersonalInfo with the returned
     * URL, so the profile is saved right away even when not in edit mode; on failure it only shows
     * a retry toast.
     */
    private void upLoadImage(String path) {
        ossService.asyncPutImage(this, "uploads/face", null, path, new MyOSSCallBack() {
            @Override
            public void upSuccess(String imgUrl) {
                setPersonalInfo(imgUrl);
            }

            @Override
            public void upFailure(ClientException clientExcepion, ServiceException serviceException) {
                MyToast.show(ViewPersonalInfoActivity.this, "图片上传失败，请重试");
            }
        });
    }


    /**
     * Builds the full profile as a map, turns it into JSON and encrypts it with AESUtils into one
     * "param" field. Apart from userId, the values come from the current inputs and address
     * fields, not from personInfo; only the detail address is trimmed.
     */
    private void setPersonalInfo(String headImg) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("id", personInfo.getUserId() + "");
        stringMap.put("face", headImg);
        stringMap.put("relname", etName.getText().toString());
        stringMap.put("province", province);
        stringMap.put("city", city);
        stringMap.put("area", area);
        stringMap.put("province_id", province_id);
        stringMap.put("city_id", city_id);
        stringMap.put("area_id", area_id);
        stringMap.put("addr", et_address_detail.getText().toString().trim());
        String base64Param = AESUtils.getencryptionStr(new JSONObject(stringMap).toString());
        OkGo.<BaseResponse<String>>post("https://www.oil-logistics.example/api/user/userInfoPerfect")
                .tag(this)
                .params("param", base64Param)
                .execute(new DialogCallback<BaseResponse<String>>(this, "正在修改信息...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // On success, it notifies EventBus subscribers with an empty MainEvent,
                        // keeps the new face in personInfo so later saves reuse it, and locks the
                        // form again.
                        EventBus.getDefault().post(new MainEvent(""));
                        personInfo.setFace(headImg);
                        canEdit = false;
                        setCanEdit(canEdit);
                    }
                });
    }


}
