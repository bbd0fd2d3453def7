package com.drametro.oillogistics.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.CustomerDialog;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the app's screens: the layout from setLayout() (or the view getLayout() gives), ButterKnife
 * binding, the activity stack, a white status bar unless setEnable(false) was called, paging state,
 * a loading dialog and runtime permission helpers.
 * Hooks run in this order: initViewAction, initObserveAbstract, initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request code of the permission requests made here and by CustomHelper.
     */
    public static final int PERMISSION_REQUEST_CODE = 110;

    protected Activity activity;
    protected ImmersionBar mImmersionBar;
    /**
     * 选图上传，needUpLoadPics() / needCutUpLoadPics() 之后可用
     */
    protected CustomHelper customHelper;
    /**
     * 选图方式：1 相册, 2 拍照
     */
    protected int picSeletorType;
    /**
     * 读写权限
     */
    protected List<String> storagePermissions = Arrays.asList(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
    /**
     * 是否可以加载更多数据
     */
    protected boolean canLoad = true;
    /**
     * 当前页数，第一页为1
     */
    protected int page = 1;
    /**
     * 每页数据条数
     */
    protected int pageSize = 10;

    private boolean enable = true;
    private Unbinder unbinder;
    private final Point point = new Point();
    private CustomerDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        activity = this;
        View layout = getLayout();
        if (layout != null) {
            setContentView(layout);
        } else {
            setContentView(setLayout());
        }
        unbinder = ButterKnife.bind(this);
        AppManagerUtil.getInstance().addActivity(this);
        initViewAction(savedInstanceState);
        // initViewAction may have switched the default status bar off to set its own.
        if (enable && isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initObserveAbstract();
        initData();
    }

    protected abstract int setLayout();

    protected abstract void initViewAction(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * A ready view to show instead of the setLayout() resource; null uses setLayout().
     */
    protected View getLayout() {
        return null;
    }

    /**
     * Runs between initViewAction and initData.
     */
    protected void initObserveAbstract() {
    }

    /**
     * false: no status bar set up by this class.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * false: this screen sets up the status bar itself.
     */
    protected void setEnable(boolean enable) {
        this.enable = enable;
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Transparent status bar over the screen's own header: titleView is padded down by the status
     * bar height, light status bar text.
     */
    protected void initTransImmersionBar(View titleView) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .titleBar(titleView)
                .keyboardEnable(true)
                .init();
    }

    /**
     * The status bar set-up of this screen, to change and init() again.
     */
    protected ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        return mImmersionBar;
    }

    /**
     * 需要选图上传的页面调用
     */
    protected void needUpLoadPics() {
        customHelper = CustomHelper.init();
    }

    /**
     * 需要选图并裁剪（如头像，customHelper.onClick 带比例）的页面调用
     */
    protected void needCutUpLoadPics() {
        customHelper = CustomHelper.init();
    }

    /**
     * Raw screen position of the last touch-down, where long-press menus open.
     */
    public Point getPoint() {
        return point;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            point.x = (int) ev.getRawX();
            point.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The dialog is made on first use; later calls only change its text when one is given.
     */
    public void showLoading(String loadingText) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new CustomerDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setMessage("请求中");
        }
        if (!StringUtils.isNullOrEmpty(loadingText)) {
            mLoadingDialog.setMessage(loadingText);
        }
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * True when any of the permissions is not granted yet.
     */
    public boolean needPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public boolean needPermission(List<String> permissions) {
        return needPermission(permissions.toArray(new String[0]));
    }

    /**
     * Asks for those of the permissions that are not granted; a refusal shows the settings dialog.
     */
    public void checkPermissions(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
            } else if (customHelper != null) {
                customHelper.retry();
            }
        }
    }

    /**
     * 检测所有的权限是否都已授予；空结果（请求被打断）算作未授予
     */
    public boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提示缺少权限，“设置”打开本应用的系统设置页
     */
    protected void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                })
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        AppManagerUtil.getInstance().removeActivity(this);
        // Requests tagged with this screen don't call back into it after it is gone.
        OkGo.getInstance().cancelTag(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppTools.hideSoftInput(this);
    }
}
