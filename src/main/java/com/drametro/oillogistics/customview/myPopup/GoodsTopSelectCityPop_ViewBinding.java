/*
 * Looks up the views of a popup's inflated layout, stores them in fields of GoodsTopSelectCityPop,
 * and sends clicks on six of those views to that popup's single onClick method. unbind undoes both
 * steps. The constructor must run first, and it assumes every listed id is in the layout, because
 * each required lookup throws if an id is missing or has the wrong type. unbind may be called only
 * once, and afterwards all the popup's bound fields are null.
 */
package com.drametro.oillogistics.customview.myPopup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.UninterceptableListView;

public class GoodsTopSelectCityPop_ViewBinding implements Unbinder {
  private GoodsTopSelectCityPop target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can remove the listener
   * later. ll_reset and bg have no field on the target, so this is the only reference to them.
   */
  private View llDeleteView;
  private View tvProvinceView;
  private View tvCityView;
  private View tvAreaView;
  private View llResetView;
  private View bgView;

  /**
   * The source view is the root that every id is searched under. The binding is complete only if
   * every lookup below succeeds.
   */
  public GoodsTopSelectCityPop_ViewBinding(GoodsTopSelectCityPop target, View source) {
    this.target = target;

    View view;
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    // The lookup and the cast are separate steps so that the untyped view can be kept for the
    // listener while the typed view goes into the target field. The description string names both
    // the field and the method, so an error message points to both.
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onClick'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    // Every listener forwards the clicked view to the same target.onClick, so the popup must tell
    // the sources apart by their view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.listViewProvince = Utils.findRequiredViewAsType(source, R.id.listView_province, "field 'listViewProvince'", UninterceptableListView.class);
    target.listViewCity = Utils.findRequiredViewAsType(source, R.id.listView_city, "field 'listViewCity'", UninterceptableListView.class);
    target.listViewArea = Utils.findRequiredViewAsType(source, R.id.listView_area, "field 'listViewArea'", UninterceptableListView.class);
    // This view is looked up only to get a click handler, so no target field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_reset, "method 'onClick'");
    llResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on the background view also go through onClick, which lets the popup react to a tap
    // outside its panel.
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
    // The target is read into a local variable and this.target is set to null first, so a second
    // unbind call hits the exception instead of clearing things twice.
    GoodsTopSelectCityPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the popup's bound fields are null, and any later use of them fails with a
    // NullPointerException.
    target.tvHistory = null;
    target.recyclerViewHistory = null;
    target.llHistory = null;
    target.llDelete = null;
    target.tvChoose = null;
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

    // Each anonymous listener captures the target, so removing it cuts the link from the view back
    // to the popup.
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    llResetView.setOnClickListener(null);
    llResetView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
