/*
 * Shows withdrawal history as tabs over one container. A MagicIndicator title strip is built from
 * Constant.WITHDRAWAL, and tapping a title both moves the indicator and swaps the visible fragment
 * in R.id.content. Titles in mDataList and fragments in mFragments must line up one to one by
 * index: the first goes with the plain withdrawal list and the second with the commission list. A
 * fragment is added on its first selection and is afterwards only hidden and shown, so it keeps
 * its state across tab switches. initViewAction must build the fragments before selecting page 0.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.fragment.income.WithdrawaCommissionListFragment;
import com.drametro.oillogistics.fragment.income.WithdrawaListFragment;
import com.drametro.oillogistics.fragment.income.WithdrawalDetailsListFragment;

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

/**
 * @ClassName: WithdrawalDetailsListActivity
 * @PackageName com.drametro.oillogistics.activity.mine.withdrawal
 * @Description: 提现明细
 */
public class WithdrawalDetailsListActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * The number of titles sets how many entries the navigator shows, and every title index must
     * also exist in mFragments.
     */
    private List<String> mDataList = Arrays.asList(Constant.WITHDRAWAL);
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * With no ViewPager driving the indicator, this helper is told about each selection by hand so
     * the title strip stays in sync.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();//提供MagicIndicator提供快捷方便的方法
    @Override
    protected int setLayout() {
        return R.layout.activity_withdrawal_details_list;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });

        // switchPages(0) reads mFragments, so the fragments must exist first.
        // handlePageSelected(0, false) marks the first title as selected without animating.
        initFragments();
        initMagicIndicator();
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);
    }

    @Override
    protected void initData() {

    }

    private void initFragments() {
        WithdrawaListFragment withdrawaListFragment = new WithdrawaListFragment();
        WithdrawaCommissionListFragment coommissionListFragment = new WithdrawaCommissionListFragment();
        mFragments.add(withdrawaListFragment);
        mFragments.add(coommissionListFragment);
    }
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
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
                // The selected and normal sizes are equal, so only the color marks the selected
                // tab.
                simplePagerTitleView.setmSelectedSize(15);
                simplePagerTitleView.setmNormalSize(15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The helper is told first so the indicator line moves; then the container
                        // switches to the fragment at the same index.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The line's width follows the title's content rather than the full tab width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.main_red_color));
                linePagerIndicator.setXOffset(20);
                // The line is 2dp tall, converted to pixels for the current screen density.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(WithdrawalDetailsListActivity.this, 2));
                return linePagerIndicator;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }
    /**
     * Builds one transaction that hides every other fragment already added and shows the one at
     * index, adding it into R.id.content if it was never added. The isAdded checks keep hide and
     * show off fragments that are not yet attached. For example, the first tap on index 1 after
     * start hides fragment 0 and adds fragment 1. commitAllowingStateLoss lets the switch go
     * through even after state is saved, though that change is then not kept in the saved state.
     */
    private void switchPages(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        int size = mFragments.size();
        for (int i = 0; i < size; i++) {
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
            ft.add(R.id.content, fragment);
        }

        ft.commitAllowingStateLoss();
    }
    public class MyFrageStatePagerAdapter extends FragmentPagerAdapter {
        private List<WithdrawalDetailsListFragment> mFragments ;
        public MyFrageStatePagerAdapter(FragmentManager fm, List< WithdrawalDetailsListFragment> mFragments) {
            super(fm);
            this.mFragments= mFragments;
            fm.beginTransaction().commitAllowingStateLoss();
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
