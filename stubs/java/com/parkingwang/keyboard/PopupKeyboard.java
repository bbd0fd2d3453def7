// Stand-in for com.parkingwang.keyboard.PopupKeyboard (parkingwang vehicle keyboard): a plate
// keyboard shown in a popup at the bottom of the activity while a field of the attached InputView is selected;
// its keys suit the field (province, letter, letters and digits).
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class PopupKeyboard {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";
    private static final String LAST_SPECIAL = "学警港澳挂";
    private static final int KEYS_PER_ROW = 10;

    private final Context mContext;
    private final KeyboardInputController mController = new KeyboardInputController();
    private final LinearLayout mKeyboardView;
    private final PopupWindow mPopup;

    public PopupKeyboard(Context context) {
        mContext = context;
        mKeyboardView = new LinearLayout(context);
        mKeyboardView.setOrientation(LinearLayout.VERTICAL);
        mKeyboardView.setBackgroundColor(Color.parseColor("#D7DAE0"));
        mKeyboardView.setClickable(true);
        int pad = dp(4);
        mKeyboardView.setPadding(pad, pad, pad, pad);
        mPopup = new PopupWindow(mKeyboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public KeyboardInputController getController() {
        return mController;
    }

    public void attach(final InputView inputView, final Activity activity) {
        mController.setInputView(inputView);
        inputView.addOnFieldViewSelectedListener(new InputView.OnFieldViewSelectedListener() {
            @Override
            public void onSelectedAt(int index) {
                showKeys(index, inputView.getFieldCount());
                show(activity);
            }
        });
    }

    public void show(Activity activity) {
        if (mPopup.isShowing()) {
            return;
        }
        mPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismiss(Activity activity) {
        mPopup.dismiss();
    }

    /** Keys for the field at index: province first, then a letter, then letters and digits. */
    private void showKeys(int index, int fieldCount) {
        // The keys here depend only on the field index and never on the characters already typed,
        // while the library's keyboard chooses its keys from the plate entered so far.
        String chars;
        if (index == 0) {
            chars = PROVINCES;
        } else if (index == 1) {
            chars = LETTERS;
        } else if (index == fieldCount - 1) {
            chars = DIGITS + LETTERS + LAST_SPECIAL;
        } else {
            chars = DIGITS + LETTERS;
        }
        List<View> keys = new ArrayList<>();
        for (int i = 0; i < chars.length(); i++) {
            final String key = chars.substring(i, i + 1);
            keys.add(key(key, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mController.onKey(key);
                }
            }));
        }
        keys.add(key("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mController.onDelete();
            }
        }));
        keys.add(key("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mController.onDone();
            }
        }));
        mKeyboardView.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                mKeyboardView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            lp.setMargins(dp(2), dp(2), dp(2), dp(2));
            row.addView(keys.get(i), lp);
        }
        // The last row keeps the key width of the full rows.
        int rest = keys.size() % KEYS_PER_ROW;
        if (rest != 0) {
            row.setWeightSum(KEYS_PER_ROW);
        }
    }

    private TextView key(String text, View.OnClickListener listener) {
        TextView key = new TextView(mContext);
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        key.setTextColor(Color.parseColor("#333333"));
        key.setBackgroundColor(Color.WHITE);
        key.setOnClickListener(listener);
        return key;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }
}
