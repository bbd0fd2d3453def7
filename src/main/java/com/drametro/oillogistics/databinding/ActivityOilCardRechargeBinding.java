/*
 * Wraps the activity_oil_card_recharge layout, whose only view with an id is an Actionbar, and
 * offers factories that inflate the layout or bind to a root that is already inflated. Every
 * factory ends in inflateInternal or bind with R.layout.activity_oil_card_recharge. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 * ActivityOilCardRechargeBindingImpl supplies the Actionbar through the protected constructor.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * Holds the views of R.layout.activity_oil_card_recharge, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityOilCardRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbar;

  /**
   * Takes the single Actionbar the subclass found, after the base class is set up with the
   * observed-field count.
   */
  protected ActivityOilCardRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
  }

  @NonNull
  public static ActivityOilCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOilCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached and with no parent layout params.
    return ViewDataBinding.<ActivityOilCardRechargeBinding>inflateInternal(inflater, R.layout.activity_oil_card_recharge, null, false, component);
  }

  @NonNull
  public static ActivityOilCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses root only for layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOilCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is also added to root.
    return ViewDataBinding.<ActivityOilCardRechargeBinding>inflateInternal(inflater, R.layout.activity_oil_card_recharge, root, attachToRoot, component);
  }

  public static ActivityOilCardRechargeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_oil_card_recharge layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOilCardRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the layout id passed to bind.
    return (ActivityOilCardRechargeBinding)bind(component, view, R.layout.activity_oil_card_recharge);
  }
}
