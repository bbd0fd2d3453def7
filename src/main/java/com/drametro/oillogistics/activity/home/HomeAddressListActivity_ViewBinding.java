/*
 * Binds the views of the address list screen's layout to fields of HomeAddressListActivity and
 * sends clicks on six of them to the activity's onClick. The constructor does all lookups and
 * listener wiring at once, and unbind undoes them. The six clickable views are also stored here so
 * unbind can detach their listeners. Bind and unbind form a single pair: unbind works once per
 * binding and throws if called again.
 */
package com.drametro.oillogistics.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.SearchClearDelEditText;
import com.drametro.oillogistics.customview.UninterceptableListView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class HomeAddressListActivity_ViewBinding implements Unbinder {
  private HomeAddressListActivity target;

  /**
   * These six references exist only so unbind can remove click listeners. The province, city and
   * county views are also activity fields, while the location, location-failed and reset views are
   * bound only for clicks.
   */
  private View tvProvinceView;

  private View tvCityView;

  private View tvCountyView;

  private View llLocationView;

  private View tvLocationFailedView;

  private View llResetView;

  public HomeAddressListActivity_ViewBinding(HomeAddressListActivity target) {
    // Searches from the window's decor view, so any id in the activity's content view can be
    // found. The content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public HomeAddressListActivity_ViewBinding(final HomeAddressListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view has another type. A layout that drops one of these ids therefore fails
    // here at bind time instead of leaving a null field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchClearDelEditText.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    // A view that is both a field and a click target is looked up once. It is cast for the field,
    // kept for unbind, and then given its listener, so all three uses share one instance.
    view = Utils.findRequiredView(source, R.id.tv_Province, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_Province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // reset runs. That reset is shared by every such listener, so a fast double tap across any of
    // these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineP = Utils.findRequiredView(source, R.id.line_p, "field 'lineP'");
    view = Utils.findRequiredView(source, R.id.tv_City, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_City, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineC = Utils.findRequiredView(source, R.id.line_c, "field 'lineC'");
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_County, "field 'tvCounty' and method 'onClick'");
    target.tvCounty = Utils.castView(view, R.id.tv_County, "field 'tvCounty'", TextView.class);
    tvCountyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineA = Utils.findRequiredView(source, R.id.line_a, "field 'lineA'");
    target.listViewProvince = Utils.findRequiredViewAsType(source, R.id.listView_province, "field 'listViewProvince'", UninterceptableListView.class);
    target.listViewCity = Utils.findRequiredViewAsType(source, R.id.listView_city, "field 'listViewCity'", UninterceptableListView.class);
    target.listViewArea = Utils.findRequiredViewAsType(source, R.id.listView_county, "field 'listViewArea'", UninterceptableListView.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.llFailed = Utils.findRequiredViewAsType(source, R.id.ll_failed, "field 'llFailed'", LinearLayout.class);
    // No activity field receives this view or the next two; only this binding holds them, to
    // attach and later detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_failed, "method 'onClick'");
    tvLocationFailedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset, "method 'onClick'");
    llResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any work. A repeated unbind
    // then sees null and throws instead of running twice.
    HomeAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.llHistory = null;
    target.recyclerViewHistory = null;
    target.actionbar = null;
    target.tvProvince = null;
    target.lineP = null;
    target.tvCity = null;
    target.lineC = null;
    target.llCity = null;
    target.tvCounty = null;
    target.lineA = null;
    target.listViewProvince = null;
    target.listViewCity = null;
    target.listViewArea = null;
    target.searchRecyclerView = null;
    target.llFailed = null;

    // Each listener captures target, so removing them keeps the view tree from holding the
    // activity after unbind.
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvCountyView.setOnClickListener(null);
    tvCountyView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    tvLocationFailedView.setOnClickListener(null);
    tvLocationFailedView = null;
    llResetView.setOnClickListener(null);
    llResetView = null;
  }
}
