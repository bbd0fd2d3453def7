/*
 * Sort-order popup with three choices: a default order, ascending and descending. Each choice
 * clears the highlight on all three, highlights the one tapped, reports a sort type and the
 * label's text to the callback, then dismisses. Tapping the background only dismisses.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drametro.oillogistics.R;

/**
 * The popup does not keep the chosen order itself; the caller learns it only through
 * SelectCallBack.
 */
public class GoodsComprehensivePop extends BasePopup {

    @BindView(R.id.tv_zhpx)
    TextView tvZhpx;
    @BindView(R.id.tv_jgsx)
    TextView tvJgsx;
    @BindView(R.id.tv_jgjx)
    TextView tvJgjx;
    private SelectCallBack callBack;

    public GoodsComprehensivePop(Activity activity, SelectCallBack callBack) {
        super(activity, R.layout.pop_top_comprehensive);
        this.callBack = callBack;
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);
    }

    private void initData() {

    }

    /**
     * Price-sort clicks come from the ll_ containers, not from the TextViews, so a tap anywhere on
     * a row counts, while the highlight is still set on the inner TextView.
     */
    @OnClick({R.id.tv_zhpx, R.id.ll_jgsx, R.id.ll_jgjx, R.id.bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zhpx:
                // reset runs first so exactly one of the three labels is left selected after any
                // choice.
                reset();
                tvZhpx.setSelected(true);
                if (callBack != null) {
                    // The default order reports a null type, so the caller must treat null as no
                    // price sort; for example, the ascending row reports ("asc", label text).
                    callBack.onSelected(null, tvZhpx.getText().toString());
                }
                dismiss();
                break;
            case R.id.ll_jgsx:
                reset();
                tvJgsx.setSelected(true);
                if (callBack != null) {
                    callBack.onSelected("asc", tvJgsx.getText().toString());
                }
                dismiss();
                break;
            case R.id.ll_jgjx:
                reset();
                tvJgjx.setSelected(true);
                if (callBack != null) {
                    callBack.onSelected("desc", tvJgjx.getText().toString());
                }
                dismiss();
                break;
            // Closing from the background keeps the previous highlight, because reset is not
            // called.
            case R.id.bg:
                dismiss();
                break;
        }
    }

    /**
     * Clears all three highlights; used before marking one, never on its own.
     */
    private void reset() {
        tvZhpx.setSelected(false);
        tvJgsx.setSelected(false);
        tvJgjx.setSelected(false);
    }

    public interface SelectCallBack {
        void onSelected(String type, String name);
    }
}
