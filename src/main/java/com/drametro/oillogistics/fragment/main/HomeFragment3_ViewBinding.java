/*
 * Connects the views of HomeFragment3's layout to its fields and routes taps on six of them to its
 * single onClick method. The constructor looks up every view by resource id from the given root,
 * casting each to its declared type, and attaches a debouncing listener to the clickable ones,
 * keeping those views in private fields. unbind must follow the constructor once: it nulls the
 * fragment's view fields, detaches and drops the listeners, and refuses a second call.
 */
package com.drametro.oillogistics.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.NestedViewPager;
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaaach.transformerslayout.TransformersLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment3_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null to detect a repeated call.
   */
  private HomeFragment3 target;

  /**
   * Each clickable view is held here only so unbind can remove its listener; the fragment's fields
   * alone would not cover the views that have no field.
   */
  private View oilpriceView;

  private View llHotNewsView;

  private View llLocationView;

  private View llSearchView;

  private View llMoreView;

  private View flMsgView;

  /**
   * source is the view tree searched for each id. Every lookup is required, so a layout lacking
   * one of these ids or holding the wrong view class fails at binding time instead of later with a
   * null field.
   */
  public HomeFragment3_ViewBinding(final HomeFragment3 target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message naming which field could not be bound.
    target.Toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'Toolbar'", ConstraintLayout.class);
    target.bannerMain = Utils.findRequiredViewAsType(source, R.id.bannerMain, "field 'bannerMain'", BGABanner.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", XMarqueeView.class);
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
    target.tvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'tvPriceOne'", TextView.class);
    target.tvUpdownrateOne = Utils.findRequiredViewAsType(source, R.id.tv_updownrate_one, "field 'tvUpdownrateOne'", TextView.class);
    target.tvUpdownpriceOne = Utils.findRequiredViewAsType(source, R.id.tv_updownprice_one, "field 'tvUpdownpriceOne'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    target.tvPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'tvPriceTwo'", TextView.class);
    target.tvUpdownrateTwo = Utils.findRequiredViewAsType(source, R.id.tv_updownrate_two, "field 'tvUpdownrateTwo'", TextView.class);
    target.tvUpdownpriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_updownprice_two, "field 'tvUpdownpriceTwo'", TextView.class);
    target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tvNameThree'", TextView.class);
    target.tvPriceThree = Utils.findRequiredViewAsType(source, R.id.tv_price_three, "field 'tvPriceThree'", TextView.class);
    target.tvUpdownrateThree = Utils.findRequiredViewAsType(source, R.id.tv_updownrate_three, "field 'tvUpdownrateThree'", TextView.class);
    target.tvUpdownpriceThree = Utils.findRequiredViewAsType(source, R.id.tv_updownprice_three, "field 'tvUpdownpriceThree'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // oilprice is both a field and a click target, so the view is fetched untyped once, cast for
    // the field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.oilprice, "field 'oilprice' and method 'onClick'");
    target.oilprice = Utils.castView(view, R.id.oilprice, "field 'oilprice'", ConstraintLayout.class);
    oilpriceView = view;
    // The debouncing listener lets one click through and ignores further ones until the main
    // thread has handled it, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the tapped view, so onClick has to tell them
        // apart by view id.
        target.onClick(p0);
      }
    });
    target.clOilpriceOne = Utils.findRequiredViewAsType(source, R.id.cl_oilprice_one, "field 'clOilpriceOne'", ConstraintLayout.class);
    target.clOilpriceThree = Utils.findRequiredViewAsType(source, R.id.cl_oilprice_three, "field 'clOilpriceThree'", ConstraintLayout.class);
    target.clOilpriceTwo = Utils.findRequiredViewAsType(source, R.id.cl_oilprice_two, "field 'clOilpriceTwo'", ConstraintLayout.class);
    target.tvHotNews = Utils.findRequiredViewAsType(source, R.id.tv_hot_news, "field 'tvHotNews'", TextView.class);
    // ll_hot_news follows the same field-plus-click pattern as oilprice.
    view = Utils.findRequiredView(source, R.id.ll_hot_news, "field 'llHotNews' and method 'onClick'");
    target.llHotNews = Utils.castView(view, R.id.ll_hot_news, "field 'llHotNews'", LinearLayout.class);
    llHotNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.priceTrendView = Utils.findRequiredViewAsType(source, R.id.priceTrendView, "field 'priceTrendView'", LinearLayout.class);
    target.tlHomeFunctions = Utils.findRequiredViewAsType(source, R.id.tl_home_functions, "field 'tlHomeFunctions'", TransformersLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NestedViewPager.class);
    // ll_location, ll_search, ll_more and fl_msg get no fragment field; the view is kept only in
    // this class for unbind.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_msg, "method 'onClick'");
    flMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment3 target = this.target;
    // Bindings are one-shot: a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later call fail even if the rest of this method throws.
    this.target = null;

    // Nulling the fragment's fields drops its references to the detached views so they can be
    // collected.
    target.Toolbar = null;
    target.bannerMain = null;
    target.tvLocation = null;
    target.marquee = null;
    target.tvNameOne = null;
    target.tvPriceOne = null;
    target.tvUpdownrateOne = null;
    target.tvUpdownpriceOne = null;
    target.tvMsgNum = null;
    target.tvNameTwo = null;
    target.tvPriceTwo = null;
    target.tvUpdownrateTwo = null;
    target.tvUpdownpriceTwo = null;
    target.tvNameThree = null;
    target.tvPriceThree = null;
    target.tvUpdownrateThree = null;
    target.tvUpdownpriceThree = null;
    target.smartRefresh = null;
    target.oilprice = null;
    target.clOilpriceOne = null;
    target.clOilpriceThree = null;
    target.clOilpriceTwo = null;
    target.tvHotNews = null;
    target.llHotNews = null;
    target.priceTrendView = null;
    target.tlHomeFunctions = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Each anonymous listener holds the fragment through the captured target, so removing it
    // breaks the link from the views back to the fragment.
    oilpriceView.setOnClickListener(null);
    oilpriceView = null;
    llHotNewsView.setOnClickListener(null);
    llHotNewsView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    flMsgView.setOnClickListener(null);
    flMsgView = null;
  }
}
