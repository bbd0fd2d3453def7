// Stand-in for com.bigkoo.pickerview.view.BasePickerView (Android-PickerView): a bottom dialog with
// a cancel / title / confirm bar over a row of wheels (WheelView: each value a row, the one it is turned to
// checked; a tap on a value turns the wheel to it), built in code.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final LinearLayout wheelsLayout;
    protected final TextView btnSubmit;
    protected final TextView btnCancel;
    private final Dialog mDialog;

    protected BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;
        int pad = dp(15);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(pickerOptions.bgColorTitle);
        btnCancel = barText(pickerOptions.textContentCancel, pickerOptions.textColorCancel, pickerOptions.textSizeSubmitCancel, pad);
        btnCancel.setTag("cancel");
        btnCancel.setId(id("btnCancel"));
        TextView title = barText(pickerOptions.textContentTitle, pickerOptions.textColorTitle, pickerOptions.textSizeTitle, pad);
        title.setGravity(Gravity.CENTER);
        btnSubmit = barText(pickerOptions.textContentConfirm, pickerOptions.textColorConfirm, pickerOptions.textSizeSubmitCancel, pad);
        btnSubmit.setTag("submit");
        btnSubmit.setId(id("btnSubmit"));
        titleBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, dp(44), 1f));
        titleBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        wheelsLayout.setBackgroundColor(pickerOptions.bgColorWheel);
        wheelsLayout.setPadding(pad, dp(8), pad, dp(8));
        root.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelListener != null) {
                    mPickerOptions.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });

        // Always a bottom Dialog. The library by default lays the picker over the activity's decor
        // view with a slide animation, and uses a Dialog only when isDialog is set.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(pickerOptions.bgColorWheel));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Hands the picked values to the app's listener; called on confirm. */
    protected abstract void returnData(View clickView);

    public void show() {
        mDialog.show();
    }

    /**
     * This closes at once, where the library plays its out animation first when it is not a
     * dialog.
     */
    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** Adds a wheel (WheelView) to the row; each wheel takes an equal share of the width. */
    protected WheelView addWheel() {
        WheelView wheel = new WheelView(context, mPickerOptions.textSizeContent, mPickerOptions.lineSpacingMultiplier,
                mPickerOptions.textColorCenter, mPickerOptions.textColorOut);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Adds the label beside a wheel, for isCenterLabel(true). */
    protected void addLabel(String label) {
        TextView tv = new TextView(context);
        tv.setText(label);
        tv.setTextColor(mPickerOptions.textColorCenter);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent);
        wheelsLayout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView barText(String text, int color, int sizeSp, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    /** The ids the library's own layout gives its bar (stubs/res/values/ids.xml). */
    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
