/*
 * Shows a centered notice 80dp narrower than the screen, with a height that wraps its content. The
 * reset text only dismisses. Confirm calls the optional BtnClickListener and then dismisses. Only
 * the third constructor supplies that listener. Every constructor runs init, which inflates and
 * binds the layout before setView attaches the handlers.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.DensityUtils;

public class CarCateNoticeDialog extends Dialog {
    private BtnClickListener btnClickListener;

    public CarCateNoticeDialog(Context context) {
        super(context, R.style.diy_dialog);
        init(context);
    }

    public CarCateNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public CarCateNoticeDialog(Context context, BtnClickListener btnClickListener) {
        // The listener must be stored before init runs, although the confirm handler only reads it
        // later, at click time.
        super(context, R.style.diy_dialog);
        this.btnClickListener = btnClickListener;
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.carcate_notice_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, a 1080px screen at density 3 gives 1080 - 240 = 840px.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 80);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        setView(context);
    }

    private void setView(Context context) {
        // tvReset and tvConfirm are filled by ButterKnife.bind in init, so setView must run after
        // that call.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null) {
                    btnClickListener.confirm();
                }
                dismiss();
            }
        });
    }

    /**
     * These fields are bound at bind time despite being declared after the methods that use them.
     */
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(2131298371)
    TextView tvConfirm;

    public interface BtnClickListener {
        void confirm();
    }
}
