/*
 * Declares the typed view references for R.layout.fragment_gas_station_list and the static
 * factories that produce them. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The result is a binding whose
 * concrete subclass hands its views to the protected constructor, as
 * FragmentGasStationListBindingImpl does. The forms without a component argument fall back to
 * DataBindingUtil.getDefaultComponent(). Every field is final and set once, so each one refers to
 * the same view for the life of the binding.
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
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;

public abstract class FragmentGasStationListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * Receives the layout root, slot 0 in FragmentGasStationListBindingImpl, rather than a child
     * view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout clToobarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordLayout;
    @NonNull
    public final cn.bingoogolapple.bgabanner.BGABanner gasStationBanner;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivGasStationDefImage;
    @NonNull
    public final ImageView ivGasStationListScreening;
    @NonNull
    public final ImageView ivGasStationListScreeningResetIcon;
    @NonNull
    public final ImageView ivShare;
    /**
     * Filled from the view with id ll_layout in FragmentGasStationListBindingImpl, not from an id
     * that matches this field's name.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llGasStationListScreening;
    @NonNull
    public final LinearLayout llGasStationListScreeningReset;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;
    @NonNull
    public final com.classic.common.MultipleStatusView statusView;
    /**
     * Typed as TextView here. The impl casts slot 1, the top_view id, to TextView, so the view in
     * the layout must be one.
     */
    @NonNull
    public final TextView topView;
    @NonNull
    public final TextView tvGasStationListScreening1;
    @NonNull
    public final TextView tvGasStationListScreening2;
    @NonNull
    public final TextView tvGasStationListScreening3;
    @NonNull
    public final TextView tvGasStationLocation;

    /**
     * Argument order must match the casts in FragmentGasStationListBindingImpl's super call one
     * for one, because each parameter is assigned by position. A swap would put a view in the
     * wrong field or fail a cast. _localFieldCount is the number of observed fields, and the impl
     * passes 0.
     */
    protected FragmentGasStationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBarLayout,
        androidx.constraintlayout.widget.ConstraintLayout clContent,
        com.google.android.material.appbar.CollapsingToolbarLayout clToobarLayout,
        androidx.constraintlayout.widget.ConstraintLayout clTop,
        androidx.coordinatorlayout.widget.CoordinatorLayout coordLayout,
        cn.bingoogolapple.bgabanner.BGABanner gasStationBanner, ImageView ivBack,
        ImageView ivGasStationDefImage, ImageView ivGasStationListScreening,
        ImageView ivGasStationListScreeningResetIcon, ImageView ivShare,
        androidx.constraintlayout.widget.ConstraintLayout llGasStationListScreening,
        LinearLayout llGasStationListScreeningReset,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh,
        com.classic.common.MultipleStatusView statusView, TextView topView,
        TextView tvGasStationListScreening1, TextView tvGasStationListScreening2,
        TextView tvGasStationListScreening3, TextView tvGasStationLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.clContent = clContent;
        this.clToobarLayout = clToobarLayout;
        this.clTop = clTop;
        this.coordLayout = coordLayout;
        this.gasStationBanner = gasStationBanner;
        this.ivBack = ivBack;
        this.ivGasStationDefImage = ivGasStationDefImage;
        this.ivGasStationListScreening = ivGasStationListScreening;
        this.ivGasStationListScreeningResetIcon = ivGasStationListScreeningResetIcon;
        this.ivShare = ivShare;
        this.llGasStationListScreening = llGasStationListScreening;
        this.llGasStationListScreeningReset = llGasStationListScreeningReset;
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.statusView = statusView;
        this.topView = topView;
        this.tvGasStationListScreening1 = tvGasStationListScreening1;
        this.tvGasStationListScreening2 = tvGasStationListScreening2;
        this.tvGasStationListScreening3 = tvGasStationListScreening3;
        this.tvGasStationLocation = tvGasStationLocation;
    }

    /**
     * Uses the default component so callers need not supply one. With attachToRoot false, root
     * only provides layout parameters for the inflated view.
     */
    @NonNull
    public static FragmentGasStationListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGasStationListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_gas_station_list and binds it in one step, returning the typed
        // binding.
        return androidx.databinding.ViewDataBinding.<FragmentGasStationListBinding>inflateInternal(inflater, R.layout.fragment_gas_station_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGasStationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGasStationListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated view is returned detached
        // and without parent layout parameters.
        return androidx.databinding.ViewDataBinding.<FragmentGasStationListBinding>inflateInternal(inflater, R.layout.fragment_gas_station_list, null, false, component);
    }

    @NonNull
    public static FragmentGasStationListBinding bind(@NonNull View view) {
        // Binds views that were inflated elsewhere from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGasStationListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from R.layout.fragment_gas_station_list; that layout id
        // decides which binding type is produced.
        return (FragmentGasStationListBinding)bind(component, view, R.layout.fragment_gas_station_list);
    }
}
