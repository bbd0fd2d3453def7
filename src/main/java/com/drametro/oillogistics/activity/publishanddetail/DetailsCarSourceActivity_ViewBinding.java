/*
 * Binds the car-source details screen's views into fields on the activity and sends taps on ten of
 * them to the activity's single onClick method. The constructor looks each view up by resource id
 * under a root view, casts it, and stores it on the target. For every view given a listener it
 * also keeps its own reference, so unbind can detach that listener later. unbind may run once
 * after construction: it nulls the target's fields, removes every listener and forgets the target,
 * and a second call throws.
 */
package com.drametro.oillogistics.activity.publishanddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.RoundImageView;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * Unbinder whose lifetime should match the activity's view hierarchy: built once after the layout
 * exists, unbound once when the views go away.
 */
public class DetailsCarSourceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  private DetailsCarSourceActivity target;

  /**
   * Views that carry click listeners, held only so unbind can detach them; for click-only views
   * with no activity field, these are the sole references.
   */
  private View tvCallClickView;
  private View refreshClickView;
  private View llPersonInfoClickView;
  private View llAttentionClickView;
  private View editClickView;
  private View offShelfClickView;
  private View moreClickView;
  private View reonClickView;
  private View llNavigationClickView;
  private View completelyDeleteClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set, or the required lookups below fail.
   */
  public DetailsCarSourceActivity_ViewBinding(DetailsCarSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field in its message, when the
   * id is absent or the view has another type. A layout edit that drops or retypes one of these
   * views therefore fails here at bind time rather than later as a null field.
   */
  public DetailsCarSourceActivity_ViewBinding(final DetailsCarSourceActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, or a listener
    // alone.
    View view;
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Actionbar.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvCarMaterialtype = Utils.findRequiredViewAsType(source, R.id.tv_car_materialtype, "field 'tvCarMaterialtype'", TextView.class);
    target.tvCarLoad = Utils.findRequiredViewAsType(source, R.id.tv_car_load, "field 'tvCarLoad'", TextView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tvCarLength'", TextView.class);
    target.tvLoadType = Utils.findRequiredViewAsType(source, R.id.tv_load_type, "field 'tvLoadType'", TextView.class);
    target.tvShipmentTime = Utils.findRequiredViewAsType(source, R.id.tv_shipment_time, "field 'tvShipmentTime'", TextView.class);
    target.tvSettlementMethod = Utils.findRequiredViewAsType(source, R.id.tv_settlement_method, "field 'tvSettlementMethod'", TextView.class);
    target.tvMarkDetails = Utils.findRequiredViewAsType(source, R.id.tv_mark_details, "field 'tvMarkDetails'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
    target.belongName = Utils.findRequiredViewAsType(source, R.id.belong_name, "field 'belongName'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llOffedit = Utils.findRequiredViewAsType(source, R.id.ll_offedit, "field 'llOffedit'", LinearLayout.class);
    // Looked up untyped first so one view can be cast into the field and also given a listener;
    // the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallClickView = view;
    // The debouncing listener ignores a click that arrives before an earlier click's handling has
    // been re-enabled on the main thread, so a double tap runs onClick once. Every listener here
    // calls the same onClick, which must tell sources apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onClick'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", TextView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSee = Utils.findRequiredViewAsType(source, R.id.ll_see, "field 'llSee'", LinearLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    // From here on the views are bound for clicks only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.ll_person_info, "method 'onClick'");
    llPersonInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onClick'");
    llAttentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClick'");
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offshelf, "method 'onClick'");
    offShelfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reon, "method 'onClick'");
    reonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onClick'");
    llNavigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.completely_delete, "method 'onClick'");
    completelyDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, in two passes: first the activity's fields, then the
   * listeners and this object's own view references.
   */
  @Override
  public void unbind() {
    DetailsCarSourceActivity target = this.target;
    // Reached on a second unbind, because the first one nulled target before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so activity code that runs after unbind
    // must not touch them.
    target.actionbar = null;
    target.tvCarNum = null;
    target.tvCarMaterialtype = null;
    target.tvCarLoad = null;
    target.startAddress = null;
    target.endAddress = null;
    target.tvCarLength = null;
    target.tvLoadType = null;
    target.tvShipmentTime = null;
    target.tvSettlementMethod = null;
    target.tvMarkDetails = null;
    target.tvReason = null;
    target.llReason = null;
    target.head = null;
    target.personName = null;
    target.belongName = null;
    target.llEdit = null;
    target.llOffedit = null;
    target.tvCall = null;
    target.tvEnd = null;
    target.refresh = null;
    target.llSee = null;
    target.llNone = null;
    target.ivAttention = null;
    target.tvAttention = null;

    // Each anonymous listener captures target, so removing the listeners keeps the activity from
    // staying reachable through any view still referenced elsewhere.
    tvCallClickView.setOnClickListener(null);
    tvCallClickView = null;
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    llPersonInfoClickView.setOnClickListener(null);
    llPersonInfoClickView = null;
    llAttentionClickView.setOnClickListener(null);
    llAttentionClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    offShelfClickView.setOnClickListener(null);
    offShelfClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    reonClickView.setOnClickListener(null);
    reonClickView = null;
    llNavigationClickView.setOnClickListener(null);
    llNavigationClickView = null;
    completelyDeleteClickView.setOnClickListener(null);
    completelyDeleteClickView = null;
  }
}
