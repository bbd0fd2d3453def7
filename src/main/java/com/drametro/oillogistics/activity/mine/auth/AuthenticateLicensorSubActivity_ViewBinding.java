/*
 * Connects AuthenticateLicensorSubActivity to its layout by looking up its four views in a source
 * view. It stores the found views in the activity's fields and sends taps on the submit text,
 * agree icon, agreement text and phone row to the activity's onClick through
 * DebouncingOnClickListener. It keeps its own reference to each clicked view so that unbind can
 * remove the listeners, and unbind can run only once.
 */
package com.drametro.oillogistics.activity.mine.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class AuthenticateLicensorSubActivity_ViewBinding implements Unbinder {
  private AuthenticateLicensorSubActivity target;

  private View view2131298842;

  private View view2131296979;

  private View view2131298827;

  private View view2131297429;

  public AuthenticateLicensorSubActivity_ViewBinding(AuthenticateLicensorSubActivity target) {
    // Defaults the source to the window's decor view, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticateLicensorSubActivity_ViewBinding(final AuthenticateLicensorSubActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or the view has a different type, so a
    // layout without these views fails here rather than later.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.etPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'etPhonenum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views have a click binding but no activity field, so the stored reference is the
    // only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_sqs_rzxy, "method 'onClick'");
    view2131298827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view2131297429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticateLicensorSubActivity target = this.target;
    // Clearing target first makes a second call throw instead of acting on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.etPhonenum = null;
    target.tvSubmit = null;
    target.ivAgree = null;

    // Removing each listener stops the views from holding a path back to the finished activity.
    view2131298842.setOnClickListener(null);
    view2131298842 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131298827.setOnClickListener(null);
    view2131298827 = null;
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
  }
}
