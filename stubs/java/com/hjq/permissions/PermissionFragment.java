// Stand-in for com.hjq.permissions.PermissionFragment (XXPermissions): a headless fragment that
// asks for the denied permissions (settings page for special ones, then the system dialog for
// runtime ones), reads the real state afterwards and hands the result to the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_SPECIAL = 1026;
    private static final int REQUEST_RUNTIME = 1027;

    private ArrayList<String> mPermissions;
    private OnPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private boolean mRequested;

    static void launch(Activity activity, ArrayList<String> permissions, OnPermissionInterceptor interceptor,
                       OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPermissions == null) {
            // Recreated by the system without its request: nothing to do.
            detach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRequested || mPermissions == null) {
            return;
        }
        mRequested = true;
        List<String> special = new ArrayList<>();
        for (String permission : XXPermissions.getDenied(getActivity(), mPermissions)) {
            if (XXPermissions.isSpecial(permission)) {
                special.add(permission);
            }
        }
        if (special.isEmpty()) {
            requestRuntimePermissions();
        } else {
            startActivityForResult(XXPermissions.getSettingIntent(getActivity(), special), REQUEST_SPECIAL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SPECIAL) {
            requestRuntimePermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_RUNTIME) {
            finishRequest();
        }
    }

    private void requestRuntimePermissions() {
        List<String> runtime = new ArrayList<>();
        for (String permission : XXPermissions.getDenied(getActivity(), mPermissions)) {
            if (!XXPermissions.isSpecial(permission)) {
                runtime.add(permission);
            }
        }
        if (runtime.isEmpty() || Build.VERSION.SDK_INT < 23) {
            finishRequest();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        }
    }

    private void finishRequest() {
        Activity activity = getActivity();
        detach();
        if (activity != null) {
            dispatchResult(activity, activity, mPermissions, mInterceptor, mCallback);
        }
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Splits the permissions by their current state and tells the interceptor. */
    static void dispatchResult(Activity activity, Context context, List<String> permissions,
                               OnPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> denied = XXPermissions.getDenied(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        boolean never = false;
        for (String permission : denied) {
            // Denied for good: special ones, and runtime ones the system will not ask for again.
            if (XXPermissions.isSpecial(permission) || activity == null || Build.VERSION.SDK_INT < 23
                    || !activity.shouldShowRequestPermissionRationale(permission)) {
                never = true;
            }
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, permissions, denied, never, callback);
        }
    }
}
