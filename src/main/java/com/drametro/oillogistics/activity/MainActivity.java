/*
 * Runs the app's main screen: a bottom bar of four tabs whose fragments are created on first use
 * and swapped by show/hide inside one container, plus a publish button that opens a menu of
 * publishing screens. On start it restores the session from SharedPreUtil, logging in again with
 * the stored phone and password when no token is kept, or else refreshing the profile. It then
 * asks for notification permission, shows the home tab, may prompt for routes and checks for a
 * Tinker patch. EventBus events trigger profile refreshes, unread-count updates, location requests
 * and the routing of push messages to screens. The userInfo field caches the profile and is
 * replaced whenever a request returns data.
 */
package com.drametro.oillogistics.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tencent.mmkv.MMKV;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.cardriver.MyCarDriverListActivity;
import com.drametro.oillogistics.activity.gasstation.RefuelingCardListActivity;
import com.drametro.oillogistics.activity.home.HomeTradeListActivity;
import com.drametro.oillogistics.activity.login.AuthLoginUtils;
import com.drametro.oillogistics.activity.mine.AddRouteActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthCarrierRightsActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthCarrierRightsSuccessActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthTradeRightsActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateLicensorActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateLicensorSuccessActivity;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateTradeActivity;
import com.drametro.oillogistics.activity.msg.MsgHomeSystemActivity;
import com.drametro.oillogistics.activity.order.GoodsSourceOrderDetailActivity;
import com.drametro.oillogistics.activity.order.SelfTradeOrderDetailActivity;
import com.drametro.oillogistics.activity.publishanddetail.BatchPublishGoodsSourceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.DetailsSelfGoodsResorceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishCarSourceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishGoodsSourceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishOrEditAuthGoodsSourceActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishProductActivity;
import com.drametro.oillogistics.activity.publishanddetail.PublishWantBuyActivity;
import com.drametro.oillogistics.baiduface.RealNameAuthHomeActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.base.MainBaseActivity;
import com.drametro.oillogistics.base.PermissionInterceptor;
import com.drametro.oillogistics.bean.AddRouteBean;
import com.drametro.oillogistics.bean.MsgClickBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.main.PatchBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.myPopup.PublishSelectPop;
import com.drametro.oillogistics.customview.myPopup.SetRoutePop;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.event.DialogEvent;
import com.drametro.oillogistics.event.InfoEvent;
import com.drametro.oillogistics.event.JPushReceiverBean;
import com.drametro.oillogistics.event.LocationEvent;
import com.drametro.oillogistics.event.LoginEvent;
import com.drametro.oillogistics.event.MainEvent;
import com.drametro.oillogistics.event.MsgEvent;
import com.drametro.oillogistics.event.OilCardBindEvent;
import com.drametro.oillogistics.event.OilCardEvent;
import com.drametro.oillogistics.event.WantBuyEvent;
import com.drametro.oillogistics.fragment.carrierhall.CarrierHallFragment;
import com.drametro.oillogistics.fragment.main.HomeFragment3;
import com.drametro.oillogistics.fragment.main.MineFragment;
import com.drametro.oillogistics.fragment.main.OrderFragment;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CallPermission;
import com.drametro.oillogistics.utils.DateTimeUtils;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.MMKVUtils;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;
import com.drametro.oillogistics.utils.SystemInfoUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class MainActivity extends MainBaseActivity {
    @BindView(R.id.main_content)
    FrameLayout mainContent;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_trade)
    ImageView ivTrade;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;

    /**
     * The fragment now shown in main_content; replaceFragment hides it when another tab is chosen.
     */
    private Fragment currentFragment;
    /**
     * The fragment a tab switch wants to show; it must be set before replaceFragment is called.
     */
    private Fragment newFragment;
    private HomeFragment3 homeFragment; // 首页 消息页
    private CarrierHallFragment carrierHallFragment; // 承运大厅、订单大厅、我承运的订单页
    private OrderFragment orderFragment; // 我的订单（我承运的订单）
    private MineFragment mineFragment; // 我的页面

    /**
     * Set by setTabSelection, setCYDTTab and setCYDDTab; onKeyDown reads it to skip the
     * double-press exit while the value is 1.
     */
    private int currentTabIndex = 0;//当前所选页

    /**
     * Cached profile, loaded from SharedPreUtil in initData and on LoginEvent, and overwritten by
     * each successful login or profile request; the publish button and the push routing read it.
     */
    private UserInfoBean userInfo;

    /**
     * One mutable Point that dispatchTouchEvent overwrites on every ACTION_DOWN; getPoint hands
     * out this same object, so callers see later touches too.
     */
    private Point point = new Point();

    /**
     * Registers the value with JPush as the device alias under sequence 11; callers pass the
     * user's phone after a successful login or profile refresh.
     */
    private void setAliasAndTags(String alias) {
        Set<String> tags = new HashSet<>();
        if (!TextUtils.isEmpty(alias)) {
            tags.add(alias);
        }
        JPushInterface.setAlias(this, 11, alias);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // Loads the cached profile first so the publish button and push routing have a value
        // before any network reply arrives.
        userInfo = SharedPreUtil.getInstance().getUserInfo();
        // With no token stored, a full login is attempted with the saved phone and password;
        // otherwise the token is used to refresh the profile. Both requests run asynchronously, so
        // the later steps below run before either returns.
        if (SharedPreUtil.getInstance().getLoginStatus()) {
            if (StringUtils.isNullOrEmpty(SharedPreUtil.getInstance().getToken())) {
                login();
            } else {
                getUserInfo();
            }
        }
        // 询问通知权限
        getNotificationPermission();

        AppTools.checkVerson(this);

        // setFragmentData must run before any tab switch, because setTabSelection and
        // replaceFragment rely on homeFragment and currentFragment being set.
        setFragmentData();

        getRoutes();

        //修复
        initPatch();

    }

    //通知权限，询问一次，不拒绝，每一天申请一次
    private void getNotificationPermission(){
        // Nothing happens at all once the permission is granted, so the stored day is then left
        // unchanged.
        if (!XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")){
            if (StringUtils.isNullOrEmpty(SharedPreUtil.getInstance().getNotificationTime())){
                SharedPreUtil.getInstance().setNotificationTime(DateTimeUtils.getDayTimeString());
                PermissionInterceptor.showNoitaDialog(this,Arrays.asList("android.permission.NOTIFICATION_SERVICE"));
            }else {
                int days =  DateTimeUtils.countDays(SharedPreUtil.getInstance().getNotificationTime(), DateTimeUtils.FORMAT_SHORT);
                if (days < -1){
                    SharedPreUtil.getInstance().setNotificationTime(DateTimeUtils.getDayTimeString());
                    PermissionInterceptor.showNoitaDialog(this,Arrays.asList("android.permission.NOTIFICATION_SERVICE"));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        userInfo = SharedPreUtil.getInstance().getUserInfo();
        // When the stored status is logged out, nothing is refreshed and no InfoEvent is posted.
        if (SharedPreUtil.getInstance().getLoginStatus()) {
            if (StringUtils.isNullOrEmpty(SharedPreUtil.getInstance().getToken())) {
                login();
            } else {
                getUserInfo();
            }
            EventBus.getDefault().post(new InfoEvent(""));

        }
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy; without it none of the
        // @Subscribe handlers below receive events.
        EventBus.getDefault().register(this);
        BaseApplication.getInstance().point(this, 30);
        MobclickAgent.onEvent(this, "app_home");

        // Failures while clearing browse records are printed and swallowed so they cannot stop the
        // main screen from starting.
        try {
            DBUtils.deleteAllBrowseInfo();
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    private void showMainMenu() {
        // isDestroyOnDismiss builds a new PublishSelectPop each time the menu opens. Every option
        // records a point id and an analytics event and then opens its publishing screen.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new PublishSelectPop(this, new PublishSelectPop.PublishListener() {
                    @Override
                    public void publishProduct() {
                        MobclickAgent.onEvent(MainActivity.this, "release_sheet_product");

                        BaseApplication.getInstance().point(MainActivity.this, 76);
                        ActivitySkipUtil.skip(MainActivity.this, PublishProductActivity.class);
                    }

                    @Override
                    public void publishGoods() {
                        BaseApplication.getInstance().point(MainActivity.this, 20);
                        MobclickAgent.onEvent(MainActivity.this, "release_sheet_freight");
                        // Reads the profile again from SharedPreUtil instead of trusting the
                        // field, so a licensor status saved since the menu opened is used. Status
                        // 2 opens the authorised goods form; any other value opens the plain one.
                        userInfo = SharedPreUtil.getInstance().getUserInfo();
                        if (userInfo.getLicensor_status() == 2) {
                            ActivitySkipUtil.skip(MainActivity.this, PublishOrEditAuthGoodsSourceActivity.class);
                        } else {
                            ActivitySkipUtil.skip(MainActivity.this, PublishGoodsSourceActivity.class);
                        }
                    }

                    @Override
                    public void publishCars() {
                        BaseApplication.getInstance().point(MainActivity.this, 21);
                        MobclickAgent.onEvent(MainActivity.this, "release_sheet_vehicle");
                        ActivitySkipUtil.skip(MainActivity.this, PublishCarSourceActivity.class);
                    }

                    @Override
                    public void batchPublish() {
                        BaseApplication.getInstance().point(MainActivity.this, 22);
                        MobclickAgent.onEvent(MainActivity.this, "release_sheet_freight_batch");
                        ActivitySkipUtil.skip(MainActivity.this, BatchPublishGoodsSourceActivity.class);
                    }

                    @Override
                    public void publishWantBuy() {
                        MobclickAgent.onEvent(MainActivity.this, "release_sheet_tobuy");
                        BaseApplication.getInstance().point(MainActivity.this, 77);
                        Bundle bundle = new Bundle();
                        // The want-to-buy screen receives the ADD operation type under the key
                        // operationType.
                        bundle.putSerializable("operationType", WantBuyEvent.OperationType.ADD);
                        ActivitySkipUtil.skip(MainActivity.this, PublishWantBuyActivity.class,bundle);
                    }
                }))
                .show();
    }

    private void setFragmentData() {
        // Adds the home fragment directly and makes it current. The setTabSelection(0) that
        // follows therefore finds newFragment equal to currentFragment, so replaceFragment adds
        // nothing; only the status bar and the tab highlight are applied.
        homeFragment = new HomeFragment3();
        currentFragment = homeFragment;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, at the cost of this transaction not being restored.
        transaction.add(R.id.main_content, homeFragment).commitAllowingStateLoss();

        setTabSelection(0);
    }

    @OnClick({R.id.iv_publish, R.id.ll_home, R.id.ll_trade, R.id.ll_order, R.id.ll_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home://首页
                setTabSelection(0);
                break;
            case R.id.ll_trade://承运大厅
                MobclickAgent.onEvent(MainActivity.this, "shipping_hall");

                BaseApplication.getInstance().point(this, 75);
                setTabSelection(1);
                break;
            case R.id.ll_order:
                MobclickAgent.onEvent(MainActivity.this, "app_order_item");

                BaseApplication.getInstance().point(this, 78);
                setTabSelection(2);
                break;
            case R.id.ll_my:
                MobclickAgent.onEvent(MainActivity.this, "app_user_item");
                BaseApplication.getInstance().point(this, 79);
                setTabSelection(3);
                break;
            case R.id.iv_publish://发布
                // Publishing needs checkClickStatus(this, true) to pass; otherwise the click is
                // dropped.
                if (!JudgeStatusUtils.checkClickStatus(this, true)) {
                    return;
                }
                // A userType of 0 or less is treated as a broken profile. The user gets a toast,
                // JudgeStatusUtils.exitApp runs, the auth login flow opens and this activity
                // finishes. This branch relies on userInfo being non-null.
                if (userInfo.getUserType() > 0) {
                    BaseApplication.getInstance().point(this, 19);
                    MobclickAgent.onEvent(MainActivity.this, "app_home_release_sheet");

                    showMainMenu();
                } else {
                    MyToast.show(this, "获取信息失败，请重新登录");
                    JudgeStatusUtils.exitApp();

                    AuthLoginUtils.Companion.newInstance().init(this);
                    finish();
                }
                break;

        }
    }

    private void getUserInfo() {
        // Skips the request when no cached user exists or its id is 0 or less, so only a
        // previously loaded profile is refreshed.
        if (SharedPreUtil.getInstance().getUserInfo() == null || SharedPreUtil.getInstance().getUserInfo().getUserId() <= 0)
            return;
        PostRequest<BaseResponse<UserInfoBean>> request = OkGo.<BaseResponse<UserInfoBean>>post("https://www.app-server.example/api/user/user_info").tag(this)
                .params("token", SharedPreUtil.getInstance().getToken());
        request.execute(new DialogEncryptionCallback<BaseResponse<UserInfoBean>>(this, "", UserInfoBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                // Data present: the profile is cached and marked logged in, its id goes to
                // analytics, and the phone becomes the push alias. The password is read and
                // written back unchanged. A null data field clears the cached profile to an empty
                // UserInfoBean and marks the session logged out.
                if (response.body().data != null) {
                    userInfo = response.body().data;
                    SharedPreUtil.getInstance().saveUserInfo(userInfo);
                    SharedPreUtil.getInstance().setUserPhone(userInfo.getPhone());
                    SharedPreUtil.getInstance().setUserPassword(SharedPreUtil.getInstance().getUserPassword());
                    SharedPreUtil.getInstance().setLoginStatus(true);
                    MobclickAgent.onProfileSignIn(userInfo.getUserId() + "");
                    setAliasAndTags(userInfo.getPhone());
                } else {
                    SharedPreUtil.getInstance().saveUserInfo(new UserInfoBean());
                    SharedPreUtil.getInstance().setLoginStatus(false);
                }
            }

            @Override
            public void onError(Response<BaseResponse<UserInfoBean>> response) {
                super.onError(response);
            }
        });
    }

    private void login() {
        // Both a stored phone and a stored password are required; if either is null or empty, no
        // request is made and the session stays as it is.
        if (StringUtils.isNullOrEmpty(SharedPreUtil.getInstance().getUserPhone())) return;
        if (StringUtils.isNullOrEmpty(SharedPreUtil.getInstance().getUserPassword())) return;

        PostRequest<BaseResponse<UserInfoBean>> request = OkGo.<BaseResponse<UserInfoBean>>post("https://www.app-server.example/api/login/login").tag(this)
                .params("phone", SharedPreUtil.getInstance().getUserPhone())
                .params("password", SharedPreUtil.getInstance().getUserPassword());
        request.execute(new DialogEncryptionCallback<BaseResponse<UserInfoBean>>(this, UserInfoBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                // Same success handling as getUserInfo, with one addition: the token from the
                // response is saved, so the next start takes the getUserInfo path instead of
                // logging in again.
                if (response.body().data != null) {
                    userInfo = response.body().data;
                    SharedPreUtil.getInstance().saveUserInfo(userInfo);
                    SharedPreUtil.getInstance().setUserPhone(userInfo.getPhone());
                    SharedPreUtil.getInstance().setUserPassword(SharedPreUtil.getInstance().getUserPassword());
                    SharedPreUtil.getInstance().setLoginStatus(true);
                    SharedPreUtil.getInstance().setToken(userInfo.getToken());
                    MobclickAgent.onProfileSignIn(userInfo.getUserId() + "");
                    setAliasAndTags(userInfo.getPhone());
                } else {
                    SharedPreUtil.getInstance().saveUserInfo(new UserInfoBean());
                    SharedPreUtil.getInstance().setLoginStatus(false);
                }
            }

            @Override
            public void onError(Response<BaseResponse<UserInfoBean>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {
        // Forwards location requests to the home fragment; this relies on homeFragment, which
        // setFragmentData sets during initData.
        homeFragment.getLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainEvent event) {
        // Same profile refresh as getUserInfo, except that InfoEvent is posted only after a
        // successful reply, and no analytics sign-in is recorded.
        if (SharedPreUtil.getInstance().getUserInfo() == null || SharedPreUtil.getInstance().getUserInfo().getUserId() <= 0)
            return;
        PostRequest<BaseResponse<UserInfoBean>> request = OkGo.<BaseResponse<UserInfoBean>>post("https://www.app-server.example/api/user/user_info").tag(this)
                .params("token", SharedPreUtil.getInstance().getToken());
        request.execute(new DialogEncryptionCallback<BaseResponse<UserInfoBean>>(this, "", UserInfoBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                if (response.body().data != null) {
                    userInfo = response.body().data;
                    SharedPreUtil.getInstance().saveUserInfo(userInfo);
                    SharedPreUtil.getInstance().setUserPhone(userInfo.getPhone());
                    SharedPreUtil.getInstance().setUserPassword(SharedPreUtil.getInstance().getUserPassword());
                    SharedPreUtil.getInstance().setLoginStatus(true);
                    setAliasAndTags(userInfo.getPhone());
                    EventBus.getDefault().post(new InfoEvent(""));

                } else {
                    SharedPreUtil.getInstance().saveUserInfo(new UserInfoBean());
                    SharedPreUtil.getInstance().setLoginStatus(false);
                }
            }

            @Override
            public void onError(Response<BaseResponse<UserInfoBean>> response) {
                super.onError(response);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {
        // Any MsgEvent refreshes the unread counters shown on the home and mine tabs.
        getMsgNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(final DialogEvent bean) {
        // Needs both the logged-in flag and a cached user with an id above 0; if either is
        // missing, the event is ignored.
        if (!SharedPreUtil.getInstance().getLoginStatus()) return;
        if (SharedPreUtil.getInstance().getUserInfo() == null || SharedPreUtil.getInstance().getUserInfo().getUserId() <= 0)
            return;
        SharedPreUtil.getInstance().getUserInfo().getUserType();
        PostRequest<BaseResponse<UserInfoBean>> request = OkGo.<BaseResponse<UserInfoBean>>post("https://www.app-server.example/api/user/user_info").tag(this)
                .params("token", SharedPreUtil.getInstance().getToken());
        request.execute(new DialogEncryptionCallback<BaseResponse<UserInfoBean>>(this, "", UserInfoBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                // On success the profile is cached, DiyDialog's dialog is closed and InfoEvent
                // tells other screens to reload. Unlike the other refreshes, no push alias is set
                // here.
                if (response.body().data != null) {
                    userInfo = response.body().data;
                    SharedPreUtil.getInstance().saveUserInfo(userInfo);
                    SharedPreUtil.getInstance().setUserPhone(userInfo.getPhone());
                    SharedPreUtil.getInstance().setUserPassword(SharedPreUtil.getInstance().getUserPassword());
                    SharedPreUtil.getInstance().setLoginStatus(true);
                    DiyDialog.dismissDialog();
                    EventBus.getDefault().post(new InfoEvent(""));
                } else {
                    SharedPreUtil.getInstance().saveUserInfo(new UserInfoBean());
                    SharedPreUtil.getInstance().setLoginStatus(false);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJPushMsgEvent(final JPushReceiverBean bean) {
        // Every push message goes through checkClickStatus(this, false) first; if it fails, the
        // message opens nothing.
        if (!JudgeStatusUtils.checkClickStatus(this, false))
            return;
        // Branches are tested in order on the param's type, and several also need a non-empty id.
        // Example: type 8 with id 5 logs push_Trade and opens the web screen with the share URL
        // ending in id=5. Types 0 and 3 both open the system message list with type "0". A null
        // param or an unmatched type falls through to ActivityTemporary.
        if (bean.getParam() != null && bean.getParam().getType() == 0) {
            Intent intent = new Intent(this, MsgHomeSystemActivity.class);
            intent.putExtra("type", "0");
            this.startActivity(intent);
        } else if (bean.getParam() != null && bean.getParam().getType() == 2 && !StringUtils.isNullString(bean.getParam().getId())) {
            Intent intent = new Intent(this, HomeTradeListActivity.class);
            intent.putExtra("manage", "1");
            this.startActivity(intent);
        } else if (bean.getParam() != null && bean.getParam().getType() == 3) {
            Intent intent = new Intent(this, MsgHomeSystemActivity.class);
            intent.putExtra("type", "0");
            this.startActivity(intent);
        } else if (bean.getParam() != null && bean.getParam().getType() == 4) {
            Bundle bundle = new Bundle();
            bundle.putInt("fromFlag", 1);
            ActivitySkipUtil.skip(MainActivity.this, MyCarDriverListActivity.class, bundle);
        } else if (bean.getParam() != null && bean.getParam().getType() == 6 && !StringUtils.isNullString(bean.getParam().getId())) {
            Bundle bundle = new Bundle();
            // The id is passed as the string extra inforID.
            bundle.putString("inforID", bean.getParam().getId() + "");
            ActivitySkipUtil.skip(MainActivity.this, InformationDetailsActivity.class, bundle);
        } else if (bean.getParam() != null && bean.getParam().getType() == 7) {
            Bundle bundle = new Bundle();
            // Appending an empty string turns each field into a string, so a null title, content
            // or time arrives as the text "null".
            bundle.putString("title", bean.getParam().getTitle() + "");
            bundle.putString("content", bean.getParam().getContent() + "");
            bundle.putString("time", bean.getParam().getTime() + "");
            ActivitySkipUtil.skip(MainActivity.this, CrudeOilNewsActivity.class, bundle);
        } else if (bean.getParam() != null && bean.getParam().getType() == 8 && !StringUtils.isNullString(bean.getParam().getId())) {

            MobclickAgent.onEvent(this, "push_Trade");

            Bundle bundle = new Bundle();
            bundle.putString("url", "https://www.app-server.example/api/share/traders_push?id=" + bean.getParam().getId());
            ActivitySkipUtil.skip(MainActivity.this, MyWebActiity.class, bundle);
        } else if (bean.getParam() != null && bean.getParam().getType() == 9 && !StringUtils.isNullString(bean.getParam().getId())) {
            Bundle bundle = new Bundle();
            bundle.putString("product_order_sn", bean.getParam().getId());
            ActivitySkipUtil.skip(MainActivity.this, SelfTradeOrderDetailActivity.class, bundle);
        } else if (bean.getParam() != null && bean.getParam().getType() == 10 && !StringUtils.isNullString(bean.getParam().getId())) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", bean.getParam().getId());
            ActivitySkipUtil.skip(MainActivity.this, GoodsSourceOrderDetailActivity.class, bundle);
        } else if (bean.getParam() != null && bean.getParam().getType() == 11) {
            // Types 11, 13 and 14 repeat the click-status check. An authentication_status of 0
            // sends the user to real-name authentication first, each type with its own fromFlag
            // value.
            if (!JudgeStatusUtils.checkClickStatus(this, false))
                return;
            Bundle bundle = new Bundle();
            if (userInfo != null && userInfo.getAuthentication_status() == 0) {
                bundle.putInt("fromFlag", 1309);
                ActivitySkipUtil.skip(MainActivity.this, RealNameAuthHomeActivity.class, bundle);
                return;
            }
            // A null profile or carrier status 0, 1 or 3 opens the carrier application. Any other
            // status opens the carrier success screen.
            if (userInfo == null || userInfo.getCarrier_status() == 0 || userInfo.getCarrier_status() == 1 || userInfo.getCarrier_status() == 3) {
                ActivitySkipUtil.skip(MainActivity.this, AuthCarrierRightsActivity.class);
            } else {
                ActivitySkipUtil.skip(MainActivity.this, AuthCarrierRightsSuccessActivity.class);
            }
        } else if (bean.getParam() != null && bean.getParam().getType() == 13) {//贸易认证
            if (!JudgeStatusUtils.checkClickStatus(this, false))
                return;
            if (userInfo != null && userInfo.getAuthentication_status() == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("fromFlag", 1310);
                ActivitySkipUtil.skip(MainActivity.this, RealNameAuthHomeActivity.class, bundle);
                return;
            }
            // A null profile or trader status 0 opens the trade rights screen; any other status
            // opens trade authentication.
            if (userInfo == null || userInfo.getTraders_status() == 0) {
                ActivitySkipUtil.skip(MainActivity.this, AuthTradeRightsActivity.class);
            } else {
                ActivitySkipUtil.skip(MainActivity.this, AuthenticateTradeActivity.class);
            }
        } else if (bean.getParam() != null && bean.getParam().getType() == 14) {
            if (!JudgeStatusUtils.checkClickStatus(this, false))
                return;
            if (userInfo != null && userInfo.getAuthentication_status() == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("fromFlag", 1312);
                ActivitySkipUtil.skip(MainActivity.this, RealNameAuthHomeActivity.class, bundle);
                return;
            }
            // Licensor status 2 shows the success screen and any other value shows the application
            // screen.
            if (userInfo.getLicensor_status() != 2) {
                ActivitySkipUtil.skip(MainActivity.this, AuthenticateLicensorActivity.class);
            } else {
                ActivitySkipUtil.skip(MainActivity.this, AuthenticateLicensorSuccessActivity.class);
            }
        } else if (bean.getParam() != null && bean.getParam().getType() == 12 && !StringUtils.isNullString(bean.getParam().getId())) {
            // Types 12 and 16 open the same self-goods detail screen with the id as orderID; any
            // exception thrown while opening it is swallowed.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("orderID", bean.getParam().getId());
                ActivitySkipUtil.skip(MainActivity.this, DetailsSelfGoodsResorceActivity.class, bundle);
            } catch (Exception e) {
            }
        } else if (bean.getParam() != null && bean.getParam().getType() == 16 && !StringUtils.isNullString(bean.getParam().getId())) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("orderID", bean.getParam().getId());
                ActivitySkipUtil.skip(MainActivity.this, DetailsSelfGoodsResorceActivity.class, bundle);
            } catch (Exception e) {
            }
        } else if (bean.getParam() != null && bean.getParam().getType() == 18 && !StringUtils.isNullString(bean.getParam().getId())) {
            Bundle bundle = new Bundle();
            bundle.putString("orderID", bean.getParam().getId());
            ActivitySkipUtil.skip(MainActivity.this, DetailsGoodsResorceActivity.class, bundle);
        } else if (bean.getParam() != null && bean.getParam().getType() == 19) {
            // Type 19 passes the push's link type, link and nested param to
            // ActivitySkipUtil.skipToType, which picks the destination.
            ActivitySkipUtil.skipToType(MainActivity.this, bean.getParam().getLink_type(), bean.getParam().getLink(), bean.getParam().getParam());
        } else if (bean.getParam() != null && bean.getParam().getType() == 20) {
            // The bind event is posted before the driver list opens, so subscribers hear of it
            // first; fromFlag 2 sets this entry apart from the type 4 entry, which uses fromFlag
            // 1.
            EventBus.getDefault().post(new OilCardBindEvent());
            Bundle bundle = new Bundle();
            bundle.putInt("fromFlag", 2);
            ActivitySkipUtil.skip(MainActivity.this, MyCarDriverListActivity.class, bundle);
        } else if (bean.getParam() != null && bean.getParam().getType() == 21) {
            // OilCardEvent is posted before the refuelling card list opens.
            EventBus.getDefault().post(new OilCardEvent());
            ActivitySkipUtil.skip(MainActivity.this, RefuelingCardListActivity.class);
        } else {
            // Fallback for a null param or any type not matched above.
            Bundle bundle = new Bundle();
            bundle.putString("type","main");
            ActivitySkipUtil.skip(MainActivity.this, ActivityTemporary.class, bundle);
        }
    }

    /**
     * 选择tab
     *
     * @param index
     */
    private void setTabSelection(int index) {
        // The index is stored before the switch, so it changes even when the case 2 guard returns
        // early.
        currentTabIndex = index;
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment3();
                }
                // Each case follows the same order: pick or create the fragment, set the status
                // bar for that tab, swap fragments, clear every tab highlight, then highlight this
                // tab. Fragments are created once and reused, so each keeps its state between
                // switches.
                newFragment = homeFragment;
                // The home tab lets its fragment set up a transparent status bar. Tabs 1 and 2 use
                // dark text on white with fitsSystemWindows, and tab 3 uses a transparent bar with
                // light text.
                homeFragment.initTransparentImmersionBar();
                replaceFragment();
                reset();
                ivHome.setSelected(true);
                tvHome.setSelected(true);
                break;
            case 1:
                if (carrierHallFragment == null) {
                    carrierHallFragment = new CarrierHallFragment();
                }
                newFragment = carrierHallFragment;

                ImmersionBar.with(this)
                        .statusBarDarkFont(true).fitsSystemWindows(true)
                        .barColor(R.color.white).init();

                replaceFragment();
                reset();
                ivTrade.setSelected(true);
                tvTrade.setSelected(true);
                break;
            case 2:
                // The orders tab opens only when checkClickStatus(this, false) passes; otherwise
                // the visible fragment and the highlights stay as they were.
                if (!JudgeStatusUtils.checkClickStatus(MainActivity.this, false))
                    return;
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                }
                newFragment = orderFragment;

                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(true).barColor(R.color.white).init();
                replaceFragment();
                reset();
                ivOrder.setSelected(true);
                tvOrder.setSelected(true);
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                newFragment = mineFragment;
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .transparentStatusBar().statusBarDarkFont(false).navigationBarColor(R.color.white)
                        .init();
                replaceFragment();
                reset();
                ivMy.setSelected(true);
                tvMy.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * 切换到承运大厅并打开指定页
     *
     * @param tab 页序号
     */
    public void setCYDTTab(int tab) {
        // Opens the carrier hall on a given inner page. A fragment not yet created gets the page
        // through its "index" argument before it is attached; an existing one is moved with
        // setPager. Example: setCYDTTab(2) before the hall was ever shown creates it with index 2.
        currentTabIndex = 1;
        if (carrierHallFragment == null) {
            carrierHallFragment = new CarrierHallFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", tab);
            carrierHallFragment.setArguments(bundle);
        } else {
            // An existing fragment is moved to the page directly, because a fragment's arguments
            // cannot be changed once it has been added.
            carrierHallFragment.setPager(tab);
        }

        newFragment = carrierHallFragment;

        ImmersionBar.with(this)
                .statusBarDarkFont(true).fitsSystemWindows(true)
                .statusBarColor(R.color.white).init();

        replaceFragment();
        reset();
        ivTrade.setSelected(true);
        tvTrade.setSelected(true);
    }

    /**
     * 切换到订单页并打开指定页
     *
     * @param tab 页序号
     */
    public void setCYDDTab(int tab) {
        // Same pattern as setCYDTTab, for the order fragment: the "index" argument when it is
        // created, setPager when it already exists. No click-status check is made here, unlike tab
        // 2 in setTabSelection.
        currentTabIndex = 2;
        if (orderFragment == null) {
            orderFragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", tab);
            orderFragment.setArguments(bundle);
        } else {
            orderFragment.setPager(tab);
        }

        newFragment = orderFragment;

        ImmersionBar.with(this)
                .statusBarDarkFont(true).fitsSystemWindows(true)
                .statusBarColor(R.color.white).init();

        replaceFragment();
        reset();
        ivOrder.setSelected(true);
        tvOrder.setSelected(true);
    }

    private void replaceFragment() {
        // Nothing is done when the chosen fragment is already shown, which makes repeated taps on
        // the current tab cost nothing.
        if (newFragment != currentFragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // show/hide is used instead of replace, so hidden fragments keep their views and
            // state. A fragment is added to main_content only the first time it is shown.
            if (newFragment.isAdded()) {
                transaction.show(newFragment);
            } else {
                transaction.add(R.id.main_content, newFragment);
            }
            transaction.hide(currentFragment).commitAllowingStateLoss();
            // currentFragment is updated only after the transaction is queued, so the old fragment
            // is the one that gets hidden.
            currentFragment = newFragment;
        }
    }

    /**
     * Clears all eight tab icons and labels; callers then select the one tab that is active.
     */
    private void reset() {
        ivHome.setSelected(false);
        tvHome.setSelected(false);
        ivTrade.setSelected(false);
        tvTrade.setSelected(false);
        ivOrder.setSelected(false);
        tvOrder.setSelected(false);
        ivMy.setSelected(false);
        tvMy.setSelected(false);
    }

    /**
     * Static, so the flag outlives this activity instance. It is true only during the 2000 ms
     * after a first back press.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the carrier hall tab, key presses do not reach the double-press exit.
        if (currentTabIndex == 1) return false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    private void exitBy2Click() {
        // First press: the flag is set, a toast is shown, and a Timer clears the flag on its own
        // thread after 2000 ms and then cancels itself. Example: presses at 0 ms and 1500 ms exit
        // the app; presses at 0 ms and 2500 ms only show the toast again.
        if (!isExit) {
            isExit = true;
            MyToast.show(this, "再按一次退出石化宝典");
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    tExit.cancel();
                }
            }, 2000);
        } else {
            // Second press in the window: cancels the toast, finishes, clears every activity held
            // by AppManagerUtil and ends the process with System.exit(0).
            MyToast.cancelToast();
            finish();
            AppManagerUtil.getInstance().removeAllActivity();
            System.exit(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register in initViewAction, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is recorded, as raw screen coordinates; every event is still passed on
        // to super, so touch handling itself is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    public Point getPoint() {
        return point;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread badges each time the screen returns to the foreground.
        getMsgNum();
    }


    public void getMsgNum() {
        // Needs the logged-in flag; the user id is then read from the cached profile, which is
        // assumed non-null while logged in.
        if (!SharedPreUtil.getInstance().getLoginStatus()) return;
        PostRequest<BaseResponse<MsgClickBean>> request = OkGo.<BaseResponse<MsgClickBean>>post("https://www.app-server.example/api/user/num").tag(this)
                .params("id", SharedPreUtil.getInstance().getUserInfo().getUserId());
        request.execute(new DialogCallback<BaseResponse<MsgClickBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<MsgClickBean>> response) {
                if (response.body().data != null) {
                    MsgClickBean bean = response.body().data;
                    // The badge is the sum of seven counters. Example: sys 2, goods 1,
                    // order_notice 3 and the rest 0 give 6.
                    int num = bean.getSys() + bean.getGoods() + bean.getOffer() + bean.getNotice() + bean.getNew_friend() + bean.getFreight_notice() + bean.getOrder_notice();
                    // Only fragments that exist get the count; a tab never opened receives it the
                    // next time a refresh runs after it is created.
                    if (homeFragment!=null){
                        homeFragment.setMsg(num);

                    }
                    if (mineFragment != null) {
                        mineFragment.setMsg(num);
                    }
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //页面跳转后返回判断是否获取定位
        if (!XXPermissions.isGranted(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                if (TextUtils.isEmpty(homeFragment.locationLongitude))
                {
                    homeFragment.getLocation();
                }

        }
    }

    private void getRoutes() {
        // Route prompts are throttled per phone number through the "home" MMKV store. The first
        // call saves the current time and fetches at once; later calls fetch only when
        // DateTimeUtils.countDays reports more than 7 days, and then save the time again.
        if (!SharedPreUtil.getInstance().getLoginStatus()) return;
        String phone = SharedPreUtil.getInstance().getUserPhone();
        String routeHintTime = MMKV.mmkvWithID("home").getString("routes_hint_time" + phone, "");
        Log.e("----------time----------", routeHintTime);
        if (routeHintTime.equals("")) {
            // The timestamp is saved before the request, so a failed fetch still waits out the
            // next interval.
            MMKV.mmkvWithID("home").putString("routes_hint_time" + phone, DateTimeUtils.getNow()).apply();
            getRoutesData();
        } else {
            int day = DateTimeUtils.countDays(routeHintTime);
            Log.e("----------day----------", day+"");
            if (day > 7) {
                MMKV.mmkvWithID("home").putString("routes_hint_time" + phone, DateTimeUtils.getNow()).apply();
                getRoutesData();

            }
        }


    }
    private void getRoutesData() {
        GetRequest<BaseResponse<List<AddRouteBean>>> request = OkGo.<BaseResponse<List<AddRouteBean>>>get("https://www.app-server.example/api/userRoute/index").tag(this);
        request.execute(new DialogCallback<BaseResponse<List<AddRouteBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<List<AddRouteBean>>> response) {
                // The pop-up appears only when the server returns an empty route list. Its confirm
                // action opens AddRouteActivity with type 2; a null list or a non-empty one shows
                // nothing.
                if (response.body().data != null) {
                    if (response.body().data.size() == 0) {
                        new SetRoutePop(MainActivity.this, () -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 2);
                            ActivitySkipUtil.skip(MainActivity.this, AddRouteActivity.class, bundle);
                        }).show();
                    }
                }
            }
        });
    }

    /***
     * 检测并安装热修复补丁
     */

    public void initPatch() {
        // Expects apply_patch_version in the form version_patch, for example "3.2.0_4", where the
        // part after the underscore is a whole number. A value with no underscore or a non-numeric
        // patch part makes split or parseInt throw.
        String currentVersion = SystemInfoUtils.getAppVersionName(this);
        GetRequest<BaseResponse<PatchBean>> request = OkGo.<BaseResponse<PatchBean>>get("https://www.app-server.example/api/index/apply_patch").tag(this);
        request.execute(new DialogCallback<BaseResponse<PatchBean>>(MainActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponse<PatchBean>> response) {
                PatchBean bean = response.body().data;
                if (bean != null && bean.getApply_patch_version() != null && !"".equals(bean.getApply_patch_version())) {
                    String versionPathch = bean.getApply_patch_version();
                    String version = versionPathch.split("_")[0];
                    String patch = versionPathch.split("_")[1];
                    // A patch for a different app version removes any installed patch. For the
                    // current version, -1 from MMKVUtils means no patch number is known, so the
                    // patch is downloaded. A higher number is downloaded, an equal one is
                    // installed from the existing file, and a lower one is ignored.
                    if (version.equals(currentVersion)) {
                        int version_patch = MMKVUtils.INSTANCE.patchVersion(version);
                        if (version_patch == -1) {
                            downloadPatch(bean);
                        } else if (Integer.parseInt(patch) > version_patch) {
                            //下载最新
                            downloadPatch(bean);
                        } else if (Integer.parseInt(patch) == version_patch) {
                            //安装补丁
                            String dirPath2 = patchDirPath();
                            // The file name must match the one downloadPatch writes, or the
                            // existing file is not found and nothing is installed.
                            String apkPath = "patch_" + bean.getApply_patch_version() + ".apk";
                            File apkFile = new File(dirPath2 + apkPath);
                            if (apkFile.exists()) {
                                Log.e("----------patch----------", apkFile.getAbsolutePath() + "存在，安装");
                                try {
                                    // Install failures are swallowed so that a bad patch cannot
                                    // crash the main screen.
                                    TinkerInstaller.onReceiveUpgradePatch(MainActivity.this, dirPath2 + apkPath);
                                } catch (Exception e) {

                                }

                            }

                        }
                    } else {
                        try {
                            TinkerInstaller.cleanPatch(MainActivity.this);
                        } catch (Exception e) {

                        }
                    }

                }
            }
        });

    }

    private String patchDirPath() {
        // The trailing slash is needed because callers append the file name by plain string
        // joining.
        return getFilesDir().getAbsolutePath() + "/shbd/patch/";
    }

    private void downloadPatch(PatchBean bean) {
        String currentVersion = SystemInfoUtils.getAppVersionName(this);
        String dirPath = patchDirPath();
        String apkPath = "patch_" + bean.getApply_patch_version() + ".apk";
        File myFile = new File(dirPath);
        // The directory is created before the download so that FileCallback can write into it.
        if (!myFile.exists()) {
            myFile.mkdirs();
        }
        GetRequest<File> request = OkGo.<File>get(bean.getApply_patch_patch_link()).tag(this);
        // FileCallback saves the download as patch_<version_patch>.apk in the patch directory.
        request.execute(new FileCallback(dirPath, apkPath) {  //文件下载时，可以指定下载的文件目录和文件名

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                Log.e("----------patch----------", "正在下载中");
            }

            @Override
            public void downloadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<File> response) {//下载成功
                Log.e("----------patch----------", "下载完成");
                // Stores the patch number under the current app version name in the "patch" MMKV
                // store before installing. Example: "3.2.0_4" stores 4 under the running version
                // name.
                String version_patch = bean.getApply_patch_version().split("_")[1];
                MMKV.mmkvWithID("patch").putInt(currentVersion, Integer.parseInt(version_patch));
                try {
                    TinkerInstaller.onReceiveUpgradePatch(MainActivity.this, dirPath + apkPath);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<File> response) {//下载失败
                // A failed download leads to a storage permission request, and the log asks for
                // read and write permission.
                isGranted();
                Log.e("----------patch----------", "下载失败,请检查并开启“读写权限”后重新保存");

            }
        });

    }

    /**
     * 未授予存储读写权限时主动申请
     */

    private void isGranted() {
        // Does nothing when storage permission is already granted. Otherwise it shows a toast and
        // requests it; on denial it shows another toast and opens the system permission page
        // through XXPermissions.startPermissionActivity.
        if (!XXPermissions.isGranted(this, CallPermission.storagePermissions)) {
            //权限未授予
            MyToast.show(this, "请开启“读写权限”");
            XXPermissions.with(this)
                    .permission(CallPermission.storagePermissions)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            OnPermissionCallback.super.onDenied(permissions, never);
                            MyToast.show(MainActivity.this, "授权失败");
                            XXPermissions.startPermissionActivity(MainActivity.this, CallPermission.storagePermissions);
                        }
                    });
        }
    }


}
