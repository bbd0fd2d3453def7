/*
 * Finds SelfHelpActivity's action bar and web view under a root view and stores them into its
 * fields. unbind nulls both fields and works only once.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.weicong.library.PWebView;

/**
 * Binds SelfHelpActivity's views and click handlers from its layout (hand-written in the form
 * of the checked-in bindings); every lookup is required.
 */
public class SelfHelpActivity_ViewBinding implements Unbinder {
  private SelfHelpActivity target;

  public SelfHelpActivity_ViewBinding(SelfHelpActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelfHelpActivity_ViewBinding(SelfHelpActivity target, View source) {
    this.target = target;
    // A missing id or a view of the wrong type makes the lookup throw, naming the field in its
    // message.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", PWebView.class);
  }

  @Override
  public void unbind() {
    SelfHelpActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.webView = null;
  }
}
