/*
 * Gives typed access to the views of the activity_od layout and offers static factories that
 * either inflate that layout or wrap a root that is already inflated. Inflating goes through
 * ViewDataBinding.inflateInternal and wrapping goes through ViewDataBinding.bind, both keyed by
 * R.layout.activity_od. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). ActivityOdBindingImpl finds the views and passes them to
 * the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_od, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityOdBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final TextView etAge;

  @NonNull
  public final ImageView ivAaaaa;

  @NonNull
  public final LinearLayout none;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvClick;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The view arguments arrive
   * already cast and are in alphabetical field order, not layout order, so each caller must match
   * this exact sequence.
   */
  protected ActivityOdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, TextView etAge, ImageView ivAaaaa, LinearLayout none,
      RecyclerView recyclerview, SmartRefreshLayout smartRefresh, TextView tvClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.etAge = etAge;
    this.ivAaaaa = ivAaaaa;
    this.none = none;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.tvClick = tvClick;
  }

  @NonNull
  public static ActivityOdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not attached and has no layout
    // params from a parent, so the caller must add it, for example with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityOdBinding>inflateInternal(inflater, R.layout.activity_od, null, false, component);
  }

  @NonNull
  public static ActivityOdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Given a non-null root with attachToRoot false, the layout params come from root but the view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOdBinding>inflateInternal(inflater, R.layout.activity_od, root, attachToRoot, component);
  }

  public static ActivityOdBinding bind(@NonNull View view) {
    // The view passed in must be the root of an activity_od layout that is already inflated,
    // because the lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for R.layout.activity_od, so it yields the binding
    // built for that layout.
    return (ActivityOdBinding)bind(component, view, R.layout.activity_od);
  }
}
