/*
 * Lets a user edit and submit their company profile: company name, region, detailed address,
 * business category, business-license image, and the unit name and credit code. initData starts
 * two requests, one for the category list and one for the user's current info. When the server
 * already has both a company name and a license, the form is filled from it and local caching
 * stays off. Otherwise region and category come from the stored user info, and the name and
 * license come from a draft record keyed by the user's phone, which later edits keep updating. On
 * submit a newly picked license is uploaded to OSS first, then the form is sent as one
 * AES-encrypted JSON parameter; on success the draft is deleted and the screen closes.
 */
package com.drametro.oillogistics.activity.mine.auth;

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

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.BigImgOrLocationActivity;
import com.drametro.oillogistics.activity.ChooseAddressListActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.AllCityBean;
import com.drametro.oillogistics.bean.OcrResultBean;
import com.drametro.oillogistics.bean.TopClassBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.customview.SelectPickerDialog;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.db.dao.CompanyInfoDao;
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
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.PictureUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 编辑企业信息
 */
public class EditCompanyInfoActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;

    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;

    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;

    @BindView(R.id.tv_submit)
    TextView tvSub;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.project)
    TextView project;

    @BindView(R.id.tv_name)
    ClearDelEditText tvName;

    @BindView(R.id.tv_num)
    ClearDelEditText tvNum;

    @BindView(R.id.ll_reason)
    LinearLayout llReason;

    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.ll_info)
    LinearLayout llInfo;


    /**
     * Display string "province city area", rebuilt from user info or from the address picker; the
     * separate names and ids below are what submit actually sends.
     */
    private String adressArea = "";//省市区

    private String province = "";//省
    private String city = "";//市
    private String area = "";//县或区

    /**
     * Kept as a string; setCate matches it against firstList ids to show the category name, and
     * submit rejects it when empty or parsing to 0.
     */
    private String f_cate_id = "";//一级分类id
    private String province_id = "";//省ID
    private String city_id = "";//市ID
    private String area_id = "";//县或区ID


    /**
     * Local draft for the current phone; null when no draft is stored, in which case setCacheData
     * may create one.
     */
    private CompanyInfoDao companyInfoDao;

    private int flag = 0;

    /**
     * Local file path of a license image picked on this screen; when non-empty, submit uploads it
     * before sending the form.
     */
    private String businessPath = "";


    private OssService ossService;

    /**
     * Server-side license key, taken from server info or from a finished upload; sent as
     * "enterprise" when no new local image was picked.
     */
    private String businessUrl = "";


    /**
     * User info read from shared preferences at start; supplies the user id, the user type checked
     * on submit and the fallback region fields.
     */
    private UserInfoBean personInfo;

    /**
     * Null until getFirstClass succeeds; both the category picker and setCate read it.
     */
    private List<TopClassBean> firstList;//父级列表

    /**
     * Reused across previews: cleared and refilled with the single current license image.
     */
    private ArrayList<String> imageList;

    /**
     * Latest user info from the server; on submit it is the baseline that decides whether a
     * confirmation dialog appears.
     */
    private UserInfoBean change;

    private boolean isSave;//true 本地缓存编辑内容

    @Override
    protected int setLayout() {
        return R.layout.activity_companyinfo;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        needUpLoadPics();

        // Created once here and reused by every upLoadImage call.
        ossService = MyOSSUtils.initOSS();

        personInfo = SharedPreUtil.getInstance().getUserInfo();

        // Returns the draft stored for this phone, or null when none exists; setCacheData handles
        // both cases.
        companyInfoDao = DBUtils.getCompanyInfo(SharedPreUtil.getInstance().getUserPhone());

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                AppTools.hideSoftInput(EditCompanyInfoActivity.this);
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });

        PictureUtils.setCardLayoutParams(this, ivBusinessLicense);

        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only in cache mode is the draft updated; in server mode isSave is false, so text
                // set by setData or typed later is never written locally.
                if (isSave) {
                    companyInfoDao.setCompanyname(s.toString());
                    save();
                }
            }
        });

        // Requests the OCR access token up front so getOcr can run later; both callbacks are
        // empty, so a token failure only shows up when recognition itself errors.
        initOCR();
    }

    @Override
    protected void initData() {
        // Both requests are asynchronous and may return in either order, which is why setCate is
        // called after the category list loads and again after user info is applied.
        getFirstClass();
        getCompanyInfo(SharedPreUtil.getInstance().getUserInfo().getUserId());
    }

    /**
     * 本地保存展示
     */
    private void setCacheData() {
        // With an existing draft, only the name and license path come from it; region, address and
        // category still come from the stored user info.
        if (companyInfoDao != null) {
            name.setText(companyInfoDao.getCompanyname());
            // The license path is used only if the file still exists, so a deleted image leaves
            // businessPath empty and the user must pick again.
            if (!StringUtils.isNullOrEmpty(companyInfoDao.getEnterprise()) && PictureUtils.judeFileExists(companyInfoDao.getEnterprise())) {
                businessPath = companyInfoDao.getEnterprise();
                GlideLoad.loadPath(this, companyInfoDao.getEnterprise(), ivBusinessLicense);
            }

            if (personInfo != null) {
                // Example: province "P", city "C", area "A" gives "P C A" for both the label and
                // adressArea.
                address.setText(personInfo.getProvince() + " " + personInfo.getCity() + " " + personInfo.getArea());
                adressArea = personInfo.getProvince() + " " + personInfo.getCity() + " " + personInfo.getArea();
                province = personInfo.getProvince();
                city = personInfo.getCity();
                area = personInfo.getArea();
                province_id = personInfo.getProvince_id() + "";
                city_id = personInfo.getCity_id() + "";
                area_id = personInfo.getArea_id() + "";
                etAddressDetail.setText(personInfo.getToaddress());
                f_cate_id = personInfo.getF_cate_id() + "";
                if (!StringUtils.isNullOrEmpty(f_cate_id)) {
                    setCate();
                }
            }

        } else {
            // No draft yet: a new record is created, given the phone and saved at once (isSave is
            // true in this branch), so later name and license edits update a stored record.
            if (personInfo != null) {
                companyInfoDao = new CompanyInfoDao();
                address.setText(personInfo.getProvince() + " " + personInfo.getCity() + " " + personInfo.getArea());
                adressArea = personInfo.getProvince() + " " + personInfo.getCity() + " " + personInfo.getArea();
                province = personInfo.getProvince();
                city = personInfo.getCity();
                area = personInfo.getArea();
                province_id = personInfo.getProvince_id() + "";
                city_id = personInfo.getCity_id() + "";
                area_id = personInfo.getArea_id() + "";
                etAddressDetail.setText(personInfo.getToaddress());
                f_cate_id = personInfo.getF_cate_id() + "";
                if (!StringUtils.isNullOrEmpty(f_cate_id)) {
                    setCate();
                }

                companyInfoDao.setPhone(SharedPreUtil.getInstance().getUserPhone());
                save();
            }
        }
    }

    /**
     * 设置信息
     *
     * @param personInfo
     */
    private void setData(UserInfoBean personInfo) {
        // Server mode: every field comes from the server copy, including the name.
        name.setText(personInfo.getCompanyname());
        address.setText(personInfo.getProvince() + " " + personInfo.getCity() + " " + personInfo.getArea());
        adressArea = personInfo.getProvince() + " " + personInfo.getCity() + " " + personInfo.getArea();
        province = personInfo.getProvince();
        city = personInfo.getCity();
        area = personInfo.getArea();
        province_id = personInfo.getProvince_id() + "";
        city_id = personInfo.getCity_id() + "";
        area_id = personInfo.getArea_id() + "";
        etAddressDetail.setText(personInfo.getToaddress());
        f_cate_id = personInfo.getF_cate_id() + "";
        if (!StringUtils.isNullOrEmpty(f_cate_id)) {
            setCate();
        }

        // The server returns a bare key; the image is loaded by prefixing the image host, while
        // businessUrl keeps the bare key so submit can resend it unchanged.
        if (!StringUtils.isNullOrEmpty(personInfo.getEnterprise())) {
            businessUrl = personInfo.getEnterprise();
            GlideLoad.loadImg(this, "http://img.oilapp.example/" + personInfo.getEnterprise(), ivBusinessLicense, R.mipmap.shenfenzheng);
        }

        tvName.setText(personInfo.getCompany_enterprise_name());
        tvNum.setText(personInfo.getCompany_enterprise_code());

        //根据认证信息判断展示
        if (personInfo.getUserType() == 1) {
            if (personInfo.getPersonalState() == 0) {
                //未认证
            } else if (personInfo.getPersonalState() == 3) {
                //未通过
                setReason(personInfo);
            } else if (personInfo.getPersonalState() == 1 || personInfo.getPersonalState() == 2) {
                setEditEnable();
            }
        } else if (personInfo.getUserType() == 2) {
            if (personInfo.getCompanyState() == 2) {
                //不做处理
            } else if (personInfo.getCompanyState() == 3) {
                //未通过
                setReason(personInfo);
            } else if (personInfo.getCompanyState() == 1 || personInfo.getCompanyState() == 4) {
                setEditEnable();
            }
        }
    }

    /**
     * 设置编辑与机构代码不可用
     */
    private void setEditEnable() {
        // Only typing is blocked: the clear button is hidden and focus removed, but setText from
        // OCR can still replace the text.
        tvName.setClearGone(true);
        tvName.setClickable(false);
        tvName.setFocusable(false);
        tvName.setFocusableInTouchMode(false);
        tvNum.setClearGone(true);
        tvNum.setClickable(false);
        tvNum.setFocusable(false);
        tvNum.setFocusableInTouchMode(false);
    }

    /**
     * 设置拒绝原因
     */
    private void setReason(UserInfoBean personInfo) {
        // The reason row stays hidden unless a rejected state is found.
        llReason.setVisibility(View.VISIBLE);
        tvReason.setText(personInfo.getReason());
    }

    @OnClick({R.id.tv_submit, R.id.address, R.id.ll_phone, R.id.project, R.id.iv_business_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                CallPermission.callCustomerservicePhone(this);
                break;

            case R.id.tv_submit:
                // Checks run in form order and each returns on failure, so only the first missing
                // item is reported.
                if (StringUtils.isNullOrEmpty(name.getText().toString())) {
                    MyToast.show(this, "请输入企业名称");
                    return;
                }
                if (StringUtils.isNullOrEmpty(address.getText().toString())) {
                    MyToast.show(this, "请选择地址");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etAddressDetail.getText().toString())) {
                    MyToast.show(this, "请输入详细地址");
                    return;
                }

                // Example: a category label may be showing while f_cate_id is "0"; that still
                // counts as no category selected.
                if (StringUtils.isNullOrEmpty(project.getText().toString()) || StringUtils.isNullOrEmpty(f_cate_id) || Integer.parseInt(f_cate_id) == 0) {
                    MyToast.show(this, "请选择经营项目");
                    return;
                }

                // Either a newly picked local image or an existing server key is enough.
                if (StringUtils.isNullOrEmpty(businessPath) && StringUtils.isNullOrEmpty(businessUrl)) {
                    MyToast.show(this, "请上传营业执照");
                    return;
                }

                if (StringUtils.isNullOrEmpty(tvName.getText().toString().trim())) {
                    MyToast.show(this, "请填写单位名称");
                    return;
                }

                if (StringUtils.isNullOrEmpty(tvNum.getText().toString().trim())) {
                    MyToast.show(this, "请填写统一社会信用代码");
                    return;
                }

                // Only company-type users whose server info has loaded go through the change
                // checks; everyone else submits directly.
                if (personInfo.getUserType() == 2 && change != null) {
                    //判断是否需要重新上传
                    String inputName = name.getText().toString().replace(" ", "");
                    String savedName = StringUtils.isNullOrEmpty(change.getCompanyname()) ? "" : change.getCompanyname().replace(" ", "");
                    // Name is compared with spaces removed ("Ab C" equals "AbC"), region against
                    // the displayed label, and detail address exactly; all unchanged and no new
                    // image means no dialog.
                    if (inputName.equals(savedName)
                            && (change.getProvince() + " " + change.getCity() + " " + change.getArea()).equals(address.getText().toString())
                            && change.getToaddress().equals(etAddressDetail.getText().toString()) && StringUtils.isNullOrEmpty(businessPath)) {
                        //未修改信息
                        if (!StringUtils.isNullOrEmpty(businessPath)) {
                            upLoadImage(businessPath);
                        } else {
                            setCompanyInfo(businessUrl);
                        }
                    } else if (!inputName.equals(savedName)) {
                        //修改了企业名
                        DiyDialog.hintTweBtnDialog(this, "因企业更改，您原企业发布的信息将全部下架，企业通过后，您可自行手动上架！", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                if (!StringUtils.isNullOrEmpty(businessPath)) {
                                    upLoadImage(businessPath);
                                } else {
                                    setCompanyInfo(businessUrl);
                                }
                            }
                        });
                    } else {
                        // Any other change (region, detail address or a new image) shows a
                        // re-review notice and submits on confirm.
                        DiyDialog.hintTweBtnDialog(this, "提交信息后，平台会尽快对信息进行再次审核。", new DiyDialog.HintTweBtnListener() {
                            @Override
                            public void confirm() {
                                //审核
                                if (!StringUtils.isNullOrEmpty(businessPath)) {
                                    upLoadImage(businessPath);
                                } else {
                                    setCompanyInfo(businessUrl);
                                }
                            }
                        });
                    }
                } else {
                    if (!StringUtils.isNullOrEmpty(businessPath)) {
                        upLoadImage(businessPath);
                    } else {
                        setCompanyInfo(businessUrl);
                    }
                }


                break;

            case R.id.address:
                // The picked region returns through onActivityResult under request code 1300.
                ActivitySkipUtil.skipForResult(this, ChooseAddressListActivity.class, 1300);
                break;

            case R.id.project:
                AppTools.hideSoftInput(this);
                // Picking updates only the label and f_cate_id; the category is not written to the
                // draft.
                SelectPickerDialog.showTopClassPicker(this, firstList, new SelectPickerDialog.OneClassSelectListener() {
                    @Override
                    public void OneClassSelect(String name, int id) {
                        project.setText(name);
                        f_cate_id = id + "";
                    }
                });
                break;

            case R.id.iv_business_license:
                //营业执照
                AppTools.hideSoftInput(this);
                takePic();
                break;
        }
    }

    private void upLoadImage(String path) {
        // Uploads into the "uploads/business_license" folder; only a successful upload goes on to
        // submit the form.
        ossService.asyncPutImage(EditCompanyInfoActivity.this, "uploads/business_license", null, path, new MyOSSCallBack() {
            @Override
            public void upSuccess(String url) {
                // businessPath stays set, so if the form request later fails, the next submit
                // uploads the image again.
                businessUrl = url;
                setCompanyInfo(businessUrl);
            }

            @Override
            public void upFailure(ClientException clientException, ServiceException serviceException) {
                // On failure nothing is submitted; the user can simply tap submit again.
                MyToast.show(EditCompanyInfoActivity.this, "图片上传失败，请重试");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pick results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
                    String pic;
                    // The compressed file is preferred when the selector produced one.
                    if (localMedia.get(0).isCompressed()) {
                        pic = localMedia.get(0).getCompressPath();
                    } else {
                        pic = localMedia.get(0).getPath();
                    }
                    GlideLoad.loadPath(EditCompanyInfoActivity.this, pic, ivBusinessLicense);//设置图片
                    // The new local path replaces the preview; businessUrl is kept, but submit and
                    // preview both prefer businessPath.
                    businessPath = pic;

                    //识别
                    getOcr(pic);

                    // The license path is saved to the draft only in cache mode, so a restart can
                    // show it again.
                    if (isSave) {
                        companyInfoDao.setEnterprise(businessPath);
                        save();
                    }

                    break;

                case 1300:
                    if (null != data) {
                        AllCityBean.DataBean.ThreeCityBean parcelableProvince = (AllCityBean.DataBean.ThreeCityBean) data.getSerializableExtra("province");
                        AllCityBean.DataBean.ThreeCityBean parcelableCity = (AllCityBean.DataBean.ThreeCityBean) data.getSerializableExtra("city");
                        AllCityBean.DataBean.ThreeCityBean parcelableArea = (AllCityBean.DataBean.ThreeCityBean) data.getSerializableExtra("area");
                        // For these four province ids the city level is left out of the label and
                        // the city name is cleared, but city_id still takes the picker's city id.
                        // Example: P, C, A gives "P A".
                        if (parcelableProvince.id == 1 || parcelableProvince.id == 19 || parcelableProvince.id == 793 || parcelableProvince.id == 2248) {
                            adressArea = parcelableProvince.name + " " + parcelableArea.name;
                            city = "";
                        } else {
                            adressArea = parcelableProvince.name + " " + parcelableCity.name + " " + parcelableArea.name;
                            city = parcelableCity.name;
                        }
                        province = parcelableProvince.name;
                        area = parcelableArea.name;

                        // Ids are stored as strings to match the form map built in setCompanyInfo.
                        province_id = parcelableProvince.id + "";
                        city_id = parcelableCity.id + "";
                        area_id = parcelableArea.id + "";

                        address.setText(adressArea);

                    }
                    break;

            }

        }
    }

    private void initOCR() {
        // Passes the application context so the token request does not hold this activity.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {

            }

            @Override
            public void onError(OCRError error) {

            }
        }, getApplicationContext());
    }

    private void getOcr(String filePath) {
        // Recognition works on the local file, so it runs right after picking, before any upload.
        OcrRequestParams param = new OcrRequestParams();
        // 设置本地图片
        param.setImageFile(new File(filePath));
        // 调用营业执照识别
        OCR.getInstance(this).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {

                String jsonRes = result.getJsonRes();//获取请求后的结果json
                if (jsonRes != null) {
                    // Unit name and credit code are filled independently, each only when the OCR
                    // result contains it; missing fields keep what the user already typed.
                    OcrResultBean bean = new Gson().fromJson(jsonRes, OcrResultBean.class);
                    if (bean != null) {
                        if (bean.getWords_result().get单位名称() != null) {
                            tvName.setText(bean.getWords_result().get单位名称().getWords());
                        }

                        if (bean.getWords_result().get社会信用代码() != null) {
                            tvNum.setText(bean.getWords_result().get社会信用代码().getWords());
                        }
                    } else {
                        MyToast.show(EditCompanyInfoActivity.this, "识别失败，请您重新上传图片或手动输入");
                    }
                } else {
                    MyToast.show(EditCompanyInfoActivity.this, "识别失败，请您重新上传图片或手动输入");
                }

            }

            @Override
            public void onError(OCRError error) {
                // Recognition failure only shows a hint; the picked image stays selected and both
                // fields can still be filled by hand.
                MyToast.show(EditCompanyInfoActivity.this, "识别失败，请您重新上传图片或手动输入");
            }
        });

    }

    /**
     * 提交企业信息
     */
    private void setCompanyInfo(String business_path) {
        // All values are sent as strings; the company name loses every space ("Ab C" becomes
        // "AbC") and the unit name and code are trimmed.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", personInfo.getUserId() + "");
        maps.put("companyname", name.getText().toString().replace(" ", ""));
        maps.put("f_cate_id", f_cate_id);
        maps.put("province", province);
        maps.put("city", city);
        maps.put("area", area);
        maps.put("province_id", province_id);
        maps.put("city_id", city_id);
        maps.put("area_id", area_id);
        maps.put("addr", etAddressDetail.getText().toString());
        maps.put("enterprise", business_path);
        maps.put("company_enterprise_name", tvName.getText().toString().trim());//机构名称
        maps.put("company_enterprise_code", tvNum.getText().toString().trim());//机构代码


        // The map is serialized to JSON, AES-encrypted and posted as the single form field
        // "param".
        JSONObject jsonObject = new JSONObject(maps);
        String json = jsonObject.toString();
        String encryptionStr = AESUtils.getencryptionStr(json);
        OkLogger.d("-----------" + encryptionStr);

        OkGo.<BaseResponse<String>>post("https://www.oilapp.example/api/user/entIdentity")
                .tag(this)
                .params("param", encryptionStr)
                .execute(new DialogCallback<BaseResponse<String>>(this, "正在修改信息...") {
                    @Override
                    public void onSuccess(final Response<BaseResponse<String>> response) {
                        // Shows the server's message, posts an empty MainEvent for any
                        // subscribers, and deletes the draft so the next visit loads from the
                        // server.
                        MyToast.show(EditCompanyInfoActivity.this, response.body().msg);
                        EventBus.getDefault().post(new MainEvent(""));
                        //清空本地编辑存储
                        DBUtils.deleteCompanyInfo(SharedPreUtil.getInstance().getUserPhone());

                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * 获取个人信息
     */
    private void getCompanyInfo(int uid) {

        // The user is identified by the stored token; the uid argument is not part of the request.
        OkGo.<BaseResponse<UserInfoBean>>post("https://www.oilapp.example/api/user/user_info")
                .tag(this)
                .params("token", SharedPreUtil.getInstance().getToken())
                .execute(new DialogEncryptionCallback<BaseResponse<UserInfoBean>>(this, "", UserInfoBean.class) {
                    @Override
                    public void onSuccess(final Response<BaseResponse<UserInfoBean>> response) {

                        if (response.body().data != null) {
                            change = response.body().data;

                            // A server copy with both a company name and a license turns on server
                            // mode; otherwise cache mode with draft writes. If data is null,
                            // neither runs and isSave stays false.
                            if (!StringUtils.isNullOrEmpty(change.getCompanyname()) && !StringUtils.isNullOrEmpty(change.getEnterprise())) {
                                isSave = false;
                                //更新信息
                                setData(change);
                            } else {
                                isSave = true;
                                setCacheData();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<UserInfoBean>> response) {
                        super.onError(response);

                    }
                });
    }

    /**
     * 获取经营项目分类
     */
    public void getFirstClass() {
        // Calls setCate on success so the category name still appears when user info arrived
        // first.
        OkGo.<BaseResponse<List<TopClassBean>>>get("https://www.oilapp.example/api/index/top_category")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<List<TopClassBean>>>(this) {
                    @Override
                    public void onSuccess(final Response<BaseResponse<List<TopClassBean>>> response) {
                        if (response.body().data != null) {
                            firstList = response.body().data;
                            setCate();
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponse<List<TopClassBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 拍照/相册
     */
    private void takePic() {

        // The dialog is told whether any license image, local or server, currently exists.
        DiyDialog.selectPicDialog(this, !StringUtils.isNullOrEmpty(businessUrl)||!StringUtils.isNullOrEmpty(businessPath), new DiyDialog.PicListener() {
            @Override
            public void bigImg() {
                if (imageList != null) {
                    imageList.clear();
                } else {
                    imageList = new ArrayList<>();
                }
                Bundle bundle = new Bundle();
                // A local path is previewed as type 1 and a server key as type 2; the local image
                // wins when both exist.
                if (!StringUtils.isNullOrEmpty(businessPath)) {
                    imageList.add(businessPath);
                    bundle.putInt("type", 1);
                }else if (!StringUtils.isNullOrEmpty(businessUrl)) {
                    imageList.add(businessUrl);
                    bundle.putInt("type", 2);
                }
                bundle.putSerializable("imageList", imageList);
                bundle.putInt("position", 0);
                ActivitySkipUtil.skip(EditCompanyInfoActivity.this, BigImgOrLocationActivity.class, bundle);
            }

            @Override
            public void takeCamera() {

                // Type 2 opens the camera and type 1 the album. The result comes back through
                // onActivityResult with request code PictureConfig.CHOOSE_REQUEST.
                picSeletorType = 2;
                customHelper.onClick(EditCompanyInfoActivity.this, picSeletorType);

            }

            @Override
            public void takePic() {
                // Uses the same selector helper as the camera option, so the result also comes
                // back through onActivityResult.
                picSeletorType = 1;
                customHelper.onClick(EditCompanyInfoActivity.this, picSeletorType);
            }
        });
    }

    /**
     * 保存本地信息
     */
    private void save() {
        // The isSave check here means callers may call save freely; nothing is written in server
        // mode.
        if (isSave) {
            DBUtils.saveCompanyInfo(companyInfoDao);
        }
    }


    /**
     * 显示经营分类
     */
    private void setCate() {
        // Ids are compared as strings, and with no break the last matching entry wins; no match
        // leaves the label unchanged. Example: f_cate_id "5" matches the entry whose getId() is 5.
        if (firstList != null && firstList.size() > 0) {
            for (int i = 0; i < firstList.size(); i++) {
                if (f_cate_id.equals(firstList.get(i).getId()+"")) {
                    project.setText(firstList.get(i).getName());
                }
            }
        }
    }

}
