/*
 * Shows a failure message chosen from the error code, verify status and risk level passed in the
 * intent, and posts a report of each failure with user and device details to the server. initView
 * finds the views and makes the customer-service number in the hint text tappable. initData reads
 * the extras and calls judgeErrorCode, which needs those views already found. The close action
 * finishes this screen together with the earlier verification screens, while recollect finishes
 * only this one.
 */
package com.drametro.oillogistics.baiduface;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.SystemInfoUtils;

/**
 * 人脸识别失败页
 */
public class VerifyFailureActivity extends BaseActivity {

    private static final String TAG = "VerifyFailureActivity";
    /**
     * 错误信息
     */
    private TextView mTextErrMessage;

    /**
     * 错误提示
     */
    private TextView mTextErrTips;

    //客服电话
    private TextView tvCall;

    /**
     * 关闭界面按钮
     */
    private Button mBtnReturnHome;

    /**
     * Read from the "isClose" extra. When true, the device-risk message is skipped and the error
     * code decides the text.
     */
    private boolean isClose = false;

    /**
     * 重新采集按钮
     */
    private Button mBtnReCollect;

    /**
     * 错误图像
     */
    private ImageView mImageError;


    /**
     * 意愿核身结果状态码
     */
    private int verifyStatus;
    /**
     * Read from the "risk_level" extra, defaulting to 0. Values 1 and 2 lead to the device-risk
     * message unless isClose is set.
     */
    private int riskLevel;

    @Override

    protected void initViewAction(Bundle savedInstanceState) {
        initView();
    }

    @Override

    protected void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            int errorCode = intent.getIntExtra("err_code", 0);
            verifyStatus = intent.getIntExtra("verify_status", 0);
            riskLevel = intent.getIntExtra("risk_level", 0);
            isClose = intent.getBooleanExtra("isClose", false);
            judgeErrorCode(errorCode);
        }

    }
    @Override
    protected int setLayout() {
        return R.layout.activity_verify_failure;
    }


    private void initView(){
        mTextErrMessage = findViewById(R.id.text_err_message);
        mTextErrTips = findViewById(R.id.text_err_tips);
        tvCall=findViewById(R.id.tv_call);
        mBtnReturnHome = findViewById(R.id.btn_return_home);
        mBtnReCollect = findViewById(R.id.btn_recollect);
        mImageError = findViewById(R.id.image_failure_icon);

        // Tapping the number calls CallPermission.callCustomerservicePhone. updateDrawState turns
        // off the default underline, so the link is marked only by its colour.
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CallPermission.callCustomerservicePhone(VerifyFailureActivity.this);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Index 12 is the space before the number. Range 0 to 12 colours the 12 prefix characters
        // grey, and range 13 to the end makes only the number clickable and blue. The space itself
        // gets no span.
        SpannableString spanStr = new SpannableString("如有疑问，请拨打客服电话 400-000-0000");
        // 应用点击事件
        spanStr.setSpan(myClickableSpan, 13, spanStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //前面字体设置颜色
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //后面字体设置颜色
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#3676FF")), 13, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCall.setText(spanStr);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tvCall.setMovementMethod(LinkMovementMethod.getInstance()) ;

    }

    /**
     * 错误提示信息的统一处理
     *
     * @param errorCode 错误码
     */
    private void judgeErrorCode(int errorCode) {
        // The report is posted before any message is chosen, so it is sent for every branch,
        // including the last one.
        upReason("errCode = " + errorCode + ", verifyStatus = " + verifyStatus+ ", riskLevel = " + riskLevel);
        // Branches are tried in order and the first match wins. With riskLevel 1 and isClose
        // false, the device-risk text shows even for error code 222350. verifyStatus 2 is caught
        // by the next branch before userInfoError can see it.
        if (!isClose&&(riskLevel==1||riskLevel==2)){
            mTextErrMessage.setText("身份核验失败");
            mTextErrTips.setText("您的设备可能存在风险");
        }else if (errorCode == 222350 || errorCode == 222355 || verifyStatus == 2) {
            // 可能公安网不存在或者质量比较低
            mTextErrMessage.setText("公安网不存在或质量低");
            mTextErrTips.setText("请到派出所更新身份证图片");
            mBtnReCollect.setText("重试");
            mBtnReturnHome.setText("退出核验");
        } else if (errorCode == 223120) {
            mTextErrMessage.setText("身份核验失败");
            mTextErrTips.setText("请确保是本人操作且正脸采集");
        } else if (userInfoError(errorCode, verifyStatus)) {
            // 用户信息有误
            mTextErrMessage.setText("身份核验失败");
            mTextErrTips.setText("请确保是本人操作且正脸采集，并检查您的身份证号或者姓名");
        } else if (errorCode == 222356) {
            // 活体采集问题
            mTextErrMessage.setText("身份核验失败");
            mTextErrTips.setText("请确保正脸采集且清晰完整");
        } else if (netWorkError(errorCode)) {
            // 网络连接原因异常
            mTextErrMessage.setText("网络连接失败");
            mTextErrTips.setText("请检查网络");
            mBtnReCollect.setText("重试");
            mBtnReturnHome.setText("退出核验");
            mImageError.setImageResource(R.mipmap.icon_verify_network);
        } else {
            // 传递的参数格式错误
            mTextErrMessage.setText("参数格式错误");
            // With no extras, error code, verify status and risk level are all 0, which matches no
            // earlier test, so this parameter-format text is shown.
            mTextErrTips.setText("请修改参数");
            mBtnReCollect.setText("重试");
            mBtnReturnHome.setText("退出核验");
            mImageError.setImageResource(R.mipmap.icon_verify_network);

        }
    }
    private void upReason(String message) {
        // Joins the stored user phone, app version, device model, Android version and the passed
        // message on separate lines, and sends them as the single "reason" parameter.
        String reason="用户-"+SharedPreUtil.getInstance().getUserPhone()
                + "\n版本号-" + SystemInfoUtils.getAppVersionName(this)
                + "\n手机型号-" + SystemInfoUtils.getModelName()
                + "\n系统Android-" + SystemInfoUtils.getOSVersionName()
                + "\n失败原因-" + message;
        PostRequest<BaseResponse<String>> request= OkGo.<BaseResponse<String>>post("https://www.app-server.example/api/user/faceRecognition").tag(this)
                .params("reason",reason);
        // onSuccess is empty, so the server reply is not used and the screen does not change with
        // it.
        request.execute(new DialogCallback<BaseResponse<String>>(VerifyFailureActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {


            }
        });


    }

    /**
     * 退出核验
     *
     * @param view VIEW
     */
    public void onCloseVerify(View view) {
        // Finishes IDCardsInfoActivity, UpIDCardsActivity and RealNameAuthHomeActivity through
        // AppManagerUtil before this screen, so closing leaves the whole verification flow.
        AppManagerUtil.getInstance().finishActivity(IDCardsInfoActivity.class);
        AppManagerUtil.getInstance().finishActivity(UpIDCardsActivity.class);
        AppManagerUtil.getInstance().finishActivity(RealNameAuthHomeActivity.class);
        finish();
    }

    /**
     * 重新采集
     *
     * @param view VIEW
     */
    public void onRecollect(View view) {
        // Unlike onCloseVerify, this finishes only this screen and leaves the earlier verification
        // screens open.
        finish();
    }

    private boolean netWorkError(int errorCode) {
        return errorCode == 11000 ||
                errorCode == 10000 ||
                errorCode == 222361 ||
                errorCode == 282105;
    }

    private boolean userInfoError(int errorCode, int verifyStatus) {
        // verifyStatus 1 counts here whatever the code, but only when no earlier branch in
        // judgeErrorCode matched first.
        return  errorCode == 222351 || errorCode == 222352 || errorCode == 222354 ||
                errorCode == 222360 || errorCode == -1 || verifyStatus == 1;
    }

}
