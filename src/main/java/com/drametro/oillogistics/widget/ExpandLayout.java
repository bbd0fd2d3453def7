/*
 * Turns its own children into a collapsible optional section. A hint text is inserted at index 0
 * at construction, and once the children are attached a posted task appends a clickable toggle row
 * as the last child. Children already GONE at that moment are tagged, and show() and hide() skip
 * them. The others, from index 1 up to the toggle row, are shown or hidden together. show() and
 * hide() also swap the background, the toggle label, the arrow icon and the hint's visibility,
 * while isOpen records which state is current.
 */
package com.drametro.oillogistics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.DensityUtils;

public class ExpandLayout extends LinearLayout {

    /**
     * Flipped on each click of the toggle row; starts false, which matches the hide() call that
     * ends setup.
     */
    private boolean isOpen = false;
    private ImageView openImg;
    private TextView openView;
    private TextView titleView;

    public ExpandLayout(Context context) {
        super(context);
        initView();
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 78dp is converted to pixels for the screen density, so the collapsed layout keeps a
        // fixed minimum height.
        setMinimumHeight(DensityUtils.dp2px(getContext(), 78));

        titleView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(params);
        titleView.setText("以下是非必填项，如需填写请点击展开更多");
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTextSize(14);
        titleView.setTextColor(getContext().getResources().getColor(R.color.gray99));
        titleView.setPadding(0, DensityUtils.dp2px(getContext(), 16), 0 , 0);

        // Index 0 puts the hint before any inflated children, which is why every loop below starts
        // at 1.
        addView(titleView, 0);

        // Children are only known after inflation, so the toggle row is added later
        post(new Runnable() {
            @Override
            public void run() {
                // Children that are already GONE get a non-null tag, so show() never makes them
                // visible.
                for (int i = 1; i < getChildCount(); i++) {
                    if (getChildAt(i).getVisibility() == View.GONE) {
                        getChildAt(i).setTag("ignore");
                    }
                }

                LinearLayout layout = new LinearLayout(getContext());
                layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER);
                layout.setPadding(0, DensityUtils.dp2px(getContext(), 12), 0 , DensityUtils.dp2px(getContext(), 16));

                openView = new TextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                openView.setLayoutParams(params);
                openView.setText("展开更多");
                openView.setTextSize(14);
                openView.setTextColor(getContext().getResources().getColor(R.color.blue36));
                openView.setPadding(0, 0, DensityUtils.dp2px(getContext(), 4), 0);

                openImg = new ImageView(getContext());
                openImg.setImageResource(R.mipmap.open_blue);

                layout.addView(openView);
                layout.addView(openImg);

                // Added as the last child, so the loops in show() and hide() stop at
                // getChildCount() - 1 and leave this row alone.
                addView(layout);

                layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isOpen = !isOpen;

                        if (isOpen) {
                            show();
                        } else {
                            hide();
                        }
                    }
                });

                // Starts collapsed, so every untagged child between the hint and the toggle row is
                // hidden until the first click.
                hide();
            }
        });
    }

    private void show() {
        setBackgroundColor(getResources().getColor(R.color.transparent));
        openView.setText("收起非必填项");
        openImg.setImageResource(R.mipmap.close_blue);
        titleView.setVisibility(View.GONE);

        // For example, with the hint, three form children and the toggle row, the count is 5 and i
        // runs from 1 to 3.
        for (int i = 1; i < getChildCount() - 1; i++) {
            if (getChildAt(i).getTag() == null) {
                getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
    }

    private void hide() {
        setBackgroundColor(getResources().getColor(R.color.white));
        openView.setText("展开更多");
        openImg.setImageResource(R.mipmap.open_blue);
        titleView.setVisibility(View.VISIBLE);

        // Uses the same range as show(), and tagged children are never touched, so they stay GONE.
        for (int i = 1; i < getChildCount() - 1; i++) {
            if (getChildAt(i).getTag() == null) {
                getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

}
