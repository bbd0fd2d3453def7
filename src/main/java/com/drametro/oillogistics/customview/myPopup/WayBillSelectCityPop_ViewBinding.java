/*
 * Binds the popup's six view fields from the inflated view by id and sets them back to null on
 * unbind. Each lookup fails, with the field name in its message, when the view is missing or, for
 * the five typed fields, has the wrong type.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ListViewAdaptWidth;

public class WayBillSelectCityPop_ViewBinding implements Unbinder {
  private WayBillSelectCityPop target;

  public WayBillSelectCityPop_ViewBinding(WayBillSelectCityPop target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.plist = Utils.findRequiredViewAsType(source, R.id.plist, "field 'plist'", ListViewAdaptWidth.class);
    target.clist = Utils.findRequiredViewAsType(source, R.id.clist, "field 'clist'", ListViewAdaptWidth.class);
    target.alist = Utils.findRequiredViewAsType(source, R.id.alist, "field 'alist'", ListViewAdaptWidth.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    WayBillSelectCityPop target = this.target;
    // unbind may run only once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.plist = null;
    target.clist = null;
    target.alist = null;
    target.bg = null;
  }
}
