/*
 * Asks for a four-digit verification code sent to the stored user phone before a withdrawal, and
 * hands the typed code to the caller. The constructor builds everything in initView. initView
 * masks and shows the phone, marks the sure button selected once exactly four characters are
 * typed, and wires the close, get-code and sure buttons. Get-code posts the phone with type
 * "withdraw" and, on success, shows the server's message and starts a countdown on the get-code
 * button. Sure disables itself before calling the GetCode listener, so the caller re-enables it
 * through setButtonEnable to allow another try.
 */
package com.drametro.oillogistics.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.bean.CodeBean;
import com.drametro.oillogistics.bean.response.BaseResponse;
import com.drametro.oillogistics.customview.MNPasswordEditText;
import com.drametro.oillogistics.net.DialogCallback;
import com.drametro.oillogistics.utils.AppTools;
import com.drametro.oillogistics.utils.CountDownTimeUtil;
import com.drametro.oillogistics.utils.MyToast;
import com.drametro.oillogistics.utils.SharedPreUtil;
import com.drametro.oillogistics.utils.StringUtils;

public class WithDrawalCodeDialog extends Dialog {
    private View view;
    private Activity context;
    private TextView tvGetcode;
    private TextView tvSure;
    private GetCode getCodeListener;


    public WithDrawalCodeDialog(Activity context, GetCode getCodeListener) {
        super(context, R.style.diy_dialog);
        this.context = context;
        this.getCodeListener = getCodeListener;
        initView();
    }

    private void initView() {
        view = View.inflate(context, R.layout.dialog_withdrawal, null);
        setContentView(view);
        ImageView imgClose = view.findViewById(R.id.img_close);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        tvGetcode = view.findViewById(R.id.tv_getcode);
        tvSure = view.findViewById(R.id.tv_sure);
        final MNPasswordEditText edit_code = view.findViewById(R.id.edit_code);

        String userPhone = SharedPreUtil.getInstance().getUserPhone();
        if (!StringUtils.isNullOrEmpty(userPhone)) {
            // Keeps characters 0–2 and 7–10 and needs at least 11 characters, or substring throws.
            // For example, 12345678901 becomes 123****8901.
            tvPhone.setText(userPhone.substring(0, 3) + "****" + userPhone.substring(7, 11));
        } else {
            MyToast.show(context, context.getString(R.string.tips_phone));
        }
        edit_code.setFocusable(true);
        edit_code.setFocusableInTouchMode(true);
        // Focusing the code field right away puts the cursor there without a tap.
        edit_code.requestFocus();
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Selected is only a visual hint; the sure handler checks the length again on its
                // own.
                if (s.length() == 4) {
                    tvSure.setSelected(true);
                } else {
                    tvSure.setSelected(false);
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTools.hideSoftInput(context);
                dismiss();
            }
        });
        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userPhone is captured as read at construction; later changes to the stored phone
                // are not seen.
                getCode(userPhone);
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_code.getText().toString().length() != 4) {
                    MyToast.show(context, "请输入验证码");
                    return;
                }
                AppTools.hideSoftInput(context);
                if (getCodeListener != null) {
                    // Disabling before confirm keeps repeated taps from submitting twice; it stays
                    // disabled until setButtonEnable(true).
                    tvSure.setEnabled(false);
                    getCodeListener.confirm(edit_code.getText().toString());
                }
            }
        });
        setCanceledOnTouchOutside(false);//点击外部是否可以隐藏
        setCancelable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.3F;
        // 设置背景遮罩成度
        getWindow().setAttributes(lp);
        // Clears the window's default background so only the layout's own drawing shows around the
        // content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public interface GetCode {
        void confirm(String text);

    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getCode(String phone) {
        // Tagging the request with this dialog lets OkGo find and cancel it by that tag.
        PostRequest<BaseResponse<CodeBean>> request = OkGo.<BaseResponse<CodeBean>>post("https://www.app.example/api/login/sendCode")//
                .tag(this)//
                .params("phone", phone)//
                .params("type", "withdraw");
        request.execute(new DialogCallback<BaseResponse<CodeBean>>(context, "获取验证码...") {
            @Override
            public void onSuccess(Response<BaseResponse<CodeBean>> response) {
                MyToast.show(context, response.body().msg);
                // The countdown starts only inside onSuccess, so a failed send leaves the get-code
                // button ready to tap again.
                CountDownTimeUtil.startCountdown(context, tvGetcode);
            }
        });
    }

    @Override
    public void dismiss() {
        View view1 = getCurrentFocus();
        // The code field is an EditText, which is a TextView, so when it holds focus the keyboard
        // is hidden here.
        if (view1 instanceof TextView) {//就是focus的view
            InputMethodManager _immhide =
                    (InputMethodManager) getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            _immhide.hideSoftInputFromWindow(
                    view1.getWindowToken(), 0);//隐藏键盘
        }
        // The keyboard is hidden before super.dismiss, while the focused view still has a window
        // token.
        super.dismiss();
    }

    /**
     * This is the caller's way to re-enable sure after a rejected code, since the sure handler
     * disables it.
     */
    public void setButtonEnable(boolean isEnable) {
        tvSure.setEnabled(isEnable);
    }
}
