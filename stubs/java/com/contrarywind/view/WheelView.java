// Stand-in for com.contrarywind.view.WheelView (wheelview), as the picker stand-ins use it: a scrolling column
// that shows each of its values as a row (the one it is turned to checked, in the centre colour); a tap on a
// value turns the wheel to it.
package com.contrarywind.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import java.util.function.IntConsumer;

public class WheelView extends ScrollView {
    private final LinearLayout rows;
    private final int textSize;
    private final int textColorCenter;
    private final int textColorOut;
    private final int rowHeight;

    /** The pickers' default look (PickerOptions): 18sp text, rows 1.6 lines high, the centre value dark grey, the others light. */
    public WheelView(Context context) {
        this(context, 18, 1.6f, 0xFF2A2A2A, 0xFFA8A8A8);
    }

    public WheelView(Context context, int textSizeSp, float lineSpacingMultiplier, int textColorCenter, int textColorOut) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        this.textSize = textSizeSp;
        this.textColorCenter = textColorCenter;
        this.textColorOut = textColorOut;
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSizeSp * lineSpacingMultiplier,
                context.getResources().getDisplayMetrics());
    }

    /** Puts each text on the wheel as a row and turns it to index; a tap on a row turns it there and tells onTurn its index. */
    public void setItems(String[] texts, int index, final IntConsumer onTurn) {
        rows.removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            RadioButton row = new RadioButton(getContext());
            row.setButtonDrawable(null);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            row.setText(texts[i]);
            final int value = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    turn(value);
                    onTurn.accept(value);
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        turn(index);
    }

    /** Turns the wheel to the row at index: it is checked and drawn in the centre colour. */
    private void turn(int index) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            RadioButton row = (RadioButton) rows.getChildAt(i);
            row.setChecked(i == index);
            row.setTextColor(i == index ? textColorCenter : textColorOut);
        }
    }
}
