/*
 * Holds one activity and opens another activity class from it with a plain explicit intent, with
 * no extras or flags.
 */
package com.drametro.oillogistics.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts another screen from the given activity.
 */
public class MyIntent {

    private final Activity activity;

    public MyIntent(Activity activity) {
        this.activity = activity;
    }

    public void startAct(Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }
}
