/*
 * Shows a search box over tabbed collection lists, with one MyCollectionListFragment for each
 * entry of Constant.HOME_SEARCH, each told through its arguments that it runs in search mode.
 * initViewAction registers the back and keyboard-search listeners, then builds the tab strip and
 * then the pages, both sized by mDataList. A non-empty query is posted as a SearchAttentionEvent
 * on the default EventBus; the activity keeps no query itself, and the fragment arguments do not
 * carry the text. It reads no intent extras, so the labels and the page count are fixed.
 */
package com.drametro.oillogistics.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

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
import com.drametro.oillogistics.fragment.mine.MyCollectionListFragment;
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

public class MySearchCollectionListActivity extends BaseActivity {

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

    @Override
    protected int setLayout() {
        return R.layout.activity_search_attentionlist;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // White status bar with dark icons, content kept clear of it, and the keyboard requested
        // visible on entry.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                .init();
        //返回
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden while this activity is still the current one, before
                // finish closes it.
                AppTools.hideSoftInput(MySearchCollectionListActivity.this);
                finish();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; an empty box shows a prompt toast
                // instead of posting.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isNullOrEmpty(etSearch.getText().toString())) {
                        MyToast.show(MySearchCollectionListActivity.this, "请输入搜索关键字");
                    } else {
                        //点击搜索的时候隐藏软键盘
                        EventBus.getDefault().post(new SearchAttentionEvent(etSearch.getText().toString()));
                        AppTools.hideSoftInput(MySearchCollectionListActivity.this);
                    }
                }
                // Returning false leaves the editor action unconsumed, so default handling
                // continues after the post.
                return false;
            }
        });
        // The strip and the pages both read mDataList, which is fixed at construction here.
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
                // Titles follow the same order as the fragments built in initFragments, so index
                // is also the pager position.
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
                        // Tapping a title moves the pager; the binding below then moves the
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
                linePagerIndicator.setLineHeight(UIUtil.dip2px(MySearchCollectionListActivity.this, 2));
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
        for (int i = 0; i < mDataList.size(); i++) {
            //添加fragment
            MyCollectionListFragment f = new MyCollectionListFragment();
            Bundle bundle = new Bundle();
            // 传入附加数据
            bundle.putInt("flag", i);
            bundle.putBoolean("isSearch", true);
            f.setArguments(bundle);
            mFragments.add(f);
        }
        //适配器
        MyFrageStatePagerAdapter adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(5);
        //默认选中第一个
        viewPager.setCurrentItem(0);
    }
}
