/*
 * Exposes the thirteen id-bearing views of the activity_auth_login layout as public final fields
 * and provides static factories that create the binding. Each inflate overload without a component
 * argument forwards to its deprecated twin, passing DataBindingUtil's default component. That twin
 * inflates R.layout.activity_auth_login through inflateInternal, and bind does the same for a view
 * that is already inflated. The constructor only stores what it receives, so the caller decides
 * which view goes into which field.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;

/**
 * Holds the views of R.layout.activity_auth_login, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityAuthLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout includeLoginType;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivAuthLoginClose;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final RelativeLayout rlAgree;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView userYszc;

  /**
   * The parameters come in alphabetical field order, not slot order. The subclass passes
   * bindings[3] for etCode and bindings[2] for etPhone, and because both are EditText, swapping
   * them would still compile.
   */
  protected ActivityAuthLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, LinearLayout includeLoginType, ImageView ivAgree,
      ImageView ivAuthLoginClose, ImageView ivQq, ImageView ivWechat, LinearLayout llAgree,
      RelativeLayout rlAgree, TextView tvGetCode, TextView tvLogin, TextView userAgreement,
      TextView userYszc) {
    // The count is the number of observed fields; the subclass in this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.includeLoginType = includeLoginType;
    this.ivAgree = ivAgree;
    this.ivAuthLoginClose = ivAuthLoginClose;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.llAgree = llAgree;
    this.rlAgree = rlAgree;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.userAgreement = userAgreement;
    this.userYszc = userYszc;
  }

  @NonNull
  public static ActivityAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout params declared on the root are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is declared as Object, and inflateInternal receives it unchanged alongside the
    // layout id.
    return ViewDataBinding.<ActivityAuthLoginBinding>inflateInternal(inflater, R.layout.activity_auth_login, null, false, component);
  }

  @NonNull
  public static ActivityAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is false, the parent only supplies layout params; if
    // attachToRoot is true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate overloads end here or at the null-parent variant above, and each uses the
    // same layout id.
    return ViewDataBinding.<ActivityAuthLoginBinding>inflateInternal(inflater, R.layout.activity_auth_login, root, attachToRoot, component);
  }

  public static ActivityAuthLoginBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_auth_login layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (ActivityAuthLoginBinding)bind(component, view, R.layout.activity_auth_login);
  }
}
