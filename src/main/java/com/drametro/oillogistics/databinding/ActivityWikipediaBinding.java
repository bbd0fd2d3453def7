/*
 * Binding type for activity_wikipedia that exposes no view fields, only the root through the base
 * class. Its static factories either inflate that layout or attach to an existing view of it. Each
 * factory passes R.layout.activity_wikipedia to inflateInternal or bind, so the object returned is
 * the class registered for that layout.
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

public abstract class ActivityWikipediaBinding extends ViewDataBinding {
  /**
   * Takes no views, so a subclass only supplies the component, the root and the local field count.
   */
  protected ActivityWikipediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWikipediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWikipediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null there is no parent to attach to, so attachToRoot has no effect and the
    // hierarchy stays detached.
    return ViewDataBinding.<ActivityWikipediaBinding>inflateInternal(inflater, R.layout.activity_wikipedia, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWikipediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWikipediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWikipediaBinding>inflateInternal(inflater, R.layout.activity_wikipedia, null, false, component);
  }

  @NonNull
  public static ActivityWikipediaBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWikipediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of activity_wikipedia.
    return (ActivityWikipediaBinding)bind(component, view, R.layout.activity_wikipedia);
  }
}
