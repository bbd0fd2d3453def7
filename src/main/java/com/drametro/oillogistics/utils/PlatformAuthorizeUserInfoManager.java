/*
 * Wraps ShareSDK platforms for third-party sign-in: each entry point looks up a Platform by name
 * and either authorizes it or requests the user's profile. The WeChat and QQ login entries take a
 * caller listener and drop any existing authorization first. The QZone, WechatMoments and
 * WechatFavorite entries use the built-in MyPlatformActionListener, which only shows toasts. That
 * listener posts through the activity given to the constructor, so that activity must still be
 * alive when ShareSDK calls back.
 */
package com.drametro.oillogistics.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;

import java.util.HashMap;

/**
 * 1、第三方登录授权管理
 * 2、第三方登录获取用户信息管理
 *
 */
public class PlatformAuthorizeUserInfoManager {

    /**
     * Kept for the lifetime of this manager and used by MyPlatformActionListener to reach the UI
     * thread.
     */
    private Activity activity;

    /**
     * Created once in the constructor and shared by the doAuthorize overloads that take no
     * listener.
     */
    private MyPlatformActionListener myPlatformActionListener = null;



    public PlatformAuthorizeUserInfoManager(Activity activity) {
        this.activity = activity;
        myPlatformActionListener = new MyPlatformActionListener();
    }

    /**
     * 微信登录
     *
     */
    public void WeiXinAuthorize(PlatformActionListener listener){
        // Uses the listener overload of doUserInfo, which turns SSO off and removes any cached
        // account before requesting the profile.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        doUserInfo(platform,listener);
    }

    /**
     * qq登录
     *
     */
    public void qqAuthorize(PlatformActionListener listener){
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        doUserInfo(platform,listener);
    }

    public void qqZoneAuthorize(){
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        // These three entries use the single-argument doAuthorize, so they report only through the
        // built-in toast listener.
        doAuthorize(platform);
    }

    public void whatMomentsAuthorize(){
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        doAuthorize(platform);
    }

    public void wechatFavoriteAuthorize(){
        Platform platform = ShareSDK.getPlatform(WechatFavorite.NAME);
        doAuthorize(platform);
    }

    /**
     * 第三方登录授权
     *
     */
    public void doAuthorize(Platform plat){
        if(plat != null){
            // 是否已经授权，已经授权的情况下先取消授权
            plat.setPlatformActionListener(myPlatformActionListener); // 设置事件回调
            // If the platform is already authorized, this call only removes the account and
            // returns without authorizing. A second call is then needed to start a new
            // authorization.
            if(plat.isAuthValid()) {
                plat.removeAccount(true); // 移除授权状态和本地缓存
                return;
            }
            plat.authorize();//单独授权
        }
    }

    public void doAuthorize(Platform plat,Activity activity){
        if(plat != null){
            // 是否已经授权，已经授权的情况下先取消授权
            plat.setPlatformActionListener(myPlatformActionListener); // 设置事件回调
            if(plat.isAuthValid()) {
                plat.removeAccount(true); // 移除授权状态和本地缓存
                return;
            }

            // Same toggle as above, but here the given activity is handed to ShareSDK, and only on
            // the path that actually authorizes.
            ShareSDK.setActivity(activity);
            plat.authorize();//单独授权
        }
    }

    /**
     * 第三方登录授权
     *
     */
    public void doAuthorize(Platform plat,PlatformActionListener listener){
        if(plat != null){
            plat.setPlatformActionListener(listener); // 设置事件回调
            // Unlike the other overloads, this one always removes the account and then authorizes
            // in the same call, reporting to the caller's listener.
            plat.removeAccount(true); // 移除授权状态和本地缓存，下次授权会重新授权
            plat.authorize();//单独授权
        }
    }

    /**
     * 获取用户资料
     *
     * @param plat
     */
    public void doUserInfo(Platform plat,Activity activity){
        if(plat != null){
            // Sets no listener, so the result goes to whatever listener the platform already
            // holds.
            ShareSDK.setActivity(activity);
            plat.showUser(null);//获取用户信息
            // Logs at error level under the tag qqq on every profile request.
            Log.e("qqq", "doUserInfo() ");
        }
    }

    //关闭SSO并清除已有授权后获取用户信息
    public void doUserInfo(Platform plat,PlatformActionListener listener){
        if(plat != null){

            plat.SSOSetting(false);

            if(plat.isAuthValid()){
                plat.removeAccount(true);
            }
            // Replaces any listener set earlier, so this caller's listener receives the profile
            // result.
            plat.setPlatformActionListener(listener); // 设置事件回调
            plat.showUser(null);//获取用户信息


        }
    }

    /**
     * 获取用户资料
     *
     * @param plat
     */
    public void doUserInfo(Platform plat,String userId){
        if(plat != null){
            // No listener is set here either; the result goes to whichever listener the platform
            // already holds.
            plat.showUser(userId);//通过传递一个用户ID，来获取该用户的资料
        }
    }

    /**
     * 获取用户资料
     *
     * @param plat
     */
    public void doUserInfo(Platform plat,String userId,PlatformActionListener listener){
        if(plat != null){
            plat.setPlatformActionListener(listener); // 设置事件回调
            plat.showUser(userId);//通过传递一个用户ID，来获取该用户的资料
        }
    }

    /**
     * 覆写回调接口
     */
    class MyPlatformActionListener implements PlatformActionListener {

        /**
         * Each callback builds its toast inside activity.runOnUiThread, so it is shown on the main
         * thread whichever thread ShareSDK calls from.
         */
        @Override
        public void onComplete(final Platform platform, int action,
                               HashMap<String, Object> result) {
            activity.runOnUiThread(new Runnable() {
                public void run() {

                    try {
                        Toast.makeText(MobSDK.getContext(), "Authorize Complete", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MobSDK.getContext(), "Authorize Complete", Toast.LENGTH_LONG).show();
                    }

                    // Only the ShortMessage platform gets a second toast showing the raw result
                    // map, and a null result skips it.
                    if(platform.getName().equals("ShortMessage") && result != null){
                        Toast.makeText(MobSDK.getContext(), "ShoreMessage Login Info:"+result.toString(), Toast.LENGTH_LONG).show();
                    }

                }
            });
        }

        @Override
        public void onError(Platform platform, int action, final Throwable throwable) {
            // The stack trace is printed on the calling thread before the toast is posted.
            throwable.printStackTrace();
            activity.runOnUiThread(new Runnable() {

                public void run() {
                    try {
                        Toast.makeText(MobSDK.getContext(), "Authorize Failure"+throwable.getMessage(),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MobSDK.getContext(), "Authorize Failure"+throwable.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Toast.makeText(MobSDK.getContext(), "Cancel Authorize", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MobSDK.getContext(), "Cancel Authorize", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

}
