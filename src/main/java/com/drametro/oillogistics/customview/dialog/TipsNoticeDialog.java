/*
 * Shows a centered two-button dialog. By default it asks whether to cancel this account, and
 * callers can retext and restyle it with setContent. Construction runs init, which inflates and
 * binds the layout, makes the window the screen width minus 80 dp, and calls setView to set the
 * default texts and click handlers. mIsRightConfirm is shared between setContent and both click
 * handlers, and it decides which button calls the listener's confirm; either button dismisses. The
 * gravity field is read only inside setContent, so setGravity has to be called before setContent
 * to take effect.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.DensityUtils;

public class TipsNoticeDialog extends Dialog {

    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private BtnClickListener btnClickListener;
    /**
     * True makes the right button (tvConfirm) the confirming one; the click handlers read this at
     * click time, not when they are set up.
     */
    private boolean mIsRightConfirm = true;
    private int gravity = Gravity.CENTER;

    public TipsNoticeDialog(Context context) {
        super(context, R.style.diy_dialog);
        init(context);
    }

    public TipsNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public TipsNoticeDialog(Context context, BtnClickListener btnClickListener

    ) {
        super(context, R.style.diy_dialog);
        this.btnClickListener = btnClickListener;
        init(context);
    }

    /**
     * cancel has an empty default, so implementers only have to supply confirm.
     */
    public interface BtnClickListener {

        default void cancel() {
        }

        void confirm();
    }

    private void init(Context context) {
        View myView = View.inflate(context, R.layout.carcate_notice_dialog, null);
        setContentView(myView);
        ButterKnife.bind(this, myView);
        // 保证布局强制横向居中
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        //获得屏幕宽
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // For example, if 80 dp comes to 240 px on a 1080 px wide screen, the dialog is 840 px
        // wide, leaving 40 dp on each side once centered.
        lp.width = width - DensityUtils.dp2px(context, 80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        w.setGravity(Gravity.CENTER);
        setView(context);
    }

    private void setView(Context context) {
        // These defaults stay in place until setContent overwrites the text and the styles.
        tvContent.setText("是否确认注销此账号？");
        tvReset.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius22_ee));
        tvReset.setTextColor(getContext().getResources().getColor(R.color.maintextcolor));
        tvReset.setText("取消");
        tvConfirm.setText("确认注销");
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button confirms only when the roles were swapped through
                // setContent(..., false).
                if (!mIsRightConfirm && btnClickListener != null) {
                    btnClickListener.confirm();
                }
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsRightConfirm && btnClickListener != null) {
                    btnClickListener.confirm();
                }
                dismiss();
            }
        });


    }

    /**
     * Only stores the value; it is applied to the content text the next time setContent runs.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Gives the confirming button the filled style (bg_radius22_fc, white text) and the other
     * button the light style, then sets both labels. A label that is null or empty hides its
     * button, and the remaining button gets the filled style whatever isRightConfirm says.
     */
    public void setContent(CharSequence content, String left, String right, boolean isRightConfirm) {
        mIsRightConfirm = isRightConfirm;
        tvContent.setGravity(gravity);
        tvContent.setText(content);
        if (isRightConfirm) {
            tvReset.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius22_ee));
            tvReset.setTextColor(getContext().getResources().getColor(R.color.maintextcolor));
            tvConfirm.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius22_fc));
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            tvReset.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius22_fc));
            tvReset.setTextColor(getContext().getResources().getColor(R.color.white));
            tvConfirm.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius22_ee));
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.maintextcolor));
        }
        tvReset.setText(left);
        tvConfirm.setText(right);
        // For example, setContent(text, null, "OK", true) hides the left button and leaves a
        // single filled right button. If both labels are empty, both buttons are hidden.
        if ("".equals(left) || left == null) {
            tvReset.setVisibility(View.GONE);
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.white));
            tvConfirm.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius22_fc));
        }
        if ("".equals(right) || right == null) {
            tvConfirm.setVisibility(View.GONE);
            tvReset.setTextColor(getContext().getResources().getColor(R.color.white));
            tvReset.setBackground(getContext().getResources().getDrawable(R.drawable.bg_radius22_fc));
        }
    }

    /**
     * These getters let callers restyle buttons after setContent, which otherwise overwrites their
     * colors and backgrounds.
     */
    public TextView getLeftBtn() {
        return tvReset;
    }

    public TextView getRightBtn() {
        return tvConfirm;
    }

}
