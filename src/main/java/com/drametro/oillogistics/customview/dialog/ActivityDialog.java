/*
 * Shows a centered promotional image, loaded from a URL, that the user can only leave through the
 * close image or the back key. The constructor builds everything in one pass: it inflates and
 * binds the layout, sizes the window, then sizes the image and sets its click handlers. Tapping
 * the image does something only when type is 1. In that case it reports the tap through the
 * application's point call and an analytics event, then opens licensor authentication unless the
 * stored user's licensor status is already 2.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.activity.mine.auth.AuthenticateLicensorActivity;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.utils.ActivitySkipUtil;
import com.drametro.oillogistics.utils.DensityUtils;
import com.drametro.oillogistics.utils.GlideLoad;
import com.drametro.oillogistics.utils.SharedPreUtil;

public class ActivityDialog extends Dialog {
    private View view;

    private Activity context;
    private String url;
    private int type;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.close)
    ImageView close;

    public ActivityDialog(Activity context, int type, String url) {
        super(context, R.style.diy_dialog);
        this.context = context;
        this.type = type;
        this.url = url;
        initView();
    }

    private void initView() {
        view = View.inflate(context, R.layout.dialog_activity, null);
        setContentView(view);
        ButterKnife.bind(this);

        // Touches outside the dialog are ignored, but the back key still dismisses it because the
        // dialog stays cancelable.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.6f;////灰度
        // The window is the screen width minus 100dp. For example, a 1080px screen at density 3
        // gives 1080 - 300 = 780px.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 100);
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);

        setView();
    }

    private void setView() {
        Display mDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        mDisplay.getMetrics(dm);
        int displayWidth = dm.widthPixels;
        float ratio = 1.3f;
        // The height follows the dialog's width rather than the screen's. With the example above,
        // (1080 - 300) * 1.3 = 1014px.
        int displayHeight = (int) ((displayWidth - DensityUtils.dp2px(context, 100)) * ratio);
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        mLayoutParams.width = displayWidth;
        mLayoutParams.height = displayHeight;
        img.setLayoutParams(mLayoutParams);
        GlideLoad.loadImg(context, url, img, R.color.white);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than 1 leaves the image unresponsive to taps.
                if (type == 1) {
                    BaseApplication.getInstance().point(context, 1);
                    MobclickAgent.onEvent(context, "licensor_popuo");
                    // The tap is logged even when navigation is skipped because the status is
                    // already 2.
                    if (SharedPreUtil.getInstance().getUserInfo().getLicensor_status() != 2) {
                        ActivitySkipUtil.skip(context, AuthenticateLicensorActivity.class);
                    }
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
