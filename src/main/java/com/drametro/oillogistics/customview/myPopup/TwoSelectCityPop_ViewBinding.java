/*
 * Binds TwoSelectCityPop's annotated fields to views found in the source view and routes clicks on
 * the back and reset views to onViewClicked. Each lookup is required, so a missing id or a wrong
 * view type fails at binding time with the quoted field name in the message. unbind works only
 * once: it nulls the fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class TwoSelectCityPop_ViewBinding implements Unbinder {
  private TwoSelectCityPop target;

  /**
   * Kept so unbind can detach the click listeners; the reset view has no field on the target.
   */
  private View backView;

  private View resetView;

  public TwoSelectCityPop_ViewBinding(final TwoSelectCityPop target, View source) {
    this.target = target;

    target.chooseTilte = Utils.findRequiredViewAsType(source, R.id.choose_tilte, "field 'chooseTilte'", TextView.class);
    target.chooseAddress = Utils.findRequiredViewAsType(source, R.id.choose_address, "field 'chooseAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // cannot run back or reset twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridviewone = Utils.findRequiredViewAsType(source, R.id.gridviewone, "field 'gridviewone'", GridView.class);
    target.gridviewtwo = Utils.findRequiredViewAsType(source, R.id.gridviewtwo, "field 'gridviewtwo'", GridView.class);
    target.gridviewthree = Utils.findRequiredViewAsType(source, R.id.gridviewthree, "field 'gridviewthree'", GridView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TwoSelectCityPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseTilte = null;
    target.chooseAddress = null;
    target.back = null;
    target.gridviewone = null;
    target.gridviewtwo = null;
    target.gridviewthree = null;
    target.bg = null;

    backView.setOnClickListener(null);
    backView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
