/*
 * Builds a tabbed pager of commission detail lists, one page per title in
 * Constant.WITHDRAWAL_LIST2. initFragments creates the pages, giving each its index as the "type"
 * argument, and installs them on the ViewPager. initMagicIndicator then builds a scrolling title
 * strip with a rounded fill behind the selected title and binds it to the same pager. Swipes move
 * the strip, and taps on titles move the pager. Titles and pages are both counted from mDataList,
 * so tab i matches page i.
 */
package com.drametro.oillogistics.fragment.income;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseFragment;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.customview.MyWrapPagerIndicator;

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

public class WithdrawaCommissionListFragment extends BaseFragment {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Arrays.asList gives a fixed-size list over the constant array; its size sets the number of
     * tabs and pages.
     */
    private List<String> mDataList = Arrays.asList(Constant.WITHDRAWAL_LIST2);
    private List<WithdrawalCommissionDetailsListFragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_withdrawal_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pages are installed first, so the pager already has its adapter when ViewPagerHelper
        // binds the indicator to it.
        initFragments();
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own width and scroll instead of sharing the
        // strip's width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // Selected and normal sizes are equal, so only the colour marks the selected tab.
                simplePagerTitleView.setmSelectedSize(15);
                simplePagerTitleView.setmNormalSize(15);
                simplePagerTitleView.setPadding();
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray88));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.maintextcolor));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tab position, which equals the page position because both
                        // come from mDataList.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyWrapPagerIndicator indicator = new MyWrapPagerIndicator(context);
                // dip2px turns dp into pixels for the screen; at density 2, 15 dp is about 30 px.
                indicator.setHorizontalPadding(UIUtil.dip2px(context, 15));
                indicator.setVerticalPadding(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 15));
                indicator.setFillColor(getResources().getColor(R.color.main_red_color));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Passes pager scrolls and selections to the indicator; title taps go the other way
        // through the click listener.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    private void initFragments() {
        // Clearing first keeps a second run from adding another set of pages.
        mFragments.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            WithdrawalCommissionDetailsListFragment fragment = new WithdrawalCommissionDetailsListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        MyFrageStatePagerAdapter myAdapter = new MyFrageStatePagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(myAdapter);
        // Pages within two positions of the current one stay attached; with three or fewer tabs,
        // no page is detached when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    /**
     * Serves the prebuilt fragments by position and keeps a reference to the caller's list, not a
     * copy.
     */
    public class MyFrageStatePagerAdapter extends FragmentPagerAdapter {

        private List<WithdrawalCommissionDetailsListFragment> mFragments;

        public MyFrageStatePagerAdapter(FragmentManager fm, List<WithdrawalCommissionDetailsListFragment> mfragments) {
            super(fm);
            mFragments = mfragments;
            // Commits an empty transaction on the manager; the state-loss variant does not throw
            // if state was already saved.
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
            // FragmentPagerAdapter names each page's fragment with this id. If a fragment with
            // that name is already in the manager, it is reused and getItem is not called for it.
            return position;
        }
    }

}
