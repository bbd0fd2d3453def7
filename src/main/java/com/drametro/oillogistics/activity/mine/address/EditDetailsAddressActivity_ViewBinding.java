/*
 * Looks up each view field of the activity by id in the source view, failing if a required view is
 * missing or has the wrong type. It also routes clicks on tv_cancel to onViewClicked through a
 * debouncing listener. unbind reverses all of this once, clearing the fields and the click
 * listener.
 */
package com.drametro.oillogistics.activity.mine.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.ClearDelEditText;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class EditDetailsAddressActivity_ViewBinding implements Unbinder {
  private EditDetailsAddressActivity target;

  private View tvCancelView;

  public EditDetailsAddressActivity_ViewBinding(EditDetailsAddressActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditDetailsAddressActivity_ViewBinding(final EditDetailsAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", ClearDelEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The view is kept so unbind can remove the click listener after the target's fields are
    // cleared.
    tvCancelView = view;
    // Rapid repeat taps are filtered by DebouncingOnClickListener before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.listviewbottom = Utils.findRequiredViewAsType(source, R.id.listviewbottom, "field 'listviewbottom'", ListView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    EditDetailsAddressActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.etAddressDetail = null;
    target.tvCancel = null;
    target.tvChoose = null;
    target.llSearch = null;
    target.map = null;
    target.tvAddress = null;
    target.listviewbottom = null;
    target.listview = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
