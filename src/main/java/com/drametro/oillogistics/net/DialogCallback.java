/*
 * Adds a blocking loading dialog to CommentCallback: the two-argument constructor builds it for
 * activity contexts, onStart shows it after the headers are set, onFinish dismisses it, and
 * onError passes the failure to ErrorCode for a toast or a return to login.
 */
package com.drametro.oillogistics.net;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.drametro.oillogistics.customview.CustomerDialog;
import com.drametro.oillogistics.utils.StringUtils;

/**
 * 带加载对话框的网络请求回调；解析同 CommentCallback，出错时由 ErrorCode 提示
 */
public abstract class DialogCallback<T> extends CommentCallback<T> {
    private CustomerDialog dialog;

    /**
     * No loading dialog.
     */
    public DialogCallback(Context context) {
        super(context);
    }

    /**
     * @param showMessage 要显示的dialog 信息，空时显示“加载中...”
     */
    public DialogCallback(Context context, String showMessage) {
        super(context);
        // A dialog needs an activity window; other contexts run without one.
        if (context instanceof Activity) {
            dialog = new CustomerDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(StringUtils.isNullOrEmpty(showMessage) ? "加载中..." : showMessage);
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (dialog != null) {
            Activity activity = (Activity) context;
            // A finishing or destroyed activity's window is going away, so the dialog is not shown
            // there.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // Avoids calling show on a dialog that is already up.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        ErrorCode.initErrorCode(context).compareCode(response.getException());
    }
}
