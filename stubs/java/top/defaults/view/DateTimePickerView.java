// Stand-in for top.defaults.view.DateTimePickerView (DateTimePicker): year / month / day wheels (the picker
// stand-ins' WheelTime), kept inside the start and end dates, each value a row with its label (e.g. "2026年";
// the one turned to checked), a tap on a value turning the wheel to it; getSelectedDate reads what was turned.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class DateTimePickerView extends LinearLayout {
    private final WheelTime mWheelTime;
    private Calendar mStartDate;
    private Calendar mEndDate;

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        WheelView[] wheels = new WheelView[6];
        for (int k = 0; k < 3; k++) {
            wheels[k] = new WheelView(context);
            addView(wheels[k], new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        mWheelTime = new WheelTime(wheels, new String[]{"年", "月", "日", "", "", ""});
        mWheelTime.setRangDate(null, null);
        mWheelTime.setPicker(Calendar.getInstance());
    }

    public void setStartDate(Calendar startDate) {
        mStartDate = (Calendar) startDate.clone();
        mWheelTime.setRangDate(mStartDate, mEndDate);
    }

    public void setEndDate(Calendar endDate) {
        mEndDate = (Calendar) endDate.clone();
        mWheelTime.setRangDate(mStartDate, mEndDate);
    }

    public void setSelectedDate(Calendar selectedDate) {
        mWheelTime.setPicker(selectedDate);
    }

    /** The date the wheels are turned to; the time of day is that of the date last set (kept inside the range). */
    public Calendar getSelectedDate() {
        return mWheelTime.getTime();
    }
}
