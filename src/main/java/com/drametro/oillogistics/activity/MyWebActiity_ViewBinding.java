/*
 * Binds MyWebActiity's action bar and web view into its fields, searching the decor view or a
 * given root; both lookups are required. unbind nulls the two fields and throws if called a second
 * time. No click listener is attached here; the activity sets the action bar listener itself.
 */
package com.drametro.oillogistics.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.weicong.library.PWebView;

/**
 * Binds MyWebActiity's views and click handlers from its layout (hand-written in the form
 * of the checked-in bindings); every lookup is required.
 */
public class MyWebActiity_ViewBinding implements Unbinder {
  private MyWebActiity target;

  public MyWebActiity_ViewBinding(MyWebActiity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyWebActiity_ViewBinding(MyWebActiity target, View source) {
    this.target = target;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", PWebView.class);
  }

  @Override
  public void unbind() {
    MyWebActiity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.webView = null;
  }
}
