/*
 * Shows a web page in a wrapped WebView whose address comes from the view model. Every intent
 * extra is copied as a string into map, initData passes it to getUrl, and the observed result is
 * loaded. A non-empty errorData shows a confirm dialog whose confirm action closes the page. The
 * WebView runs JavaScript with DOM storage and lets page script close the page. It sends non-http
 * links and downloads to other apps and bridges the page's file picker through request code 1 to
 * onActivityResult. mIsDownload links the link handler and the download listener, so a download
 * callback that follows a handed-off link is skipped once.
 */
package com.drametro.oillogistics.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lxj.xpopup.XPopup
import com.drametro.oillogistics.R
import com.drametro.oillogistics.base.newbase.base.BaseVMActivity
import com.drametro.oillogistics.databinding.ActivityMywebview1Binding
import com.drametro.oillogistics.utils.StringUtils
import com.drametro.oillogistics.vm.MyWebViewVM

/**
 * webview专用activity
 */
class MyWebActiity1 : BaseVMActivity<ActivityMywebview1Binding,MyWebViewVM>() {

    private val urlList: List<String> = ArrayList()

    /**
     * Set in onShowFileChooser and answered in onActivityResult; it stays null when no picker is
     * pending.
     */
    var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Extras that are not strings are stored as "", because getString falls back to the default
     * for them.
     */
    var map: HashMap<String, String> = HashMap()
    /**
     * Set false after a link is handed to another app, and reset to true after every download
     * callback.
     */
    private var mIsDownload = true

    override fun initViewAction(savedInstanceState: Bundle?) {
        intent.extras?.apply {
            for (key in keySet()) {
                val value = getString(key, "")
                map[key] = value
            }
        }

        mDataBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        initWebView()
    }

    override fun initData() {
        mViewModel.getUrl(map)
    }

    override fun setLayout() = R.layout.activity_mywebview1

    override fun initObserve() = with(mViewModel){
        // The !! assumes the view model never posts a null url value.
        url.observe(this@MyWebActiity1){
            mDataBinding.webView.loadUrl(it!!.url)
        }
        url.state.observe(this@MyWebActiity1){
            Log.e("------------hhhhhhhh---------", url.errorData.toString()+"")
            // A state change with no error message shows nothing, so only failures open the
            // dialog.
            if (!url.errorData.isNullOrEmpty()){
                XPopup.Builder(this@MyWebActiity1)
                    .isDestroyOnDismiss(true)
                    .asConfirm(null, mViewModel.url.errorData,
                        "取消","确定",
                        {
                            finish()
                        },null,true).show()
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the page's own history first and closes the activity only at its
        // start.
        if(mDataBinding.webView.canGoBack()) {
            mDataBinding.webView.goBack()
        }else{
            finish()
        }
    }

    @SuppressLint("WebViewApiAvailability", "SetJavaScriptEnabled")
    private fun initWebView() {
        val webView = mDataBinding.webView
        webView.hideBrowserController()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //LOLLIPOP以上版本支持混合模式
            webView.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //兼容模式：允许http图片等，不允许http脚本
        }
        val settings = webView.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Page script can call this activity's @JavascriptInterface methods through the name
        // "test", e.g. test.hello().
        mDataBinding.webView.webView.addJavascriptInterface(this@MyWebActiity1,"test" )

        webView.webView.webChromeClient=object:WebChromeClient(){
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // The callback is stored before the picker starts. If the launch throws, it is
                // cleared and false is returned, so the WebView treats the request as not handled.
                mFilePathCallback = filePathCallback
                val intent = fileChooserParams.createIntent()
                try {
                    startActivityForResult(intent, 1)
                } catch (e: Exception) {
                    mFilePathCallback = null
                    return false
                }
                return true
            }

        }

        webView.webView.webViewClient = object : WebViewClient() {
            // 在页面加载完成时调用
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                val webTitle = view.title
                if (!StringUtils.isNullOrEmpty(webTitle)) {
                    // Skips a title that is part of the URL, such as the URL itself, and keeps the
                    // previous title text.
                    if (!url.contains(webTitle!!)) {
                        mDataBinding.tvTitle.text = webTitle
                    }
                }
            }
            // 非http(s)链接交给系统处理
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                val src = uri.toString()
                // Any scheme beginning with "http" stays in the WebView; returning false lets it
                // load the page itself.
                if (src.startsWith("http") || src.startsWith("https")) {
                    return false
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(src))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // With component and selector cleared, the intent resolves only by action,
                        // category and data.
                        intent.component = null
                        intent.selector = null
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        mIsDownload = false
                        return true
                    } catch (e: Exception) {
                        // When no app takes the link, control falls through to return false and
                        // the WebView tries the URL itself.
                        e.printStackTrace()
                    }
                }
                return false
            }

        }
        webView.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if(mIsDownload) {
                val intent = Intent(Intent.ACTION_VIEW)
                val content_url = Uri.parse(url)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = content_url
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            mIsDownload = true
        }
    }

    @JavascriptInterface
    fun hello(){
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // Results for request code 1 with no pending picker callback are ignored.
            if (null == mFilePathCallback) {
                return
            }
            val results = ArrayList<Uri>()
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val dataString = data.dataString
                    // The literal "null" is filtered along with null and empty, so the page gets
                    // no bogus Uri.
                    if (null != dataString && "" != dataString && "null" != dataString) {
                        results.add(Uri.parse(dataString))
                    }
                }
            }
            // The callback is always answered, with one Uri or an empty array, so the page's
            // picker completes even on cancel.
            mFilePathCallback!!.onReceiveValue(if (results.size > 0) arrayOf(results[0]) else arrayOf())
        }

    }

}
