/*
 * Assigns the views in PublishRouteSourceSelectCityPop's inflated layout to its annotated fields,
 * and sets those fields back to null on unbind.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ListViewAdaptWidth;

public class PublishRouteSourceSelectCityPop_ViewBinding implements Unbinder {
  private PublishRouteSourceSelectCityPop target;

  public PublishRouteSourceSelectCityPop_ViewBinding(PublishRouteSourceSelectCityPop target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has a
    // different type.
    target.plist = Utils.findRequiredViewAsType(source, R.id.plist, "field 'plist'", ListViewAdaptWidth.class);
    target.clist = Utils.findRequiredViewAsType(source, R.id.clist, "field 'clist'", ListViewAdaptWidth.class);
    target.alist = Utils.findRequiredViewAsType(source, R.id.alist, "field 'alist'", ListViewAdaptWidth.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    PublishRouteSourceSelectCityPop target = this.target;
    // Only one unbind is allowed; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plist = null;
    target.clist = null;
    target.alist = null;
    target.bg = null;
  }
}
