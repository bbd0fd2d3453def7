/*
 * Connects the HomeFragment layout to the fragment in two ways: some views are assigned to the
 * fragment's own fields with their types checked, and sixteen views forward clicks to
 * target.onClick. The constructor looks up every id under source, so source must be the inflated
 * layout that contains them all. Two views, llHotNews and oilprice, are both fragment fields and
 * clickable; each is found once, then cast for the field while the plain reference is kept for the
 * listener. unbind runs once: it nulls the fragment fields, removes each listener and forgets each
 * clickable view, and it throws if called again.
 */
package com.drametro.oillogistics.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.NestedViewPager;
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that owns the bound fields. It is null once unbind has run.
   */
  private HomeFragment target;

  /**
   * The fields in this group exist only so that unbind can detach the click listeners.
   */
  private View llHotNewsView;

  private View oilpriceView;

  private View llLocationView;

  private View flMsgView;

  private View llSearchView;

  private View llMoreView;

  private View llJyzView;

  private View llCyView;

  private View llHyView;

  private View llShmyView;

  private View llZxgView;

  private View llClwxView;

  private View llFycxView;

  private View llHyzxView;

  private View llInvitationRegisterView;

  private View llOilStationView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. If banner_main were not a BGABanner,
    // for example, it throws an exception naming 'bannerMain' rather than leaving the field null.
    target.bannerMain = Utils.findRequiredViewAsType(source, R.id.banner_main, "field 'bannerMain'", BGABanner.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The class passed here is the app's NestedViewPager, so the view at this id must be that
    // class and not a plain ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NestedViewPager.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.magicFunction = Utils.findRequiredViewAsType(source, R.id.magic_function, "field 'magicFunction'", MagicIndicator.class);
    target.vpHomeFunctions = Utils.findRequiredViewAsType(source, R.id.vp_home_functions, "field 'vpHomeFunctions'", ViewPager.class);
    // Three rows (One, Two, Three) of four text views each (name, price, updownprice, updownrate)
    // fill twelve fields in a fixed order.
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_nameOne, "field 'tvNameOne'", TextView.class);
    target.tvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_priceOne, "field 'tvPriceOne'", TextView.class);
    target.tvUpdownpriceOne = Utils.findRequiredViewAsType(source, R.id.tv_updownpriceOne, "field 'tvUpdownpriceOne'", TextView.class);
    target.tvUpdownrateOne = Utils.findRequiredViewAsType(source, R.id.tv_updownrateOne, "field 'tvUpdownrateOne'", TextView.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_nameTwo, "field 'tvNameTwo'", TextView.class);
    target.tvPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_priceTwo, "field 'tvPriceTwo'", TextView.class);
    target.tvUpdownpriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_updownpriceTwo, "field 'tvUpdownpriceTwo'", TextView.class);
    target.tvUpdownrateTwo = Utils.findRequiredViewAsType(source, R.id.tv_updownrateTwo, "field 'tvUpdownrateTwo'", TextView.class);
    target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_nameThree, "field 'tvNameThree'", TextView.class);
    target.tvPriceThree = Utils.findRequiredViewAsType(source, R.id.tv_priceThree, "field 'tvPriceThree'", TextView.class);
    target.tvUpdownpriceThree = Utils.findRequiredViewAsType(source, R.id.tv_updownpriceThree, "field 'tvUpdownpriceThree'", TextView.class);
    target.tvUpdownrateThree = Utils.findRequiredViewAsType(source, R.id.tv_updownrateThree, "field 'tvUpdownrateThree'", TextView.class);
    // A single lookup serves both roles. The view is cast to LinearLayout for the fragment's
    // llHotNews field, and the uncast reference is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.llHotNews, "field 'llHotNews' and method 'onClick'");
    target.llHotNews = Utils.castView(view, R.id.llHotNews, "field 'llHotNews'", LinearLayout.class);
    llHotNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHotNews = Utils.findRequiredViewAsType(source, R.id.tvHotNews, "field 'tvHotNews'", TextView.class);
    target.priceTrendView = Utils.findRequiredViewAsType(source, R.id.price_trendView, "field 'priceTrendView'", LinearLayout.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", XMarqueeView.class);
    view = Utils.findRequiredView(source, R.id.oilprice, "field 'oilprice' and method 'onClick'");
    // oilprice follows the same pattern as llHotNews, but its field requires a ConstraintLayout.
    target.oilprice = Utils.castView(view, R.id.oilprice, "field 'oilprice'", ConstraintLayout.class);
    oilpriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are clickable only. The fragment has no field for them, so its
    // onClick must identify them by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_jyz, "method 'onClick'");
    llJyzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cy, "method 'onClick'");
    llCyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hy, "method 'onClick'");
    llHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shmy, "method 'onClick'");
    llShmyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxg, "method 'onClick'");
    llZxgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clwx, "method 'onClick'");
    llClwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fycx, "method 'onClick'");
    llFycxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hyzx, "method 'onClick'");
    llHyzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation_register, "method 'onClick'");
    llInvitationRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oil_station, "method 'onClick'");
    llOilStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The same guard as above: a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first. Fragment code that runs after unbind therefore sees
    // null instead of views from a torn-down layout, and it must check for null before using them.
    target.bannerMain = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvLocation = null;
    target.tvMsgNum = null;
    target.smartRefresh = null;
    target.magicFunction = null;
    target.vpHomeFunctions = null;
    target.tvNameOne = null;
    target.tvPriceOne = null;
    target.tvUpdownpriceOne = null;
    target.tvUpdownrateOne = null;
    target.tvNameTwo = null;
    target.tvPriceTwo = null;
    target.tvUpdownpriceTwo = null;
    target.tvUpdownrateTwo = null;
    target.tvNameThree = null;
    target.tvPriceThree = null;
    target.tvUpdownpriceThree = null;
    target.tvUpdownrateThree = null;
    target.llHotNews = null;
    target.tvHotNews = null;
    target.priceTrendView = null;
    target.marquee = null;
    target.oilprice = null;

    // Each clickable view loses its listener so that it stops holding the fragment. llHotNews and
    // oilprice are cleared both in the field group above and here, because they play both roles.
    llHotNewsView.setOnClickListener(null);
    llHotNewsView = null;
    oilpriceView.setOnClickListener(null);
    oilpriceView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    flMsgView.setOnClickListener(null);
    flMsgView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llJyzView.setOnClickListener(null);
    llJyzView = null;
    llCyView.setOnClickListener(null);
    llCyView = null;
    llHyView.setOnClickListener(null);
    llHyView = null;
    llShmyView.setOnClickListener(null);
    llShmyView = null;
    llZxgView.setOnClickListener(null);
    llZxgView = null;
    llClwxView.setOnClickListener(null);
    llClwxView = null;
    llFycxView.setOnClickListener(null);
    llFycxView = null;
    llHyzxView.setOnClickListener(null);
    llHyzxView = null;
    llInvitationRegisterView.setOnClickListener(null);
    llInvitationRegisterView = null;
    llOilStationView.setOnClickListener(null);
    llOilStationView = null;
  }
}
