/*
 * Provides typed references to the views of the activity_oil_station_details layout, so screen
 * code reads them as fields instead of looking each one up by id. The static inflate and bind
 * factories hand the work to the data binding runtime for this layout.
 * ActivityOilStationDetailsBindingImpl, later in this document, resolves every view into a slot
 * array and passes them, in a fixed order, to the protected constructor here. The overloads
 * without a component fill in DataBindingUtil's default component and call the deprecated
 * overloads that take one. Each field is final and is set once, in the constructor.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.drametro.oillogistics.R;

/**
 * Abstract because it only holds the view references; the subclass adds view lookup and dirty-flag
 * tracking.
 */
public abstract class ActivityOilStationDetailsBinding extends ViewDataBinding {
  /**
   * Root of the layout: the subclass takes it from binding slot 0, which has no id mapping and
   * holds the inflated root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clOilStationDetailsServiceFee;

  @NonNull
  public final ConstraintLayout clOilStationDetailsTop;

  @NonNull
  public final ConstraintLayout clOperator;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * The only editable view in this binding, so typed input on this screen is read from this field.
   */
  @NonNull
  public final EditText etOilStationDetailsRefuelingAmount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOilStationDetailsImageIcon;

  @NonNull
  public final ImageView ivOilStationDetailsRefuelingCardBalance;

  @NonNull
  public final ImageView ivOilStationDetailsServiceFee;

  @NonNull
  public final ImageView ivYouqiang;

  @NonNull
  public final LinearLayout llOilStationDetailsAmountInfo;

  @NonNull
  public final LinearLayout llOilStationDetailsDistance;

  @NonNull
  public final LinearLayout llOilStationDetailsRefuelingCardBalance;

  /**
   * Typed as ConstraintLayout even though its ll prefix matches the LinearLayout fields; code that
   * casts it or sets its layout params must use the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout llOilStationDetailsYouqiang;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RadioButton rbNo;

  /**
   * A RadioGroup, not a RadioButton, although it shares the rb prefix with rbNo and rbYes.
   */
  @NonNull
  public final RadioGroup rbOilStationDetailsBill;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RecyclerView rvOilStationDetailsLabel;

  /**
   * Typed as the library's MultipleStatusView, so its own methods can be called without a cast.
   */
  @NonNull
  public final MultipleStatusView statusView;

  /**
   * A plain View rather than a text or layout view.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvActualPaymentContent;

  @NonNull
  public final TextView tvActualPaymentTitle;

  @NonNull
  public final TextView tvOilStationDetailsAddress;

  @NonNull
  public final TextView tvOilStationDetailsCoupon;

  @NonNull
  public final TextView tvOilStationDetailsCouponContentTitle;

  @NonNull
  public final TextView tvOilStationDetailsDiscount;

  @NonNull
  public final TextView tvOilStationDetailsDiscountPrice;

  @NonNull
  public final TextView tvOilStationDetailsDistance;

  @NonNull
  public final TextView tvOilStationDetailsGunDiscountPrice;

  @NonNull
  public final TextView tvOilStationDetailsLiter;

  @NonNull
  public final TextView tvOilStationDetailsMoneyHint;

  @NonNull
  public final TextView tvOilStationDetailsName;

  @NonNull
  public final TextView tvOilStationDetailsNavigation;

  @NonNull
  public final TextView tvOilStationDetailsOilGun;

  @NonNull
  public final TextView tvOilStationDetailsOilNumber;

  @NonNull
  public final TextView tvOilStationDetailsOilStationRefuelingDiscount;

  @NonNull
  public final TextView tvOilStationDetailsOilStationRefuelingDiscountTitle;

  @NonNull
  public final TextView tvOilStationDetailsOpen;

  @NonNull
  public final TextView tvOilStationDetailsPay;

  @NonNull
  public final TextView tvOilStationDetailsPrice;

  @NonNull
  public final TextView tvOilStationDetailsRefuelingAmountLine;

  @NonNull
  public final TextView tvOilStationDetailsRefuelingCardBalance;

  @NonNull
  public final TextView tvOilStationDetailsRefuelingCardBind;

  @NonNull
  public final TextView tvOilStationDetailsRefuelingCardSelect;

  @NonNull
  public final TextView tvOilStationDetailsRefuelingCardTitle;

  @NonNull
  public final TextView tvOilStationDetailsRefuelingDiscount;

  @NonNull
  public final TextView tvOilStationDetailsRefuelingDiscountTitle;

  @NonNull
  public final TextView tvOilStationDetailsServiceFee;

  @NonNull
  public final TextView tvOilStationDetailsServiceFeeTitle;

  @NonNull
  public final TextView tvOilStationDetailsTotalDiscount;

  @NonNull
  public final TextView tvOilStationDetailsTotalDiscountTitle;

  @NonNull
  public final View viewLine;

  /**
   * Parameters arrive in field order, and the subclass must pass them in exactly this order.
   * Thirty-one of them are TextViews in one run, so swapping two compiles cleanly but binds the
   * wrong views.
   */
  protected ActivityOilStationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clOilStationDetailsServiceFee,
      ConstraintLayout clOilStationDetailsTop, ConstraintLayout clOperator, ConstraintLayout clTop,
      EditText etOilStationDetailsRefuelingAmount, ImageView ivBack, ImageView ivOilStationDetailsImageIcon,
      ImageView ivOilStationDetailsRefuelingCardBalance, ImageView ivOilStationDetailsServiceFee,
      ImageView ivYouqiang, LinearLayout llOilStationDetailsAmountInfo,
      LinearLayout llOilStationDetailsDistance, LinearLayout llOilStationDetailsRefuelingCardBalance,
      ConstraintLayout llOilStationDetailsYouqiang, NestedScrollView nsContent, RadioButton rbNo,
      RadioGroup rbOilStationDetailsBill, RadioButton rbYes, RecyclerView rvOilStationDetailsLabel,
      MultipleStatusView statusView, View topView, TextView tvActualPaymentContent,
      TextView tvActualPaymentTitle, TextView tvOilStationDetailsAddress,
      TextView tvOilStationDetailsCoupon, TextView tvOilStationDetailsCouponContentTitle,
      TextView tvOilStationDetailsDiscount, TextView tvOilStationDetailsDiscountPrice,
      TextView tvOilStationDetailsDistance, TextView tvOilStationDetailsGunDiscountPrice,
      TextView tvOilStationDetailsLiter, TextView tvOilStationDetailsMoneyHint,
      TextView tvOilStationDetailsName, TextView tvOilStationDetailsNavigation,
      TextView tvOilStationDetailsOilGun, TextView tvOilStationDetailsOilNumber,
      TextView tvOilStationDetailsOilStationRefuelingDiscount,
      TextView tvOilStationDetailsOilStationRefuelingDiscountTitle, TextView tvOilStationDetailsOpen,
      TextView tvOilStationDetailsPay, TextView tvOilStationDetailsPrice,
      TextView tvOilStationDetailsRefuelingAmountLine, TextView tvOilStationDetailsRefuelingCardBalance,
      TextView tvOilStationDetailsRefuelingCardBind, TextView tvOilStationDetailsRefuelingCardSelect,
      TextView tvOilStationDetailsRefuelingCardTitle, TextView tvOilStationDetailsRefuelingDiscount,
      TextView tvOilStationDetailsRefuelingDiscountTitle, TextView tvOilStationDetailsServiceFee,
      TextView tvOilStationDetailsServiceFeeTitle, TextView tvOilStationDetailsTotalDiscount,
      TextView tvOilStationDetailsTotalDiscountTitle, View viewLine) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clOilStationDetailsServiceFee = clOilStationDetailsServiceFee;
    this.clOilStationDetailsTop = clOilStationDetailsTop;
    this.clOperator = clOperator;
    this.clTop = clTop;
    this.etOilStationDetailsRefuelingAmount = etOilStationDetailsRefuelingAmount;
    this.ivBack = ivBack;
    this.ivOilStationDetailsImageIcon = ivOilStationDetailsImageIcon;
    this.ivOilStationDetailsRefuelingCardBalance = ivOilStationDetailsRefuelingCardBalance;
    this.ivOilStationDetailsServiceFee = ivOilStationDetailsServiceFee;
    this.ivYouqiang = ivYouqiang;
    this.llOilStationDetailsAmountInfo = llOilStationDetailsAmountInfo;
    this.llOilStationDetailsDistance = llOilStationDetailsDistance;
    this.llOilStationDetailsRefuelingCardBalance = llOilStationDetailsRefuelingCardBalance;
    this.llOilStationDetailsYouqiang = llOilStationDetailsYouqiang;
    this.nsContent = nsContent;
    this.rbNo = rbNo;
    this.rbOilStationDetailsBill = rbOilStationDetailsBill;
    this.rbYes = rbYes;
    this.rvOilStationDetailsLabel = rvOilStationDetailsLabel;
    this.statusView = statusView;
    this.topView = topView;
    this.tvActualPaymentContent = tvActualPaymentContent;
    this.tvActualPaymentTitle = tvActualPaymentTitle;
    this.tvOilStationDetailsAddress = tvOilStationDetailsAddress;
    this.tvOilStationDetailsCoupon = tvOilStationDetailsCoupon;
    this.tvOilStationDetailsCouponContentTitle = tvOilStationDetailsCouponContentTitle;
    this.tvOilStationDetailsDiscount = tvOilStationDetailsDiscount;
    this.tvOilStationDetailsDiscountPrice = tvOilStationDetailsDiscountPrice;
    this.tvOilStationDetailsDistance = tvOilStationDetailsDistance;
    this.tvOilStationDetailsGunDiscountPrice = tvOilStationDetailsGunDiscountPrice;
    this.tvOilStationDetailsLiter = tvOilStationDetailsLiter;
    this.tvOilStationDetailsMoneyHint = tvOilStationDetailsMoneyHint;
    this.tvOilStationDetailsName = tvOilStationDetailsName;
    this.tvOilStationDetailsNavigation = tvOilStationDetailsNavigation;
    this.tvOilStationDetailsOilGun = tvOilStationDetailsOilGun;
    this.tvOilStationDetailsOilNumber = tvOilStationDetailsOilNumber;
    this.tvOilStationDetailsOilStationRefuelingDiscount = tvOilStationDetailsOilStationRefuelingDiscount;
    this.tvOilStationDetailsOilStationRefuelingDiscountTitle = tvOilStationDetailsOilStationRefuelingDiscountTitle;
    this.tvOilStationDetailsOpen = tvOilStationDetailsOpen;
    this.tvOilStationDetailsPay = tvOilStationDetailsPay;
    this.tvOilStationDetailsPrice = tvOilStationDetailsPrice;
    this.tvOilStationDetailsRefuelingAmountLine = tvOilStationDetailsRefuelingAmountLine;
    this.tvOilStationDetailsRefuelingCardBalance = tvOilStationDetailsRefuelingCardBalance;
    this.tvOilStationDetailsRefuelingCardBind = tvOilStationDetailsRefuelingCardBind;
    this.tvOilStationDetailsRefuelingCardSelect = tvOilStationDetailsRefuelingCardSelect;
    this.tvOilStationDetailsRefuelingCardTitle = tvOilStationDetailsRefuelingCardTitle;
    this.tvOilStationDetailsRefuelingDiscount = tvOilStationDetailsRefuelingDiscount;
    this.tvOilStationDetailsRefuelingDiscountTitle = tvOilStationDetailsRefuelingDiscountTitle;
    this.tvOilStationDetailsServiceFee = tvOilStationDetailsServiceFee;
    this.tvOilStationDetailsServiceFeeTitle = tvOilStationDetailsServiceFeeTitle;
    this.tvOilStationDetailsTotalDiscount = tvOilStationDetailsTotalDiscount;
    this.tvOilStationDetailsTotalDiscountTitle = tvOilStationDetailsTotalDiscountTitle;
    this.viewLine = viewLine;
  }

  /**
   * Inflates with no parent and without attaching, using the default component. The caller must
   * place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityOilStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOilStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for it; the explicit type
    // argument only fixes the return type.
    return ViewDataBinding.<ActivityOilStationDetailsBinding>inflateInternal(inflater, R.layout.activity_oil_station_details, null, false, component);
  }

  /**
   * With a non-null root, the inflated view takes its layout params from that parent, and with
   * attachToRoot true it is also added to it.
   */
  @NonNull
  public static ActivityOilStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOilStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOilStationDetailsBinding>inflateInternal(inflater, R.layout.activity_oil_station_details, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from activity_oil_station_details, instead of inflating
   * a new one.
   */
  public static ActivityOilStationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOilStationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns a general binding, so the cast narrows it; the
    // layout id tells the runtime which binding to build.
    return (ActivityOilStationDetailsBinding)bind(component, view, R.layout.activity_oil_station_details);
  }
}
