/*
 * Shows a centered notice dialog with a confirm button, its window as wide as the screen minus
 * 80dp. Every constructor stores its optional content and listener before calling init, because
 * init reads content to choose what to display. With no content, the body is a fixed message whose
 * trailing phone number is tappable and starts a call through CallPermission. With content, the
 * title is made visible and the text is shown as given. In both cases confirm calls the listener,
 * if one is set, and then dismisses the dialog.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.StringUtils;

//承运提示Dialog
public class CarriageNoticeDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * May be null; confirm then only dismisses the dialog.
     */
    private CarriageNoticeDialog.BtnClickListener btnClickListener;//点击确认按钮监听器
    /**
     * A null or empty value selects the fixed message with the clickable phone number.
     */
    private String content;//通知内容

    public CarriageNoticeDialog(Context context) {
        super(context, R.style.diy_dialog);
        init(context);
    }

    public CarriageNoticeDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public CarriageNoticeDialog(Context context, CarriageNoticeDialog.BtnClickListener btnClickListener) {
        super(context, R.style.diy_dialog);
        this.btnClickListener = btnClickListener;
        init(context);
    }

    /**
     * The only constructor that sets content, so the other three always show the fixed message.
     */
    public CarriageNoticeDialog(Context context, String content, CarriageNoticeDialog.BtnClickListener btnClickListener) {
        super(context, R.style.diy_dialog);
        this.content = content;
        this.btnClickListener = btnClickListener;
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_carriage_notice, null);
        setContentView(view);
        // Binding must follow setContentView, because the code below dereferences tvTitle,
        // tvContent and tvConfirm.
        ButterKnife.bind(this, view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); //获取屏幕尺寸
        // For example, on a 1080-pixel-wide screen where 80dp is 240 pixels, the window is 840
        // pixels wide.
        params.width = d.widthPixels - DensityUtils.dp2px(context, 80);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        if(StringUtils.isNullOrEmpty(content)){
            //设置对应view
            setView(context);
        }else {
            // Touching outside does not close the dialog, but the back key still does.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            // The title is made visible only on this path; on the fixed-message path it keeps the
            // visibility set in the layout.
            tvTitle.setVisibility(View.VISIBLE);
            tvContent.setText(content);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (btnClickListener != null) {
                        btnClickListener.confirm();
                    }
                    CarriageNoticeDialog.this.dismiss();
                }
            });
        }

    }

    /**
     * Fills tvContent with the fixed message and wires confirm. The split offset 60 is hard-coded,
     * so it must be moved whenever the message text changes.
     */
    private void setView(Context context) {
        // 前60个字符为提示文字，其后为可点击的客服电话
        SpannableString spannableString = new SpannableString("抱歉，该货源仅限具有“高级承运商”资质的承运商承运，您还未获得“高级承运商”资质。如需了解更多详情，请拨打官方客服电话:400-000-0000");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CallPermission.callCustomerservicePhone(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline; the link colour comes from the separate
                // colour span below.
                ds.setUnderlineText(false);
            }
        }, 60, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The prompt text, characters 0 to 60, is dark grey and not clickable.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3676FF")), 60, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan and the
        // phone link does nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnClickListener != null) {
                    btnClickListener.confirm();
                }
                CarriageNoticeDialog.this.dismiss();
            }
        });
    }

    /**
     * The callback run when confirm is tapped, before the dialog dismisses itself.
     */
    public interface BtnClickListener {
        public void confirm();
    }
}
