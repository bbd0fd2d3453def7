/*
 * Binds AddRouteActivity to its layout: eight views are found in a root view and stored in the
 * activity's fields. Clicks on ll_addroute, tv_see and tv_open go to the activity's onViewClicked.
 * Required lookups throw on a missing id or a wrong view type. unbind nulls the fields and
 * detaches the three listeners, and it may run only once.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class AddRouteActivity_ViewBinding implements Unbinder {
  private AddRouteActivity target;

  private View view2131296880;

  private View view2131298640;

  private View view2131298639;

  public AddRouteActivity_ViewBinding(AddRouteActivity target) {
    // Defaults the search root to the window decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddRouteActivity_ViewBinding(final AddRouteActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_addroute, "field 'llAddroute' and method 'onViewClicked'");
    target.llAddroute = Utils.castView(view, R.id.ll_addroute, "field 'llAddroute'", LinearLayout.class);
    view2131296880 = view;
    // Debounced, so a quick double tap on the add entry opens the editor once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.histroyRecyclerView = Utils.findRequiredViewAsType(source, R.id.histroy_recyclerView, "field 'histroyRecyclerView'", RecyclerView.class);
    target.tvTogoods = Utils.findRequiredViewAsType(source, R.id.tv_togoods, "field 'tvTogoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onViewClicked'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    view2131298640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_open has a click handler but no field in the activity, so this saved reference is the
    // only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
    view2131298639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes a repeated unbind fail the check above.
    this.target = null;

    target.recyclerView = null;
    target.actionbar = null;
    target.llTips = null;
    target.tvNum = null;
    target.llAddroute = null;
    target.histroyRecyclerView = null;
    target.tvTogoods = null;
    target.tvSee = null;

    // Listeners are cleared through the saved views because the activity fields were already
    // nulled above.
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131298640.setOnClickListener(null);
    view2131298640 = null;
    view2131298639.setOnClickListener(null);
    view2131298639 = null;
  }
}
