/*
 * Fills ThreeSelectCityPop's annotated view fields from a root view and routes back-button clicks
 * to its onViewClicked. unbind undoes both, so the popup no longer refers to the views or the
 * listener.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class ThreeSelectCityPop_ViewBinding implements Unbinder {
  private ThreeSelectCityPop target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View backClickView;

  public ThreeSelectCityPop_ViewBinding(final ThreeSelectCityPop target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception whose message names the field
    // given here.
    target.chooseTilte = Utils.findRequiredViewAsType(source, R.id.choose_tilte, "field 'chooseTilte'", TextView.class);
    target.chooseAddress = Utils.findRequiredViewAsType(source, R.id.choose_address, "field 'chooseAddress'", TextView.class);
    View view;
    // The back view is found once as a plain View, then cast for the field and given the listener,
    // so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    // The debouncing listener ignores repeat taps that arrive too quickly, so one back press steps
    // up only one level.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gridviewone = Utils.findRequiredViewAsType(source, R.id.gridviewone, "field 'gridviewone'", GridView.class);
    target.gridviewtwo = Utils.findRequiredViewAsType(source, R.id.gridviewtwo, "field 'gridviewtwo'", GridView.class);
    target.gridviewthree = Utils.findRequiredViewAsType(source, R.id.gridviewthree, "field 'gridviewthree'", GridView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    ThreeSelectCityPop target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseTilte = null;
    target.chooseAddress = null;
    target.back = null;
    target.gridviewone = null;
    target.gridviewtwo = null;
    target.gridviewthree = null;
    target.bg = null;

    // Removing the listener drops the anonymous class's reference to the popup.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
