/*
 * Shows the carrier orders for one freight entry as tabs above a pager, with one
 * MyGoodsOrderListFragment per title in Constant.MY_FREIGHT_ORDER. The freight id must arrive in
 * the intent extras. initViewAction reads it before initFragments runs, because each fragment's
 * arguments copy it. Each tab also gets a type string chosen by its position, so the order of the
 * title array must match the order of the switch cases.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.base.MyFrageStatePagerAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.fragment.mine.MyGoodsOrderListFragment;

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

public class MyGoodsOrderListActivity extends BaseActivity{

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private List<String> mDataList = Arrays.asList(Constant.MY_FREIGHT_ORDER);
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Read once from the extras. Bundle.getInt gives 0 when the key is absent from an existing
     * bundle.
     */
    private int freight_id;

    @Override
    protected int setLayout() {
        return R.layout.activity_mylist;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        // Must run before initFragments, which copies freight_id into every fragment. The screen
        // needs to be started with an extras bundle.
        freight_id = getIntent().getExtras().getInt("freight_id");
        actionbar.setTitleTxt("承运订单");
        // The right button's background is hidden and its click handler below is empty, so only
        // the left button, which closes the screen, does anything.
        actionbar.setRightBackgroundShow(false);
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });

        initMagicIndicator();
        initFragments();//初始化fragment
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Builds the same kind of tab strip as the collection screen, with equal-width tabs and
        // two-way syncing to the pager.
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
                // Titles here are smaller than on the collection screen: 15 when selected and 13
                // otherwise.
                simplePagerTitleView.setmSelectedSize(15);
                simplePagerTitleView.setmNormalSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so tapping title 3 calls setCurrentItem(3).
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
                indicator.setXOffset(10);
                indicator.setLineHeight(UIUtil.dip2px(MyGoodsOrderListActivity.this, 2));
                return indicator;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }



    /**
     * Builds one fragment per title, each with two arguments: type and freight_id.
     */
    private void initFragments() {

        for (int i = 0; i < mDataList.size(); i++) {
            MyGoodsOrderListFragment fragment = new MyGoodsOrderListFragment();
            Bundle bundle = new Bundle();
            // Position 0 passes an empty type, 1 passes INTRANSIT, 2 WAITCONFIRM, 3 WAITPAY and 4
            // COMPLETE. A position of 5 or more gets no type entry, only freight_id.
            switch (i){
                case 0:
                    bundle.putString("type","");
                    break;
                case 1:
                    bundle.putString("type","INTRANSIT");
                    break;
                case 2:
                    bundle.putString("type","WAITCONFIRM");
                    break;
                case 3:
                    bundle.putString("type","WAITPAY");
                    break;
                case 4:
                    bundle.putString("type","COMPLETE");
                    break;
            }

            // Every tab shares the same freight id; only type differs between them.
            bundle.putInt("freight_id",freight_id);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        MyFrageStatePagerAdapter myFragAdapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(myFragAdapter);
        // A limit of 4 keeps four pages on each side alive, so with five or fewer tabs no fragment
        // is destroyed while switching.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(0);

    }
}
