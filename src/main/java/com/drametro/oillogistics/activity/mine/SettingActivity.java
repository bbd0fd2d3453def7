/*
 * Shows the settings screen, where each row opens a password, feedback, policy or account-removal
 * page, clears local caches, or logs out. initViewAction records analytics and wires the action
 * bar, then initData makes this activity the click listener for every row, fills in the cache size
 * and version labels, and fires two requests: one rewrites the version label from the server's
 * update answer, and the other reveals the removal row. onResume refreshes the stored user info
 * while logged in, which sets logoff_flag. onClick reads that flag to decide whether the removal
 * row opens its page or only shows a toast. Every row click is routed through onClick by view id.
 */
package com.drametro.oillogistics.activity.mine;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.utils.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.login.AuthLoginUtils;
import com.drametro.oillogistics.activity.login.ForgetActivity;
import com.drametro.oillogistics.activity.login.ServiceTermsActivity;
import com.drametro.oillogistics.activity.partner.LoginPartnerActivity;
import com.drametro.oillogistics.base.BaseActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.bean.UpdateBean;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.NavItem;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.drametro.oillogistics.db.DBUtils;
import com.drametro.oillogistics.diy.DiyDialog;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.net.encryptionnet.DialogEncryptionCallback;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.ClearMemory;
import com.drametro.oillogistics.utils.JudgeStatusUtils;
import com.drametro.oillogistics.utils.MyIntent;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.PermissionsUtils;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.SystemInfoUtils;
import com.drametro.oillogistics.utils.UUIDUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are filled by SettingActivity_ViewBinding from the layout ids and are set
     * back to null by its unbind, so they must not be used after unbinding.
     */
    @BindView(R.id.nav_password_setting)
    NavItem navPassword;
    @BindView(R.id.nav_feedback_setting)
    NavItem navFeedback;
    @BindView(R.id.nav_version_setting)
    NavItem navVersion;
    @BindView(R.id.nav_clear_setting)
    NavItem navClear;
    @BindView(R.id.tv_exit_self)
    TextView tvExit;
    @BindView(R.id.nav_ystk)
    NavItem navYstk;
    @BindView(R.id.nav_zx)
    NavItem navZx;
    @BindView(R.id.nav_yhxy)
    NavItem navYhxy;
    @BindView(R.id.ll_zx)
    LinearLayout llZx;
    @BindView(R.id.actionbar)
    Actionbar actionbar;

    private boolean isStart = false;

    /**
     * 屏幕
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Written only by getUserInfo from the server's UserInfoBean, so it stays 0 until that
     * response arrives, and stays 0 for good when the user is not logged in.
     */
    private int logoff_flag;

    @Override
    protected int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this, "personal_setting");
        BaseApplication.getInstance().point(this,80);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The feedback row is forced visible only for account type 0; for any other type it keeps
        // the visibility the layout gives it.
        if(SharedPreUtil.getInstance().getAccountType()== 0){
            navFeedback.setVisibility(View.VISIBLE);
        }
        actionbar.setListener(new Actionbar.ActionbarOnClickListener() {
            @Override
            public void leftOnClickListener(View v) {
                finish();
            }

            @Override
            public void rightOnClickListener(View v) {

            }
        });
    }

    @Override
    protected void initData() {
        navFeedback.setOnClickListener(this);
        navPassword.setOnClickListener(this);
        navVersion.setOnClickListener(this);
        navClear.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        navYstk.setOnClickListener(this);
        navZx.setOnClickListener(this);
        navYhxy.setOnClickListener(this);
        // Measuring the cache can throw; the exception is caught so the screen still opens, and
        // the row keeps its layout text.
        try {
            String totalCache = ClearMemory.getTotalCacheSize(this);
            navClear.setTvActionState(totalCache);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is a first label; checkVerson replaces it when its response carries data, and it
        // stays if the request fails or returns no data.
        navVersion.setTvActionState("V" + SystemInfoUtils.getAppVersionName(this));

        navZx.setTvActionState("注销后无法恢复，请谨慎操作");
        //请求版本号
        checkVerson();

        getZx();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so logoff_flag and the saved user info are refreshed
        // each time the user comes back from a page opened here.
        if (SharedPreUtil.getInstance().getLoginStatus()) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        // The token goes as a form parameter, and the request is tagged with this activity. A
        // response with null data leaves both the saved user info and logoff_flag unchanged.
        OkGo.<BaseResponse<UserInfoBean>>post("https://app.example/api/user/user_info").params("token", SharedPreUtil.getInstance().getToken()).tag(this).execute(new DialogEncryptionCallback<BaseResponse<UserInfoBean>>(this,UserInfoBean.class) {
            @Override
            public void onSuccess(Response<BaseResponse<UserInfoBean>> response) {
                if (response.body().data != null) {
                    UserInfoBean bean = response.body().data;
                    SharedPreUtil.getInstance().saveUserInfo(bean);
                    logoff_flag = bean.getLogoff_flag();
                }
            }
        });
    }

    private void getZx() {
        // The removal row container is shown only when the server returns true. A false or null
        // value, or an error, leaves it as the layout set it, and the empty onError replaces the
        // superclass handling.
        OkGo.<BaseResponse<Boolean>>post("https://app.example/api/user/logoffFlag").tag(this).execute(new DialogCallback<BaseResponse<Boolean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponse<Boolean>> response) {
                if (response.body().data != null) {
                    if (response.body().data) {
                        llZx.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponse<Boolean>> response) {
                //doNothing
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rows are told apart by view id; an id not listed here does nothing.
        switch (v.getId()) {
            case R.id.nav_password_setting:
                //设置密码
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 2);
                ActivitySkipUtil.skip(this, ForgetActivity.class, bundle);
                break;
            case R.id.nav_feedback_setting:
                new MyIntent(this).startAct(SelfFeedBackActivity.class);
                break;
            case R.id.nav_version_setting:
                //版本
                AppTools.checkVerson(this);
                break;
            case R.id.nav_clear_setting:
                //清除缓存
                //清空浏览记录
                DBUtils.deleteAllBrowseInfo();
                // The UUID is read before clearAll wipes the default MMKV store, then written to
                // the separate "UUID" instance, so it outlives the clear; an empty value is not
                // written back.
                String uuid = UUIDUtils.getUUID();
                MMKV.defaultMMKV().clearAll();
                if(!TextUtils.isEmpty(uuid)){
                    MMKV.mmkvWithID("UUID").putString("uuid", uuid).apply();
                }

                //清空图片缓存
                clearImgCache();

                ClearMemory.cleanApplicationData(SettingActivity.this);
                MyToast.show(this, "缓存已清理");
                navClear.setTvActionState("0.0K");
                break;
            case R.id.tv_exit_self:
                //退出登录
                DiyDialog.hintTweBtnDialog(this, "是否退出登录？", new DiyDialog.HintTweBtnListener() {
                    @Override
                    public void confirm() {
                        //退出
                        JudgeStatusUtils.exitApp();
                        Bundle bundle = new Bundle();
                        if(SharedPreUtil.getInstance().getAccountType()== 1){
                            ActivitySkipUtil.skipToLogin(SettingActivity.this, LoginPartnerActivity.class, bundle);
                        }else{
                            bundle.putInt("flag", 2);
                            AuthLoginUtils.Companion.newInstance().init(SettingActivity.this, bundle);
                        }
                    }
                });
                break;
            case R.id.nav_ystk:
                //隐私条款
                Bundle b1 = new Bundle();
                b1.putString("url", "https://app.example/api/about/privacy_agreement");
                b1.putString("title", "隐私权条款");
                ActivitySkipUtil.skip(this, ServiceTermsActivity.class, b1);
                break;
            case R.id.nav_zx:
                //注销账号
                if(logoff_flag==1 || logoff_flag==4){
                    ActivitySkipUtil.skip(this, ZxActivity.class);
                }else {
                    MyToast.show(this,"您的注销申请已提交，请等待审核");
                }
                break;
            case R.id.nav_yhxy:
                Bundle b3 = new Bundle();
                b3.putString("url", "https://app.example/api/about/agreement");
                b3.putString("title", "用户协议");
                ActivitySkipUtil.skip(this, ServiceTermsActivity.class, b3);
                //用户协议
                break;
        }
    }

    private void clearImgCache() {
        // The permission depends on the API level: MANAGE_EXTERNAL_STORAGE on Android 11 (R) and
        // later, WRITE_EXTERNAL_STORAGE below. The permission is checked first and requested only
        // if missing, and deletion runs after either success. A refusal shows a toast and leaves
        // the picture cache as it is.
        PermissionsUtils.check(this, Arrays.asList(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R?Manifest.permission.MANAGE_EXTERNAL_STORAGE:Manifest.permission.WRITE_EXTERNAL_STORAGE), new PermissionsUtils.PermissionsListener() {
            @Override
            public void success() {
                PictureFileUtils.deleteAllCacheDirFile(SettingActivity.this);
            }

            @Override
            public void fail(List<String> perms) {
                PermissionsUtils.request(SettingActivity.this, perms, new PermissionsUtils.PermissionsListener() {
                    @Override
                    public void success() {
                        PictureFileUtils.deleteAllCacheDirFile(SettingActivity.this);
                    }

                    @Override
                    public void fail(List<String> perms) {
                        MyToast.show(SettingActivity.this, "授权失败");
                    }
                });
            }
        });
    }

    private void checkVerson() {
        // Sends the current version name, "android", the OS version and an empty ext. isUpdate
        // chooses between the "new version found" and the "already latest" label; an error or null
        // data keeps the label set in initData.
        OkGo.<BaseResponse<UpdateBean>>post("https://app.example/api/app_update/update")
                .tag(this)
                .params("ver", SystemInfoUtils.getAppVersionName(this))
                .params("os", "android")
                .params("osver", SystemInfoUtils.getOSVersionName())
                .params("ext", "")
                .execute(new DialogCallback<BaseResponse<UpdateBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UpdateBean>> response) {
                        if (response.body().data != null) {
                            UpdateBean bean = response.body().data;
                            if(bean.isUpdate()){
                                navVersion.setTvActionState("检查到新版本当前版本V"+ SystemInfoUtils.getAppVersionName(SettingActivity.this));
                            }else{
                                navVersion.setTvActionState("当前版本为最新版本V"+ SystemInfoUtils.getAppVersionName(SettingActivity.this));
                            }
                        }
                    }
                    @Override
                    public void onError(Response<BaseResponse<UpdateBean>> response) {

                    }
                });
    }


}
