/*
 * Shows a tab strip linked to a two-page ViewPager. onCreateView inflates the layout and binds the
 * annotated views, then initView reads the start page, builds the tab strip and finally creates
 * the pages. That order means the page-change listener is already attached when the start page is
 * set. Tab titles in mDataList and fragments in mFragments are matched by position.
 */
package com.drametro.oillogistics.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.search.SearchGoodsOrderActivity;
import com.drametro.oillogistics.adapter.base.MyFrageStatePagerAdapter;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.fragment.order.FreightOrderFragment;
import com.drametro.oillogistics.fragment.order.TradeOrderFragment;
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

/**
 * 订单 tab: freight orders (page 0) and product orders (page 1); the starting page comes from the
 * "index" argument, later ones from setPager. The search icon searches freight orders.
 */
public class OrderFragment extends Fragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search_word)
    TextView tvSearchWord;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The start page. It stays 0 when there are no arguments, and getInt also returns 0 for a
     * missing key, so page 0 is the default.
     */
    private int index;
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Title i has to describe mFragments entry i, because tapping title i selects pager page i.
     * Arrays.asList gives a fixed-size list.
     */
    private final List<String> mDataList = Arrays.asList("货源订单", "产品订单");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_main_order, container, false);
        // Binding must happen before initView, which uses ivSearch, tvSearchWord, magicIndicator
        // and viewPager.
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    private void initView() {
        if (null != getArguments()) {
            index = getArguments().getInt("index");
        }
        ivSearch.setOnClickListener(v -> ActivitySkipUtil.skip(getActivity(), SearchGoodsOrderActivity.class));
        initMagicIndicator();
        initFragments();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView titleView = new MySimplePagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setmSelectedSize(16);
                titleView.setmNormalSize(14);
                titleView.setNormalColor(getResources().getColor(R.color.gray66));
                titleView.setSelectedColor(getResources().getColor(R.color.maintextcolor));
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.main_red_color));
                indicator.setYOffset(10);
                indicator.setLineHeight(UIUtil.dip2px(getActivity(), 3));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind makes the indicator follow the pager's scrolling and page
        // selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Searching is for freight orders, so the icon shows on that page only.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ivSearch.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                tvSearchWord.setVisibility(ivSearch.getVisibility());
            }
        });
    }

    private void initFragments() {
        mFragments.clear();
        // Add order fixes the pages: 0 freight orders, 1 product orders.
        mFragments.add(new FreightOrderFragment());
        mFragments.add(new TradeOrderFragment());
        viewPager.setAdapter(new MyFrageStatePagerAdapter(getChildFragmentManager(), mFragments));
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user switches
        // between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(index);
        // When index is 0 the pager is already on that page, so setCurrentItem fires no
        // onPageSelected. Visibility is therefore set here directly for the start page.
        ivSearch.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        tvSearchWord.setVisibility(ivSearch.getVisibility());
    }

    /**
     * Valid once the view exists (MainActivity calls it only for a fragment already shown).
     */
    public void setPager(int index) {
        // Moving to a different page fires onPageSelected, which updates the search icon. The
        // pager clamps an index outside 0..1 to the nearest page.
        viewPager.setCurrentItem(index);
    }
}
