/*
 * Runs an image pick only once camera and storage permissions are granted; otherwise it asks for
 * them and keeps the pick as a Runnable in pending. BaseActivity's permission result calls
 * retry(), which reruns that stored call with the same arguments, so the caller never has to call
 * again. Type 2 opens the camera; any other type opens the gallery with Glide loading the
 * thumbnails. Only the ratio form of onClick installs CutCompressEngine, which crops and shrinks
 * each image before it reaches onActivityResult.
 */
package com.drametro.oillogistics.base;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.drametro.oillogistics.engine.GlideEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图上传：拍照或从相册选图，结果以 PictureConfig.CHOOSE_REQUEST (188) 回到页面的 onActivityResult。
 * Missing permissions are asked for first with BaseActivity.PERMISSION_REQUEST_CODE (110); once
 * they are granted BaseActivity runs the pick again (retry()).
 */
public class CustomHelper {
    /**
     * Holds at most one waiting pick: a newer pick replaces it, and it is cleared as soon as a
     * pick actually opens.
     */
    private Runnable pending;

    public static CustomHelper init() {
        return new CustomHelper();
    }

    /**
     * 单张图片
     *
     * @param type 1 相册, 2 拍照
     */
    public void onClick(Activity activity, int type) {
        // A null engine means no crop or compression; the picker returns the image as it was.
        pick(activity, type, null);
    }

    /**
     * 单张图片，裁成 aspectX:aspectY（取中间部分），以压缩图（getCompressPath）交回
     *
     * @param type 1 相册, 2 拍照
     */
    public void onClick(Activity activity, int type, int aspectX, int aspectY) {
        pick(activity, type, new CutCompressEngine(aspectX, aspectY));
    }

    private void pick(Activity activity, int type, CutCompressEngine cut) {
        // Stored before the check, so that if a request is made, retry() can repeat this exact
        // call with the same arguments once the user grants.
        pending = () -> pick(activity, type, cut);
        if (!hasPermissions(activity, type)) {
            return;
        }
        // Cleared once permissions are present, so a later, unrelated grant does not open this
        // pick a second time.
        pending = null;
        // Only 2 means the camera; 1, 0 or any other value falls to the gallery.
        if (type == 2) {
            PictureSelectionCameraModel camera = PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofImage());
            if (cut != null) {
                camera.setCompressEngine(cut);
            }
            camera.forResultActivity(PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelectionModel gallery = PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE);
            if (cut != null) {
                gallery.setCompressEngine(cut);
            }
            gallery.forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * 多张图片
     *
     * @param maxNum     最多可选图片数
     * @param selectList 已选图片：相册中显示为已选，相册的结果替换它们；拍的照片由页面加在其后
     * @param type       1 相册, 2 拍照
     */
    public void onPublishMultiClick(Activity activity, int maxNum, List<LocalMedia> selectList, int type) {
        // Same wait-and-retry pattern as pick, keeping maxNum and selectList for the rerun.
        pending = () -> onPublishMultiClick(activity, maxNum, selectList, type);
        if (!hasPermissions(activity, type)) {
            return;
        }
        pending = null;
        if (type == 2) {
            // The camera ignores maxNum and selectList and returns one photo.
            PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofImage())
                    .forResultActivity(PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setMaxSelectNum(maxNum)
                    .setSelectedData(selectList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * Runs the pick that waited for permissions, if any.
     */
    void retry() {
        // Cleared before running because the rerun sets pending itself again if permissions are
        // still missing; clearing afterwards would lose that.
        Runnable run = pending;
        pending = null;
        if (run != null) {
            run.run();
        }
    }

    /**
     * True when camera (for type 2) and storage are granted; otherwise asks for the missing ones.
     */
    private boolean hasPermissions(Activity activity, int type) {
        List<String> permissions = new ArrayList<>();
        // CAMERA is asked for only when taking a photo.
        if (type == 2) {
            permissions.add(Manifest.permission.CAMERA);
        }
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        // The reply goes to the activity's onRequestPermissionsResult; only a BaseActivity host
        // turns a full grant into retry().
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]),
                BaseActivity.PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * Cuts the middle aspectX:aspectY part out of each picked image, scales it to at most MAX_SIDE
     * and writes it as a JPEG in the cache; the picker then reports it as the compressed path.
     */
    private static class CutCompressEngine implements CompressFileEngine {
        private static final int MAX_SIDE = 1080;
        private final int aspectX;
        private final int aspectY;

        CutCompressEngine(int aspectX, int aspectY) {
            // Zero or negative ratio parts become 1, so the divisions in cut never divide by zero.
            this.aspectX = Math.max(aspectX, 1);
            this.aspectY = Math.max(aspectY, 1);
        }

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            for (Uri uri : source) {
                // The picker looks the result up by the path it gave: the uri text for content
                // uris, the file path otherwise.
                String key = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? uri.toString() : uri.getPath();
                // A null path from cut makes the picker keep the original image for that entry.
                call.onCallback(key, cut(context, uri));
            }
        }

        private String cut(Context context, Uri uri) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    return null;
                }
                int width = bitmap.getWidth();
                // The crop is taken full width first and then narrowed if too tall, for example
                // 4000x3000 at 1:1 gives height 4000 > 3000, so height 3000 and width 3000;
                // integer division can drop a pixel.
                int height = width * aspectY / aspectX;
                if (height > bitmap.getHeight()) {
                    height = bitmap.getHeight();
                    width = height * aspectX / aspectY;
                }
                // Centred: in that example x = (4000 - 3000) / 2 = 500 and y = 0.
                Bitmap part = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                        (bitmap.getHeight() - height) / 2, width, height);
                // Only shrinks, never enlarges: 3000x3000 gives scale 1080 / 3000 = 0.36, so
                // 1080x1080; a crop already 1080 or smaller stays as it is.
                float scale = Math.min(1f, (float) MAX_SIDE / Math.max(width, height));
                if (scale < 1f) {
                    part = Bitmap.createScaledBitmap(part, Math.round(width * scale), Math.round(height * scale), true);
                }
                File out = new File(context.getCacheDir(), "cut_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream os = new FileOutputStream(out)) {
                    // JPEG at quality 85, whatever format the source had.
                    part.compress(Bitmap.CompressFormat.JPEG, 85, os);
                }
                return out.getAbsolutePath();
            } catch (Exception e) {
                // The picker then hands back the image as it was picked.
                return null;
            }
        }
    }
}
