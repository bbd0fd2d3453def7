/*
 * Shows the user's browsing history as tab titles over a pager, with one history fragment per
 * title in the search category list, and lets the user clear all history from the action bar.
 * initViewAction logs analytics, sets up the action bar, and then builds the tab strip and the
 * pages from the same mDataList, so tab and page indices line up. Clearing asks for confirmation
 * and then sends a request. Only on success does it post an event over EventBus and show the
 * server's message, and it does not touch the pages directly.
 */
package com.drametro.oillogistics.activity.mine.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.adapter.base.MyFrageStatePagerAdapter;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.base.Constant;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.MySimplePagerTitleView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.SearchAttentionEvent;
import com.drametro.oillogistics.fragment.mine.MyHistoryListFragment;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.MyToast;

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

// 我的-历史浏览
public class MyHistoryListActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar actionbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private CommonNavigatorAdapter commonNavigatorAdapter;

    /**
     * Filled when the object is constructed, so it is ready before initViewAction. It is a
     * fixed-size view of the array.
     */
    private List<String> mDataList = Arrays.asList(Constant.HOME_SEARCH);
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initViewAction(Bundle savedInstanceState) {

        MobclickAgent.onEvent(this, "personal_history");

        BaseApplication.getInstance().point(this, 52);

        actionbar.setTitleTxt("历史浏览");
        // Hides the right button's background so the text label set next stands on its own.
        actionbar.setRightBackgroundShow(false);
        actionbar.setRightTxt("清空");
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void rightOnClickListener(View view) {
                // 清空数据
                DiyDialog.hintTweBtnDialog(MyHistoryListActivity.this, "是否清空历史浏览记录？", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        clean();
                    }
                });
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
                indicator.setXOffset(-40);
                indicator.setLineHeight(UIUtil.dip2px(MyHistoryListActivity.this, 2));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator following pager swipes and selections. The binding is made before
        // the pager has an adapter.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initFragments() {
        for (int i=0; i<mDataList.size(); i++) {
            MyHistoryListFragment historyListFragment = new MyHistoryListFragment();
            Bundle bundle = new Bundle();
            // Flags start at 0 here, so the first tab's fragment gets 0, while the other list
            // screens in this package start at 1.
            bundle.putInt("flag", i);
            historyListFragment.setArguments(bundle);
            mFragments.add(historyListFragment);
        }

        MyFrageStatePagerAdapter myFrageStatePagerAdapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), mFragments);

        viewPager.setAdapter(myFrageStatePagerAdapter);
        // Fixed at 5 rather than taken from the list size. Pages more than 5 positions from the
        // current one are destroyed and rebuilt when revisited, which can happen only with more
        // than 6 titles.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setCurrentItem(0);
    }

    //清空浏览
    private void clean() {
        // Tagging the request with the activity allows it to be cancelled by that tag. The
        // callback receives the activity as its context.
        OkGo.<BaseResponse<String>>get("https://shop.example/api/history/clearHistory")
                .tag(this)
                .execute(new DialogCallback<BaseResponse<String>>(MyHistoryListActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // Posted only after a successful response, so subscribers hear about the
                        // clear only when the server accepted it. The string argument is passed
                        // unchanged.
                        EventBus.getDefault().post(new SearchAttentionEvent("a"));

                        // Shows the message text from the parsed response body, whatever the
                        // server put there.
                        MyToast.show(MyHistoryListActivity.this, response.body().msg);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_mylist;
    }
}
