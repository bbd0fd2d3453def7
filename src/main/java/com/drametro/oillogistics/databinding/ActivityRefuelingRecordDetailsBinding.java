/*
 * Typed handle for activity_refueling_record_details, with thirty public view fields and the usual
 * factories. The inflate overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and forward to deprecated versions that call
 * ViewDataBinding.inflateInternal with the layout id; bind wraps a tree that is already inflated.
 * The library then constructs the implementing subclass. That subclass reads thirty slots of its
 * bindings array and passes them to the protected constructor in parameter order, so slot numbers
 * do not follow field order.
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
 * Holds the views of R.layout.activity_refueling_record_details, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityRefuelingRecordDetailsBinding extends ViewDataBinding {
  /**
   * Filled from slot 27 of the subclass's bindings array, and cast to ConstraintLayout there.
   */
  @NonNull
  public final ConstraintLayout clOperator;

  /**
   * Slot 1, the first view after the root.
   */
  @NonNull
  public final ConstraintLayout consLayoutTop;

  /**
   * Slot 2, the second view after the root.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Slot 14; the matching TextView tvRefuelingRecordDetailsOilLiter is slot 15.
   */
  @NonNull
  public final ImageView ivRefuelingRecordDetailsOilLiter;

  /**
   * Slot 3, with its TextView counterpart tvRefuelingRecordDetailsStatus in slot 4.
   */
  @NonNull
  public final ImageView ivRefuelingRecordDetailsStatus;

  /**
   * Slot 5; tvRefuelingExpire takes the next slot, 6.
   */
  @NonNull
  public final LinearLayout llRefuelingExpire;

  /**
   * Slot 18, the only RecyclerView in this binding.
   */
  @NonNull
  public final RecyclerView rvRefuelingRecordDetailsOrderDiscount;

  @NonNull
  public final TextView tvRefuelingExpire;

  /**
   * Slot 29, though it is passed before tvRefuelingRecordDelete from slot 28.
   */
  @NonNull
  public final TextView tvRefuelingRecordCancel;

  @NonNull
  public final TextView tvRefuelingRecordDelete;

  /**
   * Slot 26, next to tvRefuelingRecordDetailsPayAmount at slot 25.
   */
  @NonNull
  public final TextView tvRefuelingRecordDetailsDrawABill;

  /**
   * Slot 13; fuel dispenser price and oil price are slots 11 and 12.
   */
  @NonNull
  public final TextView tvRefuelingRecordDetailsFavorablePrice;

  @NonNull
  public final TextView tvRefuelingRecordDetailsFuelDispenserPrice;

  @NonNull
  public final TextView tvRefuelingRecordDetailsLicensePlateNumber;

  /**
   * Slot 16, passed after tvRefuelingRecordDetailsLicensePlateNumber from slot 17.
   */
  @NonNull
  public final TextView tvRefuelingRecordDetailsLicensePlateNumberTitle;

  @NonNull
  public final TextView tvRefuelingRecordDetailsOilLiter;

  @NonNull
  public final TextView tvRefuelingRecordDetailsOilPrice;

  @NonNull
  public final TextView tvRefuelingRecordDetailsOrderNumber;

  /**
   * Slot 22, passed after tvRefuelingRecordDetailsOrderNumber from slot 23.
   */
  @NonNull
  public final TextView tvRefuelingRecordDetailsOrderNumberCopy;

  /**
   * Slot 24, after both order number slots.
   */
  @NonNull
  public final TextView tvRefuelingRecordDetailsOrderTime;

  @NonNull
  public final TextView tvRefuelingRecordDetailsPayAmount;

  @NonNull
  public final TextView tvRefuelingRecordDetailsPaymentMethod;

  /**
   * Slot 20, while tvRefuelingRecordDetailsPaymentMethod is slot 21.
   */
  @NonNull
  public final TextView tvRefuelingRecordDetailsPaymentMethodTitle;

  /**
   * Slot 19, between the discount RecyclerView at 18 and the payment method title at 20.
   */
  @NonNull
  public final TextView tvRefuelingRecordDetailsRefuelingCard;

  @NonNull
  public final TextView tvRefuelingRecordDetailsStatus;

  /**
   * Slot 8, passed before tvRefuelingRecordDetailsTitle from slot 7.
   */
  @NonNull
  public final TextView tvRefuelingRecordDetailsTime;

  @NonNull
  public final TextView tvRefuelingRecordDetailsTitle;

  @NonNull
  public final TextView tvRefuelingRecordDetailsUser;

  /**
   * Slot 9, passed second to last.
   */
  @NonNull
  public final TextView tvRefuelingRecordDetailsYouhao;

  /**
   * Slot 30, the highest slot and the last constructor argument.
   */
  @NonNull
  public final TextView tvRefuelingRecordPay;

  /**
   * Thirty view parameters in alphabetical order of field name. The subclass must match this order
   * exactly, since many arguments share the TextView type and a swap would compile and run while
   * putting views in the wrong fields.
   */
  protected ActivityRefuelingRecordDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOperator, ConstraintLayout consLayoutTop, ImageView ivBack,
      ImageView ivRefuelingRecordDetailsOilLiter, ImageView ivRefuelingRecordDetailsStatus,
      LinearLayout llRefuelingExpire, RecyclerView rvRefuelingRecordDetailsOrderDiscount,
      TextView tvRefuelingExpire, TextView tvRefuelingRecordCancel,
      TextView tvRefuelingRecordDelete, TextView tvRefuelingRecordDetailsDrawABill,
      TextView tvRefuelingRecordDetailsFavorablePrice,
      TextView tvRefuelingRecordDetailsFuelDispenserPrice,
      TextView tvRefuelingRecordDetailsLicensePlateNumber,
      TextView tvRefuelingRecordDetailsLicensePlateNumberTitle,
      TextView tvRefuelingRecordDetailsOilLiter, TextView tvRefuelingRecordDetailsOilPrice,
      TextView tvRefuelingRecordDetailsOrderNumber,
      TextView tvRefuelingRecordDetailsOrderNumberCopy, TextView tvRefuelingRecordDetailsOrderTime,
      TextView tvRefuelingRecordDetailsPayAmount, TextView tvRefuelingRecordDetailsPaymentMethod,
      TextView tvRefuelingRecordDetailsPaymentMethodTitle,
      TextView tvRefuelingRecordDetailsRefuelingCard, TextView tvRefuelingRecordDetailsStatus,
      TextView tvRefuelingRecordDetailsTime, TextView tvRefuelingRecordDetailsTitle,
      TextView tvRefuelingRecordDetailsUser, TextView tvRefuelingRecordDetailsYouhao,
      TextView tvRefuelingRecordPay) {
    // _localFieldCount sizes the base class's observed-field table; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clOperator = clOperator;
    this.consLayoutTop = consLayoutTop;
    this.ivBack = ivBack;
    this.ivRefuelingRecordDetailsOilLiter = ivRefuelingRecordDetailsOilLiter;
    this.ivRefuelingRecordDetailsStatus = ivRefuelingRecordDetailsStatus;
    this.llRefuelingExpire = llRefuelingExpire;
    this.rvRefuelingRecordDetailsOrderDiscount = rvRefuelingRecordDetailsOrderDiscount;
    this.tvRefuelingExpire = tvRefuelingExpire;
    this.tvRefuelingRecordCancel = tvRefuelingRecordCancel;
    this.tvRefuelingRecordDelete = tvRefuelingRecordDelete;
    this.tvRefuelingRecordDetailsDrawABill = tvRefuelingRecordDetailsDrawABill;
    this.tvRefuelingRecordDetailsFavorablePrice = tvRefuelingRecordDetailsFavorablePrice;
    this.tvRefuelingRecordDetailsFuelDispenserPrice = tvRefuelingRecordDetailsFuelDispenserPrice;
    this.tvRefuelingRecordDetailsLicensePlateNumber = tvRefuelingRecordDetailsLicensePlateNumber;
    this.tvRefuelingRecordDetailsLicensePlateNumberTitle = tvRefuelingRecordDetailsLicensePlateNumberTitle;
    this.tvRefuelingRecordDetailsOilLiter = tvRefuelingRecordDetailsOilLiter;
    this.tvRefuelingRecordDetailsOilPrice = tvRefuelingRecordDetailsOilPrice;
    this.tvRefuelingRecordDetailsOrderNumber = tvRefuelingRecordDetailsOrderNumber;
    this.tvRefuelingRecordDetailsOrderNumberCopy = tvRefuelingRecordDetailsOrderNumberCopy;
    this.tvRefuelingRecordDetailsOrderTime = tvRefuelingRecordDetailsOrderTime;
    this.tvRefuelingRecordDetailsPayAmount = tvRefuelingRecordDetailsPayAmount;
    this.tvRefuelingRecordDetailsPaymentMethod = tvRefuelingRecordDetailsPaymentMethod;
    this.tvRefuelingRecordDetailsPaymentMethodTitle = tvRefuelingRecordDetailsPaymentMethodTitle;
    this.tvRefuelingRecordDetailsRefuelingCard = tvRefuelingRecordDetailsRefuelingCard;
    this.tvRefuelingRecordDetailsStatus = tvRefuelingRecordDetailsStatus;
    this.tvRefuelingRecordDetailsTime = tvRefuelingRecordDetailsTime;
    this.tvRefuelingRecordDetailsTitle = tvRefuelingRecordDetailsTitle;
    this.tvRefuelingRecordDetailsUser = tvRefuelingRecordDetailsUser;
    this.tvRefuelingRecordDetailsYouhao = tvRefuelingRecordDetailsYouhao;
    this.tvRefuelingRecordPay = tvRefuelingRecordPay;
  }

  @NonNull
  public static ActivityRefuelingRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root for the caller to attach.
    return ViewDataBinding.<ActivityRefuelingRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_refueling_record_details, null, false, component);
  }

  @NonNull
  public static ActivityRefuelingRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters and receives the tree only when attachToRoot is true.
    return ViewDataBinding.<ActivityRefuelingRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_refueling_record_details, root, attachToRoot, component);
  }

  public static ActivityRefuelingRecordDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefuelingRecordDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_refueling_record_details.
    return (ActivityRefuelingRecordDetailsBinding)bind(component, view, R.layout.activity_refueling_record_details);
  }
}
