/*
 * Looks up six views in a view hierarchy and stores them in a BindPhoneSetPassWordActivity's
 * fields, then clears them again on unbind. The single-argument constructor searches the
 * activity's window decor view, and the two-argument one searches any root it is given. unbind may
 * run only once per instance, because it nulls the stored target and throws if it is called again.
 */
package com.drametro.oillogistics.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ClearDelEditText;

public class BindPhoneSetPassWordActivity_ViewBinding implements Unbinder {
  private BindPhoneSetPassWordActivity target;

  public BindPhoneSetPassWordActivity_ViewBinding(BindPhoneSetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneSetPassWordActivity_ViewBinding(BindPhoneSetPassWordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the requested type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", ClearDelEditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivSeePs = Utils.findRequiredViewAsType(source, R.id.iv_see_ps, "field 'ivSeePs'", ImageView.class);
    target.llSeePs = Utils.findRequiredViewAsType(source, R.id.ll_see_ps, "field 'llSeePs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BindPhoneSetPassWordActivity target = this.target;
    // A second unbind call ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edPassword = null;
    target.tvNext = null;
    target.tvInfo = null;
    target.ivSeePs = null;
    target.llSeePs = null;
  }
}
