/*
 * Runs the licensor authentication form. On start it records the page view, makes the left action
 * bar button close the screen, and loads the current licensor record, whose status decides whether
 * the phone field is editable and the submit button shows. Submitting needs a non-empty phone
 * number and a ticked agreement icon. If the icon is unticked, it fetches popup data to show the
 * agreement dialog, and confirming that dialog ticks the icon and continues the submission. A
 * successful submission posts a MainEvent, opens AuthingLicensorActivity and closes this screen,
 * and every request is tagged with this activity.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.AuthLicensorBean;
import com.drametro.oillogistics.bean.main.PopInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.SqsAgreementDialog;
import com.drametro.oillogistics.event.MainEvent;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class AuthenticateLicensorSubActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.et_phonenum)
    EditText etPhonenum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;

    @Override
    protected int setLayout() {
        return R.layout.activity_authenticate_licensor_sub;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // The app's own point call and an analytics event record the page view before anything
        // loads.
        BaseApplication.getInstance().point(this,32);
        MobclickAgent.onEvent(this,"licensor_auth_page");

        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });
        getInfo();
    }


    /**
     * Passes AuthLicensorBean.class to the encryption callback so it can build the data field,
     * then hands that field, which may be null, to setInfo.
     */
    private void getInfo() {
        OkGo.<BaseResponse<AuthLicensorBean>>post("https://www.app-host.example/api/user/getLicensorInfo")
                .tag(this)
                .execute(new DialogEncryptionCallback<BaseResponse<AuthLicensorBean>>(this,AuthLicensorBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AuthLicensorBean>> response) {
                        setInfo(response.body().data);
                    }

                });
    }

    /**
     * Status 0 shows submit with an empty, editable field. Status 1 fills and locks the field and
     * hides submit. Status 3 shows submit with the stored mobile filled in but still editable. Any
     * other status leaves the layout unchanged, and a null record is treated like status 0.
     */
    private void setInfo(AuthLicensorBean data) {
        if (data!=null){
            switch (data.getLicensor_status()) {
                case 0:
                    tvSubmit.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    etPhonenum.setEnabled(false);
                    tvSubmit.setVisibility(View.GONE);
                    etPhonenum.setText(data.getLicensor_mobile());
                    break;
                case 2:

                    break;
                case 3:
                    tvSubmit.setVisibility(View.VISIBLE);
                    etPhonenum.setText(data.getLicensor_mobile());
                    break;
            }
        }else {
            tvSubmit.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A single handler serves all four views whose clicks the binding class routes here.
     */
    @OnClick({R.id.tv_submit,R.id.iv_agree,R.id.tv_sqs_rzxy,R.id.ll_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The phone check runs before the agreement check, so an empty field only shows a
                // toast, even when the icon is also unticked.
                if (StringUtils.isNullOrEmpty(etPhonenum.getText().toString())) {
                    MyToast.show(this, "请输入联系电话");
                    return;
                }
                // An unticked agreement does not fail the submit; type 1 makes the dialog's
                // confirm send the request, and the return keeps upInfo from running now.
                if (!ivAgree.isSelected()) {
                    getPopInfo(1);
                    return;
                }
                // The fast-click check comes after validation, so only a real submit is held back,
                // and it returns before the analytics and the request.
                if (ActivitySkipUtil.isFastClick()) return;
                BaseApplication.getInstance().point(this,3);
                MobclickAgent.onEvent(this,"licensor_auth_button");
                upInfo();
                break;
            case R.id.iv_agree:
                // The icon's selected state is the only agreement flag that the submit branch
                // reads.
                ivAgree.setSelected(!ivAgree.isSelected());
                break;
            case R.id.tv_sqs_rzxy:
                // Type 0 only shows the agreement; confirming it ticks the icon without
                // submitting.
                getPopInfo(0);
                break;
            case R.id.ll_phone:
                CallPermission.callCustomerservicePhone(this);
                break;
        }
    }

    /**
     * The type is passed through unchanged to showAgree. If the response has no data, the server
     * message is shown instead of the dialog.
     */
    private void getPopInfo(int type) {
        OkGo.<BaseResponse<PopInfoBean>>post("https://www.app-host.example/api/index/init")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<PopInfoBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PopInfoBean>> response) {
                        if (response.body().data != null) {
                            PopInfoBean data = response.body().data;
                            showAgree(type, data);
                        } else {
                            MyToast.show(AuthenticateLicensorSubActivity.this, response.body().msg);
                        }
                    }
                });
    }

    private void showAgree(int type, PopInfoBean data) {
        // Appends the logged-in user's id as a uid query parameter, so an agreement address A and
        // user id 42 give A?uid=42.
        String url = data.getLicensor_agreement()+"?uid="+ SharedPreUtil.getInstance().getUserInfo().getUserId();
        SqsAgreementDialog dialog = new SqsAgreementDialog(this, 0, url, new SqsAgreementDialog.DialogClickListener() {
            @Override
            public void confirm() {
                BaseApplication.getInstance().point(AuthenticateLicensorSubActivity.this,4);
                MobclickAgent.onEvent(AuthenticateLicensorSubActivity.this,"licensor_auth_agreement");
                // Both branches tick the icon, but only type 1, which came from the submit button,
                // goes on to upload, subject to the same fast-click check as a direct submit.
                if (type==1){
                    ivAgree.setSelected(true);
                    if (ActivitySkipUtil.isFastClick()) return;
                    upInfo();
                }else {
                    ivAgree.setSelected(true);
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the field text exactly as typed as licensor_mobile. On success it shows the server
     * message, posts an empty MainEvent for other listeners, opens the pending screen and
     * finishes, so Back does not return to the form.
     */
    private void upInfo() {
        OkGo.<BaseResponse<String>>post("https://www.app-host.example/api/user/licensorAuth")
                .tag(this)
                .params("licensor_mobile",etPhonenum.getText().toString())
                .execute(new DialogCallback<BaseResponse<String>>(this,"正在上传资料...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(AuthenticateLicensorSubActivity.this,response.body().msg);
                        EventBus.getDefault().post(new MainEvent(""));
                        ActivitySkipUtil.skip(AuthenticateLicensorSubActivity.this, AuthingLicensorActivity.class);
                        finish();
                    }
                });
    }

}
