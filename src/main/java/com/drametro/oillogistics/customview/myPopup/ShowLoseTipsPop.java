/*
 * Shows a tip text in a popup placed just below a given anchor view, with its position measured
 * from the screen's right edge. The constructor calls initData, which positions and shows the
 * popup and then sets the text. The views and screenPoint used there come from initView, which
 * must already have run.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.noober.menu.Display;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.DensityUtils;

public class ShowLoseTipsPop extends BasePopup {


    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * With END gravity, the x offset passed to showAtLocation counts from the right edge in
     * left-to-right layouts.
     */
    private static final int ANCHORED_GRAVITY = Gravity.END | Gravity.TOP;

    private Point screenPoint;
    private int menuWidth;
    private int menuHeight;


    public ShowLoseTipsPop(Activity activity, View view, String s) {
        super(activity, R.layout.pop_showlosetips);

        initData(view, s);
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, contentView);

        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        contentView.measure(w, h);
        menuWidth = contentView.getMeasuredWidth();
        menuHeight = contentView.getMeasuredHeight();

        //设置Pop的宽和高
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置pop焦点
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        screenPoint = Display.getScreenMetrics(activity);

    }

    private void initData(View view, String s) {
        show(view);

        // String concatenation turns a null s into the text "null" instead of failing.
        tvTips.setText("" + s);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {

    }

    private void show(View view) {
        // 获取锚点控件的位置信息
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // 获取在整个屏幕内的绝对坐标
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        // 只有android5.0以下的才需要设置菜单背景透明
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundDrawable(new BitmapDrawable());
        }

        setAnimationStyle(R.style.Animation_top_right);

        // The right edge lands 27 dp right of the anchor's left edge, and the top 17 dp below the
        // anchor's top. For example, a screen width of 1080, x of 900 and 27 dp as 81 px give an
        // offset of 99, so the right edge is at 981.
        showAtLocation(contentView, ANCHORED_GRAVITY, screenPoint.x - x - DensityUtils.dp2px(activity, 27.0F), y + DensityUtils.dp2px(activity, 17.0F));

    }

    @Override
    public void showShadow() {

    }
}
