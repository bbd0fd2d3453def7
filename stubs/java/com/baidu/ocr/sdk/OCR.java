// Stand-in for Baidu OCR (com.baidu.ocr.sdk.OCR): the vendor SDK needs native code and Baidu's service.
// No token is issued, and a readable image is answered with a result that recognises no words; a
// missing image is an error. Answers come on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

public class OCR {

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(-1, "no OCR service available"));
            }
        });
    }

    public void recognizeBusinessLicense(OcrRequestParams params, final OnResultListener<OcrResponseResult> listener) {
        if (listener == null) {
            return;
        }
        File image = params == null ? null : params.getImageFile();
        if (image == null || !image.canRead()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new OCRError(-2, "image file not readable"));
                }
            });
            return;
        }
        final OcrResponseResult result = new OcrResponseResult(
                "{\"log_id\":" + System.currentTimeMillis() + ",\"words_result_num\":0,\"words_result\":{}}");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
