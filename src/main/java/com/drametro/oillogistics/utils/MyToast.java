/*
 * Keeps at most one toast alive through a static field. Every show first cancels the current toast
 * and then creates and shows a new short one from the application context. Null context or message
 * is ignored silently.
 */
package com.drametro.oillogistics.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * One toast at a time: a new message replaces the one on screen.
 */
public class MyToast {

    /**
     * Shared by all callers; null when nothing is showing or after cancelToast.
     */
    private static Toast toast;

    public static void show(Context context, CharSequence msg) {
        if (context == null || msg == null) {
            return;
        }
        // Cancelling first makes a new message replace the old one instead of queueing behind it.
        cancelToast();
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        // The resource id is resolved to text and takes the same path as a text message.
        show(context, context.getString(resId));
    }

    /**
     * Same message, shown in the middle of the screen.
     */
    public static void customToast(Context context, CharSequence msg) {
        if (context == null || msg == null) {
            return;
        }
        cancelToast();
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        // Centred with zero x and y offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
