/*
 * Shows a full-screen agreement dialog that loads a web page into an embedded view and reports
 * when the user accepts. Each constructor stores its arguments and then runs initView. initView
 * inflates and binds the layout, sizes and dims the window, and then calls setView. setView loads
 * the stored url and wires both buttons, so url and listener must be assigned before initView
 * runs. Agree calls the listener's confirm and then dismisses, while the cancel icon only
 * dismisses.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weicong.library.PWebView;
import com.drametro.oillogistics.R;

public class SqsAgreementDialog extends Dialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_content)
    PWebView webContent;
    @BindView(R.id.dialog_cancel)
    ImageView dialogCancel;
    @BindView(R.id.dialog_agree)
    TextView dialogAgree;
    private Activity context;
    private String url;
    private int type;

    private DialogClickListener onClickListener;

    /**
     * Uses the animated style and leaves url and onClickListener unset, so the agree button only
     * dismisses.
     */
    public SqsAgreementDialog(Activity context) {
        super(context, R.style.diy_Animationdialog);
        this.context = context;
        initView();

    }

    public SqsAgreementDialog(Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    /**
     * Fields are assigned before initView because setView reads url and onClickListener right
     * away.
     */
    public SqsAgreementDialog(Activity context, int type, String url, DialogClickListener onClickListener) {
        super(context, R.style.diy_dialog);
        this.context = context;
        this.type = type;
        this.url = url;
        this.onClickListener = onClickListener;
        initView();
    }

    public interface DialogClickListener {
        void confirm();
    }

    private void initView() {
        View myView = View.inflate(context, R.layout.dialog_sqs_agreement, null);
        setContentView(myView);
        // Binding has to happen before setView, which dereferences the bound views.
        ButterKnife.bind(this, myView);
        setCanceledOnTouchOutside(false);//点击外部是否可以隐藏
        setCancelable(true);
        // 设置背景遮罩成度
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // The content behind the dialog is dimmed to 30%.
        lp.dimAmount = 0.3F;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        w.setGravity(Gravity.CENTER);
        setView();
    }

    private void setView() {
        webContent.hideBrowserController();
        // The mixed-content setting exists only from Lollipop (API 21) on; it lets an https page
        // load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webContent.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webContent.loadUrl(url);

        dialogAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null (two constructors never set it); agree then just closes
                // the dialog.
                if (onClickListener != null) {
                    onClickListener.confirm();
                }
                // Dismissing after confirm lets the listener run while the dialog is still
                // showing.
                dismiss();
            }
        });

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
