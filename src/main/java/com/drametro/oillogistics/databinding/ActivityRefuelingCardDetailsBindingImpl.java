/*
 * Turns an inflated activity_refueling_card_details tree into a binding. The public constructor
 * has mapBindings fill a 13-slot array, with the CoordinatorLayout root in slot 0 and the views
 * listed in sViewsWithIds in slots 1 to 12. The private constructor then casts those slots into
 * the superclass fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object lock: it is 1 after a rebind request and 0 after bindings run, and running them
 * changes no view.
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
 * Concrete binding for activity_refueling_card_details. The layout has no variables or expressions, so
 * this class only finds the views and keeps a dirty flag.
 */
public class ActivityRefuelingCardDetailsBindingImpl extends ActivityRefuelingCardDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings that no included layout needs a binding of its own.
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slots must be unique and below 13, the
        // size passed to mapBindings, because slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.ctl_home_bar, 2);
        sViewsWithIds.put(R.id.tv_refueling_card_details_number, 3);
        sViewsWithIds.put(R.id.tv_refueling_card_details_face_value, 4);
        sViewsWithIds.put(R.id.tv_refueling_card_details_refueling_details, 5);
        sViewsWithIds.put(R.id.cl_top_title, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.sl_layout, 9);
        sViewsWithIds.put(R.id.status_view, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.cl_refueling_card_details_operator, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityRefuelingCardDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityRefuelingCardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; the second, for
        // example, is cl_refueling_card_details_operator from slot 12. The leading 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.drametro.oillogistics.widget.ScrimsCollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.lihang.ShadowLayout) bindings[9]
            , (com.classic.common.MultipleStatusView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag once the tree has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags; this lowers it to 1 and
        // asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
