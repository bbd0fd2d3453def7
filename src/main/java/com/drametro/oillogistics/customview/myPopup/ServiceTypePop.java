/*
 * Shows four option labels over a background view. Tapping a label marks only that label selected,
 * reports a type code and the label's text to the callback if one is set, and closes the popup.
 * Tapping the background only closes it.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drametro.oillogistics.R;

public class ServiceTypePop extends BasePopup {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_zg)
    TextView tvZg;
    @BindView(R.id.tv_xg)
    TextView tvXg;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    private SelectCallBack callBack;


    public ServiceTypePop(Activity context, SelectCallBack callBack) {
        super(context, R.layout.pop_service_type);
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
     * Codes sent: tv_all gives 0, tv_zg 1, tv_xg 2 and tv_wx 3. The name reported is whatever text
     * the label shows at that moment.
     */
    @OnClick({R.id.tv_all, R.id.tv_wx, R.id.tv_xg, R.id.tv_zg, R.id.bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // reset runs first so a label chosen earlier loses its selected state, leaving
                // exactly one label selected.
                reset();
                tvAll.setSelected(true);
                if (callBack!=null){
                    callBack.onSelected(0,tvAll.getText().toString());
                }
                dismiss();
                break;
            case R.id.bg:
                dismiss();
                break;
            case R.id.tv_wx:
                reset();
                tvWx.setSelected(true);

                if (callBack!=null){
                    callBack.onSelected(3,tvWx.getText().toString());
                }
                dismiss();
                break;
            case R.id.tv_xg:
                reset();
                tvXg.setSelected(true);

                if (callBack!=null){
                    callBack.onSelected(2,tvXg.getText().toString());
                }
                dismiss();
                break;
            case R.id.tv_zg:
                reset();
                tvZg.setSelected(true);
                if (callBack!=null){
                    callBack.onSelected(1,tvZg.getText().toString());
                }
                dismiss();
                break;
        }
    }

    /**
     * Clears the selected state of all four labels, which are the only views whose selection this
     * popup uses.
     */
    private void reset() {
        tvAll.setSelected(false);
        tvZg.setSelected(false);
        tvXg.setSelected(false);
        tvWx.setSelected(false);
    }


    /**
     * 确认选择
     */
    public interface SelectCallBack {
        void onSelected(int type, String name);
    }
}
