/*
 * Shows an income screen with a total passed in by the caller and a tabbed list of income records,
 * one IncomeListFragment per title in Constant.INCOME. initViewAction reads the income extra,
 * builds the tab strip and then the pager. The tab strip and the ViewPager are tied together, so
 * tapping a title changes the page and swiping moves the highlight. Both draw on mDataList, which
 * keeps the tab index, the page index and each fragment's "status" argument equal. The withdrawal
 * row opens CanWithdrawalIncomeListActivity and passes it the index of the tab currently shown.
 */
package com.drametro.oillogistics.activity.mine.withdrawal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.fragment.income.IncomeListFragment;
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

public class MyInComeListActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.ll_withdrawal)
    LinearLayout llWithdrawal;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Fixed-size list view over Constant.INCOME. Its size sets both the number of tab titles and
     * the number of fragments, so the two always match.
     */
    private List<String> mDataList = Arrays.asList(Constant.INCOME);

    /**
     * Filled once by initFragments and then handed by reference to the pager adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.actionbar)
    Actionbar actionbar;

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setLeftListener(new Actionbar.ActionbarLeftClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }
        });
        setEnable(false);
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .transparentStatusBar()
                .init();
        BaseApplication.getInstance().point(this, 38);
        MobclickAgent.onEvent(this, "profit_withdrawal_page");

        // The income text arrives as a String extra under "income". With no extras the TextView
        // keeps its layout text, and if the key is absent getString returns null, which the
        // TextView shows as empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String income = bundle.getString("income");
            tv_income.setText(income);
        }
        initMagicIndicator();
        initFragments();
        llWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.getInstance().point(MyInComeListActivity.this, 13);
                MobclickAgent.onEvent(MyInComeListActivity.this, "profit_withdrawal");
                Bundle bundle = new Bundle();
                // The selected tab index is passed on as "flag", e.g. with the second tab showing
                // the next screen receives 1.
                bundle.putInt("flag", viewPager.getCurrentItem());
                ActivitySkipUtil.skip(MyInComeListActivity.this, CanWithdrawalIncomeListActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_myincomelist;
    }

    //初始化指示器
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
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
                // Selected and normal sizes are both 17, so only the colour change marks the
                // selected tab.
                simplePagerTitleView.setmSelectedSize(17);
                simplePagerTitleView.setmNormalSize(17);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.maintextcolor));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the binding made at the end of this
                        // method then moves the indicator to follow.
                        viewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline is sized to the title's text rather than the whole tab cell. The X
                // offset is a raw pixel value, while the line height is converted from 2 dp.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.main_red_color));
                linePagerIndicator.setXOffset(20);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(MyInComeListActivity.this, 2));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Hooks the indicator to the pager's scroll and selection callbacks, so swipes update the
        // highlighted title and the underline.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initFragments() {
        for (int i = 0; i < mDataList.size(); i++) {
            IncomeListFragment fragment = new IncomeListFragment();
            Bundle bundle = new Bundle();
            // The tab index doubles as the fragment's "status" argument, e.g. the first tab's
            // fragment gets status 0 and the second gets 1.
            bundle.putInt("status", i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        MyFrageStatePagerAdapter fragmentPagerAdapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild their fragments' views.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Serves the prebuilt fragments by position. FragmentPagerAdapter keeps each fragment in the
     * FragmentManager once created and finds it again through getItemId.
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
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is the position itself, so the fragment found for a page stays tied to its
            // tab index.
            return position;
        }
    }
}
