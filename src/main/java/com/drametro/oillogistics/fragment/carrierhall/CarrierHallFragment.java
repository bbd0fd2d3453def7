/*
 * Builds the carrier hall screen as a two-page `ViewPager` with a scrollable tab strip above it
 * and a search icon. `onCreateView` inflates the layout and binds views, then `initView` runs.
 * `initView` reads the start index, wires the search icon, builds the tab navigator, and only then
 * creates the page fragments and selects the start page. The titles in `mDataList` and the
 * fragments in `mFragments` are matched by position, so tab i shows page i.
 */
package com.drametro.oillogistics.fragment.carrierhall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.search.HomeSearchListActivity;
import com.drametro.oillogistics.adapter.base.MyFrageStatePagerAdapter;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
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

public class CarrierHallFragment extends Fragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private CommonNavigatorAdapter commonNavigatorAdapter;

    /**
     * Start page index, read from the "index" argument; without arguments it stays 0, the first
     * page.
     */
    private int index;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles; the navigator's `getCount` returns this list's size, so the number of titles
     * sets the number of tabs.
     */
    private List<String> mDataList = Arrays.asList(Constant.HOME_CYDT);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_main_trade, container, false);
        // Binding must come before `initView`, because `initView` uses `ivSearch`,
        // `magicIndicator` and `viewPager` directly.
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    private void initView() {
        if (null != getArguments()) {
            index = getArguments().getInt("index");
        }
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The search screen receives "flag" = 1 in its bundle.
                bundle.putInt("flag",1);
                ActivitySkipUtil.skip(getActivity(), HomeSearchListActivity.class,bundle);
            }
        });
        initMagicIndicator();
        initFragments();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs keep their own text widths and the strip scrolls instead of
        // stretching tabs to fill the width.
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
                simplePagerTitleView.setmSelectedSize(16);
                simplePagerTitleView.setmNormalSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));//未选中字体颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.maintextcolor));//选中字体颜色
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

                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // `MODE_WRAP_CONTENT` makes the underline as wide as the selected title's content.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // 线条颜色
                linePagerIndicator.setColors(getResources().getColor(R.color.main_red_color));
                linePagerIndicator.setYOffset(10);
                // A 3dp line height, converted to pixels for the current screen density.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(getActivity(), 3));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links indicator and pager, so swiping pages moves the underline and title selection, and
        // tab clicks change the page through the listener above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initFragments() {
        // Page 0 is the goods source page and page 1 is the car source page, in the same order as
        // the titles.
        SourceOfGoodsFragment sourceOfGoodsFragment = new SourceOfGoodsFragment();//货源
        SourceOfCarsFragment sourceOfCarsFragment = new SourceOfCarsFragment();//车源
        // Clearing first keeps the list at exactly two pages if this runs again for a recreated
        // view.
        mFragments.clear();
        mFragments.add(sourceOfGoodsFragment);
        mFragments.add(sourceOfCarsFragment);

        // Child fragment manager is used because these pages are nested inside this fragment.
        MyFrageStatePagerAdapter mAdapter = new MyFrageStatePagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(mAdapter);
        // With a limit of 2 and only two pages, both pages stay alive instead of being destroyed
        // when off screen.
        viewPager.setOffscreenPageLimit(2);
        // The start index is applied only after the adapter is set, so selecting page 1 works on
        // first display.
        viewPager.setCurrentItem(index);
    }


    /**
     * Lets other code switch pages; it uses `viewPager`, so it must only be called after
     * `onCreateView` has bound the views.
     */
    public void setPager(int index){
        viewPager.setCurrentItem(index);
    }
}
