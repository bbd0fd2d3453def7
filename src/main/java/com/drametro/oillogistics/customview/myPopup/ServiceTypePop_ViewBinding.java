/*
 * Finds the four labels, casts each to TextView for the popup's fields, and gives each label and
 * the background view a debouncing listener that forwards clicks to onClick. Each clicked view is
 * also kept in its own field so unbind can detach all five listeners after it clears the four
 * label fields. A lookup throws if the layout lacks its id. unbind throws when the bindings were
 * already cleared.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;

public class ServiceTypePop_ViewBinding implements Unbinder {
  private ServiceTypePop target;

  /**
   * unbind sets the popup's label fields to null, so these separate references are what still let
   * it reach the views and remove their listeners.
   */
  private View view2131298282;

  private View view2131298942;

  private View view2131298930;

  private View view2131298928;

  /**
   * The background view has no field on the popup, so this reference is the only way unbind can
   * reach it.
   */
  private View view2131296413;

  public ServiceTypePop_ViewBinding(final ServiceTypePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    // The cast fails at bind time if the view with this id is not a TextView, rather than later
    // inside the popup.
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131298282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zg, "field 'tvZg' and method 'onClick'");
    target.tvZg = Utils.castView(view, R.id.tv_zg, "field 'tvZg'", TextView.class);
    view2131298942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xg, "field 'tvXg' and method 'onClick'");
    target.tvXg = Utils.castView(view, R.id.tv_xg, "field 'tvXg'", TextView.class);
    view2131298930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view2131298928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg, "method 'onClick'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceTypePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tvAll = null;
    target.tvZg = null;
    target.tvXg = null;
    target.tvWx = null;

    view2131298282.setOnClickListener(null);
    view2131298282 = null;
    view2131298942.setOnClickListener(null);
    view2131298942 = null;
    view2131298930.setOnClickListener(null);
    view2131298930 = null;
    view2131298928.setOnClickListener(null);
    view2131298928 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
