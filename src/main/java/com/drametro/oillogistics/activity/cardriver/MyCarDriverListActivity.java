/*
 * Shows a tabbed screen that pages between three list fragments: MyCarListFragment,
 * MyDriverListFragment and MyOilCardBindListFragment. initViewAction reads the starting tab index
 * fromFlag from the intent, wires the back button, then builds the tab strip before the pager
 * content. Tab titles come from Constant.CAR_DRIVER and pages from mFragments, paired by index, so
 * both must keep the same order and length. Separately, dispatchTouchEvent records the raw screen
 * position of each touch-down into a shared Point that getPoint returns.
 */
package com.drametro.oillogistics.activity.cardriver;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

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
import com.drametro.oillogistics.fragment.cardriver.MyCarListFragment;
import com.drametro.oillogistics.fragment.cardriver.MyDriverListFragment;
import com.drametro.oillogistics.fragment.cardriver.MyOilCardBindListFragment;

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

/*我的车辆司机列表*/
public class MyCarDriverListActivity extends BaseActivity {
    /**
     * Filled by MyCarDriverListActivity_ViewBinding before initViewAction uses these fields.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles, where entry i labels page i. Arrays.asList gives a fixed-size list backed by the
     * array.
     */
    private List<String> mDataList = Arrays.asList(Constant.CAR_DRIVER);
    private List<Fragment> mFragments = new ArrayList<>();
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * One instance is reused and returned by getPoint, so callers read the most recent touch-down
     * position rather than a snapshot.
     */
    private Point point = new Point();
    /**
     * Stays 0, the first tab, when there are no extras, because Bundle.getInt returns 0 for a
     * missing key.
     */
    private int fromFlag;   //初始显示的页面下标


    @Override
    public Point getPoint() {
        return point;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN updates point; move and up events leave the last press position in
        // place. super is always called, so normal dispatch continues.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            point.x = (int) event.getRawX();
            point.y = (int) event.getRawY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_mycardriverlist;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "vehicle_driver");
        BaseApplication.getInstance().point(this, 54);

        Bundle bundle = getIntent().getExtras();                //得到传过来的bundle
        if (bundle!=null){
            fromFlag = bundle.getInt("fromFlag");
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The indicator is built first so that the page-change listener added by
        // ViewPagerHelper.bind is in place when initFragments sets the adapter and selects
        // fromFlag.
        initMagicIndicator();
        initFragments();
    }

    @Override
    protected void initData() {
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, each tab takes its own content width instead of the strip's width
        // being split equally.
        commonNavigator.setAdjustMode(false);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView scaleTransitionPagerTitleView = new MySimplePagerTitleView(context);
                scaleTransitionPagerTitleView.setText(mDataList.get(index));
                scaleTransitionPagerTitleView.setmSelectedSize(16);
                scaleTransitionPagerTitleView.setmNormalSize(14);
                scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.gray99));
                scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.main_red_color));
                linePagerIndicator.setXOffset(20);
                // Line height is converted from 2 dp to pixels, while setXOffset(20) is passed as
                // raw pixels.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(MyCarDriverListActivity.this, 2));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // This forwards pager scroll and selection to the indicator; the reverse direction, from
        // tab to page, is handled by the title click listener above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    private void initFragments() {
        MyCarListFragment myCarListFragment = new MyCarListFragment();
        MyDriverListFragment myDriverListFragment = new MyDriverListFragment();
        MyOilCardBindListFragment myOilCardBindListFragment = MyOilCardBindListFragment.newInstance();
        // The same Bundle instance, with status 0, becomes the arguments of both list fragments;
        // the oil-card fragment gets no arguments here.
        Bundle bundle = new Bundle();
        bundle.putInt("status", 0);
        myCarListFragment.setArguments(bundle);
        myDriverListFragment.setArguments(bundle);
        mFragments.add(myCarListFragment);
        mFragments.add(myDriverListFragment);
        mFragments.add(myOilCardBindListFragment);
        MyFrageStatePagerAdapter myFrageStatePagerAdapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(myFrageStatePagerAdapter);
        // A limit equal to the page count, here 3, keeps every fragment alive while switching
        // tabs, so no page's state is rebuilt on return.
        viewPager.setOffscreenPageLimit(mFragments.size());       //保留了所有Fragment不被销毁
        // ViewPager clamps out-of-range values: a fromFlag of 5 with 3 pages selects page 2, and a
        // negative value selects page 0.
        viewPager.setCurrentItem(fromFlag);
    }

    /**
     * Serves pages straight from the list it is given, by position. getItemId returns the
     * position, so a fragment's identity is tied to its index and the list must not be reordered
     * after the adapter is set.
     */
    public class MyFrageStatePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;


        public MyFrageStatePagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.mFragments = list;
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
