/*
 * Looks up the popup's four views by id in the inflated layout and assigns them to its fields,
 * then clears them on unbind. Each lookup is a required one, so a layout missing any of these ids
 * makes the constructor throw instead of leaving a null field.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ListViewAdaptWidth;

public class PublishGoodsSourceSelectCityPop_ViewBinding implements Unbinder {
  private PublishGoodsSourceSelectCityPop target;

  public PublishGoodsSourceSelectCityPop_ViewBinding(PublishGoodsSourceSelectCityPop target,
      View source) {
    this.target = target;

    target.plist = Utils.findRequiredViewAsType(source, R.id.plist, "field 'plist'", ListViewAdaptWidth.class);
    target.clist = Utils.findRequiredViewAsType(source, R.id.clist, "field 'clist'", ListViewAdaptWidth.class);
    target.alist = Utils.findRequiredViewAsType(source, R.id.alist, "field 'alist'", ListViewAdaptWidth.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    PublishGoodsSourceSelectCityPop target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plist = null;
    target.clist = null;
    target.alist = null;
    target.bg = null;
  }
}
