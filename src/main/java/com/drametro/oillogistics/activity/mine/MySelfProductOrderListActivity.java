/*
 * Shows the user's self-product orders as a row of tabs, one per title in
 * Constant.MY_PRODUCT_ORDER, with a SelfProductOrderFragment under each tab. initViewAction reads
 * the starting tab from the "flag" extra, builds the fragments, then builds the MagicIndicator tab
 * strip. After that it selects the starting tab and shows its fragment. A tab click calls the same
 * two steps, so the strip and the visible fragment stay in step. switchPages swaps fragments in
 * list_content by hiding and showing them, with no ViewPager. The activity also records where each
 * touch goes down, and getPoint exposes that position.
 */
package com.drametro.oillogistics.activity.mine;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.fragment.order.SelfProductOrderFragment;
import com.drametro.oillogistics.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MySelfProductOrderListActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.list_content)
    FrameLayout listContent;

    //页签标题
    private List<String> mDataList = Arrays.asList(Constant.MY_PRODUCT_ORDER);
    /**
     * Holds one fragment per tab title, in the same order as mDataList. initFragments fills it
     * once, and switchPages reads it by tab index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Keeps the indicator's selected tab and underline in step with the page chosen in code, since
     * no ViewPager drives the indicator here.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Overwritten on every ACTION_DOWN with raw screen coordinates. getPoint hands out this same
     * instance, so a caller that holds it sees later touches too.
     */
    private Point point = new Point();

    @Override
    protected int setLayout() {
        return R.layout.activity_myorderlist;
    }

    @Override
    public Point getPoint(){
        return point;
    }

    //初始选中的页签
    private int flag = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event updates point. Move and up events leave the last down position in
        // place.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //记录手指按下的位置
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        // Every event, including down, still goes to normal dispatch, so recording the point never
        // consumes a touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setTitleTxt("我的订单");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when "flag" is missing, which selects the first tab. A given flag
            // must lie in 0 to size-1, because switchPages indexes mFragments with it.
            flag = bundle.getInt("flag");
        }
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });

        // Order matters here: the fragments must exist before switchPages(flag) indexes them, and
        // the indicator must be attached before handlePageSelected can move it.
        initFragments();
        initMagicIndicator();

        // Passing false selects the starting tab without the smooth scroll animation that tab
        // clicks use.
        mFragmentContainerHelper.handlePageSelected(flag, false);
        switchPages(flag);
    }

    /**
     * Builds one fragment per title. After recreation it reuses the fragment the FragmentManager
     * restored under tag "page"+i, the tag that switchPages gives when adding. Without this, a
     * second copy would be stacked in list_content.
     */
    private void initFragments() {
        for (int i = 0; i < mDataList.size(); i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("page" + i);
            if (restored != null) {
                mFragments.add(restored);
                continue;
            }
            SelfProductOrderFragment orderFragment = new SelfProductOrderFragment();
            Bundle bundle = new Bundle();
            // Maps the tab index to the "type" argument: index 0 gets "", 1 "UNPAID", 2 "PAID", 3
            // "COMPLETED", 4 "CANCELLED". Any higher index gets an empty Bundle with no "type"
            // key.
            switch (i) {
                case 0:
                    bundle.putString("type", "");
                    break;
                case 1:
                    bundle.putString("type", "UNPAID");
                    break;
                case 2:
                    bundle.putString("type", "PAID");
                    break;
                case 3:
                    bundle.putString("type", "COMPLETED");
                    break;
                case 4:
                    bundle.putString("type", "CANCELLED");
                    break;
            }
            orderFragment.setArguments(bundle);
            mFragments.add(orderFragment);
        }
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs rather than an exception.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title color blends from gray66 to main_red_color as its tab becomes
                // selected.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setPadding(DensityUtils.dp2px(MySelfProductOrderListActivity.this, 10), 0, DensityUtils.dp2px(MySelfProductOrderListActivity.this, 10), 0); //设置左右间距
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click first moves the indicator, this time with animation, and then
                        // swaps the fragment. The index is the final parameter captured when this
                        // title was created.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.main_red_color));
                // MODE_WRAP_CONTENT sizes the underline to the title text width rather than the
                // full tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(MySelfProductOrderListActivity.this, 2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // After attaching, each handlePageSelected call on the helper drives this indicator.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Uses one transaction to hide every added fragment except the chosen one, then shows the
     * chosen one, adding it first if needed. For example, going from tab 0 to tab 3 for the first
     * time hides page0 and adds tab 3 with tag "page3". A fragment is only created in the
     * container the first time its tab is opened.
     */
    private void switchPages(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0, j = mFragments.size(); i < j; i++) {
            if (i != index) {
                Fragment fragment = mFragments.get(i);
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }

        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            // This tag is the one initFragments searches for to recover fragments after
            // recreation.
            ft.add(R.id.list_content, fragment, "page" + index);
        }

        // Commits even after state has been saved, for example when the activity is in the
        // background, instead of throwing. The change may then be lost if the state is restored.
        ft.commitAllowingStateLoss();
    }
}
