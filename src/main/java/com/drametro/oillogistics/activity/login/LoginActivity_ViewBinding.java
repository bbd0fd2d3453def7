/*
 * ButterKnife binding for LoginActivity: the constructor fills each @BindView field of the
 * activity with the view found by its id, and unbind() clears them again. The single-argument
 * constructor looks the views up in the window's decor view, and the two-argument form searches
 * any given root.
 */
package com.drametro.oillogistics.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ClearDelEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Searches the whole window, so the layout must already be set before binding.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception that names the field when the id is missing or the view
     * has another type, so a layout change shows up at bind time.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.ll_agree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'll_agree'", LinearLayout.class);
        target.userEt = Utils.findRequiredViewAsType(source, R.id.login_user_et, "field 'userEt'", ClearDelEditText.class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'passwordEt'", ClearDelEditText.class);
        target.registerTv = Utils.findRequiredViewAsType(source, R.id.login_register_tv, "field 'registerTv'", TextView.class);
        target.forgetTv = Utils.findRequiredViewAsType(source, R.id.login_forget_tv, "field 'forgetTv'", TextView.class);
        target.subTv = Utils.findRequiredViewAsType(source, R.id.login_sub_tv, "field 'subTv'", TextView.class);
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        target.ivQQ = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQQ'", ImageView.class);
        target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        target.rlAgree = Utils.findRequiredViewAsType(source, R.id.rl_agree, "field 'rlAgree'", RelativeLayout.class);
        target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", LinearLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.userAgreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'userAgreement'", TextView.class);
        target.userYstk = Utils.findRequiredViewAsType(source, R.id.user_ystk, "field 'userYstk'", TextView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
        target.ivHistroy = Utils.findRequiredViewAsType(source, R.id.iv_histroy, "field 'ivHistroy'", ImageView.class);
        target.ivSeePs = Utils.findRequiredViewAsType(source, R.id.iv_see_ps, "field 'ivSeePs'", ImageView.class);
        target.llSeePs = Utils.findRequiredViewAsType(source, R.id.ll_see_ps, "field 'llSeePs'", LinearLayout.class);
        target.jcbd = Utils.findRequiredViewAsType(source, R.id.jcbd, "field 'jcbd'", TextView.class);
    }

    /**
     * May be called only once; a second call throws because target has already been cleared.
     */
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used before the fields are nulled.
        this.target = null;

        target.ll_agree = null;
        target.userEt = null;
        target.passwordEt = null;
        target.registerTv = null;
        target.forgetTv = null;
        target.subTv = null;
        target.ivWechat = null;
        target.ivQQ = null;
        target.ivAgree = null;
        target.rlAgree = null;
        target.all = null;
        target.back = null;
        target.userAgreement = null;
        target.userYstk = null;
        target.tvChange = null;
        target.ivHistroy = null;
        target.ivSeePs = null;
        target.llSeePs = null;
        target.jcbd = null;
    }
}
