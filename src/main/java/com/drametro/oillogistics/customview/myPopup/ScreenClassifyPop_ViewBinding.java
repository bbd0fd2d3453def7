/*
 * Looks up the two lists and the background of ScreenClassifyPop by id inside source and stores
 * them in its fields. unbind sets them back to null and throws if it is called a second time.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class ScreenClassifyPop_ViewBinding implements Unbinder {
  private ScreenClassifyPop target;

  public ScreenClassifyPop_ViewBinding(ScreenClassifyPop target, View source) {
    this.target = target;

    target.slist = Utils.findRequiredViewAsType(source, R.id.slist, "field 'slist'", ListView.class);
    target.tlist = Utils.findRequiredViewAsType(source, R.id.tlist, "field 'tlist'", ListView.class);
    // bg is bound as a plain View, so findRequiredView checks only that the id exists, not the
    // view's type.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    ScreenClassifyPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slist = null;
    target.tlist = null;
    target.bg = null;
  }
}
