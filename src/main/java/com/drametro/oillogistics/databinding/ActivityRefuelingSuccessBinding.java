/*
 * Exposes the views of the activity_refueling_success layout as typed, non-null fields, and offers
 * static factories that build the binding either by inflating that layout or by attaching to a
 * view that already holds it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The object returned is therefore the concrete
 * subclass registered for that layout, such as ActivityRefuelingSuccessBindingImpl. The fields are
 * set once in the constructor and are final, so a caller can keep the binding and read views from
 * it for as long as the inflated hierarchy lives.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;

/**
 * Abstract because finding the views and tracking dirty state happen in the subclass. This class
 * only fixes the public field set and the constructor order the subclass must follow.
 */
public abstract class ActivityRefuelingSuccessBinding extends ViewDataBinding {
  /**
   * The two ConstraintLayout fields are filled from mapped slots 9 and 32 in the Impl, not from
   * the root view. The Impl keeps the root in a separate field of its own.
   */
  @NonNull
  public final ConstraintLayout clConent;

  @NonNull
  public final ConstraintLayout clOperator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReel1;

  @NonNull
  public final ImageView ivReel2;

  @NonNull
  public final ImageView ivRefuelingSuccessIcon;

  @NonNull
  public final ImageView ivRefuelingSuccessOilLiter;

  @NonNull
  public final LinearLayout llRefuelingExpire;

  /**
   * This is the only list view here, and nothing in this binding sets an adapter or layout manager
   * on it. They have to be set elsewhere before it can show items.
   */
  @NonNull
  public final RecyclerView rvRefuelingSuccessOrderDiscount;

  /**
   * Like every view field in this class, no text, listener or visibility is set by the binding
   * itself; executeBindings in the Impl changes no view.
   */
  @NonNull
  public final TextView tvCallService;

  @NonNull
  public final TextView tvDottedLine;

  @NonNull
  public final TextView tvRefuelingExpire;

  @NonNull
  public final TextView tvRefuelingSuccessAmountPayable;

  @NonNull
  public final TextView tvRefuelingSuccessAmountPayableTitle;

  @NonNull
  public final TextView tvRefuelingSuccessBody;

  @NonNull
  public final TextView tvRefuelingSuccessCancel;

  @NonNull
  public final TextView tvRefuelingSuccessOilLiter;

  @NonNull
  public final TextView tvRefuelingSuccessOilLiterTitle;

  @NonNull
  public final TextView tvRefuelingSuccessOrderNumber;

  @NonNull
  public final TextView tvRefuelingSuccessOrderNumberCopy;

  @NonNull
  public final TextView tvRefuelingSuccessOrderNumberTitle;

  @NonNull
  public final TextView tvRefuelingSuccessPay;

  @NonNull
  public final TextView tvRefuelingSuccessPayAmount;

  @NonNull
  public final TextView tvRefuelingSuccessPayAmountTitle;

  @NonNull
  public final TextView tvRefuelingSuccessPayMethod;

  @NonNull
  public final TextView tvRefuelingSuccessPayMethodTitle;

  @NonNull
  public final TextView tvRefuelingSuccessPlateNumber;

  @NonNull
  public final TextView tvRefuelingSuccessPlateNumberTitle;

  @NonNull
  public final TextView tvRefuelingSuccessPrice;

  @NonNull
  public final TextView tvRefuelingSuccessPriceTitle;

  @NonNull
  public final TextView tvRefuelingSuccessRefuelingCard;

  @NonNull
  public final TextView tvRefuelingSuccessRefuelingCardTitle;

  @NonNull
  public final TextView tvRefuelingSuccessStatus;

  @NonNull
  public final TextView tvRefuelingSuccessTime;

  @NonNull
  public final TextView tvRefuelingSuccessTitle;

  /**
   * The parameter order is fixed by this signature, not by slot numbers, so the Impl must pass its
   * mapped views in exactly this order. Swapping two TextView arguments would still compile but
   * would put, for example, the price title into the price field. _localFieldCount is the number
   * of observable fields the base class tracks; the Impl passes 0.
   */
  protected ActivityRefuelingSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clConent, ConstraintLayout clOperator, ImageView ivBack, ImageView ivReel1,
      ImageView ivReel2, ImageView ivRefuelingSuccessIcon, ImageView ivRefuelingSuccessOilLiter,
      LinearLayout llRefuelingExpire, RecyclerView rvRefuelingSuccessOrderDiscount,
      TextView tvCallService, TextView tvDottedLine, TextView tvRefuelingExpire,
      TextView tvRefuelingSuccessAmountPayable, TextView tvRefuelingSuccessAmountPayableTitle,
      TextView tvRefuelingSuccessBody, TextView tvRefuelingSuccessCancel,
      TextView tvRefuelingSuccessOilLiter, TextView tvRefuelingSuccessOilLiterTitle,
      TextView tvRefuelingSuccessOrderNumber, TextView tvRefuelingSuccessOrderNumberCopy,
      TextView tvRefuelingSuccessOrderNumberTitle, TextView tvRefuelingSuccessPay,
      TextView tvRefuelingSuccessPayAmount, TextView tvRefuelingSuccessPayAmountTitle,
      TextView tvRefuelingSuccessPayMethod, TextView tvRefuelingSuccessPayMethodTitle,
      TextView tvRefuelingSuccessPlateNumber, TextView tvRefuelingSuccessPlateNumberTitle,
      TextView tvRefuelingSuccessPrice, TextView tvRefuelingSuccessPriceTitle,
      TextView tvRefuelingSuccessRefuelingCard, TextView tvRefuelingSuccessRefuelingCardTitle,
      TextView tvRefuelingSuccessStatus, TextView tvRefuelingSuccessTime,
      TextView tvRefuelingSuccessTitle) {
    // The base constructor must run before any field is assigned; it records the binding component
    // and the root view that getRoot later returns.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment keeps the reference handed in by the subclass. Views are not looked up
    // again, so these fields point at the same view objects for the binding's lifetime.
    this.clConent = clConent;
    this.clOperator = clOperator;
    this.ivBack = ivBack;
    this.ivReel1 = ivReel1;
    this.ivReel2 = ivReel2;
    this.ivRefuelingSuccessIcon = ivRefuelingSuccessIcon;
    this.ivRefuelingSuccessOilLiter = ivRefuelingSuccessOilLiter;
    this.llRefuelingExpire = llRefuelingExpire;
    this.rvRefuelingSuccessOrderDiscount = rvRefuelingSuccessOrderDiscount;
    this.tvCallService = tvCallService;
    this.tvDottedLine = tvDottedLine;
    this.tvRefuelingExpire = tvRefuelingExpire;
    this.tvRefuelingSuccessAmountPayable = tvRefuelingSuccessAmountPayable;
    this.tvRefuelingSuccessAmountPayableTitle = tvRefuelingSuccessAmountPayableTitle;
    this.tvRefuelingSuccessBody = tvRefuelingSuccessBody;
    this.tvRefuelingSuccessCancel = tvRefuelingSuccessCancel;
    this.tvRefuelingSuccessOilLiter = tvRefuelingSuccessOilLiter;
    this.tvRefuelingSuccessOilLiterTitle = tvRefuelingSuccessOilLiterTitle;
    this.tvRefuelingSuccessOrderNumber = tvRefuelingSuccessOrderNumber;
    this.tvRefuelingSuccessOrderNumberCopy = tvRefuelingSuccessOrderNumberCopy;
    this.tvRefuelingSuccessOrderNumberTitle = tvRefuelingSuccessOrderNumberTitle;
    this.tvRefuelingSuccessPay = tvRefuelingSuccessPay;
    this.tvRefuelingSuccessPayAmount = tvRefuelingSuccessPayAmount;
    this.tvRefuelingSuccessPayAmountTitle = tvRefuelingSuccessPayAmountTitle;
    this.tvRefuelingSuccessPayMethod = tvRefuelingSuccessPayMethod;
    this.tvRefuelingSuccessPayMethodTitle = tvRefuelingSuccessPayMethodTitle;
    this.tvRefuelingSuccessPlateNumber = tvRefuelingSuccessPlateNumber;
    this.tvRefuelingSuccessPlateNumberTitle = tvRefuelingSuccessPlateNumberTitle;
    this.tvRefuelingSuccessPrice = tvRefuelingSuccessPrice;
    this.tvRefuelingSuccessPriceTitle = tvRefuelingSuccessPriceTitle;
    this.tvRefuelingSuccessRefuelingCard = tvRefuelingSuccessRefuelingCard;
    this.tvRefuelingSuccessRefuelingCardTitle = tvRefuelingSuccessRefuelingCardTitle;
    this.tvRefuelingSuccessStatus = tvRefuelingSuccessStatus;
    this.tvRefuelingSuccessTime = tvRefuelingSuccessTime;
    this.tvRefuelingSuccessTitle = tvRefuelingSuccessTitle;
  }

  /**
   * Default-component form of the four-argument inflate. With a null root and attachToRoot false,
   * the result is a detached hierarchy whose top view comes from getRoot().
   */
  @NonNull
  public static ActivityRefuelingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_refueling_success through the base class, which picks the binding
   * class for that layout id. When attachToRoot is true the inflated layout is added to root;
   * otherwise root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityRefuelingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefuelingSuccessBinding>inflateInternal(inflater, R.layout.activity_refueling_success, root, attachToRoot, component);
  }

  /**
   * Shortest form, for callers with no parent view; it forwards to the two-argument overload with
   * the default component.
   */
  @NonNull
  public static ActivityRefuelingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument inflate with root fixed to null and attachToRoot fixed to false, so
   * the result has no parent.
   */
  @Deprecated
  @NonNull
  public static ActivityRefuelingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefuelingSuccessBinding>inflateInternal(inflater, R.layout.activity_refueling_success, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, using the default
   * component.
   */
  @NonNull
  public static ActivityRefuelingSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefuelingSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_refueling_success, because the base
    // bind returns the class registered for that layout id.
    return (ActivityRefuelingSuccessBinding)bind(component, view, R.layout.activity_refueling_success);
  }
}
