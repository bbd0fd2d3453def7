/*
 * Declares the six typed views of R.layout.fragment_information and the factories that inflate or
 * bind that layout. The views are a refresh container, a status view, a scroll view, a banner and
 * two lists. Each factory ends in ViewDataBinding.inflateInternal or bind with this layout id, and
 * the default-component forms supply DataBindingUtil.getDefaultComponent().
 * FragmentInformationBindingImpl passes the views to the protected constructor.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;

public abstract class FragmentInformationBinding extends ViewDataBinding {
    @NonNull
    public final cn.bingoogolapple.bgabanner.BGABanner bgBanner;
    @NonNull
    public final NestedScrollView contentView;
    /**
     * recyclerView and rvTopping share a type, so swapping them in the constructor's arguments
     * would still compile. The impl passes slot 6 here and slot 5 to rvTopping.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView rvTopping;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh;
    @NonNull
    public final com.classic.common.MultipleStatusView statusView;

    /**
     * Fields are set by position, in the same order as the impl's casts.
     */
    protected FragmentInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        cn.bingoogolapple.bgabanner.BGABanner bgBanner, NestedScrollView contentView,
        RecyclerView recyclerView, RecyclerView rvTopping,
        com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefresh,
        com.classic.common.MultipleStatusView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgBanner = bgBanner;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.rvTopping = rvTopping;
        this.smartRefresh = smartRefresh;
        this.statusView = statusView;
    }

    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentInformationBinding>inflateInternal(inflater, R.layout.fragment_information, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view comes back unattached.
        return androidx.databinding.ViewDataBinding.<FragmentInformationBinding>inflateInternal(inflater, R.layout.fragment_information, null, false, component);
    }

    @NonNull
    public static FragmentInformationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view from R.layout.fragment_information, and the cast depends on that.
        return (FragmentInformationBinding)bind(component, view, R.layout.fragment_information);
    }
}
