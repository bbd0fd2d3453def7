/*
 * Uploads a local picture to the configured bucket under a generated key and reports the result to
 * a MyOSSCallBack. asyncPutImage rejects an empty path at once, builds the key with objectKey,
 * starts the SDK's asynchronous put, and passes success with the key, or the client and service
 * exceptions, to the callback through runOnUi. The callback is optional; when it is null the
 * upload still runs but no one is told the result.
 */
package com.drametro.oillogistics.oss.service;

import android.app.Activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.drametro.oillogistics.oss.MyOSSCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Uploads local pictures to the OSS bucket. Objects are named
 * folder/yyyyMMdd/&lt;millis&gt;&lt;random&gt;[_suffix].&lt;ext&gt;; the callback hears the object key on
 * the main thread.
 */
public class OssService {

    private final OSS oss;
    private final String bucket;

    public OssService(OSS oss, String bucket) {
        this.oss = oss;
        this.bucket = bucket;
    }

    /**
     * @param folder    upload folder, e.g. "uploads/face"
     * @param suffix    optional part appended to the name (e.g. the picture's number), may be null
     * @param localPath the file to upload
     */
    public void asyncPutImage(final Activity activity, String folder, String suffix, String localPath,
                              final MyOSSCallBack callBack) {
        // An empty path is reported at once on the caller's thread, with no service exception, and
        // nothing is sent.
        if (localPath == null || localPath.length() == 0) {
            if (callBack != null) {
                callBack.upFailure(new ClientException("no file to upload"), null);
            }
            return;
        }
        final String objectKey = objectKey(folder, suffix, localPath);
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, localPath);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                runOnUi(activity, new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.upSuccess(objectKey);
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, final ClientException clientException,
                                  final ServiceException serviceException) {
                runOnUi(activity, new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.upFailure(clientException, serviceException);
                        }
                    }
                });
            }
        });
    }

    private static String objectKey(String folder, String suffix, String localPath) {
        String ext = "jpg";
        int dot = localPath.lastIndexOf('.');
        // The dot must have text after it and no slash after it, so only a real file extension is
        // taken. Example: "/sdcard/DCIM/a.PNG" gives "png", while "/data/my.dir/photo" and "a."
        // keep the default "jpg".
        if (dot >= 0 && dot < localPath.length() - 1 && localPath.indexOf('/', dot) < 0) {
            ext = localPath.substring(dot + 1).toLowerCase(Locale.ROOT);
        }
        // The day folder follows the device's default time zone.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        StringBuilder name = new StringBuilder()
                .append(System.currentTimeMillis())
                .append(1000 + new Random().nextInt(9000));
        if (suffix != null && suffix.length() > 0) {
            name.append('_').append(suffix);
        }
        // A missing trailing slash is added and a null folder gives no prefix. Example: folder
        // "uploads/face", suffix "2" and path "a.PNG" give
        // "uploads/face/<yyyyMMdd>/<millis><1000-9999>_2.png".
        String base = folder == null ? "" : (folder.endsWith("/") ? folder : folder + "/");
        return base + day + "/" + name + "." + ext;
    }

    private static void runOnUi(Activity activity, Runnable runnable) {
        // Without an activity the callback runs on the thread the SDK reported on.
        if (activity != null) {
            activity.runOnUiThread(runnable);
        } else {
            runnable.run();
        }
    }
}
