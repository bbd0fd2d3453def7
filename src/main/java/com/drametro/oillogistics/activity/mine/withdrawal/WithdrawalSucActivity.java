/*
 * Screen from activity_withdrawalsuc whose only behavior is finishing when tv_complete is tapped;
 * initData is empty, so it loads no data.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;

/**
 * @ClassName: WithdrawalSucActivity
 * @PackageName com.drametro.oillogistics.activity.mine.withdrawal
 * @Description: 提现完成activity
 */
public class WithdrawalSucActivity extends BaseActivity {


    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @Override
    protected int setLayout() {
        return R.layout.activity_withdrawalsuc;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Finishing removes this screen and returns to the activity below it in the back stack.
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
