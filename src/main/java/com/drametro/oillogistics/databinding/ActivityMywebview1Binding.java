/*
 * Exposes three views of the activity_mywebview1 layout as public final fields: a back ImageView,
 * a title TextView and a PWebView. It also provides inflate and bind factories. Overloads without
 * a component forward to deprecated ones that pass DataBindingUtil's default component and
 * R.layout.activity_mywebview1 to ViewDataBinding's inflateInternal or bind. The constructor only
 * stores the three views the subclass gives it.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;
import com.weicong.library.PWebView;

/**
 * Holds the views of R.layout.activity_mywebview1, one final field for each view that has an
 * id, set once in the constructor.
 */
public abstract class ActivityMywebview1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as PWebView, the class imported from com.weicong.library, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final PWebView webView;

  /**
   * The subclass passes slots 1, 2 and 3 in this same order, so here parameter order and slot
   * order agree.
   */
  protected ActivityMywebview1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle, PWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityMywebview1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMywebview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params are not applied.
    return ViewDataBinding.<ActivityMywebview1Binding>inflateInternal(inflater, R.layout.activity_mywebview1, null, false, component);
  }

  @NonNull
  public static ActivityMywebview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies only layout params; true also adds the view
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMywebview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMywebview1Binding>inflateInternal(inflater, R.layout.activity_mywebview1, root, attachToRoot, component);
  }

  public static ActivityMywebview1Binding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_mywebview1 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMywebview1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id belongs to this class.
    return (ActivityMywebview1Binding)bind(component, view, R.layout.activity_mywebview1);
  }
}
