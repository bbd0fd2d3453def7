/*
 * Binds SourceOfGoodsFragment's views and click handling. Plain fields are looked up with a type
 * check, while eight clickable views get a DebouncingOnClickListener that forwards to the
 * fragment's single onClick(View). Four of those clickable views are also stored in fragment
 * fields; the four row containers are kept only in this class. unbind clears every fragment field,
 * detaches all eight listeners, and throws if it is called a second time.
 */
package com.drametro.oillogistics.fragment.carrierhall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.xmarqueeview.XMarqueeView;

public class SourceOfGoodsFragment_ViewBinding implements Unbinder {
  private SourceOfGoodsFragment target;

  /**
   * These eight references exist only so that unbind can detach the listeners; the fragment never
   * sees them.
   */
  private View viewPlatform;

  private View viewCanBuy;

  private View viewRoute;

  private View viewNearby;

  private View viewStart;

  private View viewEnd;

  private View viewHigh;

  private View viewMultiple;

  public SourceOfGoodsFragment_ViewBinding(final SourceOfGoodsFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each one is copied into its own view field before the
    // variable is reassigned.
    View view;
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", XMarqueeView.class);
    target.llScrollinfo = Utils.findRequiredViewAsType(source, R.id.ll_scrollinfo, "field 'llScrollinfo'", LinearLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, 2131298041, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
    target.ivHigh = Utils.findRequiredViewAsType(source, R.id.iv_high, "field 'ivHigh'", ImageView.class);
    target.tvMultiple = Utils.findRequiredViewAsType(source, R.id.tv_multiple, "field 'tvMultiple'", TextView.class);
    target.ivMultiple = Utils.findRequiredViewAsType(source, R.id.iv_multiple, "field 'ivMultiple'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // One lookup serves both the field and the listener. The error text names both, so a missing
    // id points at each of them.
    view = Utils.findRequiredView(source, R.id.tv_platform, "field 'tvPlatform' and method 'onClick'");
    target.tvPlatform = Utils.castView(view, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    viewPlatform = view;
    // Rapid repeated clicks are filtered before they reach target.onClick. All eight listeners
    // call the same method, so onClick has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the platform view: typed field, saved reference and forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_can_buy, "field 'tvCanBuy' and method 'onClick'");
    target.tvCanBuy = Utils.castView(view, R.id.tv_can_buy, "field 'tvCanBuy'", TextView.class);
    viewCanBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern again, forwarding to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_route, "field 'tvRoute' and method 'onClick'");
    target.tvRoute = Utils.castView(view, R.id.tv_route, "field 'tvRoute'", TextView.class);
    viewRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the four clickable views that also have a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_nearby, "field 'tvNearby' and method 'onClick'");
    target.tvNearby = Utils.castView(view, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
    viewNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewTj = Utils.findRequiredViewAsType(source, R.id.recyclerView_tj, "field 'recyclerViewTj'", RecyclerView.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    // Bound as a plain View with no type check, unlike the fields around it.
    target.tvTjLine = Utils.findRequiredView(source, R.id.tv_tj_line, "field 'tvTjLine'");
    target.viewTj = Utils.findRequiredViewAsType(source, R.id.view_tj, "field 'viewTj'", ConstraintLayout.class);
    target.none = Utils.findRequiredViewAsType(source, com.lxj.xpopup.R.id.none, "field 'none'", LinearLayout.class);
    target.nonetext = Utils.findRequiredViewAsType(source, R.id.nonetext, "field 'nonetext'", TextView.class);
    // This container has no fragment field; it only gets a forwarding listener, and viewStart
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onClick'");
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same for the end container.
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'onClick'");
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same for the high container.
    view = Utils.findRequiredView(source, R.id.ll_high, "method 'onClick'");
    viewHigh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same for the multiple container, the eighth and last listener that unbind detaches.
    view = Utils.findRequiredView(source, R.id.ll_multiple, "method 'onClick'");
    viewMultiple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SourceOfGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind call hits the exception above.
    this.target = null;

    target.marquee = null;
    target.llScrollinfo = null;
    target.scroll_view = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.tvStartAddress = null;
    target.ivStart = null;
    target.tvEndAddress = null;
    target.ivEnd = null;
    target.tvHigh = null;
    target.ivHigh = null;
    target.tvMultiple = null;
    target.ivMultiple = null;
    target.llSearch = null;
    target.tvPlatform = null;
    target.tvCanBuy = null;
    target.tvRoute = null;
    target.tvNearby = null;
    target.recyclerViewTj = null;
    target.tvTj = null;
    target.tvTjLine = null;
    target.viewTj = null;
    target.none = null;
    target.nonetext = null;

    // Each anonymous listener holds target, so removing it stops the views from keeping the
    // fragment reachable after unbind.
    viewPlatform.setOnClickListener(null);
    viewPlatform = null;
    viewCanBuy.setOnClickListener(null);
    viewCanBuy = null;
    viewRoute.setOnClickListener(null);
    viewRoute = null;
    viewNearby.setOnClickListener(null);
    viewNearby = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewHigh.setOnClickListener(null);
    viewHigh = null;
    viewMultiple.setOnClickListener(null);
    viewMultiple = null;
  }
}
