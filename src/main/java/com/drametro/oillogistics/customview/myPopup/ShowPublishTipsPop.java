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

public class ShowPublishTipsPop extends BasePopup {


    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * With LEFT gravity the x offset is counted from the screen's left edge.
     */
    private static final int ANCHORED_GRAVITY = Gravity.LEFT | Gravity.TOP;

    private Point screenPoint;
    private int menuWidth;
    private int menuHeight;


    public ShowPublishTipsPop(Activity activity,View view, String s) {
        super(activity, R.layout.pop_showpublishtips);

        initData(view,s);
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

    /**
     * Shown before the text is set. A null s displays as "null".
     */
    private void initData(View view, String s) {
        show(view);

        tvTips.setText(""+s);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {

    }

    private void show(View view) {
        // 获取锚点控件的位置信息
        int[] location = new int[2];
        // Overwritten by getLocationOnScreen; only screen coordinates are used.
        view.getLocationInWindow(location);
        // 获取在整个屏幕内的绝对坐标
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        // 只有android5.0以下的才需要设置菜单背景透明
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundDrawable(new BitmapDrawable());
        }

        setAnimationStyle(R.style.Animation_top_left);

        // The left edge sits 122 dp left of the anchor's left edge, so it follows the anchor.
        // The top is 20 dp below the anchor's top. For example, with x 600
        // and 122 dp as 366 px, the left edge is 234 px in from the left.
        showAtLocation(view, ANCHORED_GRAVITY, x - DensityUtils.dp2px(activity,122.0F), y + DensityUtils.dp2px(activity,20.0F));

    }

    @Override
    public void showShadow() {

    }
}
