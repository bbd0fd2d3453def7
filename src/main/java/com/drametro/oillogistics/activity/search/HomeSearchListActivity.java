/*
 * Shows a search box above a tab strip and a pager of result lists, with the tab labels chosen by
 * an integer "flag" extra from the launching intent. initViewAction reads the flag, sets the
 * listeners, then builds the tab strip and then the pages; both steps read mDataList, so the label
 * list has to be settled before either runs. Submitting a non-empty query from the keyboard posts
 * a SearchAttentionEvent carrying the text on the default EventBus. The activity keeps no query of
 * its own, and the fragments get only a page index in their arguments, not the text.
 */
package com.drametro.oillogistics.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.base.MyFrageStatePagerAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.customview.SearchClearDelEditText;
import com.drametro.oillogistics.event.SearchAttentionEvent;
import com.drametro.oillogistics.fragment.homesearch.HomeSearchListFragment;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.StringUtils;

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

import org.greenrobot.eventbus.EventBus;

public class HomeSearchListActivity extends BaseActivity {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.et_search)
    SearchClearDelEditText etSearch;
    @BindView(R.id.tv_back)
    TextView tvBack;
    //列表标签
    private List<String> mDataList = Arrays.asList(Constant.HOME_SEARCH);
    //fragmment 集合
    private List<Fragment> mFragments = new ArrayList<>();
    // 适配器实例
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Launch mode from the "flag" extra: 0, 1 or 2. It stays 0 when there are no extras, and it
     * picks both the tab labels and how initFragments builds the pages.
     */
    private int flag;
    private String searchKey;

    @Override
    protected int setLayout() {
        return R.layout.activity_search_attentionlist;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Keeps the content below a white status bar with dark icons, and asks for the soft
        // keyboard to be visible when the screen opens.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();
        // Names the search bar for a shared-element transition; the other side of the transition
        // has to use the same name for the two views to be paired.
        ViewCompat.setTransitionName(llSearch, "shareImage");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is missing, which keeps the default HOME_SEARCH
            // labels.
            flag = bundle.getInt("flag");
            if (flag == 1) {
                mDataList = Arrays.asList(Constant.GOODS_CARS_SEARCH);
            } else if (flag == 2) {
                mDataList = Arrays.asList(Constant.NEWS_SEARCH);
                // News mode gets a single page in initFragments, so the tab strip is hidden.
                magicIndicator.setVisibility(View.GONE);
            }
        }
        //返回
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTools.hideSoftInput(HomeSearchListActivity.this);
                finish();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; an empty box shows a prompt toast
                // instead of posting anything.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isNullOrEmpty(etSearch.getText().toString())) {
                        MyToast.show(HomeSearchListActivity.this, "请输入搜索关键字");
                    } else {
                        //点击搜索的时候隐藏软键盘
                        EventBus.getDefault().post(new SearchAttentionEvent(etSearch.getText().toString()));
                        AppTools.hideSoftInput(HomeSearchListActivity.this);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the event is posted.
                return false;
            }
        });
        // Both calls depend on mDataList and flag as set above.
        initMagicIndicator();
        initFragments();
    }

    @Override
    protected void initData() {

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                // For flags 0 and 1, initFragments adds one fragment per label in the same order,
                // so index is also the pager position.
                simplePagerTitleView.setText(mDataList.get(index));
                //字体选中大小
                simplePagerTitleView.setmSelectedSize(16);
                //字体未选中大小
                simplePagerTitleView.setmNormalSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray66));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_red_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the binding below then moves the
                        // highlight to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.main_red_color));
                linePagerIndicator.setXOffset(-40.0f);
                // A line thickness of 2dp, converted to pixels for this screen's density.
                linePagerIndicator.setLineHeight(UIUtil.dip2px(HomeSearchListActivity.this, 2));
                return linePagerIndicator;
            }
        });
        //绑定
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page changes to the indicator, so the selected title and
        // the line follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initFragments() {
        // Flags 0 and 1 build the same pages: one fragment per label, each with its position as
        // its own "flag" argument (labels 0..n-1 get 0..n-1). They differ only in how many
        // neighbouring pages stay alive. For any other flag value no fragment is added and the
        // pager gets no adapter.
        if (flag == 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                //添加fragment
                HomeSearchListFragment f = new HomeSearchListFragment();
                Bundle bundle = new Bundle();
                // 传入附加数据
                bundle.putInt("flag", i);
                f.setArguments(bundle);
                mFragments.add(f);
            }
            //适配器
            MyFrageStatePagerAdapter adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);
            viewPager.setAdapter(adapter);
            // Keeps up to five pages on each side of the current one alive, so switching tabs does
            // not recreate their fragments.
            viewPager.setOffscreenPageLimit(5);
        } else if (flag == 1) {
            for (int i = 0; i < mDataList.size(); i++) {
                //添加fragment
                HomeSearchListFragment f = new HomeSearchListFragment();
                Bundle bundle = new Bundle();
                // 传入附加数据
                bundle.putInt("flag", i);
                f.setArguments(bundle);
                mFragments.add(f);
            }
            //适配器
            MyFrageStatePagerAdapter adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(2);
        } else if (flag == 2) {
            // The single news page receives the fixed argument 4, not its position 0.
            HomeSearchListFragment f = new HomeSearchListFragment();
            Bundle bundle = new Bundle();
            // 传入附加数据
            bundle.putInt("flag", 4);
            f.setArguments(bundle);
            mFragments.add(f);
            MyFrageStatePagerAdapter adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(1);
        }
        //默认选中第一个
        viewPager.setCurrentItem(0);
    }
}
