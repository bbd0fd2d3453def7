// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView): wheels for the
// year, month, day, hour, minute and second the type asks for (WheelTime), kept inside the range date, each value
// a row (with its label, e.g. "2026年"; the one turned to checked), a tap on a value turning the wheel to it;
// confirm hands the picked date to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        WheelView[] wheels = new WheelView[6];
        String[] suffixes = new String[6];
        for (int k = 0; k < 6; k++) {
            suffixes[k] = pickerOptions.isCenterLabel ? "" : labelOf(k);
            if (k < pickerOptions.type.length && pickerOptions.type[k]) {
                wheels[k] = addWheel();
                if (pickerOptions.isCenterLabel && labelOf(k).length() > 0) {
                    addLabel(labelOf(k));
                }
            }
        }
        wheelTime = new WheelTime(wheels, suffixes);
        wheelTime.setRangDate(pickerOptions.startDate, pickerOptions.endDate);
        wheelTime.setPicker(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
    }

    private String labelOf(int k) {
        String[] labels = mPickerOptions.labels;
        return labels != null && k < labels.length && labels[k] != null ? labels[k] : "";
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(wheelTime.getTime().getTime(), clickView);
        }
    }
}
