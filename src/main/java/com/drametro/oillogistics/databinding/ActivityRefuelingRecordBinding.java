/*
 * Typed handle for activity_refueling_record, exposing its action bar, MagicIndicator and
 * ViewPager. Factories without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those either inflate
 * the layout through ViewDataBinding.inflateInternal or, for bind, wrap an already inflated view.
 * The library then creates the implementing subclass, which fills the three fields through the
 * protected constructor.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.activity_refueling_record, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityRefuelingRecordBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are alphabetical by field name, and the subclass supplies slots 1, 2 and 3 in that
   * order.
   */
  protected ActivityRefuelingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, MagicIndicator magicIndicator, ViewPager viewPager) {
    // _localFieldCount sizes the base class's observed-field table; 0 comes from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityRefuelingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller receives a detached root.
    return ViewDataBinding.<ActivityRefuelingRecordBinding>inflateInternal(inflater, R.layout.activity_refueling_record, null, false, component);
  }

  @NonNull
  public static ActivityRefuelingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefuelingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityRefuelingRecordBinding>inflateInternal(inflater, R.layout.activity_refueling_record, root, attachToRoot, component);
  }

  public static ActivityRefuelingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefuelingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_refueling_record.
    return (ActivityRefuelingRecordBinding)bind(component, view, R.layout.activity_refueling_record);
  }
}
