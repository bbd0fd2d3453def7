/*
 * Wires a DetailsSelfTradeActivity to its layout. The constructor looks up each required view by
 * resource id, casts it to the type of the matching activity field and stores it there. For seven
 * clickable views it also installs a debouncing listener that forwards every click to the
 * activity's single onClick(View). Those clicked views are kept in fields of this object so that
 * unbind() can later detach their listeners. unbind() clears every bound field on the activity and
 * every stored view, and throws if it is called a second time.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.DecoratorViewPager;
import com.drametro.oillogistics.customview.NoScrollWebView;
import com.drametro.oillogistics.customview.VerticalScrollView;

/**
 * Implements Butter Knife's Unbinder so the caller can release the bindings later. Holding the
 * activity in target lets unbind() reach the same fields the constructor filled.
 */
public class DetailsSelfTradeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses null here as its already-cleared
   * marker.
   */
  private DetailsSelfTradeActivity target;

  /**
   * Each view field like this holds one view that got a click listener, kept only so unbind() can
   * remove that listener. Views bound without a listener are not stored on this object.
   */
  private View view2131297285;

  private View view2131296417;

  private View view2131298418;

  private View view2131297277;

  private View view2131297284;

  private View view2131297150;

  private View view2131296976;

  /**
   * Convenience form for an activity: it binds against the window's decor view, so every id is
   * searched in the whole window content. The lookups only succeed if the layout holding these ids
   * is already in the window.
   */
  public DetailsSelfTradeActivity_ViewBinding(DetailsSelfTradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in the order of the lookups below. A required lookup that finds nothing
   * throws before later fields are set, which leaves the activity only partly bound.
   */
  public DetailsSelfTradeActivity_ViewBinding(final DetailsSelfTradeActivity target, View source) {
    this.target = target;

    // Reused for each view that also needs a listener. That view is looked up once, cast into its
    // field, saved for unbind, then given its listener.
    View view;
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'unitPriceTv'", TextView.class);
    target.cTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'cTimeTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", DecoratorViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onClick'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    view2131297285 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so rapid
    // taps reach onClick once. All seven listeners call the same onClick with the clicked view,
    // which lets it branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.off = Utils.findRequiredViewAsType(source, R.id.off, "field 'off'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.bgBack = Utils.findRequiredViewAsType(source, R.id.bg_back, "field 'bgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bg_share, "field 'bgShare' and method 'onClick'");
    target.bgShare = Utils.castView(view, R.id.bg_share, "field 'bgShare'", ImageView.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.stockNum = Utils.findRequiredViewAsType(source, R.id.stock_num, "field 'stockNum'", TextView.class);
    target.tvBuynum = Utils.findRequiredViewAsType(source, R.id.tv_buynum, "field 'tvBuynum'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webView'", NoScrollWebView.class);
    target.allTitle = Utils.findRequiredViewAsType(source, R.id.all_title, "field 'allTitle'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tvCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'onClick'");
    target.tvEndAddress = Utils.castView(view, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    view2131298418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // topView is bound as a plain View, so no cast or type check is done.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", VerticalScrollView.class);
    target.tvBuyspec = Utils.findRequiredViewAsType(source, R.id.tv_buyspec, "field 'tvBuyspec'", TextView.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onClick'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    view2131297277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buyspec, "field 'llBuyspec' and method 'onClick'");
    target.llBuyspec = Utils.castView(view, R.id.ll_buyspec, "field 'llBuyspec'", LinearLayout.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvFreightTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_freight_totalprice, "field 'tvFreightTotalprice'", TextView.class);
    target.llPriceHistory = Utils.findRequiredViewAsType(source, R.id.ll_price_history, "field 'llPriceHistory'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // iv_sub and iv_add have no activity field. They are looked up only to attach the click
    // forwarder, and the references stored here are the only handle unbind() has on them.
    view = Utils.findRequiredView(source, R.id.iv_sub, "method 'onClick'");
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // null the activity's views. A second call finds null here and throws IllegalStateException.
    DetailsSelfTradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views, so the activity
    // keeps none of them after unbinding.
    target.tvTitleOne = null;
    target.tvTitleTwo = null;
    target.unitPriceTv = null;
    target.cTimeTv = null;
    target.viewPager = null;
    target.tvNum = null;
    target.llCall = null;
    target.llOrder = null;
    target.off = null;
    target.llDelete = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.bgBack = null;
    target.bgShare = null;
    target.stockNum = null;
    target.tvBuynum = null;
    target.webView = null;
    target.allTitle = null;
    target.title = null;
    target.imgTitle = null;
    target.topTitle = null;
    target.tvCate = null;
    target.tvEndAddress = null;
    target.topView = null;
    target.scrollView = null;
    target.tvBuyspec = null;
    target.ivAttention = null;
    target.tvAttention = null;
    target.llAttention = null;
    target.llBuyspec = null;
    target.bottom = null;
    target.tvStartAddress = null;
    target.tvFreight = null;
    target.tvFreightTotalprice = null;
    target.llPriceHistory = null;
    target.recyclerView = null;

    // Each listener is removed before its view reference is dropped. Every anonymous listener
    // captures target, so a view left with its listener would still reach the activity.
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131298418.setOnClickListener(null);
    view2131298418 = null;
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
  }
}
