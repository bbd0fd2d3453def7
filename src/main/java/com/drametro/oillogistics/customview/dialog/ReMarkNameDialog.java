/*
 * Edits a remark name for a user. It shows the user's nickname, prefills the current remark, opens
 * the soft keyboard on the input, and on confirm passes the trimmed, space-free text to a
 * ReMarkName callback. The constructor builds the views but does not show the dialog. Touches
 * outside the dialog hide the keyboard instead of closing it. dismiss hides the keyboard when a
 * text view holds focus.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.StringUtils;

public class ReMarkNameDialog extends Dialog {


    private View view;
    private Activity context;

    /**
     * relname is displayed after the nickname label. makename prefills the input and may be null
     * or empty.
     */
    private String relname;
    private String makename;

    TextView tv_msg;

    private EditText remarkName;

    public interface ReMarkName {
        void confirm(String content);
    }

    private ReMarkName reMarkName;

    public ReMarkNameDialog(Activity context, String relname, String makename, ReMarkName reMarkName) {
        super(context, R.style.diy_dialog);
        this.context = context;
        this.relname = relname;
        this.makename = makename;
        this.reMarkName = reMarkName;
        initView();
    }


    private void initView() {
        view = View.inflate(context, R.layout.dialog_remark_name, null);
        setContentView(view);

        LinearLayout all = view.findViewById(R.id.all);
        TextView name = view.findViewById(R.id.name);
        remarkName = view.findViewById(R.id.remark_name);
        TextView dialog_cancel_tv = view.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_confirm_tv = view.findViewById(R.id.dialog_confirm_tv);
        name.setText("用户昵称：" + relname);

        if (!StringUtils.isNullOrEmpty(makename)) {
            remarkName.setText(makename);
            // Puts the cursor after the prefilled text, at index 4 for a four-character remark, so
            // typing appends to it.
            remarkName.setSelection(makename.length());
        }

        remarkName.setFocusable(true);
        remarkName.setFocusableInTouchMode(true);
        remarkName.requestFocus();


        dialog_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppTools.hideSoftInput(context);
                dismiss();
            }
        });
        dialog_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppTools.hideSoftInput(context);
                // Trims the ends and then removes every inner space, so " a b c " becomes "abc".
                reMarkName.confirm(remarkName.getText().toString().trim().replace(" ", ""));
                dismiss();
            }
        });

        // Posted so it runs after the view is attached. With focus already requested above,
        // toggling the input method then brings the keyboard up for remarkName.
        remarkName.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // Outside taps do not cancel the dialog. They reach onTouchEvent, which only hides the
        // keyboard. Back still cancels because setCancelable is true.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.dimAmount = 0.3f;
        this.getWindow().setAttributes(wl);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击弹框区域之外时收起软键盘
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down event counts as inside when x is in [-10, width+10) and y is in [-10,
            // height+20). For example, with a width of 600, x=605 keeps the keyboard open and
            // x=612 hides it.
            if (event.getX() >= -10 && event.getY() >= -10) {
                if (event.getX() < view.getWidth() + 10 && event.getY() < view.getHeight() + 20)
                {

                } else {
                    AppTools.hideDialogInput(context, remarkName);
                }
            } else {
                AppTools.hideDialogInput(context, remarkName);
            }
        }
        // Returns true for every event, so the dialog consumes every touch that reaches it.
        return true;
    }


    @Override
    public void dismiss() {
        // Runs before super.dismiss, while the window still has focus. EditText is a TextView, so
        // a focused remarkName has its keyboard closed.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }

}
