/*
 * Connects MyAuthGoodsResorceActivity's layout to the activity. Required views are looked up by id
 * into its fields. Eight clickable views get a debouncing listener that forwards the clicked view
 * to the activity's single onClick(View). Five of the clickable views are also stored as activity
 * fields; ll_navigation, tv_copy and tv_detailmap are kept only inside this binding. unbind nulls
 * the activity fields and then detaches every listener through the views kept here, after which
 * the binding cannot be used again.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public class MyAuthGoodsResorceActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null value means the bindings are already gone.
   */
  private MyAuthGoodsResorceActivity target;

  /**
   * Each View field keeps a clickable view so that unbind can remove its listener. The listeners
   * hold the activity, so without this step the views would keep the activity reachable.
   */
  private View tvRefreshView;

  private View tvOffView;

  private View tvReonView;

  private View tvEditView;

  private View tvOrderView;

  private View llNavigationView;

  private View tvCopyView;

  private View tvDetailmapView;

  public MyAuthGoodsResorceActivity_ViewBinding(MyAuthGoodsResorceActivity target) {
    // The window's decor view is the search root, so this has to run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyAuthGoodsResorceActivity_ViewBinding(final MyAuthGoodsResorceActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. The view is first found untyped so the same
    // reference can be cast, kept and given a listener.
    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.goodsCode = Utils.findRequiredViewAsType(source, R.id.goods_code, "field 'goodsCode'", TextView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvGoodscate = Utils.findRequiredViewAsType(source, R.id.tv_goodscate, "field 'tvGoodscate'", TextView.class);
    // tvGoodsnameOrderDetails reads tv_goodsname, and other field and id names also differ in case
    // and wording. When editing the layout, check the id, not the field name.
    target.tvGoodsnameOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tvGoodsnameOrderDetails'", TextView.class);
    target.tvGoodsnumOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_goodsnum_order_details, "field 'tvGoodsnumOrderDetails'", TextView.class);
    target.tvGoodSurplusquantity = Utils.findRequiredViewAsType(source, R.id.tv_good_surplusquantity, "field 'tvGoodSurplusquantity'", TextView.class);
    target.tvGoodsDensity = Utils.findRequiredViewAsType(source, R.id.tv_goods_density, "field 'tvGoodsDensity'", TextView.class);
    target.tvGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice, "field 'tvGoodsprice'", TextView.class);
    target.tvGoodspriceTax = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice_tax, "field 'tvGoodspriceTax'", TextView.class);
    target.tvTimeOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_time_order_details, "field 'tvTimeOrderDetails'", TextView.class);
    target.tvTimeOrderend = Utils.findRequiredViewAsType(source, R.id.tv_time_orderend, "field 'tvTimeOrderend'", TextView.class);
    target.tvTimeUnload = Utils.findRequiredViewAsType(source, R.id.tv_time_unload, "field 'tvTimeUnload'", TextView.class);
    target.tvMarkOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_mark_order_details, "field 'tvMarkOrderDetails'", TextView.class);
    target.llZcjzrq = Utils.findRequiredViewAsType(source, R.id.ll_zcjzrq, "field 'llZcjzrq'", LinearLayout.class);
    target.llTimeUnload = Utils.findRequiredViewAsType(source, R.id.ll_time_unload, "field 'llTimeUnload'", LinearLayout.class);
    target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'llPayMethod'", LinearLayout.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The description names both the field and the method, so the exception mentions both when
    // tv_refresh is missing.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    // Debouncing drops a repeat click that arrives before the first has been dispatched, so a
    // quick double tap runs onClick only once. The activity tells the buttons apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off, "field 'tvOff' and method 'onClick'");
    target.tvOff = Utils.castView(view, R.id.tv_off, "field 'tvOff'", TextView.class);
    tvOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reon, "field 'tvReon' and method 'onClick'");
    target.tvReon = Utils.castView(view, R.id.tv_reon, "field 'tvReon'", TextView.class);
    tvReonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is needed here, so the view goes into this binding's field and never into
    // the activity.
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onClick'");
    llNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detailmap, "method 'onClick'");
    tvDetailmapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and nulled first, so a repeat call throws on the next line.
    MyAuthGoodsResorceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared. ll_navigation, tv_copy and tv_detailmap
    // have no activity field.
    target.actionbar = null;
    target.goodsCode = null;
    target.startAddress = null;
    target.endAddress = null;
    target.tvDistance = null;
    target.tvGoodscate = null;
    target.tvGoodsnameOrderDetails = null;
    target.tvGoodsnumOrderDetails = null;
    target.tvGoodSurplusquantity = null;
    target.tvGoodsDensity = null;
    target.tvGoodsprice = null;
    target.tvGoodspriceTax = null;
    target.tvTimeOrderDetails = null;
    target.tvTimeOrderend = null;
    target.tvTimeUnload = null;
    target.tvMarkOrderDetails = null;
    target.llZcjzrq = null;
    target.llTimeUnload = null;
    target.llPayMethod = null;
    target.tvPayMethod = null;
    target.mapView = null;
    target.tvRefresh = null;
    target.tvOff = null;
    target.tvReon = null;
    target.tvEdit = null;
    target.tvOrder = null;

    // Listeners are removed through the views stored in this binding, which still work after the
    // activity fields above are null.
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    tvOffView.setOnClickListener(null);
    tvOffView = null;
    tvReonView.setOnClickListener(null);
    tvReonView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    llNavigationView.setOnClickListener(null);
    llNavigationView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvDetailmapView.setOnClickListener(null);
    tvDetailmapView = null;
  }
}
