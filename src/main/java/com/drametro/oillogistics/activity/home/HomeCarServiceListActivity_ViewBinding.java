/*
 * Binds the views of the vehicle service list layout to fields of HomeCarServiceListActivity.
 * Clicks on the search, address and type areas are sent to its oClick. The constructor does every
 * lookup and listener attachment; unbind clears the fields and detaches the three listeners, and
 * it may run once.
 */
package com.drametro.oillogistics.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class HomeCarServiceListActivity_ViewBinding implements Unbinder {
  private HomeCarServiceListActivity target;

  /**
   * These three references are kept only so unbind can detach the click listeners attached below.
   */
  private View rlSearchView;

  private View llAddressView;

  private View llTypeView;

  public HomeCarServiceListActivity_ViewBinding(HomeCarServiceListActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeCarServiceListActivity_ViewBinding(final HomeCarServiceListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException naming the quoted field, so
    // layout mismatches fail at bind time.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", Actionbar.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'oClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    rlSearchView = view;
    // This debounced listener is shared in behaviour with the two below: a rapid second tap on any
    // of them is ignored until the first click's reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'oClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'oClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeCarServiceListActivity target = this.target;
    // The target is copied to a local and cleared first; a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rlSearch = null;
    target.etSearch = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.llAddress = null;
    target.tvType = null;
    target.ivType = null;
    target.llType = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.none = null;

    // Each listener captures target, so detaching them stops the views from keeping the finished
    // activity reachable.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
