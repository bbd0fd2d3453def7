/*
 * Runs an encrypted JSON request with an optional loading dialog and reports failures through
 * ErrorCode. The dialog is built only when the constructor gets a non-empty message. onStart shows
 * it, onFinish dismisses it, and onError passes the request's exception to ErrorCode. The class
 * given to the constructor goes to EncyptionJsonCallback, which parses the decrypted data into it.
 */
package com.drametro.oillogistics.net.encryptionnet;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.drametro.oillogistics.customview.CustomerDialog;
import com.drametro.oillogistics.net.ErrorCode;
import com.drametro.oillogistics.utils.StringUtils;

/**
 * 自定义网络请求回调
 */
public abstract class DialogEncryptionCallback<T> extends EncyptionJsonCallback<T> {
    /**
     * Stays null when built without a message, which is why onStart and onFinish both check it for
     * null.
     */
    private CustomerDialog dialog;
    private boolean isShowDialog;
    private Activity activity;

    /**
     * 创建加载对话框
     *
     * @param activity
     * @param message  要显示的信息
     */
    private void initDialog(Activity activity, String message) {
        dialog = new CustomerDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        if (StringUtils.isNullOrEmpty(message))
            dialog.setMessage("加载中...");
        else
            dialog.setMessage(message);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }


    /**
     * @param activity
     * @param showMessage 要显示的dialog 信息
     * @param clazz       回调类型
     */
    public DialogEncryptionCallback(Activity activity, String showMessage, Class clazz) {
        super(clazz);
        this.activity = activity;
        // A null or empty message leaves isShowDialog false and creates no dialog, so the request
        // runs with nothing on screen.
        if (!TextUtils.isEmpty(showMessage)) {
            isShowDialog = true;
            initDialog(activity, showMessage);
        }
    }


    public DialogEncryptionCallback(Activity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
        isShowDialog = false;
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (isShowDialog && activity != null) {
            try {
                // isDestroyed exists only from API 17. On older devices this check is skipped, and
                // a failed show is caught below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())
                    return;
                // The isShowing check keeps a dialog that is already visible from being shown
                // twice.
                if (dialog != null && !dialog.isShowing())
                    dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFinish() {
        // This only acts on a showing dialog, so it does nothing when no dialog was created.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        // A non-zero server status can arrive here as the SuccessErrorCodeException thrown in
        // convertResponse.
        ErrorCode.initErrorCode(activity).compareCode(response.getException());
    }
}
