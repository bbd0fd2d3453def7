// Stand-in for com.dream.life.library.throwable.utils.AppManagerUtil: the stack of open activities
// that the app adds to and removes from, finishes by class, and clears on exit.
package com.dream.life.library.throwable.utils;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Stack;

public class AppManagerUtil {
    private static volatile AppManagerUtil sInstance;

    private final Stack<Activity> mActivityStack = new Stack<>();
    private Application mApplication;

    private AppManagerUtil() {
    }

    public static AppManagerUtil getInstance() {
        if (sInstance == null) {
            synchronized (AppManagerUtil.class) {
                if (sInstance == null) {
                    sInstance = new AppManagerUtil();
                }
            }
        }
        return sInstance;
    }

    public void setApplication(Application application) {
        mApplication = application;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !mActivityStack.contains(activity)) {
            mActivityStack.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /** The activity on top of the stack (the one shown last), or null. */
    public synchronized Activity getPopActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.peek();
    }

    /** The most recent open activity of this class, or null. */
    public synchronized Activity getActivity(Class<?> cls) {
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes and removes every open activity of this class. */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity.getClass().equals(cls)) {
                mActivityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes every open activity and empties the stack. */
    public synchronized void removeAllActivity() {
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
    }
}
