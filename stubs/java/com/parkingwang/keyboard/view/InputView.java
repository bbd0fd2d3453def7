// Stand-in for com.parkingwang.keyboard.view.InputView (parkingwang vehicle keyboard): a row of
// seven one-character fields for a licence plate; tapping a field selects it.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class InputView extends LinearLayout {
    /**
     * The field count is fixed at seven in this stub; the library's InputView can also show an
     * eighth field for longer plates.
     */
    private static final int FIELD_COUNT = 7;

    private final TextView[] mFieldViews = new TextView[FIELD_COUNT];
    private final List<OnFieldViewSelectedListener> mOnFieldViewSelectedListeners = new ArrayList<>();
    private int mSelectedIndex = 0;

    public interface OnFieldViewSelectedListener {
        void onSelectedAt(int index);
    }

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        for (int i = 0; i < FIELD_COUNT; i++) {
            TextView field = new TextView(context);
            field.setGravity(Gravity.CENTER);
            field.setTextColor(Color.parseColor("#333333"));
            field.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            field.setMinHeight(margin * 20);
            final int index = i;
            field.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectField(index);
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(margin, 0, margin, 0);
            addView(field, lp);
            mFieldViews[i] = field;
        }
        // A tap on the row itself lands on the field now selected.
        setOnClickListener(v -> rePerformCurrentFieldView());
        updateFieldBackgrounds();
        // A tap on the row (not on one field) selects the first empty field, the last when all are filled.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = 0;
                while (index < FIELD_COUNT - 1 && mFieldViews[index].getText().length() > 0) {
                    index++;
                }
                selectField(index);
            }
        });
    }

    /** The plate as shown: the text of every field, in order. */
    public String getNumber() {
        StringBuilder sb = new StringBuilder();
        for (TextView field : mFieldViews) {
            sb.append(field.getText());
        }
        return sb.toString();
    }

    /** Puts one character of number in each field; blanks leave a field empty. */
    public void updateNumber(String number) {
        String value = number == null ? "" : number;
        for (int i = 0; i < FIELD_COUNT; i++) {
            String ch = i < value.length() ? value.substring(i, i + 1).trim() : "";
            mFieldViews[i].setText(ch);
        }
    }

    public void addOnFieldViewSelectedListener(OnFieldViewSelectedListener listener) {
        mOnFieldViewSelectedListeners.add(listener);
    }

    public void performFirstFieldView() {
        mFieldViews[0].performClick();
    }

    public void rePerformCurrentFieldView() {
        mFieldViews[mSelectedIndex].performClick();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public int getFieldCount() {
        return FIELD_COUNT;
    }

    public String getFieldText(int index) {
        return mFieldViews[index].getText().toString();
    }

    public void setFieldText(int index, String text) {
        mFieldViews[index].setText(text);
    }

    /** True when every field holds a character. */
    public boolean isCompleted() {
        for (TextView field : mFieldViews) {
            if (field.getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    /** Selects a field and tells the listeners, as a tap on it does. */
    public void selectField(int index) {
        mSelectedIndex = Math.max(0, Math.min(index, FIELD_COUNT - 1));
        updateFieldBackgrounds();
        for (OnFieldViewSelectedListener listener : new ArrayList<>(mOnFieldViewSelectedListeners)) {
            listener.onSelectedAt(mSelectedIndex);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (TextView field : mFieldViews) {
            field.setEnabled(enabled);
        }
    }

    private void updateFieldBackgrounds() {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < FIELD_COUNT; i++) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(radius);
            bg.setStroke(i == mSelectedIndex ? 4 : 2, i == mSelectedIndex ? Color.parseColor("#FB553C") : Color.parseColor("#E5E5E5"));
            mFieldViews[i].setBackground(bg);
        }
    }
}
