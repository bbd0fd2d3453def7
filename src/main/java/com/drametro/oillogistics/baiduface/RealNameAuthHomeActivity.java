/*
 * Runs the real-name check screen. On start it zeroes a stored daily face-attempt count left from
 * an earlier day, initialises the face service, and pushes quality and liveness thresholds from
 * ConsoleConfigManager into FaceLiveManager. initData loads the stored count and fetches the daily
 * limit and an access token into fields that onClick later requires. Once the user has agreed to
 * the terms, status 1 users pass a camera permission check and go to startFaceRecognize, and other
 * users go to UpIDCardsActivity with the token. The face result is handled only after a switch
 * request ends, then either posts BankFaceAuthEvent or opens VerifyFailureActivity.
 */
package com.drametro.oillogistics.baiduface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.api.manager.LogicInitCallback;
import com.baidu.idl.face.api.manager.LogicServiceCallbck;
import com.baidu.idl.face.api.manager.LogicServiceManager;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.login.ServiceTermsActivity;
import com.drametro.oillogistics.baiduface.exception.FaceException;
import com.drametro.oillogistics.baiduface.manager.ConsoleConfigManager;
import com.drametro.oillogistics.baiduface.model.Config;
import com.drametro.oillogistics.baiduface.model.ConsoleConfig;
import com.drametro.oillogistics.baiduface.model.LivenessVsIdcardResult;
import com.drametro.oillogistics.baiduface.utils.PoliceCheckResultParser;
import com.drametro.oillogistics.baiduface.utils.ToastUtils;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.PermissionInterceptor;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.event.BankFaceAuthEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DateTimeUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RealNameAuthHomeActivity extends BaseActivity {

    @BindView(R.id.is_check_box)
    CheckBox isCheckBox;

    private final String recogType = "FaceRecognize";//人脸识别认证

    private String accessToken;
    private UserInfoBean userInfo;
    /**
     * Sent as verify_type to the face service; this class only reads it.
     */
    protected int cardType = 0;
    private ConsoleConfig consoleConfig;//人脸识别配置
    /**
     * Daily attempt limit as text from the server; null until getFaceLimitTimes succeeds, and
     * onClick requests it again while it is empty.
     */
    private String limitTimes;
    /**
     * Attempts made today, loaded in initData and written back after each result with code 0;
     * compared with limitTimes before capture starts.
     */
    private int faceTimes;
    private int fromFlag;//来源标记，传给身份证认证页
    /**
     * Null until the switch request succeeds; handleResult treats null the same as false.
     */
    private Boolean isClose;//人脸认证开关，由服务端返回
    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        // Extras are optional; without them fromFlag keeps 0.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle !=null){
            fromFlag = bundle.getInt("fromFlag");
        }
        // Zeroes a stored attempt count left from an earlier day.
        initFaceTime();
        consoleConfig = ConsoleConfigManager.getInstance(getApplicationContext()).getConfig();
        try {
            // Init reports through a callback, so a failure there is shown on the UI thread and
            // closes the screen; success needs no action. A thrown exception is handled the same
            // way.
            LogicServiceManager.getInstance().init(this, Config.licenseID, Config.licenseFileName, new LogicInitCallback() {
                @Override
                public void onCallback(final int resultCode, final String resultMsg) {
                    // Any code other than 1000 counts as failure.
                    if (resultCode != 1000) {//不是初始化成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyToast.show(RealNameAuthHomeActivity.this, "人脸识别初始化失败，请重试!" + "resultCode:" + resultCode + ",resultMsg:" + resultMsg);
                                finish();
                            }
                        });
                    }
                }
            });
        }catch (Exception e){
            MyToast.show(this,"人脸识别初始化失败，请重试!");
            finish();
        }

        // setFaceQualityConfig reloads consoleConfig itself before applying the thresholds.
        setFaceQualityConfig();
    }
    //每天人脸识别数量控制   保存当前时间戳 非当天时重置人脸次数
    private void initFaceTime() {
        // A stored value of 0 or less means no date was recorded, so now is saved and the count is
        // left alone. Example: a date stored yesterday is replaced by now and the count set to 0;
        // a date from earlier today changes nothing.
        long faceTime = SharedPreUtil.getInstance().getFirstFaceDate();
        if(faceTime > 0){
            if(!DateTimeUtil.IsToday(faceTime)){
                //记录的日期不是今天，重新记录并清零次数
                SharedPreUtil.getInstance().saveFirstFaceDate(System.currentTimeMillis());
                SharedPreUtil.getInstance().setFaceTimes(0);
            }
        }else{
            SharedPreUtil.getInstance().saveFirstFaceDate(System.currentTimeMillis());
        }
    }

    @Override
    protected void initData() {
        userInfo = SharedPreUtil.getInstance().getUserInfo();
        faceTimes = SharedPreUtil.getInstance().getFaceTimes();
        getFaceLimitTimes();//获取人脸限制次数
        getAccessToken();//获取access_token
    }
    //获取百度认证Token
    private void getAccessToken() {
        // The response is decrypted by DialogEncryptionCallback as a String; a null data field
        // leaves accessToken unchanged, so onClick keeps asking for it.
        OkGo.<BaseResponse<String>>get("https://www.service.example/api/user/getAccessToken")
                .tag(this)
                .execute(new DialogEncryptionCallback<BaseResponse<String>>(this, String.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response.body().data != null) {
                            accessToken = response.body().data;
                        }
                    }
                });
    }
    //获取当前人脸认证每人每天限制最多次数
    private void getFaceLimitTimes(){
        // A null data field leaves limitTimes unset, which blocks face capture in onClick until a
        // retry succeeds.
        OkGo.<BaseResponse<String>>get("https://www.service.example/api/index/attestationLimit")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (response.body().data != null) {
                            limitTimes = response.body().data;
                        }
                    }
                });
    }

    @OnClick({R.id.close, R.id.face_agreement, R.id.but_start_gather})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.face_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.service.example/api/about/portrait_recognition");
                bundle.putString("title", "实名认证用户隐私协议");
                ActivitySkipUtil.skip(this, ServiceTermsActivity.class, bundle);
                break;
            case R.id.but_start_gather:
                // Checks run in order: agreement, token, then a branch by status; each failed
                // check returns before any navigation.
                if (!isCheckBox.isChecked()) {
                    ToastUtils.showCustomToast(this, "请先同意《实名认证用户隐私协议》");
                    return;
                }
                if(StringUtils.isNullOrEmpty(accessToken)){
                    ToastUtils.showCustomToast(this,"获取Token失败，请重试！");
                    // Requests the token again so a later tap can go through.
                    getAccessToken();
                    return;
                }
                // Status 1 goes to face capture against the stored identity; any other status goes
                // to ID card upload.
                if(userInfo.getAuthentication_status() == 1){
                    //...人脸界面
                    if(StringUtils.isNullOrEmpty(limitTimes)){
                        ToastUtils.showCustomToast(this,"获取人脸限制次数失败，请重试！");
                        getFaceLimitTimes();
                        return;
                    }
                    // Example: limitTimes "3" with faceTimes 2 allows capture; at 3 the user is
                    // refused.
                    if(faceTimes <Integer.parseInt(limitTimes)){
                        getPermissions();
                    }else{
                        MyToast.show(this,"您已超出人脸识别每日限制次数,如有疑问请联系客服。");
                    }
                }else{
                    //...身份证认证
                    Bundle bundleIDCard = new Bundle();
                    bundleIDCard.putString("accessToken",accessToken);
                    bundleIDCard.putInt("fromFlag",fromFlag);
                    ActivitySkipUtil.skip(this, UpIDCardsActivity.class,bundleIDCard);
                }
                break;
        }
    }
    //获取权限
    private void getPermissions() {
        // If the camera is already granted, capture starts at once; otherwise it asks, and only a
        // full grant starts capture.
        if (XXPermissions.isGranted(this, "android.permission.CAMERA")) {
            startFaceRecognize();
        } else {
            XXPermissions.with(this)
                    .permission("android.permission.CAMERA")
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                startFaceRecognize();
                            } else {
                                MyToast.show(RealNameAuthHomeActivity.this, "授权失败");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Only a permanent denial shows the PermissionInterceptor dialog; a
                            // plain denial does nothing.
                            if (never) {
                                PermissionInterceptor.showPermissionDialog(RealNameAuthHomeActivity.this, permissions);
                            }
                        }
                    });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Return from the settings page opened for XXPermissions' request code; capture starts
        // only if the camera is now granted.
        if (requestCode == XXPermissions.REQUEST_CODE) {
            if (XXPermissions.isGranted(this, "android.permission.CAMERA")) {
                MyToast.show(this, "设置页授权成功");
                startFaceRecognize();
            }
        }
    }

    private void startFaceRecognize() {
        // Sends the token, plan id and quality and liveness levels from consoleConfig, plus the
        // stored name and ID number that the face is compared against.
        Map<String, Object> initParams = new HashMap<>();
        initParams.put("access_token", accessToken);
        initParams.put("plan_id", consoleConfig.getPlanId());
        initParams.put("verify_type", cardType);
        //身份证姓名
        initParams.put("name", userInfo.getAuthentication_name());
        //身份证号码
        initParams.put("id_card_number", userInfo.getIdentify_number());
        initParams.put("quality_control", consoleConfig.getOnlineImageQuality());
        initParams.put("liveness_control", consoleConfig.getOnlineLivenessQuality());
        //跳转到百度人脸界面
        LogicServiceManager.getInstance().startFaceRecognize(this, initParams, new LogicServiceCallbck() {
            @Override
            public void onCallback(final int resultCode, final Map<String, Object> resultMap) {
                // The callback may arrive off the main thread, so the network call and activity
                // work move to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getSwitch(resultCode, resultMap);
                    }
                });
            }
        });
    }

    /**
     * Handles the result in onFinish, so it runs whether or not the switch request succeeded; if
     * the request fails, isClose keeps its previous value.
     */
    private void getSwitch(int resultCode, Map<String, Object> resultMap) {
        OkGo.<BaseResponse<Boolean>>get("https://www.service.example/api/user/attestation_switch")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<Boolean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<Boolean>> response) {
                        if (response.body().data != null) {
                            isClose = response.body().data;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        handleResult(resultCode, resultMap);
                    }

                    @Override
                    public void onError(Response<BaseResponse<Boolean>> response) {

                    }
                });
    }

    /**
     * 公安网对比结果
     *
     * @param resultCode
     * @param resultMap
     */
    private void handleResult(int resultCode, Map<String, Object> resultMap) {
        // Code 0 means the service returned a comparison; only then is the attempt counted and
        // saved. Any other code shows resultMsg and closes the screen.
        if (resultCode == 0) {
            faceTimes++;
            SharedPreUtil.getInstance().setFaceTimes(faceTimes);
            // The data entry is a string parsed by PoliceCheckResultParser; a null parse result
            // ends handling without any message.
            String result = (String) resultMap.get("data");
            PoliceCheckResultParser resultParser = new PoliceCheckResultParser();
            LivenessVsIdcardResult livenessVsIdcardResult;
            try {
                livenessVsIdcardResult = resultParser.parse(result);
                if (livenessVsIdcardResult == null) {
                    return;
                }
                //风险等级为1或2且开关未开启时判定失败
                if(livenessVsIdcardResult.getRiskLevel() == 1 || livenessVsIdcardResult.getRiskLevel() == 2){
                    if(isClose == null || !isClose){
                        Intent intent = new Intent(RealNameAuthHomeActivity.this, VerifyFailureActivity.class);
                        intent.putExtra("risk_level", livenessVsIdcardResult.getRiskLevel());
                        startActivity(intent);
                        return;
                    }
                }
                //人员比对分是否通过
                boolean scorePass;
                // Example: score 85 with riskScore 80 passes; 79 fails, and VerifyFailureActivity
                // gets err_code -1, the verify status, the risk level and isClose.
                scorePass = livenessVsIdcardResult.getScore() >= consoleConfig.getRiskScore();

                if (scorePass) {
                    verifySuccess();
                } else {
                    Intent intent = new Intent(RealNameAuthHomeActivity.this, VerifyFailureActivity.class);
                    intent.putExtra("err_code",-1);
                    intent.putExtra("verify_status", livenessVsIdcardResult.getVerifyStatus());
                    intent.putExtra("risk_level", livenessVsIdcardResult.getRiskLevel());
                    intent.putExtra("isClose",isClose);
                    startActivity(intent);
                }
            } catch (FaceException e) {
                // A parse failure passes the exception's error code to the failure screen.
                Intent intent = new Intent(RealNameAuthHomeActivity.this, VerifyFailureActivity.class);
                intent.putExtra("err_code", e.getErrorCode());
                intent.putExtra("isClose",isClose);
                startActivity(intent);
                e.printStackTrace();
            }
        } else {
            ToastUtils.showCustomToast(this, resultMap.get("resultMsg") +"\n请退出重试！");
            finish();//返回
        }
    }

    /**
     * 人脸识别成功
     */
    private void verifySuccess() {
        MyToast.show(RealNameAuthHomeActivity.this,"人脸识别成功");
        // Subscribers to BankFaceAuthEvent learn that the check passed; this screen then closes.
        EventBus.getDefault().post(new BankFaceAuthEvent());//通知实名认证成功
        finish();
    }

    /**
     * Copies each threshold from consoleConfig into a FaceLiveConfig with the result view off,
     * then hands it to setFaceLivenessConfig; on any exception the trace is printed and the config
     * is not applied.
     */
    private void setFaceQualityConfig() {
        consoleConfig = ConsoleConfigManager.getInstance(this).getConfig();
        try {
            FaceLiveConfig config = new FaceLiveConfig();
            // 设置采集界面是否显示结果界面
            config.setShowResultView(false);
            // 阈值设置
            config.setBlurnessValue(consoleConfig.getBlur());
            config.setBrightnessValue(consoleConfig.getIllumination());
            config.setBrightnessMaxValue(consoleConfig.getMaxIllumination());
            config.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
            config.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
            config.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
            config.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
            config.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
            config.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
            config.setOcclusionChinValue(consoleConfig.getChinOcclu());
            config.setHeadPitchValue(consoleConfig.getPitch());
            config.setHeadYawValue(consoleConfig.getYaw());
            config.setHeadRollValue(consoleConfig.getRoll());

            // 设置采集界面活体类型
            setFaceLivenessConfig(config);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setFaceLivenessConfig(FaceLiveConfig config) {
        try {
            //0.色彩活体 1.动作活体 2.静默活体
            LivenessValueModel valueModel = null;
            FaceLivenessType faceLivenessType = null;
            // Types 0 (colour) and 1 (action) both add the configured actions, and only type 1
            // sets how many are picked at random; type 2 (silent) sets only the score. Any other
            // type passes a null type and model on.
            if (consoleConfig.getFaceLiveType() == 0) {
                faceLivenessType = FaceLivenessType.COLORLIVENESS;
                valueModel = config.getLivenessValueModel(faceLivenessType);
                valueModel.actionList.addAll(consoleConfig.getActions());
                // 活体分数
                valueModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 1) {
                faceLivenessType = FaceLivenessType.ACTIONLIVENESS;
                valueModel = config.getLivenessValueModel(faceLivenessType);
                valueModel.actionList.addAll(consoleConfig.getActions());
                // 随机个数设置
                valueModel.actionRandomNumber = consoleConfig.getFaceActionNum();
                // 活体分数
                valueModel.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 2) {
                faceLivenessType = FaceLivenessType.SILENTLIVENESS;
                valueModel = config.getLivenessValueModel(faceLivenessType);
                // 活体分数
                valueModel.livenessScore = consoleConfig.getLiveScore();
            }
            config.setFaceLivenessType(faceLivenessType, valueModel);
            // This is the only point where the built config reaches FaceLiveManager.
            FaceLiveManager.getInstance().setFaceConfig(config);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the face service set up in initViewAction.
        LogicServiceManager.release();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_home_face;
    }
}
