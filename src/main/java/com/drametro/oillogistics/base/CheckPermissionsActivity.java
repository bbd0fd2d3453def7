/*
 * Asks once, on the first onResume, for whichever of needPermissions are missing, with request
 * code 0; any refusal in the reply opens a dialog whose positive button leads to the app's system
 * settings. needPermissions is a protected field, so a subclass that changes it must do so before
 * that first resume. needPermission and the resume check share deniedOf, so both test exactly the
 * same way. The flag lives on the instance, so a recreated activity (for example after rotation)
 * asks again.
 */
package com.drametro.oillogistics.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens that need needPermissions (read/write storage): on the first resume the missing ones are
 * asked for; a refusal shows a dialog that leads to the app's settings.
 */
public class CheckPermissionsActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Checked once per screen, so a refusal is not asked again on every resume.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            // The flag is cleared before asking because the system permission dialog pauses and
            // resumes this screen; otherwise each resume would ask again.
            isNeedCheck = false;
            List<String> denied = deniedOf(needPermissions);
            if (!denied.isEmpty()) {
                ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * True when any of the permissions is not granted.
     */
    protected boolean needPermission(String... permissions) {
        return !deniedOf(permissions).isEmpty();
    }

    /**
     * Keeps the order of the given permissions; an empty argument gives an empty list, which means
     * nothing is missing.
     */
    private List<String> deniedOf(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Replies to other request codes, such as those of subclasses, are left to them.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty grantResults, as from an interrupted request, passes this loop, so no dialog
        // shows then.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showMissingPermissionDialog();
                return;
            }
        }
    }

    private void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: uri with this app's own name opens this app's details page.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                })
                .setCancelable(false)
                .show();
    }
}
