/*
 * Hides the soft keyboard for an activity or a given view, and runs a version check. The check
 * posts the app version and OS details and parses the JSON reply into a BaseResponse holding an
 * UpdateBean. When the server reports an update, it shows a two-button dialog whose confirm button
 * opens the store page. Both keyboard helpers end in hideDialogInput, and the version check
 * reaches openStore only after the user confirms.
 */
package com.drametro.oillogistics.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drametro.oillogistics.bean.UpdateBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.diy.DiyDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

/**
 * Keyboard hiding and the app update check.
 */
public class AppTools {

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideSoftInput(Context context) {
        // Only an Activity has a window and focus to read, so other contexts leave the keyboard as
        // it is.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window's token, so the hide
            // request has a target.
            view = activity.getWindow().getDecorView();
        }
        hideDialogInput(activity, view);
    }

    /** Hides the soft keyboard shown for the given view (e.g. inside a dialog). */
    public static void hideDialogInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Asks the server whether this version is the latest; when not, offers to open the app's
     * store page.
     */
    public static void checkVerson(final Activity activity) {
        // Tagging the request with the activity lets OkGo requests be cancelled by that tag, for
        // example when the activity closes.
        OkGo.<BaseResponse<UpdateBean>>post("https://app.example/api/app_update/update")
                .tag(activity)
                .params("ver", SystemInfoUtils.getAppVersionName(activity))
                .params("os", "android")
                .params("osver", SystemInfoUtils.getOSVersionName())
                .params("ext", "")
                .execute(new AbsCallback<BaseResponse<UpdateBean>>() {
                    @Override
                    public BaseResponse<UpdateBean> convertResponse(okhttp3.Response response) throws Throwable {
                        // Parses the raw body text straight into the generic reply type. A
                        // malformed body throws here and is reported through onError instead of
                        // onSuccess.
                        return new Gson().fromJson(response.body().string(),
                                new TypeToken<BaseResponse<UpdateBean>>() {
                                }.getType());
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<UpdateBean>> response) {
                        BaseResponse<UpdateBean> body = response.body();
                        // A missing body or a non-zero status counts the same as no update.
                        UpdateBean bean = body == null || body.status != 0 ? null : body.data;
                        // A finishing activity can no longer host a dialog, so the prompt is
                        // dropped.
                        if (bean == null || !bean.isUpdate() || activity.isFinishing()) {
                            return;
                        }
                        DiyDialog.hintTweBtnDialog(activity, "检查到新版本，是否前往更新？", "稍后再说", "立即更新",
                                new DiyDialog.HintTweBtnListener() {
                                    @Override
                                    public void confirm() {
                                        openStore(activity);
                                    }
                                });
                    }

                    @Override
                    public void onError(Response<BaseResponse<UpdateBean>> response) {
                        // A failed check stays silent; the current version keeps working.
                    }
                });
    }

    private static void openStore(Activity activity) {
        // The market scheme is served by installed store apps. With none installed, startActivity
        // throws and a toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyToast.show(activity, "未找到应用市场");
        }
    }
}
