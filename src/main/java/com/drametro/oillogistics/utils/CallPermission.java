package com.drametro.oillogistics.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone calls through the dialer, and the storage permissions the app asks for.
 */
public class CallPermission {

    /** The platform's customer-service line. */
    public static final String CUSTOMER_SERVICE_PHONE = "4000000000";

    public static final String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static void callCustomerservicePhone(Context context) {
        callPhone(context, CUSTOMER_SERVICE_PHONE);
    }

    /** Opens the dialer with the number filled in; the user confirms the call there. */
    public static void callPhone(Context context, String phone) {
        if (context == null) {
            return;
        }
        if (StringUtils.isNullOrEmpty(phone)) {
            MyToast.show(context, "暂无联系电话");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
