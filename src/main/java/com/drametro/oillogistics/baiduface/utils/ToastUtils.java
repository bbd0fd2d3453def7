package com.drametro.oillogistics.baiduface.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Long toast in the middle of the screen, for the face flow's messages.
 */
public class ToastUtils {

    public static void showCustomToast(Context context, String msg) {
        if (context == null || msg == null) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
