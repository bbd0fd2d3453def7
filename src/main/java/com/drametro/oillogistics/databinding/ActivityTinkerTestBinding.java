/*
 * Exposes the Actionbar and two TextViews, tvLoadPatch and tvToast, of activity_tinker_test. The
 * binding is created by inflating that layout or by binding a view that already contains it. The
 * static factories differ only in parent, attach flag and component, and all pass
 * R.layout.activity_tinker_test to the base class.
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

public abstract class ActivityTinkerTestBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final TextView tvLoadPatch;

  @NonNull
  public final TextView tvToast;

  /**
   * Parameter order differs from slot order: the Impl passes slot 3 as tvLoadPatch and slot 2 as
   * tvToast. Reordering these parameters needs the same change there.
   */
  protected ActivityTinkerTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, TextView tvLoadPatch, TextView tvToast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.tvLoadPatch = tvLoadPatch;
    this.tvToast = tvToast;
  }

  /**
   * With attachToRoot true, the inflated hierarchy is already added to root and must not be added
   * to a parent again.
   */
  @NonNull
  public static ActivityTinkerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTinkerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTinkerTestBinding>inflateInternal(inflater, R.layout.activity_tinker_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTinkerTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a detached hierarchy built with the given component.
   */
  @Deprecated
  @NonNull
  public static ActivityTinkerTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTinkerTestBinding>inflateInternal(inflater, R.layout.activity_tinker_test, null, false, component);
  }

  @NonNull
  public static ActivityTinkerTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTinkerTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of activity_tinker_test.
    return (ActivityTinkerTestBinding)bind(component, view, R.layout.activity_tinker_test);
  }
}
