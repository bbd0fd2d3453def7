/*
 * Binds the invoice list activity's five view fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, so it needs the content view
 * already set. unbind nulls every field and can run only once; a second call throws
 * IllegalStateException.
 */
package com.drametro.oillogistics.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class MyInvoiceListActivity_ViewBinding implements Unbinder {
  private MyInvoiceListActivity target;

  public MyInvoiceListActivity_ViewBinding(MyInvoiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInvoiceListActivity_ViewBinding(MyInvoiceListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and the quoted text
    // names the field in that error.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297856, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyInvoiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.actionbar = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.none = null;
    target.add = null;
  }
}
