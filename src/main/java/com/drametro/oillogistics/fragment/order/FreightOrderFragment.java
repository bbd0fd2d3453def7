/*
 * Hosts the freight-order tabs above a MagicIndicator strip: one ChildFreightOrderFragment per
 * title in Constant.MY_FREIGHT_ORDER, each told which "type" to request. initView builds the
 * children, then the strip, then selects tab 0. Tapping a title moves the indicator and calls
 * switchPages, which hides the other added children and shows or adds the chosen one in
 * list_content. A child is added only when first chosen, so its data loads the first time its tab
 * is opened. When this fragment is shown again it posts RefreshGoodsOrderEvent, and only the
 * visible child acts on it.
 */
package com.drametro.oillogistics.fragment.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.event.RefreshGoodsOrderEvent;
import com.drametro.oillogistics.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

public class FreightOrderFragment extends Fragment {

    /**
     * Kept from onAttach for building the CommonNavigator.
     */
    private Activity mActivity;

    @BindView(R.id.list_content)
    FrameLayout listContent;
    @BindView(R.id.magic_indicator9)
    MagicIndicator magicIndicator;

    /**
     * Tab titles; their count sets both the number of children and the navigator's item count.
     */
    private List<String> mDataList = Arrays.asList(Constant.MY_FREIGHT_ORDER);
    /**
     * Children indexed like mDataList; switchPages hides and shows them by that index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Keeps the indicator's selected position in step with taps, since no ViewPager drives it.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_child_orderlist_main, container, false);
        // Fields must be bound before initView, which attaches the navigator to magicIndicator.
        ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {

        initFragments();
        initMagicIndicator();
        // Order matters: mFragments must exist before switchPages indexes it, and the indicator
        // must be attached before position 0 is selected; false skips the animation.
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);
    }

    private void initFragments() {
        // Cleared so that a later onCreateView rebuilds the list instead of appending a second
        // set.
        mFragments.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            ChildFreightOrderFragment fragment = new ChildFreightOrderFragment();
            Bundle bundle = new Bundle();
            // Maps the tab index to the child's "type" parameter: index 0 sends an empty string,
            // and indexes 1 to 4 send the status strings.
            switch (i){
                case 0:
                    bundle.putString("type", "");
                    break;
                case 1:
                    bundle.putString("type", "INTRANSIT");
                    break;
                case 2:
                    bundle.putString("type", "WAITCONFIRM");
                    break;
                case 3:
                    bundle.putString("type", "WAITPAY");
                    break;
                case 4:
                    bundle.putString("type", "COMPLETE");
                    break;
            }
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setmSelectedSize(15);
                simplePagerTitleView.setmNormalSize(13);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the indicator first, then swaps the visible child, so strip and
                        // content agree.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.main_red_color));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);

                // The line is 2 dp high, and the negative x-offset widens it past the title text
                // by 7 dp on each side.
                indicator.setLineHeight(DensityUtils.dp2px(context, 2));

                indicator.setXOffset(-DensityUtils.dp2px(context, 7));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // From here on, handlePageSelected calls move this indicator.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Hiding and showing triggers each child's onHiddenChanged, which reloads a child when it
     * reappears; a child added for the first time loads through its own onViewCreated instead.
     * Example: going from tab 0 to a new tab 2 hides 0 and adds 2; going back hides 2 and shows 0,
     * which then refreshes.
     */
    private void switchPages(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0, j = mFragments.size(); i < j; i++) {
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
        // commitAllowingStateLoss lets the switch go through even after the host's state has been
        // saved, at the cost of losing that transaction if the state is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //重新显示时通知子页面刷新
        if (!hidden){
            // Children that are not hidden refresh on this event, so the tab on screen reloads and
            // hidden tabs wait until they are shown.
            EventBus.getDefault().post(new RefreshGoodsOrderEvent(1));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
