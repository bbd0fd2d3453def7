/*
 * Builds a tabbed pager of withdrawal detail lists, one page per title in
 * Constant.WITHDRAWAL_LIST. initFragments makes each page with its index as the "type" argument
 * and sets them on the ViewPager. initMagicIndicator then builds a scrolling title strip with a
 * rounded highlight and binds it to that pager, so swiping and tapping titles stay in step. Tab
 * count and page count both come from mDataList, so tab i shows page i.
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

public class WithdrawaListFragment extends BaseFragment {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * A fixed-size list view of the constant array; its length decides how many tabs and pages
     * exist.
     */
    private List<String> mDataList = Arrays.asList(Constant.WITHDRAWAL_LIST);
    private List<WithdrawalDetailsListFragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_withdrawal_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The pager gets its adapter before the indicator is created and bound to it.
        initFragments();
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode off keeps each title at its own width, letting the strip scroll rather than
        // splitting the width evenly.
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
                // Both text sizes are 15, so selection is shown by colour alone.
                simplePagerTitleView.setmSelectedSize(15);
                simplePagerTitleView.setPadding();
                simplePagerTitleView.setmNormalSize(15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray88));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.maintextcolor));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab index and page index are the same, as both lists are built from
                        // mDataList.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                MyWrapPagerIndicator indicator = new MyWrapPagerIndicator(context);
                // dip2px scales dp by screen density; at density 3, 15 dp is about 45 px.
                indicator.setHorizontalPadding(UIUtil.dip2px(context, 15));
                indicator.setVerticalPadding(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 15));
                indicator.setFillColor(getResources().getColor(R.color.main_red_color));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links pager movement to the indicator; taps on titles reach the pager through each
        // title's click listener.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    private void initFragments() {
        // Cleared first so running this again does not add a second set of pages.
        mFragments.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            WithdrawalDetailsListFragment fragment = new WithdrawalDetailsListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        MyFrageStatePagerAdapter myAdapter = new MyFrageStatePagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(myAdapter);
        // Pages up to three positions away stay attached; with four or fewer tabs, none is
        // detached while switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }

    /**
     * Returns the prebuilt fragments by position from the list passed in, held by reference.
     */
    public class MyFrageStatePagerAdapter extends FragmentPagerAdapter {

        private List<WithdrawalDetailsListFragment> mFragments;

        public MyFrageStatePagerAdapter(FragmentManager fm, List<WithdrawalDetailsListFragment> mfragments) {
            super(fm);
            mFragments = mfragments;
            // Commits an empty transaction on the manager; allowing state loss means it does not
            // throw after state has been saved.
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
            // This id forms the name FragmentPagerAdapter gives each page's fragment. A fragment
            // already in the manager under that name is reused, and getItem is skipped for that
            // position.
            return position;
        }
    }

}
