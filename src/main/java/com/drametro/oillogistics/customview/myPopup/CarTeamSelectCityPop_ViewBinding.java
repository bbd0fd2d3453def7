/*
 * Wires the city-selection popup to its layout: it looks up each required child view, stores it in
 * the popup's fields, and sends clicks on the province, city and area tabs and on the background
 * to the popup's single onClick. The four clickable views are also kept here, so that unbind can
 * detach their listeners later. Bindings run once, in the constructor. After that, unbind must be
 * called at most once: it clears every field set on the popup and every listener set here, and a
 * second call throws.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.UninterceptableListView;

public class CarTeamSelectCityPop_ViewBinding implements Unbinder {
  private CarTeamSelectCityPop target;

  /**
   * Kept only so unbind can remove the listeners; the popup has no field for bgView.
   */
  private View tvProvinceView;
  private View tvCityView;
  private View tvAreaView;
  private View bgView;

  public CarTeamSelectCityPop_ViewBinding(final CarTeamSelectCityPop target, View source) {
    this.target = target;

    View view;
    // Fails with an exception that names the field and method in this description if the layout
    // lacks the view, so a renamed or missing id shows up when the popup is bound rather than
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap reaches onClick once; all four clickable views share the same
    // target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The line views are bound as plain View, with no cast, because the popup only needs View
    // methods on them.
    target.lineP = Utils.findRequiredView(source, R.id.line_p, "field 'lineP'");
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineC = Utils.findRequiredView(source, R.id.line_c, "field 'lineC'");
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineA = Utils.findRequiredView(source, R.id.line_a, "field 'lineA'");
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    // The three lists use UninterceptableListView, so the layout must declare that exact type, or
    // the cast check fails here.
    target.listViewProvince = Utils.findRequiredViewAsType(source, R.id.listView_province, "field 'listViewProvince'", UninterceptableListView.class);
    target.listViewCity = Utils.findRequiredViewAsType(source, R.id.listView_city, "field 'listViewCity'", UninterceptableListView.class);
    target.listViewArea = Utils.findRequiredViewAsType(source, R.id.listView_area, "field 'listViewArea'", UninterceptableListView.class);
    // The background is bound only for its click, so the popup can tell a tap on it apart from the
    // tabs by view id inside onClick.
    view = Utils.findRequiredView(source, R.id.bg, "method 'onClick'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarTeamSelectCityPop target = this.target;
    // Reading the target into a local before clearing it makes a second unbind fail fast instead
    // of nulling fields on a popup that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvince = null;
    target.lineP = null;
    target.tvCity = null;
    target.lineC = null;
    target.llCity = null;
    target.tvArea = null;
    target.lineA = null;
    target.layoutTab = null;
    target.listViewProvince = null;
    target.listViewCity = null;
    target.listViewArea = null;

    // Removing the listeners drops their references to the target, so the views no longer hold the
    // popup after unbinding.
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
