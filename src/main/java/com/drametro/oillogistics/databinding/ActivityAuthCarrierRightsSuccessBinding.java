/*
 * Gives typed access to R.layout.activity_auth_carrier_rights_success. The inflate overloads all
 * chain down to ViewDataBinding.inflateInternal with that layout, and bind casts the binding found
 * for an existing view. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

/**
 * Holds the views of R.layout.activity_auth_carrier_rights_success, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityAuthCarrierRightsSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final TextView tvPhone;

  protected ActivityAuthCarrierRightsSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityAuthCarrierRightsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthCarrierRightsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always builds a fresh view tree that is not attached to any parent, since root is null and
    // attachToRoot is false.
    return ViewDataBinding.<ActivityAuthCarrierRightsSuccessBinding>inflateInternal(inflater, R.layout.activity_auth_carrier_rights_success, null, false, component);
  }

  @NonNull
  public static ActivityAuthCarrierRightsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthCarrierRightsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityAuthCarrierRightsSuccessBinding>inflateInternal(inflater, R.layout.activity_auth_carrier_rights_success, root, attachToRoot, component);
  }

  /**
   * Binds a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ActivityAuthCarrierRightsSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthCarrierRightsSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id and casts it to this type.
    return (ActivityAuthCarrierRightsSuccessBinding)bind(component, view, R.layout.activity_auth_carrier_rights_success);
  }
}
