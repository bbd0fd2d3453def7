/*
 * Collects a cargo owner's company, goods, name and phone and posts them as a cooperation request.
 * onClick, wired to the submit text and phone row, either dials customer service or checks the
 * four inputs in screen order and only then calls sub, which re-reads the trimmed text, sends it
 * as form parameters behind a loading dialog and closes the hosting activity once the reply
 * succeeds.
 */
package com.drametro.oillogistics.fragment.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

/**
 * 货主找车队: a cargo owner's request for a fleet (company, goods, contact).
 */
public class GoodsCooperationFragment extends BaseFragment {

    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_goods)
    EditText etGoods;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    protected int setLayout() {
        return R.layout.frag_cooperation_goods;
    }

    @OnClick({R.id.tv_submit, R.id.ll_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                CallPermission.callCustomerservicePhone(getActivity());
                break;
            // Inputs are trimmed before each check, so a field holding only spaces counts as empty
            // and blocks submission.
            case R.id.tv_submit:
                // Stops at the first empty field, so only one toast shows.
                if (StringUtils.isNullOrEmpty(etCompany.getText().toString().trim())) {
                    MyToast.show(getActivity(), "请输入企业名称");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etGoods.getText().toString().trim())) {
                    MyToast.show(getActivity(), "请输入运输货物");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etName.getText().toString().trim())) {
                    MyToast.show(getActivity(), "请输入姓名");
                    return;
                }
                if (StringUtils.isNullOrEmpty(etPhone.getText().toString().trim())) {
                    MyToast.show(getActivity(), "请输入联系电话");
                    return;
                }
                sub();
                break;
        }
    }

    /**
     * Failures reach DialogCallback's onError, which hands them to ErrorCode for a toast or a
     * return to login; the activity then stays open with the inputs as typed. The request is
     * tagged with the fragment so it can be cancelled by that tag.
     */
    private void sub() {
        OkGo.<BaseResponse<String>>post("https://www.oil-logistics.example/api/cooperation/cargoOwner")
                .tag(this)
                .params("company_name", etCompany.getText().toString().trim())
                .params("goods_name", etGoods.getText().toString().trim())
                .params("full_name", etName.getText().toString().trim())
                .params("contact_number", etPhone.getText().toString().trim())
                .execute(new DialogCallback<BaseResponse<String>>(getActivity(), "正在提交...") {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        MyToast.show(getActivity(), "提交成功");
                        getActivity().finish();
                    }
                });
    }
}
