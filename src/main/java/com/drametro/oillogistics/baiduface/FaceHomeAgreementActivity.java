/*
 * Shows the web page named by the "url" intent extra in a WebView and answers the page's file
 * upload requests by opening the camera or a chooser, then hands the picked URIs back to the page.
 * initViewAction finds the views, sets up the WebView through initWebView and loads the URL. A
 * load error swaps the page for a refresh view, and tapping that view reloads. An upload request
 * stores the WebView's callback in mUploadMessage or mUploadCallbackAboveL and starts an activity
 * under PHOTO_REQUEST or VIDEO_REQUEST. onActivityResult then delivers the result and clears the
 * callback. Whether a request records video depends on isVideo, which is set from the last URL the
 * page navigated to.
 */
package com.drametro.oillogistics.baiduface;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.base.BaseActivity;

import java.io.File;

public class FaceHomeAgreementActivity extends BaseActivity {

    WebView webView;
    ProgressBar mProgressBar;

    ImageView imgBack;
    ImageView imgMore;
    LinearLayout linearWebview;
    LinearLayout linearRefresh;
    RelativeLayout relaWebview;

    public boolean mPageFinish;
    public boolean mProgress90;
    public String mUrl;

    /**
     * Output URI for the capture intent built in showPhotoChooser. It is used as the result when a
     * capture succeeds but returns no intent data.
     */
    private Uri imageUri;
    private final static int PHOTO_REQUEST = 100;
    private final static int VIDEO_REQUEST = 110;

    /**
     * Callback from the openFileChooser overloads, which takes a single URI.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser, which takes an array of URIs. While it is set, results go
     * through onActivityResultAboveL.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    private String acceptType;

    /**
     * Set by the WebViewClient when a URL being opened contains "vedio". It makes the next upload
     * request use recordVideo instead of the photo chooser.
     */
    private boolean isVideo = false;

    /**
     * Receives the page's upload requests. Each handler stores its callback and then starts either
     * video recording or the photo chooser, depending on isVideo.
     */
    public class MyChromeWebClient extends WebChromeClient {
        // 旧版 WebView 的文件选择回调
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadMessage = valueCallback;
            if (isVideo) {
                recordVideo();
            } else {
                startGetPhoto();
            }
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            if (isVideo) {
                recordVideo();
            } else {
                startGetPhoto();
            }
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            if (isVideo) {
                recordVideo();
            } else {
                startGetPhoto();
            }
        }

        /**
         * Keeps only the first accepted MIME type. Returning true tells the WebView that the
         * activity has taken the request and will call filePathCallback later.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            acceptType = fileChooserParams.getAcceptTypes()[0];
            if (isVideo) {
                recordVideo();
            } else {
                startGetPhoto();
            }
            return true;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_face_home_agreement;
    }

    @Override
    protected void initViewAction(Bundle savedInstanceState) {
        mUrl = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webview_detail);
        mProgressBar = findViewById(R.id.webProgressBar);

        imgBack = findViewById(R.id.img_back);
        imgMore = findViewById(R.id.img_more);
        linearWebview = findViewById(R.id.linear_webview);
        linearRefresh = findViewById(R.id.linear_refresh);
        relaWebview = findViewById(R.id.rela_webview);

        // initWebView must run before loadUrl so the settings and clients are in place for the
        // first load.
        initWebView();
        webView.loadUrl(mUrl);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceHomeAgreementActivity.this.onBackPressed();
            }
        });

        // Tapping the refresh area reloads the page and swaps the refresh view back for the page
        // container, undoing showLoadError.
        linearWebview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
                relaWebview.setVisibility(View.VISIBLE);
                linearRefresh.setVisibility(View.GONE);
            }
        });

        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSaveFormData(true); //设置webview保存表单数据
        webSettings.setSupportZoom(true); // 设置支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。
        webSettings.setDisplayZoomControls(false);//去掉缩放按钮
        webSettings.setUseWideViewPort(true);
        webView.setInitialScale(1);
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setBlockNetworkImage(false); //支持显示网络图片
        webSettings.setDomStorageEnabled(true); //开启 DOM storage API 功能
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDefaultTextEncodingName("utf-8"); //设置文本编码
        webSettings.setLoadsImagesAutomatically(true); // 自动加载图片
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 设置可以访问文件
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // Text is drawn at 230 percent of its normal size.
        webSettings.setTextZoom(230);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mUrl = url;

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showLoadError();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        // Every navigation loads inside this WebView. The URL is checked first so the upload mode
        // matches the page being opened, and any load error is handed to showLoadError.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    // 这里需要判断视频后缀名
                    isVideo = url.contains("vedio");
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showLoadError();
            }
        });
        // The chrome client is what receives the page's file input requests.
        webView.setWebChromeClient(new MyChromeWebClient());
    }

    /** A failed page load hides the page and the more button and shows the refresh view. */
    private void showLoadError() {
        relaWebview.setVisibility(View.GONE);
        linearRefresh.setVisibility(View.VISIBLE);
        imgMore.setVisibility(View.GONE);
    }

    //进度条90后返回200刷新到100%
    public void startProgress90to100() {
        // Posts one delayed update for each step from 901 upward, each 2 ms after the one before,
        // so step 901 runs about 1802 ms after the call. The step that sets 1000 hides the bar.
        int i = 900;
        while (i <= 1000) {
            i++;
            int progress = i;
            mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setProgress(progress);
                    if (progress == 1000) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            }, i * 2);
        }
    }

    //防止键盘上的back键跳到其他窗口
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first. With no history left it blanks the page, finishes
        // the activity and returns false.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();   //返回webView的上一页面
                return true;
            } else {
                webView.loadUrl("about:blank");//清空WebView
                finish();
            }

        }
        return false;
    }

    //在WebActivity停止浏览页面的事件中,这样写:
    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    //在WebActivity继续浏览页面的事件中,这样写:
    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
        // 非横屏时固定为竖屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent and its clients are cleared before destroy. This
        // keeps the destroyed view out of the layout and stops callbacks into this activity, and
        // nulling the field drops the activity's reference.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
                        if (parent != null) {
                            parent.removeView(webView);
                        }
            webView.removeAllViews();
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void initData() {

    }

    private void showPhotoChooser() {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // The capture file sits in the root of external storage and is named by the current
        // thread's CPU time in milliseconds.
        File file  = new File(Environment.getExternalStorageDirectory().getPath() +"/"+ SystemClock.currentThreadTimeMillis() + ".jpg");
        imageUri = Uri.fromFile(file);
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){//在Android 7.0 Intent中传递 file://Uri 形式，则在拍照时，会导致拍照异常闪退，照相机应用无法启动
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);//解决7.0拍照闪退
        }
        // The capture intent is offered next to the gallery pick in one chooser and writes to
        // imageUri. The read grant is added from Android 7.0 on, because imageUri comes from the
        // FileProvider there.
        Intent vedeoIntent = new Intent();
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            vedeoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
        vedeoIntent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        vedeoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Photo Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{vedeoIntent});
        // Whatever is picked returns under PHOTO_REQUEST, even a capture made through the extra
        // option.
        startActivityForResult(chooserIntent, PHOTO_REQUEST);
    }

    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks for high quality, and the duration limit is 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, VIDEO_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_REQUEST || requestCode == VIDEO_REQUEST) {
            // Nothing is answered when no callback is waiting, for example for a second result
            // after the callback was already cleared.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
            // Null when the user cancels or no intent came back. Only the single-URI callback uses
            // this value.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                // The callback is cleared after delivery, so a later result cannot answer the same
                // request twice.
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }

        }
    }

    /**
     * Builds the URI array for the onShowFileChooser callback. On success it takes imageUri when
     * no data came back, otherwise the clip items, and the data string wins when both are present.
     * For example, two clip items and no data string give a two-element array.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if ((requestCode != PHOTO_REQUEST && requestCode != VIDEO_REQUEST) || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};

            }
        } else if (requestCode == VIDEO_REQUEST) {
            // Reached only when a video recording did not return OK. The array callback then gets
            // an empty array and is cleared, so the final delivery below is skipped.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                //  一: 当用户已经选择一个视频后, 系统弹出确定框, 点击确定
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    //  二: 系统弹出确定框, 点击取消 (三: 第一次选择文件/视频时, 点击取消直接返回, 不需要任何处理)
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        }

        // For a photo request that did not return OK, results is still null and is delivered as
        // null. The callback is then cleared whichever branch ran.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * Photo requests go through the combined gallery and capture chooser.
     */
    private void startGetPhoto() {
        // 打开图片选择
        showPhotoChooser();
    }
}
