// Stand-in for XPopup 2.x's ConfirmPopupView (com.lxj.xpopup.impl): title, message and cancel/confirm buttons,
// built from Android's own views.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Confirm runs the confirm listener, cancel the cancel listener; both then close the popup.
 */
public class ConfirmPopupView extends CenterPopupView {

    private CharSequence mTitle;
    private CharSequence mContent;
    private CharSequence mCancelText;
    private CharSequence mConfirmText;
    private OnConfirmListener mConfirmListener;
    private OnCancelListener mCancelListener;
    private boolean mHideCancel;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        mTitle = title;
        mContent = content;
        return this;
    }

    public ConfirmPopupView setButtons(CharSequence cancelText, CharSequence confirmText, boolean hideCancel) {
        mCancelText = cancelText;
        mConfirmText = confirmText;
        mHideCancel = hideCancel;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
        return this;
    }

    /**
     * In this stub the views are built in code, while XPopup inflates them from its own layout.
     */
    @Override
    protected void initPopupContent() {
        Context context = getContext();
        int pad = XPopupUtils.dp2px(context, 16f);
        int textColor = popupInfo.isDarkTheme ? 0xffeeeeee : 0xff333333;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(popupInfo.isDarkTheme ? 0xff333333 : 0xffffffff);
        bg.setCornerRadius(popupInfo.borderRadius);
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setId(R.id.tv_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(textColor);
        title.setGravity(Gravity.CENTER);
        title.setText(mTitle);
        title.setVisibility(TextUtils.isEmpty(mTitle) ? GONE : VISIBLE);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView content = new TextView(context);
        content.setId(R.id.tv_content);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setTextColor(textColor);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, pad / 2, 0, pad);
        content.setText(mContent);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // In this stub, an empty cancel or confirm text falls back to fixed text written here;
        // XPopup takes its defaults from its string resources.
        TextView cancel = button(context, R.id.tv_cancel, TextUtils.isEmpty(mCancelText) ? "取消" : mCancelText, 0xff999999);
        cancel.setVisibility(mHideCancel ? GONE : VISIBLE);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelListener != null) {
                    mCancelListener.onCancel();
                }
                dismiss();
            }
        });
        TextView confirm = button(context, R.id.tv_confirm, TextUtils.isEmpty(mConfirmText) ? "确定" : mConfirmText, 0xff1e88e5);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm();
                }
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, pad * 3, 1f));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, pad * 3, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addPopupContent(root);
    }

    private static TextView button(Context context, int id, CharSequence text, int color) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setText(text);
        return button;
    }
}
