/*
 * Shows the reason string passed in the launching intent under the key "reason", offers a tap
 * target that calls customer service, and closes when the action bar's left button is tapped. Its
 * views are filled in by ZxReasonActivity_ViewBinding, and it attaches its own listeners in
 * initViewAction.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.utils.CallPermission;

public class ZxReasonActivity extends BaseActivity {


    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_call)
    TextView tvCall;

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_zx_reason;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with a bundle that holds "reason".
        Bundle bundle = getIntent().getExtras();
        String reason = bundle.getString("reason");
        tvReason.setText(reason);
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the call to CallPermission, with this activity as the context.
                CallPermission.callCustomerservicePhone(ZxReasonActivity.this);
            }
        });
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });
    }
}
