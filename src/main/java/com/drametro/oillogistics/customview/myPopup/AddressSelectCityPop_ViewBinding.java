/*
 * Connects the popup's three list fields and bg to views looked up by id in the given source, and
 * unbind clears them again. A missing view or one of the wrong type fails at binding time through
 * the Butter Knife required-view lookups.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ListViewAdaptWidth;

public class AddressSelectCityPop_ViewBinding implements Unbinder {
  private AddressSelectCityPop target;

  public AddressSelectCityPop_ViewBinding(AddressSelectCityPop target, View source) {
    this.target = target;

    target.plist = Utils.findRequiredViewAsType(source, R.id.plist, "field 'plist'", ListViewAdaptWidth.class);
    target.clist = Utils.findRequiredViewAsType(source, R.id.clist, "field 'clist'", ListViewAdaptWidth.class);
    target.alist = Utils.findRequiredViewAsType(source, R.id.alist, "field 'alist'", ListViewAdaptWidth.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    AddressSelectCityPop target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plist = null;
    target.clist = null;
    target.alist = null;
    target.bg = null;
  }
}
