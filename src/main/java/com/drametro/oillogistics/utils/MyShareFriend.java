/*
 * Shares content to WeChat or QQ and reports the outcome to an optional listener. Web-page cards
 * (chat or moments) and mini-program cards are built as WXMediaMessage objects and all go through
 * send. Send creates the API, checks that WeChat is installed, registers the app id and submits
 * the request. QQ gets a plain-text ACTION_SEND intent restricted to its package. On both paths,
 * success only means the request was handed to the other app, and a null activity ends in error()
 * rather than an exception.
 */
package com.drametro.oillogistics.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a link card to WeChat (chat, moments, mini program) or QQ. The listener hears
 * success once the share has been handed to the other app, error when that is not possible
 * (app missing, request refused).
 */
public class MyShareFriend {

    /**
     * Used both to create the API object and to register the app before each request.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /** Original id of the mini program that opens shared pages. */
    public static final String WX_MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";
    /**
     * The QQ intent is limited to this package, so no chooser with other apps appears.
     */
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public interface OnMyShareFriendListener {
        void success();

        void error();
    }

    public static void weixinFriend(Activity activity, String url, String img, String title, String content,
                                    OnMyShareFriendListener listener) {
        shareWebPage(activity, url, title, content, SendMessageToWX.Req.WXSceneSession, listener);
    }

    public static void weixinCircle(Activity activity, String url, String img, String title, String content,
                                    OnMyShareFriendListener listener) {
        shareWebPage(activity, url, title, content, SendMessageToWX.Req.WXSceneTimeline, listener);
    }

    /**
     * Same share with withShareTicket set to false.
     */
    public static void weixinApplets(Activity activity, String path, String cover, String title, String content,
                                     OnMyShareFriendListener listener) {
        weixinApplets(activity, path, cover, title, content, false, listener);
    }

    /**
     * Shares a mini-program page (path inside the mini program) to a WeChat chat.
     */
    public static void weixinApplets(Activity activity, String path, String cover, String title, String content,
                                     boolean withShareTicket, OnMyShareFriendListener listener) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        // webpageUrl gets the same page path as path.
        program.webpageUrl = path;
        program.userName = WX_MINI_PROGRAM_ID;
        program.path = path;
        program.withShareTicket = withShareTicket;
        // Targets the released build of the mini program.
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        message.description = content;
        if (activity != null) { // WeChat takes a mini-program card only with a thumbnail: the app's icon
            // The app icon is drawn onto a 120x120 ARGB bitmap; setBounds scales it to fill the
            // whole bitmap.
            Bitmap thumb = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
            Drawable icon = activity.getApplicationInfo().loadIcon(activity.getPackageManager());
            icon.setBounds(0, 0, 120, 120);
            icon.draw(new Canvas(thumb));
            message.setThumbImage(thumb);
        }
        // Mini-program cards always go to the chat scene, never to moments.
        send(activity, message, SendMessageToWX.Req.WXSceneSession, "miniProgram", listener);
    }

    /** Shares the link and text to QQ's share screen. */
    public static void qqShare(Activity activity, String url, String img, String title, String content,
                               OnMyShareFriendListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(QQ_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        // A null activity gives a null PackageManager, which takes the error branch below.
        PackageManager pm = activity == null ? null : activity.getPackageManager();
        // resolveActivity returns null when no activity in the QQ package handles text
        // ACTION_SEND, for example when QQ is not installed; nothing is started then.
        if (pm == null || intent.resolveActivity(pm) == null) {
            if (listener != null) {
                listener.error();
            }
            return;
        }
        // success() follows the start at once, whatever the user then does in QQ.
        activity.startActivity(intent);
        if (listener != null) {
            listener.success();
        }
    }

    private static void shareWebPage(Activity activity, String url, String title, String content, int scene,
                                     OnMyShareFriendListener listener) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = content;
        send(activity, message, scene, "webpage", listener);
    }

    private static void send(Activity activity, WXMediaMessage message, int scene, String type,
                             OnMyShareFriendListener listener) {
        boolean sent = false;
        if (activity != null) {
            // A new API object is created on every call; nothing is cached between shares.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
            // If WeChat is missing, sent stays false and the listener gets error().
            if (api.isWXAppInstalled()) {
                api.registerApp(WX_APP_ID);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction id is the type ("webpage" or "miniProgram") followed by the
                // current milliseconds.
                req.transaction = type + System.currentTimeMillis();
                req.message = message;
                req.scene = scene;
                // The boolean from sendReq alone decides between success() and error().
                sent = api.sendReq(req);
            }
        }
        // The listener may be null; the share still runs without any report.
        if (listener != null) {
            if (sent) {
                listener.success();
            } else {
                listener.error();
            }
        }
    }
}
