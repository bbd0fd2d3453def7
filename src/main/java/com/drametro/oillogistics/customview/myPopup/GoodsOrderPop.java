/*
 * Order-status filter popup with five choices: all, in transit, waiting for confirmation, waiting
 * for payment and complete. A tap clears every highlight, highlights the chosen label, hands the
 * callback a status code and the label text, then dismisses. The all choice sends a null status. A
 * background tap dismisses without changing the highlight.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drametro.oillogistics.R;

public class GoodsOrderPop extends BasePopup {


    /**
     * Each TextView is both the click source and the one shown as selected; there are no wrapping
     * rows.
     */
    @BindView(R.id.tv_qb)
    TextView tvQb;
    @BindView(R.id.tv_ysz)
    TextView tvYsz;
    @BindView(R.id.tv_dqr)
    TextView tvDqr;
    @BindView(R.id.tv_djs)
    TextView tvDjs;
    @BindView(R.id.tv_ywc)
    TextView tvYwc;
    private SelectCallBack callBack;

    public GoodsOrderPop(Activity activity, SelectCallBack callBack) {
        super(activity, R.layout.pop_top_order);
        this.callBack = callBack;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
    }

    /**
     * Clears all five highlights, so at most one label stays selected after a choice.
     */
    private void reset() {
        tvQb.setSelected(false);
        tvYsz.setSelected(false);
        tvDqr.setSelected(false);
        tvDjs.setSelected(false);
        tvYwc.setSelected(false);
    }

    /**
     * All six ids share this handler; the switch tells them apart by view id.
     */
    @OnClick({R.id.tv_qb, R.id.tv_ysz, R.id.tv_dqr, R.id.tv_djs, R.id.tv_ywc, R.id.bg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_qb:
                reset();
                tvQb.setSelected(true);
                if (callBack != null) {
                    // A null status stands for no filter; for example, choosing the label bound as
                    // tvYsz gives ("INTRANSIT", its text).
                    callBack.onSelected(null, tvQb.getText().toString());
                }
                dismiss();
                break;
            case R.id.tv_ysz:
                reset();
                tvYsz.setSelected(true);
                if (callBack != null) {
                    // The status codes are fixed uppercase strings, and the caller must match them
                    // exactly.
                    callBack.onSelected("INTRANSIT", tvYsz.getText().toString());
                }
                dismiss();
                break;
            case R.id.tv_dqr:
                reset();
                tvDqr.setSelected(true);
                if (callBack != null) {
                    callBack.onSelected("WAITCONFIRM", tvDqr.getText().toString());
                }
                dismiss();
                break;
            case R.id.tv_djs:
                reset();
                tvDjs.setSelected(true);
                if (callBack != null) {
                    callBack.onSelected("WAITPAY", tvDjs.getText().toString());
                }
                dismiss();
                break;
            case R.id.tv_ywc:
                reset();
                tvYwc.setSelected(true);
                if (callBack != null) {
                    callBack.onSelected("COMPLETE", tvYwc.getText().toString());
                }
                dismiss();
                break;
            // A background tap only dismisses, so reopening the popup shows the last chosen filter
            // still highlighted.
            case R.id.bg:
                dismiss();
                break;
        }
    }

    /**
     * initData has no body; the constructor calls it, but nothing is set up there.
     */
    private void initData() {

    }

    public interface SelectCallBack {
        void onSelected(String state, String name);
    }
}
