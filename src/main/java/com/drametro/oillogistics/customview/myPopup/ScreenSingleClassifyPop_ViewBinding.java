/*
 * Finds the popup's two list views and background view in the inflated layout and assigns them to
 * its fields, throwing if any id is missing. unbind nulls those fields and throws if it is called
 * a second time.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class ScreenSingleClassifyPop_ViewBinding implements Unbinder {
  private ScreenSingleClassifyPop target;

  public ScreenSingleClassifyPop_ViewBinding(ScreenSingleClassifyPop target, View source) {
    this.target = target;

    target.slist = Utils.findRequiredViewAsType(source, R.id.slist, "field 'slist'", ListView.class);
    target.tlist = Utils.findRequiredViewAsType(source, R.id.tlist, "field 'tlist'", ListView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    ScreenSingleClassifyPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slist = null;
    target.tlist = null;
    target.bg = null;
  }
}
