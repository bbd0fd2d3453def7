/*
 * Starts Glide loads of URLs, file paths or resources into image views, but only after checking
 * that the context can still host a load. A null view or an unusable context makes each call a
 * no-op.
 */
package com.drametro.oillogistics.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading into views through Glide.
 */
public class GlideLoad {

    /** Loads a URL, showing the placeholder while loading and when it fails. */
    public static void loadImg(Context context, String url, ImageView imageView, int placeholder) {
        if (!usable(context) || imageView == null) {
            return;
        }
        // The same drawable serves while loading and after a failure, so a broken URL looks the
        // same as the loading state.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        // Glide.with ties the request to the activity's lifecycle, so the load stops when that
        // activity stops.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /** Loads a local file path. */
    public static void loadPath(Context context, String path, ImageView imageView) {
        if (!usable(context) || imageView == null) {
            return;
        }
        Glide.with(context).load(path).into(imageView);
    }

    public static void loadResImg(Context context, int resId, ImageView imageView, int placeholder) {
        if (!usable(context) || imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        Glide.with(context).load(resId).apply(options).into(imageView);
    }

    /** Glide refuses loads for a finished activity. */
    private static boolean usable(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide.with throws for a destroyed activity, so both finishing and destroyed states
            // are rejected.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
