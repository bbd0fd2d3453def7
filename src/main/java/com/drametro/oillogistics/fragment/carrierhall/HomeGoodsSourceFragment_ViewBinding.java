/*
 * Binds the goods-source fragment's list, empty panel, empty text and add-route button, and routes
 * button clicks to the fragment's `onClick`. The button view is kept in a field so `unbind` can
 * remove its listener as well as null the fields.
 */
package com.drametro.oillogistics.fragment.carrierhall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopup.R;

public class HomeGoodsSourceFragment_ViewBinding implements Unbinder {
  private HomeGoodsSourceFragment target;

  /**
   * Holds the add-route button so its click listener can be detached in `unbind`.
   */
  private View view7f0908bd;

  public HomeGoodsSourceFragment_ViewBinding(final HomeGoodsSourceFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", LinearLayout.class);
    target.nonetext = Utils.findRequiredViewAsType(source, com.drametro.oillogistics.R.id.nonetext, "field 'nonetext'", TextView.class);
    View view;
    // The button is looked up once as a plain view, then cast for the field, and the same view
    // also gets the click listener.
    view = Utils.findRequiredView(source, com.drametro.oillogistics.R.id.tv_home_add_route, "field 'tvHomeAddRoute' and method 'onClick'");
    target.tvHomeAddRoute = Utils.castView(view, com.drametro.oillogistics.R.id.tv_home_add_route, "field 'tvHomeAddRoute'", TextView.class);
    view7f0908bd = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the add-route
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeGoodsSourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.none = null;
    target.nonetext = null;
    target.tvHomeAddRoute = null;

    // Detaching the listener stops it from calling into a fragment whose fields are being cleared;
    // the view reference is then dropped too.
    view7f0908bd.setOnClickListener(null);
    view7f0908bd = null;
  }
}
