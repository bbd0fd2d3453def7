/*
 * Hosts the partner home screen: three bottom tabs switch among product, order and profile
 * fragments inside R.id.main_content. Each fragment is created on first use and then only shown or
 * hidden, never removed, so it keeps its state. currentFragment and newFragment carry each switch
 * from setTabSelection to replaceFragment. When the stored login flag is set, partner details are
 * fetched at start and again on each LoginEvent, and the reply updates that flag and the Umeng
 * account. Pressing back twice within two seconds ends the app.
 */
package com.drametro.oillogistics.activity.partner;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.MainBaseActivity;
import com.drametro.oillogistics.bean.PartnerInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.event.LoginEvent;
import com.drametro.oillogistics.fragment.partnerfragment.PartnerMineFragment;
import com.drametro.oillogistics.fragment.partnerfragment.PartnerOrderFragment;
import com.drametro.oillogistics.fragment.partnerfragment.PartnerProductFragment;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页中介
 */
public class MainPartnerActivity extends MainBaseActivity {

    /**
     * The layout it names must contain main_content and every tab view bound below, or binding and
     * the fragment transactions fail.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_main_partner;
    }

    /**
     * Each tab has an icon and label pair; setTabSelection marks one pair selected after reset
     * clears all six.
     */
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;

    /**
     * Fragment now visible; replaceFragment hides it when another tab is chosen.
     */
    private Fragment currentFragment;
    /**
     * Target of the pending switch, set by setTabSelection just before replaceFragment reads it.
     */
    private Fragment newFragment;
    /**
     * Created lazily per tab and then reused, so returning to a tab shows the same instance.
     */
    private PartnerProductFragment partnerProductFragment;
    private PartnerOrderFragment orderFragment;
    private PartnerMineFragment selfFragment;

    /**
     * Fetches partner details only if a login was already recorded, then checks for app updates
     * and shows the product tab.
     */
    @Override
    protected void initData() {

        if (SharedPreUtil.getInstance().getLoginStatus()) {
            getPartnerInfo();
        }

        AppTools.checkVerson(this);
        setFragmentData();
    }


    /**
     * Runs on the main thread for each posted LoginEvent, but only between registration in
     * initViewAction and unregistration in onDestroy; it requests details only while the stored
     * flag says logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        if (SharedPreUtil.getInstance().getLoginStatus()) {
            getPartnerInfo();
        }
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    /**
     * fragment初始化
     */
    private void setFragmentData() {
        // The product fragment is added directly and made current, so setTabSelection(0) below
        // finds newFragment equal to currentFragment, skips the transaction and only highlights
        // the product tab.
        partnerProductFragment = new PartnerProductFragment();
        currentFragment = partnerProductFragment;
        // commitAllowingStateLoss does not throw if the activity state is already saved; the
        // transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.main_content, partnerProductFragment).commitAllowingStateLoss();
        setTabSelection(0);
    }

    @OnClick({R.id.ll_product, R.id.ll_order, R.id.ll_my})
    public void onClick(View view) {
        // Maps the three tab containers to indexes 0, 1 and 2; any other id is ignored.
        switch (view.getId()) {
            case R.id.ll_product:
                setTabSelection(0);
                break;
            case R.id.ll_order:
                setTabSelection(1);
                break;
            case R.id.ll_my:
                setTabSelection(2);
                break;
        }
    }


    /**
     * 获取个人资料
     */
    private void getPartnerInfo() {
        OkGo.<BaseResponse<PartnerInfoBean>>post("https://api.example/api/partner/getPartnerInfo")
                .tag(this)
                .execute(new DialogEncryptionCallback<BaseResponse<PartnerInfoBean>>(this, "", PartnerInfoBean.class) {
                    @Override
                    public void onSuccess(Response<BaseResponse<PartnerInfoBean>> response) {
                        // Non-null data keeps the login flag set; null data clears it, so later
                        // calls from initData and onMessageEvent skip this request while it stays
                        // false.
                        if (response.body().data != null) {
                            PartnerInfoBean partnerInfoBean = response.body().data;
                            // The partner_id is made a string by concatenation with an empty
                            // string before it goes to Umeng.
                            SharedPreUtil.getInstance().setLoginStatus(true);
                            //友盟统计账号，依据partner_id
                            MobclickAgent.onProfileSignIn("" + partnerInfoBean.getPartner_id());
                        } else {
                            SharedPreUtil.getInstance().setLoginStatus(false);
                        }
                    }
                });
    }

    /**
     * Tab 选中状态
     */
    public void setTabSelection(int index) {
        // Each case creates its fragment if needed, swaps it in, clears every tab's selected
        // state, then selects its own icon and label. An index outside 0 to 2 does nothing.
        switch (index) {
            case 0:
                if (null == partnerProductFragment) {
                    partnerProductFragment = new PartnerProductFragment();
                }
                newFragment = partnerProductFragment;
                replaceFragment();
                reset();
                tvProduct.setSelected(true);
                ivProduct.setSelected(true);
                break;
            case 1:
                if (null == orderFragment) {
                    orderFragment = new PartnerOrderFragment();
                }
                newFragment = orderFragment;
                replaceFragment();
                reset();
                ivOrder.setSelected(true);
                tvOrder.setSelected(true);
                break;
            case 2:
                if (null == selfFragment) {
                    selfFragment = new PartnerMineFragment();
                }
                newFragment = selfFragment;
                // Only the profile tab sets the navigation bar colour; the other tabs do not
                // change it.
                ImmersionBar.with(this)
                        .navigationBarColor(R.color.white)
                        .init();
                replaceFragment();
                reset();
                ivMy.setSelected(true);
                tvMy.setSelected(true);
                break;

        }

    }

    /**
     * 替换Fragment
     */
    private void replaceFragment() {
        // Choosing the tab already shown does nothing, so repeated taps cost no transaction.
        if (newFragment != currentFragment) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // A fragment already added is only shown again, because adding the same fragment a
            // second time throws.
            if (newFragment.isAdded()) {
                beginTransaction.show(newFragment);
            } else {
                beginTransaction.add(R.id.main_content, newFragment);
            }
            // Hiding, not removing, keeps the old fragment's views and state in memory.
            beginTransaction.hide(currentFragment);
            beginTransaction.commitAllowingStateLoss();
            // Updated right after commit, so the next switch hides the right fragment even before
            // this transaction has run.
            currentFragment = newFragment;
        }
    }

    /**
     * 重置控件
     */
    private void reset() {
        ivProduct.setSelected(false);
        tvProduct.setSelected(false);
        ivOrder.setSelected(false);
        tvOrder.setSelected(false);
        ivMy.setSelected(false);
        tvMy.setSelected(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press goes to exitBy2Click; super is never called, and false is returned for
        // all keys.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewAction.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Static, so it is shared by every instance and outlives this activity while the process
     * lives; the timer thread clears it.
     */
    private static Boolean isExit = false;

    private void exitBy2Click() {
        // The first press arms the flag for 2000 ms. For example, presses at 0 ms and 1500 ms
        // exit, while presses at 0 ms and 2500 ms only show the hint twice.
        if (!isExit) {
            isExit = true;
            MyToast.show(this, "再按一次退出石化宝典");
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    // Cancelling the timer ends its background thread after its single run.
                    tExit.cancel();
                }
            }, 2000);
        } else {
            // A second press inside the window dismisses the hint, finishes this and every tracked
            // activity, then stops the process.
            MyToast.cancelToast();
            finish();
            AppManagerUtil.getInstance().removeAllActivity();
            System.exit(0);
        }
    }
}
