/*
 * Binds the views of the address-choosing activity. The constructor finds the action bar and the
 * three width-adapting lists by id in a root view and stores them in the activity's fields, and
 * unbind sets those fields back to null.
 */
package com.drametro.oillogistics.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ListViewAdaptWidth;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class PublishChooseAddressListActivity_ViewBinding implements Unbinder {
  private PublishChooseAddressListActivity target;

  @UiThread
  public PublishChooseAddressListActivity_ViewBinding(PublishChooseAddressListActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishChooseAddressListActivity_ViewBinding(PublishChooseAddressListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so binding fails at
    // once for a layout that lacks one of these ids.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.plist = Utils.findRequiredViewAsType(source, R.id.plist, "field 'plist'", ListViewAdaptWidth.class);
    target.clist = Utils.findRequiredViewAsType(source, R.id.clist, "field 'clist'", ListViewAdaptWidth.class);
    target.alist = Utils.findRequiredViewAsType(source, R.id.alist, "field 'alist'", ListViewAdaptWidth.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishChooseAddressListActivity target = this.target;
    // A second unbind finds target null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.plist = null;
    target.clist = null;
    target.alist = null;
  }
}
