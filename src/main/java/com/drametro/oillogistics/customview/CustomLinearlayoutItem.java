/*
 * A row with a title on the left and a right-aligned status text, inflated from a layout and
 * styled from NavItem attributes read by index. Butter Knife fills the two TextView fields from
 * the inflated layout before any attribute is applied, so init must bind first. The setters then
 * change either text at runtime.
 */
package com.drametro.oillogistics.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;

public class CustomLinearlayoutItem extends RelativeLayout {

    @BindView(R.id.tv_action_title)
    TextView mTvActionTitle;
    @BindView(R.id.tv_statue)
    TextView tvStatue;

    public void setContext(Context context) {
        this.context = context;
    }

    private Context context;

    public CustomLinearlayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomLinearlayoutItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = inflate(context, R.layout.custom_item_layout, this);
        // inflate with this as root returns this, so binding here fills the fields declared on
        // this class.
        ButterKnife.bind(view);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NavItem);
        String tv_title = array.getString(0);
        tvStatue.setGravity(Gravity.RIGHT);
        // A missing status leaves the layout's own status text in place, whereas a missing title
        // becomes empty.
        String tv_statue = array.getString(2);
        if (tv_statue != null) {
            tvStatue.setText(tv_statue);
        }

        mTvActionTitle.setText(tv_title == null?"":tv_title);
        //颜色
        int titleTextColor = array.getColor(12, Color.GRAY);
        // Gray doubles as the unset marker, so a color set explicitly to gray is not applied and
        // the layout color stays.
        if (titleTextColor != Color.GRAY) {
            mTvActionTitle.setTextColor(titleTextColor);
        }

        int statueColor = array.getColor(11, Color.GRAY);
        if (statueColor != Color.GRAY) {
            tvStatue.setTextColor(statueColor);
        }

        //大小
        int titleTextSize = array.getDimensionPixelSize(13, 0);
        if (titleTextSize != 0) {
            // getDimensionPixelSize already converted the value, so it is applied in pixels; 0
            // means unset.
            mTvActionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }

        int statueTextSize = array.getDimensionPixelSize(14, 0);
        if (statueTextSize != 0) {
            tvStatue.setTextSize(TypedValue.COMPLEX_UNIT_PX, statueTextSize);
        }
        array.recycle();
    }

    public void setTvActionState(String state) {
        tvStatue.setText(state);
    }

    public String getTvActionState() {
        return tvStatue.getText().toString();
    }
    public void setTvTitle(String tvTitle){
        mTvActionTitle.setText(tvTitle);
    }

}
