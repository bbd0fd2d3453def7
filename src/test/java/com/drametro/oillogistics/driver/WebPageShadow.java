package com.drametro.oillogistics.driver;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.webkit.WebView;

import com.drametro.oillogistics.base.ApiHostInterceptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for a device's web engine, which Robolectric lacks: a web view given an http(s) URL fetches
 * the page (where the app's requests go, see ApiHostInterceptor), or is given the page's markup
 * (loadDataWithBaseURL), then reports it to the app's clients as a device does (page started, title
 * received, progress done, page finished), answers getTitle with the page's title and keeps the page's
 * text for the driver's dump.
 */
@Implements(WebView.class)
public class WebPageShadow extends ShadowWebView {
    private static final Pattern TITLE = Pattern.compile("(?is)<title[^>]*>(.*?)</title>");
    private static final Pattern BODY = Pattern.compile("(?is)<body[^>]*>(.*?)</body>");

    @RealObject private WebView view;
    private String title;
    private String text;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        if (!url.startsWith("http")) return;
        String html = "";
        try (InputStream in = new URL(ApiHostInterceptor.redirect(url)).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.out.println("(web page not loaded: " + url + ": " + e + ")");
        }
        show(url, html);
    }

    /** A page given as markup is shown as a fetched one; the clients hear the base URL, else about:blank. */
    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        show(baseUrl == null ? "about:blank" : baseUrl, data == null ? "" : data);
    }

    private void show(String url, String html) {
        Matcher t = TITLE.matcher(html);
        Matcher b = BODY.matcher(html);
        String pageTitle = t.find() ? Html.fromHtml(t.group(1), Html.FROM_HTML_MODE_COMPACT).toString().trim() : "";
        String pageText = Html.fromHtml(b.find() ? b.group(1) : html, Html.FROM_HTML_MODE_COMPACT).toString().trim();
        new Handler(Looper.getMainLooper()).post(() -> { // the clients set by then hear it, as on a device
            title = pageTitle;
            text = pageText;
            if (getWebViewClient() != null) getWebViewClient().onPageStarted(view, url, null);
            if (getWebChromeClient() != null) {
                getWebChromeClient().onReceivedTitle(view, pageTitle);
                getWebChromeClient().onProgressChanged(view, 100);
            }
            if (getWebViewClient() != null) getWebViewClient().onPageFinished(view, url);
        });
    }

    @Implementation
    @Override
    protected String getTitle() {
        return title;
    }

    /** The loaded page's text, its blocks a line each; null before a page has loaded. */
    public String getText() {
        return text;
    }
}
