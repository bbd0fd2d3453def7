/*
 * Holds typed references to the views of activity_refueling_card_details and provides static
 * factories that inflate the layout or attach to a root that is already inflated. The fields
 * include an AppBarLayout, a ScrimsCollapsingToolbarLayout, a ShadowLayout, a MultipleStatusView,
 * a RecyclerView and four TextViews. Every factory reduces to inflateInternal or bind with
 * R.layout.activity_refueling_card_details, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass that finds the views passes all twelve,
 * already cast, to the protected constructor.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.widget.ScrimsCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;

/**
 * Holds the views of R.layout.activity_refueling_card_details, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityRefuelingCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clRefuelingCardDetailsOperator;

  @NonNull
  public final ConstraintLayout clTopTitle;

  /**
   * Typed as ScrimsCollapsingToolbarLayout rather than a framework class, so its own methods are
   * callable without a cast.
   */
  @NonNull
  public final ScrimsCollapsingToolbarLayout ctlHomeBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slLayout;

  /**
   * Typed as MultipleStatusView, so callers reach its methods directly from the binding.
   */
  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView tvRefuelingCardDetailsFaceValue;

  @NonNull
  public final TextView tvRefuelingCardDetailsNumber;

  @NonNull
  public final TextView tvRefuelingCardDetailsRefuelingDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twelve view arguments in alphabetical field order, from appBarLayout to tvTitle. Swapping two
   * arguments of the same type, such as two of the TextViews or the two ConstraintLayouts,
   * compiles but binds the wrong views.
   */
  protected ActivityRefuelingCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clRefuelingCardDetailsOperator,
      ConstraintLayout clTopTitle, ScrimsCollapsingToolbarLayout ctlHomeBar, ImageView ivBack,
      RecyclerView recyclerView, ShadowLayout slLayout, MultipleStatusView statusView,
      TextView tvRefuelingCardDetailsFaceValue, TextView tvRefuelingCardDetailsNumber,
      TextView tvRefuelingCardDetailsRefuelingDetails, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clRefuelingCardDetailsOperator = clRefuelingCardDetailsOperator;
    this.clTopTitle = clTopTitle;
    this.ctlHomeBar = ctlHomeBar;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.slLayout = slLayout;
    this.statusView = statusView;
    this.tvRefuelingCardDetailsFaceValue = tvRefuelingCardDetailsFaceValue;
    this.tvRefuelingCardDetailsNumber = tvRefuelingCardDetailsNumber;
    this.tvRefuelingCardDetailsRefuelingDetails = tvRefuelingCardDetailsRefuelingDetails;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityRefuelingCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root itself.
    return ViewDataBinding.<ActivityRefuelingCardDetailsBinding>inflateInternal(inflater, R.layout.activity_refueling_card_details, null, false, component);
  }

  @NonNull
  public static ActivityRefuelingCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the layout is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityRefuelingCardDetailsBinding>inflateInternal(inflater, R.layout.activity_refueling_card_details, root, attachToRoot, component);
  }

  public static ActivityRefuelingCardDetailsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_refueling_card_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefuelingCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind being keyed to R.layout.activity_refueling_card_details.
    return (ActivityRefuelingCardDetailsBinding)bind(component, view, R.layout.activity_refueling_card_details);
  }
}
