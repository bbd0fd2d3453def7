/*
 * Displays the activity_verify_success layout with no setup of its own. Its only behaviour is the
 * close action.
 */
package com.drametro.oillogistics.baiduface;

import android.os.Bundle;
import android.view.View;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;

/**
 * 人脸识别成功页
 */
public class VerifySuccessActivity extends BaseActivity {


    /**
     * Finishes this screen, then IDCardsInfoActivity, UpIDCardsActivity and
     * RealNameAuthHomeActivity, so none of the earlier verification steps remain to return to.
     */
    public void onClose(View view) {
        finish();
        AppManagerUtil.getInstance().finishActivity(IDCardsInfoActivity.class);
        AppManagerUtil.getInstance().finishActivity(UpIDCardsActivity.class);
        AppManagerUtil.getInstance().finishActivity(RealNameAuthHomeActivity.class);
    }

    @Override

    protected void initViewAction(Bundle savedInstanceState) {

    }

    @Override

    protected void initData() {

    }
    @Override

    protected int setLayout() {
        return R.layout.activity_verify_success;
    }
}
