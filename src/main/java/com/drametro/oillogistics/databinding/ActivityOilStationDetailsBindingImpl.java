/*
 * Concrete binding for activity_oil_station_details: one mapBindings pass collects the layout's
 * views into a 55-slot array, and the constructor hands them to the parent. sViewsWithIds places
 * views that have ids into slots 2 to 54, while slots 0 and 1 hold the root and an untyped
 * ConstraintLayout found without an id entry. The layout binds no expressions, so the dirty flag
 * only records that a rebind was requested; executeBindings clears it and writes to no view. Every
 * method reads or writes mDirtyFlags inside synchronized(this).
 */
package com.drametro.oillogistics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drametro.oillogistics.R;

public class ActivityOilStationDetailsBindingImpl extends ActivityOilStationDetailsBinding  {

    /**
     * Null, so mapBindings has no included layouts with their own bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. For example, R.id.iv_back maps to 4,
        // so bindings[4] becomes ivBack in the parent constructor call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.statusView, 5);
        sViewsWithIds.put(R.id.ns_content, 6);
        sViewsWithIds.put(R.id.cl_oil_station_details_top, 7);
        sViewsWithIds.put(R.id.iv_oil_station_details_image_icon, 8);
        sViewsWithIds.put(R.id.tv_oil_station_details_name, 9);
        sViewsWithIds.put(R.id.tv_oil_station_details_address, 10);
        sViewsWithIds.put(R.id.ll_oil_station_details_amount_info, 11);
        sViewsWithIds.put(R.id.tv_oil_station_details_discount_price, 12);
        sViewsWithIds.put(R.id.tv_oil_station_details_price, 13);
        sViewsWithIds.put(R.id.tv_oil_station_details_discount, 14);
        sViewsWithIds.put(R.id.rv_oil_station_details_label, 15);
        sViewsWithIds.put(R.id.ll_oil_station_details_distance, 16);
        sViewsWithIds.put(R.id.tv_oil_station_details_distance, 17);
        sViewsWithIds.put(R.id.tv_oil_station_details_navigation, 18);
        sViewsWithIds.put(R.id.tv_oil_station_details_open, 19);
        sViewsWithIds.put(R.id.ll_oil_station_details_youqiang, 20);
        sViewsWithIds.put(R.id.tv_oil_station_details_oil_gun, 21);
        sViewsWithIds.put(R.id.tv_oil_station_details_oil_number, 22);
        sViewsWithIds.put(R.id.iv_youqiang, 23);
        sViewsWithIds.put(R.id.tv_oil_station_details_gun_discount_price, 24);
        sViewsWithIds.put(R.id.rb_oil_station_details_bill, 25);
        sViewsWithIds.put(R.id.rb_no, 26);
        sViewsWithIds.put(R.id.rb_yes, 27);
        sViewsWithIds.put(R.id.tv_oil_station_details_money_hint, 28);
        sViewsWithIds.put(R.id.et_oil_station_details_refueling_amount, 29);
        sViewsWithIds.put(R.id.tv_oil_station_details_refueling_amount_line, 30);
        sViewsWithIds.put(R.id.view_line, 31);
        sViewsWithIds.put(R.id.tv_oil_station_details_liter, 32);
        sViewsWithIds.put(R.id.tv_oil_station_details_total_discount_title, 33);
        sViewsWithIds.put(R.id.tv_oil_station_details_total_discount, 34);
        sViewsWithIds.put(R.id.tv_oil_station_details_oil_station_refueling_discount_title, 35);
        sViewsWithIds.put(R.id.tv_oil_station_details_oil_station_refueling_discount, 36);
        sViewsWithIds.put(R.id.tv_oil_station_details_refueling_discount_title, 37);
        sViewsWithIds.put(R.id.tv_oil_station_details_refueling_discount, 38);
        sViewsWithIds.put(R.id.tv_oil_station_details_coupon_content_title, 39);
        sViewsWithIds.put(R.id.tv_oil_station_details_coupon, 40);
        sViewsWithIds.put(R.id.cl_oil_station_details_service_fee, 41);
        sViewsWithIds.put(R.id.tv_oil_station_details_service_fee_title, 42);
        sViewsWithIds.put(R.id.iv_oil_station_details_service_fee, 43);
        sViewsWithIds.put(R.id.tv_oil_station_details_service_fee, 44);
        sViewsWithIds.put(R.id.tv_oil_station_details_refueling_card_title, 45);
        sViewsWithIds.put(R.id.tv_oil_station_details_refueling_card_bind, 46);
        sViewsWithIds.put(R.id.tv_oil_station_details_refueling_card_select, 47);
        sViewsWithIds.put(R.id.ll_oil_station_details_refueling_card_balance, 48);
        sViewsWithIds.put(R.id.tv_oil_station_details_refueling_card_balance, 49);
        sViewsWithIds.put(R.id.iv_oil_station_details_refueling_card_balance, 50);
        sViewsWithIds.put(R.id.cl_operator, 51);
        sViewsWithIds.put(R.id.tv_actual_payment_title, 52);
        sViewsWithIds.put(R.id.tv_actual_payment_content, 53);
        sViewsWithIds.put(R.id.tv_oil_station_details_pay, 54);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * Array size 55 covers slots 0 through 54: the 53 id-mapped views in slots 2 to 54 plus the
     * two unmapped slots 0 and 1.
     */
    public ActivityOilStationDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the parameter type the parent expects, following the parent's parameter
     * order rather than slot order. For example, clOilStationDetailsServiceFee is the second view
     * argument but comes from slot 41.
     */
    private ActivityOilStationDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[41]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[51]
            , (ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[29]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[48]
            , (ConstraintLayout) bindings[20]
            , (NestedScrollView) bindings[6]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioGroup) bindings[25]
            , (android.widget.RadioButton) bindings[27]
            , (RecyclerView) bindings[15]
            , (com.classic.common.MultipleStatusView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[31]
            );
        // Slots 0 and 1 have no entry in sViewsWithIds, so mapBindings locates them by their view
        // tags; those tags are cleared once the views are held.
        this.clContent.setTag(null);
        // Kept only in this subclass; the parent exposes no field for this view.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root, so a later lookup of the root's binding, such as
        // DataBindingUtil.getBinding, returns this instance.
        setRootTag(root);
        // Starts in a pending state: mDirtyFlags becomes 1 and a rebind is scheduled, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit in use; the layout binds no variables, so no other bits
                // are defined.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings for later instead of
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value in place before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the local field count is 0, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags: there are no expressions, so nothing is written to the views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
