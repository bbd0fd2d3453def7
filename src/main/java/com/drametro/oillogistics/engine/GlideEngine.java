/*
 * Adapts the picture-selector library's ImageEngine to Glide. Every load method first passes the
 * Context to ActivityCompatHelper.assertValidRequest and returns without loading when that check
 * fails; otherwise it builds a Glide request, applies size, crop and placeholder options that
 * differ per use (full image, album cover, grid cell) and loads it into the given ImageView. One
 * shared instance is handed out through a holder class, and the pause and resume methods forward
 * to Glide's request manager for the same Context.
 */
package com.drametro.oillogistics.engine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.drametro.oillogistics.R;

/**
 * Glide {@link ImageEngine} Class
 */
public class GlideEngine implements ImageEngine {

    /**
     * Return a static instance of {@link GlideEngine}
     */
    public static GlideEngine createGlideEngine() {
        // The holder idiom: the JVM initialises InstanceHolder only on first access, so the single
        // instance is created lazily and class initialisation makes that creation thread-safe.
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final GlideEngine instance = new GlideEngine();
    }


    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // When the check fails nothing is requested, so the ImageView keeps whatever it showed
        // before.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }


    /**
     * Load image
     *
     * @param context   上下文
     * @param imageView 承载图片的控件
     * @param url       图片的url
     * @param maxWidth  最大允许宽度
     * @param maxHeight 最大允许高度
     */
    @Override
    public void loadImage(Context context,  ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // Decodes at the caller's maximum size instead of the ImageView's measured size, so a
        // large source is downsampled to at most maxWidth by maxHeight.
        options.override(maxWidth, maxHeight);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载相册目录封面
     *
     * @param context    上下文
     * @param url        图片路径
     * @param imageView  承载图片ImageView
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.override(180, 180);
        // The multiplier scales the override size, so a cover is requested at 180 × 0.5 = 90
        // pixels per side.
        options.sizeMultiplier(0.5f);
        options.centerCrop();
        // The corner radius of 8 is in pixels of the decoded bitmap, not dp.
        RoundedCorners transformation = new RoundedCorners(8);
        options.transform(transformation);
        options.placeholder(R.drawable.ps_image_placeholder);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        // Grid cells load at a fixed 200 by 200 pixels, cropped to fill, with the placeholder
        // drawable shown until the image arrives.
        options.override(200, 200);
        options.centerCrop();
        options.placeholder(R.drawable.ps_image_placeholder);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * 暂停Glide请求
     */
    @Override
    public void pauseRequests(Context context) {
        // Stops the requests of the RequestManager tied to this Context; they stay paused until
        // resumeRequests is called with the same Context.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复Glide请求
     */
    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    /**
     * Private so that createGlideEngine is the only way to get an instance.
     */
    private GlideEngine() {
    }
}
