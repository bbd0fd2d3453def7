/*
 * Shows freight orders in tabs, with one ChildFreightOrderFragment for each title in
 * Constant.MY_FREIGHT_ORDER and a status type in each fragment's arguments. A MagicIndicator title
 * strip, tied to a FragmentContainerHelper, drives switchPages, which shows the chosen fragment in
 * list_content and hides the others. The starting tab comes from the "flag" extra. The activity
 * also records where each touch begins and returns it through getPoint.
 */
package com.drametro.oillogistics.activity.mine;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.fragment.order.ChildFreightOrderFragment;
import com.drametro.oillogistics.utils.DensityUtils;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * @ filename: MyGoodsSourceOrderListActivity
 * @ description: 我的货源订单
 */

public class MyGoodsSourceOrderListActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.list_content)
    FrameLayout listContent;
    //适配指示器
    private List<String> mDataList = Arrays.asList(Constant.MY_FREIGHT_ORDER);
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Holds the raw screen coordinates of the latest ACTION_DOWN; it is overwritten on each new
     * press and returned by getPoint.
     */
    private Point point = new Point();
    /**
     * Index of the tab shown first. It is 0 when the extra is absent, and it must be below the
     * fragment count or mFragments.get in switchPages fails.
     */
    private int flag = 0;


    @Override
    public Point getPoint() {
        return point;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press is recorded, before normal dispatch, so point holds the start of the
        // current gesture while child views handle it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_myorderlist;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        actionbar.setTitleTxt("货源订单");
        Bundle b = getIntent().getExtras();
        if(b != null){
            flag = b.getInt("flag");
        }
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View view) {
                finish();
            }

            @Override
            public void rightOnClickListener(View view) {

            }
        });
        // The fragments must exist before switchPages indexes them, and the indicator must be
        // attached before handlePageSelected can move it.
        initFragments();
        initMagicIndicator();

        // Passing false selects the starting tab without animating the indicator.
        mFragmentContainerHelper.handlePageSelected(flag, false);
        switchPages(flag);
    }

    @Override
    protected void initData() {

    }

    private void initFragments() {
        // Builds one fragment per title so that tab indexes match list positions. Tabs 0 to 3 get
        // a type, and any further title gets a Bundle without a type key.
        for (int i = 0; i < mDataList.size(); i++) {
            ChildFreightOrderFragment fragment = new ChildFreightOrderFragment();
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    bundle.putString("type", "");
                    break;
                case 1:
                    bundle.putString("type", "INTRANSIT");
                    break;
                case 2:
                    bundle.putString("type", "WAITPAY");
                    break;
                case 3:
                    bundle.putString("type", "COMPLETE");
                    break;
            }
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the bar width instead of letting the bar
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setPadding(DensityUtils.dp2px(MyGoodsSourceOrderListActivity.this, 10), 0, DensityUtils.dp2px(MyGoodsSourceOrderListActivity.this, 10), 0);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // There is no pager here, so a title click has to both move the indicator
                        // and swap the fragment itself.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.main_red_color));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(MyGoodsSourceOrderListActivity.this, 2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets the helper move the indicator whenever handlePageSelected is called.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * 切换Fragment
     *
     * @param index 切换index fragment
     */
    private void switchPages(int index) {
        // Other fragments are hidden rather than removed, so they keep their views and state. A
        // fragment is added the first time its tab is picked and is only shown after that.
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, at the cost of that change not being restored.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        int length = mFragments.size();
        for (int i = 0; i < length; i++) {
            if (i == index) {
                continue;
            }
            Fragment fragment = mFragments.get(i);
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }

        }
        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.list_content, fragment);
        }
        ft.commitAllowingStateLoss();
    }

}
