/*
 * Lets the user complete a personal profile (real name, avatar, region and street address) and
 * submit it to the server. On start it fetches the user's info. If the name or card number is
 * missing, editing switches into a draft mode. In that mode, name and avatar changes are written
 * to a local database record keyed by phone, and that draft is restored into the form. Submitting
 * validates the fields, uploads a newly picked avatar to object storage first when there is one,
 * then posts the whole profile encrypted as one parameter. A flag extra of 2 makes leaving by
 * back, or after a successful save, relaunch the main screen.
 */
package com.drametro.oillogistics.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.ChooseAddressListActivity;
import com.drametro.oillogistics.activity.MainActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.ImgePathBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.db.dao.PersonalInfoDao;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.MainEvent;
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
import com.drametro.oillogistics.utils.PictureUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

//个人信息
public class EditPersonalInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.riv_headimg)
    RoundImageView rivHeadimg;
    @BindView(R.id.relname)
    EditText relname;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.choose_address)
    LinearLayout choose_address;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;

    /**
     * Read from the launching intent's extras in initViewAction. It also makes setCacheData start
     * a new empty draft instead of loading the stored one.
     */
    private int flag = 0;//为 2 时返回需重新进入主页

    /**
     * Local file path of an avatar picked on this device or restored from the draft; when
     * non-empty, submitting uploads it first and sends the returned URL instead.
     */
    private String headerPath = "";
    /**
     * Server-side face path: either the one already stored for the user, set by setData, or the
     * URL returned by the upload; sent as face when no local image is pending.
     */
    private String headUrl = "";

    /**
     * Logged-in user from shared preferences; its id is sent on submit and its phone keys the
     * local draft.
     */
    private UserInfoBean personInfo;

    @Override
    protected int setLayout() {
        return R.layout.activity_editpersonalinfo;
    }

    /**
     * Mirrors the back button listener so the hardware back key follows the same flag rule.
     */
    @Override
    public void onBackPressed() {
        if (flag == 2) {
            AppManagerUtil.getInstance().finishActivity(MainActivity.class);
            ActivitySkipUtil.skip(this, MainActivity.class);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        needCutUpLoadPics();
        personInfo = SharedPreUtil.getInstance().getUserInfo();//个人信息
        // May be null when no draft exists for this phone; setCacheData then creates one.
        personalInfoDao = DBUtils.getPersonalInfo(SharedPreUtil.getInstance().getUserPhone());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
        }

        // Client kept for upLoadImage.
        ossService = MyOSSUtils.initOSS();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 2) {
                    AppManagerUtil.getInstance().finishActivity(MainActivity.class);
                    ActivitySkipUtil.skip(EditPersonalInfoActivity.this, MainActivity.class);
                    finish();
                } else {
                    finish();
                }
                AppTools.hideSoftInput(EditPersonalInfoActivity.this);
            }
        });

        relname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only in draft mode is each edit persisted. The setText calls in setCacheData
                // also pass through here, so restoring a draft rewrites it, while setData's
                // setText saves nothing because isSave is false by then.
                if (isSave) {
                    personalInfoDao.setRelname(s.toString());
                    save();
                }
            }
        });

        // The length cap runs first, then the Chinese-only filter, holding the name to at most 20
        // Chinese characters, which matches the 2-20 message on submit.
        InputFilter[] filters = {new InputFilter.LengthFilter(20), filter};
        relname.setFilters(filters);

    }


    /**
     * Region names and ids filled by the address picker result (request 1300); they stay empty
     * until a pick and are sent as they are in setPersonalInfo.
     */
    private String province = "";
    private String city = "";
    private String area = "";

    private String province_id = "";
    private String city_id = "";
    private String area_id = "";

    //只允许输入汉字
    InputFilter filter = new InputFilter() {
        // Refuses an insertion outright if any of its characters is not Chinese: returning an
        // empty string drops the whole inserted text, so pasting Chinese characters mixed with one
        // Latin letter inserts nothing, while returning null keeps the input unchanged.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!StringUtils.isChinese(source.charAt(i))) {// 非汉字则过滤
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Fills the form from a complete server profile: the avatar is loaded by prefixing the stored
     * face path with the image host, and that path is kept in headUrl so an unchanged avatar is
     * resubmitted as is.
     */
    private void setData(UserInfoBean info) {
        if (info != null) {
            if (!StringUtils.isNullOrEmpty(info.getFace())) {
                GlideLoad.loadImg(this, "http://img.app.example/" + info.getFace(), rivHeadimg, R.mipmap.head_default);
                headUrl = info.getFace();
            }

            relname.setText(info.getRelname());//姓名
        }
    }

    /**
     * True only while the server profile lacks a name or card number; set in getPersonalInfo
     * before setCacheData runs, and every write to the local draft goes through a check of it.
     */
    private boolean isSave;//缓存
    private PersonalInfoDao personalInfoDao;

    /**
     * With flag 2 a new draft holding only the phone is stored, replacing whatever the database
     * held. Otherwise the stored draft's avatar is shown only if its file still exists on disk,
     * and its name is put back in the field.
     */
    private void setCacheData() {
        if (flag == 2) {
            personalInfoDao = new PersonalInfoDao();
            personalInfoDao.setPhone(personInfo.getPhone());
            save();
        } else {
            if (personalInfoDao != null) {
                if (!StringUtils.isNullOrEmpty(personalInfoDao.getFace())) {
                    if (PictureUtils.judeFileExists(personalInfoDao.getFace())) {
                        GlideLoad.loadPath(this, personalInfoDao.getFace(), rivHeadimg);
                        headerPath = personalInfoDao.getFace();
                        ImgePathBean imgePathBean = new ImgePathBean();
                        imgePathBean.flag = "head";
                        imgePathBean.imgPath = personalInfoDao.getFace();
                    }
                }
                relname.setText(personalInfoDao.getRelname());//姓名
            } else {
                personalInfoDao = new PersonalInfoDao();
                personalInfoDao.setPhone(personInfo.getPhone());
                save();
            }
        }

    }

    @Override
    protected void initData() {
        // The profile response decides between draft mode and server data; personInfo must already
        // be set by initViewAction.
        getPersonalInfo(personInfo.getUserId());//获取个人信息
    }

    @OnClick({R.id.riv_headimg, R.id.tv_next1_driver, R.id.choose_address})
    public void onViewClicked(View view) {
        // All three views reach this handler through the generated view binding.
        switch (view.getId()) {
            case R.id.riv_headimg:
                AppTools.hideSoftInput(EditPersonalInfoActivity.this);
                takePic();
                break;
            case R.id.tv_next1_driver:
                //下一步
                if (StringUtils.isNullOrEmpty(relname.getText().toString().trim())) {
                    MyToast.show(EditPersonalInfoActivity.this, "请输入真实姓名");
                } else {
                    // Counts the untrimmed text; since the filter admits only Chinese characters,
                    // a single character gives length 1 and is refused.
                    if (relname.getText().toString().length() < 2) {
                        MyToast.show(EditPersonalInfoActivity.this, "姓名请输入2-20个汉字");
                    } else if (StringUtils.isNullOrEmpty(address.getText().toString())) {
                        MyToast.show(EditPersonalInfoActivity.this, "请选择地址");
                    } else if (StringUtils.isNullOrEmpty(et_address_detail.getText().toString())) {
                        MyToast.show(EditPersonalInfoActivity.this, "请输入详细地址");
                    } else {
                        if (!StringUtils.isNullOrEmpty(headerPath)) {
                            upLoadImage(headerPath);
                        } else {
                            setPersonalInfo(headUrl);
                        }
                    }
                }
                break;
            case R.id.choose_address:
                AppTools.hideSoftInput(EditPersonalInfoActivity.this);
                // Request code 1300 is matched in onActivityResult to read the picked region.
                ActivitySkipUtil.skipForResult(EditPersonalInfoActivity.this, ChooseAddressListActivity.class, 1300);
                break;
        }
    }

    private OssService ossService;

    //上传图片
    private void upLoadImage(String photoAbsolutePath) {
        // Uploads into the uploads/face folder. Submission waits on this callback: on success the
        // returned URL becomes headUrl and the profile is sent. On failure only a toast is shown
        // and nothing is sent.
        ossService.asyncPutImage(EditPersonalInfoActivity.this, "uploads/face", null, photoAbsolutePath, new MyOSSCallBack() {
            @Override
            public void upSuccess(String url) {
                headUrl = url;  //头像
                setPersonalInfo(headUrl);
            }

            @Override
            public void upFailure(ClientException clientException, ServiceException serviceException) {
                MyToast.show(EditPersonalInfoActivity.this, "图片上传失败，请重试");
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current avatar and address as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                    ImgePathBean imgePathBean = new ImgePathBean();
                    if (result != null && result.size() > 0) {
                        String path = "";
                        // Uses the compressed file when the picker produced one, otherwise the
                        // cropped file.
                        if (result.get(0).isCompressed()) {
                            path = result.get(0).getCompressPath();
                        } else {
                            path = result.get(0).getCutPath();
                        }
                        imgePathBean.imgPath = path;
                        imgePathBean.flag = "head";
                        GlideLoad.loadPath(this, path, rivHeadimg);
                        // headerPath is set in every mode so the new image is uploaded on submit;
                        // the draft records it only in draft mode.
                        headerPath = path;
                        if (isSave) {
                            personalInfoDao.setFace(path);
                            save();
                        }
                    }
                    break;
                case 1300:
                    if (data != null) {
                        AllCityBean.DataBean.ThreeCityBean province = (AllCityBean.DataBean.ThreeCityBean) data.getSerializableExtra("province");
                        AllCityBean.DataBean.ThreeCityBean city = (AllCityBean.DataBean.ThreeCityBean) data.getSerializableExtra("city");
                        AllCityBean.DataBean.ThreeCityBean area = (AllCityBean.DataBean.ThreeCityBean) data.getSerializableExtra("area");
                        String address = "";
                        // For these four province ids, the address text and the city field leave
                        // the city out, showing province then area. city_id is still taken from
                        // the picked city below.
                        if (province.id == 1 || province.id == 19 || province.id == 793 || province.id == 2248) {
                            address = province.name + " " + area.name;//这些省份只取省和区

                            this.city = "";//市
                        } else {
                            address = province.name + " " + city.name + " " + area.name;//取省市区

                            this.city = city.name;//市
                        }
                        this.province = province.name;//省

                        this.area = area.name;//区

                        this.province_id = province.id + "";
                        this.city_id = city.id + "";
                        this.area_id = area.id + "";

                        this.address.setText("" + address);
                    }
                    break;
            }
        }
    }


    private void setPersonalInfo(final String img) {
        // Every value goes into one map, which is serialised to JSON and encrypted with AESUtils;
        // the result is posted as the single param field.
        Map<String,Object> map = new HashMap<>();

        map.put("id",""+personInfo.getUserId());
        map.put("relname",relname.getText().toString().trim());
        map.put("face",img);
        map.put("province",province);
        map.put("city",city);
        map.put("area",area);
        map.put("province_id",province_id);
        map.put("city_id",city_id);
        map.put("area_id",area_id);
        map.put("addr",et_address_detail.getText().toString().trim());

        JSONObject jsonObject = new JSONObject(map);
        String param = jsonObject.toString();
        param = AESUtils.getencryptionStr(param);

        OkGo.<BaseResponse<String>>post("https://www.app.example/api/user/userInfoPerfect")
                .tag(this)
                .params("param", param)
                .execute(new DialogCallback<BaseResponse<String>>(EditPersonalInfoActivity.this, "正在修改信息...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(EditPersonalInfoActivity.this, response.body().msg);
                        // After a successful save, flag 2 closes and relaunches the main screen,
                        // otherwise an empty MainEvent is posted on the default event bus; either
                        // way the screen returns RESULT_OK and closes.
                        if (flag == 2) {
                            AppManagerUtil.getInstance().finishActivity(MainActivity.class);
                            ActivitySkipUtil.skip(EditPersonalInfoActivity.this, MainActivity.class);
                        } else {
                            EventBus.getDefault().post(new MainEvent(""));
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }


    private void getPersonalInfo(final int userId) {
        OkGo.<BaseResponse<UserInfoBean>>post("https://www.app.example/api/user/user_info")
                .tag(this)
                .params("token", SharedPreUtil.getInstance().getToken())
                .execute(new DialogEncryptionCallback<BaseResponse<UserInfoBean>>(this, "", UserInfoBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                        // A profile missing either the real name or the card number switches on
                        // draft mode. A null data body changes nothing and leaves isSave false, so
                        // no draft is written.
                        if (response.body().data != null) {
                            UserInfoBean info = response.body().data;
                            if (StringUtils.isNullOrEmpty(info.getRelname()) || StringUtils.isNullOrEmpty(info.getCard())) {
                                isSave = true;
                                setCacheData();//不完善获取本地数据
                            } else {
                                isSave = false;
                                setData(info);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<UserInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void takePic() {
        DiyDialog.selectPicDialog(this, false, new DiyDialog.PicListener() {
            @Override
            public void takePic() {
                // Type 1 is passed for the takePic choice and 2 for takeCamera; both use the same
                // remaining arguments.
                picSeletorType = 1;
                customHelper.onClick(EditPersonalInfoActivity.this, picSeletorType, 1, 1);
            }

            @Override
            public void takeCamera() {
                picSeletorType = 2;
                customHelper.onClick(EditPersonalInfoActivity.this, picSeletorType, 1, 1);
            }

            @Override
            public void bigImg() {
            }
        });

    }

    /**
     * Writes the draft only in draft mode, so callers need not check isSave themselves.
     */
    private void save() {
        if (isSave) {
            DBUtils.savePersonalInfo(personalInfoDao);
        }
    }
}
