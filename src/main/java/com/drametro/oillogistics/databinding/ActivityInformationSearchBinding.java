/*
 * Exposes the ten id-bearing views of the activity_information_search layout as public final
 * fields: a search EditText and button, a history ConstraintLayout, three RecyclerViews and a
 * SmartRefreshLayout. It also provides the usual inflate and bind factories. Overloads without a
 * component forward to deprecated ones that pass DataBindingUtil's default component and
 * R.layout.activity_information_search to ViewDataBinding. The constructor only stores the views
 * the subclass supplies, in alphabetical field order.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_information_search, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityInformationSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Three RecyclerViews share one type, so only the slot the subclass picks tells them apart.
   * rvList comes from slot 10, rvSearchHistory from slot 7 and rvSearchResult from slot 8.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvSearch;

  /**
   * Arguments of the same type can be swapped without a compile error. For example, exchanging the
   * two ImageView arguments would put the clear-history button in ivBack.
   */
  protected ActivityInformationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearchHistory, EditText etSearch, ImageView ivBack,
      ImageView ivClearHistory, LinearLayout llSearch, RecyclerView rvList,
      RecyclerView rvSearchHistory, RecyclerView rvSearchResult, SmartRefreshLayout smartRefresh,
      TextView tvSearch) {
    // The subclass in this document passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearchHistory = clSearchHistory;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClearHistory = ivClearHistory;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResult = rvSearchResult;
    this.smartRefresh = smartRefresh;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityInformationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attach, so the root's layout params are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding, cast here to this type.
    return ViewDataBinding.<ActivityInformationSearchBinding>inflateInternal(inflater, R.layout.activity_information_search, null, false, component);
  }

  @NonNull
  public static ActivityInformationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout params; true also adds the view
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through unchanged.
    return ViewDataBinding.<ActivityInformationSearchBinding>inflateInternal(inflater, R.layout.activity_information_search, root, attachToRoot, component);
  }

  public static ActivityInformationSearchBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_information_search layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInformationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is this class.
    return (ActivityInformationSearchBinding)bind(component, view, R.layout.activity_information_search);
  }
}
