/*
 * Looks up the seven views of the popup's layout, stores them in fields of PriceOneSelectCityPop,
 * and sets those fields back to null in unbind. No listeners are set here, because the popup adds
 * its own. Each lookup throws if its id is missing or its view has the wrong type.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class PriceOneSelectCityPop_ViewBinding implements Unbinder {
  private PriceOneSelectCityPop target;

  public PriceOneSelectCityPop_ViewBinding(PriceOneSelectCityPop target, View source) {
    this.target = target;

    target.chooseTilte = Utils.findRequiredViewAsType(source, R.id.choose_tilte, "field 'chooseTilte'", TextView.class);
    target.chooseAddress = Utils.findRequiredViewAsType(source, R.id.choose_address, "field 'chooseAddress'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.gridviewone = Utils.findRequiredViewAsType(source, R.id.gridviewone, "field 'gridviewone'", GridView.class);
    target.gridviewtwo = Utils.findRequiredViewAsType(source, R.id.gridviewtwo, "field 'gridviewtwo'", GridView.class);
    target.gridviewthree = Utils.findRequiredViewAsType(source, R.id.gridviewthree, "field 'gridviewthree'", GridView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    PriceOneSelectCityPop target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseTilte = null;
    target.chooseAddress = null;
    target.back = null;
    target.gridviewone = null;
    target.gridviewtwo = null;
    target.gridviewthree = null;
    target.bg = null;
  }
}
