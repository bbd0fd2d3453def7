// Stand-in for com.hjq.permissions.Permission (XXPermissions): permission names.
package com.hjq.permissions;

public final class Permission {
    /** Notifications, a special permission granted in the system settings. */
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
    /** All-files access, a special permission granted in the system settings (Android 11+). */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
