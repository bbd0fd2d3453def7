// Stand-in for FloatMenu (com.noober.menu.FloatMenu): a PopupWindow listing text items at a touch point;
// a tap closes it and reports the item.
package com.noober.menu;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class FloatMenu extends PopupWindow {

    private final Activity mActivity;
    private final LinearLayout mMenuLayout;
    private OnItemClickListener mOnItemClickListener;

    public FloatMenu(Activity activity) {
        super(activity);
        mActivity = activity;
        mMenuLayout = new LinearLayout(activity);
        mMenuLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xffffffff);
        bg.setStroke(1, 0xffdddddd);
        bg.setCornerRadius(dp(4));
        mMenuLayout.setBackground(bg);
        setContentView(mMenuLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new GradientDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }

    /**
     * Only the plain String form exists in this stub. The library also has items(itemWidth, ...)
     * and inflate(menuRes), which build the list from a menu resource.
     */
    public void items(String... items) {
        mMenuLayout.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(mActivity);
            item.setText(items[i]);
            item.setTextColor(0xff333333);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(24), dp(12), dp(24), dp(12));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(v, position);
                    }
                }
            });
            mMenuLayout.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Opens at the point (screen pixels), flipped left/up where it would leave the screen. */
    public void show(Point point) {
        Point screen = Display.getScreenMetrics(mActivity);
        mMenuLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int x = point.x;
        int y = point.y;
        if (x + mMenuLayout.getMeasuredWidth() > screen.x) {
            x = Math.max(0, x - mMenuLayout.getMeasuredWidth());
        }
        if (y + mMenuLayout.getMeasuredHeight() > screen.y) {
            y = Math.max(0, y - mMenuLayout.getMeasuredHeight());
        }
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, x, y);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }
}
