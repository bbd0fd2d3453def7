/*
 * Shows the user's collection as a row of tabs above a swipeable pager. The tab titles come from
 * Constant.HOME_SEARCH, and the same list sizes both the indicator adapter and the fragment list,
 * so the tab at position i always pairs with the fragment at position i. initViewAction first sets
 * up the action bar, then builds the indicator, then builds the fragments. The action bar's left
 * button closes the screen and its right button opens the collection search screen.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.search.MySearchCollectionListActivity;
import com.drametro.oillogistics.adapter.base.MyFrageStatePagerAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.fragment.mine.MyCollectionListFragment;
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

public class MyCollectionListActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * This is a fixed-size view over the constant array. Its size decides how many tabs and
     * fragments exist, so adding a title adds both a tab and a page.
     */
    private List<String> mDataList = Arrays.asList(Constant.HOME_SEARCH);
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_mylist;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Records the visit with the analytics library and the application's point call before any
        // view is set up.
        MobclickAgent.onEvent(this,"personal_collection");
        BaseApplication.getInstance().point(this,50);
        actionbar.setTitleTxt("我的收藏");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {
                ActivitySkipUtil.skip(MyCollectionListActivity.this, MySearchCollectionListActivity.class);
            }
        });

        // The indicator and the pages both read mDataList, so they end up with the same count
        // whichever is built first.
        initMagicIndicator();
        initFragments();//初始化fragment
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the tab strip. Adjust mode spreads the tabs evenly across the width instead of
     * letting them scroll. Each title switches the pager when clicked, and ViewPagerHelper.bind
     * forwards pager scrolling and selection back to the strip, so the two stay in step in both
     * directions.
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
                simplePagerTitleView.setmSelectedSize(16);
                simplePagerTitleView.setmNormalSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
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
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_red_color));
                indicator.setXOffset(-40);
                indicator.setLineHeight(UIUtil.dip2px(MyCollectionListActivity.this, 2));
                return indicator;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }



    /**
     * Creates one MyCollectionListFragment per title and passes its position under the key flag,
     * so fragment 0 gets flag 0, fragment 1 gets flag 1, and so on. The flag is the only argument
     * that tells these otherwise identical fragments apart.
     */
    private void initFragments() {

        for (int i = 0; i < mDataList.size(); i++) {
            MyCollectionListFragment fragment = new MyCollectionListFragment();
            Bundle bundle = new Bundle();

            bundle.putInt("flag",i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        MyFrageStatePagerAdapter myFragAdapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(myFragAdapter);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild loaded fragments. With six or fewer tabs, every page stays alive.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setCurrentItem(0);

    }
}
