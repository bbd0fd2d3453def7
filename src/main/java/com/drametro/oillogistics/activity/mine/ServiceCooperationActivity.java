/*
 * Collects a company name, a contact name, a phone and a proposal text, then posts them to the
 * server once all four are filled in. A separate row starts a customer-service call instead. Each
 * field is read trimmed both when checked and when sent, so whitespace-only input counts as empty.
 * An analytics event is logged every time the screen is created.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

/**
 * 业务合作: a business cooperation request (company, contact, what is proposed).
 */
public class ServiceCooperationActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected int setLayout() {
        return R.layout.activity_service_cooperation;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Umeng counts the business_cooperation event each time this screen is set up.
        MobclickAgent.onEvent(this, "business_cooperation");
        actionbar.setLeftListener(v -> {
            // The keyboard is hidden before finishing, so it does not stay open over the previous
            // screen.
            AppTools.hideSoftInput(this);
            finish();
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Both ids reach this single handler through the ButterKnife binding, which switches on the
     * clicked view's id.
     */
    @OnClick({R.id.tv_submit, R.id.ll_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                CallPermission.callCustomerservicePhone(this);
                break;
            case R.id.tv_submit:
                // Checks run in screen order and stop at the first empty field, so only one toast
                // appears. It names the topmost missing field: with company filled and name empty,
                // the result is "请输入姓名" and no request.
                if (StringUtils.isNullOrEmpty(etCompany.getText().toString().trim())) {
                    MyToast.show(this, "请输入企业名称");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etName.getText().toString().trim())) {
                    MyToast.show(this, "请输入姓名");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    MyToast.show(this, "请输入联系电话");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etContent.getText().toString().trim())) {
                    MyToast.show(this, "请输入合作内容");
                    return;
                }
                // Reached only when all four checks pass.
                sub();
                break;
        }
    }

    private void sub() {
        // Posts the four trimmed values. The dialog callback shows "正在提交..." while the request
        // runs, and on success the screen shows a toast and closes.
        OkGo.<BaseResponse<String>>post("https://www.oil-logistics.example/api/cooperation/business")
                .tag(this)
                .params("company_name", etCompany.getText().toString().trim())
                .params("full_name", etName.getText().toString().trim())
                .params("contact_number", etPhone.getText().toString().trim())
                .params("content", etContent.getText().toString().trim())
                .execute(new DialogCallback<BaseResponse<String>>(this, "正在提交...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(ServiceCooperationActivity.this, "提交成功");
                        finish();
                    }
                });
    }
}
