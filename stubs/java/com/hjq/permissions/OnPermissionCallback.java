// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all permissions were granted; all tells whether every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were denied; never tells whether they can only be granted in settings now. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
