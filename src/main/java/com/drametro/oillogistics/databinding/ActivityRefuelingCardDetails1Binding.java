/*
 * Holds typed references to the twelve views of the activity_refueling_card_details1 layout, each
 * set once in the protected constructor from views that a subclass resolves. The static factories
 * follow the same pattern as the oil station binding. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * ask the data binding runtime to inflate or bind this layout id.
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
import com.drametro.oillogistics.widget.PullScrollView;

public abstract class ActivityRefuelingCardDetails1Binding extends ViewDataBinding {
  /**
   * Named with the cl prefix but typed as LinearLayout in this layout.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ConstraintLayout clRefuelingCardDetailsHeader;

  @NonNull
  public final ConstraintLayout clTopTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefuelingCardDetailsAlreadyBound;

  @NonNull
  public final ImageView ivRefuelingCardDetailsTopBg;

  /**
   * Typed as the app's PullScrollView, not the NestedScrollView that a field of the same name has
   * in the oil station binding.
   */
  @NonNull
  public final PullScrollView nsContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRefuelingCardDetailsBalanceAmountTitle;

  @NonNull
  public final TextView tvRefuelingCardDetailsDetailed;

  @NonNull
  public final TextView tvRefuelingCardDetailsNumber;

  @NonNull
  public final TextView tvRefuelingCardDetailsRefuelingDetails;

  /**
   * Arguments must follow field order. Three ImageView and four TextView parameters sit side by
   * side, so a swapped pair compiles but binds the wrong views.
   */
  protected ActivityRefuelingCardDetails1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clContent, ConstraintLayout clRefuelingCardDetailsHeader,
      ConstraintLayout clTopTitle, ImageView ivBack, ImageView ivRefuelingCardDetailsAlreadyBound,
      ImageView ivRefuelingCardDetailsTopBg, PullScrollView nsContent, RecyclerView recyclerView,
      TextView tvRefuelingCardDetailsBalanceAmountTitle, TextView tvRefuelingCardDetailsDetailed,
      TextView tvRefuelingCardDetailsNumber, TextView tvRefuelingCardDetailsRefuelingDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRefuelingCardDetailsHeader = clRefuelingCardDetailsHeader;
    this.clTopTitle = clTopTitle;
    this.ivBack = ivBack;
    this.ivRefuelingCardDetailsAlreadyBound = ivRefuelingCardDetailsAlreadyBound;
    this.ivRefuelingCardDetailsTopBg = ivRefuelingCardDetailsTopBg;
    this.nsContent = nsContent;
    this.recyclerView = recyclerView;
    this.tvRefuelingCardDetailsBalanceAmountTitle = tvRefuelingCardDetailsBalanceAmountTitle;
    this.tvRefuelingCardDetailsDetailed = tvRefuelingCardDetailsDetailed;
    this.tvRefuelingCardDetailsNumber = tvRefuelingCardDetailsNumber;
    this.tvRefuelingCardDetailsRefuelingDetails = tvRefuelingCardDetailsRefuelingDetails;
  }

  /**
   * Inflates with no parent and without attaching; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityRefuelingCardDetails1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingCardDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id ties this binding to activity_refueling_card_details1.
    return ViewDataBinding.<ActivityRefuelingCardDetails1Binding>inflateInternal(inflater, R.layout.activity_refueling_card_details1, null, false, component);
  }

  /**
   * With a non-null root, the inflated view takes its layout params from that parent, and with
   * attachToRoot true it is also added to it.
   */
  @NonNull
  public static ActivityRefuelingCardDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingCardDetails1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefuelingCardDetails1Binding>inflateInternal(inflater, R.layout.activity_refueling_card_details1, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityRefuelingCardDetails1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefuelingCardDetails1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns.
    return (ActivityRefuelingCardDetails1Binding)bind(component, view, R.layout.activity_refueling_card_details1);
  }
}
