// Stand-in for com.bigkoo.pickerview.view.WheelTime (Android-PickerView): the year, month, day, hour, minute
// and second of a date on the wheels that show them, each kept inside the range date and what the higher
// columns allow, each value a row with its label (e.g. "2026年"); a tap on a value turns its wheel to it.
package com.bigkoo.pickerview.view;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class WheelTime {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels;
    private final String[] labels;
    private final int[] wheelMin = new int[6];
    private final int[] values = new int[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];

    /** wheels[k] shows column k (null where not shown), each value followed by labels[k]. */
    public WheelTime(WheelView[] wheels, String[] labels) {
        this.wheels = wheels;
        this.labels = labels;
    }

    /** The range; a null end is 1900-01-01 00:00:00 or 2100-12-31 23:59:59. */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        Calendar from = startDate;
        Calendar to = endDate;
        if (from == null) {
            from = Calendar.getInstance();
            from.set(1900, 0, 1, 0, 0, 0);
        }
        if (to == null) {
            to = Calendar.getInstance();
            to.set(2100, 11, 31, 23, 59, 59);
        }
        for (int k = 0; k < 6; k++) {
            start[k] = from.get(FIELDS[k]);
            end[k] = to.get(FIELDS[k]);
        }
        refresh(0);
    }

    /** Turns the wheels to the date, kept inside the range. */
    public void setPicker(Calendar date) {
        for (int k = 0; k < 6; k++) {
            values[k] = date.get(FIELDS[k]);
        }
        refresh(0);
    }

    /** The date the wheels are turned to (a column not shown keeps the value last set). */
    public Calendar getTime() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        return picked;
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
                wheels[k].setItems(texts, values[k] - min, index -> {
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
        return (k >= 3 && shown < 10 ? "0" + shown : String.valueOf(shown)) + labels[k];
    }
}
