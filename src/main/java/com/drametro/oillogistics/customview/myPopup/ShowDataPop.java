/*
 * Shows a floating box with up to three price rows beside a given screen point. The constructor
 * stores the point and list, then calls initData, which fills the rows and calls show, so the
 * popup appears as soon as it is constructed. initView binds the views, measures the content and
 * reads the screen size. It must already have run by then, because initData and show read the
 * bound views, menuWidth, menuHeight and screenPoint.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.noober.menu.Display;
import com.drametro.oillogistics.R;

import java.util.List;

public class ShowDataPop extends BasePopup {


    @BindView(R.id.f_price)
    TextView fPrice;
    @BindView(R.id.s_price)
    TextView sPrice;
    @BindView(R.id.t_price)
    TextView tPrice;
    @BindView(R.id.ll_o)
    LinearLayout llO;
    @BindView(R.id.ll_t)
    LinearLayout llT;
    @BindView(R.id.ll_th)
    LinearLayout llTh;

    private static final int ANCHORED_GRAVITY = Gravity.START | Gravity.TOP;

    private Point point;
    private Point screenPoint;
    /**
     * Filled in initView with the content's natural size; show uses menuWidth and menuHeight to
     * shift the popup left or up.
     */
    private int menuWidth;
    private int menuHeight;

    private List<String> firstList;


    public ShowDataPop(Activity activity, List<String> firstList, Point point) {
        super(activity, R.layout.pop_showdata);

        this.point = point;
        this.firstList = firstList;
        initData(point);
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

    private void initData(Point point) {
        // firstList needs at least three entries, each parseable as a double; with fewer entries
        // or non-numeric text this throws before anything is shown.
        double firstPrice = Double.parseDouble(firstList.get(0));
        double secondPrice = Double.parseDouble(firstList.get(1));
        double thirdPrice = Double.parseDouble(firstList.get(2));

        // A row is hidden when its price is zero or negative; otherwise the original string is
        // displayed, not the parsed number.
        if (firstPrice > 0) {
            llO.setVisibility(View.VISIBLE);
            fPrice.setText(firstList.get(0));
        } else {
            llO.setVisibility(View.GONE);
        }

        if (secondPrice > 0) {
            llT.setVisibility(View.VISIBLE);
            sPrice.setText(firstList.get(1));
        } else {
            llT.setVisibility(View.GONE);
        }

        if (thirdPrice > 0) {
            llTh.setVisibility(View.VISIBLE);
            tPrice.setText(firstList.get(2));
        } else {
            llTh.setVisibility(View.GONE);
        }

        show(point);
    }


    /**
     * Left empty, so drop-down calls show nothing; this popup appears only through showAtLocation
     * in show.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
    }

    private void show(Point point) {
        int x = point.x;
        int y = point.y;

        // 只有android5.0以下的才需要设置菜单背景透明
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundDrawable(new BitmapDrawable());
        }
        // 菜单可能因为距离屏幕右边或者下边距离不够，显示不全。需要判断一下
        if (x <= screenPoint.x / 2) {
            if (menuHeight + y < screenPoint.y) {
                // 下方够显示
                setAnimationStyle(R.style.Animation_top_left);
                showAtLocation(contentView, ANCHORED_GRAVITY, x, y);
            } else {
                // 下边不够了， 需要向上移动
                setAnimationStyle(R.style.Animation_bottom_left);
                showAtLocation(contentView, ANCHORED_GRAVITY, x, y - menuHeight);
            }

        } else {
            if (menuHeight + y < screenPoint.y) {
                // 在右边显示不全
                setAnimationStyle(R.style.Animation_top_right);
                showAtLocation(contentView, ANCHORED_GRAVITY, x - menuWidth, y);
            } else {
                // 下边不够了， 需要向上移动
                setAnimationStyle(R.style.Animation_bottom_right);
                showAtLocation(contentView, ANCHORED_GRAVITY, x - menuWidth, y - menuHeight);
            }
        }
    }

    @Override
    public void showShadow() {

    }
}
