// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView): one wheel of
// options in the picker dialog, each option's name a row (the one at the wheel's centre checked);
// a tap on a name turns the wheel to it, and confirm hands its index to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final LinearLayout wheelOptions1;
    private List<T> mOptions1Items = new ArrayList<>();
    private int option1;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheelOptions1 = new LinearLayout(context);
        wheelOptions1.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(wheelOptions1);
        wheelsLayout.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setPicker(List<T> optionsItems) {
        mOptions1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        wheelOptions1.removeAllViews();
        for (int i = 0; i < mOptions1Items.size(); i++) {
            T item = mOptions1Items.get(i);
            RadioButton row = new RadioButton(context);
            row.setButtonDrawable(null);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent);
            row.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            final int index = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            wheelOptions1.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    dp(mPickerOptions.textSizeContent * mPickerOptions.lineSpacingMultiplier)));
        }
        select(0);
    }

    /** Turns the wheel to the option at index: it is checked and drawn in the centre colour. */
    private void select(int index) {
        option1 = index;
        for (int i = 0; i < wheelOptions1.getChildCount(); i++) {
            RadioButton row = (RadioButton) wheelOptions1.getChildAt(i);
            row.setChecked(i == index);
            row.setTextColor(i == index ? mPickerOptions.textColorCenter : mPickerOptions.textColorOut);
        }
    }

    @Override
    protected void returnData(View clickView) {
        // Without options there is nothing to pick, so the listener is not called.
        if (mPickerOptions.optionsSelectListener != null && !mOptions1Items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(option1, 0, 0, clickView);
        }
    }
}
