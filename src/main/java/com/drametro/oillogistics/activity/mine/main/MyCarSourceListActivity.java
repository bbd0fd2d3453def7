/*
 * Builds a two-tab list of the user's published vehicle sources. Titles come from
 * Constant.CAR_CHANNELS, and a MagicIndicator strip plus a ViewPager of MyCarsListFragment pages
 * are set up in initViewAction and linked by ViewPagerHelper. Each page gets a "trip_status"
 * argument of 1 or 2 from its position. The raw coordinates of each touch-down are kept in point
 * and returned by the getPoint override. The right action-bar button opens the search screen.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.base.MyFrageStatePagerAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.fragment.mine.MyCarsListFragment;
import com.drametro.oillogistics.utils.ActivitySkipUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyCarSourceListActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled at construction, so the tab count is known before initMagicIndicator reads it; the
     * list is fixed-size and backed by the constant array.
     */
    private List<String> mDataList = Arrays.asList(Constant.CAR_CHANNELS);

    private CommonNavigatorAdapter commonNavigatorAdapter;

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * One shared object updated in place; getPoint returns this same instance.
     */
    private Point point = new Point();

    @Override
    public Point getPoint() {
        return point;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down updates the point, so it keeps the gesture's starting position; events
        // always continue to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_mycarsource_list;
    }


    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "personal_vehicle_source");
        BaseApplication.getInstance().point(MyCarSourceListActivity.this, 57);

        actionbar.setTitleTxt("发布的车源");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {
                ActivitySkipUtil.skip(MyCarSourceListActivity.this, SearchMyCarSourceListActivity.class);
            }
        });

        // The strip is built before the pages, and the bind links selection both ways.
        initMagicIndicator();
        initFragments();
    }

    private void initFragments() {
        // The loop count and offscreen limit are fixed at 2, so CAR_CHANNELS must hold exactly two
        // titles for tabs to line up with pages.
        for (int i = 0; i < 2; i++) {
            MyCarsListFragment fragment = new MyCarsListFragment();
            Bundle bundle = new Bundle();
            // Position 0 gets trip_status 1, and position 1 gets 2.
            bundle.putInt("trip_status", i + 1);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        MyFrageStatePagerAdapter pagerAdapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps both pages alive so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);

        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));

                simplePagerTitleView.setmSelectedSize(16);
                simplePagerTitleView.setmNormalSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the captured final index, so each title selects its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline width follows the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_red_color));
                indicator.setXOffset(40f);
                // Converts 2 dp to pixels for the screen density.
                indicator.setLineHeight(UIUtil.dip2px(MyCarSourceListActivity.this, 2));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Nothing is loaded here; the screen only builds the tabs and pages.
     */
    @Override
    protected void initData() {

    }

}
