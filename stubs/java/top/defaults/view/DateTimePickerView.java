// Stand-in for top.defaults.view.DateTimePickerView (DateTimePicker): year / month / day wheels
// (android.widget.NumberPicker) kept inside the start and end dates; getSelectedDate reads them.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateTimePickerView extends LinearLayout {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
    private static final String[] LABELS = {"年", "月", "日"};

    private final NumberPicker[] mWheels = new NumberPicker[3];
    private final int[] mWheelMin = new int[3];
    private final int[] mValues = new int[3];
    private Calendar mStartDate;
    private Calendar mEndDate;
    private Calendar mSelectedDate = Calendar.getInstance();

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mStartDate = Calendar.getInstance();
        mStartDate.set(1900, 0, 1);
        mEndDate = Calendar.getInstance();
        mEndDate.set(2100, 11, 31);
        for (int k = 0; k < 3; k++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            final int column = k;
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mValues[column] = mWheelMin[column] + newVal;
                    refresh(column + 1);
                }
            });
            addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            mWheels[k] = wheel;
        }
        setSelectedDate(mSelectedDate);
    }

    public void setStartDate(Calendar startDate) {
        mStartDate = (Calendar) startDate.clone();
        refresh(0);
    }

    public void setEndDate(Calendar endDate) {
        mEndDate = (Calendar) endDate.clone();
        refresh(0);
    }

    public void setSelectedDate(Calendar selectedDate) {
        mSelectedDate = (Calendar) selectedDate.clone();
        for (int k = 0; k < 3; k++) {
            mValues[k] = mSelectedDate.get(FIELDS[k]);
        }
        refresh(0);
    }

    /** The date the wheels show; the time of day is that of the date last set. */
    public Calendar getSelectedDate() {
        for (int k = 0; k < 3; k++) {
            mValues[k] = mWheelMin[k] + mWheels[k].getValue();
        }
        refresh(0);
        Calendar date = (Calendar) mSelectedDate.clone();
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(mValues[0], mValues[1], mValues[2]);
        return date;
    }

    /** Keeps columns from..2 inside what the range and the higher columns allow, and redraws them. */
    private void refresh(int from) {
        for (int k = from; k < 3; k++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < k; j++) {
                atStart &= mValues[j] == mStartDate.get(FIELDS[j]);
                atEnd &= mValues[j] == mEndDate.get(FIELDS[j]);
            }
            int min = atStart || k == 0 ? mStartDate.get(FIELDS[k]) : (k == 2 ? 1 : 0);
            int max = atEnd || k == 0 ? mEndDate.get(FIELDS[k]) : (k == 1 ? 11 : daysInMonth());
            if (max < min) {
                max = min;
            }
            mValues[k] = Math.max(min, Math.min(mValues[k], max));
            mWheelMin[k] = min;
            String[] texts = new String[max - min + 1];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = (k == 1 ? min + i + 1 : min + i) + LABELS[k];
            }
            NumberPicker wheel = mWheels[k];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(mValues[k] - min);
        }
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[0], mValues[1], 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
