/*
 * Typed handle for activity_refueling_details, with static factories. inflate overloads that lack
 * a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * versions, which call ViewDataBinding.inflateInternal with the layout id. bind wraps a view tree
 * inflated elsewhere. Either way the library constructs the implementing subclass, whose
 * constructor passes four views into the protected constructor here.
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
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.drametro.oillogistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_refueling_details, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityRefuelingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView tvRefuelingDetailsDate;

  /**
   * Parameter order is alphabetical by field name, and the subclass depends on it:
   * tvRefuelingDetailsDate comes last although it is slot 1 there.
   */
  protected ActivityRefuelingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefresh, MultipleStatusView statusView,
      TextView tvRefuelingDetailsDate) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.statusView = statusView;
    this.tvRefuelingDetailsDate = tvRefuelingDetailsDate;
  }

  @NonNull
  public static ActivityRefuelingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityRefuelingDetailsBinding>inflateInternal(inflater, R.layout.activity_refueling_details, null, false, component);
  }

  @NonNull
  public static ActivityRefuelingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ActivityRefuelingDetailsBinding>inflateInternal(inflater, R.layout.activity_refueling_details, root, attachToRoot, component);
  }

  public static ActivityRefuelingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefuelingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_refueling_details.
    return (ActivityRefuelingDetailsBinding)bind(component, view, R.layout.activity_refueling_details);
  }
}
