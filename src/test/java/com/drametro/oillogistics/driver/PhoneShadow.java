/*
 * Makes an activity start fail as it would on a device when the target package is not installed.
 * The package is looked up first, and only a found package reaches Robolectric's normal start.
 */
package com.drametro.oillogistics.driver;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/** The phone starting an activity: an intent for a package the phone doesn't hold fails as Android's does; others as Robolectric's. */
@Implements(Instrumentation.class)
public class PhoneShadow extends ShadowInstrumentation {
    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
            Activity target, Intent intent, int requestCode, Bundle options) {
        // An explicit component's package takes precedence over the intent's package; an intent
        // naming neither skips the lookup and starts as usual.
        String pkg = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
        try {
            if (pkg != null) who.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown as ActivityNotFoundException so the app's own catch for a missing app runs.
            throw new ActivityNotFoundException("No Activity found to handle " + intent);
        }
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }
}
