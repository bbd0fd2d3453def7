package com.drametro.oillogistics.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drametro.oillogistics.R;

/**
 * Settings row: title on the left, a state text and an arrow on the right. Title and state come
 * from the NavItem attributes (indexes 0 and 2, as CustomLinearlayoutItem reads them).
 */
public class NavItem extends RelativeLayout {

    private TextView tvActionTitle;
    private TextView tvStatue;
    private ImageView ivMesg;

    public NavItem(Context context) {
        this(context, null);
    }

    public NavItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_nav_item, this);
        tvActionTitle = findViewById(R.id.tv_action_title);
        tvStatue = findViewById(R.id.tv_statue);
        ivMesg = findViewById(R.id.iv_mesg);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NavItem);
            String title = array.getString(0);
            String state = array.getString(2);
            array.recycle();
            tvActionTitle.setText(title == null ? "" : title);
            if (state != null) {
                tvStatue.setText(state);
            }
        }
    }

    public void setTvActionState(String state) {
        tvStatue.setText(state);
    }

    public String getTvActionState() {
        return tvStatue.getText().toString();
    }

    /** Shows or hides the arrow that marks the row as editable. */
    public void setMesgVisibility(int visibility) {
        ivMesg.setVisibility(visibility);
    }
}
