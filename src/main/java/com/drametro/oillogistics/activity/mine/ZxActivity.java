/*
 * Presents the first step of account cancellation. It masks the stored phone number into a prompt,
 * opens the cancellation agreement page, and moves on to ZxConfirmActivity, where the code check
 * and the logoff request happen. It also holds a dialog path: showTips builds one TipsNoticeDialog
 * lazily, and its confirm button posts the logoff request without a code, then replaces this
 * screen with the success page.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.login.ServiceTermsActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.bean.response.SelfChangeResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.customview.dialog.TipsNoticeDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

public class ZxActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private TipsNoticeDialog tipsNoticeDialog;

    @Override
    protected int setLayout() {
        return R.layout.activity_zx;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View v) {

            }

            @Override
            public void leftOnClickListener(View v) {
                finish();
            }
        });

        // Keeps the first three and last four of eleven characters, so "12345678901" becomes
        // "123****8901"; the stored phone must be at least 11 characters or substring throws.
        String phone = SharedPreUtil.getInstance().getUserPhone();
        if (!StringUtils.isNullOrEmpty(phone)) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            tvPhone.setText("将" + phone + "所绑定的账号注销");
        } else {
            // With no stored phone, the prompt keeps its layout text and a toast shows the
            // tips_phone string.
            MyToast.show(this, getString(R.string.tips_phone));
        }
    }

    @Override
    protected void initData() {

    }

    private void showTips() {
        // The dialog is created on first use and reused afterwards, so its listener is registered
        // only once.
        if (tipsNoticeDialog == null) {
            tipsNoticeDialog = new TipsNoticeDialog(this, new TipsNoticeDialog.BtnClickListener() {
                @Override
                public void confirm() {
                    cancle();
                }
            });
        }
        tipsNoticeDialog.show();
    }

    private void cancle() {
        // tag(this) marks the request with this activity so it can be looked up or cancelled by
        // that tag.
        OkGo.<BaseResponse<SelfChangeResponse>>post("https://www.oil-logistics.example/api/user/logoff")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<SelfChangeResponse>>(this, "正在提交···") {
                    @Override
                    public void onSuccess(Response<BaseResponse<SelfChangeResponse>> response) {
                        // The success screen is started before this one finishes, so the user
                        // lands on it.
                        ActivitySkipUtil.skip(ZxActivity.this, ZxSucActivity.class);
                        finish();
                    }
                });
    }

    @OnClick({R.id.tv_next, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                Bundle bundle = new Bundle();
                // The generic terms viewer receives the page address and its title as the "url"
                // and "title" extras.
                bundle.putString("url", "https://www.oil-logistics.example/api/about/cancellation_agreement");
                bundle.putString("title", "用户注销协议");
                ActivitySkipUtil.skip(ZxActivity.this, ServiceTermsActivity.class, bundle);
                break;
            case R.id.tv_next:
                getCancelInfo();
                break;
        }
    }

    private void getCancelInfo() {
        // Only opens the confirmation screen; this activity stays on the back stack until
        // ZxConfirmActivity closes it after the request.
        ActivitySkipUtil.skip(this, ZxConfirmActivity.class);
    }
}
