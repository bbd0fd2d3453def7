// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView): wheels for the
// year, month, day, hour, minute and second the type asks for, kept inside the range date, each value
// a row (with its label, e.g. "2026年"; the one turned to checked), a tap on a value turning the wheel to it;
// confirm hands the picked date to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final LinearLayout[] wheels = new LinearLayout[6];
    private final int[] wheelMin = new int[6];
    private final int[] values = new int[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar startDate = pickerOptions.startDate;
        Calendar endDate = pickerOptions.endDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1, 0, 0, 0);
        }
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, 11, 31, 23, 59, 59);
        }
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        for (int k = 0; k < 6; k++) {
            start[k] = startDate.get(FIELDS[k]);
            end[k] = endDate.get(FIELDS[k]);
            values[k] = date.get(FIELDS[k]);
        }
        for (int k = 0; k < 6; k++) {
            if (k < pickerOptions.type.length && pickerOptions.type[k]) {
                wheels[k] = addWheel();
                if (pickerOptions.isCenterLabel && labelOf(k).length() > 0) {
                    addLabel(labelOf(k));
                }
            }
        }
        refresh(0);
    }

    /** Keeps columns from..5 inside the range the higher columns allow and redraws their wheels. */
    private void refresh(int from) {
        for (int k = from; k < 6; k++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < k; j++) {
                atStart &= values[j] == start[j];
                atEnd &= values[j] == end[j];
            }
            int min = atStart ? start[k] : naturalMin(k);
            int max = atEnd ? end[k] : naturalMax(k);
            if (max < min) {
                max = min;
            }
            values[k] = Math.max(min, Math.min(values[k], max));
            wheelMin[k] = min;
            if (wheels[k] != null) {
                String[] texts = new String[max - min + 1];
                for (int i = 0; i < texts.length; i++) {
                    texts[i] = format(k, min + i);
                }
                final int column = k;
                setWheelItems(wheels[k], texts, values[k] - min, index -> {
                    values[column] = wheelMin[column] + index;
                    refresh(column + 1);
                });
            }
        }
    }

    private int naturalMin(int k) {
        return k == 0 ? start[0] : k == 2 ? 1 : 0;
    }

    private int naturalMax(int k) {
        switch (k) {
            case 0:
                return end[0];
            case 1:
                return 11;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1], 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private String format(int k, int value) {
        int shown = k == 1 ? value + 1 : value;
        String text = k >= 3 && shown < 10 ? "0" + shown : String.valueOf(shown);
        return mPickerOptions.isCenterLabel ? text : text + labelOf(k);
    }

    private String labelOf(int k) {
        String[] labels = mPickerOptions.labels;
        return labels != null && k < labels.length && labels[k] != null ? labels[k] : "";
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(values[0], values[1], values[2], values[3], values[4], values[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
        }
    }
}
