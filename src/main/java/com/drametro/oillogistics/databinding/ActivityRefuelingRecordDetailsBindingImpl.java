/*
 * Binds an inflated activity_refueling_record_details tree. mapBindings walks it once and fills a
 * 31-slot array, with the ConstraintLayout root in slot 0 and the thirty views listed in
 * sViewsWithIds in slots 1 to 30. The private constructor casts every slot into the superclass
 * field of matching type. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object lock: it drops from all ones to 1 in the constructor and to 0 once bindings
 * run, and no view changes along the way.
 */
package com.drametro.oillogistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;

/**
 * Concrete binding for activity_refueling_record_details. The layout has no variables or expressions, so
 * this class only finds the views and keeps a dirty flag.
 */
public class ActivityRefuelingRecordDetailsBindingImpl extends ActivityRefuelingRecordDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings that no included layout needs a binding of its own.
        sIncludes = null;
        // Every id gets a distinct slot from 1 to 30. A new view needs the next free slot, a
        // larger count in mapBindings and an argument in the matching superclass parameter
        // position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cons_layout_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_refueling_record_details_status, 3);
        sViewsWithIds.put(R.id.tv_refueling_record_details_status, 4);
        sViewsWithIds.put(R.id.ll_refueling_expire, 5);
        sViewsWithIds.put(R.id.tv_refueling_expire, 6);
        sViewsWithIds.put(R.id.tv_refueling_record_details_title, 7);
        sViewsWithIds.put(R.id.tv_refueling_record_details_time, 8);
        sViewsWithIds.put(R.id.tv_refueling_record_details_youhao, 9);
        sViewsWithIds.put(R.id.tv_refueling_record_details_user, 10);
        sViewsWithIds.put(R.id.tv_refueling_record_details_fuel_dispenser_price, 11);
        sViewsWithIds.put(R.id.tv_refueling_record_details_oil_price, 12);
        sViewsWithIds.put(R.id.tv_refueling_record_details_favorable_price, 13);
        sViewsWithIds.put(R.id.iv_refueling_record_details_oil_liter, 14);
        sViewsWithIds.put(R.id.tv_refueling_record_details_oil_liter, 15);
        sViewsWithIds.put(R.id.tv_refueling_record_details_license_plate_number_title, 16);
        sViewsWithIds.put(R.id.tv_refueling_record_details_license_plate_number, 17);
        sViewsWithIds.put(R.id.rv_refueling_record_details_order_discount, 18);
        sViewsWithIds.put(R.id.tv_refueling_record_details_refueling_card, 19);
        sViewsWithIds.put(R.id.tv_refueling_record_details_payment_method_title, 20);
        sViewsWithIds.put(R.id.tv_refueling_record_details_payment_method, 21);
        sViewsWithIds.put(R.id.tv_refueling_record_details_order_number_copy, 22);
        sViewsWithIds.put(R.id.tv_refueling_record_details_order_number, 23);
        sViewsWithIds.put(R.id.tv_refueling_record_details_order_time, 24);
        sViewsWithIds.put(R.id.tv_refueling_record_details_pay_amount, 25);
        sViewsWithIds.put(R.id.tv_refueling_record_details_draw_a_bill, 26);
        sViewsWithIds.put(R.id.cl_operator, 27);
        sViewsWithIds.put(R.id.tv_refueling_record_delete, 28);
        sViewsWithIds.put(R.id.tv_refueling_record_cancel, 29);
        sViewsWithIds.put(R.id.tv_refueling_record_pay, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRefuelingRecordDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the thirty views with ids plus slot 0 for the root; a slot at or above this size
        // would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivityRefuelingRecordDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in superclass parameter order, so slots appear shuffled: the first
        // argument, clOperator, is slot 27, and the last, tvRefuelingRecordPay, is slot 30. A
        // wrong index between two TextViews compiles and runs but swaps those views. The leading 0
        // registers no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is finished.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can look it up later from that view.
        setRootTag(root);
        // Runs after the field initializer set every bit, lowering the flag to 1 and scheduling
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the lock so hasPendingBindings on another thread sees the same value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial one, means a rebind is pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 is the whole bind step; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
