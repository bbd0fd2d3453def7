/*
 * Base activity that fixes the setup order for screens and handles runtime permission requests.
 * onCreate removes the title, inflates setLayout, binds ButterKnife views, registers with
 * AppManagerUtil, then calls initViewAction and initData, so subclasses see bound views. onDestroy
 * reverses this: it unregisters, cancels OkGo requests tagged with the activity, unbinds and hides
 * the keyboard. A permission request stores one PermissionCall. The result comes back through
 * onRequestPermissionsResult under code 110, which runs the callback and then clears it.
 */
package com.drametro.oillogistics.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.lzy.okgo.OkGo;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.utils.AppTools;

public abstract class BaseImmerseActivity extends FragmentActivity {
    /**
     * Holds the pending permission callback. It is cleared after each result, so one request at a
     * time is expected.
     */
    private PermissionCall mPermissionCall;
    private BaseImmerseActivity activity;
    private final int permissionRequestCode = 110;
    private Unbinder unbinder;
    /**
     * 是否可以加载更多数据
     */
    protected boolean canLoad = true;
    /**
     * 当前页数，第一页为1
     */
    protected int page = 1;
    /**
     * 当前页数据条数
     */
    protected int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, or the platform rejects the window feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity = this;
        setContentView(setLayout());

        unbinder = ButterKnife.bind(this);
        AppManagerUtil.getInstance().addActivity(activity);
        // Subclass hooks run only after views are bound and the activity is registered.
        initViewAction(savedInstanceState);
        initData();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManagerUtil.getInstance().removeActivity(activity);
        // Cancels OkGo requests tagged with this activity, so their callbacks don't reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        AppTools.hideSoftInput(this);

    }

    protected abstract int setLayout();

    protected abstract void initViewAction(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * 申请运行时权限
     *
     * @param permissions 使用:Manifest.permission.xx
     */
    public void requestRunTimePermissions(String[] permissions, PermissionCall call) {
        // A null or empty array returns at once; the callback is never stored or called.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        mPermissionCall = call;
        // Below Android 6 (M), permissions are granted at install time, so success is reported
        // right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermissionGranted(permissions)) {
                requestPermission(permissions, permissionRequestCode);
            } else {
                mPermissionCall.requestSuccess();
            }
        } else {
            mPermissionCall.requestSuccess();
        }
    }

    public int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public int getScreenHeight() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 判断是否有某项权限
     *
     * @param permissions 使用:Manifest.permission.xx
     */
    public boolean checkPermissionGranted(String... permissions) {
        // True only if every listed permission is granted; stops at the first one that is not.
        boolean flag = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 是否需要提示
     */
    private boolean shouldShowRequestPermissionRationale(String[] permissions) {
        // True if at least one permission needs a rationale, meaning it was denied before without
        // "don't ask again".
        boolean flag = false;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 进行授权
     */
    private void requestPermission(final String[] permissions, final int requestCode) {
        // When a rationale is needed, a dialog is shown first. OK starts the system request, and
        // cancelling the dialog reports refused without ever asking.
        if (shouldShowRequestPermissionRationale(permissions)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.attention)
                    .setMessage(R.string.content_to_request_permission)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(BaseImmerseActivity.this, permissions, requestCode);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            mPermissionCall.refused();
                            mPermissionCall = null;
                        }
                    }).show();
        } else {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
    }

    /**
     * Only code 110 is handled here. Other codes go to super, so fragment requests still get their
     * results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            if (verifyPermissions(grantResults)) {
                mPermissionCall.requestSuccess();
                mPermissionCall = null;
            } else {
                mPermissionCall.refused();
                mPermissionCall = null;
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 检测所有的权限是否都已授予
     */
    public boolean verifyPermissions(int[] grantResults) {
        // An empty result array, which the platform delivers when the request is interrupted,
        // counts as not granted.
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
     * Resets a fresh Configuration to defaults, including a font scale of 1, and applies it on
     * every call. System font size settings therefore don't change this activity's text sizes.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    /**
     * Callback for requestRunTimePermissions: requestSuccess when everything is granted, refused
     * on a denial or a cancelled rationale dialog.
     */
    public interface PermissionCall {
        void requestSuccess();

        void refused();
    }
}
