/*
 * Holds typed references to the views of activity_oil_station and offers static factories that
 * inflate the layout or attach to a root that is already inflated. The fields form a FrameLayout,
 * oilStationContent, plus two matching groups, Home and My, each with a LinearLayout, an ImageView
 * and a TextView. Every factory calls inflateInternal or bind with R.layout.activity_oil_station.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
 * ActivityOilStationBindingImpl fills the fields through the protected constructor.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;

/**
 * Holds the views of R.layout.activity_oil_station, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityOilStationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOilStationHome;

  @NonNull
  public final ImageView ivOilStationMy;

  @NonNull
  public final LinearLayout llOilStationHome;

  @NonNull
  public final LinearLayout llOilStationMy;

  /**
   * oilStationContent is the only FrameLayout field; the Home and My groups each pair a
   * LinearLayout with an ImageView and a TextView.
   */
  @NonNull
  public final FrameLayout oilStationContent;

  @NonNull
  public final TextView tvOilStationHome;

  @NonNull
  public final TextView tvOilStationMy;

  /**
   * Seven views in alphabetical field order. The two ImageViews, two LinearLayouts and two
   * TextViews share types, so swapping a Home argument with its My counterpart would compile but
   * bind the wrong view.
   */
  protected ActivityOilStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOilStationHome, ImageView ivOilStationMy, LinearLayout llOilStationHome,
      LinearLayout llOilStationMy, FrameLayout oilStationContent, TextView tvOilStationHome,
      TextView tvOilStationMy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOilStationHome = ivOilStationHome;
    this.ivOilStationMy = ivOilStationMy;
    this.llOilStationHome = llOilStationHome;
    this.llOilStationMy = llOilStationMy;
    this.oilStationContent = oilStationContent;
    this.tvOilStationHome = tvOilStationHome;
    this.tvOilStationMy = tvOilStationMy;
  }

  @NonNull
  public static ActivityOilStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOilStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned without a parent and must be added by the caller.
    return ViewDataBinding.<ActivityOilStationBinding>inflateInternal(inflater, R.layout.activity_oil_station, null, false, component);
  }

  @NonNull
  public static ActivityOilStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOilStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params, and the layout is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityOilStationBinding>inflateInternal(inflater, R.layout.activity_oil_station, root, attachToRoot, component);
  }

  public static ActivityOilStationBinding bind(@NonNull View view) {
    // The view must be the root of an activity_oil_station layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOilStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because bind is keyed to R.layout.activity_oil_station.
    return (ActivityOilStationBinding)bind(component, view, R.layout.activity_oil_station);
  }
}
