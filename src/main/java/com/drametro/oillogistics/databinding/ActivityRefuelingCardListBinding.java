/*
 * Declares the typed handle for activity_refueling_card_list and the static ways to obtain one.
 * The inflate overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * their deprecated twins, which inflate the layout through ViewDataBinding.inflateInternal. The
 * bind pair wraps a tree that is already inflated. On both paths the library builds the
 * implementing subclass, which calls the protected constructor to fill the four view fields.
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
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_refueling_card_list, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityRefuelingCardListBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Parameters are in alphabetical order of field name, and the subclass passes its bindings slots
   * in exactly this order, so reordering one side alone puts views in the wrong fields or fails a
   * cast.
   */
  protected ActivityRefuelingCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, RecyclerView recyclerView, SmartRefreshLayout smartRefresh,
      MultipleStatusView statusView) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.statusView = statusView;
  }

  @NonNull
  public static ActivityRefuelingCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is not attached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivityRefuelingCardListBinding>inflateInternal(inflater, R.layout.activity_refueling_card_list, null, false, component);
  }

  @NonNull
  public static ActivityRefuelingCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the inflated root; the tree is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityRefuelingCardListBinding>inflateInternal(inflater, R.layout.activity_refueling_card_list, root, attachToRoot, component);
  }

  public static ActivityRefuelingCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefuelingCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_refueling_card_list.
    return (ActivityRefuelingCardListBinding)bind(component, view, R.layout.activity_refueling_card_list);
  }
}
