/*
 * Shows the withdrawable income in two tabs, freight first and commission second, with each tab
 * backed by its own fragment in a ViewPager. initViewAction logs the visit, wires the back button
 * and reads an optional int "flag" from the intent extras. It then builds the tab strip before the
 * pages. The titles come from Constant.INCOME and are bound to the ViewPager, so tapping a title
 * and swiping both change the same index. That is why the fragment order must match the title
 * order.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.fragment.income.CanCommissionIncomeListFragment;
import com.drametro.oillogistics.fragment.income.CanFreightIncomeListFragment;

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

/**
 * 可提现收益列表
 */
public class CanWithdrawalIncomeListActivity extends BaseActivity {

    /**
     * Filled in from the layout by CanWithdrawalIncomeListActivity_ViewBinding, which throws if
     * any of these views is missing.
     */
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Tab titles, fixed in size by Arrays.asList; the indicator's getCount reads this list, so its
     * length must equal the number of fragments added in initFragments.
     */
    private List<String> mDataList = Arrays.asList(Constant.INCOME);
    /**
     * Pages in tab order: index 0 holds the freight list and index 1 the commission list.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the page shown first; it stays 0, the freight tab, when the activity is started
     * without extras.
     */
    private int flag;

    @Override
    protected int setLayout() {
        return R.layout.activity_can_withdrawal_income_list;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        BaseApplication.getInstance().point(this,39);
        // Counts this page view under the analytics event id "withdrawal_page".
        MobclickAgent.onEvent(this, "withdrawal_page");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });
        // Extras are optional here, and a missing "flag" key also reads as 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag");
        }
        // The indicator is bound to the ViewPager before the pager has an adapter; initFragments
        // then sets the adapter and the starting item, and the bound indicator follows them.
        initMagicIndicator();
        initFragments();

    }

    @Override
    protected void initData() {

    }


    /**
     * Builds the tab strip. Adjust mode spreads the titles evenly across the width, and each title
     * is a MySimplePagerTitleView. A red line under the current title marks the selected tab.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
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
                // Selected and normal sizes are both 15, so selecting a tab changes only its
                // color, from gray66 to the main red.
                simplePagerTitleView.setmSelectedSize(15);
                simplePagerTitleView.setmNormalSize(15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                // index is final, so each title's click jumps the pager to its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the title text rather than the whole
                // tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_red_color));
                indicator.setXOffset(20);
                // The 2dp height is converted to pixels for the screen density.
                indicator.setLineHeight(UIUtil.dip2px(CanWithdrawalIncomeListActivity.this, 2));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // This binding makes page swipes move the indicator; the title click listeners handle the
        // other direction.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Adds the fragments in title order and opens the page given by flag. An offscreen limit of 2
     * keeps up to two pages alive on each side, so with only two pages neither fragment's view is
     * destroyed when switching tabs.
     */
    private void initFragments() {
        CanFreightIncomeListFragment canFreightIncomeListFragment = new CanFreightIncomeListFragment();
        CanCommissionIncomeListFragment canCommissionIncomeListFragment = new CanCommissionIncomeListFragment();
        mFragments.add(canFreightIncomeListFragment);
        mFragments.add(canCommissionIncomeListFragment);
        MyFrageStatePagerAdapter pagerAdapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        // flag is expected to be 0 or 1; ViewPager clamps any other value into the valid page
        // range.
        viewPager.setCurrentItem(flag);
    }

    /**
     * Pager adapter over a fixed fragment list. getItemId returns the position, so
     * FragmentPagerAdapter tags each fragment by its index. A fragment the manager already holds
     * under that tag is reattached instead of calling getItem again.
     */
    public class MyFrageStatePagerAdapter extends FragmentPagerAdapter {


        private List<Fragment> mFragments;

        public MyFrageStatePagerAdapter(FragmentManager fragmentManager, List<Fragment> mFragments) {
            super(fragmentManager);
            this.mFragments = mFragments;
            fragmentManager.beginTransaction().commitAllowingStateLoss();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }



}
