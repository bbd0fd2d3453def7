/*
 * Confirmation screen: the action bar's left button closes it, and the ll_call row, wired through
 * ZxSucActivity_ViewBinding, asks CallPermission to call customer service.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.utils.CallPermission;

public class ZxSucActivity extends BaseActivity {


    @BindView(R.id.actionbar)
    Actionbar actionbar;


    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_zx_suc;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // setLeftListener takes a left-only listener, so no empty right-button handler is needed
        // here.
        actionbar.setLeftListener(new Actionbar.ActionbarLeftClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.ll_call)
    public void onClick() {
        CallPermission.callCustomerservicePhone(ZxSucActivity.this);
    }
}
