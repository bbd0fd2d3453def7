/*
 * Assigns PublishSelectClassifyPop's two lists and two backdrop views from its layout, and nulls
 * them again on unbind.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class PublishSelectClassifyPop_ViewBinding implements Unbinder {
  private PublishSelectClassifyPop target;

  public PublishSelectClassifyPop_ViewBinding(PublishSelectClassifyPop target, View source) {
    this.target = target;

    // A missing id or a view that is not a ListView makes the lookup throw, naming the field.
    target.slist = Utils.findRequiredViewAsType(source, R.id.slist, "field 'slist'", ListView.class);
    target.tlist = Utils.findRequiredViewAsType(source, R.id.tlist, "field 'tlist'", ListView.class);
    target.bgBottom = Utils.findRequiredView(source, R.id.bg_bottom, "field 'bgBottom'");
    target.bgTop = Utils.findRequiredView(source, R.id.bg_top, "field 'bgTop'");
  }

  @Override
  public void unbind() {
    PublishSelectClassifyPop target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slist = null;
    target.tlist = null;
    target.bgBottom = null;
    target.bgTop = null;
  }
}
