/*
 * Concrete binding for activity_refueling_success that maps the layout's views into a 36-slot
 * array and hands them to the parent constructor in the parent's field order. The root
 * ConstraintLayout from slot 0 is kept in its own field. No binding expressions exist here, so the
 * dirty-flag cycle still runs but executeBindings only clears mDirtyFlags. The order of calls is:
 * constructor, then invalidateAll, then an executeBindings scheduled by the base class.
 */
package com.drametro.oillogistics.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drametro.oillogistics.R;

public class ActivityRefuelingSuccessBindingImpl extends ActivityRefuelingSuccessBinding  {

    /**
     * No included layouts are registered, so mapBindings creates no child bindings for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is taken by
        // the root, so ids start at 1. For example, R.id.tv_call_service goes to slot 35, which
        // the constructor passes on as tvCallService.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_refueling_success_icon, 2);
        sViewsWithIds.put(R.id.tv_refueling_success_status, 3);
        sViewsWithIds.put(R.id.tv_refueling_success_time, 4);
        sViewsWithIds.put(R.id.ll_refueling_expire, 5);
        sViewsWithIds.put(R.id.tv_refueling_expire, 6);
        sViewsWithIds.put(R.id.iv_reel1, 7);
        sViewsWithIds.put(R.id.iv_reel2, 8);
        sViewsWithIds.put(R.id.cl_conent, 9);
        sViewsWithIds.put(R.id.tv_refueling_success_body, 10);
        sViewsWithIds.put(R.id.tv_refueling_success_title, 11);
        sViewsWithIds.put(R.id.tv_dotted_line, 12);
        sViewsWithIds.put(R.id.tv_refueling_success_price_title, 13);
        sViewsWithIds.put(R.id.tv_refueling_success_price, 14);
        sViewsWithIds.put(R.id.tv_refueling_success_oil_liter_title, 15);
        sViewsWithIds.put(R.id.iv_refueling_success_oil_liter, 16);
        sViewsWithIds.put(R.id.tv_refueling_success_oil_liter, 17);
        sViewsWithIds.put(R.id.tv_refueling_success_plate_number_title, 18);
        sViewsWithIds.put(R.id.tv_refueling_success_plate_number, 19);
        sViewsWithIds.put(R.id.tv_refueling_success_order_number_title, 20);
        sViewsWithIds.put(R.id.tv_refueling_success_order_number_copy, 21);
        sViewsWithIds.put(R.id.tv_refueling_success_order_number, 22);
        sViewsWithIds.put(R.id.tv_refueling_success_amount_payable_title, 23);
        sViewsWithIds.put(R.id.tv_refueling_success_amount_payable, 24);
        sViewsWithIds.put(R.id.rv_refueling_success_order_discount, 25);
        sViewsWithIds.put(R.id.tv_refueling_success_refueling_card_title, 26);
        sViewsWithIds.put(R.id.tv_refueling_success_refueling_card, 27);
        sViewsWithIds.put(R.id.tv_refueling_success_pay_method_title, 28);
        sViewsWithIds.put(R.id.tv_refueling_success_pay_method, 29);
        sViewsWithIds.put(R.id.tv_refueling_success_pay_amount_title, 30);
        sViewsWithIds.put(R.id.tv_refueling_success_pay_amount, 31);
        sViewsWithIds.put(R.id.cl_operator, 32);
        sViewsWithIds.put(R.id.tv_refueling_success_cancel, 33);
        sViewsWithIds.put(R.id.tv_refueling_success_pay, 34);
        sViewsWithIds.put(R.id.tv_call_service, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point. The count 36 is one root slot plus the 35 mapped ids above; a new id
     * given slot 36 would need this count raised, or the array would be too small.
     */
    public ActivityRefuelingSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it in the parent's parameter order; for example,
     * slot 9 becomes clConent and slot 32 becomes clOperator. The 0 is the local field count,
     * matching onFieldChange having nothing to observe.
     */
    private ActivityRefuelingSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root ConstraintLayout; the parent has no public field for it, so it is
        // kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, leaving the view's ordinary tag
        // free.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a lookup by view can return it later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with all 64 bits set, so hasPendingBindings is already true before this
     * runs. This narrows the flags to the single bit 0x1 under the lock, then schedules a rebind
     * outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. It reads the flags under the same lock that
     * invalidateAll and executeBindings use to write them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so no field change can mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty bits to 0, after which hasPendingBindings returns false; no view is
     * touched.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
