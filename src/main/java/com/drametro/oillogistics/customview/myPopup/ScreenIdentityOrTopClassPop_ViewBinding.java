/*
 * Looks up the list and the background of ScreenIdentityOrTopClassPop by id inside source and
 * stores them in its fields. unbind sets both back to null and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class ScreenIdentityOrTopClassPop_ViewBinding implements Unbinder {
  private ScreenIdentityOrTopClassPop target;

  public ScreenIdentityOrTopClassPop_ViewBinding(ScreenIdentityOrTopClassPop target,
      View source) {
    this.target = target;

    target.slist = Utils.findRequiredViewAsType(source, R.id.slist, "field 'slist'", ListView.class);
    // bg is accepted as any View; only the presence of the id is checked.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    ScreenIdentityOrTopClassPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slist = null;
    target.bg = null;
  }
}
