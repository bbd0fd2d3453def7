/*
 * Exposes three views of activity_temporary: an Actionbar, the LinearLayout llContent and a
 * MultipleStatusView. The binding is built by inflating that layout or by binding an existing view
 * of it. All factories end in inflateInternal or bind with R.layout.activity_temporary, so the
 * object returned is the subclass registered for that layout.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.classic.common.MultipleStatusView;
import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;

public abstract class ActivityTemporaryBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * The subclass must pass the three views in this order. In ActivityTemporaryBindingImpl,
   * llContent receives the layout's root view, not a child.
   */
  protected ActivityTemporaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, LinearLayout llContent, MultipleStatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.llContent = llContent;
    this.statusView = statusView;
  }

  /**
   * Default-component form; with attachToRoot false, the root ViewGroup only contributes layout
   * parameters.
   */
  @NonNull
  public static ActivityTemporaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemporaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTemporaryBinding>inflateInternal(inflater, R.layout.activity_temporary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemporaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the view to a hierarchy
   * themselves.
   */
  @Deprecated
  @NonNull
  public static ActivityTemporaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTemporaryBinding>inflateInternal(inflater, R.layout.activity_temporary, null, false, component);
  }

  @NonNull
  public static ActivityTemporaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTemporaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_temporary.
    return (ActivityTemporaryBinding)bind(component, view, R.layout.activity_temporary);
  }
}
