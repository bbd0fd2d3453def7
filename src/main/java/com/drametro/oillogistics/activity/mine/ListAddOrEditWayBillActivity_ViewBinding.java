/*
 * Binds ListAddOrEditWayBillActivity's action bar and RecyclerView, and gives the sure and
 * tv_create views click listeners that both forward to the activity's onClick. The two clicked
 * views are kept in fields so unbind can detach their listeners.
 */
package com.drametro.oillogistics.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class ListAddOrEditWayBillActivity_ViewBinding implements Unbinder {
  private ListAddOrEditWayBillActivity target;

  private View view2131298790;

  private View view2131298381;

  public ListAddOrEditWayBillActivity_ViewBinding(ListAddOrEditWayBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is declared final so the anonymous listeners below can capture it and call
   * target.onClick.
   */
  public ListAddOrEditWayBillActivity_ViewBinding(final ListAddOrEditWayBillActivity target,
      View source) {
    this.target = target;

    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    view2131298790 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    view2131298381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListAddOrEditWayBillActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous listeners, and with them their references to the
    // activity.
    view2131298790.setOnClickListener(null);
    view2131298790 = null;
    view2131298381.setOnClickListener(null);
    view2131298381 = null;
  }
}
