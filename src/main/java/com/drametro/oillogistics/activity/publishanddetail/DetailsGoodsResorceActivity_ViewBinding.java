/*
 * Binds the goods-source details screen's views into fields on the activity and sends taps on
 * eleven of them to the activity's single onClick method. The constructor resolves each resource
 * id under a root view, casts the view to the field's type and stores it on the target. For each
 * view that receives a listener it keeps a private reference, so unbind can detach the listener.
 * The constructor must run after the layout exists, and unbind may run only once: it nulls every
 * field it set, clears the listeners and drops the target, and a repeat call throws.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * Unbinder tied to one activity instance; its binding and clearing must line up with that
 * activity's view lifetime.
 */
public class DetailsGoodsResorceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so null marks already-cleared bindings.
   */
  private DetailsGoodsResorceActivity target;

  /**
   * References to views with click listeners, kept only for detaching them in unbind; the last two
   * have no activity field, so these are their only handles here.
   */
  private View llCallClickView;
  private View llAttentionClickView;
  private View editClickView;
  private View refreshClickView;
  private View offShelfClickView;
  private View moreClickView;
  private View reonClickView;
  private View completelyDeleteClickView;
  private View llPersonInfoClickView;
  private View llNavigationClickView;
  private View tvFreightSafetyTipsContentClickView;

  /**
   * Looks views up under the window's decor view, so this must run once the content view is in
   * place, or the required lookups throw.
   */
  public DetailsGoodsResorceActivity_ViewBinding(DetailsGoodsResorceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw IllegalStateException naming the field when an id is missing or the
   * view's type does not match. Removing or retyping any of these views in the layout therefore
   * fails as soon as the binding is created, not later as a null field.
   */
  public DetailsGoodsResorceActivity_ViewBinding(final DetailsGoodsResorceActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a listener.
    View view;
    target.tvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname_order_details, "field 'tvGoodsname'", TextView.class);
    target.tvGoodsnum = Utils.findRequiredViewAsType(source, R.id.tv_goodsnum_order_details, "field 'tvGoodsnum'", TextView.class);
    target.tvGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice_order_details, "field 'tvGoodsprice'", TextView.class);
    target.tvPayway = Utils.findRequiredViewAsType(source, R.id.tv_payway_order_details, "field 'tvPayway'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_order_details, "field 'tvTime'", TextView.class);
    target.tvMarck = Utils.findRequiredViewAsType(source, R.id.tv_marck_order_details, "field 'tvMarck'", TextView.class);
    // tv_call is bound as a plain field without a listener; taps are taken by the enclosing
    // ll_call layout bound next.
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    // Fetched untyped so the same view can fill the field and receive a listener; the description
    // covers both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onClick'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallClickView = view;
    // The debouncing listener drops a click that arrives before an earlier click's handling has
    // been re-enabled on the main thread, so a quick double tap runs onClick once. All listeners
    // forward to the same onClick, which has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onClick'");
    target.llAttention = Utils.castView(view, R.id.ll_attention, "field 'llAttention'", LinearLayout.class);
    llAttentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onClick'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", TextView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offshelf, "field 'offShelf' and method 'onClick'");
    target.offShelf = Utils.castView(view, R.id.offshelf, "field 'offShelf'", TextView.class);
    offShelfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    // more is cast to ImageView, unlike the TextView action views around it; changing its layout
    // type breaks the cast here.
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underscore field names here and below must match the activity's fields exactly, because
    // the binding writes to them directly.
    target.ll_offedit = Utils.findRequiredViewAsType(source, R.id.ll_offedit, "field 'll_offedit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reon, "field 'reon' and method 'onClick'");
    target.reon = Utils.castView(view, R.id.reon, "field 'reon'", TextView.class);
    reonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.completely_delete, "field 'completely_delete' and method 'onClick'");
    target.completely_delete = Utils.castView(view, R.id.completely_delete, "field 'completely_delete'", TextView.class);
    completelyDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_person_info, "field 'llPersonInfo' and method 'onClick'");
    target.llPersonInfo = Utils.castView(view, R.id.ll_person_info, "field 'llPersonInfo'", LinearLayout.class);
    llPersonInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.belongName = Utils.findRequiredViewAsType(source, R.id.belong_name, "field 'belongName'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.llGoodsType = Utils.findRequiredViewAsType(source, R.id.ll_goods_type, "field 'llGoodsType'", LinearLayout.class);
    // Bound with an untyped lookup, so any View subclass satisfies it and no cast can fail.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvFreightFriendlyTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_freight_friendly_tips_content, "field 'tvFreightFriendlyTipsContent'", TextView.class);
    target.tvFreightDisclaimersContent = Utils.findRequiredViewAsType(source, R.id.tv_freight_disclaimers_content, "field 'tvFreightDisclaimersContent'", TextView.class);
    target.clFreightContent = Utils.findRequiredViewAsType(source, R.id.cl_freight_content, "field 'clFreightContent'", ConstraintLayout.class);
    // The recycler is bound only as a field; this class attaches no adapter or listener to it.
    target.rvSourcegoodsRecommend = Utils.findRequiredViewAsType(source, R.id.rv_sourcegoods_recommend, "field 'rvSourcegoodsRecommend'", RecyclerView.class);
    target.clRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend, "field 'clRecommend'", ConstraintLayout.class);
    // The last two views are bound for clicks only and get no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onClick'");
    llNavigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The safety-tips text accepts clicks, while the friendly-tips and disclaimer texts above are
    // bound as fields only and have no listener.
    view = Utils.findRequiredView(source, R.id.tv_freight_safety_tips_content, "method 'onClick'");
    tvFreightSafetyTipsContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the activity's fields, then the listeners along
   * with this object's own references.
   */
  @Override
  public void unbind() {
    DetailsGoodsResorceActivity target = this.target;
    // A second call lands here because the first one nulled target at the start.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field on the activity reads null, so activity code that runs later
    // must not use them.
    target.tvGoodsname = null;
    target.tvGoodsnum = null;
    target.tvGoodsprice = null;
    target.tvPayway = null;
    target.tvTime = null;
    target.tvMarck = null;
    target.tvCall = null;
    target.llCall = null;
    target.ivAttention = null;
    target.tvAttention = null;
    target.llAttention = null;
    target.actionbar = null;
    target.startAddress = null;
    target.endAddress = null;
    target.edit = null;
    target.refresh = null;
    target.offShelf = null;
    target.more = null;
    target.ll_offedit = null;
    target.reon = null;
    target.completely_delete = null;
    target.llEdit = null;
    target.bottom = null;
    target.llReason = null;
    target.tvReason = null;
    target.llPersonInfo = null;
    target.head = null;
    target.personName = null;
    target.belongName = null;
    target.tvEnd = null;
    target.llDelete = null;
    target.tvGoodsType = null;
    target.llGoodsType = null;
    target.line = null;
    target.tvFreightFriendlyTipsContent = null;
    target.tvFreightDisclaimersContent = null;
    target.clFreightContent = null;
    target.rvSourcegoodsRecommend = null;
    target.clRecommend = null;

    // Each listener captures target, so clearing them stops any view still held elsewhere from
    // keeping the activity reachable through its listener.
    llCallClickView.setOnClickListener(null);
    llCallClickView = null;
    llAttentionClickView.setOnClickListener(null);
    llAttentionClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    offShelfClickView.setOnClickListener(null);
    offShelfClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    reonClickView.setOnClickListener(null);
    reonClickView = null;
    completelyDeleteClickView.setOnClickListener(null);
    completelyDeleteClickView = null;
    llPersonInfoClickView.setOnClickListener(null);
    llPersonInfoClickView = null;
    llNavigationClickView.setOnClickListener(null);
    llNavigationClickView = null;
    tvFreightSafetyTipsContentClickView.setOnClickListener(null);
    tvFreightSafetyTipsContentClickView = null;
  }
}
