/*
 * Exposes typed references to the views of the activity_oil_card_bind layout, among them an
 * InputView, a SmartRefreshLayout and an EditText. It also offers static factories that create the
 * binding or look it up. The inflate overloads call ViewDataBinding.inflateInternal with the
 * layout id, and the bind overloads call ViewDataBinding.bind on a root that already exists. The
 * forms without a component supply DataBindingUtil.getDefaultComponent(). The fields are set only
 * by the protected constructor, which ActivityOilCardBindBindingImpl calls after it finds the
 * views.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;
import com.drametro.oillogistics.customview.actionbar.Actionbar;
import com.parkingwang.keyboard.view.InputView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_oil_card_bind, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityOilCardBindBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar actionbar;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final InputView inputView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View inputViewShow;

  @NonNull
  public final LinearLayout llOilCardBindOnline;

  @NonNull
  public final LinearLayout llOilCardBindSms;

  @NonNull
  public final LinearLayout llSmsInfo;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCancelBind;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSelectCarOwner;

  /**
   * tvSelectCarOwner1 has its own id, R.id.tv_select_car_owner1, and refers to a different view
   * from tvSelectCarOwner.
   */
  @NonNull
  public final TextView tvSelectCarOwner1;

  @NonNull
  public final TextView tvSmsHint;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Fourteen view parameters in alphabetical field order. The subclass fills them from slots
   * numbered in layout order, so the two orders differ. Swapping two TextView arguments would
   * still compile but would bind the wrong views.
   */
  protected ActivityOilCardBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, EditText etCode, InputView inputView, View inputViewShow,
      LinearLayout llOilCardBindOnline, LinearLayout llOilCardBindSms, LinearLayout llSmsInfo,
      SmartRefreshLayout smartRefresh, TextView tvCancelBind, TextView tvResend,
      TextView tvSelectCarOwner, TextView tvSelectCarOwner1, TextView tvSmsHint,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.etCode = etCode;
    this.inputView = inputView;
    this.inputViewShow = inputViewShow;
    this.llOilCardBindOnline = llOilCardBindOnline;
    this.llOilCardBindSms = llOilCardBindSms;
    this.llSmsInfo = llSmsInfo;
    this.smartRefresh = smartRefresh;
    this.tvCancelBind = tvCancelBind;
    this.tvResend = tvResend;
    this.tvSelectCarOwner = tvSelectCarOwner;
    this.tvSelectCarOwner1 = tvSelectCarOwner1;
    this.tvSmsHint = tvSmsHint;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityOilCardBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component, which is null unless an app-wide one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOilCardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root gets no parent layout params and is
    // not added anywhere; the caller adds it.
    return ViewDataBinding.<ActivityOilCardBindBinding>inflateInternal(inflater, R.layout.activity_oil_card_bind, null, false, component);
  }

  @NonNull
  public static ActivityOilCardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOilCardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, and the binding still covers
    // the layout's own views.
    return ViewDataBinding.<ActivityOilCardBindBinding>inflateInternal(inflater, R.layout.activity_oil_card_bind, root, attachToRoot, component);
  }

  public static ActivityOilCardBindBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_oil_card_bind layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOilCardBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind being asked for R.layout.activity_oil_card_bind.
    return (ActivityOilCardBindBinding)bind(component, view, R.layout.activity_oil_card_bind);
  }
}
