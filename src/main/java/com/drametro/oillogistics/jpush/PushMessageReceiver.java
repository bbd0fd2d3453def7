/*
 * Handles push SDK callbacks: most only log, while notification arrivals and taps are turned into
 * EventBus posts. On arrival, the notification's JSON extras are parsed into a JPushReceiverBean
 * and its param type picks the event to post; for types 0 and 3 the title can also update the
 * company state in the locally saved user info. A tapped notification reposts the parsed bean
 * itself. Tag, alias and mobile-number results go to the TagAliasOperatorHelper singleton before
 * the superclass runs.
 */
package com.drametro.oillogistics.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.utils.OkLogger;
import com.drametro.oillogistics.bean.UserInfoBean;
import com.drametro.oillogistics.event.DialogEvent;
import com.drametro.oillogistics.event.JPushReceiverBean;
import com.drametro.oillogistics.event.MsgEvent;
import com.drametro.oillogistics.event.RefreshGoodsOrderEvent;
import com.drametro.oillogistics.event.RefreshSefTradeOrderEvent;
import com.drametro.oillogistics.event.RefrshCarListEvent;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        OkLogger.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        OkLogger.e(TAG, "[onNotifyMessageOpened] " + message);
        try {
            // Parsing is skipped when the extras are null or empty. Any exception from parsing or
            // posting is caught here, so a malformed payload leaves the tap without effect.
            if (!StringUtils.isNullOrEmpty(message.notificationExtras)) {
                JPushReceiverBean jPushReceiverBean = JSONObject.parseObject(message.notificationExtras, JPushReceiverBean.class);
                // Subscribers receive the whole bean, not an event derived from its type.
                EventBus.getDefault().post(jPushReceiverBean);
            }
        } catch (Throwable w) {

        }
    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        OkLogger.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        OkLogger.e(TAG, "[onNotifyMessageArrived] " + message);

        String extras = message.notificationExtras;
        String title = message.notificationTitle;
        // Unlike the tap handler, this has no try block or empty check: only a null result is
        // guarded below, and a parse exception leaves this callback.
        JPushReceiverBean jPushReceiverBean = JSONObject.parseObject(extras, JPushReceiverBean.class);
        if (jPushReceiverBean != null && jPushReceiverBean.getParam() != null) {
            // Types 0 and 3 share the title-driven branch. Each other listed type maps to one
            // event, and an unlisted type posts nothing.
            if (jPushReceiverBean.getParam().getType() == 0 || jPushReceiverBean.getParam().getType() == 3) {
                // A null or empty title skips both the state update and the dialog event.
                if (title == null || title.equals("")) {

                } else {
                    UserInfoBean userInfo;
                    // Three fixed titles set the company state to 1, 3 or 5. Each is a
                    // read-modify-write of the saved user info, so its other fields are written
                    // back unchanged.
                    if (title.equals("审核通过")) {
                        userInfo = SharedPreUtil.getInstance().getUserInfo();
                        userInfo.setCompanyState(1);
                        SharedPreUtil.getInstance().saveUserInfo(userInfo);
                    } else if (title.equals("审核未通过")) {
                        userInfo = SharedPreUtil.getInstance().getUserInfo();
                        userInfo.setCompanyState(3);
                        SharedPreUtil.getInstance().saveUserInfo(userInfo);
                    } else if (title.equals("您的账号被禁用")) {
                        userInfo = SharedPreUtil.getInstance().getUserInfo();
                        userInfo.setCompanyState(5);
                        SharedPreUtil.getInstance().saveUserInfo(userInfo);
                    }
                    // This check runs after the state chain and is separate from it. Every
                    // non-empty title posts one DialogEvent: "-1" for one specific title, "0"
                    // otherwise. For example, the title that sets state 1 saves the info and then
                    // posts DialogEvent("0").
                    if ("加油卡消费".equals(title)) {
                        EventBus.getDefault().post(new DialogEvent("-1"));
                    } else {
                        EventBus.getDefault().post(new DialogEvent("0"));
                    }
                }
            } else if (jPushReceiverBean.getParam().getType() == 4) {
                EventBus.getDefault().post(new RefrshCarListEvent(""));

            } else if (jPushReceiverBean.getParam().getType() == 9) {
                EventBus.getDefault().post(new RefreshSefTradeOrderEvent(1));

            } else if (jPushReceiverBean.getParam().getType() == 10) {
                EventBus.getDefault().post(new RefreshGoodsOrderEvent(0));

            } else if (jPushReceiverBean.getParam().getType() == 11) {
                // Types 11, 13 and 14 post a DialogEvent whose argument is the type number as a
                // string.
                EventBus.getDefault().post(new DialogEvent("11"));

            } else if (jPushReceiverBean.getParam().getType() == 13) {
                EventBus.getDefault().post(new DialogEvent("13"));

            } else if (jPushReceiverBean.getParam().getType() == 14) {
                EventBus.getDefault().post(new DialogEvent("14"));

            } else if (jPushReceiverBean.getParam().getType() == 18) {
                EventBus.getDefault().post(new MsgEvent(""));

            } else if (jPushReceiverBean.getParam().getType() == 19) {
                // Types 18 and 19 post the same MsgEvent, so subscribers cannot tell them apart.
                EventBus.getDefault().post(new MsgEvent(""));

            }
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        OkLogger.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        OkLogger.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        OkLogger.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        OkLogger.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper is notified first, then the superclass. The three operator-result callbacks
        // below keep the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Only delegates to the superclass.
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    /**
     * 自定义消息
     */
    private void processCustomMessage(Context context, CustomMessage message) {
    }
}
