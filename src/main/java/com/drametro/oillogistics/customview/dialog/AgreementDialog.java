/*
 * Shows a consent prompt whose sentence contains two red, non-underlined links to the user terms
 * and the privacy terms. Each link opens ServiceTermsActivity with a url and a title. Agree and
 * cancel call the optional DialogClickListener's confirm or cancel and then dismiss either way.
 * Only the third constructor takes a listener, so dialogs built with the other two just dismiss.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.login.ServiceTermsActivity;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

public class AgreementDialog extends Dialog {
    private Activity context;
    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_agree)
    TextView dialogAgree;

    private DialogClickListener onClickListener;

    public AgreementDialog(Activity context) {
        // The listener-less constructors use an animated style, while the listener constructor
        // uses diy_dialog.
        super(context, R.style.diy_Animationdialog);
        this.context = context;
        initView();
    }

    public AgreementDialog(Activity content, int themeResId) {
        super(content, themeResId);
        this.context = content;
        initView();
    }

    public AgreementDialog(Activity context, DialogClickListener dialogClickListener) {
        super(context, R.style.diy_dialog);
        this.context = context;
        this.onClickListener = dialogClickListener;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_agreement, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        setCanceledOnTouchOutside(false);
        // Closing with the back key dismisses without calling the listener's cancel, since only
        // the cancel button calls it.
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.3f;////灰度
        // The window fills the screen with a light 0.3 dim, unlike the fixed-width dialogs.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

        setView();
    }

    private void setView() {

        // The span offsets below count characters of this exact literal, so any change to the
        // wording means recounting them.
        SpannableStringBuilder spannable = new SpannableStringBuilder("请充分阅读《用户服务条款》和《隐私权条款》，如果你同意，请点击下面的“同意”按钮以接受我们的服务。");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.app-host.example/api/about/agreement");
                bundle.putString("title", "用户服务条款");
                ActivitySkipUtil.skip(context, ServiceTermsActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // This skips super, so the default link color and underline are not applied; the
                // color comes from the ForegroundColorSpans below.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.app-host.example/api/about/privacy_agreement");
                bundle.putString("title", "用户隐私权条款");
                ActivitySkipUtil.skip(context, ServiceTermsActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The end index is exclusive, so [5,13) covers 《用户服务条款》 and [14,21) covers 《隐私权条款》,
        // brackets included.
        spannable.setSpan(clickableSpan1, 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickableSpan2, 14, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.main_red_color));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.main_red_color));
        spannable.setSpan(colorSpan1, 5, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(colorSpan2, 14, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
        tvOne.setMovementMethod(LinkMovementMethod.getInstance());
        tvOne.setText(spannable);

        dialogAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.confirm();
                }
                // The dialog closes after confirm even when no listener is set.
                dismiss();
            }
        });

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.cancel();
                }
                dismiss();
            }
        });
    }

    public interface DialogClickListener {
        void confirm();
        void cancel();
    }
}
