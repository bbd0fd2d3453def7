/*
 * Hosts the partner order screen. It builds a tab strip from the Constant.MY_TRADE_ORDER titles
 * and keeps it in step with a ViewPager that holds one PartnerChildTradeOrderFragment per title.
 * Each child gets its tab index as order_type, so the tab position decides which orders it lists.
 * The indicator and the pages are both built in onCreateView after the views are bound, and tab
 * clicks and swipes drive each other through the pager.
 */
package com.drametro.oillogistics.fragment.partnerfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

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
 * 订单
 */

public class PartnerOrderFragment extends Fragment {
    /**
     * The title array fixes the tab count. Arrays.asList returns a fixed-size view, so titles
     * cannot be added to this list.
     */
    private List<String> mDataList = Arrays.asList(Constant.MY_TRADE_ORDER);

    /**
     * Filled by initFragments and handed to the pager adapter as the same list object.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.view_viewpager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.actionbar)
    Actionbar actionbar;


    private CommonNavigatorAdapter commonNavigatorAdapter;

    @BindView(R.id.status_bar)
    View statusBar;
    private ImmersionBar mImmersionBar;//沉浸式对象

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_main_partnerorder, container, false);
        ButterKnife.bind(this, view);
        // Makes the status bar text dark and uses statusBar as the placeholder view under the
        // status bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true)
                .statusBarView(statusBar)
                .navigationBarColor(R.color.white)
                .init();
        // Has to run after ButterKnife.bind, because it uses viewPager and magicIndicator.
        initView();

        return view;
    }




    @Override
    public void onDestroy() {
        super.onDestroy();


    }


    private void initView() {

        initMagicIndicator();
        initFragments();

    }


    private void initMagicIndicator() {
        CommonNavigator tabNavigator = new CommonNavigator(getActivity());

        // With adjust mode off, each title takes its own width and the strip scrolls, instead of
        // splitting the screen width equally.
        tabNavigator.setAdjustMode(false);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView clipPagerTitleView = new MySimplePagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                // The selected and normal sizes are both 15, so only the color changes when a tab
                // is selected.
                clipPagerTitleView.setmSelectedSize(15);
                clipPagerTitleView.setmNormalSize(15);
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tab's position, which matches the page position because
                        // both come from mDataList.
                        viewPager.setCurrentItem(index);
                    }
                });

                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line spans the title's content width and is 2 dp tall, converted to pixels
                // for this device.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_red_color));
                indicator.setLineHeight(UIUtil.dip2px(getActivity(), 2));
                return indicator;
            }


        };

        tabNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(tabNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    private void initFragments() {
        // Cleared first so that a repeated call does not add a second set of pages.
        mFragments.clear();

        for (int i = 0; i < mDataList.size(); i++) {
            PartnerChildTradeOrderFragment fragment = new PartnerChildTradeOrderFragment();
            Bundle bundle = new Bundle();
            // The tab index becomes the order type. Example: the third title gets order_type 2.
            bundle.putInt("order_type", i);
            bundle.putInt("flag",1);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // Uses this fragment's child manager, not the activity's fragment manager.
        MyFrageStatePagerAdapter adapter = new MyFrageStatePagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(adapter);
        // A limit of 6 keeps up to six pages on each side of the current one alive, so children
        // are not destroyed when switching between nearby tabs.
        viewPager.setOffscreenPageLimit(6);
        // Opens on the first tab.
        viewPager.setCurrentItem(0);
    }


    /**
     * Extends FragmentPagerAdapter, so a page that leaves the offscreen window is detached but its
     * fragment instance stays in the child manager.
     */
    public class MyFrageStatePagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public MyFrageStatePagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
            fm.beginTransaction().commitAllowingStateLoss();
        }

        @Override
        public Fragment getItem(int position) {
            // The pager calls this only when the manager holds no fragment for the position;
            // otherwise it reuses the fragment it finds there.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public long getItemId(int position) {
            // The id becomes part of each page fragment's tag, so position n is found again under
            // the same tag when the pager rebuilds its pages.
            return position;
        }



    }
}
