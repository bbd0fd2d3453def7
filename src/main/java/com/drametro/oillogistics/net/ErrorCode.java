package com.drametro.oillogistics.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.dream.life.library.throwable.utils.AppManagerUtil;
import com.drametro.oillogistics.parser.ThrowableExtKt;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

/**
 * 网络请求失败的统一处理：提示服务器返回的 msg 或网络异常信息；登录失效时退出登录并打开登录页
 */
public class ErrorCode {
    /**
     * Status the server answers with when the session's token is no longer accepted.
     */
    public static final int LOGIN_INVALID = 401;

    private static final String LOGIN_ACTIVITY = "com.drametro.oillogistics.activity.login.LoginActivity";

    private final Context context;

    private ErrorCode(Context context) {
        this.context = context;
    }

    public static ErrorCode initErrorCode(Context context) {
        return new ErrorCode(context);
    }

    public void compareCode(Throwable exception) {
        if (context == null || exception == null) {
            return;
        }
        if (exception instanceof SuccessErrorCodeException) {
            SuccessErrorCodeException e = (SuccessErrorCodeException) exception;
            // Only the first of several failing requests of a session leads to the login screen.
            if (e.status == LOGIN_INVALID && SharedPreUtil.getInstance().getLoginStatus()) {
                toLogin(e.msg);
            } else if (!StringUtils.isNullOrEmpty(e.msg)) {
                MyToast.show(context, e.msg);
            }
            return;
        }
        MyToast.show(context, ThrowableExtKt.getMsg(exception));
    }

    /**
     * Ends the session as JudgeStatusUtils.exitApp() does (without reaching the screens it needs),
     * then opens LoginActivity with flag 1, which shows msg in a dialog and returns to MainActivity.
     */
    private void toLogin(String msg) {
        JPushInterface.setAlias(context.getApplicationContext(), 11, "");
        SharedPreUtil.getInstance().setLoginStatus(false);
        SharedPreUtil.getInstance().setToken("");
        AppManagerUtil.getInstance().removeAllActivity();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 1);
        bundle.putString("msg", msg);
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_ACTIVITY);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
