/*
 * Wraps the activity_msg_details layout, which has no view with an id that the binding holds, so
 * the class has no view fields. It provides only the inflate and bind factories: overloads without
 * a component forward to deprecated ones that pass DataBindingUtil's default component and
 * R.layout.activity_msg_details to ViewDataBinding.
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

/**
 * Holds the views of R.layout.activity_msg_details, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityMsgDetailsBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so its subclass only forwards the component, the root and the
   * observed-field count.
   */
  protected ActivityMsgDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the inflated tree has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's declared layout params are not applied.
    return ViewDataBinding.<ActivityMsgDetailsBinding>inflateInternal(inflater, R.layout.activity_msg_details, null, false, component);
  }

  @NonNull
  public static ActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgDetailsBinding>inflateInternal(inflater, R.layout.activity_msg_details, root, attachToRoot, component);
  }

  public static ActivityMsgDetailsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_msg_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this class.
    return (ActivityMsgDetailsBinding)bind(component, view, R.layout.activity_msg_details);
  }
}
