/*
 * Shows the name, ID number and expiry date read from an ID card, lets the user correct the name
 * and number, and on the next button runs a chain of steps: format checks, camera permission, the
 * face SDK's recognize call, a server switch lookup, then result handling. setFaceQualityConfig
 * runs in initViewAction and loads consoleConfig, which later supplies the plan id, the quality
 * controls and the risk score used by handleResult. getSwitch stores the server switch in isClose
 * and only then calls handleResult from onFinish, so the switch is known before the result is
 * judged. A passing score posts the card data to the server and opens a follow-up screen chosen by
 * the fromFlag extra.
 */
package com.drametro.oillogistics.baiduface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.api.manager.LogicServiceCallbck;
import com.baidu.idl.face.api.manager.LogicServiceManager;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.mine.auth.AuthCarrierRightsActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthCarrierRightsSuccessActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthCompanyRightsActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthTradeRightsActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateLicensorActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateLicensorSuccessActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateTradeActivity;
import com.drametro.oillogistics.activity.mine.auth.EditCompanyInfoActivity;
import com.drametro.oillogistics.activity.mine.auth.ViewCompanyInfoActivity;
import com.drametro.oillogistics.baiduface.exception.FaceException;
import com.drametro.oillogistics.baiduface.manager.ConsoleConfigManager;
import com.drametro.oillogistics.baiduface.model.ConsoleConfig;
import com.drametro.oillogistics.baiduface.model.LivenessVsIdcardResult;
import com.drametro.oillogistics.baiduface.utils.IDCardUtil;
import com.drametro.oillogistics.baiduface.utils.PoliceCheckResultParser;
import com.drametro.oillogistics.baiduface.utils.ToastUtils;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.PermissionInterceptor;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.event.BankFaceAuthEvent;
import com.drametro.oillogistics.event.MainEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IDCardsInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_name)
    ClearDelEditText tvName;
    @BindView(R.id.tv_idcard)
    ClearDelEditText tvIdcard;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Filled from the intent extras; only date is reused later, as identify_failure_time in
     * verifySuccess, while name and number are read back from the edit fields.
     */
    private String name;
    private String id;
    private String date;
    protected int currentType = 0;

    /**
     * 中国大陆身份证
     */
    public static final int CARD_TYPE_MAINLAND_ID_CARD = 0;

    private final String recogType = "FaceRecognize";
    /**
     * 验证时身份证类型
     */
    protected int cardType = CARD_TYPE_MAINLAND_ID_CARD;
    /**
     * Image strings from the extras, passed through unchanged as identify_positive_image and
     * identify_negative_image in verifySuccess.
     */
    private String frontimg;
    private String backimg;
    /**
     * Passed to the face SDK as access_token.
     */
    private String accessToken;
    /**
     * Set in setFaceQualityConfig during initViewAction; startFaceRecognize and handleResult read
     * it, so they rely on initViewAction having run first.
     */
    private ConsoleConfig consoleConfig;
    /**
     * Stays null until a getSwitch response carries non-null data; handleResult treats null the
     * same as false.
     */
    private Boolean isClose;
    /**
     * Bundle.getInt yields 0 when the key is absent, and 0 matches no case in verifySuccess, so
     * that path only finishes.
     */
    private int fromFlag;

    @Override
    protected int setLayout() {
        return R.layout.activity_face_idcard_info;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        Bundle intent = getIntent().getExtras();
        name = intent.getString("name");
        id = intent.getString("id");
        date = intent.getString("date");

        frontimg = intent.getString("frontimg");
        backimg = intent.getString("backimg");

        accessToken = intent.getString("accessToken");
        fromFlag = intent.getInt("fromFlag");

        tvName.setText(name);
        tvIdcard.setText(id);
        tvDate.setText(date);

        // The first enable ignores the date; setBtnEnable, which runs on every later edit, also
        // requires the date text.
        if (!StringUtils.isNullOrEmpty(name) && !StringUtils.isNullOrEmpty(id)) {
            btnNext.setEnabled(true);
        }

        // Both editable fields re-run setBtnEnable on each change; tvDate gets no listener because
        // it is only set here.
        tvName.setAfterTextChangedListener(new ClearDelEditText.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(ClearDelEditText editText, String content, boolean isEmpty) {
                setBtnEnable();
            }
        });

        tvIdcard.setAfterTextChangedListener(new ClearDelEditText.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(ClearDelEditText editText, String content, boolean isEmpty) {
                setBtnEnable();
            }
        });

        // Runs last so consoleConfig is loaded before any click can reach startFaceRecognize.
        setFaceQualityConfig();
    }

    /**
     * Next is enabled only when all three texts are non-empty; for example, clearing the ID field
     * disables it and retyping a number enables it again.
     */
    private void setBtnEnable() {
        if (StringUtils.isNullOrEmpty(tvName.getText().toString()) ||
                StringUtils.isNullOrEmpty(tvIdcard.getText().toString()) ||
                StringUtils.isNullOrEmpty(tvDate.getText().toString())) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife routes both the back icon and the next button here through the generated view
     * binding.
     */
    @OnClick({R.id.iv_return, R.id.btn_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_next:
                // 身份证信息上传至服务器前验证
                if (StringUtils.isNullOrEmpty(tvName.getText().toString()) ||
                        StringUtils.isNullOrEmpty(tvIdcard.getText().toString()) ||
                        StringUtils.isNullOrEmpty(tvDate.getText().toString())) {
                    return;
                }
                //验证汉字
                if (!isChineseName(tvName.getText().toString())) {
                    ToastUtils.showCustomToast(this, "请识别正确的姓名");
                    return;
                }

                if (!isIDCardValid(tvIdcard.getText().toString())) {
                    ToastUtils.showCustomToast(this, "请识别正确的身份证");
                    return;
                }

                // Recognition starts only once the camera permission is held, either already or
                // after the request in getPermissions.
                getPermissions();

                break;
        }
    }

    /**
     * Starts recognition at once when CAMERA is granted, otherwise asks for it through
     * XXPermissions; the return from the permission settings page is handled in onActivityResult.
     */
    private void getPermissions() {
        if (XXPermissions.isGranted(this, "android.permission.CAMERA")) {
            startFaceRecognize(tvName.getText().toString(), tvIdcard.getText().toString());
        } else {
            XXPermissions.with(this).permission("android.permission.CAMERA").request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        startFaceRecognize(tvName.getText().toString(), tvIdcard.getText().toString());
                    } else {
                        MyToast.show(IDCardsInfoActivity.this, "授权失败");
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // A denial that is not permanent does nothing, so the user has to tap next
                    // again.
                    if (never) {
                        PermissionInterceptor.showPermissionDialog(IDCardsInfoActivity.this, permissions);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries recognition only for XXPermissions.REQUEST_CODE with the camera now granted;
        // other request codes, or a camera that is still denied, are ignored.
        if (requestCode == XXPermissions.REQUEST_CODE && XXPermissions.isGranted(this, "android.permission.CAMERA")) {
            MyToast.show(this, "设置页授权成功");
            startFaceRecognize(tvName.getText().toString(), tvIdcard.getText().toString());
        }
    }

    /**
     * Builds the SDK request from the token, consoleConfig and the caller's name and number; every
     * caller passes the current text of the two edit fields.
     */
    private void startFaceRecognize(String name, String idNumber) {
        Map<String, Object> faceRecognizeData = new HashMap<>();
        faceRecognizeData.put("access_token", accessToken);
        faceRecognizeData.put("plan_id", consoleConfig.getPlanId());
        faceRecognizeData.put("verify_type", cardType);
        faceRecognizeData.put("name", name);
        faceRecognizeData.put("id_card_number", idNumber);
        faceRecognizeData.put("quality_control", consoleConfig.getOnlineImageQuality());
        faceRecognizeData.put("liveness_control", consoleConfig.getOnlineLivenessQuality());

        LogicServiceManager.getInstance().startFaceRecognize(this, faceRecognizeData, new LogicServiceCallbck() {
            @Override
            public void onCallback(final int resultCode, final Map<String, Object> result) {
                // The result is posted to the UI thread so the network call in getSwitch and the
                // activity starts in handleResult run there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getSwitch(resultCode, result);
                    }
                });
            }
        });
    }

    /**
     * Fetches the attestation switch before judging the face result; OkGo calls onFinish after
     * both success and error, so handleResult always runs, and after an error isClose keeps its
     * earlier value.
     */
    private void getSwitch(int resultCode, Map<String, Object> result) {
        OkGo.<BaseResponse<Boolean>>get("https://api.service.example/api/user/attestation_switch")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<Boolean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Boolean>> response) {
                        // Null data leaves isClose as it was.
                        if (response.body().data != null) {
                            isClose = response.body().data;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        handleResult(resultCode, result);
                    }

                    @Override
                    public void onError(Response<BaseResponse<Boolean>> response) {

                    }
                });
    }

    /**
     * For resultCode 0 the data entry is read as a string and parsed by PoliceCheckResultParser;
     * any other code shows resultMsg and closes UpIDCardsActivity, RealNameAuthHomeActivity and
     * this screen.
     */
    private void handleResult(int resultCode, Map<String, Object> result) {
        if (resultCode == 0) {
            final String livenessVsIdcardResultStr = (String) result.get("data");
            PoliceCheckResultParser policeCheckResultParser = new PoliceCheckResultParser();
            try {
                LivenessVsIdcardResult livenessVsIdcardResult = policeCheckResultParser.parse(livenessVsIdcardResultStr);
                // A null parse result ends the check quietly, with no new screen.
                if (livenessVsIdcardResult == null) {
                    return;
                }

                // Risk level 1 or 2 opens VerifyFailureActivity at once unless isClose is true;
                // when it is true, the score check below still decides.
                if (livenessVsIdcardResult.getRiskLevel() == 1 || livenessVsIdcardResult.getRiskLevel() == 2) {
                    if (isClose == null || !isClose) {
                        Intent intent = new Intent(this, VerifyFailureActivity.class);
                        intent.putExtra("risk_level", livenessVsIdcardResult.getRiskLevel());
                        startActivity(intent);
                        return;
                    }
                }

                // Passes when the score is at least the configured risk score; with a threshold of
                // 80, a score of 80 passes and 79 fails.
                boolean flag = livenessVsIdcardResult.getScore() >= consoleConfig.getRiskScore();
                if (flag) {
                    verifySuccess();
                } else {
                    Intent intent = new Intent(this, VerifyFailureActivity.class);
                    // err_code -1 marks a score failure, which keeps it apart from the
                    // FaceException codes sent in the catch below.
                    intent.putExtra("err_code", -1);
                    intent.putExtra("verify_status", livenessVsIdcardResult.getVerifyStatus());
                    intent.putExtra("risk_level", livenessVsIdcardResult.getRiskLevel());
                    intent.putExtra("isClose", isClose);
                    startActivity(intent);
                }
            } catch (FaceException e) {
                // A parse failure passes only the exception's error code and isClose, with no
                // verify status or risk level.
                Intent intent = new Intent(this, VerifyFailureActivity.class);
                intent.putExtra("err_code", e.getErrorCode());
                intent.putExtra("isClose", isClose);
                startActivity(intent);
                e.printStackTrace();
            }

        } else {
            ToastUtils.showCustomToast(this, result.get("resultMsg") + "\n" + "请退出重试！");

            AppManagerUtil.getInstance().finishActivity(UpIDCardsActivity.class);
            AppManagerUtil.getInstance().finishActivity(RealNameAuthHomeActivity.class);
            finish();
        }
    }

    /**
     * Posts the current field texts, the date extra and both image strings; the success handler
     * closes the earlier screens and routes by fromFlag using the stored UserInfoBean, and
     * onSuccess is the only handler overridden here.
     */
    private void verifySuccess() {
        OkGo.<BaseResponse<String>>post("https://api.service.example/api/user/attestation")
                .tag(this)

                .params("authentication_name", tvName.getText().toString())
                .params("identify_number", tvIdcard.getText().toString())
                .params("identify_failure_time", date)
                .params("identify_positive_image", frontimg)
                .params("identify_negative_image", backimg)

                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(IDCardsInfoActivity.this, "实名认证成功");

                        // Lets EventBus subscribers to MainEvent react to the finished
                        // verification.
                        EventBus.getDefault().post(new MainEvent(""));
                        AppManagerUtil.getInstance().finishActivity(UpIDCardsActivity.class);
                        AppManagerUtil.getInstance().finishActivity(RealNameAuthHomeActivity.class);

                        UserInfoBean userInfo = SharedPreUtil.getInstance().getUserInfo();
                        // fromFlag chooses the next screen; a value outside 1309 to 1313,
                        // including the default 0, opens nothing and only finishes.
                        switch (fromFlag) {
                            case 1309:
                                // Case 1309: a carrier status of 0 or 3, or no stored user, opens
                                // AuthCarrierRightsActivity; any other status opens the carrier
                                // success screen.
                                if (userInfo == null || userInfo.getCarrier_status() == 0 || userInfo.getCarrier_status() == 3) {
                                    ActivitySkipUtil.skip(IDCardsInfoActivity.this, AuthCarrierRightsActivity.class);
                                } else {
                                    ActivitySkipUtil.skip(IDCardsInfoActivity.this, AuthCarrierRightsSuccessActivity.class);
                                }
                                break;
                            case 1310:
                                // Case 1310: a trader status of 0, or no stored user, opens
                                // AuthTradeRightsActivity; otherwise AuthenticateTradeActivity
                                // opens.
                                if (userInfo == null || userInfo.getTraders_status() == 0) {
                                    ActivitySkipUtil.skip(IDCardsInfoActivity.this, AuthTradeRightsActivity.class);
                                } else {
                                    ActivitySkipUtil.skip(IDCardsInfoActivity.this, AuthenticateTradeActivity.class);
                                }
                                break;
                            case 1311:
                                // Case 1311: user type 1 branches on personal state (0 auth, 3
                                // edit, 1 or 2 view) and user type 2 on company state (2 auth, 3
                                // edit, 1 or 4 view); an unlisted state or user type opens
                                // nothing.
                                if (userInfo != null && userInfo.getUserType() == 1) {
                                    if (userInfo.getPersonalState() == 0) {
                                        ActivitySkipUtil.skip(IDCardsInfoActivity.this, AuthCompanyRightsActivity.class);
                                    } else if (userInfo.getPersonalState() == 3) {
                                        //修改个体工商户
                                        ActivitySkipUtil.skip(IDCardsInfoActivity.this, EditCompanyInfoActivity.class);
                                    } else if (userInfo.getPersonalState() == 1 || userInfo.getPersonalState() == 2) {
                                        //已提交查看界面
                                        ActivitySkipUtil.skip(IDCardsInfoActivity.this, ViewCompanyInfoActivity.class);
                                    }
                                } else if (userInfo != null && userInfo.getUserType() == 2) {
                                    if (userInfo.getCompanyState() == 2) {
                                        ActivitySkipUtil.skip(IDCardsInfoActivity.this, AuthCompanyRightsActivity.class);
                                    } else if (userInfo.getCompanyState() == 3) {
                                        ActivitySkipUtil.skip(IDCardsInfoActivity.this, EditCompanyInfoActivity.class);
                                    } else if (userInfo.getCompanyState() == 1 || userInfo.getCompanyState() == 4) {
                                        //已提交查看界面
                                        ActivitySkipUtil.skip(IDCardsInfoActivity.this, ViewCompanyInfoActivity.class);
                                    }
                                }
                                break;
                            case 1312:
                                // Case 1312: licensor status 2 opens the success screen; any other
                                // status opens AuthenticateLicensorActivity.
                                if (userInfo.getLicensor_status() != 2) {
                                    ActivitySkipUtil.skip(IDCardsInfoActivity.this, AuthenticateLicensorActivity.class);
                                } else {
                                    ActivitySkipUtil.skip(IDCardsInfoActivity.this, AuthenticateLicensorSuccessActivity.class);
                                }
                                break;
                            case 1313:
                                //银行卡认证
                                EventBus.getDefault().post(new BankFaceAuthEvent());
                                break;
                        }
                        // Runs after every branch, including flags that match no case.
                        finish();
                    }
                });

    }

    /**
     * 质量配置
     **/
    private void setFaceQualityConfig() {
        // Loads consoleConfig outside the try, then copies blur, the illumination range,
        // per-region occlusion and head-pose limits into a new FaceLiveConfig;
        // setFaceLivenessConfig adds the liveness settings and installs the config. If an
        // exception occurs before FaceLiveManager.setFaceConfig, that call is never made.
        consoleConfig = ConsoleConfigManager.getInstance(this).getConfig();
        try {
            FaceLiveConfig globalConfig = new FaceLiveConfig();
            globalConfig.setShowResultView(false);
            globalConfig.setBlurnessValue(consoleConfig.getBlur());

            globalConfig.setBrightnessValue(consoleConfig.getIllumination());
            globalConfig.setBrightnessMaxValue(consoleConfig.getMaxIllumination());

            globalConfig.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
            globalConfig.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
            globalConfig.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
            globalConfig.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
            globalConfig.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
            globalConfig.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
            globalConfig.setOcclusionChinValue(consoleConfig.getChinOcclu());
            globalConfig.setHeadPitchValue(consoleConfig.getPitch());
            globalConfig.setHeadYawValue(consoleConfig.getYaw());
            globalConfig.setHeadRollValue(consoleConfig.getRoll());

            setFaceLivenessConfig(globalConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the liveness mode from getFaceLiveType: 0 is colour (actions and score), 1 is action
     * (actions, random action count and score), 2 is silent (score only). Each branch fills the
     * model returned by getLivenessValueModel for that type, then sets it back together with the
     * type.
     */
    private void setFaceLivenessConfig(FaceLiveConfig config) {
        try {
            FaceLivenessType actionType = null;
            LivenessValueModel actionModel = null;
            if (consoleConfig.getFaceLiveType() == 0) {  //0 ：颜色接口
                actionType = FaceLivenessType.COLORLIVENESS;
                actionModel = config.getLivenessValueModel(actionType);
                actionModel.actionList.addAll(consoleConfig.getActions());
                actionModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 1) { //1 ：动作接口
                actionType = FaceLivenessType.ACTIONLIVENESS;
                actionModel = config.getLivenessValueModel(actionType);
                actionModel.actionList.addAll(consoleConfig.getActions());
                actionModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                actionModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 2) { //2 ：静默接口
                actionType = FaceLivenessType.SILENTLIVENESS;
                actionModel = config.getLivenessValueModel(actionType);
                actionModel.livenessScore = consoleConfig.getLiveScore();
            }
            config.setFaceLivenessType(actionType, actionModel);
            FaceLiveManager.getInstance().setFaceConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //验证汉字
    boolean isChineseName(String name) {
        String regex = "[\u4e00-\u9fa5]{2,4}";
        return name.matches(regex);
    }

    //验证身份证
    boolean isIDCardValid(String id) {
        // IDCardUtil returns a message rather than a boolean; only an exact match with the text
        // 该身份证有效 counts as valid, and a ParseException counts as invalid.
        String isValid = null;
        try {
            isValid = IDCardUtil.iDCardValidate(id);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        if (isValid.equals("该身份证有效")) {
            return true;
        } else {
            return false;
        }
    }
}
