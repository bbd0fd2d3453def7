/*
 * Finds the left and right list views in the popup's layout and assigns them to firstLv and
 * lastLv, throwing if either is missing. unbind nulls both fields and throws when called a second
 * time.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class SelectCityPop_ViewBinding implements Unbinder {
  private SelectCityPop target;

  public SelectCityPop_ViewBinding(SelectCityPop target, View source) {
    this.target = target;

    target.firstLv = Utils.findRequiredViewAsType(source, R.id.home_oil_first_lv, "field 'firstLv'", ListView.class);
    target.lastLv = Utils.findRequiredViewAsType(source, R.id.home_oil_last_lv, "field 'lastLv'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectCityPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstLv = null;
    target.lastLv = null;
  }
}
