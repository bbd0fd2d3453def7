/*
 * Shows the message home screen with three rows. The system and product rows open the same message
 * list with a type of "0" or "2", and the quote row opens AttentionQuotePriceActivity. Each time
 * the screen resumes, it posts the stored user id for counts. On success it passes the sys, goods
 * and offer counts to setNum, which shows or hides each badge.
 */
package com.drametro.oillogistics.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.mine.AttentionQuotePriceActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.bean.MsgClickBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.SharedPreUtil;

/**
 * Message home with unread counts: system and product messages, and quote messages (the followed
 * price quotes).
 */
public class MsgHomeActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.msg_home_system_all_ll)
    LinearLayout systemLl;
    @BindView(R.id.msg_home_product_all_ll)
    LinearLayout productLl;
    @BindView(R.id.msg_home_quote_all_ll)
    LinearLayout quoteLl;
    @BindView(R.id.msg_home_system_num_tv)
    TextView systemNumTv;
    @BindView(R.id.msg_home_product_num_tv)
    TextView productNumTv;
    @BindView(R.id.msg_home_quote_num_tv)
    TextView quoteNumTv;
    @BindView(R.id.tv_xt)
    TextView tv_xt;
    @BindView(R.id.tv_cp)
    TextView tv_cp;
    @BindView(R.id.tv_bj)
    TextView tv_bj;

    @Override
    protected int setLayout() {
        return R.layout.activity_msg_home;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setLeftListener(v -> finish());
        systemLl.setOnClickListener(v -> openMsgList("0"));
        productLl.setOnClickListener(v -> openMsgList("2"));
        // The quote row skips the message list and goes straight to the followed-quote screen,
        // with no extras.
        quoteLl.setOnClickListener(v -> ActivitySkipUtil.skip(this, AttentionQuotePriceActivity.class));
    }

    /**
     * Passes the type as a String extra under "type", so the list screen must read it with
     * getString.
     */
    private void openMsgList(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ActivitySkipUtil.skip(this, MsgHomeSystemActivity.class, bundle);
    }

    /**
     * Nothing to load here; the counts are fetched in onResume instead.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts change when a list is read, so they are asked for each time the screen shows.
        getMsgNum();
    }

    private void getMsgNum() {
        // Tagging the request with this activity lets OkGo requests be cancelled by that tag.
        OkGo.<BaseResponse<MsgClickBean>>post("https://www.freight-app.example/api/user/num")
                .tag(this)
                .params("id", SharedPreUtil.getInstance().getUserInfo().getUserId())
                .execute(new DialogCallback<BaseResponse<MsgClickBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MsgClickBean>> response) {
                        MsgClickBean bean = response.body().data;
                        // With no data in the body, the badges keep what they showed before.
                        if (bean != null) {
                            setNum(systemNumTv, bean.getSys());
                            setNum(productNumTv, bean.getGoods());
                            setNum(quoteNumTv, bean.getOffer());
                        }
                    }
                });
    }

    /** A badge over 99 shows "···"; none hides it. */
    private void setNum(TextView numTv, int num) {
        // Zero and negative counts hide the badge. For example, 7 shows "7", 99 shows "99" and 100
        // shows the three-dot text.
        if (num > 0) {
            numTv.setText(num > 99 ? "···" : String.valueOf(num));
            numTv.setVisibility(View.VISIBLE);
        } else {
            numTv.setVisibility(View.GONE);
        }
    }
}
