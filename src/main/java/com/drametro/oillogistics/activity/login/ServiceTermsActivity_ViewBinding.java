/*
 * Looks up the action bar and the web view by id under the given root, which defaults to the
 * window's decor view, and assigns them to the activity's fields; unbind clears both fields and
 * may run only once.
 */
package com.drametro.oillogistics.activity.login;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.weicong.library.PWebView;

/**
 * Binds ServiceTermsActivity's views and click handlers from its layout (hand-written in the form
 * of the checked-in bindings); every lookup is required.
 */
public class ServiceTermsActivity_ViewBinding implements Unbinder {
  private ServiceTermsActivity target;

  public ServiceTermsActivity_ViewBinding(ServiceTermsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceTermsActivity_ViewBinding(ServiceTermsActivity target, View source) {
    this.target = target;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", PWebView.class);
  }

  @Override
  public void unbind() {
    ServiceTermsActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.webView = null;
  }
}
