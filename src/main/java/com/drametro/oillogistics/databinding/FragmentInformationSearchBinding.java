/*
 * Gives typed access to the three views with ids in the fragment_information_search layout: a
 * SmartRefreshLayout, a RecyclerView and a MultipleStatusView. An instance comes either from an
 * inflate overload, which builds the view tree from the layout, or from bind, which wraps a tree
 * that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated twins, and those hand the work to
 * ViewDataBinding.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.drametro.oillogistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_information_search, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class FragmentInformationSearchBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout contentView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * A subclass finds the views and passes them in here. _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observable fields the binding watches.
   */
  protected FragmentInformationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout contentView, RecyclerView rvList, MultipleStatusView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.rvList = rvList;
    this.statusView = statusView;
  }

  @NonNull
  public static FragmentInformationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInformationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the root without parent layout params and
    // leaves it unattached, so the caller must add getRoot() to its own container.
    return ViewDataBinding.<FragmentInformationSearchBinding>inflateInternal(inflater, R.layout.fragment_information_search, null, false, component);
  }

  @NonNull
  public static FragmentInformationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInformationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInformationSearchBinding>inflateInternal(inflater, R.layout.fragment_information_search, root, attachToRoot, component);
  }

  public static FragmentInformationSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInformationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id, so view must be the root of a fragment_information_search
    // tree; the cast relies on that match.
    return (FragmentInformationSearchBinding)bind(component, view, R.layout.fragment_information_search);
  }
}
