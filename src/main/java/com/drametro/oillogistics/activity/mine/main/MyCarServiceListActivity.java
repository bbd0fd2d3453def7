/*
 * Builds a tabbed list of the user's services. Tab titles come from Constant.CAR_SERVICE_CHANNELS,
 * and a MagicIndicator strip plus a ViewPager holding one MyCarServiceListFragment per title are
 * created in initViewAction and linked by ViewPagerHelper. Each fragment gets a 1-based "flag"
 * argument equal to its tab position plus one. The raw screen coordinates of each touch-down are
 * recorded and returned by the getPoint override. The right action-bar button opens the search
 * screen.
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
import com.drametro.oillogistics.fragment.mine.MyCarServiceListFragment;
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

public class MyCarServiceListActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Replaced in initViewAction before initMagicIndicator and initFragments run, since both size
     * themselves from it.
     */
    private List<String> mDataList = new ArrayList<>();

    private CommonNavigatorAdapter commonNavigatorAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * One shared object updated in place, so whoever holds the result of getPoint sees the latest
     * touch-down position.
     */
    private Point point = new Point();

    @Override
    public Point getPoint() {
        return point;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is recorded, so during a drag the point stays where the gesture began;
        // every event still goes to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_mylist;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "personal_service");
        BaseApplication.getInstance().point(MyCarServiceListActivity.this, 64);
		// Arrays.asList returns a fixed-size list backed by the constant array.
		mDataList = Arrays.asList(Constant.CAR_SERVICE_CHANNELS);
        actionbar.setTitleTxt("我的服务");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {
                ActivitySkipUtil.skip(MyCarServiceListActivity.this, SearchMyServiceListActivity.class);
            }
        });

        // The titles must be loaded first, because both calls read mDataList's size.
        initMagicIndicator();
        initFragments();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the strip's width instead of scrolling.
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
                        // index is the final parameter captured per title, so each tap selects its
                        // own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline width follows the title text width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_red_color));
                indicator.setXOffset(40f);
                // The 2 dp line height is converted to pixels for the current screen density.
                indicator.setLineHeight(UIUtil.dip2px(MyCarServiceListActivity.this, 2));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    private void initFragments() {
        for (int i = 0; i < mDataList.size(); i++) {
            MyCarServiceListFragment fragment = new MyCarServiceListFragment();
            Bundle bundle = new Bundle();
            // Tab 0 gets flag 1, tab 1 gets flag 2, and so on.
            bundle.putInt("flag", i + 1);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        MyFrageStatePagerAdapter pagerAdapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so every page stays alive once created and swiping back
        // does not rebuild it.
        viewPager.setOffscreenPageLimit(mDataList.size());
        viewPager.setCurrentItem(0);
    }

    /**
     * Nothing is loaded here; this screen only builds the tabs and pages.
     */
    @Override
    protected void initData() {

    }

}
