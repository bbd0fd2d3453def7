/*
 * Hosts a horizontal tab strip above a container and switches between one ChildTradeOrderFragment
 * per title in Constant.MY_TRADE_ORDER by hiding and showing them, with no pager. initFragments
 * must run before switchPages, which indexes into mFragments. The view must also be bound before
 * initMagicIndicator uses magicIndicator. FragmentContainerHelper keeps the indicator's selection
 * in step with clicks, and becoming visible again posts a refresh event for the trade order lists.
 */
package com.drametro.oillogistics.fragment.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.event.RefreshSefTradeOrderEvent;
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

import org.greenrobot.eventbus.EventBus;

public class TradeOrderFragment extends Fragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.list_content)
    FrameLayout listContent;
    private Activity mActivity;
    /**
     * The titles set the tab count and how many child fragments are built; index i in both lists
     * refers to the same tab.
     */
    private List<String> mDataList = Arrays.asList(Constant.MY_TRADE_ORDER);
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for building the navigator and converting dp, both of which need a context.
        this.mActivity=activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.frag_child_tradeorderlist_main, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        initFragments();
        initMagicIndicator();
        // Selects tab 0 without animation and shows its fragment, so the first tab is what appears
        // on creation.
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);
    }

    private void initFragments() {
        mFragments.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            // After recreation the child manager may already hold fragments added under these
            // tags; reusing them avoids adding a second copy into list_content.
            Fragment existing = getChildFragmentManager().findFragmentByTag("order_" + i);
            if (existing != null) {
                mFragments.add(existing);
                continue;
            }
            ChildTradeOrderFragment mFragment = new ChildTradeOrderFragment();

            Bundle mBundle = new Bundle();
            // The child reads its tab position from order_type; for example, the third title gets
            // 2.
            mBundle.putInt("order_type", i);
            mFragment.setArguments(mBundle);
            mFragments.add(mFragment);
        }
    }

    private void initMagicIndicator() {
        CommonNavigator mCommonNavigator = new CommonNavigator(mActivity);
        // With adjust mode off, titles keep their own width and the strip scrolls instead of
        // stretching to fill.
        mCommonNavigator.setAdjustMode(false);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView mSimplePagerTitleView = new MySimplePagerTitleView(context);
                mSimplePagerTitleView.setText(mDataList.get(index));
                // Text size is 15 for the selected tab and 13 for the others, with 13 dp of side
                // padding around each title.
                mSimplePagerTitleView.setmSelectedSize(15);
                mSimplePagerTitleView.setmNormalSize(13);
                mSimplePagerTitleView.setGravity(Gravity.CENTER);
                mSimplePagerTitleView.setPadding(DensityUtils.dp2px(context, 13), 0, DensityUtils.dp2px(context, 13), 0);
                mSimplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));
                mSimplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                mSimplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each listener keeps its own tab; the helper moves the
                        // indicator and switchPages swaps the content.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator mIndicator = new LinePagerIndicator(context);
                mIndicator.setColors(getResources().getColor(R.color.main_red_color));
                // Wrap-content mode sizes the line to the title text, and the negative 6 dp offset
                // extends it past the text on both sides.
                mIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                mIndicator.setLineHeight(UIUtil.dip2px(mActivity, 2));
                mIndicator.setXOffset(-DensityUtils.dp2px(context, 6));
                return mIndicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Builds one transaction that hides every other already-added child and shows the chosen one.
     * The first time a child is chosen it is added with tag order_<index>, so initFragments can
     * find it later. Children never added are left alone.
     */
    private void switchPages(int index) {

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // 隐藏上一个选中的Fragment
        for (int i = 0, j = mFragments.size(); i < j; i++) {
            if (i != index) {
                Fragment fragmentHide = mFragments.get(i);
                if (fragmentHide.isAdded()) {
                    ft.hide(fragmentHide);
                }

            }
        }
        // 显示当前选中的Fragment
        Fragment fragmentShow = mFragments.get(index);
        if (fragmentShow.isAdded()) {
            ft.show(fragmentShow);
        } else {
            ft.add(R.id.list_content, fragmentShow, "order_" + index);
        }

        // Commits even if the host state has already been saved, so the switch is not blocked
        // then, but it can be lost when state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time this fragment is shown again, subscribers receive a
            // RefreshSefTradeOrderEvent with value 1.
            EventBus.getDefault().post(new RefreshSefTradeOrderEvent(1));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
