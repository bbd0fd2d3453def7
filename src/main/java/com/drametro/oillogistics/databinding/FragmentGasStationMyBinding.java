/*
 * Declares the typed view references for R.layout.fragment_gas_station_my and the static factories
 * that inflate or bind it. The inflate and bind overloads without a component delegate to their
 * deprecated twins with DataBindingUtil.getDefaultComponent(). Those twins call
 * ViewDataBinding.inflateInternal or bind with this layout id. The protected constructor only
 * assigns the sixteen views it is given, and FragmentGasStationMyBindingImpl supplies them from
 * its bindings array.
 */
package com.drametro.oillogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;

public abstract class FragmentGasStationMyBinding extends ViewDataBinding {
    /**
     * Holds the layout root; the impl passes slot 0 here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clConent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGasStationMyCustomerService;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGasStationMyRefuelingCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGasStationMyRefuelingRecord;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGasStationTopInfo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivGasStationMyHeadBg;
    /**
     * Typed as a plain View, unlike the TextView topView in FragmentGasStationListBinding, so only
     * View methods are available without a cast.
     */
    @NonNull
    public final View topView;
    @NonNull
    public final TextView tvGasStationMyConsumeAmount;
    @NonNull
    public final TextView tvGasStationMyConsumeAmountTitle;
    @NonNull
    public final TextView tvGasStationMyConsumeCount;
    @NonNull
    public final TextView tvGasStationMyConsumeCountTitle;
    @NonNull
    public final TextView tvGasStationMyCustomerService;
    /**
     * The impl fills this from the tv_gas_station_my_discount_amount id in slot 8. The title field
     * beside it reads the preferential_amount_title id in slot 11.
     */
    @NonNull
    public final TextView tvGasStationMyDiscountAmount;
    @NonNull
    public final TextView tvGasStationMyPreferentialAmountTitle;

    /**
     * Parameters are assigned by position, so their order must stay in step with the casts in
     * FragmentGasStationMyBindingImpl. Moving one would put a view in the wrong field or break a
     * cast.
     */
    protected FragmentGasStationMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clConent,
        androidx.constraintlayout.widget.ConstraintLayout clGasStationMyCustomerService,
        androidx.constraintlayout.widget.ConstraintLayout clGasStationMyRefuelingCard,
        androidx.constraintlayout.widget.ConstraintLayout clGasStationMyRefuelingRecord,
        androidx.constraintlayout.widget.ConstraintLayout clGasStationTopInfo,
        androidx.constraintlayout.widget.ConstraintLayout clTop, ImageView ivBack,
        ImageView ivGasStationMyHeadBg, View topView, TextView tvGasStationMyConsumeAmount,
        TextView tvGasStationMyConsumeAmountTitle, TextView tvGasStationMyConsumeCount,
        TextView tvGasStationMyConsumeCountTitle, TextView tvGasStationMyCustomerService,
        TextView tvGasStationMyDiscountAmount, TextView tvGasStationMyPreferentialAmountTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clConent = clConent;
        this.clGasStationMyCustomerService = clGasStationMyCustomerService;
        this.clGasStationMyRefuelingCard = clGasStationMyRefuelingCard;
        this.clGasStationMyRefuelingRecord = clGasStationMyRefuelingRecord;
        this.clGasStationTopInfo = clGasStationTopInfo;
        this.clTop = clTop;
        this.ivBack = ivBack;
        this.ivGasStationMyHeadBg = ivGasStationMyHeadBg;
        this.topView = topView;
        this.tvGasStationMyConsumeAmount = tvGasStationMyConsumeAmount;
        this.tvGasStationMyConsumeAmountTitle = tvGasStationMyConsumeAmountTitle;
        this.tvGasStationMyConsumeCount = tvGasStationMyConsumeCount;
        this.tvGasStationMyConsumeCountTitle = tvGasStationMyConsumeCountTitle;
        this.tvGasStationMyCustomerService = tvGasStationMyCustomerService;
        this.tvGasStationMyDiscountAmount = tvGasStationMyDiscountAmount;
        this.tvGasStationMyPreferentialAmountTitle = tvGasStationMyPreferentialAmountTitle;
    }

    /**
     * With attachToRoot false the parent only lends layout parameters; with true, the inflated
     * view is added to it.
     */
    @NonNull
    public static FragmentGasStationMyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGasStationMyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding in one call.
        return androidx.databinding.ViewDataBinding.<FragmentGasStationMyBinding>inflateInternal(inflater, R.layout.fragment_gas_station_my, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGasStationMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGasStationMyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return androidx.databinding.ViewDataBinding.<FragmentGasStationMyBinding>inflateInternal(inflater, R.layout.fragment_gas_station_my, null, false, component);
    }

    @NonNull
    public static FragmentGasStationMyBinding bind(@NonNull View view) {
        // Binds views inflated elsewhere from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGasStationMyBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view from R.layout.fragment_gas_station_my, because the cast relies on
        // that layout id mapping to this binding type.
        return (FragmentGasStationMyBinding)bind(component, view, R.layout.fragment_gas_station_my);
    }
}
