/*
 * Shows the user's own goods listings as a row of tab titles over a swipeable pager, with one list
 * fragment per channel title. When the base activity calls initViewAction, it logs analytics,
 * fills the title list, wires the action bar, and then builds the tab strip and the pages. The
 * strip and the pager both size themselves from mDataList, so tab index n always maps to page n.
 * Every touch-down is also saved as raw screen coordinates and handed out through getPoint.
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
import com.drametro.oillogistics.fragment.mine.MyGoodsSourceListFragment;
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

public class MyGoodsSourceListActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private CommonNavigatorAdapter commonNavigatorAdapter;

    /**
     * Replaced in initViewAction by a fixed-size view of the channel array, so adding to or
     * removing from it afterwards would throw. The empty default is seen only before that call.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * A single instance updated in place on each touch-down, so a caller holding the reference
     * from getPoint also sees later touches.
     */
    private Point point = new Point();

    @Override
    public Point getPoint() {
        return point;
    }

    /**
     * Records the raw screen position of each ACTION_DOWN before normal dispatch, so the point is
     * already set when child views handle that same touch. Moves and ups leave it unchanged, and
     * the float coordinates are truncated, so 120.7 becomes 120.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            point.x = x;
            point.y = y;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_mylist;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        MobclickAgent.onEvent(this,"personal_freight");

        BaseApplication.getInstance().point(this,56);
        // Must run before initMagicIndicator and initFragments, because both take their counts
        // from this list. An empty channel array would give no tabs and no pages.
        mDataList = Arrays.asList(Constant.GOODS_CHANNELS);

        actionbar.setTitleTxt("我的货源");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                ActivitySkipUtil.skip(MyGoodsSourceListActivity.this, SearchMyGoodsSourceListActivity.class);
            }

            @Override
            public void leftOnClickListener(View view) {
                finish();
            }
        });

        initMagicIndicator();

        initFragments();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full strip width instead of letting them
        // scroll.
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
                        // index is captured separately for each title, so tapping the third title
                        // moves the pager to page 2. The bound helper then moves the indicator to
                        // match.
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
                indicator.setXOffset(40);
                indicator.setLineHeight(UIUtil.dip2px(MyGoodsSourceListActivity.this, 2));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and page selection to the indicator, so swiping and tapping
        // stay in step. This binding happens before the pager gets its adapter.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initFragments() {
        for (int i=0; i<mDataList.size(); i++) {
            MyGoodsSourceListFragment myGoodsSourceListFragment = new MyGoodsSourceListFragment();
            Bundle bundle = new Bundle();
            // Flags start at 1 here, so the first tab's fragment gets 1, the second gets 2, and so
            // on.
            bundle.putInt("flag", i + 1);
            myGoodsSourceListFragment.setArguments(bundle);
            mFragments.add(myGoodsSourceListFragment);
        }

        MyFrageStatePagerAdapter myFrageStatePagerAdapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);

        viewPager.setAdapter(myFrageStatePagerAdapter);
        // The limit equals the page count, so every fragment stays alive once created and
        // switching tabs never rebuilds one.
        viewPager.setOffscreenPageLimit(mDataList.size());
        viewPager.setCurrentItem(0);
    }
}
