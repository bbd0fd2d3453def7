/*
 * Hosts two cooperation pages in one activity and swaps between a goods-cooperation fragment and a
 * car-team-cooperation fragment inside frame_content when the user taps one of the two title tabs.
 * On startup, initViewAction logs analytics events, styles the status bar itself, builds the
 * fragment list and then shows page 0. switchPages keeps the header in step with the page. The
 * chosen title gets the selected state and 16sp text, and the other gets 14sp. The description and
 * flag labels are rewritten, and the fourth flag is shown only on page 0.
 */
package com.drametro.oillogistics.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.fragment.mine.CarTeamCooperationFragment;
import com.drametro.oillogistics.fragment.mine.GoodsCooperationFragment;
import com.drametro.oillogistics.utils.AppTools;

import java.util.ArrayList;
import java.util.List;

//车队-找货
public class CarsTeamCooperationActivity extends BaseActivity {


    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.tv_title_hz)
    TextView tvTitleHz;
    @BindView(R.id.tv_title_cd)
    TextView tvTitleCd;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_flag_1)
    TextView tvFlag1;
    @BindView(R.id.tv_flag_2)
    TextView tvFlag2;
    @BindView(R.id.tv_flag_3)
    TextView tvFlag3;
    @BindView(R.id.tv_flag_4)
    TextView tvFlag4;

    /*声明一个fragment对象集合*/
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_carteam_cooperation;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;//直接采用这边的bar
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        //渠道统计
        MobclickAgent.onEvent(this, "vehicle_cooperation");
        //埋点
        BaseApplication.getInstance().point(this, 55);
        // Light status-bar text and a white navigation bar are set here, because
        // isImmersionBarEnabled returns false for this screen.
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.white).init();
        // initFragments must run before switchPages, since switchPages indexes into mFragments;
        // with an empty list, get(0) would throw IndexOutOfBoundsException.
        initFragments();
        switchPages(0);
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        GoodsCooperationFragment fragment1 = null;
        CarTeamCooperationFragment fragment2 = null;
        // After the activity is recreated, the FragmentManager already holds the fragments it
        // restored. Reusing them keeps a second copy of each from being added into frame_content
        // beside the restored one.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof GoodsCooperationFragment) {
                fragment1 = (GoodsCooperationFragment) restored;
            } else if (restored instanceof CarTeamCooperationFragment) {
                fragment2 = (CarTeamCooperationFragment) restored;
            }
        }
        // A fragment created here is not attached yet; switchPages adds it the first time its page
        // is chosen.
        if (fragment1 == null) {
            fragment1 = new GoodsCooperationFragment();
        }
        if (fragment2 == null) {
            fragment2 = new CarTeamCooperationFragment();
        }
        // The order sets the position mapping: index 0 is the goods fragment and index 1 is the
        // car-team fragment, matching the values onClick passes to switchPages.
        mFragments.add(fragment1);
        mFragments.add(fragment2);
    }

    /**
     * 页面切换
     *
     * @param position
     */
    private void switchPages(int position) {
        // Any non-zero position takes the second header, but mFragments.get(position) below only
        // accepts 0 or 1.
        if (position == 0) {
            tvTitleHz.setSelected(true);
            tvTitleHz.setTextSize(16);
            tvTitleCd.setSelected(false);
            tvTitleCd.setTextSize(14);
            tvContent.setText("您可以通过石化宝典寻找资质齐全、类型丰富、运力合适的车队，帮您解决短期或长期找车问题。");

            tvFlag1.setText("运输专票");
            tvFlag2.setText("可招标");
            tvFlag3.setText("资质齐全");
            tvFlag4.setVisibility(View.VISIBLE);
        } else {
            tvTitleHz.setSelected(false);
            tvTitleHz.setTextSize(14);
            tvTitleCd.setSelected(true);
            tvTitleCd.setTextSize(16);
            tvContent.setText("您可以通过石化宝典寻找更多上游大宗货源，让车队高速运转。");

            tvFlag1.setText("灵活结算");
            tvFlag2.setText("优质货源");
            tvFlag3.setText("运价更优");
            tvFlag4.setVisibility(View.GONE);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Every fragment other than the target is hidden if it is already added, and fragments
        // never added are skipped. After the commit, only the target is visible.
        for (int i = 0, size = mFragments.size(); i < size; i++) {
            if (i == position) {
                continue;
            }
            Fragment fragment = mFragments.get(i);
            if (fragment.isAdded()) {
                ft.hide(fragment);//隐藏当前的fragment
            }
        }

        Fragment fragment = mFragments.get(position);
        // On the first visit the fragment is added, and later visits only show it again, so each
        // fragment is added once and keeps its state across tab switches.
        if (fragment.isAdded()) {
            ft.show(fragment);//显示目标碎片
        } else {
            ft.add(R.id.frame_content, fragment);//未添加,则添加fragment
        }

        // The switch is still applied if this runs after the activity state has been saved, though
        // that change may then be missing on restore.
        ft.commitAllowingStateLoss();
    }

    @OnClick({R.id.iv_back, R.id.tv_title_hz, R.id.tv_title_cd})
    public void onClick(View view) {
        // tv_title_hz maps to page 0 and tv_title_cd maps to page 1; the back button hides the
        // keyboard before it finishes.
        switch (view.getId()) {
            case R.id.iv_back://收起键盘
                AppTools.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_title_hz:
                switchPages(0);
                break;
            case R.id.tv_title_cd:
                switchPages(1);
                break;
        }
    }

}
