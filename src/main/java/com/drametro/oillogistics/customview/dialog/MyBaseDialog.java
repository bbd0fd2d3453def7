/*
 * Builds the sheet's content in code as a single LinearLayout column: a grey title row, one
 * clickable row per entry of items and a cancel row, each made by row(). The window is made full
 * width and pinned to the bottom. Each choice row keeps its own text and value, so the listener
 * only needs to be set before the first tap.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.DensityUtils;

/**
 * Bottom sheet with a title, one row per choice and a cancel row. A tap on a choice reports its
 * text and value and closes the sheet; the same sheet can be shown again.
 */
public class MyBaseDialog extends Dialog {

    public interface OnItemSelectListener {
        void onItemSelect(String text, int value);
    }

    private OnItemSelectListener onItemSelectListener;

    public MyBaseDialog(Context context, String title, final String[] items, final int[] values) {
        super(context, R.style.diy_Animationdialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(row(context, title, Color.parseColor("#999999")));
        // items and values are read by the same index, so values must be at least as long as
        // items; any extra values are ignored.
        for (int i = 0; i < items.length; i++) {
            final String text = items[i];
            final int value = values[i];
            TextView item = row(context, text, Color.parseColor("#333333"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before reporting, so the listener may open another dialog without
                    // this one still showing.
                    dismiss();
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(text, value);
                    }
                }
            });
            root.addView(item);
        }
        TextView cancel = row(context, "取消", Color.parseColor("#666666"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the white column visible, without the
            // dialog frame's own background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    private static TextView row(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        // Every row is full width and a fixed 50 dp tall, converted to pixels for the device.
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(context, 50)));
        return tv;
    }
}
