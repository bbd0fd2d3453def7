/*
 * Shows the user's products as tab titles over a swipeable pager, with one product list fragment
 * per channel title. When the base activity calls initViewAction, it logs analytics, wires the
 * action bar so the right button opens product search, and then builds the tab strip and the
 * pages. Both take their counts from mDataList, so tab n selects page n. Each touch-down is also
 * stored as raw screen coordinates and returned by getPoint.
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
import com.drametro.oillogistics.fragment.mine.OnShelfProductListFragment;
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

// 我的交易列表
public class MyTradeProductListActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private CommonNavigatorAdapter commonNavigatorAdapter;

    /**
     * Filled when the object is constructed, so it is ready before initViewAction. It is a
     * fixed-size view of the channel array.
     */
    private List<String> mDataList = Arrays.asList(Constant.PORDUCT_CHANNELS);
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * One shared instance mutated on every touch-down, so a reference from getPoint keeps tracking
     * later touches.
     */
    private Point point = new Point();

    @Override
    public Point getPoint() {
        return point;
    }

    /**
     * Saves the raw position of each ACTION_DOWN before normal dispatch, so children handling that
     * touch can already read it. The float coordinates are truncated, so 88.9 becomes 88. Other
     * actions leave the point as it was.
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
    protected void initViewAction(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this,"personal_product");
        BaseApplication.getInstance().point(this,61);
        actionbar.setTitleTxt("我的产品");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                ActivitySkipUtil.skip(MyTradeProductListActivity.this, SearchMyProductListActivity.class);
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
        // Adjust mode divides the strip width among the titles instead of letting them scroll.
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
                        // Each title captures its own index, so tapping the second title selects
                        // page 1. The bound helper then moves the indicator.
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
                indicator.setLineHeight(UIUtil.dip2px(MyTradeProductListActivity.this, 2));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and page selection to the indicator. This binding is made
        // before the pager gets its adapter.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initFragments() {
        for (int i=0; i<mDataList.size(); i++) {
            OnShelfProductListFragment tradeproductListFragment = new OnShelfProductListFragment();
            Bundle bundle = new Bundle();
            // Flags start at 1, so the first tab's fragment gets 1 and the second gets 2.
            bundle.putInt("flag", i + 1);
            tradeproductListFragment.setArguments(bundle);
            mFragments.add(tradeproductListFragment);
        }

        MyFrageStatePagerAdapter myFrageStatePagerAdapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);

        viewPager.setAdapter(myFrageStatePagerAdapter);
        // Keeps two pages alive on each side of the current one. With three or fewer titles, no
        // fragment is ever destroyed.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_mylist;
    }
}
